/*
 * On any action event, sets the footer alignment of the panel's chart to right and repaints, so
 * the change shows at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

class SetFooterAlignment4Action implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    SetFooterAlignment4Action(MistyChartDemo.ChartPanel chartpanel)
    {
        panel=chartpanel;
    }
    public void actionPerformed(ActionEvent actionevent)
    {
        panel.mc.setFooterAlignment(SwingConstants.RIGHT);
        panel.mc.repaint();
    }
}
