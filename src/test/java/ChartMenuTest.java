/*
 * Tests the chart's right-click popups against a column chart of the sales table, which is shown
 * before each test and closed after it. Popups are fetched by their field names popupMenuPlot,
 * popupMenuLegend and popupMenuLabels. Items are reached by their text path and clicked, and then
 * the chart's getters or public fields are checked. Dialogs opened by items are handled in
 * clickAnswering, whose callback sets sliders, combo boxes or text fields and presses OK or
 * Cancel. Points for clicks come from the plot panel's chart-to-screen mapping, so they land where
 * values are drawn.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The right-click popups, the items in them and the dialogs they open.
 */
class ChartMenuTest
{
    /**
     * Recreated before every test, so menu changes made in one test do not reach the next.
     */
    private MistyChartDemo chart;
    /**
     * Mouse events for the popups go to this plot panel, not to the chart.
     */
    private MistyChartDemo.ChartPanel plot;

    @BeforeEach
    void showChart()
    {
        chart = ChartTestSupport.showChart(MistyChartDemo.COLUMN_CHART, ChartTestSupport.salesTable());
        plot = ChartTestSupport.plot(chart);
    }

    @AfterEach
    void closeWindow()
    {
        ChartTestSupport.close(chart);
    }

    private JPopupMenu plotMenu()
    {
        return ChartTestSupport.popup(chart, "popupMenuPlot");
    }

    private JPopupMenu labelsMenu()
    {
        return ChartTestSupport.popup(chart, "popupMenuLabels");
    }

    /**
     * Presses button 3 once on the plot; which popup opens depends on where the point falls.
     */
    private void rightClick(Point p)
    {
        ChartTestSupport.mouse(plot, MouseEvent.MOUSE_PRESSED, p, MouseEvent.BUTTON3, 1, true);
    }

    @Test
    void rightClicksOpenThePlotLegendAndLabelsPopups()
    {
        ChartTestSupport.paint(plot);
        // Chart point (2, 100) lies inside the plotted area, where the plot popup opens.
        rightClick(new Point((int)plot.xChartToScreen(2), (int)plot.yChartToScreen(100)));
        assertTrue(plotMenu().isVisible());
        ChartTestSupport.onEdt(() -> plotMenu().setVisible(false));

        // rectLegend is read by field name and is in plot coordinates, so a point 5 pixels inside
        // its corner opens the legend popup.
        java.awt.Rectangle legend = (java.awt.Rectangle)ChartTestSupport.field(chart, "rectLegend");
        rightClick(new Point(legend.x + 5, legend.y + 5));
        JPopupMenu legendMenu = ChartTestSupport.popup(chart, "popupMenuLegend");
        assertTrue(legendMenu.isVisible());
        ChartTestSupport.onEdt(() -> legendMenu.setVisible(false));

        // Point (3, 3) lies in the plot's corner, away from the plotted area and the legend, where
        // the labels popup opens.
        rightClick(new Point(3, 3));
        assertTrue(labelsMenu().isVisible());
        ChartTestSupport.onEdt(() -> labelsMenu().setVisible(false));
        // The loop only looks each name up, confirming that all five label submenus are present.
        for (String name : new String[] { "XAxis", "YAxis", "Header", "Footer", "Title" })
            ChartTestSupport.item(labelsMenu(), name);

        // The grid check item starts on and turns bHorizontalGridLines off, the legend check item
        // turns the legend off, and the title's Right item sets right alignment.
        ChartTestSupport.click(ChartTestSupport.item(plotMenu(), "Grid Lines", "Horizontal Grid", "Horizontal Grid Lines ?"));
        assertFalse(chart.bHorizontalGridLines);
        ChartTestSupport.click(ChartTestSupport.item(legendMenu, "Legend", "Legend ?"));
        assertFalse(chart.isLegendOn());
        ChartTestSupport.click(ChartTestSupport.item(labelsMenu(), "Title", "Alignment", "Right"));
        assertEquals(SwingConstants.RIGHT, chart.getTitleAlignment());
    }

    @Test
    void menuVisibilityCallsHideAndShowTheirMenus()
    {
        // The grid, x-axis value and constant-line menus are hidden, while the notes menu is left
        // on.
        ChartTestSupport.onEdt(() -> {
            chart.setmGridMenu(false);
            chart.setmXAxisValueMenu(false);
            chart.setmConstantLineMenu(false);
        });
        assertFalse(chart.ismGridMenuOn());
        assertFalse(ChartTestSupport.item(plotMenu(), "Grid Lines").isVisible());
        assertFalse(chart.ismConstantLineMenuOn());
        assertFalse(ChartTestSupport.item(plotMenu(), "Constant Line").isVisible());
        // Items below a hidden menu can still be looked up.
        ChartTestSupport.item(plotMenu(), "Constant Line", "Horizontal Constant Line");
        ChartTestSupport.item(plotMenu(), "Constant Line", "Vertical Constant Line");
        assertFalse(ChartTestSupport.item(labelsMenu(), "XAxis", "Value").isVisible());
        assertTrue(chart.ismNotesMenuOn());
    }

    @Test
    void chartTypeItemsSwitchTheTypeAndTheTableItDraws()
    {
        // Each row holds the menu path under Chart Type, the nChartType number it must set, and
        // the table the plot must draw from. Stacked types use stackedTable, percent and pyramid
        // types use percentTable, and the standard horizontal column chart uses originalTable.
        Object[][] items = {
            { new String[] { "Column Chart", "Stacked Column Chart" }, 7, plot.stackedTable },
            { new String[] { "Line Chart", "Percent Line Chart" }, 3, plot.percentTable },
            { new String[] { "Pyramid Chart", "Standard Pyramid Chart" }, 72, plot.percentTable },
            { new String[] { "Step Line Chart", "Stacked Step Line Chart" }, 42, plot.stackedTable },
            { new String[] { "Horizontal Column Chart", "Standard Horizontal Column Chart" }, 31, plot.originalTable },
        };
        for (Object[] entry : items)
        {
            String[] path = (String[])entry[0];
            ChartTestSupport.click(ChartTestSupport.item(plotMenu(), "Chart", "Chart Type", path[0], path[1]));
            assertEquals(entry[1], chart.nChartType);
            // assertSame checks for the same table object, not equal contents.
            assertSame(entry[2], plot.table);
        }
        // The last switch leaves a horizontal column chart, where nXMax holds the value scale of
        // 450 and nYMax the four rows of the sales table.
        assertEquals(450, chart.nXMax);
        assertEquals(4, chart.nYMax);
    }

    @Test
    void zoomShowsTheFirstSlotOnly()
    {
        // Zoom narrows the x range to 0..1, and the fourth series must still cover more than 100
        // pixels in that one slot.
        ChartTestSupport.click(ChartTestSupport.item(plotMenu(), "Zoom"));
        assertTrue(chart.bZoom);
        assertEquals(0, chart.nXMin);
        assertEquals(1, chart.nXMax);
        assertTrue(ChartTestSupport.count(ChartTestSupport.paint(plot), chart.getSeriesColor1(3)) > 100);
    }

    @Test
    void colourChooserSlidersSetTheColourAndCancelKeepsTheOldOne()
    {
        // Moving a slider and then pressing Cancel must leave the background colour unchanged.
        Color before = chart.getBackgroundColor();
        JMenuItem background = ChartTestSupport.item(plotMenu(), "Chart", "Background Color");
        ChartTestSupport.clickAnswering(background, dialog -> {
            List<JSlider> sliders = ChartTestSupport.all(dialog, JSlider.class);
            sliders.get(0).setValue(10);
            ChartTestSupport.press(dialog, "Cancel");
        });
        assertEquals(before, chart.getBackgroundColor());

        ChartTestSupport.clickAnswering(background, dialog -> {
            List<JSlider> sliders = ChartTestSupport.all(dialog, JSlider.class);
            sliders.get(0).setValue(10);
            sliders.get(1).setValue(20);
            sliders.get(2).setValue(30);
            // The fourth slider is set to 255, so the result can equal the opaque Color(10, 20,
            // 30).
            sliders.get(3).setValue(255);
            ChartTestSupport.press(dialog, "OK");
        });
        assertEquals(new Color(10, 20, 30), chart.getBackgroundColor());

        // East is series 0, whose two colours start out equal. Cancelling after setting red to 0
        // must keep them equal and keep red above zero.
        JMenu east = (JMenu)ChartTestSupport.item(plotMenu(), "Plot", "Series Colors", "East");
        ChartTestSupport.clickAnswering(ChartTestSupport.item(east, "Color 1"), dialog -> {
            ChartTestSupport.all(dialog, JSlider.class).get(0).setValue(0);
            ChartTestSupport.press(dialog, "Cancel");
        });
        assertEquals(ChartTestSupport.onEdt(() -> chart.getSeriesColor2(0)), chart.getSeriesColor1(0));
        assertTrue(chart.getSeriesColor1(0).getRed() > 0);
    }

    @Test
    void fontPickerAppliesOnOkAndCancelKeepsTheFont()
    {
        // In the font dialog the third combo box sets the size and the second the style, where
        // index 2 must give Font.BOLD.
        JMenuItem headerFont = ChartTestSupport.item(labelsMenu(), "Header", "Font");
        Font before = chart.getHeaderFont();
        ChartTestSupport.clickAnswering(headerFont, dialog -> {
            ((JComboBox<?>)ChartTestSupport.all(dialog, JComboBox.class).get(2)).setSelectedItem("30");
            ChartTestSupport.press(dialog, "Cancel");
        });
        // Only the size is compared, as that is what the cancelled dialog changed.
        assertEquals(before.getSize(), chart.getHeaderFont().getSize());
        ChartTestSupport.clickAnswering(headerFont, dialog -> {
            ((JComboBox<?>)ChartTestSupport.all(dialog, JComboBox.class).get(2)).setSelectedItem("30");
            ((JComboBox<?>)ChartTestSupport.all(dialog, JComboBox.class).get(1)).setSelectedIndex(2);
            ChartTestSupport.press(dialog, "OK");
        });
        assertEquals(30, chart.getHeaderFont().getSize());
        assertEquals(Font.BOLD, chart.getHeaderFont().getStyle());
    }

    @Test
    void textAndNoteEditorsSetTheirTexts()
    {
        ChartTestSupport.clickAnswering(ChartTestSupport.item(labelsMenu(), "Footer", "Text"), dialog -> {
            ChartTestSupport.all(dialog, JTextField.class).get(0).setText("Made by hand");
            ChartTestSupport.press(dialog, "OK");
        });
        assertEquals("Made by hand", chart.getFooterLabel());
        ChartTestSupport.clickAnswering(ChartTestSupport.item(labelsMenu(), "Footer", "Text"), dialog -> {
            ChartTestSupport.all(dialog, JTextField.class).get(0).setText("");
            ChartTestSupport.press(dialog, "OK");
        });
        // An empty footer text is stored as a single space.
        assertEquals(" ", chart.getFooterLabel());
        ChartTestSupport.clickAnswering(ChartTestSupport.item(plotMenu(), "Constant Line", "Vertical Constant Line", "Line 1", "Label", "Text"),
            dialog -> ChartTestSupport.press(dialog, "Cancel"));
        // Cancelling the vertical line's label dialog leaves its text null.
        assertNull(chart.getVerticalLine1LabelText());

        ChartTestSupport.clickAnswering(ChartTestSupport.item(plotMenu(), "Note", "Notes"), dialog -> {
            ChartTestSupport.all(dialog, JTextArea.class).get(0).setText("Check March");
            ChartTestSupport.press(dialog, "OK");
        });
        assertEquals("Check March", chart.getNoteString());
        // Entering a note through the dialog also switches the note on.
        assertTrue(chart.isNoteOn());
    }

    @Test
    void lineMenuStyleAndThicknessBuildTheStroke()
    {
        JMenu gridLine = (JMenu)ChartTestSupport.item(plotMenu(), "Grid Lines", "Horizontal Grid", "Line Style Details");
        // "LineThickness - 5" must give a 2.5 width, and "Dashed Line - 3" a first dash length of
        // 3.
        ChartTestSupport.click(ChartTestSupport.item(gridLine, "Thickness", "LineThickness - 5"));
        ChartTestSupport.click(ChartTestSupport.item(gridLine, "Style", "Dashed Line - 3"));
        // The Line Style Details menu is itself a MistyChartMenu, whose getBrush returns the
        // stroke built from the selected thickness and style.
        BasicStroke stroke = (BasicStroke)ChartTestSupport.onEdt(() -> ((MistyChartMenu)gridLine).getBrush());
        assertEquals(2.5f, stroke.getLineWidth());
        assertEquals(3f, stroke.getDashArray()[0]);
        // Style items form a group, so selecting the dashed item deselects Solid Line.
        assertTrue(((JMenuItem)ChartTestSupport.item(gridLine, "Style", "Dashed Line - 3")).isSelected());
        assertFalse(((JMenuItem)ChartTestSupport.item(gridLine, "Style", "Solid Line")).isSelected());

        // Switching back to solid drops the dash array but keeps the 2.5 width.
        ChartTestSupport.click(ChartTestSupport.item(gridLine, "Style", "Solid Line"));
        stroke = (BasicStroke)ChartTestSupport.onEdt(() -> ((MistyChartMenu)gridLine).getBrush());
        assertEquals(null, stroke.getDashArray());
        assertEquals(2.5f, stroke.getLineWidth());
    }

    @Test
    void axisMenuKeepsOneAlignmentSelected()
    {
        JMenu xAxis = (JMenu)ChartTestSupport.item(labelsMenu(), "XAxis");
        // After Left and then Right, only Right stays selected among the three alignment items.
        ChartTestSupport.click(ChartTestSupport.item(xAxis, "Label", "Alignment", "Left"));
        ChartTestSupport.click(ChartTestSupport.item(xAxis, "Label", "Alignment", "Right"));
        assertEquals(SwingConstants.RIGHT, chart.getXAxisLabelAlignment());
        assertTrue(ChartTestSupport.item(xAxis, "Label", "Alignment", "Right").isSelected());
        assertFalse(ChartTestSupport.item(xAxis, "Label", "Alignment", "Left").isSelected());
        assertFalse(ChartTestSupport.item(xAxis, "Label", "Alignment", "Center").isSelected());
    }

    @Test
    void constantLineThicknessAndStyleOutsideZeroToNineBecomeZero()
    {
        ChartTestSupport.onEdt(() -> {
            // Thickness 12 and style -1 fall outside 0..9 and become 0, replacing the earlier 4
            // and 3. A thickness of 0 reads back as 0.5.
            chart.setHorizontalLine1Thickness(4);
            chart.setHorizontalLine1Thickness(12);
            chart.setVerticalLine2Style(3);
            chart.setVerticalLine2Style(-1);
        });
        assertEquals(0.5f, chart.getHorizontalLine1Thickness());
        assertEquals(0, chart.getVerticalLine2Style());
    }
}
