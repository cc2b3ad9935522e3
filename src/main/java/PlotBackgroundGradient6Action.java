/*
 * Click handler that sets the shared chart panel's plot background gradient to GRADIENT_RLTD,
 * using the panel fixed at construction, and requests no repaint itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundGradient6Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundGradient6Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes gradient value 6; sibling actions cover 0 through 5 and 7.
        panel.mc.setPlotBackgroundGradient(MistyChartDemo.GRADIENT_RLTD);
    }
}
