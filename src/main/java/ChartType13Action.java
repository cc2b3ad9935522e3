import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Chart type 13 draws from originalTable, which is assigned before setMinMax reads panel.table.
 */
class ChartType13Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    ChartType13Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.nChartType = MistyChartDemo.HIGHLOW_CHART;
        panel.table = panel.originalTable;
        panel.mc.setMinMax(panel.table);
        panel.mc.repaint();
    }
}
