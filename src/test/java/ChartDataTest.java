/*
 * Charts are built on the event dispatch thread from a JTable, from arrays plus column names, and
 * from vectors. The tests then check the panel's stacked and percent tables and the axis range
 * each chart type picks. A range is read as xMin, xMax, yMin, yMax, x step and y step. Only the
 * chart held in the field is closed after a test.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Building a chart from its three kinds of data, following edits, the derived stacked and percent
 * values, and the axis ranges each chart family takes.
 */
class ChartDataTest
{
    private MistyChartDemo chart;

    @AfterEach
    void closeWindow()
    {
        if (chart != null)
            ChartTestSupport.close(chart);
    }

    /**
     * The two steps are private fields, read by reflection and unboxed from Double. The array
     * order must match every expected array below.
     */
    private static double[] range(MistyChartDemo chart)
    {
        return new double[] { chart.nXMin, chart.nXMax, chart.nYMin, chart.nYMax,
            (Double)ChartTestSupport.field(chart, "nXAxisDiv"), (Double)ChartTestSupport.field(chart, "nYAxisDiv") };
    }

    /**
     * Arguments come column first, then row, the reverse of getValueAt. The cast throws if the
     * cell is not a Double.
     */
    private static double column(JTable table, int col, int row)
    {
        return (Double)table.getValueAt(row, col);
    }

    @Test
    void aTableArraysAndVectorsBuildTheSameChart()
    {
        JTable sales = ChartTestSupport.salesTable();
        Object[][] rows = new Object[4][5];
        Vector<Vector<Object>> rowVector = new Vector<>();
        for (int i = 0; i < 4; i++)
        {
            for (int j = 0; j < 5; j++)
                rows[i][j] = sales.getValueAt(i, j);
            rowVector.add(new Vector<>(Arrays.asList(rows[i])));
        }
        MistyChartDemo fromTable = ChartTestSupport.onEdt(() -> new MistyChartDemo(6, sales, "Sales"));
        MistyChartDemo fromArrays = ChartTestSupport.onEdt(() -> new MistyChartDemo(6, rows, ChartTestSupport.MONTHS, "Sales"));
        MistyChartDemo fromVectors = ChartTestSupport.onEdt(() -> new MistyChartDemo(6, rowVector, new Vector<>(Arrays.asList(ChartTestSupport.MONTHS)), "Sales"));
        for (MistyChartDemo built : new MistyChartDemo[] { fromTable, fromArrays, fromVectors })
        {
            assertEquals("Sales", built.getTitle());
            assertEquals(4, built.getDataSeriesCount());
            // Four month columns span X from 0 to 4 by 1. The largest sale, 420.23, rounds up to a
            // Y top of 450 in steps of 50.
            assertArrayEquals(new double[] { 0, 4, 0, 450, 1, 50 }, range(built));
        }
    }

    @Test
    void editingTheTableRedrawsTheChartFromTheNewValue()
    {
        JTable sales = ChartTestSupport.salesTable();
        chart = ChartTestSupport.showChart(MistyChartDemo.COLUMN_CHART_STACKED, sales);
        ChartTestSupport.onEdt(() -> sales.setValueAt(2000.0, 0, 1));
        // Row 3 of the stacked table holds the January running total over all four regions: 2000 +
        // 420.23 + 380.1 + 255.43 = 3055.76.
        assertEquals(2000 + 420.23 + 380.1 + 255.43, column(ChartTestSupport.plot(chart).stackedTable, 1, 3), 1e-9);
        // The stacked type ranges over the stacked values, so the new total lifts the Y top to
        // 3500.
        assertEquals(3500, chart.nYMax);
    }

    @Test
    void stackedTotalsKeepSignsApartAndPercentFollowsTheAbsoluteTotal()
    {
        JTable data = ChartTestSupport.table(new String[] { " ", "A" },
            new Object[] { "r1", 3.0 }, new Object[] { "r2", -2.0 }, new Object[] { "r3", 5.0 });
        MistyChartDemo built = ChartTestSupport.onEdt(() -> new MistyChartDemo(MistyChartDemo.LINE_CHART, data, "Signs"));
        MistyChartDemo.ChartPanel plot = ChartTestSupport.plot(built);
        // Positive and negative values keep separate running totals: 3, then -2 on its own, then 3
        // + 5 = 8.
        assertArrayEquals(new double[] { 3, -2, 8 }, new double[] { column(plot.stackedTable, 1, 0), column(plot.stackedTable, 1, 1), column(plot.stackedTable, 1, 2) });
        // Percent divides each stacked value by the absolute column total 3 + 2 + 5 = 10, giving
        // 30, -20 and 80.
        assertArrayEquals(new double[] { 30, -20, 80 }, new double[] { column(plot.percentTable, 1, 0), column(plot.percentTable, 1, 1), column(plot.percentTable, 1, 2) }, 1e-9);

        // Setting row 2 to -5 moves it into the negative total: -2 + -5 = -7, and -7 / 10 gives
        // -70 percent.
        ChartTestSupport.onEdt(() -> built.modifyValue(-5.0, 2, 1));
        assertArrayEquals(new double[] { 3, -2, -7 }, new double[] { column(plot.stackedTable, 1, 0), column(plot.stackedTable, 1, 1), column(plot.stackedTable, 1, 2) });
        assertArrayEquals(new double[] { 30, -20, -70 }, new double[] { column(plot.percentTable, 1, 0), column(plot.percentTable, 1, 1), column(plot.percentTable, 1, 2) }, 1e-9);
        // A line chart ranges over the original values, so the Y bottom is -5, not the stacked -7.
        assertEquals(-5, built.nYMin);
    }

    @Test
    void categoryTypesPutColumnsOnXAndValuesWithZeroOnY()
    {
        JTable data = ChartTestSupport.table(new String[] { " ", "A", "B" },
            new Object[] { "r1", 75.0, 120.0 }, new Object[] { "r2", 420.0, -30.0 });
        MistyChartDemo built = ChartTestSupport.onEdt(() -> new MistyChartDemo(MistyChartDemo.COLUMN_CHART, data, "t"));
        // Values from -30 to 420 widen to -50 and 450 with zero inside. Two value columns give X
        // from 0 to 2.
        assertArrayEquals(new double[] { 0, 2, -50, 450, 1, 50 }, range(built));
    }

    @Test
    void horizontalTypesPutValuesOnXAndColumnsOnY()
    {
        MistyChartDemo built = ChartTestSupport.onEdt(() -> new MistyChartDemo(MistyChartDemo.HORIZONTAL_COLUMN_CHART, ChartTestSupport.salesTable(), "t"));
        // The sales figures give the same numbers as a category chart, with the axes and steps
        // swapped.
        assertArrayEquals(new double[] { 0, 450, 0, 4, 50, 1 }, range(built));
    }

    @Test
    void highLowAndStockGiveEachRowASlot()
    {
        JTable data = ChartTestSupport.table(new String[] { " ", "High", "Low" },
            new Object[] { "Mon", 12.0, 8.0 }, new Object[] { "Tue", 15.0, 9.5 }, new Object[] { "Wed", 11.0, 7.0 });
        MistyChartDemo built = ChartTestSupport.onEdt(() -> new MistyChartDemo(MistyChartDemo.HIGHLOW_CHART, data, "t"));
        // Three rows give X from 0 to 3. The highest value, 15, rounds up to a Y top of 16 in
        // steps of 2.
        assertArrayEquals(new double[] { 0, 3, 0, 16, 1, 2 }, range(built));
    }

    @Test
    void xyTakesXFromColumnsOneAndThreeAndYFromTwoAndFour()
    {
        JTable data = ChartTestSupport.table(new String[] { " ", "x1", "y1", "x2", "y2" },
            new Object[] { "a", 12.0, 300.0, 18.0, 500.0 }, new Object[] { "b", 14.0, 350.0, 16.0, 420.0 });
        MistyChartDemo built = ChartTestSupport.onEdt(() -> new MistyChartDemo(MistyChartDemo.XY_CHART, data, "t"));
        // X spans 12 to 18 from columns 1 and 3, and Y spans 300 to 500 from columns 2 and 4 in
        // steps of 20.
        assertArrayEquals(new double[] { 12, 18, 300, 500, 1, 20 }, range(built));
    }

    @Test
    void equalValuesStillSpanOneStep()
    {
        JTable data = ChartTestSupport.table(new String[] { " ", "x1", "y1", "x2", "y2" },
            new Object[] { "a", 5.0, 0.0, 5.0, 0.0 });
        MistyChartDemo built = ChartTestSupport.onEdt(() -> new MistyChartDemo(MistyChartDemo.XY_CHART, data, "t"));
        // With no spread, each axis still gets one step: X from 5 to 6 and Y from 0 to 1.
        assertArrayEquals(new double[] { 5, 6, 0, 1, 1, 1 }, range(built));
    }

    @Test
    void zoomNarrowsTheCategoriesToTheSlotAtTheStartPosition()
    {
        MistyChartDemo built = ChartTestSupport.onEdt(() -> new MistyChartDemo(MistyChartDemo.HORIZONTAL_COLUMN_CHART, ChartTestSupport.salesTable(), "t"));
        // The zoom fields are set directly, so setMinMax must run again before they count.
        built.bZoom = true;
        built.nStartPos = 2;
        ChartTestSupport.onEdt(() -> built.setMinMax(ChartTestSupport.plot(built).table));
        // Start position 2 leaves only the slot from 2 to 3 on the category axis, which is Y here.
        assertArrayEquals(new double[] { 0, 450, 2, 3, 50, 1 }, range(built));
    }

    @Test
    void theStartingTypeDrawsFromItsOwnTable()
    {
        for (int nType : new int[] { 1, 12, 13, 47, 68, 72 })
        {
            MistyChartDemo built = ChartTestSupport.onEdt(() -> new MistyChartDemo(nType, ChartTestSupport.salesTable(), "t"));
            MistyChartDemo.ChartPanel plot = ChartTestSupport.plot(built);
            // Type 47 starts on the stacked table, types 68 and 72 on the percent table, and the
            // rest on the original table.
            JTable expected = nType == 47 ? plot.stackedTable : nType == 68 || nType == 72 ? plot.percentTable : plot.originalTable;
            assertSame(expected, plot.table, "type " + nType);
        }
    }
}
