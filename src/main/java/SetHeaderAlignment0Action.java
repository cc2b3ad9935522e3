/*
 * On any action event, sets the header alignment of the panel's chart to centre and repaints, so
 * the change shows at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

class SetHeaderAlignment0Action implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    SetHeaderAlignment0Action(MistyChartDemo.ChartPanel chartpanel)
    {
        panel=chartpanel;
    }
    public void actionPerformed(ActionEvent actionevent)
    {
        panel.mc.setHeaderAlignment(SwingConstants.CENTER);
        panel.mc.repaint();
    }
}
