import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundGradient7Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundGradient7Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes gradient value 7; sibling actions pass 0 through 6 to this setter.
        panel.mc.setPlotBackgroundGradient(MistyChartDemo.GRADIENT_RLBU);
    }
}
