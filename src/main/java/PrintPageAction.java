import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands off to chartDemo.printPage; the event itself is never consulted.
 */
class PrintPageAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PrintPageAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.printPage();
    }
}
