/*
 * On any action event, sets the title alignment of the panel's chart to centre and repaints, so
 * the change shows at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

class SetTitleAlignment0Action implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    SetTitleAlignment0Action(MistyChartDemo.ChartPanel chartpanel)
    {
        panel=chartpanel;
    }
    public void actionPerformed(ActionEvent actionevent)
    {
        panel.mc.setTitleAlignment(SwingConstants.CENTER);
        panel.mc.repaint();
    }
}
