import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeaderColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    HeaderColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.clrCurrent = panel.mc.getHeaderColor();
        panel.getColors();
        // The color is also kept in chartDemo.clrHeader, which the plot and legend color actions
        // never set.
        panel.chartDemo.clrHeader = panel.chartDemo.clrCurrent;
        panel.mc.setHeaderColor(panel.chartDemo.clrCurrent);
    }
}
