import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TitleColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    TitleColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.clrCurrent = panel.mc.getTitleColor();
        panel.getColors();
        // The color is also kept in chartDemo.clrTitle, which the plot and legend color actions
        // never set.
        panel.chartDemo.clrTitle = panel.chartDemo.clrCurrent;
        panel.mc.setTitleColor(panel.chartDemo.clrCurrent);
    }
}
