import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoteColorAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    NoteColorAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // clrCurrent starts as the note color; whatever getColors leaves in it is applied.
        panel.chartDemo.clrCurrent = panel.mc.getNoteColor();
        panel.getColors();
        panel.mc.setNoteColor(panel.chartDemo.clrCurrent);
    }
}
