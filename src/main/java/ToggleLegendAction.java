/*
 * Each action flips the legend flag on the panel's chartDemo and then repaints the chart; a second
 * action restores the earlier setting.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleLegendAction implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    ToggleLegendAction(MistyChartDemo.ChartPanel chartpanel)
    {
        panel=chartpanel;
    }
    public void actionPerformed(ActionEvent actionevent)
    {
        panel.chartDemo.bLegendOn = !panel.chartDemo.bLegendOn;
        panel.mc.repaint();
    }
}
