import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlotMarkerToggleAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    PlotMarkerToggleAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Passes the negation of chartDemo.bPlotMarkerOn; this handler only reads that flag.
        panel.mc.setPlotMarkerOn(!panel.chartDemo.bPlotMarkerOn);
    }
}
