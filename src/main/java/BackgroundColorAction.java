/*
 * Changes the chart's background color by seeding chartDemo.clrCurrent from the chart, calling
 * getColors, and then applying whatever clrCurrent holds afterwards.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    BackgroundColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.clrCurrent = panel.mc.getBackgroundColor();
        panel.getColors();
        panel.mc.setBackgroundColor(panel.chartDemo.clrCurrent);
    }
}
