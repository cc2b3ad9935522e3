/*
 * Tests the tooltips, cursors and drags that the plot panel produces for synthetic mouse events.
 * show builds a chart, turns its legend off and paints the plot once before any event is sent.
 * hover finds a point inside the GeneralPath the chart keeps for one table cell and moves the
 * mouse there. Expected numbers use the default-locale NumberFormat through number, except the
 * plain line chart, whose tooltip uses Double's string form.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.text.NumberFormat;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Hovering over shapes, linked cells and dragging the legend and the note.
 */
class ChartMouseTest
{
    private MistyChartDemo chart;
    private MistyChartDemo.ChartPanel plot;

    @AfterEach
    void closeWindow()
    {
        ChartTestSupport.close(chart);
    }

    private void show(int nType, JTable table)
    {
        chart = ChartTestSupport.showChart(nType, table);
        plot = ChartTestSupport.plot(chart);
        // The legend is off so it cannot cover cells; the drag test turns it back on.
        ChartTestSupport.onEdt(() -> chart.setLegend(false));
        ChartTestSupport.paint(plot);
    }

    /** Moves the mouse onto the shape of one cell and returns the tooltip it gives. */
    private String hover(int row, int col, GeneralPath... before)
    {
        // Any extra paths go to pointIn along with the cell's own path. The percent test passes
        // the two cells stacked below its target in the same column.
        Point p = ChartTestSupport.onEdt(() -> ChartTestSupport.pointIn(ChartTestSupport.paths(chart)[row][col], before));
        ChartTestSupport.mouse(plot, MouseEvent.MOUSE_MOVED, p, MouseEvent.NOBUTTON, 0, false);
        return plot.getToolTipText();
    }

    private static String number(double value)
    {
        return NumberFormat.getInstance().format(value);
    }

    @Test
    void hoveringALineChartPointShowsItsSeriesAndValue()
    {
        show(MistyChartDemo.LINE_CHART, ChartTestSupport.salesTable());
        // For a line chart the tooltip joins the series name and the raw double, with no
        // NumberFormat.
        assertEquals("West " + 285.55, hover(1, 2));
        // (2, 2) is on no cell, so the tooltip falls back to "Plot Area".
        ChartTestSupport.mouse(plot, MouseEvent.MOUSE_MOVED, new Point(2, 2), MouseEvent.NOBUTTON, 0, false);
        assertEquals("Plot Area", plot.getToolTipText());
    }

    @Test
    void hoveringAPercentColumnShowsItsShareOfTheColumnTotal()
    {
        show(MistyChartDemo.COLUMN_CHART_PERCENT, ChartTestSupport.salesTable());
        // The share is the cell over the sum of the four values in column 1: 380.1 / 1381.01 is
        // about 27.52 %.
        double total = 325.25 + 420.23 + 380.1 + 255.43;
        GeneralPath[][] path = ChartTestSupport.paths(chart);
        assertEquals("North " + number(100 * 380.1 / total) + " %", hover(2, 1, path[0][1], path[1][1]));
    }

    @Test
    void hoveringAHighLowBarShowsBothValues()
    {
        show(MistyChartDemo.HIGHLOW_CHART, ChartTestSupport.table(new String[] { " ", "High", "Low" },
            new Object[] { "Mon", 12.0, 8.0 }, new Object[] { "Tue", 15.0, 9.5 }));
        // A high-low bar reports the row's label with both its high and its low value.
        assertEquals("Tue High = " + number(15) + " Low = " + number(9.5), hover(1, 1));
    }

    @Test
    void linkedCellsShowAHandCursorAndTheCategoryColumnTakesNoLink()
    {
        show(MistyChartDemo.COLUMN_CHART, ChartTestSupport.salesTable());
        ChartTestSupport.onEdt(() -> {
            // One int links a whole column, two ints link one cell, and no int links every cell.
            // Linking column 0, the category column, stores nothing there.
            chart.loadHyperLink("column.html", 2);
            chart.loadHyperLink("cell.html", 3, 4);
            chart.loadHyperLink("label.html", 0);
        });
        hover(0, 2);
        assertEquals(Cursor.HAND_CURSOR, plot.getCursor().getType());
        hover(3, 4);
        assertEquals(Cursor.HAND_CURSOR, plot.getCursor().getType());
        hover(3, 3);
        assertEquals(Cursor.DEFAULT_CURSOR, plot.getCursor().getType());
        JTable links = (JTable)ChartTestSupport.field(chart, "hyperLinkTable");
        assertEquals(null, links.getValueAt(0, 0));

        ChartTestSupport.onEdt(() -> chart.loadHyperLink("all.html"));
        hover(3, 3);
        assertEquals(Cursor.HAND_CURSOR, plot.getCursor().getType());
        assertEquals(null, links.getValueAt(2, 0));
    }

    @Test
    void draggingMovesTheLegendAndTheNoteByTheMouseOffset()
    {
        show(MistyChartDemo.COLUMN_CHART, ChartTestSupport.salesTable());
        ChartTestSupport.onEdt(() -> {
            chart.setLegend(true);
            chart.setNoteOn(true);
            chart.setNotePosition(100, 120);
        });
        ChartTestSupport.paint(plot);
        // The rectangle is copied, as the drag may move this same object.
        Rectangle legend = new Rectangle((Rectangle)ChartTestSupport.field(chart, "rectLegend"));
        Point start = new Point(legend.x + 10, legend.y + 10);
        ChartTestSupport.mouse(plot, MouseEvent.MOUSE_PRESSED, start, MouseEvent.BUTTON1, 1, false);
        // Pressing 10 pixels inside the legend and dragging by (-7, +4) must move the legend by
        // exactly that offset.
        ChartTestSupport.mouse(plot, MouseEvent.MOUSE_DRAGGED, new Point(start.x - 7, start.y + 4), MouseEvent.BUTTON1, 0, false);
        Rectangle moved = (Rectangle)ChartTestSupport.field(chart, "rectLegend");
        assertEquals(new Point(legend.x - 7, legend.y + 4), moved.getLocation());

        // The note placed at (100, 120) is grabbed at (105, 125) and dragged by (+5, -5), so its
        // position must become (105, 115).
        ChartTestSupport.mouse(plot, MouseEvent.MOUSE_PRESSED, new Point(105, 125), MouseEvent.BUTTON1, 1, false);
        ChartTestSupport.mouse(plot, MouseEvent.MOUSE_DRAGGED, new Point(110, 120), MouseEvent.BUTTON1, 0, false);
        assertEquals(new Point(105, 115), chart.getNotePosition());
    }
}
