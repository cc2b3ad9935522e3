import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartType56Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    ChartType56Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Chart type 56 draws from originalTable; assign it before setMinMax reads panel.table.
        panel.chartDemo.nChartType = MistyChartDemo.BUBBLE_CHART;
        panel.table = panel.originalTable;
        panel.mc.setMinMax(panel.table);
        panel.mc.repaint();
    }
}
