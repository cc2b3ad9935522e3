import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TitleLabelAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    TitleLabelAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        MistyChartLabels dialogLabel = new MistyChartLabels("Title Label", panel.mc.getTitle());
        dialogLabel.show(panel.chartDemo.locX, panel.chartDemo.locY);
        // An empty entry is stored as a single space, so the title is never set to the empty
        // string.
        if (dialogLabel.getValue().equals(""))
            panel.mc.setTitle(" ");
        else
            panel.mc.setTitle(dialogLabel.getValue());
        panel.mc.repaint();
    }
}
