/*
 * In-memory table of four regions by four months: column 0 holds region names and columns 1 to 4
 * hold Double sales figures. Every cell is editable, and setValueAt stores the new value and tells
 * listeners that its row changed.
 */
import javax.swing.table.AbstractTableModel;

class SalesTableModel extends AbstractTableModel
{
    private final MistyChartDemoApplet applet;
    SalesTableModel(MistyChartDemoApplet mistychartdemoapplet)
    {
        applet=mistychartdemoapplet;
        // Each row has five entries to match the five column names, so row and column indices map
        // straight into this array.
        data = (new Object[][] {
            {
                "East", new Double(325.25D), new Double(148.75D), new Double(300.35D), new Double(159.95D)
            }, {
                "West", new Double(420.23D), new Double(285.55D), new Double(317.73D), new Double(335.12D)
            }, {
                "North", new Double(380.1D), new Double(235.99D), new Double(410.34D), new Double(247.07D)
            }, {
                "South", new Double(255.43D), new Double(75.2D), new Double(245.87D), new Double(93.67D)
            }
        });
        columns = (new String[] {
            " ", "January", "February", "March", "April"
        });
    }

    public int getColumnCount()
    {
        return columns.length;
    }

    public int getRowCount()
    {
        return data.length;
    }

    public String getColumnName(int i)
    {
        return columns[i];
    }

    /**
     * JTable picks renderers and editors from this: String for column 0 and Double for every other
     * index.
     */
    public Class getColumnClass(int i)
    {
        if(i == 0)
            return String.class;
        else
            return Double.class;
    }

    public boolean isCellEditable(int i, int j)
    {
        return true;
    }

    public Object getValueAt(int i, int j)
    {
        return data[i][j];
    }

    public void setValueAt(Object obj, int i, int j)
    {
        data[i][j] = obj;
        // Without this event, a JTable or other listener on this model would not redraw or see the
        // edited row.
        fireTableRowsUpdated(i, i);
    }

    Object data[][];
    String columns[];
}
