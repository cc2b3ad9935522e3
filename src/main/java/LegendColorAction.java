import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LegendColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    LegendColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // clrCurrent starts as the legend color; whatever getColors leaves in it is applied.
        panel.chartDemo.clrCurrent = panel.mc.getLegendColor();
        panel.getColors();
        panel.mc.setLegendColor(panel.chartDemo.clrCurrent);
    }
}
