/*
 * Click handler that sets the shared chart panel's plot background gradient to GRADIENT_LRBU,
 * using the panel fixed at construction, and requests no repaint itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundGradient5Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundGradient5Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes gradient value 5; sibling actions cover 0 to 4, 6 and 7.
        panel.mc.setPlotBackgroundGradient(MistyChartDemo.GRADIENT_LRBU);
    }
}
