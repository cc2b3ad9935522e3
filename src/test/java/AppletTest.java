/*
 * Before each test, MistyChartDemoApplet is opened in an 800 by 600 window through AppletHost, and
 * the first MistyChartDemo under the content pane is taken as the chart. After each test the
 * window is closed. One test checks the layout, the settings after init and that every series is
 * painted. The other double-clicks inside a linked shape and reads what the host prints.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The applet as its host runs it: the stand-in host creates it, sizes it, gives it a stub and
 * calls init() and start().
 */
class AppletTest
{
    private JFrame frame;
    private MistyChartDemo chart;

    @BeforeEach
    void open()
    {
        frame = ChartTestSupport.onEdt(() -> AppletHost.open(new MistyChartDemoApplet(), 800, 600));
        ChartTestSupport.settle();
        chart = ChartTestSupport.all(frame.getContentPane(), MistyChartDemo.class).get(0);
    }

    @AfterEach
    void closeWindow()
    {
        // The frame is closed with a WINDOW_CLOSING event on the event dispatch thread, so its own
        // close handling runs.
        ChartTestSupport.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    }

    @Test
    void initShowsTheSalesTableAboveA3DTriangleChartWithItsSettings()
    {
        JTable sales = ChartTestSupport.all(frame.getContentPane(), JTable.class).get(0);
        // A smaller screen y means higher up, so the table must sit above the chart.
        assertTrue(sales.getLocationOnScreen().y < chart.getLocationOnScreen().y);
        assertEquals(MistyChartDemo.THREED_TRIANGLE_CHART, chart.nChartType);
        assertEquals(4, chart.getDataSeriesCount());
        assertEquals("The Greatest Company", chart.getHeaderLabel());
        assertEquals("Prepared by Robin", chart.getFooterLabel());
        assertEquals("Month (2003)", chart.getXAxisLabel());
        assertTrue(chart.isNoteOn() && chart.isHorizontalLine1On() && chart.isHorizontalLine2On() && chart.isLegendOn());
        // Each of the four series colours must cover more than 50 pixels of the painted plot,
        // which shows each series was drawn.
        BufferedImage image = ChartTestSupport.paint(ChartTestSupport.plot(chart));
        for (int i = 0; i < 4; i++)
            assertTrue(ChartTestSupport.count(image, chart.getSeriesColor1(i)) > 50, "series " + i);
    }

    @Test
    void doubleClickOnTheLinkedShapeAsksTheHostToShowTheDocument()
    {
        MistyChartDemo.ChartPanel plot = ChartTestSupport.plot(chart);
        // Painting first gives the chart's shape paths for the point lookup below.
        ChartTestSupport.paint(plot);
        // The target point is worked out on the event dispatch thread from three of the chart's
        // shape paths.
        Point linked = ChartTestSupport.onEdt(() -> {
            GeneralPath[][] path = ChartTestSupport.paths(chart);
            return ChartTestSupport.pointIn(path[1][1], path[3][1], path[2][1]);
        });
        // System.out is swapped to catch what the host prints for the document request. The
        // finally block puts it back even if the press throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            // Button 1 with a click count of 2 arrives as a double-click press.
            ChartTestSupport.mouse(plot, MouseEvent.MOUSE_PRESSED, linked, MouseEvent.BUTTON1, 2, false);
        }
        finally
        {
            System.setOut(out);
        }
        assertEquals("showDocument http://www.chartmaker.example _self", printed.toString().trim());
    }
}
