/*
 * On any action, sets the demo's chart type to CURVE_LINE_CHART_STACKED and makes the panel use
 * its stacked table, then repaints the chart.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartType47Action implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    ChartType47Action(MistyChartDemo.ChartPanel paramChartPanel)
    {
        panel=paramChartPanel;
    }
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        panel.chartDemo.nChartType = MistyChartDemo.CURVE_LINE_CHART_STACKED;
        panel.table = panel.stackedTable;
        // This runs after the swap, so setMinMax receives the stacked table.
        panel.mc.setMinMax(panel.table);
        panel.mc.repaint();
    }
}
