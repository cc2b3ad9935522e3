import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LegendFontAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    LegendFontAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // The dialog is seeded from panel.mc's legend font; its name, style and size are applied
        // after show.
        MistyChartFont df = new MistyChartFont(panel.mc.getLegendFont());
        df.show(panel.chartDemo.locX, panel.chartDemo.locY);
        panel.mc.setLegendFont(new Font(df.getFontName(), df.getFontStyle(), df.getFontSize()));
    }
}
