import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoteFontAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    NoteFontAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // The dialog is seeded from panel.mc's note font; its name, style and size are applied
        // after show.
        MistyChartFont df = new MistyChartFont(panel.mc.getNoteFont());
        df.show(panel.chartDemo.locX, panel.chartDemo.locY);
        panel.mc.setNoteFont(new Font(df.getFontName(), df.getFontStyle(), df.getFontSize()));
    }
}
