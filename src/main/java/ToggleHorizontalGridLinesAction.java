/*
 * Each action event flips the horizontal grid line flag on the panel's chartDemo and then repaints
 * the chart, so a second event restores the earlier setting.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleHorizontalGridLinesAction implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    ToggleHorizontalGridLinesAction(MistyChartDemo.ChartPanel paramChartPanel)
    {
        panel=paramChartPanel;
    }
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        panel.chartDemo.bHorizontalGridLines = !panel.chartDemo.bHorizontalGridLines;
        panel.mc.repaint();
    }
}
