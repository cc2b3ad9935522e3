import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotValueToggleAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotValueToggleAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes the negation of chartDemo.bPlotValueOn; this handler only reads that flag.
        panel.mc.setPlotValueOn(!panel.chartDemo.bPlotValueOn);
    }
}
