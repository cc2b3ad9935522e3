/*
 * Each action flips the note flag on the panel's chartDemo and then repaints the chart; a second
 * action restores the earlier setting.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleNoteAction implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    ToggleNoteAction(MistyChartDemo.ChartPanel paramChartPanel)
    {
        panel=paramChartPanel;
    }
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        panel.chartDemo.bNoteOn = !panel.chartDemo.bNoteOn;
        panel.mc.repaint();
    }
}
