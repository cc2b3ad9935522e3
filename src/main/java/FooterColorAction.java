import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FooterColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    FooterColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.clrCurrent = panel.mc.getFooterColor();
        panel.getColors();
        // The color is also kept in chartDemo.clrFooter, which the plot and legend color actions
        // never set.
        panel.chartDemo.clrFooter = panel.chartDemo.clrCurrent;
        panel.mc.setFooterColor(panel.chartDemo.clrCurrent);
    }
}
