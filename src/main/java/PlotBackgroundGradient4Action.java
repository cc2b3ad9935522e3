/*
 * Click handler that sets the shared chart panel's plot background gradient to GRADIENT_LRTD,
 * using the panel fixed at construction, and requests no repaint itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundGradient4Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundGradient4Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes gradient value 4; sibling actions cover 0 to 3 and 5 to 7.
        panel.mc.setPlotBackgroundGradient(MistyChartDemo.GRADIENT_LRTD);
    }
}
