import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LegendBackgroundColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    LegendBackgroundColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // clrCurrent starts as the legend background; whatever getColors leaves in it is applied
        // back.
        panel.chartDemo.clrCurrent = panel.mc.getLegendBackgroundColor();
        panel.getColors();
        panel.mc.setLegendBackgroundColor(panel.chartDemo.clrCurrent);
    }
}
