/*
 * Shows a modal dialog with a scrollable text area for editing a note and reports the result. The
 * constructor builds the dialog around the starting text. show places the dialog and blocks until
 * OK, Cancel or the window is closed. getNoteString then returns the edited text after OK and the
 * starting text otherwise.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class MistyChartNote {

  private String fontName;
  private int fontStyle;
  private int fontSize;
  private String sampleText = "This is sample test to display Font";

  private JDialog dialog;
  private JTextArea jtxtNote;
  /**
   * Field initializers run before the constructor body, so jtxtNote is still null here; the
   * constructor later attaches the area with setViewportView.
   */
  private JScrollPane jspNote = new JScrollPane(jtxtNote);
  private JPanel panelNote = new JPanel();
  private JPanel panelButtons = new JPanel();
  private JButton jbtnOK = new JButton("OK");
  private JButton jbtnCancel = new JButton("Cancel");
  private String newNote;
  private String noteString;

  public MistyChartNote(String str) {
    noteString = str;
    newNote = noteString;
    jtxtNote = new JTextArea();
    dialog = new JDialog();
    dialog.setTitle("Enter a note");
    dialog.getContentPane().setLayout(new BorderLayout());
    panelNote.setLayout(new GridLayout(1, 1));
    panelButtons.setLayout(new GridLayout(1, 2));
    jtxtNote.setText(noteString);
    jspNote.setViewportView(jtxtNote);
    panelNote.add(jspNote);
    panelButtons.add(jbtnOK);
    panelButtons.add(jbtnCancel);
    dialog.getContentPane().add(panelNote, BorderLayout.CENTER);
    dialog.getContentPane().add(panelButtons, BorderLayout.SOUTH);

    jbtnOK.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        // Only OK copies the text back; Cancel and closing the window leave noteString at the
        // value passed in.
        noteString = jtxtNote.getText();
        dialog.setVisible(false);
        dialog.dispose();
      }
    });
    jbtnCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        dialog.setVisible(false);
        dialog.dispose();
      }
    });
    // Modal, so show blocks and getNoteString can be read as soon as it returns.
    dialog.setModal(true);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.setSize(250, 200);
  }

  public void show(int x, int y) {
    dialog.setLocation(x, y);
    dialog.setVisible(true);
  }

  // get note string
  public String getNoteString() {
    return noteString;
  }
}
