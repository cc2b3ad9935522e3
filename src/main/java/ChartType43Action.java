import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartType43Action implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    ChartType43Action(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.chartDemo.nChartType = MistyChartDemo.STEP_LINE_CHART_PERCENT;
        // Type 43 switches to percentTable; setMinMax below must receive it, so keep this first.
        panel.table = panel.percentTable;
        panel.mc.setMinMax(panel.table);
        panel.mc.repaint();
    }
}
