import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundGradient0Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundGradient0Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes gradient value 0; sibling actions pass 1 through 7 to this setter.
        panel.mc.setPlotBackgroundGradient(MistyChartDemo.GRADIENT_TD);
    }
}
