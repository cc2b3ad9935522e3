import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // clrCurrent starts as the plot color; whatever getColors leaves in it is applied.
        panel.chartDemo.clrCurrent = panel.mc.getPlotColor();
        panel.getColors();
        panel.mc.setPlotColor(panel.chartDemo.clrCurrent);
    }
}
