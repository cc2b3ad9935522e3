import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoteBackgroundColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    NoteBackgroundColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // clrCurrent starts as the note background; whatever getColors leaves in it is applied
        // back.
        panel.chartDemo.clrCurrent = panel.mc.getNoteBackgroundColor();
        panel.getColors();
        panel.mc.setNoteBackgroundColor(panel.chartDemo.clrCurrent);
    }
}
