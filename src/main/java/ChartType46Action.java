import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartType46Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    ChartType46Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.nChartType = MistyChartDemo.CURVE_LINE_CHART;
        // Chart type 46 draws from originalTable; assign it before setMinMax reads panel.table.
        panel.table = panel.originalTable;
        panel.mc.setMinMax(panel.table);
        panel.mc.repaint();
    }
}
