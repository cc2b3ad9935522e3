import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FooterLabelAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    FooterLabelAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        MistyChartLabels dialogLabel = new MistyChartLabels("Footer Label", panel.mc.getFooterLabel());
        dialogLabel.show(panel.chartDemo.locX, panel.chartDemo.locY);
        // An empty entry is stored as a single space, so the footer label is never set to the
        // empty string.
        if (dialogLabel.getValue().equals(""))
            panel.mc.setFooterLabel(" ");
        else
            panel.mc.setFooterLabel(dialogLabel.getValue());
        panel.mc.repaint();
    }
}
