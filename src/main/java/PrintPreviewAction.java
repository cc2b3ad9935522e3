import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands off to chartDemo.printPreview; the event itself is never consulted.
 */
class PrintPreviewAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PrintPreviewAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.printPreview();
    }
}
