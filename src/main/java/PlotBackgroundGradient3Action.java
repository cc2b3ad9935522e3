import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundGradient3Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundGradient3Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes gradient value 3; sibling actions cover 0 to 2 and 4 to 7.
        panel.mc.setPlotBackgroundGradient(MistyChartDemo.GRADIENT_RL);
    }
}
