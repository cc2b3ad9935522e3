import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StackedChartAction implements ActionListener
{
    private final MistyChartDemo.ChartPanel panel;
    StackedChartAction(MistyChartDemo.ChartPanel paramChartPanel)
    {
        panel=paramChartPanel;
    }
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        panel.chartDemo.nChartType = 47;
        panel.table = panel.stackedTable;
        // The range is recomputed from the stacked table, so the table swap must come first.
        panel.mc.setMinMax(panel.table);
        panel.mc.repaint();
    }
}
