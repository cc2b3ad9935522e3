import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartType42Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    ChartType42Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.nChartType = MistyChartDemo.STEP_LINE_CHART_STACKED;
        // Type 42 switches to stackedTable; setMinMax below must receive it, so keep this first.
        panel.table = panel.stackedTable;
        panel.mc.setMinMax(panel.table);
        panel.mc.repaint();
    }
}
