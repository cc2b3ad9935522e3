/*
 * Click handler that sets the shared chart panel's plot background gradient to GRADIENT_LR, using
 * the panel fixed at construction, and requests no repaint itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundGradient2Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundGradient2Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes gradient value 2; sibling actions cover 0, 1 and 3 through 7.
        panel.mc.setPlotBackgroundGradient(MistyChartDemo.GRADIENT_LR);
    }
}
