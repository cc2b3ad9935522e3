import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoteAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    NoteAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // The dialog starts from the current note text.
        MistyChartNote dialogNote = new MistyChartNote(panel.mc.getNoteString());
        dialogNote.show(panel.chartDemo.locX, panel.chartDemo.locY);
        panel.mc.setNoteString(dialogNote.getNoteString());
        // The note is turned on unconditionally, whatever text the dialog returned.
        panel.mc.setNoteOn(true);
    }
}
