/*
 * Each action event flips the vertical grid line flag on the panel's chartDemo and then repaints
 * the chart, so a second event restores the earlier setting.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleVerticalGridLinesAction implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    ToggleVerticalGridLinesAction(MistyChartDemo.ChartPanel paramChartPanel)
    {
        panel=paramChartPanel;
    }
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        panel.chartDemo.bVerticalGridLines = !panel.chartDemo.bVerticalGridLines;
        panel.mc.repaint();
    }
}
