import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotFontAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotFontAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // The dialog is seeded from panel.mc's own plot font, unlike the header, footer and title
        // actions.
        MistyChartFont df = new MistyChartFont(panel.mc.getPlotFont());
        df.show(panel.chartDemo.locX, panel.chartDemo.locY);
        panel.mc.setPlotFont(new Font(df.getFontName(), df.getFontStyle(), df.getFontSize()));
    }
}
