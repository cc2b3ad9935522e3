import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotBackgroundEndColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotBackgroundEndColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // clrCurrent starts as the plot background end color; getColors' result is applied back.
        panel.chartDemo.clrCurrent = panel.mc.getPlotBackgroundEndColor();
        panel.getColors();
        panel.mc.setPlotBackgroundEndColor(panel.chartDemo.clrCurrent);
    }
}
