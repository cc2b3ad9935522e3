import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TitleFontAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    TitleFontAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // The starting font comes from chartDemo, not from the chart.
        MistyChartFont df = new MistyChartFont(panel.chartDemo.getTitleFont());
        df.show(panel.chartDemo.locX, panel.chartDemo.locY);
        Font tf = null;
        tf = new Font(df.getFontName(), df.getFontStyle(), df.getFontSize());
        panel.mc.setTitleFont(tf);
    }
}
