import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FooterFontAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    FooterFontAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // The starting font comes from chartDemo, not from the chart.
        MistyChartFont dialogFont = new MistyChartFont(panel.chartDemo.getFooterFont());
        dialogFont.show(panel.chartDemo.locX, panel.chartDemo.locY);
        Font buttonFont = null;
        buttonFont = new Font(dialogFont.getFontName(), dialogFont.getFontStyle(), dialogFont.getFontSize());
        panel.mc.setFooterFont(buttonFont);
    }
}
