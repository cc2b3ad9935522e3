/*
 * Opens a labels dialog that starts with the chart's current header and is placed at the demo's
 * stored location, then writes the entered text back as the header and repaints.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeaderLabelAction implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    HeaderLabelAction(MistyChartDemo.ChartPanel paramChartPanel)
    {
        panel=paramChartPanel;
    }
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        MistyChartLabels mistychartlabels = new MistyChartLabels("Header Label", panel.mc.getHeaderLabel());
        mistychartlabels.show(panel.chartDemo.locX, panel.chartDemo.locY);
        // getValue is read right after show returns, and an empty result is stored as one space.
        if(mistychartlabels.getValue().equals(""))
            panel.mc.setHeaderLabel(" ");
        else
            panel.mc.setHeaderLabel(mistychartlabels.getValue());
        panel.mc.repaint();
    }
}
