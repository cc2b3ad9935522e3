/*
 * On any action event, sets the header alignment of the panel's chart to left and repaints, so the
 * change shows at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

class SetHeaderAlignment2Action implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    SetHeaderAlignment2Action(MistyChartDemo.ChartPanel paramChartPanel)
    {
        panel=paramChartPanel;
    }
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        panel.mc.setHeaderAlignment(SwingConstants.LEFT);
        panel.mc.repaint();
    }
}
