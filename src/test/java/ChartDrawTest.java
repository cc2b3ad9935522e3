/*
 * Tests that a MistyChartDemo, built from a chart type number and a JTable, paints what each type
 * should. The types it can draw must show their series colours. Demo-limited types and tables of
 * the wrong width must show fixed message strings. Further tests check the appearance setters, the
 * gradient directions, value labels, constant lines and resizing. Every test builds its chart
 * through showInFrame, which opens one JFrame per test and swaps the chart inside it on later
 * calls. Setters are applied through ChartTestSupport.onEdt, and then the chart or its plot panel
 * is painted into a BufferedImage whose pixels, colours and text are checked.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * What the chart draws: every type, the messages for wrong tables and demo-limited types, the
 * appearance calls, the gradient directions and the layout after a resize.
 */
class ChartDrawTest
{
    /**
     * Opened by the first showInFrame call of a test and reused by later calls in that test; it
     * stays null if no chart was shown.
     */
    private JFrame frame;

    @AfterEach
    void closeWindow()
    {
        // A test that fails before any chart is shown leaves frame null, so there is nothing to
        // dispose.
        if (frame != null)
            ChartTestSupport.onEdt(() -> frame.dispose());
    }

    /**
     * The category column plus two numeric columns, the width the high-low type 13 accepts; the
     * stock and XY types must reject it.
     */
    private static JTable highLow()
    {
        return ChartTestSupport.table(new String[] { " ", "High", "Low" },
            new Object[] { "Mon", 12.0, 8.0 }, new Object[] { "Tue", 15.0, 9.5 }, new Object[] { "Wed", 11.0, 7.0 });
    }

    /**
     * Four numeric columns after the category column, the width that types 14 and 71 require,
     * since their messages count only the value columns.
     */
    private static JTable fourValues()
    {
        return ChartTestSupport.table(new String[] { " ", "a", "b", "c", "d" },
            new Object[] { "Mon", 12.0, 8.0, 9.0, 11.0 }, new Object[] { "Tue", 15.0, 9.5, 10.0, 14.0 });
    }

    private MistyChartDemo showInFrame(int nType, JTable table)
    {
        // The chart is built through onEdt with the title "t".
        MistyChartDemo chart = ChartTestSupport.onEdt(() -> new MistyChartDemo(nType, table, "t"));
        // The first call opens the frame at 800 by 600, and later calls replace the chart inside
        // it.
        if (frame == null)
            frame = ChartTestSupport.show(chart, 800, 600);
        else
        {
            ChartTestSupport.onEdt(() -> {
                // removeAll comes first so the previous chart leaves the content pane, and
                // validate lays out the new one before settle and the caller's painting.
                frame.getContentPane().removeAll();
                frame.getContentPane().add(chart);
                frame.validate();
            });
            ChartTestSupport.settle();
        }
        return chart;
    }

    @Test
    void eachTypeDrawsItsSeriesOrItsDemoMessage()
    {
        // Types that must draw both first series. Each gets the legend turned off and a 4 pixel
        // stroke, so pixels of those colours come from the plotted series and thin lines still
        // pass the count of more than 8.
        int[] drawn = { 1, 2, 3, 6, 7, 8, 13, 14, 15, 31, 32, 33, 36, 37, 38, 41, 42, 43, 46, 47, 48, 71, 72, 76, 77, 78 };
        for (int nType : drawn)
        {
            // Type 13 takes highLow, types 14 and 71 take fourValues, and every other drawn type
            // uses the sales table.
            JTable table = nType == 13 ? highLow() : nType == 14 || nType == 71 ? fourValues() : ChartTestSupport.salesTable();
            MistyChartDemo chart = showInFrame(nType, table);
            ChartTestSupport.onEdt(() -> {
                chart.setLegend(false);
                chart.setPlotStroke(4);
            });
            BufferedImage image = ChartTestSupport.paint(ChartTestSupport.plot(chart));
            // More than 8 pixels of each of the first two series colours counts as that series
            // being drawn.
            assertTrue(ChartTestSupport.count(image, chart.getSeriesColor1(0)) > 8, "type " + nType);
            assertTrue(ChartTestSupport.count(image, chart.getSeriesColor1(1)) > 8, "type " + nType);
        }
        // Demo-limited types draw no series and must show the demo message instead.
        int[] limited = { 11, 12, 16, 17, 18, 21, 22, 23, 26, 27, 28, 51, 52, 53, 56, 61, 62, 63, 66, 67, 68 };
        for (int nType : limited)
        {
            MistyChartDemo chart = showInFrame(nType, ChartTestSupport.salesTable());
            assertTrue(ChartTestSupport.showsMessage(chart, "Not Available in Demo Version"), "type " + nType);
        }
    }

    @Test
    void highLowStockAndXYDrawTheirMessageOnATableOfTheWrongWidth()
    {
        // The sales table is too wide for type 13, and the three-column highLow table is too
        // narrow for both type 14 and type 71, each with its own wording.
        assertTrue(ChartTestSupport.showsMessage(showInFrame(13, ChartTestSupport.salesTable()), "Invalid Number of Columns - Can have only 2 Columns"));
        assertTrue(ChartTestSupport.showsMessage(showInFrame(14, highLow()), "Invalid Number of Columns - Can have only 4 Columns"));
        assertTrue(ChartTestSupport.showsMessage(showInFrame(71, highLow()), "Invalid Number of Columns - must have 4 columns"));
    }

    @Test
    void appearanceCallsShowOnTheChart()
    {
        MistyChartDemo chart = showInFrame(MistyChartDemo.COLUMN_CHART, ChartTestSupport.salesTable());
        Color paper = new Color(250, 240, 200);
        Color plotStart = new Color(200, 230, 250);
        ChartTestSupport.onEdt(() -> {
            chart.setBackgroundColor(paper);
            chart.setPlotBackgroundStartColor(plotStart);
            chart.setPlotBackgroundEndColor(plotStart);
            chart.setHeaderLabel("Quarterly figures");
            chart.setSeriesColor1(2, Color.black);
            // Both borders are 3 pixels wide. So (1,1) samples the blue outer border and (5,5) the
            // paper just inside it, while on the plot (1,1) is the red inner border and (8,8) the
            // start colour of the plot background.
            chart.setOuterBorder(MistyChartDemo.BORDER_6, Color.blue, 3);
            chart.setInnerBorder(MistyChartDemo.BORDER_6, Color.red, 3);
            chart.setLegend(false);
        });
        ChartTestSupport.settle();
        BufferedImage whole = ChartTestSupport.paint(chart);
        assertTrue(ChartTestSupport.near(whole.getRGB(1, 1), Color.blue));
        assertTrue(ChartTestSupport.near(whole.getRGB(5, 5), paper));
        BufferedImage plot = ChartTestSupport.paint(ChartTestSupport.plot(chart));
        assertTrue(ChartTestSupport.near(plot.getRGB(1, 1), Color.red));
        assertTrue(ChartTestSupport.near(plot.getRGB(8, 8), plotStart));
        // The header text must be in a JLabel that is actually showing, not just stored.
        assertTrue(ChartTestSupport.all(chart, JLabel.class).stream().anyMatch(l -> "Quarterly figures".equals(l.getText()) && l.isShowing()));
        assertEquals(0, ChartTestSupport.count(plot, Color.black));
    }

    @Test
    void gradientDirectionsFiveAndSixStartFromTheirOwnCorners()
    {
        MistyChartDemo chart = showInFrame(MistyChartDemo.COLUMN_CHART, ChartTestSupport.salesTable());
        // The East item of the Series Colors menu is a MistyChartGradientColor, whose paint is
        // checked on its own before the plot background is checked.
        MistyChartGradientColor east = (MistyChartGradientColor)ChartTestSupport.item(ChartTestSupport.popup(chart, "popupMenuPlot"), "Plot", "Series Colors", "East");
        ChartTestSupport.onEdt(() -> {
            east.setStartColor(Color.red);
            east.setEndColor(Color.blue);
        });
        // Each row holds a gradient direction and the pixel where red must start. Direction 5
        // starts at bottom-left (0,49) and direction 6 at top-right (99,0). Blue is read at the
        // mirrored corner (99-x, 49-y), for example (99,0) for direction 5.
        int[][] startCorners = { { 5, 0, 49 }, { 6, 99, 0 } };
        for (int[] c : startCorners)
        {
            east.setGradient(c[0]);
            BufferedImage series = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = series.createGraphics();
            // The last two arguments match the 100 by 50 image, so the gradient spans the whole
            // fill.
            g.setPaint(east.getGradientPaint(0, 0, 0, 100, 50));
            g.fillRect(0, 0, 100, 50);
            g.dispose();
            assertTrue(ChartTestSupport.near(series.getRGB(c[1], c[2]), Color.red), "series " + c[0]);
            assertTrue(ChartTestSupport.near(series.getRGB(99 - c[1], 49 - c[2]), Color.blue), "series " + c[0]);

            ChartTestSupport.onEdt(() -> {
                chart.setPlotBackgroundStartColor(Color.red);
                chart.setPlotBackgroundEndColor(Color.blue);
                chart.setPlotBackgroundGradient(c[0]);
            });
            MistyChartDemo.ChartPanel plot = ChartTestSupport.plot(chart);
            BufferedImage background = ChartTestSupport.paint(plot);
            // The plot's own nWidth and nHeight are used, sampling one pixel in from each edge.
            // Direction 5 reads near-red at (1, bottom) and near-blue at (right, 1), and direction
            // 6 swaps both positions.
            int right = plot.nWidth - 2;
            int bottom = plot.nHeight - 2;
            boolean fromLeftBottom = c[0] == 5;
            assertTrue(ChartTestSupport.near(background.getRGB(fromLeftBottom ? 1 : right, fromLeftBottom ? bottom : 1), new Color(245, 10, 10)), "plot " + c[0]);
            assertTrue(ChartTestSupport.near(background.getRGB(fromLeftBottom ? right : 1, fromLeftBottom ? 1 : bottom), new Color(10, 10, 245)), "plot " + c[0]);
        }
    }

    @Test
    void stockTickLabelsSitBesideTheirOwnTicks()
    {
        // The value 9.125 in column c gives a tick label that is not a round number.
        MistyChartDemo chart = showInFrame(MistyChartDemo.STOCK_CHART, ChartTestSupport.table(new String[] { " ", "a", "b", "c", "d" },
            new Object[] { "Mon", 12.0, 8.0, 9.125, 11.0 }, new Object[] { "Tue", 15.0, 9.5, 10.0, 14.0 }));
        ChartTestSupport.onEdt(() -> chart.setLegend(false));
        MistyChartDemo.ChartPanel plot = ChartTestSupport.plot(chart);
        BufferedImage image = ChartTestSupport.paint(plot);
        // The expected text uses the default-locale NumberFormat, the same formatting the chart's
        // label must use.
        String label = NumberFormat.getInstance().format(9.125);
        // The label must end 10 pixels right of the screen x of 0, so its left edge is that point
        // minus the label's width in the plot font, at the screen y of 9.125.
        int left = (int)plot.xChartToScreen(0) + 10 - plot.getFontMetrics(chart.getPlotFont()).stringWidth(label);
        assertTrue(ChartTestSupport.showsText(image, chart, label, left, (int)plot.yChartToScreen(9.125)));
    }

    @Test
    void stackedStepAndCurveLinesLabelTheTableValues()
    {
        // In column a, r2 stacks 30.125 on top of r1's 10.0. Its label must read the table value
        // 30.125 but sit at the stacked height 40.125.
        JTable table = ChartTestSupport.table(new String[] { " ", "a", "b" },
            new Object[] { "r1", 10.0, 20.0 }, new Object[] { "r2", 30.125, 5.0 });
        for (int nType : new int[] { MistyChartDemo.STEP_LINE_CHART_STACKED, MistyChartDemo.CURVE_LINE_CHART_STACKED })
        {
            MistyChartDemo chart = showInFrame(nType, table);
            ChartTestSupport.onEdt(() -> chart.setLegend(false));
            MistyChartDemo.ChartPanel plot = ChartTestSupport.plot(chart);
            BufferedImage image = ChartTestSupport.paint(plot);
            // The label's x is 5 pixels plus one nColumnWidth past the screen x of 0. nColumnWidth
            // is read from the chart by its field name.
            int x = (int)plot.xChartToScreen(0) + 5 + (Integer)ChartTestSupport.field(chart, "nColumnWidth");
            assertTrue(ChartTestSupport.showsText(image, chart, NumberFormat.getInstance().format(30.125), x, (int)plot.yChartToScreen(40.125)), "type " + nType);
        }
    }

    @Test
    void constantLinePositionsReadBackAndMoveTheDrawnLine()
    {
        MistyChartDemo chart = showInFrame(MistyChartDemo.COLUMN_CHART, ChartTestSupport.salesTable());
        ChartTestSupport.onEdt(() -> {
            chart.setHorizontalLine1Position(300);
            chart.setHorizontalLine2Position(200);
            chart.setVerticalLine1Position(1);
            chart.setVerticalLine2Position(2);
        });
        // Positions set through onEdt must read back unchanged.
        assertEquals(300, chart.getHorizontalLine1Position());
        assertEquals(200, chart.getHorizontalLine2Position());
        assertEquals(1, chart.getVerticalLine1Position());
        assertEquals(2, chart.getVerticalLine2Position());

        Color line = new Color(0, 200, 120);
        ChartTestSupport.onEdt(() -> {
            chart.setLegend(false);
            chart.setHorizontalLine1On(true);
            chart.setHorizontalLine1Color(line);
        });
        MistyChartDemo.ChartPanel plot = ChartTestSupport.plot(chart);
        ChartTestSupport.paint(plot);
        ChartTestSupport.onEdt(() -> chart.setHorizontalLine1Position(100));
        BufferedImage image = ChartTestSupport.paint(plot);
        int y = (int)plot.yChartToScreen(100.0);
        // xChartToScreen(0.5) samples the line inside the first category slot.
        assertTrue(ChartTestSupport.near(image.getRGB((int)plot.xChartToScreen(0.5), y), line));
    }

    @Test
    void theChartFollowsAResizeAfterAnEdit()
    {
        JTable sales = ChartTestSupport.salesTable();
        MistyChartDemo chart = showInFrame(MistyChartDemo.COLUMN_CHART, sales);
        // The cell edit comes before the resize, so the layout after the resize must also hold
        // after a table change.
        ChartTestSupport.onEdt(() -> sales.setValueAt(100.0, 1, 1));
        MistyChartDemo.ChartPanel plot = ChartTestSupport.plot(chart);
        int before = plot.getWidth();
        ChartTestSupport.onEdt(() -> frame.setSize(1000, 700));
        ChartTestSupport.settle();
        // Widening the frame from 800 to 1000 must widen the plot panel by the same 200 pixels,
        // and nWidth must stay three quarters of the panel width, truncated; a 600 pixel panel,
        // for example, gives 450.
        assertEquals(before + 200, plot.getWidth());
        assertEquals((int)(0.75 * plot.getWidth()), plot.nWidth);
    }
}
