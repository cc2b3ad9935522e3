import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundStartColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundStartColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // clrCurrent starts as the plot background start color; getColors' result is applied back.
        panel.chartDemo.clrCurrent = panel.mc.getPlotBackgroundStartColor();
        panel.getColors();
        panel.mc.setPlotBackgroundStartColor(panel.chartDemo.clrCurrent);
    }
}
