/*
 * Click handler that sets the shared chart panel's plot background gradient to GRADIENT_BU, using
 * the panel fixed at construction, and requests no repaint itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundGradient1Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundGradient1Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes gradient value 1; sibling actions cover 0 and 2 through 7.
        panel.mc.setPlotBackgroundGradient(MistyChartDemo.GRADIENT_BU);
    }
}
