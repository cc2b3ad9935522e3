import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.print.Printable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.TableModelListener;

/**
 * This is the chart panel; it also acts as a Printable, a Runnable and a TableModelListener. The
 * setm/ism pairs only show or hide menus. The other setters change chart state, and most of them
 * call repaint so the change is drawn at once.
 */
public class MistyChartDemo extends JPanel implements Printable, Runnable, TableModelListener {
    
    /**
     * Chart type selector, default 1. It is package-visible, and its value is copied into
     * prevChartType whenever a constant line is toggled.
     */
    int nChartType = 1;
    
    private JLabel lblTitle;
    private JLabel lblXAxis;
    private String strTitle = "Title";
    
    private JMenu mChart;
    private JMenu mChartType;
    private JMenu mPrint;
    private JMenu mHeader;
    private JMenuItem mHeaderAlign;
    private JMenu mFooter;
    private JMenuItem mFooterAlign;
    private JMenu mTitle;
    private JMenuItem mTitleAlign;
    private JMenu mLegend;
    private JRadioButtonMenuItem miLegendOn;
    private JMenu mNote;
    private JRadioButtonMenuItem miNoteOn;
    
    private JMenu mConstantLine;
    private JMenu mHorizontalLine;
    private MistyChartMenu1 mHorizontalLine1;
    private MistyChartMenu1 mHorizontalLine2;
    
    private JMenu mVerticalLine;
    private MistyChartMenu1 mVerticalLine1;
    private MistyChartMenu1 mVerticalLine2;
    
    private JMenu mGridLines;
    private JMenu mGridHorizontal;
    private JMenu mGridVertical;
    
    private JRadioButtonMenuItem miHorizontalGridLines; 
    private JRadioButtonMenuItem miVerticalGridLines;
    
    private JMenu mPlot;
    private JMenu mPlotBackground;
    private MistyChartMenu mPlotLine;
    private MistyChartMenu1 mXAxis;
    private MistyChartMenu1 mYAxis;
    private MistyChartSeriesColor mPlotDataSeriesColors;
    
    /**
     * Default display: legend on, note off, both grid directions on. These are package-visible, so
     * code in the same package can change them without the menu items following.
     */
    boolean bLegendOn = true; 
    boolean bNoteOn = false;  
    boolean bHorizontalGridLines = true;
    boolean bVerticalGridLines = true;
    
    private Rectangle rectNote = new Rectangle();
    private Rectangle rectHorizontalLine1 = null;
    private Rectangle rectHorizontalLine2 = null;
    private Rectangle rectVerticalLine1 = null;
    
    /**
     * There is one image slot per data series, 24 in all, indexed 0..23. A slot is null until
     * setDataSeriesImage fills it.
     */
    private Image []imgDataSeries = new Image[24]; 
    
    private int prevChartType;
    private int nXAxisValueStep = 1;
    private int nYAxisValueStep = 1;
    
    
    /**
     * Each position stays -1 until its setter stores a value.
     */
    private int nHorizontalLine1yPos = -1;
    private int nHorizontalLine2yPos = -1;
    private int nVerticalLine1xPos = -1;
    
    /**
     * Every menu accessor from here down only changes whether a menu is visible. The chart
     * elements those menus control are not switched on or off.
     */
    public void setmXAxisMenu(boolean visible) {
        mXAxis.setVisible(visible);
    }
    
    public boolean ismXAxisMenuOn() {
        return mXAxis.isVisible();
    }
    
    public void setmXAxisLabelMenu(boolean visible) {
        mXAxis.getLabelMenu().setVisible(visible);
    }
    
    public boolean ismXAxisLabelMenuOn() {
        return mXAxis.getLabelMenu().isVisible();
    }
    
    public void setmXAxisValueMenu(boolean visible) {
        mXAxis.getValueMenu().setVisible(visible);
    }
    
    public boolean ismXAxisValueMenuOn() {
        return mXAxis.getValueMenu().isVisible();
    }
    
    public void setmXAxisLineMenu(boolean visible) {
        mXAxis.getLineMenu().setVisible(visible);
    }
    
    public boolean ismXAxisLineMenuOn() {
        return mXAxis.getLineMenu().isVisible();
    }
    
    public void setmYAxisMenu(boolean visible) {
        mYAxis.setVisible(visible);
    }
    
    public boolean ismYAxisMenuOn() {
        return mYAxis.isVisible();
    }
    
    public void setmYAxisLabelMenu(boolean visible) {
        mYAxis.getLabelMenu().setVisible(visible);
    }
    
    public boolean ismYAxisLabelMenuOn() {
        return mYAxis.getLabelMenu().isVisible();
    }
    
    public void setmYAxisValueMenu(boolean visible) {
        mYAxis.getValueMenu().setVisible(visible);
    }
    
    public boolean ismYAxisValueMenuOn() {
        return mYAxis.getValueMenu().isVisible();
    }
    
    public void setmYAxisLineMenu(boolean visible) {
        mYAxis.getLineMenu().setVisible(visible);
    }
    
    public boolean ismYAxisLineMenuOn() {
        return mYAxis.getLineMenu().isVisible();
    }
    
    public void setmChartMenu(boolean visible) {
        mChart.setVisible(visible);
    }
    
    public boolean ismChartMenuOn() {
        return mChart.isVisible();
    }
    
    public void setmChartTypeMenu(boolean visible) {
        mChartType.setVisible(visible);
    }
    
    public boolean ismChartTypeMenuOn() {
        return mChartType.isVisible();
    }
    
    public void setmPrintMenu(boolean visible) {
        mPrint.setVisible(visible);
    }
    
    public boolean ismPrintMenuOn() {
        return mPrint.isVisible();
    }
    
    public void setmPlotMenu(boolean visible) {
        mPlot.setVisible(visible);
    }
    
    public boolean ismPlotMenuOn() {
        return mPlot.isVisible();
    }
    
    public void setmPlotBackgroundMenu(boolean visible) {
        mPlotBackground.setVisible(visible);
    }
    
    public boolean ismPlotBackgroundMenuOn() {
        return mPlotBackground.isVisible();
    }
    
    public void setmPlotLineMenu(boolean visible) {
        mPlotLine.setVisible(visible);
    }
    
    public boolean ismPlotLineMenuOn() {
        return mPlotLine.isVisible();
    }
    
    public void setmPlotSeriesColorMenu(boolean visible) {
        mPlotDataSeriesColors.setVisible(visible);
    }
    
    public boolean ismPlotSeriesColorMenuOn() {
        return mPlotDataSeriesColors.isVisible();
    }
    
    public void setmGridMenu(boolean visible) {
        mGridLines.setVisible(visible);
    }
    
    public boolean ismGridMenuOn() {
        return mGridLines.isVisible();
    }
    
    public void setmHorizontalGridMenu(boolean visible) {
        mGridHorizontal.setVisible(visible);
    }
    
    public boolean ismHorizontalGridMenuOn() {
        return mGridHorizontal.isVisible();
    }
    
    public void setmVerticalGridMenu(boolean visible) {
        mGridVertical.setVisible(visible);
    }
    
    public boolean ismVerticalGridMenuOn() {
        return mGridVertical.isVisible();
    }
    
    public void setmLegendsMenu(boolean visible) {
        mLegend.setVisible(visible);
    }
    
    public boolean ismLegendsMenuOn() {
        return mLegend.isVisible();
    }
    
    public void setmNotesMenu(boolean visible) {
        mNote.setVisible(visible);
    }
    
    public boolean ismNotesMenuOn() {
        return mNote.isVisible();
    }
    
    public void setmHeaderMenu(boolean visible) {
        mHeader.setVisible(visible);
    }
    
    public boolean ismHeaderMenuOn() {
        return mHeader.isVisible();
    }
    
    public void setmHeaderAlignMenu(boolean visible) {
        mHeaderAlign.setVisible(visible);
    }
    
    public boolean ismHeaderAlignMenuOn() {
        return mHeaderAlign.isVisible();
    }
    
    public void setmFooterMenu(boolean visible) {
        mFooter.setVisible(visible);
    }
    
    public boolean ismFooterMenuOn() {
        return mFooter.isVisible();
    }
    
    public void setmFooterAlignMenu(boolean visible) {
        mFooterAlign.setVisible(visible);
    }
    
    public boolean ismFooterAlignMenuOn() {
        return mFooterAlign.isVisible();
    }
    
    public void setmTitleMenu(boolean visible) {
        mTitle.setVisible(visible);
    }
    
    public boolean ismTitleMenuOn() {
        return mTitle.isVisible();
    }
    
    public void setmTitleAlignMenu(boolean visible) {
        mTitleAlign.setVisible(visible);
    }
    
    public boolean ismTitleAlignMenuOn() {
        return mTitleAlign.isVisible();
    }
    
    public void setmConstantLineMenu(boolean visible) {
        mConstantLine.setVisible(visible);
    }
    
    public boolean ismConstantLineMenuOn() {
        return mConstantLine.isVisible();
    }
    
    public void setmHorizontalLineMenu(boolean visible) {
        mHorizontalLine.setVisible(visible);
    }
    
    public boolean ismHorizontalLineMenuOn() {
        return mHorizontalLine.isVisible();
    }
    
    public void setmVerticalLineMenu(boolean visible) {
        mVerticalLine.setVisible(visible);
    }
    
    public boolean ismVerticalLineMenuOn() {
        return mVerticalLine.isVisible();
    }
    
    /**
     * The field and the label are updated together. getTitle reads the label, so it returns
     * whatever lblTitle currently shows.
     */
    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
        lblTitle.setText(strTitle);
    }
    
    public String getTitle() {
        return lblTitle.getText();
    }

    /**
     * The flag and its radio menu item are kept in step here, so the menu shows the state the
     * chart is drawn with.
     */
    public void setHorizontalGridLines(boolean bHorizontalGridLines) {
        this.bHorizontalGridLines = bHorizontalGridLines;
        miHorizontalGridLines.setSelected(bHorizontalGridLines);
        repaint();
    }
    
    public boolean isHorizontalGridLines() {
        return bHorizontalGridLines;
    }
    
    public void setVerticalGridLines(boolean bVerticalGridLines) {
        this.bVerticalGridLines = bVerticalGridLines;
        miVerticalGridLines.setSelected(bVerticalGridLines);
        repaint();
    }
    
    public boolean isVerticalGridLines() {
        return bVerticalGridLines;
    }
    
    /**
     * The flag and miLegendOn are kept in step, then the chart is redrawn.
     */
    public void setLegend(boolean bLegendOn) {
        this.bLegendOn = bLegendOn;
        miLegendOn.setSelected(bLegendOn);
        repaint();
    }
    
    public boolean isLegendOn() {
        return bLegendOn;
    }
    
    /**
     * Only the note's x and y change; its width and height are kept. There is no repaint here, so
     * the move shows at the next repaint.
     */
    public void setNotePosition(int x,int y) {
        rectNote.x = x;
        rectNote.y = y;
    }
    
    /**
     * A new Point is returned each time, so changing it does not move the note.
     */
    public Point getNotePosition() {
        return new Point(rectNote.x,rectNote.y);
    }
    
    /**
     * The flag and miNoteOn are kept in step, then the chart is redrawn.
     */
    public void setNoteOn(boolean bNoteOn) {
        this.bNoteOn = bNoteOn;
        miNoteOn.setSelected(bNoteOn);
        repaint();
    }
    
    public boolean isNoteOn() {
        return bNoteOn;
    }
  
    /**
     * The index must be within 0..23 for the store to succeed, and icon must not be null because
     * getImage is called on it. Only the Image is kept, not the icon.
     */
    public void setDataSeriesImage(int index,ImageIcon icon) {
        imgDataSeries[index] = icon.getImage();
        repaint();
    }
    
    public Image getDataSeriesImage(int index) {
        // Out-of-range indexes give null, the same as an unfilled slot, so a caller cannot tell
        // the two cases apart.
        if(index < 0 || index >= 24)
            return null;
        return imgDataSeries[index];
    }
    
    /**
     * The step is stored as given, with no range check; the default is 1.
     */
    public void setXAxisValueStep(int nXAxisValueStep) {
        this.nXAxisValueStep = nXAxisValueStep;
        repaint();
    }
    
    public int getXAxisValueStep() {
        return nXAxisValueStep;
    }
    
    /**
     * The step is stored as given, with no range check; the default is 1.
     */
    public void setYAxisValueStep(int nYAxisValueStep) {
        this.nYAxisValueStep = nYAxisValueStep;
        repaint();
    }
    
    public int getYAxisValueStep() {
        return nYAxisValueStep;
    }
    
    /**
     * This switches the state held in mXAxis, not the visibility of its menu (see setmXAxisMenu).
     */
    public void setXAxisOn(boolean on) {
        mXAxis.setOn(on);
        repaint();
    }
    
    public boolean isXAxisOn() {
        return mXAxis.isOn();
    }
    
    public void setXAxisLabelOn(boolean on) {
        mXAxis.setLabelOn(on);
        repaint();
    }
    
    public boolean isXAxisLabelOn() {
        return mXAxis.isLabelOn();
    }
    
    public void setXAxisValueOn(boolean on) {
        mXAxis.setValueOn(on);
        repaint();
    }
    
    public boolean isXAxisValueOn() {
        return mXAxis.isValueOn();
    }
    
    public void setXAxisValueFont(Font font) {
        mXAxis.setValueFont(font);
        repaint();
    }
    
    public Font getXAxisValueFont() {
        return mXAxis.getValueFont();
    }
    
    public void setXAxisLabelFont(Font font) {
        mXAxis.setLabelFont(font);
        repaint();
    }
    
    public Font getXAxisLabelFont() {
        return mXAxis.getLabelFont();
    }
    
    /**
     * No repaint is called here, so a new alignment shows only at the next repaint.
     */
    public void setXAxisLabelAlignment(int alignment) {
        mXAxis.setLabelAlignment(alignment);
    }
    
    public int getXAxisLabelAlignment() {
        return mXAxis.getLabelAlignment();
    }
    
    public void setXAxisValueAlignment(int alignment) {
        mXAxis.setValueAlignment(alignment);
        repaint();
    }
    
    public int getXAxisValueAlignment() {
        return mXAxis.getValueAlignment();
    }
    
    /**
     * No repaint is called here, so a new orientation shows only at the next repaint.
     */
    public void setXAxisValueOrientation(int orientation) {
        mXAxis.setValueOrientation(orientation);
    }
    
    public int getXAxisValueOrientation() {
        return mXAxis.getValueOrientation();
    }
    
    /**
     * The text goes to both mXAxis and lblXAxis. The getter reads mXAxis, so both must be set
     * through this method to stay equal.
     */
    public void setXAxisLabel(String text) {
        mXAxis.setLabelString(text);
        lblXAxis.setText(text);
    }
    
    public String getXAxisLabel() {
        return mXAxis.getLabelString();
    }
    
    public void setXAxisColor(Color color) {
        mXAxis.getLine().setLineColor(color);
        repaint();
    }
    
    public Color getXAxisColor() {
        return mXAxis.getLine().getLineColor();
    }
    
    /**
     * The color is applied both to mXAxis and to the lblXAxis foreground, keeping the visible
     * label in step.
     */
    public void setXAxisLabelColor(Color color) {
        mXAxis.setLabelColor(color);
        lblXAxis.setForeground(color);
        repaint();
    }
    
    public Color getXAxisLabelColor() {
        return mXAxis.getLabelColor();
    }
    
    public void setXAxisValueColor(Color color) {
        mXAxis.setValueColor(color);
        repaint();
    }
    
    public Color getXAxisValueColor() {
        return mXAxis.getValueColor();
    }
    
    /**
     * The stroke is written with setStroke and read back through getBrush on the same line object.
     */
    public void setXAxisStroke(Stroke stroke) {
        mXAxis.getLine().setStroke(stroke);
        repaint();
    }
    
    public Stroke getXAxisStroke() {
        return mXAxis.getLine().getBrush();
    }
    
    /**
     * No repaint is called here, so new label text shows at the next repaint.
     */
    public void setHorizontalLine1LabelText(String text) {
        mHorizontalLine1.setLabelString(text);
    }
    
    public String getHorizontalLine1LabelText() {
        return mHorizontalLine1.getLabelString();
    }
    
    public void setHorizontalLine1LabelColor(Color color) {
        mHorizontalLine1.setLabelColor(color);
        repaint();
    }
    
    public Color getHorizontalLine1LabelColor() {
        return mHorizontalLine1.getLabelColor();
    }
    
    public void setHorizontalLine1LabelAlignment(int alignment) {
        mHorizontalLine1.setLabelAlignment(alignment);
        repaint();
    }
    
    public int getHorizontalLine1LabelAlignment() {
        return mHorizontalLine1.getLabelAlignment();
    }
    
    public void setHorizontalLine1LabelFont(Font font) {
        mHorizontalLine1.setLabelFont(font);
        repaint();
    }
    
    public Font getHorizontalLine1LabelFont() {
        return mHorizontalLine1.getLabelFont();
    }
    
    public void setHorizontalLine1LabelOn(boolean on) {
        mHorizontalLine1.setLabelOn(on);
        repaint();
    }
    
    public boolean isHorizontalLine1LabelOn() {
        return mHorizontalLine1.isLabelOn();
    }
    
    public void setHorizontalLine1On(boolean on) {
        mHorizontalLine1.setOn(on);
        // Switching a constant line on or off copies the current chart type into prevChartType. So
        // right after any of these four toggles, prevChartType equals nChartType.
        prevChartType = nChartType;
        repaint();
    }
    
    public boolean isHorizontalLine1On() {
        return mHorizontalLine1.isOn();
    }
    
    public void setHorizontalLine1Color(Color color) {
        mHorizontalLine1.getLine().setLineColor(color);
        repaint();
    }
    
    public Color getHorizontalLine1Color() {
        return mHorizontalLine1.getLine().getLineColor();
    }
    
    public void setHorizontalLine1Thickness(int thickness) {
        // Thickness outside 0..9 is replaced by 0, not clamped to the nearest bound. For example,
        // 12 and -1 both become 0, never 9. The same rule is repeated for every constant line.
        if(thickness < 0 || thickness > 9)
            thickness = 0;
        mHorizontalLine1.getLine().setLineThickness(thickness);
        repaint();
    }
    
    /**
     * The setter takes an int from 0..9, but the value is returned as a float.
     */
    public float getHorizontalLine1Thickness() {
        return mHorizontalLine1.getLine().getLineThickness();
    }
    
    public void setHorizontalLine1Style(int style) {
        // Style uses the same 0..9 rule as thickness: 10 becomes 0, not 9.
        if(style < 0 || style > 9)
            style = 0;
        mHorizontalLine1.getLine().setLineStyle(style);
        repaint();
    }
    
    public int getHorizontalLine1Style() {
        return mHorizontalLine1.getLine().getLineStyle();
    }
    
    /**
     * The requested y is stored in nHorizontalLine1yPos, which starts at -1. The getter instead
     * reads rectHorizontalLine1.y, so the value read back can differ from the value passed here.
     */
    public void setHorizontalLine1Position(int nHorizontalLine1yPos) {
        this.nHorizontalLine1yPos = nHorizontalLine1yPos;
        repaint();
    }
    
    /**
     * This needs rectHorizontalLine1 to have been assigned; the field starts as null.
     */
    public int getHorizontalLine1Position() {
        return rectHorizontalLine1.y;
    }
    
    /**
     * No repaint is called here, so new label text shows at the next repaint.
     */
    public void setHorizontalLine2LabelText(String text) {
        mHorizontalLine2.setLabelString(text);
    }
    
    public String getHorizontalLine2LabelText() {
        return mHorizontalLine2.getLabelString();
    }
    
    public void setHorizontalLine2LabelColor(Color color) {
        mHorizontalLine2.setLabelColor(color);
        repaint();
    }
    
    public Color getHorizontalLine2LabelColor() {
        return mHorizontalLine2.getLabelColor();
    }
    
    public void setHorizontalLine2LabelAlignment(int alignment) {
        mHorizontalLine2.setLabelAlignment(alignment);
        repaint();
    }
    
    public int getHorizontalLine2LabelAlignment() {
        return mHorizontalLine2.getLabelAlignment();
    }
    
    public void setHorizontalLine2LabelFont(Font font) {
        mHorizontalLine2.setLabelFont(font);
        repaint();
    }
    
    public Font getHorizontalLine2LabelFont() {
        return mHorizontalLine2.getLabelFont();
    }
    
    public void setHorizontalLine2LabelOn(boolean on) {
        mHorizontalLine2.setLabelOn(on);
        repaint();
    }
    
    public boolean isHorizontalLine2LabelOn() {
        return mHorizontalLine2.isLabelOn();
    }
    
    /**
     * Like the other three line toggles, this also sets prevChartType to nChartType.
     */
    public void setHorizontalLine2On(boolean on) {
        mHorizontalLine2.setOn(on);
        prevChartType = nChartType;
        repaint();
    }
    
    public boolean isHorizontalLine2On() {
        return mHorizontalLine2.isOn();
    }
    
    public void setHorizontalLine2Color(Color color) {
        mHorizontalLine2.getLine().setLineColor(color);
        repaint();
    }
    
    public Color getHorizontalLine2Color() {
        return mHorizontalLine2.getLine().getLineColor();
    }
    
    public void setHorizontalLine2Thickness(int thickness) {
        // Values outside 0..9 become 0; for example, 10 gives 0.
        if(thickness < 0 || thickness > 9)
            thickness = 0;
        mHorizontalLine2.getLine().setLineThickness(thickness);
        repaint();
    }
    
    public float getHorizontalLine2Thickness() {
        return mHorizontalLine2.getLine().getLineThickness();
    }
    
    public void setHorizontalLine2Style(int style) {
        // Values outside 0..9 become 0; for example, -3 gives 0.
        if(style < 0 || style > 9)
            style = 0;
        mHorizontalLine2.getLine().setLineStyle(style);
        repaint();
    }
    
    public int getHorizontalLine2Style() {
        return mHorizontalLine2.getLine().getLineStyle();
    }
    
    /**
     * The requested y is stored in nHorizontalLine2yPos, which starts at -1, and then the chart is
     * redrawn.
     */
    public void setHorizontalLine2Position(int nHorizontalLine2yPos) {
        this.nHorizontalLine2yPos = nHorizontalLine2yPos;
        repaint();
    }
    
    /**
     * This needs rectHorizontalLine2 to have been assigned; the field starts as null.
     */
    public int getHorizontalLine2Position() {
        return rectHorizontalLine2.y;
    }
    
    /**
     * No repaint is called here, so new label text shows at the next repaint.
     */
    public void setVerticalLine1LabelText(String text) {
        mVerticalLine1.setLabelString(text);
    }
    
    public String getVerticalLine1LabelText() {
        return mVerticalLine1.getLabelString();
    }
    
    public void setVerticalLine1LabelColor(Color color) {
        mVerticalLine1.setLabelColor(color);
        repaint();
    }
    
    public Color getVerticalLine1LabelColor() {
        return mVerticalLine1.getLabelColor();
    }
    
    public void setVerticalLine1LabelAlignment(int alignment) {
        mVerticalLine1.setLabelAlignment(alignment);
        repaint();
    }
    
    public int getVerticalLine1LabelAlignment() {
        return mVerticalLine1.getLabelAlignment();
    }
    
    public void setVerticalLine1LabelFont(Font font) {
        mVerticalLine1.setLabelFont(font);
        repaint();
    }
    
    public Font getVerticalLine1LabelFont() {
        return mVerticalLine1.getLabelFont();
    }
    
    public void setVerticalLine1LabelOn(boolean on) {
        mVerticalLine1.setLabelOn(on);
        repaint();
    }
    
    public boolean isVerticalLine1LabelOn() {
        return mVerticalLine1.isLabelOn();
    }
    
    /**
     * Like the other three line toggles, this also sets prevChartType to nChartType.
     */
    public void setVerticalLine1On(boolean on) {
        mVerticalLine1.setOn(on);
        prevChartType = nChartType;
        repaint();
    }
    
    public boolean isVerticalLine1On() {
        return mVerticalLine1.isOn();
    }
    
    public void setVerticalLine1Color(Color color) {
        mVerticalLine1.getLine().setLineColor(color);
        repaint();
    }
    
    public Color getVerticalLine1Color() {
        return mVerticalLine1.getLine().getLineColor();
    }
    
    public void setVerticalLine1Thickness(int thickness) {
        // Values outside 0..9 become 0; for example, 15 gives 0.
        if(thickness < 0 || thickness > 9)
            thickness = 0;
        mVerticalLine1.getLine().setLineThickness(thickness);
        repaint();
    }
    
    public float getVerticalLine1Thickness() {
        return mVerticalLine1.getLine().getLineThickness();
    }
    
    /**
     * The requested x is stored in nVerticalLine1xPos, which starts at -1, and then the chart is
     * redrawn.
     */
    public void setVerticalLine1Position(int nVerticalLine1xPos) {
        this.nVerticalLine1xPos = nVerticalLine1xPos;
        repaint();
    }
    
    /**
     * This reads the x of rectVerticalLine1, not nVerticalLine1xPos, and the rectangle starts as
     * null.
     */
    public int getVerticalLine1Position() {
        return rectVerticalLine1.x;
    }
    
    public void setVerticalLine1Style(int style) {
        // Values outside 0..9 become 0, as for the horizontal lines.
        if(style < 0 || style > 9)
            style = 0;
        mVerticalLine1.getLine().setLineStyle(style);
        repaint();
    }
    
    public int getVerticalLine1Style() {
        return mVerticalLine1.getLine().getLineStyle();
    }
    
    /**
     * No repaint is called here, so new label text shows at the next repaint.
     */
    public void setVerticalLine2LabelText(String text) {
        mVerticalLine2.setLabelString(text);
    }
    
    public String getVerticalLine2LabelText() {
        return mVerticalLine2.getLabelString();
    }
    
    public void setVerticalLine2LabelColor(Color color) {
        mVerticalLine2.setLabelColor(color);
        repaint();
    }
    
    public Color getVerticalLine2LabelColor() {
        return mVerticalLine2.getLabelColor();
    }
    
    public void setVerticalLine2LabelAlignment(int alignment) {
        mVerticalLine2.setLabelAlignment(alignment);
        repaint();
    }
    
    public int getVerticalLine2LabelAlignment() {
        return mVerticalLine2.getLabelAlignment();
    }
    
    public void setVerticalLine2LabelFont(Font font) {
        mVerticalLine2.setLabelFont(font);
        repaint();
    }
    
    public Font getVerticalLine2LabelFont() {
        return mVerticalLine2.getLabelFont();
    }
    
    public void setVerticalLine2LabelOn(boolean on) {
        mVerticalLine2.setLabelOn(on);
        repaint();
    }
    
    public boolean isVerticalLine2LabelOn() {
        return mVerticalLine2.isLabelOn();
    }
    
    /**
     * Like the other three line toggles, this also sets prevChartType to nChartType.
     */
    public void setVerticalLine2On(boolean on) {
        mVerticalLine2.setOn(on);
        prevChartType = nChartType;
        repaint();
    }
    
    public boolean isVerticalLine2On() {
        return mVerticalLine2.isOn();
    }
    
    public void setVerticalLine2Color(Color color) {
        mVerticalLine2.getLine().setLineColor(color);
        repaint();
    }
    
    public Color getVerticalLine2Color() {
        return mVerticalLine2.getLine().getLineColor();
    }
    
    public void setVerticalLine2Thickness(int thickness) {
        // Values outside 0..9 become 0; for example, 9 is kept and 10 gives 0.
        if(thickness < 0 || thickness > 9)
            thickness = 0;
        mVerticalLine2.getLine().setLineThickness(thickness);
        repaint();
    }
    
    public float getVerticalLine2Thickness() {
        return mVerticalLine2.getLine().getLineThickness();
    }
    
}
