/*
 * Draws a table of numbers as one of many chart types inside a Swing panel, with the header,
 * title, footer and axis labels laid out around an inner ChartPanel that does the drawing. Each
 * constructor runs setupData, which derives scaled, stacked and percent tables from the source
 * table. It then runs initializeData, which builds ChartPanel (and through it every popup menu)
 * and calls setMinMax to fix the axis range in nXMin, nXMax, nYMin and nYMax. ChartPanel maps
 * chart units to pixels from that range, paints into an off-screen image, and keeps each drawn
 * shape in path so the mouse handlers can show tooltips, follow hyperLinkTable links and drag
 * overlays. Setters on the outer class change shared fields and repaint, and start launches an
 * optional worker that repaints continuously, which also moves the watermark.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;

/**
 * Chart panel that derives three tables from the source table: scaled values, per-column running
 * totals, and running percentages. Column 0 holds row labels, which are copied unchanged; every
 * other cell must be a Double.
 *
 * This is the chart panel; it also acts as a Printable, a Runnable and a TableModelListener. The
 * setm/ism pairs only show or hide menus. The other setters change chart state, and most of them
 * call repaint so the change is drawn at once.
 */
public class MistyChartDemo
	extends 	JPanel
	implements	Printable,
				Runnable,
				TableModelListener
{
	
	// Values to select one of the possible border styles
	public static final int BORDER_0	= 0;
	public static final int BORDER_1  	= 1;
	public static final int BORDER_2 	= 2;
	public static final int BORDER_3 	= 3;
	public static final int BORDER_4 	= 4;
	public static final int BORDER_5 	= 5;
	public static final int BORDER_6 	= 6;
	public static final int BORDER_7  	= 7;
	public static final int BORDER_8  	= 8;
	public static final int BORDER_9 	= 9;
	
	/**
	 * MyLabel and the axis value orientation test against the same numbers: 2 draws text turned a
	 * quarter turn counter-clockwise and 1 draws it level, so lblYAxis and the default
	 * yAxisValueOrientation both start rotated.
	 */
	public static final int HORIZONTAL			= 1;	// direction of chart
	public static final int VERTICAL			= 2;	// direction of chart
	/**
	 * Codes are grouped in families five apart, with base, base plus 1 and base plus 2 meaning
	 * standard, stacked and percent. tableForType, tableChanged, modifyValue, the tooltip dispatch
	 * and ChartPanel.paintComponent all rely on these exact numbers, and several of them compare
	 * against the literal values rather than the names. Renumbering a constant therefore means
	 * updating every literal list as well.
	 */
	public static final int LINE_CHART	 		= 1;
	public static final int LINE_CHART_STACKED	= 2;
	public static final int LINE_CHART_PERCENT	= 3;
	public static final int COLUMN_CHART 			= 6;
	public static final int COLUMN_CHART_STACKED 	= 7;
	public static final int COLUMN_CHART_PERCENT 	= 8;
	public static final int PIE_CHART	 			= 11;
	/**
	 * 12 and 13 are single types whose remainders by 5 (2 and 3) match the stacked and percent
	 * pattern, so tableForType excludes them by name and both draw from the unstacked table.
	 */
	public static final int SLICED_PIE_CHART 		= 12;
	/**
	 * High-low rows hold two values each, and setMinMax gives every row its own slot on the x axis
	 * instead of every column.
	 */
	public static final int HIGHLOW_CHART 			= 13;
	public static final int STOCK_CHART 			= 14;
	public static final int DONUT_CHART	 			= 15;
	public static final int CYLINDER_CHART 			= 16;
	public static final int CYLINDER_CHART_STACKED	= 17;
	public static final int CYLINDER_CHART_PERCENT	= 18;
	public static final int AREA_CHART	 		= 21;
	public static final int AREA_CHART_STACKED 		= 22;
	public static final int AREA_CHART_PERCENT		= 23;
	public static final int TRIANGLE_CHART	 		= 26;
	public static final int TRIANGLE_CHART_STACKED 	= 27;
	public static final int TRIANGLE_CHART_PERCENT	= 28;
	public static final int HORIZONTAL_COLUMN_CHART 			= 31;
	public static final int HORIZONTAL_COLUMN_CHART_STACKED		= 32;
	public static final int HORIZONTAL_COLUMN_CHART_PERCENT		= 33;
	public static final int HORIZONTAL_TRIANGLE_CHART 			= 36;
	public static final int HORIZONTAL_TRIANGLE_CHART_STACKED	= 37;
	public static final int HORIZONTAL_TRIANGLE_CHART_PERCENT	= 38;
	public static final int STEP_LINE_CHART 		= 41;
	public static final int STEP_LINE_CHART_STACKED	= 42;
	public static final int STEP_LINE_CHART_PERCENT	= 43;

	public static final int CURVE_LINE_CHART 		= 46;
	public static final int CURVE_LINE_CHART_STACKED= 47;
	public static final int CURVE_LINE_CHART_PERCENT= 48;
	public static final int CURVE_AREA_CHART 		= 51;
	public static final int CURVE_AREA_CHART_STACKED= 52;
	public static final int CURVE_AREA_CHART_PERCENT= 53;

	public static final int BUBBLE_CHART 			= 56;

	public static final int HORIZONTAL_CYLINDER_CHART 			= 61;
	public static final int HORIZONTAL_CYLINDER_CHART_STACKED	= 62;
	public static final int HORIZONTAL_CYLINDER_CHART_PERCENT	= 63;
	public static final int THREED_COLUMN_CHART 		= 66;
	public static final int THREED_COLUMN_CHART_STACKED = 67;
	public static final int THREED_COLUMN_CHART_PERCENT = 68;

	/**
	 * The XY type expects five columns per row, a label followed by x1, y1, x2 and y2; drawXYChart
	 * writes a message and returns for any other column count.
	 */
	public static final int XY_CHART 				= 71;
	/**
	 * 72 % 5 is 2, the stacked remainder, yet the pyramid draws from the percent table, which is
	 * why tableForType tests for this code before it tests any remainder.
	 */
	public static final int PYRAMID_CHART 			= 72;

	public static final int THREED_TRIANGLE_CHART 		= 76;
	public static final int THREED_TRIANGLE_CHART_STACKED = 77;
	public static final int THREED_TRIANGLE_CHART_PERCENT = 78;

//values for chart plot gradients
	public static final int GRADIENT_TD			= 0;
	/**
	 * paintComponent switches on 0 to 7 to place the start and end points of one GradientPaint
	 * over the plot size, and setPlotBackgroundGradient keeps the eight radio items in step with
	 * the value chosen.
	 */
	public static final int GRADIENT_BU			= 1;
	public static final int GRADIENT_LR			= 2;
	public static final int GRADIENT_RL			= 3;
	public static final int GRADIENT_LRTD		= 4;
	public static final int GRADIENT_LRBU		= 5;
	public static final int GRADIENT_RLTD		= 6;
	public static final int GRADIENT_RLBU		= 7;


	
	/**
	 * The tooltip methods take the same numbers as their nMode argument: 1 follows the cell's
	 * hyperlink on a double-click and 2 sets the tooltip text and hand cursor while the mouse
	 * moves.
	 */
	private static final int MOUSE_PRESSED		= 1;
	private static final int MOUSE_MOVED		= 2;
	
	/**
	 * The margins are static and not final, so a change here applies to every chart instance.
	 */
	// Defaults
	private static int	xMargin				= 30;
	/**
	 * ChartPanel copies both margins into nXMargin and nYMargin when it is built, so changing the
	 * statics afterwards does not reach a panel that already exists.
	 */
	private static int	yMargin 			= 30;
	private static final int VALUE_RADIUS	= 2;
	public static final int	PIEGAP		= 10;

	/**
	 * Sizes both series colour arrays and imgDataSeries. getDataSeriesImage checks its index
	 * against the literal 24, so the two have to change together; setSeriesColor1 or
	 * setDataSeriesImage with an index above 23 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int MAXDATASERIES	= 24;
	private static final String VERSION 	= "MistyChartDemo Version 1.0 - ";
	private String strChartType				= "LINE CHART";
	/**
	 * start and stop hand the worker over through this field, and run keeps looping only while the
	 * field still names its own thread; volatile makes stop's write of null visible to the worker
	 * without locking.
	 */
	private volatile Thread threadWorker	= null;
	/**
	 * Selects both the table ChartPanel draws from and the draw method; it is package-private
	 * because the inner panel and the menu actions read it directly.
	 */
	int        nChartType       			= LINE_CHART;
	private int nPrevChartType				= LINE_CHART;
	private ChartPanel mcChart;
	/**
	 * Axis range in chart units, written by setMinMax and read by xChartToScreen and
	 * yChartToScreen, which divide by nXMax minus nXMin and nYMax minus nYMin, so each pair must
	 * differ; valueRange guarantees that for value axes.
	 */
	double  nXMin, nXMax, nYMin, nYMax;
	/**
	 * Per-cell share of the column's absolute total, in percent and always positive, indexed
	 * [row][column]; the pie and donut tooltips and drawDonutChart read it, and setupData
	 * allocates it on its first call only.
	 */
	private double[][] nPieData;

	/**
	 * When set, fillByImage tiles this image over the plot background on every paint, after the
	 * gradient fill.
	 */
	private Image imgBackground;
	private Color clrColumnChart 			= Color.red;
	/**
	 * Pixel width of one bar or band, recomputed by each draw method from the plot size and axis
	 * range; drawDataPoint, the value labels and the next paint's axis labels all read whatever
	 * the last draw method left here.
	 */
	private int nColumnWidth				= 12;
	private boolean bColumnShadow 			= false;
	
	private JPanel pNorth 					= new JPanel();
	private JPanel pEast 					= new JPanel();
	private JPanel pSouth 					= new JPanel();
	private JPanel pWest 					= new JPanel();
	
	private JLabel lblHeader;
	private JLabel lblFooter;
	private JLabel lblTitle;
	private JLabel lblXAxis;	// data categories
	/**
	 * A MyLabel rather than a JLabel so the y-axis caption can be drawn rotated; initializeData
	 * sets it to VERTICAL.
	 */
	private MyLabel lblYAxis;	// data values

	private Color clrBackground;
	/**
	 * These field initialisers run after the JPanel constructor, so getForeground() returns the
	 * look-and-feel foreground. Colours not initialised here get their defaults in
	 * initializeData.
	 */
	private Color clrPlot 					= getForeground();
	private Color clrPlotBackgroundStart;
	private Color clrPlotBackgroundEnd;
	private Color clrLegend;
	private Color clrNote;
	private Color clrLegendBackground;
	private Color clrNoteBackground;
	private Color[] clrDataSeries1			= 
		new Color[MAXDATASERIES];
	private Color[] clrDataSeries2			= 
		new Color[MAXDATASERIES];
	private String strTitle					= "Title";
	private String strHeaderLabel			= " ";
	private String strFooterLabel			= " ";
	private Font    fontLabels 				= getFont();
	private Font    fontHeader 				= getFont();
	private Font    fontFooter 				= getFont();
	private Font    fontTitle 				= getFont();
	private Font    fontPlot  				= getFont();
	private Font    fontLegend 				= getFont();
	private Font    fontNote 				= getFont();
	private Font    fontYAxisValue 			= getFont();
	private Font    fontYAxisLabel 			= getFont();
	
	/**
	 * Hit areas from the last paint, indexed [row][column] like the table. Each draw method that
	 * records shapes allocates a fresh array, so entries from the previous chart type vanish, and
	 * cells that were not drawn stay null. The tooltip and hyperlink lookups test the mouse point
	 * against these shapes.
	 */
	private GeneralPath[][] path;
	private int printLastPage 				= 0;
	/**
	 * A percentage: print scales the chart by printPreviewScale / 100, so the default 100 prints
	 * at screen size and 50 at half size.
	 */
	protected double printPreviewScale 		= 100;
	/**
	 * The grid stroke setters store a stroke here and also hand it to the matching grid line menu;
	 * paintComponent draws the grid with the menu's brush, not with these fields. strokePlotBrush
	 * is refreshed from mPlotLine at the start of every paint.
	 */
	private Stroke strokeVerticalGridBrush 	= null;
	private Stroke strokeHorizontalGridBrush= null;
	private Stroke strokeXAxisBrush 		= null;
	private Stroke strokeYAxisBrush 		= null;
	private Stroke strokePlotBrush 			= null;
	
	Color clrHeader 						= getForeground();
	Color clrFooter 						= getForeground();
	Color clrTitle  						= getForeground();
	private String fileName;
	
	private JPopupMenu popupMenuPlot;
	private JPopupMenu popupMenuLegend;
	private JPopupMenu popupMenuLabels;
	private JMenu        	mChart;
	private JMenu        	mChartType;
	private JMenu        	mLineChart;
	private JMenuItem       miLineChart;
	private JMenuItem       miLineChartStacked;
	private JMenuItem       miLineChartPercent;
	
	private JMenu        	mColumnChart;
	private JMenuItem       miColumnChart;
	private JMenuItem       miColumnChartStacked;
	private JMenuItem       miColumnChartPercent;
	private JMenu        	m3DColumnChart;
	private JMenuItem       mi3DColumnChart;
	private JMenuItem       mi3DColumnChartStacked;
	private JMenuItem       mi3DColumnChartPercent;
	private JMenu        	m3DTriangleChart;
	private JMenuItem       mi3DTriangleChart;
	private JMenuItem       mi3DTriangleChartStacked;
	private JMenuItem       mi3DTriangleChartPercent;
	private JMenu        	mCylinderChart;
	private JMenuItem       miCylinderChart;
	private JMenuItem       miCylinderChartStacked;
	private JMenuItem       miCylinderChartPercent;
	
	private JMenu        	mAreaChart;
	private JMenuItem       miAreaChart;
	private JMenuItem       miAreaChartStacked;
	private JMenuItem       miAreaChartPercent;
	private JMenu        	mTriangleChart;
	private JMenuItem       miTriangleChart;
	private JMenuItem       miTriangleChartStacked;
	private JMenuItem       miTriangleChartPercent;
	
	private JMenu        	mHorizontalColumnChart;
	private JMenuItem       miHorizontalColumnChart;
	private JMenuItem       miHorizontalColumnChartStacked;
	private JMenuItem       miHorizontalColumnChartPercent;
	
	private JMenu        	mHorizontalTriangleChart;
	private JMenuItem       miHorizontalTriangleChart;
	private JMenuItem       miHorizontalTriangleChartStacked;
	private JMenuItem       miHorizontalTriangleChartPercent;
	private JMenu        	mPieChart;
	private JMenuItem       miPieChart;
	private JMenuItem       miSlicedPieChart;
	private JMenu        	mDonutChart;
	private JMenuItem       miDonutChart;
	private JMenu        	mHighLowChart;
	private JMenuItem       miHighLowChart;
	private JMenu        	mStockChart;
	private JMenuItem       miStockChart;

	private JMenu        	mStepLineChart;
	private JMenuItem       miStepLineChart;
	private JMenuItem       miStepLineChartStacked;
	private JMenuItem       miStepLineChartPercent;

	private JMenu        	mCurveLineChart;
	private JMenuItem       miCurveLineChart;
	private JMenuItem       miCurveLineChartStacked;
	private JMenuItem       miCurveLineChartPercent;

	private JMenu        	mCurveAreaChart;
	private JMenuItem       miCurveAreaChart;
	private JMenuItem       miCurveAreaChartStacked;
	private JMenuItem       miCurveAreaChartPercent;

	private JMenu        	mHorizontalCylinderChart;
	private JMenuItem       miHorizontalCylinderChart;
	private JMenuItem       miHorizontalCylinderChartStacked;
	private JMenuItem       miHorizontalCylinderChartPercent;

	private JMenu        	mBubbleChart;
	private JMenuItem       miBubbleChart;

	private JMenu        	mXYChart;
	private JMenuItem       miXYChart;
	
	private JMenu        	mPyramidChart;
	private JMenuItem       miPyramidChart;
	
	private JMenu 		 	mPrint;
	private JMenuItem       miPrintPreview;
	private JMenuItem       miPrint;
	private JMenuItem       miBackgroundColor;
	private JMenuItem       miFileSave;
	private JRadioButtonMenuItem miGradientOn;
	private JMenu			mHeader;
	private JMenuItem       miHeaderLabel;
	private JMenuItem       miHeaderFont;
	private JMenuItem       miHeaderColor;
	private JMenuItem       mHeaderAlign;
	private JRadioButtonMenuItem miHeaderLeft;
	private JRadioButtonMenuItem miHeaderCenter;
	private JRadioButtonMenuItem miHeaderRight;
	private JMenu        	mFooter;
	private JMenuItem       miFooterLabel;
	private JMenuItem       miFooterFont;
	private JMenuItem       miFooterColor;
	private JMenuItem       mFooterAlign;
	private JRadioButtonMenuItem miFooterLeft;
	private JRadioButtonMenuItem miFooterCenter;
	private JRadioButtonMenuItem miFooterRight;
	
	private JMenu        	mTitle;
	private JMenuItem       miTitleLabel;
	private JMenuItem       miTitleFont;
	private JMenuItem       miTitleColor;
	private JMenuItem       mTitleAlign;
	private JRadioButtonMenuItem miTitleLeft;
	private JRadioButtonMenuItem miTitleCenter;
	private JRadioButtonMenuItem miTitleRight;
	
	private JMenu 			mLegend;
	private JMenuItem       miLegendColor;
	private JMenuItem       miLegendBackgroundColor;
	private JMenuItem       miLegendFont;
	private JRadioButtonMenuItem miLegendOn;
	
	private JMenu  			mNote;
	private JMenuItem 		miNoteString;
	private JMenuItem 		miNoteColor;
	private JMenuItem 		miNoteBackgroundColor;
	private JMenuItem 		miNoteFont;
	private JRadioButtonMenuItem miNoteOn;
	
	private JMenu 			mConstantLine;
	private JMenu 			mHorizontalLine;
	private MistyChartMenu1 mHorizontalLine1;
	private MistyChartMenu1 mHorizontalLine2;
	private JMenu 			mVerticalLine;
	private MistyChartMenu1 mVerticalLine1;
	private MistyChartMenu1 mVerticalLine2;
	
	private JMenu  			mGridLines;
	private JMenu 			mGridHorizontal;
	private JMenu 			mGridVertical;
	private JMenuItem		miHorizontalGridColor;
	private JMenuItem 		miVerticalGridColor;
	private MistyChartMenu  mHorizontalGridLine;
	private MistyChartMenu  mVerticalGridLine;
	private JRadioButtonMenuItem miHorizontalGridLines;
	private JRadioButtonMenuItem miVerticalGridLines;
	
	private JMenu  			mPlot;
	private JMenuItem 		miPlotColor;
	private JMenu 			mPlotBackground;
	private JMenuItem 	    miPlotBackgroundColorStart;
	private JMenuItem 	    miPlotBackgroundColorEnd;
	private JMenuItem 		miPlotFont;
	private MistyChartMenu  mPlotLine;

	private JMenu 			mPlotGradientDirection;
	private JRadioButtonMenuItem miPlotGradientTD;
	private JRadioButtonMenuItem miPlotGradientBU;
	private JRadioButtonMenuItem miPlotGradientLR;
	private JRadioButtonMenuItem miPlotGradientRL;
	private JRadioButtonMenuItem miPlotGradientLRBU;
	private JRadioButtonMenuItem miPlotGradientLRTD;
	private JRadioButtonMenuItem miPlotGradientRLBU;
	private JRadioButtonMenuItem miPlotGradientRLTD;

	private JRadioButtonMenuItem miPlotValueOn;
	private JRadioButtonMenuItem miPlotMarkerOn;

	private MistyChartGradientColor[] mSeriesColor;
	private MistyChartMenu1	mXAxis;
	private MistyChartMenu1 mYAxis;
	JMenuItem miZoom;
	
	private MistyChartSeriesColor mPlotDataSeriesColors;
	/**
	 * Shared with ChartPanel.getColors, which seeds the chooser from it and writes the picked
	 * colour back, so a caller sets it, calls getColors and then reads it again.
	 */
	Color clrCurrent;
	private Font fontCurrent;
	
	/**
	 * Display switches read by ChartPanel.paintComponent on every paint; the matching setters also
	 * update the radio menu items so the menu check marks stay in step.
	 */
	boolean bLegendOn 						= true;
	boolean bNoteOn 						= false;
	boolean bPlotValueOn 					= true;
	boolean bPlotMarkerOn 					= true;
	boolean bHorizontalGridLines 			= true;
	boolean bVerticalGridLines 				= true;

	/**
	 * Screen coordinates of the last popup trigger, set in checkPopup by adding the panel's
	 * position on screen to the mouse position, so dialogs opened from a menu can be placed near
	 * the click.
	 */
	int locX 								= 0;
	int locY 								= 0;
	/**
	 * Position and size of the legend and the note. drawLegend and drawNote place them the first
	 * time they are drawn while x is still 0, mouseDragged moves them, and checkPopup tests the
	 * legend rectangle to choose its menu.
	 */
	private Rectangle rectLegend 			= new Rectangle();
	private Rectangle rectNote 				= new Rectangle();
	/**
	 * Each stays null until its line is first drawn; the matching position setter sets it back to
	 * null so the next paint rebuilds it from the stored position, and dragging moves only the
	 * rectangle.
	 */
	private Rectangle rectHorizontalLine1 	= null;
	private Rectangle rectHorizontalLine2 	= null;
	private Rectangle rectVerticalLine1 	= null;
	private Rectangle rectVerticalLine2 	= null;
	
	/**
	 * originalTable is the caller's data, or for the array and Vector constructors a JTable built
	 * from it. The other three are created by setupData on its first call, sized from that table,
	 * and refilled in place on later calls.
	 */
	private JTable originalTable;
	private JTable newValueTable;
	private JTable stackedTable;
	private JTable percentTable;
	
	/**
	 * Last mouse position. mousePressed records it and mouseDragged moves overlays by the
	 * difference from it, and drawNote places a note that has no position yet at this point.
	 */
	Point pointLast 						= new Point(0, 0);

	private Image imgMain 					= null;	// double buffered image for main gfx
	private Graphics gMain					= null;	// double buffered gfx for main gfx

	/**
	 * While true, ChartPanel.demoMessage draws the moving watermark on every paint.
	 */
	private boolean bDemo 					= true;

	/**
	 * 0 is SwingConstants.CENTER, so the header, footer and title start centred, matching the
	 * Center radio items that setPopupMenu checks.
	 */
	private int headerAlignment				= 0;
	private int footerAlignment				= 0;
	private int titleAlignment				= 0;
	private int yAxisLabelAlignment			= 0;
	private int yAxisValueAlignment			= 0;
	private int yAxisValueOrientation		= VERTICAL;

	/**
	 * setupData sets nYAxisScale to 10. valueRange divides the value span by it to aim for about
	 * ten grid steps, and paintComponent uses it in nY - 2 * nHeight / nYAxisScale for the top of
	 * the vertical grid lines.
	 */
	private double nXAxisScale				= 1.0;
	private double nYAxisScale				= 1.0;
	/**
	 * setupData stores every value multiplied by nYAxisMultiplier, and the y-axis labels divide by
	 * it again so they show unscaled numbers; at 1.0 the scaled and source values are equal.
	 */
	private double nXAxisMultiplier			= 1.0;
	private double nYAxisMultiplier			= 1.0;

// Plot Background Gradient presentation. Demostrates the various ways to do a gradient fill
// on the background.
// gradientDirection_TOP_TO_BOTTOM = 0, gradientDirection_BOTTOM_TO_TOP = 1, gradientDirection_LEFT_TO_RIGHT =2,gradientDirection_RIGHT_TO_LEFT=3;
// gradientDirection_LEFT_RIGHT_TOP_TO_BOTTOM=4,  gradientDirection_LEFT_RIGHT_BOTTOM_TO_TOP=5,
	private int nGradientDirection			= GRADIENT_TD;
	
	private Border borderOuter;
	private Border borderInner;

	/**
	 * When false, checkPopup returns at once and no context menu opens.
	 */
	private boolean bPopupActive			= true;
	/**
	 * Chart units between grid lines: setMinMax sets 1 for category axes and the valueRange step
	 * for value axes, and paintComponent steps its label and grid loops by these amounts.
	 */
	private double nXAxisDiv				= 1.0;
	private double nYAxisDiv				= 1.0;

	/**
	 * Optional marker images per series; when one is set, drawDataPoint, drawXYChart and the
	 * line-type legend draw it in place of the series shape.
	 */
	private Image[] imgDataSeries 			= new Image[MAXDATASERIES];
	/**
	 * Pixel offsets for the 3D look: draw3DEffect, the 3D triangle bars and the grid and constant
	 * lines of the 3D types shift right by nDepth and up by nElevation.
	 */
	private int nDepth 						= 20;
	private int nElevation 					= 10;
	/**
	 * While bZoom is set, setMinMax narrows the category axis to the single slot from nStartPos to
	 * nStartPos + 1.
	 */
	int nStartPos 							= 0;
	/**
	 * The Zoom menu item sets this before recomputing the range; the draw methods then widen bars
	 * to fill the one visible slot.
	 */
	boolean bZoom 							= false;

	/**
	 * Link strings per cell, same shape as the data table. Each cell starts null and stays without
	 * a link until loadHyperLink fills it; the XY, high-low and stock charts take their link from
	 * column 0.
	 */
	private JTable hyperLinkTable;
	private JApplet appletContext;
	private String noteString = "This is a note";
	private int prevChartType;

	/**
	 * A category label is drawn when (m - 1) % step is 0, where m is the slot number; with step 2
	 * and slots 1 to 5 labels appear at 1, 3 and 5.
	 */
	private int nXAxisValueStep 			= 1;
	private int nYAxisValueStep 			= 1;
	
	/**
	 * The panel has no size while its fields initialise, so both start at 0;
	 * ChartPanel.processComponentEvent recentres them whenever the panel is laid out.
	 */
	private int nDemoMessagePosX 			= getWidth() / 2;
	private int nDemoMessagePosY 			= getHeight() / 2;
	
	/**
	 * The first constructor replaces this with the caller's table and listens to its model;
	 * tableChanged reads the data back from it.
	 */
	private JTable parentTable				= new JTable();
	/**
	 * Copies of ChartPanel's plot width and height, written by calcDimensions on every layout and
	 * paint.
	 */
	private int nWidth						= 0;
	private int nHeight						= 0;
	/**
	 * Each position stays -1 until its setter stores a value.
	 * -1 means the constant line has no position yet.
	 */
	private int nHorizontalLine1yPos		= -1;
	private int nHorizontalLine2yPos		= -1;
	private int nVerticalLine1xPos			= -1;
	private int nVerticalLine2xPos			= -1;
	
	/**
	 * The order matters: setupData must fill originalTable and the derived tables before
	 * initializeData, because ChartPanel's menus read series labels from originalTable and
	 * setMinMax reads the table chosen for the type.
	 */
	public MistyChartDemo(int nType, JTable table, String strTitle) {
		parentTable = new JTable(table.getRowCount(), table.getColumnCount());
		// Only the caller's table is kept. Registering on its model makes every later edit of that
		// table run tableChanged, which rebuilds the derived tables and the axis range.
		parentTable = table;
		parentTable.getModel().addTableModelListener(this);

		setupData(nType, table, strTitle);
		initializeData();

		// Created empty, with every cell null, so no link is followed until loadHyperLink fills
		// it; it is sized from the table at construction and setupData does not resize it.
		hyperLinkTable = new JTable(table.getRowCount(), 
				table.getColumnCount());
		setVisible(true);
	}
	
	public MistyChartDemo(
			int nType, 
			Object[][] rowdata,
			String[] columnNames,
			String strTitle) {
		// This constructor builds its own JTable from the arrays and registers no model listener,
		// so parentTable stays the empty table from its initialiser and tableChanged is never
		// called for this chart.
		JTable table = new JTable(rowdata, columnNames);
		setupData(nType, table, strTitle);
		initializeData();

		hyperLinkTable = new JTable(
				table.getRowCount(), 
				table.getColumnCount());
	}

	public MistyChartDemo(
			int nType, 
			Vector rowData,
			Vector columnNames,
			String strTitle) {
		// Same as the array constructor, with the JTable built from the row and column Vectors; no
		// model listener is registered here either.
		JTable table = new JTable(rowData, columnNames);
		setupData(nType, table, strTitle);
		initializeData();

		hyperLinkTable = new JTable(
				table.getRowCount(), 
				table.getColumnCount());
	}
	
	
	/**
	 * Starts a worker that repaints every 40 ms, about 25 times a second; the null check keeps a
	 * second call from starting another thread while one is running.
	 */
	public void start() {
		  if (threadWorker == null) {
		    threadWorker = new Thread(this);
		    threadWorker.start();
		  }
	}

	/**
	 * Clearing the field is the stop signal: the worker sees it at its next loop test and returns,
	 * after at most one more repaint.
	 */
	public void stop() {
		  if (threadWorker != null) {
		    threadWorker = null;
		  }
	}

	/**
	 * Each pass only requests a repaint, and Swing does the painting on its own thread. Exceptions
	 * from sleeping, interruption included, are ignored, so the loop ends only when threadWorker
	 * no longer names this thread.
	 */
	public void run() {
		while (threadWorker == Thread.currentThread()) {
			repaint(); 
			try {
				// sleep is a static Thread method, so this pauses the current thread whichever
				// reference it is called through.
				threadWorker.sleep(40);
			}
			catch (Exception e) {
			}
		}
	}

	public void tableChanged(TableModelEvent event) {
		// setupData refills the stacked and percent JTables in place, so the ChartPanel that holds
		// them sees the new values without being told; only the axis range has to be recomputed
		// below.
		setupData(nChartType, parentTable, strTitle);
		// The three lists group standard, stacked and percent codes the same way tableForType
		// does, except that standard types take their range from newValueTable, the scaled copy,
		// rather than from originalTable.
		if (nChartType == LINE_CHART
				|| nChartType == COLUMN_CHART
				|| nChartType == THREED_COLUMN_CHART
				|| nChartType == THREED_TRIANGLE_CHART
				|| nChartType == CYLINDER_CHART
				|| nChartType == AREA_CHART
				|| nChartType == TRIANGLE_CHART
				|| nChartType == PIE_CHART
				|| nChartType == SLICED_PIE_CHART
				|| nChartType == DONUT_CHART
				|| nChartType == HIGHLOW_CHART
				|| nChartType == STOCK_CHART
				|| nChartType == HORIZONTAL_COLUMN_CHART
				|| nChartType == HORIZONTAL_TRIANGLE_CHART
				|| nChartType == HORIZONTAL_CYLINDER_CHART
				|| nChartType == STEP_LINE_CHART
				|| nChartType == BUBBLE_CHART
				|| nChartType == CURVE_LINE_CHART
				|| nChartType == CURVE_AREA_CHART
				|| nChartType == XY_CHART
			) {
			setMinMax(newValueTable);
		}

		else
		if (nChartType == LINE_CHART_STACKED
				|| nChartType == COLUMN_CHART_STACKED
				|| nChartType == THREED_COLUMN_CHART_STACKED
				|| nChartType == THREED_TRIANGLE_CHART_STACKED
				|| nChartType == CYLINDER_CHART_STACKED
				|| nChartType == AREA_CHART_STACKED
				|| nChartType == TRIANGLE_CHART_STACKED
				|| nChartType == HORIZONTAL_COLUMN_CHART_STACKED
				|| nChartType == HORIZONTAL_TRIANGLE_CHART_STACKED
				|| nChartType == HORIZONTAL_CYLINDER_CHART_STACKED
				|| nChartType == STEP_LINE_CHART_STACKED
				|| nChartType == CURVE_LINE_CHART_STACKED
				|| nChartType == CURVE_AREA_CHART_STACKED
			) {
			setMinMax(stackedTable);
		}

		else
		if (nChartType == LINE_CHART_PERCENT
				|| nChartType == COLUMN_CHART_PERCENT
				|| nChartType == THREED_COLUMN_CHART_PERCENT
				|| nChartType == THREED_TRIANGLE_CHART_PERCENT
				|| nChartType == CYLINDER_CHART_PERCENT
				|| nChartType == AREA_CHART_PERCENT
				|| nChartType == TRIANGLE_CHART_PERCENT
				|| nChartType == HORIZONTAL_COLUMN_CHART_PERCENT
				|| nChartType == HORIZONTAL_TRIANGLE_CHART_PERCENT
				|| nChartType == HORIZONTAL_CYLINDER_CHART_PERCENT
				|| nChartType == STEP_LINE_CHART_PERCENT
				|| nChartType == CURVE_LINE_CHART_PERCENT
				|| nChartType == CURVE_AREA_CHART_PERCENT
				|| nChartType == PYRAMID_CHART
			) {
			setMinMax(percentTable);
		}
		repaint();
	}

	/**
	 * Gives every data cell the same link; column 0 is skipped because it holds the row labels.
	 */
	public void loadHyperLink(String strValue) {
		int nRow, nCol;
		for (nRow = 0; 
				nRow < hyperLinkTable.getRowCount(); nRow++) {
			for (nCol = 1;
					nCol < hyperLinkTable.getColumnCount();
					nCol++) {
				hyperLinkTable.setValueAt(strValue, nRow, nCol);
			}
		}
	}

	/**
	 * Links every row of one data column; a request for column 0 is ignored.
	 */
	public void loadHyperLink(String strValue, int nCol) {
		int nRow;
		if (nCol == 0) {
			return;		// ignore the category column
		}
		for (nRow = 0; 
				nRow < hyperLinkTable.getRowCount(); nRow++) {
			hyperLinkTable.setValueAt(strValue, nRow, nCol);
		}
	}

	/**
	 * Links one cell; column 0 is ignored, and a row or column outside the table is not checked
	 * here, so the JTable reports the error.
	 */
	public void loadHyperLink(String strValue, int nRow, int nCol) {
		if (nCol == 0) {
			return;		// ignore the category column
		}
		hyperLinkTable.setValueAt(strValue, nRow, nCol);
	}

	
	/**
	 * processURL resolves links against this applet's document base and shows them through its
	 * context, so it must be set before a double-click can follow a link.
	 */
	public void setAppletContext(JApplet applet) {
		appletContext = applet;
	}

	/**
	 * Updates one cell and then rebuilds the derived data. With the first constructor
	 * originalTable is parentTable, whose model this chart listens to, so if that model fires
	 * change events, as DefaultTableModel does, the write on the next lines already runs
	 * tableChanged and a full setupData before the incremental steps below. Every data cell must
	 * be a Double.
	 */
	public void modifyValue(Object newValue, int row, int col) {
		double nStackedTotal = 0.0;
		double nNegTotal = 0.0;
		double nPosTotal = 0.0;
		double nTotal = 0.0;
		double[] nColumnTotal = new double[originalTable.getColumnCount()];
		Object oTemp = null;
		originalTable.setValueAt(newValue, row,col);
				
		double nSum = 0.0;
		double nNegSum = 0.0;
		double nPosSum = 0.0;
	
		this.nYMin = ((Double)originalTable.getValueAt(0,1)).doubleValue();
		this.nYMax =  ((Double)originalTable.getValueAt(0,1)).doubleValue();
		for (int j=1; j < originalTable.getColumnCount(); j++) {
			for (int i=0; i< originalTable.getRowCount(); i++) {
				nYMin = Math.min(nYMin,((Double)originalTable.getValueAt(i,j)).doubleValue());
				nYMax = Math.max(nYMax,((Double)originalTable.getValueAt(i,j)).doubleValue());
			}
		}
		double nSaveMultiplier = 1.0;
		if ( Math.abs(this.nYMin) > 0.0 && Math.abs(this.nYMin) < 1)
		{ nSaveMultiplier = Math.abs(1.0 / this.nYMin);
		}
		if ( Math.abs(this.nYMax) > 0.0 && Math.abs(this.nYMax) < 1) 
			{ this.nYAxisMultiplier = Math.abs(1.0 / this.nYMax);
			}
		if ( (Math.abs(this.nYMax) > 0.0 && Math.abs(this.nYMax) < 1) || ( Math.abs(this.nYMin) > 0.0 && Math.abs(this.nYMin) < 1)) {
			if(nSaveMultiplier > this.nYAxisMultiplier) {
				this.nYAxisMultiplier = nSaveMultiplier;
			}
		}
		if(this.nYAxisMultiplier > 100){this.nYAxisMultiplier = 100.0;}
			
		// the computed multiplier is overridden; values are used unscaled
		this.nYAxisMultiplier = 1.0;
		
		// Only the changed cell is copied into newValueTable; the stacked and percent passes below
		// then rebuild every column from that table.
		double nNewValue = this.nYAxisMultiplier * ((Double)originalTable.getValueAt(row, col)).doubleValue();
		
		
		Double DnewValue1 = new Double(nNewValue);
		newValueTable.setValueAt( DnewValue1,row,col );
		
		// Stacked pass: positive values build a positive running total and the other values a
		// negative one, and each cell takes the total of its own sign. A column holding 3, -2 and
		// 4 becomes 3, -2 and 7, and nColumnTotal receives the absolute sum 9.
		for (int j=0; j < newValueTable.getColumnCount(); j++) {
			nNegTotal = 0.0;
			nPosTotal = 0.0;
			nColumnTotal[j] = 0.0;
			stackedTable.getColumnModel().getColumn(j).setHeaderValue(newValueTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i < newValueTable.getRowCount(); i++) {
				if(j == 0) { stackedTable.setValueAt(newValueTable.getValueAt(i,j),i,j); }
				else {
					double nNegOrPosValue = ((Double)newValueTable.getValueAt(i,j)).doubleValue();
					if(nNegOrPosValue > 0) { nPosTotal += nNegOrPosValue;}
					else {  nNegTotal += nNegOrPosValue; }
					nColumnTotal[j] += Math.abs(((Double)newValueTable.getValueAt(i,j)).doubleValue());
					if ( nNegOrPosValue > 0 ) {  stackedTable.setValueAt(new Double(nPosTotal),i,j); }
					else { stackedTable.setValueAt(new Double(nNegTotal),i,j); }
				}
			}
		}
		
		// Percent pass, which needs nColumnTotal from the stacked pass, so the two must run in
		// this order. With the 3, -2, 4 column and total 9 the cells become 33.3, -22.2 and 77.8,
		// and nPieData gets 33.3, 22.2 and 44.4; a column of zeros divides 0 by 0 and gives NaN.
		for (int j=0; j < newValueTable.getColumnCount(); j++) {
			nSum = 0.0;
			nNegSum = 0.0;
			nPosSum = 0.0;
			percentTable.getColumnModel().getColumn(j).setHeaderValue(newValueTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i < newValueTable.getRowCount(); i++) {
				if(j == 0) { percentTable.setValueAt(newValueTable.getValueAt(i,j),i,j); }
				else {
					double nNegOrZero = ((Double)newValueTable.getValueAt(i,j)).doubleValue();
					 nPieData[i][j] = Math.abs(100.0 * nNegOrZero/ nColumnTotal[j]);
					if(nNegOrZero > 0) { nPosSum += nNegOrZero;}
					else { nNegSum += nNegOrZero;}
					nSum += Math.abs(nNegOrZero);
					if( nNegOrZero < 0) {
					percentTable.setValueAt( new Double(100* nNegSum / nColumnTotal[j]),i,j);	
					}
					else {
					percentTable.setValueAt( new Double(100* nPosSum / nColumnTotal[j]),i,j);
					}
				}
			}	
		}

		// The literal codes group standard, stacked and percent types exactly as the named lists
		// in tableChanged do, with the pyramid (72) ranged on the percent table.
		if((this.nChartType == 1 || this.nChartType == 6 || this.nChartType == 66 || this.nChartType == 76 || this.nChartType == 16 || this.nChartType == 21 || this.nChartType == 26 || this.nChartType == 11 ||this.nChartType == 12 || this.nChartType == 15 || this.nChartType == 13 || this.nChartType == 14 || this.nChartType == 31 || this.nChartType == 36 || this.nChartType == 61 || this.nChartType == 41 || this.nChartType == 56 || this.nChartType == 46 || this.nChartType == 51 || this.nChartType == 71))
			{ setMinMax(newValueTable); }
		else if((this.nChartType == 2 || this.nChartType == 7 || this.nChartType == 67 || this.nChartType == 77 || this.nChartType == 17 || this.nChartType == 22 || this.nChartType == 27 || this.nChartType == 32 || this.nChartType == 37 || this.nChartType == 62 || this.nChartType == 42 || this.nChartType == 47 || this.nChartType == 52))
			{ setMinMax(stackedTable); }
		else if((this.nChartType == 3 || this.nChartType == 8 || this.nChartType == 68 || this.nChartType == 78 || this.nChartType == 18 || this.nChartType == 23 || this.nChartType == 28 || this.nChartType == 33 || this.nChartType == 38 || this.nChartType == 63 || this.nChartType == 43 || this.nChartType == 48 || this.nChartType == 53 || this.nChartType == 72))
			{ setMinMax(percentTable); }
			repaint();
	}

	
	
	/**
	 * Recomputes all three derived tables from the given table and makes it originalTable; the
	 * type and title are stored first. The y-axis aim resets to ten divisions, and every cell
	 * outside column 0 must be a Double or the cast throws ClassCastException.
	 */
	public void setupData(int nChartType, JTable originalTable, String strTitle) {
		this.nChartType = nChartType;
		this.strTitle = strTitle;
		
		this.originalTable = originalTable;
		
		double nStackedTotal = 0.0;
		double nNegTotal = 0.0;
		double nPosTotal = 0.0;
		double nTotal = 0.0;
		double[] nColumnTotal = new double[this.originalTable.getColumnCount()];
		
		nYAxisScale = 10.0;
		
		nXAxisScale = 1.0;

		
		// Created on the first call only and sized from that table; later calls overwrite its
		// cells, so the JTable objects already handed to ChartPanel stay current.
		if (newValueTable == null) {
				newValueTable = new JTable(originalTable.getRowCount(),originalTable.getColumnCount());
		}
		for (int j=0; j < originalTable.getColumnCount(); j++) {
			newValueTable.getColumnModel().getColumn(j).setHeaderValue(originalTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i < originalTable.getRowCount(); i++) {
				if(j == 0) { newValueTable.setValueAt(originalTable.getValueAt(i,j),i,j); }
				else {
					// Each value is multiplied by nYAxisMultiplier; at the default 1.0
					// newValueTable holds the same numbers as the source.
					double nNewValue = this.nYAxisMultiplier * ((Double)originalTable.getValueAt(i,j)).doubleValue();
					newValueTable.setValueAt(new Double(nNewValue),i,j);
				}
			}
		}
		
		if (stackedTable == null) {
				stackedTable = new JTable(newValueTable.getRowCount(),newValueTable.getColumnCount());
		}
		// A zero counts as non-positive here, so in the stacked table it takes the negative
		// running total (after 3 and 0 the cell reads 0), while the percent pass below gives it
		// the positive running sum.
		for (int j=0; j < newValueTable.getColumnCount(); j++) {
			nNegTotal = 0.0;
			nPosTotal = 0.0;
			nColumnTotal[j] = 0.0;
			stackedTable.getColumnModel().getColumn(j).setHeaderValue(newValueTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i< newValueTable.getRowCount(); i++) {
				if(j == 0) { stackedTable.setValueAt(newValueTable.getValueAt(i,j),i,j); }
				else {
					double nNegOrPosValue = ((Double)newValueTable.getValueAt(i,j)).doubleValue();
					if(nNegOrPosValue > 0) { nPosTotal += nNegOrPosValue;}
					else {  nNegTotal += nNegOrPosValue; }
					// nColumnTotal is filled here and read by the percent pass, so this pass must
					// come first.
					nColumnTotal[j] += Math.abs(((Double)newValueTable.getValueAt(i,j)).doubleValue());
					if ( nNegOrPosValue > 0 ) {  stackedTable.setValueAt(new Double(nPosTotal),i,j); }
					else { stackedTable.setValueAt(new Double(nNegTotal),i,j);  }
				}
			}
		}

		if (percentTable == null) {
				percentTable = new JTable(newValueTable.getRowCount(),newValueTable.getColumnCount());
		}
		// Allocated once, sized from the first table, and overwritten cell by cell afterwards.
		if (nPieData == null) {
				nPieData = new double[newValueTable.getRowCount()][newValueTable.getColumnCount()];
		}
		double nSum = 0.0;
		double nNegSum = 0.0;
		double nPosSum = 0.0;
		for (int j=0; j < newValueTable.getColumnCount(); j++) {
			nSum = 0.0;
			nNegSum = 0.0;
			nPosSum = 0.0;
			percentTable.getColumnModel().getColumn(j).setHeaderValue(newValueTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i < newValueTable.getRowCount(); i++) {
				if(j == 0) { percentTable.setValueAt(newValueTable.getValueAt(i,j),i,j); }
				else {
					double nNegOrZero = ((Double)newValueTable.getValueAt(i,j)).doubleValue();
					 // The pie share uses the absolute value, so -2 in a column whose absolute
					 // total is 9 becomes 22.2 percent.
					 nPieData[i][j] = Math.abs(100.0 * nNegOrZero/ nColumnTotal[j]);
					if(nNegOrZero > 0) { nPosSum += nNegOrZero;}
					else { nNegSum += nNegOrZero;}
					nSum += Math.abs(nNegOrZero);
					if( nNegOrZero < 0) {
					percentTable.setValueAt( new Double(100* nNegSum / nColumnTotal[j]),i,j);	
					}
					else {
					percentTable.setValueAt( new Double(100* nPosSum / nColumnTotal[j]),i,j);
					}
				}
			}	
		}
	}

	/**
	 * Builds the labels and the plot panel around the data that setupData prepared, gives the
	 * colours that painting reads their defaults and takes the axis range from the table the
	 * chart type shows. Every constructor calls it once, after setupData.
	 */
	private void initializeData() {
		// BorderLayout places the header and title in the north, the x-axis label and footer in
		// the south, the rotated y label in the west and the plot in the centre.
		setLayout(new BorderLayout());

		lblHeader = new JLabel(strHeaderLabel, SwingConstants.CENTER);
		lblTitle = new JLabel(strTitle, SwingConstants.CENTER);
		lblFooter = new JLabel(strFooterLabel, SwingConstants.CENTER);
		lblXAxis = new JLabel(" ", SwingConstants.CENTER);
		// MyLabel draws nothing until an orientation is set, so the VERTICAL call on the next line
		// is what makes the y caption appear, turned upwards.
		lblYAxis = new MyLabel(this, " ", SwingConstants.CENTER);
		lblYAxis.setOrientation(VERTICAL);

		// Two rows each: the header sits above the title, and the x-axis caption sits above the
		// footer.
		pNorth.setLayout(new GridLayout(2, 1));
		pNorth.add(lblHeader);
		pNorth.add(lblTitle);
		pSouth.setLayout(new GridLayout(2, 1));
		pSouth.add(lblXAxis);
		pSouth.add(lblFooter);
		pWest.setLayout(new BorderLayout());
		pWest.add(lblYAxis);
		add(pNorth, BorderLayout.NORTH);
		add(pSouth, BorderLayout.SOUTH);
		add(pWest, BorderLayout.WEST);
		add(pEast, BorderLayout.EAST);

		// The background colour is read after the panel exists so it follows the look and feel;
		// setBackgroundColor later changes this field and the four side panels together.
		clrBackground = getBackground();
		clrPlotBackgroundStart = Color.white;
		clrPlotBackgroundEnd = Color.white;
		clrLegend = getForeground();
		clrLegendBackground = Color.white;
		clrNote = getForeground();
		clrNoteBackground = Color.white;
		for (int i = 0; i < MAXDATASERIES; i++) {
			// Steps of the golden ratio round the colour wheel keep neighbouring series apart.
			clrDataSeries1[i] = Color.getHSBColor(i * 0.618f, 0.8f, 0.9f);
			// Both colour arrays start with the same colour per series. Color.getHSBColor keeps
			// only the fraction of the hue, so series 2 at 1.236 uses hue 0.236.
			clrDataSeries2[i] = clrDataSeries1[i];
		}

		// This is passed both as outer chart and as mc. The ChartPanel constructor builds every
		// popup menu, so mXAxis, the grid line menus and mSeriesColor are null until this line has
		// run; tableForType picks the table the panel draws.
		mcChart = new ChartPanel(this, this, originalTable, stackedTable, percentTable, tableForType(nChartType));
		add(mcChart, BorderLayout.CENTER);
		// The line menus exist only once the plot panel has built its popup menus.
		mHorizontalGridLine.setLineColor(Color.lightGray);
		mVerticalGridLine.setLineColor(Color.lightGray);
		// The two axes and the four constant lines start in the foreground colour; the grid lines
		// above start light grey.
		MistyChartMenu1[] lines = {mXAxis, mYAxis, mHorizontalLine1, mHorizontalLine2, mVerticalLine1, mVerticalLine2};
		for (int i = 0; i < lines.length; i++) {
			lines[i].getLine().setLineColor(getForeground());
		}
		// The range is taken from the very table the panel draws, so axis and data agree on the
		// first paint.
		setMinMax(mcChart.table);
	}

	/**
	 * The table a chart type draws from. Families with variants use base plus 1 for stacked and
	 * base plus 2 for percent, so stacked codes end in 2 or 7 and percent codes in 3 or 8. The
	 * sliced pie (12) and high-low (13) are single types, and the pyramid (72) is scaled like a
	 * percent chart.
	 */
	private JTable tableForType(int nType) {
		// For 33 the remainder is 3, so it gets the percent table, while 13 has the same remainder
		// and is excluded. 72 is tested first because its remainder 2 would otherwise pick the
		// stacked table. Codes with other remainders, such as 11, 14, 15, 56 and 71, fall through
		// to the source table.
		if (nType == PYRAMID_CHART || (nType % 5 == 3 && nType != HIGHLOW_CHART)) {
			return percentTable;
		}
		if (nType % 5 == 2 && nType != SLICED_PIE_CHART) {
			return stackedTable;
		}
		return originalTable;
	}

	/**
	 * Sets nXMin, nXMax, nYMin, nYMax and the two axis steps from the table handed in, whose
	 * column 0 holds labels and whose other cells hold Doubles. Category types give each data
	 * column one slot on X and put all values and 0 on Y. Horizontal types swap the two axes,
	 * high-low and stock give each row a slot, and the XY chart takes X from columns 1 and 3 and
	 * Y from columns 2 and 4. While bZoom is set, the categories narrow to the slot at nStartPos.
	 */
	public void setMinMax(JTable table) {
		if (nChartType == XY_CHART) {
			// Columns 1 and 3 give the x range and columns 2 and 4 the y range, each rounded to
			// whole steps; zero is not forced in, so the axes can start away from zero.
			double[] x = valueRange(table, 1, 2, false);
			double[] y = valueRange(table, 2, 2, false);
			nXMin = x[0];
			nXMax = x[1];
			nXAxisDiv = x[2];
			nYMin = y[0];
			nYMax = y[1];
			nYAxisDiv = y[2];
			return;
		}
		// Zero is always inside the value range, so bars and areas start from the zero line; with
		// data from 40 to 90 the axis runs from 0 to 90 in steps of 10.
		double[] values = valueRange(table, 1, 1, true);
		double nFirstSlot = 0;
		// One slot per data column: a table with four data columns gives slots 0 to 4, and column
		// j is drawn in the slot from j - 1 to j.
		double nSlots = table.getColumnCount() - 1;
		// High-low and stock charts give each row a slot instead, so three rows give an axis from
		// 0 to 3.
		if (nChartType == HIGHLOW_CHART || nChartType == STOCK_CHART) {
			nSlots = table.getRowCount();
		} else if (bZoom) {
			// With nStartPos 2 the category axis runs from 2 to 3, showing only the third data
			// column.
			nFirstSlot = nStartPos;
			nSlots = nStartPos + 1;
		}
		// Horizontal types swap the axes: values run along x and the category slots run up the y
		// axis with one grid step per slot.
		if (nChartType == HORIZONTAL_COLUMN_CHART || nChartType == HORIZONTAL_COLUMN_CHART_STACKED
				|| nChartType == HORIZONTAL_COLUMN_CHART_PERCENT || nChartType == HORIZONTAL_TRIANGLE_CHART
				|| nChartType == HORIZONTAL_TRIANGLE_CHART_STACKED || nChartType == HORIZONTAL_TRIANGLE_CHART_PERCENT
				|| nChartType == HORIZONTAL_CYLINDER_CHART || nChartType == HORIZONTAL_CYLINDER_CHART_STACKED
				|| nChartType == HORIZONTAL_CYLINDER_CHART_PERCENT) {
			nXMin = values[0];
			nXMax = values[1];
			nXAxisDiv = values[2];
			nYMin = nFirstSlot;
			nYMax = nSlots;
			nYAxisDiv = 1;
		} else {
			nXMin = nFirstSlot;
			nXMax = nSlots;
			nXAxisDiv = 1;
			nYMin = values[0];
			nYMax = values[1];
			nYAxisDiv = values[2];
		}
	}

	/**
	 * Returns the lowest value, the highest value and the step for the cells of every
	 * nColumnStep-th column from nFirstColumn, with 0 among them when bWithZero is set. The step
	 * is 1, 2 or 5 times a power of ten and gives about nYAxisScale divisions; both ends are
	 * widened outwards to whole steps, so 75 to 420 gives 0 to 450 by 50, and all-equal values
	 * still span one step.
	 */
	private double[] valueRange(JTable table, int nFirstColumn, int nColumnStep, boolean bWithZero) {
		// Starting from zero keeps 0 inside the range. Otherwise the starting extremes are the
		// largest and smallest double, so the first cell replaces both; with no cells at all these
		// extremes come back unchanged.
		double nMin = bWithZero ? 0 : Double.MAX_VALUE;
		double nMax = bWithZero ? 0 : -Double.MAX_VALUE;
		for (int j = nFirstColumn; j < table.getColumnCount(); j += nColumnStep) {
			for (int i = 0; i < table.getRowCount(); i++) {
				double nValue = ((Double)table.getValueAt(i, j)).doubleValue();
				nMin = Math.min(nMin, nValue);
				nMax = Math.max(nMax, nValue);
			}
		}
		// The rough step aims for nYAxisScale divisions. For 0 to 0.37 it is 0.037, the power of
		// ten is 0.01, the step rounds up to 5 times that, 0.05, and the top rounds out to 0.4.
		double nRough = (nMax - nMin) / nYAxisScale;
		double nStep = 1;
		if (nRough > 0) {
			// log10 of the rough step rounded down gives the power of ten at or below it; 0.037
			// gives 0.01 and 42 gives 10.
			double nPower = Math.pow(10, Math.floor(Math.log10(nRough)));
			nStep = nRough <= nPower ? nPower : nRough <= 2 * nPower ? 2 * nPower : nRough <= 5 * nPower ? 5 * nPower : 10 * nPower;
		}
		// Both ends move outwards to whole steps: -13 with step 5 becomes -15 and 22 becomes 25.
		nMin = Math.floor(nMin / nStep) * nStep;
		nMax = Math.ceil(nMax / nStep) * nStep;
		// When every value is equal, zero included, the rough step is 0, the step stays 1 and the
		// span would be empty, so the top is raised by one step: all zeros give 0 to 1.
		if (nMax == nMin) {
			nMax = nMin + nStep;
		}
		return new double[] {nMin, nMax, nStep};
	}

	/**
	 * Index by table row; any index from 0 to 23 is valid even when the table has fewer rows.
	 */
	public Color getSeriesColor1(int index) {
		return clrDataSeries1[index];
	}

	public Color getSeriesColor2(int index) {
		return clrDataSeries2[index];
	}

	/**
	 * The new colour is used for markers, legend entries and XY lines on the next paint; the
	 * gradients in mSeriesColor were built from the colours at construction and are separate
	 * objects.
	 */
	public void setSeriesColor1(int index, Color color) {
		clrDataSeries1[index] = color;
		repaint();
	}

	public void setSeriesColor2(int index, Color color) {
		clrDataSeries2[index] = color;
		repaint();
	}

	/**
	 * Puts a MistyChartBorder of the given type round the plot panel.
	 */
	public void setInnerBorder(int type, Color color, int thickness) {
		borderInner = new MistyChartBorder(type, color, thickness).getBorder();
		mcChart.setBorder(borderInner);
	}

	/**
	 * Puts a MistyChartBorder of the given type round the whole chart.
	 */
	public void setOuterBorder(int type, Color color, int thickness) {
		borderOuter = new MistyChartBorder(type, color, thickness).getBorder();
		setBorder(borderOuter);
	}

    /**
     * These menu switches need the menus, which exist only after the constructor has built
     * ChartPanel; hiding a menu removes it from its popup without changing what the chart draws.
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
     * Keeps strTitle and the label in step; setupData writes only strTitle, so this setter is what
     * changes the visible title.
     */
    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
        lblTitle.setText(strTitle);
    }
    
    /**
     * Returns the label's text, which is what the user sees, rather than strTitle.
     */
    public String getTitle() {
        return lblTitle.getText();
    }

    /**
     * Updates the flag and the menu check mark together so the popup never shows the opposite of
     * what is drawn.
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
    
    public void setLegend(boolean bLegendOn) {
        this.bLegendOn = bLegendOn;
        miLegendOn.setSelected(bLegendOn);
        repaint();
    }
    
    public boolean isLegendOn() {
        return bLegendOn;
    }
    
    /**
     * drawNote treats an x of 0 as 'no position yet' and moves the note to the last mouse point,
     * so a note set to x 0 is placed there instead.
     */
    public void setNotePosition(int x,int y) {
        rectNote.x = x;
        rectNote.y = y;
    }
    
    /**
     * Returns a new Point, so changing it does not move the note.
     */
    public Point getNotePosition() {
        return new Point(rectNote.x,rectNote.y);
    }
    
    public void setNoteOn(boolean bNoteOn) {
        this.bNoteOn = bNoteOn;
        miNoteOn.setSelected(bNoteOn);
        repaint();
    }
    
    public boolean isNoteOn() {
        return bNoteOn;
    }
  
    /**
     * The image is used as soon as it is set; an index of 24 or more throws
     * ArrayIndexOutOfBoundsException here, while the getter below returns null for such indexes.
     */
    public void setDataSeriesImage(int index,ImageIcon icon) {
        imgDataSeries[index] = icon.getImage();
        repaint();
    }
    
    public Image getDataSeriesImage(int index) {
        // 24 is the same value as MAXDATASERIES, so series without an image and indexes outside
        // the array both read as null and fall back to the drawn shape.
        if(index < 0 || index >= 24)
            return null;
        return imgDataSeries[index];
    }
    
    /**
     * Used in (m - 1) % step; a step of 0 makes that test throw ArithmeticException while the axis
     * is painted, outside the try that guards the chart drawing.
     */
    public void setXAxisValueStep(int nXAxisValueStep) {
        this.nXAxisValueStep = nXAxisValueStep;
        repaint();
    }
    
    public int getXAxisValueStep() {
        return nXAxisValueStep;
    }
    
    public void setYAxisValueStep(int nYAxisValueStep) {
        this.nYAxisValueStep = nYAxisValueStep;
        repaint();
    }
    
    public int getYAxisValueStep() {
        return nYAxisValueStep;
    }
    
    /**
     * The axis line is drawn only while the menu's on state is true; paintComponent reads it for
     * every chart family.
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
     * No repaint is requested here, so the new alignment shows at the next paint.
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
     * paintComponent compares the orientation with 1 (level) and 2 (rotated); other values leave
     * the x values undrawn.
     */
    public void setXAxisValueOrientation(int orientation) {
        mXAxis.setValueOrientation(orientation);
    }
    
    public int getXAxisValueOrientation() {
        return mXAxis.getValueOrientation();
    }
    
    /**
     * paintComponent copies the menu's label string into lblXAxis on every paint, so the menu
     * string is what lasts; the direct setText shows the text before that paint.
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
     * paintComponent sets the captions' text but never their colour, so the colour is pushed
     * straight to lblXAxis here.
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
     * The stroke is stored on the axis line object; paintComponent reads it back through getBrush
     * each time it draws the axis.
     */
    public void setXAxisStroke(Stroke stroke) {
        mXAxis.getLine().setStroke(stroke);
        repaint();
    }
    
    public Stroke getXAxisStroke() {
        return mXAxis.getLine().getBrush();
    }
    
    /**
     * No repaint follows, so a changed label text appears at the next paint.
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
    
    /**
     * Switching the line on or off also records the current chart type in prevChartType, as every
     * paint does.
     */
    public void setHorizontalLine1On(boolean on) {
        mHorizontalLine1.setOn(on);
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
    
    /**
     * Thickness and style are limited to 0 to 9; anything outside, such as 12 or -1, becomes 0.
     */
    public void setHorizontalLine1Thickness(int thickness) {
        if(thickness < 0 || thickness > 9)
            thickness = 0;
        mHorizontalLine1.getLine().setLineThickness(thickness);
        repaint();
    }
    
    public float getHorizontalLine1Thickness() {
        return mHorizontalLine1.getLine().getLineThickness();
    }
    
    public void setHorizontalLine1Style(int style) {
        if(style < 0 || style > 9)
            style = 0;
        mHorizontalLine1.getLine().setLineStyle(style);
        repaint();
    }
    
    public int getHorizontalLine1Style() {
        return mHorizontalLine1.getLine().getLineStyle();
    }
    
    /**
     * The requested y, in chart units, is stored in nHorizontalLine1yPos, which starts at -1 for
     * midway. The drawn rectangle is dropped so that the next paint puts the line there.
     */
    public void setHorizontalLine1Position(int nHorizontalLine1yPos) {
        this.nHorizontalLine1yPos = nHorizontalLine1yPos;
        rectHorizontalLine1 = null;
        repaint();
    }
    
    /**
     * The position last set; dragging the line moves only the drawn rectangle.
     */
    public int getHorizontalLine1Position() {
        return nHorizontalLine1yPos;
    }
    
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
        if(thickness < 0 || thickness > 9)
            thickness = 0;
        mHorizontalLine2.getLine().setLineThickness(thickness);
        repaint();
    }
    
    public float getHorizontalLine2Thickness() {
        return mHorizontalLine2.getLine().getLineThickness();
    }
    
    public void setHorizontalLine2Style(int style) {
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
     * redrawn with the line there.
     */
    public void setHorizontalLine2Position(int nHorizontalLine2yPos) {
        this.nHorizontalLine2yPos = nHorizontalLine2yPos;
        rectHorizontalLine2 = null;
        repaint();
    }
    
    /**
     * The position last set; dragging the line moves only the drawn rectangle.
     */
    public int getHorizontalLine2Position() {
        return nHorizontalLine2yPos;
    }
    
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
     * The vertical lines follow the same pattern: the on state is read by paintComponent, which
     * draws the line with drawVerticalLine1.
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
    
    /**
     * Thickness outside 0 to 9 becomes 0, as for the horizontal lines.
     */
    public void setVerticalLine1Thickness(int thickness) {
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
     * redrawn with the line there.
     */
    public void setVerticalLine1Position(int nVerticalLine1xPos) {
        this.nVerticalLine1xPos = nVerticalLine1xPos;
        rectVerticalLine1 = null;
        repaint();
    }
    
    /**
     * The position last set; dragging the line moves only the drawn rectangle.
     */
    public int getVerticalLine1Position() {
        return nVerticalLine1xPos;
    }
    
    public void setVerticalLine1Style(int style) {
        if(style < 0 || style > 9)
            style = 0;
        mVerticalLine1.getLine().setLineStyle(style);
        repaint();
    }
    
    public int getVerticalLine1Style() {
        return mVerticalLine1.getLine().getLineStyle();
    }
    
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
        if(thickness < 0 || thickness > 9)
            thickness = 0;
        mVerticalLine2.getLine().setLineThickness(thickness);
        repaint();
    }
    
    public float getVerticalLine2Thickness() {
        return mVerticalLine2.getLine().getLineThickness();
    }
    
// Sample of GUI properties
public void setVerticalLine2Position(int nVerticalLine2xPos) { this.nVerticalLine2xPos=nVerticalLine2xPos; rectVerticalLine2 = null; repaint();}
/**
 * The position last set; dragging the line moves only the drawn rectangle.
 */
public int getVerticalLine2Position() { return nVerticalLine2xPos;}
/**
 * Styles outside 0 to 9 become 0, matching the other constant lines.
 */
public void setVerticalLine2Style(int style) { if(style < 0 || style >9) style = 0; mVerticalLine2.getLine().setLineStyle(style);repaint();}
public int getVerticalLine2Style() { return mVerticalLine2.getLine().getLineStyle();}
/**
 * The y-axis setters mirror the x-axis ones and store their state on mYAxis, which paintComponent
 * reads on every paint.
 */
public void setYAxisOn(boolean on) { mYAxis.setOn(on);repaint();}
public boolean isYAxisOn() { return mYAxis.isOn();}
public void setYAxisLabelOn(boolean on) { mYAxis.setLabelOn(on);repaint();}
public boolean isYAxisLabelOn() { return mYAxis.isLabelOn();}
public void setYAxisValueOn(boolean on) { mYAxis.setValueOn(on);repaint();}
public boolean isYAxisValueOn() { return mYAxis.isValueOn();}
public void setYAxisValueFont(Font font) { mYAxis.setValueFont(font); repaint();}
public Font getYAxisValueFont() { return mYAxis.getValueFont();}
public void setYAxisLabelFont(Font font) { mYAxis.setLabelFont(font); repaint();}
public Font getYAxisLabelFont() { return mYAxis.getLabelFont();}
/**
 * Neither alignment nor orientation requests a repaint, so these take effect at the next paint.
 */
public void setYAxisLabelAlignment(int alignment) { mYAxis.setLabelAlignment(alignment);}
public int getYAxisLabelAlignment() { return mYAxis.getLabelAlignment(); }
public void setYAxisValueAlignment(int alignment) { mYAxis.setValueAlignment(alignment); repaint();}
public int getYAxisValueAlignment() { return mYAxis.getValueAlignment(); }
public void setYAxisValueOrientation(int orientation) { mYAxis.setValueOrientation(orientation);}
public int getYAxisValueOrientation() { return mYAxis.getValueOrientation(); }
/**
 * paintComponent resets lblYAxis from the menu strings on every paint, so the string stored on
 * mYAxis is what lasts.
 */
public void setYAxisLabel(String label) { mYAxis.setLabelString(label); lblYAxis.setText(label);}
public String getYAxisLabel() { return mYAxis.getLabelString(); }
public void setYAxisColor(Color color) { mYAxis.getLine().setLineColor(color); repaint(); }
public Color getYAxisColor() { return mYAxis.getLine().getLineColor(); }
/**
 * The caption colour goes straight to the label, since painting sets only the caption's text.
 */
public void setYAxisLabelColor(Color color) { mYAxis.setLabelColor(color); lblYAxis.setForeground(color); repaint(); }
public Color getYAxisLabelColor() { return mYAxis.getLabelColor(); }
public void setYAxisValueColor(Color color) { mYAxis.setValueColor(color); repaint(); }
public Color getYAxisValueColor() { return mYAxis.getValueColor(); }
public void setYAxisStroke(Stroke stroke) { mYAxis.getLine().setStroke(stroke); repaint(); }
public Stroke getYAxisStroke() { return mYAxis.getLine().getBrush(); }
/**
 * Fonts go straight to the labels, which lay themselves out again; no chart repaint is needed.
 */
public void setHeaderFont(Font fontHeader) { this.fontHeader = fontHeader; lblHeader.setFont(fontHeader); }
public Font getHeaderFont() { return fontHeader; }
/**
 * The header, footer and title colours are stored and pushed to their labels at once.
 */
public void setHeaderColor(Color clr) { clrHeader = clr; lblHeader.setForeground(clr); repaint(); }
public Color getHeaderColor() { return clrHeader; }
public void setFooterColor(Color clr) { clrFooter = clr; lblFooter.setForeground(clr); repaint(); }
public Color getFooterColor() { return clrFooter; }
public void setTitleColor(Color clr) { clrTitle = clr; lblTitle.setForeground(clr); repaint(); }
public Color getTitleColor() { return clrTitle; }
public void setFooterFont(Font fontFooter) { this.fontFooter = fontFooter; lblFooter.setFont(fontFooter); }
public Font getFooterFont() { return fontFooter; }
public void setTitleFont(Font fontTitle) { this.fontTitle = fontTitle; lblTitle.setFont(fontTitle); }
public Font getTitleFont() { return fontTitle; }
/**
 * Clears all eight radio items first, then checks the one that matches, so exactly one is checked
 * for 0 to 7 and none for any other value.
 */
public void setPlotBackgroundGradient(int nGradientDirection) 
{ 
    this.nGradientDirection = nGradientDirection; 
    
    miPlotGradientTD.setSelected(false);
    miPlotGradientBU.setSelected(false);
    miPlotGradientLR.setSelected(false);
    miPlotGradientRL.setSelected(false);
    miPlotGradientLRTD.setSelected(false);
    miPlotGradientLRBU.setSelected(false);
    miPlotGradientRLTD.setSelected(false);
    miPlotGradientRLBU.setSelected(false);
    
        // The cases follow the GRADIENT_ constants from 0 to 7; paintComponent uses the same
        // numbers to place the gradient.
        switch(nGradientDirection) 
        {
            case 0: miPlotGradientTD.setSelected(true); break;
            case 1: miPlotGradientBU.setSelected(true); break; 
            case 2: miPlotGradientLR.setSelected(true); break;
            case 3: miPlotGradientRL.setSelected(true); break; 
            case 4: miPlotGradientLRTD.setSelected(true); break;
            case 5: miPlotGradientLRBU.setSelected(true); break;
            case 6: miPlotGradientRLTD.setSelected(true); break;
            case 7: miPlotGradientRLBU.setSelected(true); break;
        }
    repaint();
}
/**
 * Returns the stored direction even when it is outside 0 to 7.
 */
public int getPlotBackgroundGradient() { return nGradientDirection; }
public void setPlotFont(Font fontPlot) { this.fontPlot = fontPlot; repaint(); }
public Font getPlotFont() { return fontPlot;}
/**
 * The radio item is updated too, so the menu matches a change made in code.
 */
public void setPlotValueOn(boolean bValueOn) { this.bPlotValueOn = bValueOn; miPlotValueOn.setSelected(bValueOn); repaint(); }
public boolean isPlotValueOn() { return bPlotValueOn; }
public void setPlotMarkerOn(boolean bMarkerOn) { this.bPlotMarkerOn = bMarkerOn; miPlotMarkerOn.setSelected(bMarkerOn); repaint();}
public boolean isPlotMarkerOn() { return bPlotMarkerOn; }
public void setLegendFont(Font fontLegend) { this.fontLegend = fontLegend; repaint(); }
public Font getLegendFont() { return fontLegend; }
/**
 * drawNote splits the string at whitespace and wraps after five words.
 */
public void setNoteString(String noteString) { this.noteString = noteString; repaint();}
public String getNoteString() { return noteString; }
public void setNoteFont(Font fontNote) { this.fontNote = fontNote; repaint(); }
public Font getNoteFont() { return fontNote;}
/**
 * 2, 0 and 4 are SwingConstants LEFT, CENTER and RIGHT; any other value, such as LEADING, still
 * reaches the label but leaves all three menu items unchecked.
 */
public void setHeaderAlignment(int headerAlignment) { this.headerAlignment = headerAlignment; lblHeader.setHorizontalAlignment(headerAlignment);
                                                            miHeaderLeft.setSelected(false);
                                                            miHeaderCenter.setSelected(false);
                                                            miHeaderRight.setSelected(false);
                                                            switch(headerAlignment)
                                                            {
                                                                case 2:  miHeaderLeft.setSelected(true); break;
                                                                case 0:  miHeaderCenter.setSelected(true); break;
                                                                case 4:  miHeaderRight.setSelected(true); break;
                                                            }
                                                            
                                                        }
public int getHeaderAlignment() { return headerAlignment; }
/**
 * Same mapping as the header: 2 left, 0 centre, 4 right.
 */
public void setFooterAlignment(int footerAlignment) { this.footerAlignment = footerAlignment; lblFooter.setHorizontalAlignment(footerAlignment);    
                                                            miFooterLeft.setSelected(false);
                                                            miFooterCenter.setSelected(false);
                                                            miFooterRight.setSelected(false);
                                                            switch(footerAlignment)
                                                            {
                                                                case 2:  miFooterLeft.setSelected(true); break;
                                                                case 0:  miFooterCenter.setSelected(true); break;
                                                                case 4:  miFooterRight.setSelected(true); break;
                                                            }
                                                        
                                                        }
public int getFooterAlignment() { return footerAlignment; }
/**
 * Same mapping as the header and footer; no repaint is needed because the label redraws itself.
 */
public void setTitleAlignment(int titleAlignment) { this.titleAlignment = titleAlignment; lblTitle.setHorizontalAlignment(titleAlignment);    
                                                            miTitleLeft.setSelected(false);
                                                            miTitleCenter.setSelected(false);
                                                            miTitleRight.setSelected(false);
                                                            switch(titleAlignment)
                                                            {
                                                            case 2:  miTitleLeft.setSelected(true); break;
                                                            case 0:  miTitleCenter.setSelected(true); break;
                                                            case 4:  miTitleRight.setSelected(true); break;
                                                            }
                                                        
}
public int getTitleAlignment() { return titleAlignment; }
/**
 * Each table row is one data series; MistyChartSeriesColor builds one colour menu per row from
 * this count.
 */
public int getDataSeriesCount() { return originalTable.getRowCount(); }
/**
 * Plot colour is used for value labels, messages, donut outlines and the watermark.
 */
public void setPlotColor(Color clr) { clrPlot = clr; repaint(); }
public Color getPlotColor() { return clrPlot; }
/**
 * Screen coordinates recorded by checkPopup when the last context menu opened.
 */
public int getLocX() { return locX;}
public int getLocY() { return locY;}
public void setLegendColor(Color clr) { clrLegend = clr; repaint(); }
public Color getLegendColor() { return clrLegend; }
public void setLegendBackgroundColor(Color clr) { clrLegendBackground = clr; repaint(); }
public Color getLegendBackgroundColor() { return clrLegendBackground; }
public void setNoteColor(Color clr) { clrNote = clr; repaint(); }
public Color getNoteColor() { return clrNote; }
public void setNoteBackgroundColor(Color clr) { clrNoteBackground = clr; repaint(); }
public Color getNoteBackgroundColor() { return clrNoteBackground; }
/**
 * The grid colours live on the grid line menus, which paintComponent reads for every grid line.
 */
public void setHorizontalGridColor(Color color) { mHorizontalGridLine.setLineColor(color); repaint(); }    
public Color getHorizontalGridColor() { return mHorizontalGridLine.getLineColor(); }
public void setVerticalGridColor(Color color) { mVerticalGridLine.setLineColor(color); repaint(); }    
public Color getVerticalGridColor() { return mVerticalGridLine.getLineColor(); }
public void setPlotBackgroundStartColor(Color clr) { clrPlotBackgroundStart = clr; repaint(); }    
public Color getPlotBackgroundStartColor() { return clrPlotBackgroundStart; }
public void setPlotBackgroundEndColor(Color clr) { clrPlotBackgroundEnd = clr; repaint(); }    
public Color getPlotBackgroundEndColor() { return clrPlotBackgroundEnd; }
/**
 * Colours the four side panels here, while the chart's own paintComponent fills the rest with
 * clrBackground.
 */
public void setBackgroundColor(Color clr) { clrBackground = clr; pSouth.setBackground(clr); pEast.setBackground(clr); pNorth.setBackground(clr); pWest.setBackground(clr); repaint();}
public Color getBackgroundColor() { return clrBackground; }
/**
 * Sets a thickness on mPlotLine and takes its brush as the plot stroke.
 */
public void setPlotStroke(int thickness) { mPlotLine.setLineThickness(thickness); strokePlotBrush = mPlotLine.getBrush(); repaint(); }    
public Stroke getPlotStroke() { return strokePlotBrush; }
/**
 * The stroke is kept in the field for the getter and also set on the menu, whose brush is what
 * paintComponent draws with.
 */
public void setHorizontalGridStroke(Stroke stroke) { strokeHorizontalGridBrush=stroke; mHorizontalGridLine.setStroke(strokeHorizontalGridBrush); repaint(); }    
public Stroke getHorizontalGridStroke() { return strokeHorizontalGridBrush; }
public void setVerticalGridStroke(Stroke stroke) { strokeVerticalGridBrush=stroke; mVerticalGridLine.setStroke(strokeVerticalGridBrush); repaint(); }    
public Stroke getVerticalGridStroke() { return strokeVerticalGridBrush; }
/**
 * fillByImage tiles the image on the next paint; null turns tiling off.
 */
public void setBackgroundImage(Image imgBackground) { this.imgBackground = imgBackground; repaint();}
public Image getBackgroundImage() { return imgBackground; }
/**
 * paintComponent writes strHeaderLabel into the label on every paint, so the field is what lasts.
 */
public void setHeaderLabel(String strHeaderLabel) { this.strHeaderLabel = strHeaderLabel; lblHeader.setText(strHeaderLabel); }
public String getHeaderLabel() { return strHeaderLabel; }
public void setFooterLabel(String strFooterLabel) { this.strFooterLabel = strFooterLabel; lblFooter.setText(strFooterLabel); }
public String getFooterLabel() { return strFooterLabel; }
/**
 * Unlike setVerticalGridLines this neither updates the menu check mark nor repaints.
 */
public void setVerticalGrid(boolean bGridLines)     { bVerticalGridLines = bGridLines; }    
public boolean isVerticalGridOn() { return bVerticalGridLines;}

    public void printPreview()
    {
        // Any error opening the preview is printed and dropped, and the chart is repainted either
        // way.
        try  { new MistyChartPrintPreview(this, this, "Print Preview").setVisible(true); }
        catch (Exception e)  { System.out.println("Print Preview Error"); }    
        this.repaint();
    }    

    /**
     * Fills the whole outer panel with clrBackground; the child panels, the plot included, paint
     * over it afterwards.
     */
    public void paintComponent(Graphics g)
    {
        Graphics2D g1 = (Graphics2D)g;
        g1.setColor(clrBackground);
        g1.fillRect(0, 0, getWidth(), getHeight());
    }        

    public void printPage()
    {
        // Shows the page setup dialog and then the print dialog; cancelling the print dialog skips
        // printing, and print errors are printed to standard output and dropped.
        PrinterJob pj = PrinterJob.getPrinterJob();
        PageFormat pf = pj.defaultPage();
        pf = pj.pageDialog(pf);
        pj.setPrintable(this);
        if (pj.printDialog())
        {
            try  { pj.print(); }
            catch (Exception e)  { System.out.println("Print Error"); }    
        }
        this.repaint();
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
    {
        Graphics2D g2D = (Graphics2D)g;
        int fontHeight=g2D.getFontMetrics().getHeight();
        int fontDesent=g2D.getFontMetrics().getDescent();
        // One line of the current font is kept free at the bottom of the imageable area for the
        // page number.
        double pageHeight = pf.getImageableHeight()-fontHeight;
        double pageWidth = pf.getImageableWidth();
        printLastPage=(1-1);
        // Only page index 0 exists, so the chart always prints on one page and the print system
        // stops when it asks for index 1.
        if(pageIndex>=(1))
            return(Printable.NO_SUCH_PAGE);

        g2D.setFont(this.getFont());
        // This label is drawn before the translation, so it sits 35 units from the physical top of
        // the page and roughly centred on the imageable width.
        g2D.drawString("Page: "+(pageIndex+1), (int)pf.getImageableX()+(int)pageWidth/2-35, 35);
        g2D.translate(pf.getImageableX(),pf.getImageableY());
        //now we perform our rendering
        g2D.drawString("Page: "+(pageIndex+1), (int)pageWidth/2-35, (int)(pageHeight+fontHeight-fontDesent));//bottom center
        // Scaling comes after both page numbers, so they stay full size while the chart shrinks or
        // grows.
        g2D.scale(printPreviewScale/100,printPreviewScale/100);
        
            g2D.setFont(fontLabels);

            //Draw Antialiased Text
            g2D.setRenderingHint(
            RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        // Render the chart.
        this.paint(g2D);
            //tell the caller that this page is part of the printed document
        return Printable.PAGE_EXISTS;
    }        
    
    private static class MyLabel extends JLabel
    {
        /**
         * The same values as the outer HORIZONTAL and VERTICAL, so setOrientation can take the
         * outer constants.
         */
        private final int HORIZONTAL=1; private final int VERTICAL=2;
        String strLabel=null;
        // 0 until an orientation is set; paint draws nothing then
        int orientation=0;
        private final MistyChartDemo owner;

        MyLabel(final MistyChartDemo mc, String label, int alignment) 
        { 
            super(label, alignment); 
            owner = mc;
            // The JLabel constructor calls the overridden setText before this class's field
            // initialisers run, and the initialiser then resets strLabel to null, so the text must
            // be stored again here.
            strLabel = label;
        }

        /**
         * Keeps strLabel in step with the JLabel text, since paint draws strLabel and not the
         * inherited text.
         */
        public void setText(String label) { super.setText(label); strLabel = label; repaint();}
        public void setOrientation(int orientation) { this.orientation = orientation; repaint();};

        /**
         * Overriding paint replaces all of JLabel's painting, so no border, background or
         * inherited text is drawn, only strLabel at the positions below.
         */
        public void paint(Graphics g)
        {
            if(strLabel == null) return;

            Graphics2D g1 =(Graphics2D)g;
            
            {
                if(orientation == VERTICAL)
                {
                    if(getHorizontalAlignment() == LEFT) {
                    // Left: the origin moves to the bottom centre and the quarter turn makes the
                    // text run upwards from the bottom edge.
                    g1.translate(getWidth()/2, getHeight()+0);
                    g1.rotate(-Math.PI/2);
                    g1.drawString(strLabel, 0,0);
                    }
                    
                    else if(getHorizontalAlignment() == CENTER) {
                    // Centre: the baseline starts half the text width below the middle, so text 60
                    // pixels wide in a 200-pixel label runs from y 130 up to y 70.
                    g1.translate(getWidth()/2, getHeight()/2+g1.getFontMetrics().stringWidth(strLabel)/2);
                    g1.rotate(-Math.PI/2);
                    g1.drawString(strLabel, 0, 0);
                    }
                    else if(getHorizontalAlignment() == RIGHT) {
                    // Right: the text starts its own width below the top, so it ends at the top
                    // edge.
                    g1.translate(getWidth()/2, 0+g1.getFontMetrics().stringWidth(strLabel)/1);
                    g1.rotate(-Math.PI/2);
                    g1.drawString(strLabel, 0, 0);
                    }
                    
                } else if(orientation == HORIZONTAL) 
                {
                       if(getHorizontalAlignment() == LEFT) {
                        // Level text is drawn with its baseline at half height; centre and right
                        // alignment subtract the measured text width.
                        g1.drawString(strLabel, 0, getHeight()/2);
                       }
                       else if(getHorizontalAlignment() == CENTER) {
                        g1.drawString(strLabel, getWidth()/2-g1.getFontMetrics().stringWidth(strLabel)/2, getHeight()/2);
                       }
                       else if(getHorizontalAlignment() == RIGHT) {
                        g1.drawString(strLabel, getWidth()-g1.getFontMetrics().stringWidth(strLabel), getHeight()/2);
                       }
                      
                }
            }
        }
        
    }
	/**
	 * Handles mouse input on the chart: hovering shows tooltips, a left double-click follows
	 * links, dragging moves the legend, the note and the marker lines, and the right button opens
	 * context menus.
	 *
	 * This inner panel's listeners read and write the enclosing MistyChartDemo's colors, fonts,
	 * texts and flags, through the chart's setters or directly, and repaint the chart after a
	 * change.
	 *
	 * Draws the charts into the plot area worked out by calcDimensions, with column 0 of the table
	 * skipped and column j plotted at x=j-1.
	 *
	 * Draws each chart type from the enclosing chart's settings; methods that allocate a new path
	 * array discard the hit areas of the previous drawing.
	 *
	 * Paints the marker lines by reading and writing the enclosing MistyChartDemo fields directly.
	 *
	 * Draws the chart for the outer MistyChartDemo. It reads sizes, the gradient and value steps
	 * through mc and most other state through chart, and writes the image, label texts and
	 * prevChartType back into chart.
	 */
	class ChartPanel extends JPanel implements MouseMotionListener, MouseListener, PopupMenuListener, ActionListener
	{
		/**
		 * Copied from the static margins at construction; nPieGap is set to 10, the same value as
		 * PIEGAP, and drawDonutChart reads it.
		 */
		int nXMargin, nYMargin, nPieGap;
		/**
		 * Plot origin and size in pixels; calcDimensions sets them.
		 * These shadow the outer nWidth and nHeight; the draw methods here read the panel's own
		 * values.
		 */
		int nX,nY, nWidth,nHeight;
		/**
		 * The chart passed as the constructor's second argument; draw methods read colours, fonts
		 * and images through it and set its strChartType.
		 */
		MistyChartDemo mc;
		/**
		 * The table being drawn, picked by tableForType and swapped by showChartType; the tooltip
		 * code reads labels and values from it.
		 */
		JTable table;
		JTable originalTable;//Table with original values
		JTable stackedTable, percentTable;
		int nPos;
		/**
		 * Panel size at the last calcDimensions; at construction the panel is not laid out, so it
		 * starts as 0 by 0.
		 */
		Dimension d;
		// the chart this panel draws for
		final MistyChartDemo owner;
		final MistyChartDemo chart;
		final MistyChartDemo chartDemo;

      /**
       * outer and mc are both charts; owner, chart and chartDemo keep the first and mc the second,
       * and mc is the one repainted on component events.
       */
      ChartPanel(final MistyChartDemo outer, MistyChartDemo mc, JTable originalTable, JTable stackedTable, JTable percentTable, JTable dispTable) 
      { 
        owner = outer;
        chart = outer;
        chartDemo = outer;
        this.nXMargin=xMargin;
        this.nYMargin=yMargin;
        this.nPieGap=10;
        this.nPos=0;
        this.d = getSize();
        // Enabling component events makes Swing deliver resizes to processComponentEvent even
        // though no ComponentListener is added.
        this.enableEvents(AWTEvent.COMPONENT_EVENT_MASK|AWTEvent.FOCUS_EVENT_MASK|AWTEvent.MOUSE_MOTION_EVENT_MASK|AWTEvent.WINDOW_EVENT_MASK);
        table=dispTable;
        this.mc = mc;
        this.originalTable = originalTable;
        this.stackedTable = stackedTable;
        this.percentTable = percentTable;
        this.addMouseMotionListener(this);
        this.addMouseListener(this);
        // setPopupMenu creates the menus that initializeData and the outer setters use, so it runs
        // last, after the tables are stored.
        setPopupMenu();
      } // constructor
    

    // Process component events: recompute the layout and redraw.
    protected void processComponentEvent(ComponentEvent c)
    {
        // Because super.processComponentEvent is not called, any ComponentListener added to this
        // panel receives no events.
        calcDimensions();
        // getGraphics returns null while the panel is not displayable, so this must run after
        // it is shown. The message is centred in the plot width, not offset by nX. Only a new
        // layout recentres it; paintComponent moves it on from there.
        owner.nDemoMessagePosX = nWidth/2-this.getGraphics().getFontMetrics().stringWidth("MistyChartDemo 1.0 Demo")/2;
        owner.nDemoMessagePosY = this.getSize().height/2;
        repaint();
        mc.repaint();
    } // processComponentEvent


		private void processURL(int row, int col)
		{
			// An unlinked cell holds null and is skipped; a relative link is resolved against the
			// applet's document base and shown in the same frame with the target _self.
			if((String)hyperLinkTable.getValueAt(row, col) != null)
			{
				try
				{
					URL url = new URL(appletContext.getDocumentBase(), (String)hyperLinkTable.getValueAt(row, col));
					appletContext.getAppletContext().showDocument(url,"_self");
				}
				catch (MalformedURLException ex){}
			}
		}		
		/**
		 * Finds the first row and column whose hit area holds the mouse point, scanning rows from
		 * the top of the table. nMode 2 sets the tooltip to the row label and the drawn table
		 * value and shows a hand cursor when the cell has a link; nMode 1 follows the link. Any
		 * exception, such as a label that is not a String, ends the search quietly.
		 */
		public void displayToolTipLineCharts(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;


		    Point point = new Point(e.getX(), e.getY());

		    // The cursor is reset first so it leaves the hand shape as soon as the mouse moves off
		    // a linked item.
		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    		  
		    try
		    {
    				for (i = 0; i < table.getRowCount(); i++)
    				{
    					for (j = 1; j < table.getColumnCount(); j++)
    					{
    						// drawLineChart stores each row's whole line in column 1, but with
    						// markers on drawDataPoint replaces every column, column 1 included,
    						// with a marker box, so the hit test then uses marker boxes only.
    						if (path[i][j] != null && path[i][j].contains(point))
    						{
    							double m_fTotal[] = new double[originalTable.getColumnCount()];
    							
    							for(int k=0; k < originalTable.getRowCount(); k++)
    								m_fTotal[j] += Math.abs( ((Double)originalTable.getValueAt(k,j)).doubleValue());

    							
    							double fVal = ((Double)originalTable.getValueAt(i,j)).doubleValue();
    		
    								String strRow = (String)table.getValueAt(i,0);
    		
    						  	double fVal2 = ((Double)table.getValueAt(i,j)).doubleValue();
    						  	
    							if (nMode == 2)  // display tooltip!
    							{
    								setToolTipText(strRow + " " + fVal2);

    								if((String)hyperLinkTable.getValueAt(i, j) != null) 
    									setCursor(new Cursor(Cursor.HAND_CURSOR));
    							}
    							else if(nMode == 1) // follow the hyperlink.
    							{
    								processURL(i,j);
    							}
    							bContinue = true;
    							break;
    						}
    					}
    					if(bContinue)
    						break;
    				}
		    }
		    catch (Exception ex){}
		}
		/**
		 * Bubble rows hold pairs of columns, a value and then a size, so the scan steps two
		 * columns at a time and reads j and j + 1; columns 1 and 2 form the first bubble, 3 and 4
		 * the second.
		 */
		public void displayToolTipBubble(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;

		    Point point = new Point(e.getX(), e.getY());

		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    try
		    {
    				for (i = 0; i < table.getRowCount(); i++)
    				{
    					for (j = 1; j < table.getColumnCount(); j+=2)
    					{
    						if (path[i][j] != null && path[i][j].contains(point))
    						{
    							double sizeVal = ((Double)table.getValueAt(i,j)).doubleValue();

    							double sizeVal2 = ((Double)table.getValueAt(i,j+1)).doubleValue();

    							if (nMode == 2)
    							{
    								setToolTipText((String)table.getValueAt(i,0) + ", Value = " + NumberFormat.getInstance().format(sizeVal) 
    								                + ", Size = " + NumberFormat.getInstance().format(sizeVal2));
    								if((String)hyperLinkTable.getValueAt(i, j) != null) 
    									setCursor(new Cursor(Cursor.HAND_CURSOR));
    							}
    							else if(nMode == 1) // follow the hyperlink
    							{
    								processURL(i,j);
    							}

    							bContinue = true;
    							break;
    						}
    					}
    					if(bContinue)
    						break;
    				}
		     }
		     catch (Exception ex){}
		}
		/**
		 * path[i][1] holds the segment and its first end box and path[i][2] the second end box, so
		 * either end names the row. Both show the x and y of the end that was hit, and the link
		 * comes from column 0.
		 */
		public void displayToolTipXY(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;

		    Point point = new Point(e.getX(), e.getY());

		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    try
		    {	
    				for (i = 0; i < table.getRowCount(); i++)
    				{
    					if (path[i][1] != null)
    					{
    						if (path[i][1].contains(point))
    						{
    							double sizeVal = ((Double)table.getValueAt(i,1)).doubleValue();
    
    							double sizeVal2 = ((Double)table.getValueAt(i,2)).doubleValue();
    
    							if (nMode == 2)
    							{
    								setToolTipText("Series = " + (String)table.getValueAt(i, 0) +
    											", [X = " + NumberFormat.getInstance().format(sizeVal) +
    											", Y = " + NumberFormat.getInstance().format(sizeVal2) + "]");
    								if((String)hyperLinkTable.getValueAt(i, 0) != null) 
    									setCursor(new Cursor(Cursor.HAND_CURSOR));
    							}
    							else if(nMode == 1) // follow the hyperlink
    							{
    								processURL(i,0);
    							}
    							// The break leaves only the inner check for this row; later rows
    							// are still tested, and the last match sets the tooltip.
    							break;
    						}
    						else if (path[i][2].contains(point))
    						{
    							double sizeVal = ((Double)table.getValueAt(i,3)).doubleValue();
    
    							double sizeVal2 = ((Double)table.getValueAt(i,4)).doubleValue();
    
    							if (nMode == 2)
    							{
    								setToolTipText("Series = " + (String)table.getValueAt(i, 0) +
    											", [X = " + NumberFormat.getInstance().format(sizeVal) +
    											", Y = " + NumberFormat.getInstance().format(sizeVal2) + "]");
    								if((String)hyperLinkTable.getValueAt(i, 0) != null) 
    									setCursor(new Cursor(Cursor.HAND_CURSOR));
    							}
    							else if(nMode == 1) // follow the hyperlink
    							{
    								processURL(i,0);
    							}


    							break;
    						}
    						if (bContinue)
    							break;
    					}
    				}
		    }
		    catch (Exception ex){}

		}
		/**
		 * High-low rows are tested by their one bar in column 1, and the tooltip shows both values
		 * from the table; a row with no bar leaves a null entry, and the exception it causes ends
		 * the scan.
		 */
		public void displayToolTipHighLow(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;

		    Point point = new Point(e.getX(), e.getY());

		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    try
		    {	
    				for (i = 0; i < table.getRowCount(); i++)
    				{
    					double high = ((Double)table.getValueAt(i,1)).doubleValue();
    					double low = ((Double)table.getValueAt(i,2)).doubleValue();

    					if (path[i][1].contains(point))
    					{
    						if (nMode == 2)
    						{
    							setToolTipText(
    								(String)table.getValueAt(i,0) + " " +
    								"High = " + NumberFormat.getInstance().format(high) + " " +
    								"Low = " + NumberFormat.getInstance().format(low));
    							if((String)hyperLinkTable.getValueAt(i, 0) != null) 
    								setCursor(new Cursor(Cursor.HAND_CURSOR));
    						}
    						else if(nMode == 1) // follow the hyperlink
    						{
    							processURL(i,0);
    						}


    						bContinue = true;
    					}
    					if (bContinue)
    						break;
    				}
		    }
		    catch (Exception ex){}
		}
		/**
		 * Stock rows add open and close to high and low; the hit area in column 1 covers the bar
		 * and both ticks, so hovering a tick also shows the row.
		 */
		public void displayToolTipStock(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;

		    Point point = new Point(e.getX(), e.getY());

		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    try
		    {	
    				for (i = 0; i < table.getRowCount(); i++)
    				{
    					double high = ((Double)table.getValueAt(i,1)).doubleValue();
    					double low = ((Double)table.getValueAt(i,2)).doubleValue();
    					double open = ((Double)table.getValueAt(i,3)).doubleValue();
    					double close = ((Double)table.getValueAt(i,4)).doubleValue();

    					if (path[i][1].contains(point))
    					{
    						if (nMode == 2)
    						{
    							setToolTipText(
    								(String)table.getValueAt(i,0) + " " +
    								"High = " + NumberFormat.getInstance().format(high) + " " +
    								"Low = " + NumberFormat.getInstance().format(low) + " " +
    								"Open = " + NumberFormat.getInstance().format(open) + " " +
    								"Close = " + NumberFormat.getInstance().format(close));
    							if((String)hyperLinkTable.getValueAt(i, 0) != null) 
    								setCursor(new Cursor(Cursor.HAND_CURSOR));

    						}
    						else if(nMode == 1) // follow the hyperlink
    						{
    							processURL(i,0);
    						}
    						bContinue = true;
    					}
    					if (bContinue)
    						break;
    				}
		    }
		    catch (Exception ex){}
		}
		/**
		 * Shows the slice's share from nPieData cut to a whole number, so 33.3 percent reads 33%.
		 */
		public void displayToolTipPie(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;


		    Point point = new Point(e.getX(), e.getY());

		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    try
		    {		
    				for (i = 0; i < table.getRowCount(); i++)
    				{
    					for (j = 1; j < table.getColumnCount(); j++)
    					{
    						if (path[i][j] != null && path[i][j].contains(point))
    						{
    							double val = nPieData[i][j];
    						
    							if (nMode == 2)  // display tooltip!
    							{
    							
    								setToolTipText(NumberFormat.getInstance().format((int)val)+"%");

    								if((String)hyperLinkTable.getValueAt(i, j) != null) 
    									setCursor(new Cursor(Cursor.HAND_CURSOR));
    							}
    							else if(nMode == 1) // follow the hyperlink.
    							{
    								processURL(i,j);
    							}
    							bContinue = true;
    							break;
    						}
    					}
    					if(bContinue)
    						break;
    				}
		    }
		    catch (Exception ex){}

		} 
		/**
		 * Each donut ring is built from pie-shaped wedges that reach the centre, so an outer
		 * ring's wedge also covers the inner rings. Scanning from the last column, the innermost
		 * ring, finds the smallest ring under the mouse first.
		 */
		public void displayToolTipDonut(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;

		    Point point = new Point(e.getX(), e.getY());
		    
		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    try
		    {
				for (j = table.getColumnCount()-1; j >= 1; j--)
				{
					for (i = 0; i < table.getRowCount(); i++)
					{
						if (path[i][j].contains(point))
						{
							double val = nPieData[i][j];
						
							if (nMode == 2)  // display tooltip!
							{
							
								setToolTipText(NumberFormat.getInstance().format((int)val)+"%");
								if((String)hyperLinkTable.getValueAt(i, j) != null) 
									setCursor(new Cursor(Cursor.HAND_CURSOR));
							}
							else if(nMode == 1) // follow the hyperlink.
							{
								processURL(i,j);
							}
							bContinue = true;
							break;
						}
					}
					if(bContinue)
						break;
				}
		    }
		    catch (Exception ex){}
		} 
		/**
		 * General case for bars, areas, triangles, pyramids and 3D types, scanning column by
		 * column. For stacked, percent and area codes the row index is reversed so rows are
		 * checked from the first upward; for other codes from the last downward.
		 */
		public void displayToolTip(int nMode, MouseEvent e)
		{
			  
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;


		    Point point = new Point(e.getX(), e.getY());

		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    
		    try
		    {
    				for (j = 1; j < table.getColumnCount(); j++)
    				{
    					for (i = table.getRowCount()-1; i >= 0; i--)
    					{

    							// With 4 rows, i running 3, 2, 1, 0 gives ni_r 0, 1, 2, 3 for the
    							// listed codes.
    							int ni_r = 0;

    							// for these chart types the rows are checked in reverse order
    							if(nChartType == 21 || nChartType == 22
    							 || nChartType == 23 || nChartType == 51
    							 || nChartType == 52 || nChartType == 53
    							 || nChartType == 27 || nChartType == 28
    							 || nChartType == 7 || nChartType == 8
    							 || nChartType == 67 || nChartType == 68
    							 || nChartType == 77 || nChartType == 78
    							 || nChartType == 17 || nChartType == 18
    							 || nChartType == 32 || nChartType == 33
    							 || nChartType == 62 || nChartType == 63
    							 || nChartType == 37 || nChartType == 38
    							 || nChartType == 72)
    								ni_r = table.getRowCount()-i-1;
    							else
    								ni_r = i;

    							if (path[ni_r][j] != null && path[ni_r][j].contains(point))
    							{
    								// Only this column's total is filled, from the absolute source
    								// values, for the percent tooltip below.
    								double m_fTotal[] = new double[originalTable.getColumnCount()];
    								for(int k=0; k < originalTable.getRowCount(); k++)
    									m_fTotal[j] += Math.abs( ((Double)originalTable.getValueAt(k,j)).doubleValue());

    							  	double val = ((Double)originalTable.getValueAt(ni_r, j)).doubleValue();

    								String strRow = (String)table.getValueAt(ni_r,0);

    							  	double fVal2 = ((Double)table.getValueAt(ni_r, j)).doubleValue();
    							  
    								// these chart types show only the row name
    								if(nChartType == 21 || nChartType == 22
    								||  nChartType == 23 || nChartType == 51
    								||  nChartType == 52 || nChartType == 53)
    								{
    										if (nMode == 2)  // display tooltip!
    										{
    											setToolTipText(strRow);
    											if((String)hyperLinkTable.getValueAt(ni_r, j) != null) 
    												setCursor(new Cursor(Cursor.HAND_CURSOR));
    										}
    										else if(nMode == 1) // follow the hyperlink.
    										{
    											processURL(ni_r,j);
    										}
    										bContinue = true;
    									}
    									else if(nChartType == 3 
    									        || nChartType == 43 
    									        || nChartType == 48
    									        || nChartType == 8 
    									        || nChartType == 68
    									        || nChartType == 78 
    									        || nChartType == 18 
    									        || nChartType == 23
    									        || nChartType == 53 
    									        || nChartType == 28 
    									        || nChartType == 33
    									        || nChartType == 38 
    									        || nChartType == 63
    									        || nChartType == 72)
    								{
    									// The share uses the signed source value over the absolute
    									// total, so 3 in a column totalling 9 shows 33.33 % and -2
    									// shows -22.22 %.
    									double percent = 100.0 * val / m_fTotal[j];

    										if (nMode == 2)  // display tooltip!
    										{
    											setToolTipText(strRow + " " + NumberFormat.getInstance().format(percent) + " " + "%");
    											if((String)hyperLinkTable.getValueAt(ni_r, j) != null) 
    												setCursor(new Cursor(Cursor.HAND_CURSOR));
    										}
    										else if(nMode == 1) // follow the hyperlink.
    										{
    											processURL(ni_r,j);
    										}
    										bContinue = true;
    								}
    								else // tooltip will include the strRow and the value.
    								{
    								
    									if (nMode == 2)  // display tooltip!
    									{
    										setToolTipText(strRow + " " + NumberFormat.getInstance().format(val));
    										if((String)hyperLinkTable.getValueAt(ni_r, j) != null) 
    											setCursor(new Cursor(Cursor.HAND_CURSOR));
    									}
    									else if(nMode == 1) // follow the hyperlink.
    									{
    										processURL(ni_r,j);
    									}
    									bContinue = true;
    								}
    								if(bContinue)
    									break;
    							}
    					}
    					if(bContinue)
    						break;
    				} 

		    }
		    catch (Exception ex){}
			
		}

		public void mouseMoved(MouseEvent e)
		{
			// Reset on every move, so when no shape is hit the tooltip reads Plot Area; a display
			// method below replaces it on a hit.
			setToolTipText("Plot Area");

			Point point = new Point(e.getX(), e.getY());

			// Only 1, 2, 41, 42, 46 and 47 go to the line handler here; the percent line types 3,
			// 43 and 48 fall through to displayToolTip when hovering, while mousePressed sends
			// them to displayToolTipLineCharts.
			if(nChartType == 1 || nChartType == 2
			    || nChartType == 41 || nChartType == 42
			    || nChartType == 46 || nChartType == 47)
			{
				displayToolTipLineCharts(2, e);
			}
			else if(nChartType == 56)
			{
				displayToolTipBubble(2, e);
			}
			else if(nChartType == 71)
			{
				displayToolTipXY(2, e);
			}
			else if(nChartType == 13)
			{
				displayToolTipHighLow(2, e);
			}
			else if(nChartType == 14)
			{
				displayToolTipStock(2, e);
			}
			else if(nChartType == 11 || nChartType == 12)
			{
				displayToolTipPie(2, e);
			}
			else if(nChartType == 15)
			{
				displayToolTipDonut(2, e);
			}
			else
			{
				displayToolTip(2, e);
			}
		}

		public void mouseDragged(MouseEvent e)
		{
			Dimension dim = null;
			Point point = e.getPoint();
			
			Point pointNew;

			if(rectLegend != null && rectLegend.contains(point))
			{
				pointNew = new Point(point.x - pointLast.x, point.y - pointLast.y);
				pointLast.x = point.x;
				pointLast.y = point.y;

				rectLegend.x += pointNew.x;
				rectLegend.y += pointNew.y;

				repaint();
				
			}
			else if(rectNote != null && rectNote.contains(point))
			{
				pointNew = new Point(point.x - pointLast.x, point.y - pointLast.y);
				pointLast.x = point.x;
				pointLast.y = point.y;
				
				rectNote.x += pointNew.x;
				rectNote.y += pointNew.y;

				repaint();
			}
			else if(rectHorizontalLine1 != null && rectHorizontalLine1.contains(point))
			{
				pointNew = new Point(point.x - pointLast.x, point.y - pointLast.y);
				pointLast.x = point.x;
				pointLast.y = point.y;

				// Moving the rectangle moves the line, because drawHorizontalLine1 draws at its y
				// and the label at its x; the stored position returned by the getter does not
				// change.
				rectHorizontalLine1.x += pointNew.x;
				rectHorizontalLine1.y += pointNew.y;

				repaint();
			}
			else if(rectVerticalLine1 != null && rectVerticalLine1.contains(point))
			{
				pointNew = new Point(point.x - pointLast.x, point.y - pointLast.y);
				pointLast.x = point.x;
				pointLast.y = point.y;

				rectVerticalLine1.x += pointNew.x;
				rectVerticalLine1.y += pointNew.y;

				repaint();
			}
			else if(rectHorizontalLine2 != null && rectHorizontalLine2.contains(point))
			{
				pointNew = new Point(point.x - pointLast.x, point.y - pointLast.y);
				pointLast.x = point.x;
				pointLast.y = point.y;

				rectHorizontalLine2.x += pointNew.x;
				rectHorizontalLine2.y += pointNew.y;

				repaint();
			}
			else if(rectVerticalLine2 != null && rectVerticalLine2.contains(point))
			{
				pointNew = new Point(point.x - pointLast.x, point.y - pointLast.y);
				pointLast.x = point.x;
				pointLast.y = point.y;

				rectVerticalLine2.x += pointNew.x;
				rectVerticalLine2.y += pointNew.y;

				repaint();
			}
		}

		public void mouseClicked(MouseEvent e){}

		  public void mousePressed(MouseEvent e)
		  {
		    // A left double-click follows a link; the first press of that double-click has a count
		    // of 1 and goes through the else branch, recording the drag start.
		    if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2)
		    {
				if(nChartType == 1 || nChartType == 2 
				 || nChartType == 3 || nChartType == 41
				 || nChartType == 42 || nChartType == 43
				 || nChartType == 46 || nChartType == 47
				 || nChartType == 48)
				{
					displayToolTipLineCharts(1, e);
				}
				else if(nChartType == 56)
				{
					displayToolTipBubble(1, e);
				}
				else if(nChartType == 71)
				{
					displayToolTipXY(1, e);
				}
				else if(nChartType == 13)
				{
					displayToolTipHighLow(1, e);
				}
				else if(nChartType == 14)
				{
					displayToolTipStock(1, e);
				}
				else if(nChartType == 11 || nChartType == 12)
				{
					displayToolTipPie(1, e);
				}
				else if(nChartType == 15)
				{
					displayToolTipDonut(1, e);
				}
				else
				{
					displayToolTip(1, e);
				}
			}
		    else {
		      // Recording the press point here lets mouseDragged compute the first movement from
		      // the right start.
		      pointLast.x = e.getPoint().x;
  			  pointLast.y = e.getPoint().y;

			  checkPopup(e);
		    }
		  }

		  public void mouseReleased(MouseEvent e){
			  // Popup triggers fire on press on some platforms and on release on others, so both
			  // handlers check.
			  checkPopup(e);
		  }

		  public void mouseExited(MouseEvent e){}
		  public void mouseEntered(MouseEvent e){}
	
		private void checkPopup(MouseEvent e)
	    {
			// Needs the right button and a popup trigger. Inside the legend the legend menu opens;
			// outside the axis range on screen the labels menu opens, and otherwise the plot menu.
			if(!bPopupActive)
				return;
		  
			if(e.getButton() != MouseEvent.BUTTON3)
				return;

			if (e.isPopupTrigger())
			{

				if(rectLegend.contains(new Point(e.getX(), e.getY())))
				{
					popupMenuLegend.show(ChartPanel.this, e.getX(), e.getY());
				}
				else if ( (e.getX() < xChartToScreen(nXMin)) ||  (e.getX() > xChartToScreen(nXMax))  ||
						(e.getY() > yChartToScreen(nYMin))  ||    
						(e.getY() < yChartToScreen(nYMax))  )
				{
					popupMenuLabels.show(ChartPanel.this, e.getX(), e.getY());
				}
				else
					popupMenuPlot.show(ChartPanel.this, e.getX(), e.getY());
				
				// The screen position is kept on the outer chart so dialogs opened from the menu
				// can be placed near the click.
				locX = e.getX() + (int)(getLocationOnScreen().getX());
				locY = e.getY() + (int)(getLocationOnScreen().getY());
			}
			 
	    }
		public void popupMenuWillBecomeVisible(PopupMenuEvent e){}
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
		public void popupMenuCanceled(PopupMenuEvent e){}
		public void actionPerformed(ActionEvent e){}

		/**
		 * Shows the chart as type nType, drawn from the table that type takes, with the axis range
		 * taken from that table.
		 */
		private void showChartType(int nType) {
			// bZoom is left as it is, so a zoomed chart stays narrowed to one slot in the new
			// type.
			nChartType = nType;
			table = tableForType(nType);
			mc.setMinMax(table);
			mc.repaint();
		}

		/**
		 * Builds the three context menus and the outer chart's menu fields, which are null until
		 * this runs, and attaches every action. The plot popup holds Chart, Plot, Grid Lines,
		 * Note, Constant Line and Zoom; the legend popup holds Legend; the labels popup holds the
		 * axis, header, footer and title menus.
		 */
		public void setPopupMenu() {
			
			popupMenuPlot = new JPopupMenu();
			popupMenuPlot.setBorder(new BevelBorder(BevelBorder.RAISED));
			popupMenuPlot.addPopupMenuListener(this);
			
			popupMenuLegend = new JPopupMenu();
			popupMenuLegend.setBorder(new BevelBorder(BevelBorder.RAISED));
			popupMenuLegend.addPopupMenuListener(this);
			
			popupMenuLabels = new JPopupMenu();
			popupMenuLabels.setBorder(new BevelBorder(BevelBorder.RAISED));
			popupMenuLabels.addPopupMenuListener(this);
			
			mChart = new JMenu("Chart");
			popupMenuPlot.add(mChart);
			
			mChartType = new JMenu("Chart Type");
			mChart.add(mChartType);
			
			
			mLineChart = new JMenu("Line Chart");
			mChartType.add(mLineChart);
			miLineChart = new JMenuItem("Standard LineChart");	
			mLineChart.add(miLineChart);
			miLineChartStacked = new JMenuItem("Stacked Line Chart");	
			mLineChart.add(miLineChartStacked);
			miLineChartPercent = new JMenuItem("Percent Line Chart");	
			mLineChart.add(miLineChartPercent);
			
			
			mStepLineChart = new JMenu("Step Line Chart");
			mChartType.add(mStepLineChart);
			miStepLineChart = new JMenuItem("Standard Step LineChart");	
			mStepLineChart.add(miStepLineChart);
			miStepLineChartStacked = new JMenuItem("Stacked Step Line Chart");	
			mStepLineChart.add(miStepLineChartStacked);
			miStepLineChartPercent = new JMenuItem("Percent StepLine Chart");	
			mStepLineChart.add(miStepLineChartPercent);
			
			
			mCurveLineChart = new JMenu("Curve Line Chart");
			mChartType.add(mCurveLineChart);
			miCurveLineChart = new JMenuItem("Standard Curve LineChart");	
			mCurveLineChart.add(miCurveLineChart);
			miCurveLineChartStacked = new JMenuItem("Stacked Curve Line Chart");	
			mCurveLineChart.add(miCurveLineChartStacked);
			miCurveLineChartPercent = new JMenuItem("Percent CurveLine Chart");	
			mCurveLineChart.add(miCurveLineChartPercent);
			
			
			mAreaChart = new JMenu("Area Chart");
			mChartType.add(mAreaChart);
			miAreaChart = new JMenuItem("Standard Area Chart");	
			mAreaChart.add(miAreaChart);
			miAreaChartStacked = new JMenuItem("Stacked Area Chart");	
			mAreaChart.add(miAreaChartStacked);
			miAreaChartPercent = new JMenuItem("Percent Area Chart");	
			mAreaChart.add(miAreaChartPercent);
			
			
			mCurveAreaChart = new JMenu("Curve Area Chart");
			mChartType.add(mCurveAreaChart);
			miCurveAreaChart = new JMenuItem("Standard Curve AreaChart");	
			mCurveAreaChart.add(miCurveAreaChart);
			miCurveAreaChartStacked = new JMenuItem("Stacked Curve Area Chart");	
			mCurveAreaChart.add(miCurveAreaChartStacked);
			miCurveAreaChartPercent = new JMenuItem("Percent CurveArea Chart");	
			mCurveAreaChart.add(miCurveAreaChartPercent);
			
			
			mTriangleChart = new JMenu("Triangle Chart");
			mChartType.add(mTriangleChart);
			miTriangleChart = new JMenuItem("Standard Triangle Chart");	
			mTriangleChart.add(miTriangleChart);
			miTriangleChartStacked = new JMenuItem("Stacked Triangle Chart");	
			mTriangleChart.add(miTriangleChartStacked);
			miTriangleChartPercent = new JMenuItem("Percent Triangle Chart");	
			mTriangleChart.add(miTriangleChartPercent);
			
			
			mColumnChart = new JMenu("Column Chart");
			mChartType.add(mColumnChart);
			miColumnChart = new JMenuItem("Standard ColumnChart");	
			mColumnChart.add(miColumnChart);
			miColumnChartStacked = new JMenuItem("Stacked Column Chart");	
			mColumnChart.add(miColumnChartStacked);
			miColumnChartPercent = new JMenuItem("Percent Column Chart");	
			mColumnChart.add(miColumnChartPercent);
			
			
			m3DColumnChart = new JMenu("3D Column Chart");
			mChartType.add(m3DColumnChart);
		    mi3DColumnChart = new JMenuItem("Standard 3D Column Chart");	
		    m3DColumnChart.add(mi3DColumnChart);
			mi3DColumnChartStacked = new JMenuItem("Stacked 3D Column Chart");	
			m3DColumnChart.add(mi3DColumnChartStacked);
		    mi3DColumnChartPercent = new JMenuItem("Percent 3D Column Chart");	
		    m3DColumnChart.add(mi3DColumnChartPercent);
		    
		    
		    m3DTriangleChart = new JMenu("3D Triangle Chart");
			mChartType.add(m3DTriangleChart);
			mi3DTriangleChart = new JMenuItem("Standard 3D Triangle Chart");	
			m3DTriangleChart.add(mi3DTriangleChart);
			mi3DTriangleChartStacked = new JMenuItem("Stacked 3D Triangle Chart");	
			m3DTriangleChart.add(mi3DTriangleChartStacked);
			mi3DTriangleChartPercent = new JMenuItem("Percent 3D Triangle Chart");	
			m3DTriangleChart.add(mi3DTriangleChartPercent);
			
			
			mCylinderChart = new JMenu("Cylinder Chart");
			mChartType.add(mCylinderChart);
			miCylinderChart = new JMenuItem("Standard CylinderChart");	
			mCylinderChart.add(miCylinderChart);
			miCylinderChartStacked = new JMenuItem("Stacked Cylinder Chart");	
			mCylinderChart.add(miCylinderChartStacked);
			miCylinderChartPercent = new JMenuItem("Percent Cylinder Chart");	
			mCylinderChart.add(miCylinderChartPercent);
			
			
			mHorizontalColumnChart = new JMenu("Horizontal Column Chart");
			mChartType.add(mHorizontalColumnChart);
			miHorizontalColumnChart = new JMenuItem("Standard Horizontal Column Chart");	
			mHorizontalColumnChart.add(miHorizontalColumnChart);
			miHorizontalColumnChartStacked = new JMenuItem("Stacked Horizontal Column Chart");	
			mHorizontalColumnChart.add(miHorizontalColumnChartStacked);
			miHorizontalColumnChartPercent = new JMenuItem("Percent Horizontal Column Chart");	
			mHorizontalColumnChart.add(miHorizontalColumnChartPercent);
			
			
			mHorizontalCylinderChart = new JMenu("Horizontal Cylinder Chart");
			mChartType.add(mHorizontalCylinderChart);
			miHorizontalCylinderChart = new JMenuItem("Standard Horizontal Cylinder Chart");	
			mHorizontalCylinderChart.add(miHorizontalCylinderChart);
			miHorizontalCylinderChartStacked = new JMenuItem("Stacked Horizontal Cylinder Chart");	
			mHorizontalCylinderChart.add(miHorizontalCylinderChartStacked);
			miHorizontalCylinderChartPercent = new JMenuItem("Percent Horizontal Cylinder Chart");	
			mHorizontalCylinderChart.add(miHorizontalCylinderChartPercent);
			
			
			mHorizontalTriangleChart = new JMenu("Horizontal Triangle Chart");
			mChartType.add(mHorizontalTriangleChart);
			miHorizontalTriangleChart = new JMenuItem("Standard Horizontal Triangle Chart");	
			mHorizontalTriangleChart.add(miHorizontalTriangleChart);
			miHorizontalTriangleChartStacked = new JMenuItem("Stacked Horizontal Triangle Chart");	
			mHorizontalTriangleChart.add(miHorizontalTriangleChartStacked);
			miHorizontalTriangleChartPercent = new JMenuItem("Percent Horizontal Triangle Chart");	
			mHorizontalTriangleChart.add(miHorizontalTriangleChartPercent);
			
			
			mPyramidChart = new JMenu("Pyramid Chart");
			mChartType.add(mPyramidChart);
			miPyramidChart = new JMenuItem("Standard Pyramid Chart");	
			mPyramidChart.add(miPyramidChart);
			
			
			mPieChart = new JMenu("Pie Chart");
			mChartType.add(mPieChart);
			miPieChart = new JMenuItem("Standard Pie Chart");	
			mPieChart.add(miPieChart);
			miSlicedPieChart = new JMenuItem("Sliced Pie Chart");	
			mPieChart.add(miSlicedPieChart);
			
			
			mDonutChart = new JMenu("Donut Chart");
			mChartType.add(mDonutChart);
			miDonutChart = new JMenuItem("Standard Donut Chart");	
			mDonutChart.add(miDonutChart);
			
			
			mHighLowChart = new JMenu("HighLow Chart");
			mChartType.add(mHighLowChart);
			miHighLowChart = new JMenuItem("Standard HighLow Chart");	
			mHighLowChart.add(miHighLowChart);
			
			
			mStockChart = new JMenu("Stock Chart");
			mChartType.add(mStockChart);
			miStockChart = new JMenuItem("Standard Stock Chart");	
			mStockChart.add(miStockChart);
			
			
			mBubbleChart = new JMenu("Bubble Chart");
			mChartType.add(mBubbleChart);
			miBubbleChart = new JMenuItem("Standard Bubble Chart");	
			mBubbleChart.add(miBubbleChart);
			
			
			mXYChart = new JMenu("XY Chart");
			mChartType.add(mXYChart);
			miXYChart = new JMenuItem("Standard XY Chart");	
			mXYChart.add(miXYChart);
			
			
			mPrint = new JMenu("Print");
			mChart.add(mPrint);
			miPrintPreview = new JMenuItem("Print Preview");	
			mPrint.add(miPrintPreview);
			miPrint = new JMenuItem("Print");	
			mPrint.add(miPrint);
			
			
			miBackgroundColor = new JMenuItem("Background Color");	
			mChart.add(miBackgroundColor);
			
			miFileSave = new JMenuItem("Save Chart Image");	
			mChart.add(miFileSave);
			
			
			// The axis menus carry the captions they control; their on, label and value states are
			// what paintComponent reads for the axes.
			mXAxis = new MistyChartMenu1(mc, lblXAxis, true, "XAxis");
			popupMenuLabels.add(mXAxis);
			
			mYAxis = new MistyChartMenu1(mc, lblYAxis, true, "YAxis");
			popupMenuLabels.add(mYAxis);
			
			
			mPlot = new JMenu("Plot");
			popupMenuPlot.add(mPlot);
			miPlotFont = new JMenuItem("Font");	
			mPlot.add(miPlotFont);
			miPlotColor = new JMenuItem("Color");	
			mPlot.add(miPlotColor);
			
			mPlotBackground = new JMenu("Background");
			mPlot.add(mPlotBackground);
			miPlotBackgroundColorStart = new JMenuItem("Color 1");	
			mPlotBackground.add(miPlotBackgroundColorStart);
			miPlotBackgroundColorEnd = new JMenuItem("Color 2");	
			mPlotBackground.add(miPlotBackgroundColorEnd);
			mPlotGradientDirection = new JMenu("Gradient Direction");
			mPlotBackground.add(mPlotGradientDirection);
			miPlotGradientTD = new JRadioButtonMenuItem("Top Down");	
			mPlotGradientDirection.add(miPlotGradientTD);
			miPlotGradientBU = new JRadioButtonMenuItem("Bottom Up");	
			mPlotGradientDirection.add(miPlotGradientBU);
			miPlotGradientLR = new JRadioButtonMenuItem("Left Right");	
			mPlotGradientDirection.add(miPlotGradientLR);
			miPlotGradientRL = new JRadioButtonMenuItem("Right Left");	
			mPlotGradientDirection.add(miPlotGradientRL);
			miPlotGradientLRTD = new JRadioButtonMenuItem("Left Right Top Down");	
			mPlotGradientDirection.add(miPlotGradientLRTD);
			miPlotGradientLRBU = new JRadioButtonMenuItem("Left Right Bottom Up");	
			mPlotGradientDirection.add(miPlotGradientLRBU);
			miPlotGradientRLTD = new JRadioButtonMenuItem("Right Left Top Down");	
			mPlotGradientDirection.add(miPlotGradientRLTD);
			miPlotGradientRLBU = new JRadioButtonMenuItem("Right Left Button Up");	
			mPlotGradientDirection.add(miPlotGradientRLBU);
			
			// The plot line menu's thickness sizes the markers, four pixels per unit, and its
			// brush becomes strokePlotBrush at each paint.
			mPlotLine = new MistyChartMenu(mc, "Line Style Details", false);
			mPlot.add(mPlotLine);
			
			// Building this menu fills chart.mSeriesColor with one gradient per row, which every
			// draw method indexes by row, so it must exist before the first paint.
			mPlotDataSeriesColors = new MistyChartSeriesColor(chart, mc, "Series Colors");
			mPlot.add(mPlotDataSeriesColors);
			
		    miPlotValueOn = new JRadioButtonMenuItem("Display Values?");	
			mPlot.add(miPlotValueOn);
			miPlotValueOn.setSelected(bPlotValueOn);
			
			miPlotMarkerOn = new JRadioButtonMenuItem("Display Markers?");	
	        mPlot.add(miPlotMarkerOn);
	        miPlotMarkerOn.setSelected(bPlotMarkerOn);
	        
			
			
			mGridLines = new JMenu("Grid Lines");
			popupMenuPlot.add(mGridLines);
			mGridHorizontal = new JMenu("Horizontal Grid");
			mGridLines.add(mGridHorizontal);
			
			// The grid line menus own the grid colour and brush that paintComponent and
			// draw3DEffect use.
			mHorizontalGridLine = new MistyChartMenu(mc, "Line Style Details", true);
			mGridHorizontal.add(mHorizontalGridLine);
			miHorizontalGridLines = new JRadioButtonMenuItem("Horizontal Grid Lines ?");	
			mGridHorizontal.add(miHorizontalGridLines);
			miHorizontalGridLines.setSelected(bHorizontalGridLines);
			
			mGridVertical = new JMenu("Vertical Grid");
			mGridLines.add(mGridVertical);
			mVerticalGridLine = new MistyChartMenu(mc, "Line Style Details", true);
			mGridVertical.add(mVerticalGridLine);
			miVerticalGridLines = new JRadioButtonMenuItem("Vertical Grid Lines ?");	
			mGridVertical.add(miVerticalGridLines);
			miVerticalGridLines.setSelected(bVerticalGridLines);
			
			mLegend = new JMenu("Legend");
			popupMenuLegend.add(mLegend);
			miLegendFont = new JMenuItem("Font");	
			mLegend.add(miLegendFont);
			miLegendColor = new JMenuItem("Color");	
			mLegend.add(miLegendColor);
			miLegendBackgroundColor = new JMenuItem("Background Color");	
			mLegend.add(miLegendBackgroundColor);
			miLegendOn = new JRadioButtonMenuItem("Legend ?");	
			mLegend.add(miLegendOn);
			miLegendOn.setSelected(bLegendOn);
			
			mNote = new JMenu("Note");
			popupMenuPlot.add(mNote);
			miNoteString = new JMenuItem("Notes");	
			mNote.add(miNoteString);
			miNoteFont = new JMenuItem("Font");	
			mNote.add(miNoteFont);
			miNoteColor = new JMenuItem("Color");	
			mNote.add(miNoteColor);
			miNoteBackgroundColor = new JMenuItem("Background Color");	
			mNote.add(miNoteBackgroundColor);
			miNoteOn = new JRadioButtonMenuItem("Note ?");	
			mNote.add(miNoteOn);
			miNoteOn.setSelected(bNoteOn);
			
			mHeader = new JMenu("Header");
			popupMenuLabels.add(mHeader);
			miHeaderLabel = new JMenuItem("Text");	
			mHeader.add(miHeaderLabel);
			miHeaderFont = new JMenuItem("Font");	
			mHeader.add(miHeaderFont);
			miHeaderColor = new JMenuItem("Color");	
			mHeader.add(miHeaderColor);
			mHeaderAlign = new JMenu("Alignment");
			mHeader.add(mHeaderAlign);
			miHeaderLeft = new JRadioButtonMenuItem("Left");
			mHeaderAlign.add(miHeaderLeft);
			// The header alignment menu starts with Center checked. headerAlignment is not
			// assigned here, so the checkmark matches the drawing only if the outer field also
			// starts at SwingConstants.CENTER.
			miHeaderLeft.setSelected(false);
			miHeaderCenter = new JRadioButtonMenuItem("Center");
			mHeaderAlign.add(miHeaderCenter);
			miHeaderCenter.setSelected(true);
			miHeaderRight = new JRadioButtonMenuItem("Right");
			mHeaderAlign.add(miHeaderRight);
			miHeaderRight.setSelected(false);
			
			mFooter = new JMenu("Footer");
			popupMenuLabels.add(mFooter);
			miFooterLabel = new JMenuItem("Text");	
			mFooter.add(miFooterLabel);
			miFooterFont = new JMenuItem("Font");	
			mFooter.add(miFooterFont);
			miFooterColor = new JMenuItem("Color");	
			mFooter.add(miFooterColor);
			mFooterAlign = new JMenu("Alignment");
			mFooter.add(mFooterAlign);
			miFooterLeft = new JRadioButtonMenuItem("Left");
			mFooterAlign.add(miFooterLeft);
			miFooterLeft.setSelected(false);
			miFooterCenter = new JRadioButtonMenuItem("Center");
			mFooterAlign.add(miFooterCenter);
			miFooterCenter.setSelected(true);
			miFooterRight = new JRadioButtonMenuItem("Right");
			mFooterAlign.add(miFooterRight);
			miFooterRight.setSelected(false);
			
			
			mTitle = new JMenu("Title");
			popupMenuLabels.add(mTitle);
			miTitleLabel = new JMenuItem("Text");	
			mTitle.add(miTitleLabel);
			miTitleFont = new JMenuItem("Font");	
			mTitle.add(miTitleFont);
			miTitleColor = new JMenuItem("Color");	
			mTitle.add(miTitleColor);
			mTitleAlign = new JMenu("Alignment");
			mTitle.add(mTitleAlign);
			miTitleLeft = new JRadioButtonMenuItem("Left");
			mTitleAlign.add(miTitleLeft);
			miTitleLeft.setSelected(false);
			miTitleCenter = new JRadioButtonMenuItem("Center");
			mTitleAlign.add(miTitleCenter);
			miTitleCenter.setSelected(true);
			miTitleRight = new JRadioButtonMenuItem("Right");
			mTitleAlign.add(miTitleRight);
			miTitleRight.setSelected(false);
			
			
			mConstantLine = new JMenu("Constant Line");
			popupMenuPlot.add(mConstantLine);
			mHorizontalLine = new JMenu("Horizontal Constant Line");
			mConstantLine.add(mHorizontalLine);
			// Constant line menus have no caption, hence the null label; each keeps its line,
			// label text, font, colour and alignment for the draw methods.
			mHorizontalLine1 = new MistyChartMenu1(mc, null, false, "Line 1");
			mHorizontalLine.add(mHorizontalLine1);
			mHorizontalLine2 = new MistyChartMenu1(mc, null, false, "Line 2");
			mHorizontalLine.add(mHorizontalLine2);
			
			
			mVerticalLine = new JMenu("Vertical Constant Line");
			mConstantLine.add(mVerticalLine);
			mVerticalLine1 = new MistyChartMenu1(mc, null, false, "Line 1");
			mVerticalLine.add(mVerticalLine1);
			mVerticalLine2 = new MistyChartMenu1(mc, null, false, "Line 2");
			mVerticalLine.add(mVerticalLine2);
			
			miZoom = new JMenuItem("Zoom");
			popupMenuPlot.add(miZoom);
			
			
			
			ActionListener zoomListener = new ActionListener() {
				public void actionPerformed(ActionEvent e)		{
					// bZoom is set before the range is recomputed and before repaint() is
					// requested, so the next paint runs with zoom on.
					bZoom = true;
					mc.setMinMax(table);
					mc.repaint();
				}
			};
			miZoom.addActionListener(zoomListener);


			// Each chart type item sets the type, swaps the drawn table and recomputes the range
			// through showChartType.
			ActionListener lineChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(LINE_CHART);
				}
			};
			miLineChart.addActionListener(lineChartListener);
			
			ActionListener lineChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(LINE_CHART_STACKED);
				}
			};
			miLineChartStacked.addActionListener(lineChartStackedListener);
			
			ActionListener lineChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(LINE_CHART_PERCENT);
				}
			};
			miLineChartPercent.addActionListener(lineChartPercentListener);


			// The step line, curve line, high-low, stock and bubble items use separate action
			// classes, which take this panel as their argument.
			miStepLineChart.addActionListener(new ChartType41Action(this));
			
			miStepLineChartStacked.addActionListener(new ChartType42Action(this));
			
			miStepLineChartPercent.addActionListener(new ChartType43Action(this));


			miCurveLineChart.addActionListener(new ChartType46Action(this));
			
			miCurveLineChartStacked.addActionListener(new ChartType47Action(this));
			
			ActionListener curveLineChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(CURVE_LINE_CHART_PERCENT);
				}
			};
			miCurveLineChartPercent.addActionListener(curveLineChartPercentListener);


			ActionListener xyChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(XY_CHART);
				}
			};
			miXYChart.addActionListener(xyChartListener);
			
			
			ActionListener curveAreaChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(CURVE_AREA_CHART);
				}
			};
			miCurveAreaChart.addActionListener(curveAreaChartListener);
			
			
			ActionListener curveAreaChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(CURVE_AREA_CHART_STACKED);
				}
			};
			miCurveAreaChartStacked.addActionListener(curveAreaChartStackedListener);
			
			
			ActionListener curveAreaChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(CURVE_AREA_CHART_PERCENT);
				}
			};
			miCurveAreaChartPercent.addActionListener(curveAreaChartPercentListener);
			
			
			ActionListener columnChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(COLUMN_CHART);
				}
			};
			miColumnChart.addActionListener(columnChartListener);
			
			
			ActionListener columnChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(COLUMN_CHART_STACKED);
				}
			};
			miColumnChartStacked.addActionListener(columnChartStackedListener);
			
			
			ActionListener columnChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(COLUMN_CHART_PERCENT);
				}
			};
			miColumnChartPercent.addActionListener(columnChartPercentListener);
			
			
			ActionListener column3DChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(THREED_COLUMN_CHART);
				}
			};
			mi3DColumnChart.addActionListener(column3DChartListener);
			
			
			ActionListener column3DChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(THREED_COLUMN_CHART_STACKED);
				}
			};
			mi3DColumnChartStacked.addActionListener(column3DChartStackedListener);
			
			
			ActionListener column3DChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(THREED_COLUMN_CHART_PERCENT);
				}
			};
			mi3DColumnChartPercent.addActionListener(column3DChartPercentListener);
			
			
			ActionListener triangle3DChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(THREED_TRIANGLE_CHART);
				}
			};
			mi3DTriangleChart.addActionListener(triangle3DChartListener);
			
			
			ActionListener triangle3DChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(THREED_TRIANGLE_CHART_STACKED);
				}
			};
			mi3DTriangleChartStacked.addActionListener(triangle3DChartStackedListener);
			
			
			ActionListener triangle3DChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(THREED_TRIANGLE_CHART_PERCENT);
				}
			};
			mi3DTriangleChartPercent.addActionListener(triangle3DChartPercentListener);
			
			
			ActionListener cylinderChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(CYLINDER_CHART);
				}
			};
			miCylinderChart.addActionListener(cylinderChartListener);
			
			
			ActionListener cylinderChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(CYLINDER_CHART_STACKED);
				}
			};
			miCylinderChartStacked.addActionListener(cylinderChartStackedListener);
			
			
			ActionListener cylinderChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(CYLINDER_CHART_PERCENT);
				}
			};
			miCylinderChartPercent.addActionListener(cylinderChartPercentListener);
			
			
	
			ActionListener areaChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(AREA_CHART);
				}
			};
			miAreaChart.addActionListener(areaChartListener);
			
			ActionListener areaChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(AREA_CHART_STACKED);
				}
			};
			miAreaChartStacked.addActionListener(areaChartStackedListener);
			
			ActionListener areaChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(AREA_CHART_PERCENT);
				}
			};
			miAreaChartPercent.addActionListener(areaChartPercentListener);
			
			
			ActionListener triangleChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(TRIANGLE_CHART);
				}
			};
			miTriangleChart.addActionListener(triangleChartListener);
			
			ActionListener triangleChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(TRIANGLE_CHART_STACKED);
				}
			};
			miTriangleChartStacked.addActionListener(triangleChartStackedListener);
			
			ActionListener triangleChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(TRIANGLE_CHART_PERCENT);
				}
			};
			miTriangleChartPercent.addActionListener(triangleChartPercentListener);
			
			
			ActionListener horizontalColumnChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(HORIZONTAL_COLUMN_CHART);
				}
			};
			miHorizontalColumnChart.addActionListener(horizontalColumnChartListener);
			
			ActionListener horizontalColumnChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(HORIZONTAL_COLUMN_CHART_STACKED);
				}
			};
			miHorizontalColumnChartStacked.addActionListener(horizontalColumnChartStackedListener);
			
			ActionListener horizontalColumnChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(HORIZONTAL_COLUMN_CHART_PERCENT);
				}
			};
			miHorizontalColumnChartPercent.addActionListener(horizontalColumnChartPercentListener);
			
			
			ActionListener horizontalCylinderChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(HORIZONTAL_CYLINDER_CHART);
				}
			};
			miHorizontalCylinderChart.addActionListener(horizontalCylinderChartListener);
			
			ActionListener horizontalCylinderChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(HORIZONTAL_CYLINDER_CHART_STACKED);
				}
			};
			miHorizontalCylinderChartStacked.addActionListener(horizontalCylinderChartStackedListener);
			
			ActionListener horizontalCylinderChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(HORIZONTAL_CYLINDER_CHART_PERCENT);
				}
			};
			miHorizontalCylinderChartPercent.addActionListener(horizontalCylinderChartPercentListener);
			
			
			ActionListener horizontalTriangleChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(HORIZONTAL_TRIANGLE_CHART);
				}
			};
			miHorizontalTriangleChart.addActionListener(horizontalTriangleChartListener);
			
			ActionListener horizontalTriangleChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(HORIZONTAL_TRIANGLE_CHART_STACKED);
				}
			};
			miHorizontalTriangleChartStacked.addActionListener(horizontalTriangleChartStackedListener);
			
			ActionListener horizontalTriangleChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(HORIZONTAL_TRIANGLE_CHART_PERCENT);
				}
			};
			miHorizontalTriangleChartPercent.addActionListener(horizontalTriangleChartPercentListener);			
			
			ActionListener pieChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(PIE_CHART);
				}
			};
			miPieChart.addActionListener(pieChartListener);
			
			
			ActionListener pyramidChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(PYRAMID_CHART);
				}
			};
			miPyramidChart.addActionListener(pyramidChartListener);

			ActionListener slicedPieChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(SLICED_PIE_CHART);
				}
			};
			miSlicedPieChart.addActionListener(slicedPieChartListener);
			
			ActionListener donutChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showChartType(DONUT_CHART);
				}
			};
			miDonutChart.addActionListener(donutChartListener);
			
			miHighLowChart.addActionListener(new ChartType13Action(this));
			
			miStockChart.addActionListener(new ChartType14Action(this));
			
			miBubbleChart.addActionListener(new ChartType56Action(this));
			
			

			// The remaining items each get their own action object, built with this panel; they
			// cover file save, printing, colours, fonts, texts, alignments and on-off switches.
			miFileSave.addActionListener(new SaveChartImageAction(this));
			miPrintPreview.addActionListener(new PrintPreviewAction(this));
			miPrint.addActionListener(new PrintPageAction(this));
			miBackgroundColor.addActionListener(new BackgroundColorAction(this));
			miPlotValueOn.addActionListener(new PlotValueToggleAction(this));
			miPlotMarkerOn.addActionListener(new PlotMarkerToggleAction(this));
			miPlotColor.addActionListener(new PlotColorAction(this));
			miLegendColor.addActionListener(new LegendColorAction(this));
			miLegendBackgroundColor.addActionListener(new LegendBackgroundColorAction(this));
			miNoteColor.addActionListener(new NoteColorAction(this));
			miNoteBackgroundColor.addActionListener(new NoteBackgroundColorAction(this));
			miPlotBackgroundColorStart.addActionListener(new PlotBackgroundStartColorAction(this));
			miPlotBackgroundColorEnd.addActionListener(new PlotBackgroundEndColorAction(this));
			miPlotGradientTD.addActionListener(new PlotBackgroundGradient0Action(this));
			miPlotGradientBU.addActionListener(new PlotBackgroundGradient1Action(this));
			miPlotGradientLR.addActionListener(new PlotBackgroundGradient2Action(this));
			miPlotGradientRL.addActionListener(new PlotBackgroundGradient3Action(this));
			miPlotGradientLRTD.addActionListener(new PlotBackgroundGradient4Action(this));
			miPlotGradientLRBU.addActionListener(new PlotBackgroundGradient5Action(this));
			miPlotGradientRLTD.addActionListener(new PlotBackgroundGradient6Action(this));
			miPlotGradientRLBU.addActionListener(new PlotBackgroundGradient7Action(this));
			miHeaderFont.addActionListener(new HeaderFontAction(this));
			miHeaderColor.addActionListener(new HeaderColorAction(this));
			miFooterLabel.addActionListener(new FooterLabelAction(this));
			miFooterColor.addActionListener(new FooterColorAction(this));
			miFooterFont.addActionListener(new FooterFontAction(this));
			miTitleLabel.addActionListener(new TitleLabelAction(this));
			miTitleColor.addActionListener(new TitleColorAction(this));
			miTitleFont.addActionListener(new TitleFontAction(this));
			miPlotFont.addActionListener(new PlotFontAction(this));
			miLegendFont.addActionListener(new LegendFontAction(this));
			miNoteFont.addActionListener(new NoteFontAction(this));
			miNoteString.addActionListener(new NoteAction(this));
			miHeaderLabel.addActionListener(new HeaderLabelAction(this));
			miHeaderLeft.addActionListener(new SetHeaderAlignment2Action(this));
			miHeaderCenter.addActionListener(new SetHeaderAlignment0Action(this));
			miHeaderRight.addActionListener(new SetHeaderAlignment4Action(this));
			miFooterLeft.addActionListener(new SetFooterAlignment2Action(this));
			miFooterCenter.addActionListener(new SetFooterAlignment0Action(this));
			miFooterRight.addActionListener(new SetFooterAlignment4Action(this));
			miTitleLeft.addActionListener(new SetTitleAlignment2Action(this));
			miTitleCenter.addActionListener(new SetTitleAlignment0Action(this));
			miTitleRight.addActionListener(new SetTitleAlignment4Action(this));
			miHorizontalGridLines.addActionListener(new ToggleHorizontalGridLinesAction(this));
			miVerticalGridLines.addActionListener(new ToggleVerticalGridLinesAction(this));
			miLegendOn.addActionListener(new ToggleLegendAction(this));
			miNoteOn.addActionListener(new ToggleNoteAction(this));
			
			
		}

		public void getColors(){
	        // The chooser shows only the MistyChartColorPanel, replacing the standard chooser
	        // panels.
	        AbstractColorChooserPanel panelColor = new MistyChartColorPanel();
	        AbstractColorChooserPanel panels[] = {panelColor};
	        JColorChooser jcc = new JColorChooser();
	        jcc.setChooserPanels(panels);
	        Color c = new Color(0,0,0);
	        JDialog jdialog = new JDialog();
			// The chooser opens on the colour the caller stored in clrCurrent.
			jcc.setColor(owner.clrCurrent);
	        // The dialog is modal, so setVisible blocks; the colour is read after any close, and
	        // Cancel first puts back the colour the chooser opened with.
	        JDialog jd = jcc.createDialog(mc, "Pick a color", true,jcc, null, e -> jcc.setColor(owner.clrCurrent));
	        jd.setVisible(true);
			owner.clrCurrent = jcc.getColor();
		}//End of getColors				

		/**
		 * The plot starts a tenth of the way in and spans three quarters of each side: a 600 by
		 * 400 panel gives nX 60, nY 40, width 450 and height 300. The size is copied to the outer
		 * chart for its own use.
		 */
		public void calcDimensions(){
			d = this.getSize();
			nX = (int)(0.1*d.width);
			nY = (int)(0.1*d.height);
			nWidth = (int)(0.75*d.width);
			nHeight = (int)(0.75*d.height);				
			mc.nWidth = nWidth;
			mc.nHeight = nHeight;
		}//End of calcDimensions

		/**
		 * Linear map from chart x to pixels: with nXMin 0, nXMax 4, nX 60 and width 450, x = 1
		 * maps to 172.5.
		 */
		public double xChartToScreen(double d){
			return nX+(d-owner.nXMin)*nWidth/(owner.nXMax-owner.nXMin);
		}//End of xChartToScreen

		/**
		 * Inverted so larger values sit higher: with nYMin 0, nYMax 50, nY 40 and height 300, y =
		 * 10 maps to 280.
		 */
		public double yChartToScreen(double d){	
			return nY+(owner.nYMax-d)*nHeight/(owner.nYMax-owner.nYMin);
		}//End of yChartToScreen

		/**
		 * Draws one path per row in column 1, then markers and value labels. Points sit half a
		 * slot in: with width 450 and 4 slots nColumnWidth is 56, the middle of each 112-pixel
		 * slot. Without zoom the line joins columns nXMin + 1 to nXMax; with zoom the column width
		 * is 0 and the line runs from column nStartPos + 1 at the left edge to column nStartPos +
		 * 2 at the right edge.
		 */
		public void drawLineChart(Graphics2D g, int baseX, int baseY){
			mc.strChartType = "Line Chart";
			owner.path = new GeneralPath [table.getRowCount()][table.getColumnCount()];
			if (!owner.bZoom) owner.nColumnWidth = nWidth/(2*(int)(owner.nXMax-owner.nXMin));
			else owner.nColumnWidth = 0;
			for (int i=0; i<table.getRowCount(); i++){
				owner.path[i][1] = new GeneralPath();
				owner.path[i][1].moveTo(
					(int)xChartToScreen((int)owner.nXMin)+owner.nColumnWidth,
					(int)yChartToScreen(owner.nYAxisMultiplier*(((Double)table.getValueAt(i, (int)owner.nXMin+1))).doubleValue())
				);//set start point to draw connecting line
				for (int j=(int)owner.nXMin+1; j<=(int)owner.nXMax+1; j++){
					if (owner.bZoom || j<(int)owner.nXMax+1){
						if (j!=(int)owner.nXMin+1 || owner.bZoom){//Without first point
						if (!owner.bZoom || j!=(int)owner.nXMin+1){
							owner.path[i][1].lineTo(
								(int)xChartToScreen(j-1)+owner.nColumnWidth,
								(int)yChartToScreen(owner.nYAxisMultiplier*(((Double)table.getValueAt(i, j))).doubleValue())
							);//draw connecting line
						}//If not skipping first point
						}//If not skipping first point

					}//End of if leaving out last point
				}//End of for loop for drawing the path for the line
				// Each row is painted with its series gradient, so mSeriesColor must hold at least
				// as many entries as the table has rows.
				g.setPaint(mc.mSeriesColor[i].getGradientPaint(0,0,0,0,0));
				g.draw(owner.path[i][1]);//draw line connecting dots
			}//End of for loop for all rows

			if (owner.bPlotMarkerOn){
				for (int i=0; i<table.getRowCount(); i++){
					for (int j=1; j<table.getColumnCount(); j++){
						drawDataPoint(g, i, j);
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//If plotting data point
			if (owner.bPlotValueOn){
				for (int i=0; i<table.getRowCount(); i++){
					for (int j=1; j<table.getColumnCount(); j++){
						double nHeight = ((Double)table.getValueAt(i,j)).doubleValue();
						double nOriginalValue = ((Double)originalTable.getValueAt(i,j)).doubleValue();
						g.setColor(mc.getPlotColor());
						// Labels show the source value but sit at the drawn height, which for
						// stacked and percent tables is the running value.
						g.drawString(
							NumberFormat.getInstance().format(nOriginalValue),
							(int)xChartToScreen(j-1)+5+owner.nColumnWidth, 
							(int)yChartToScreen(owner.nYAxisMultiplier*nHeight)
						);//Draw text value 5 pixels away from the point towards right
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//End of if statement for plotting data value
		}//End of drawLineChart

		/**
		 * Each segment is two quadratic curves that meet at the midpoint. From (100, 200) to (200,
		 * 100) the first curve runs to (150, 150) with control (150, 200) and the second ends at
		 * (200, 100) with control (150, 100), giving a smooth S with level tangents at the data
		 * points.
		 */
		public void drawCurveLineChart(Graphics2D g){
			mc.strChartType = "Curve Line Chart";
			owner.path = new GeneralPath [table.getRowCount()][table.getColumnCount()];
			if (!owner.bZoom) owner.nColumnWidth = nWidth/(2*(int)(owner.nXMax-owner.nXMin));
			else owner.nColumnWidth = 0;
			for (int i=0; i<table.getRowCount(); i++){
				owner.path[i][1] = new GeneralPath();
				owner.path[i][1].moveTo(
					(int)xChartToScreen((int)owner.nXMin)+owner.nColumnWidth,
					(int)yChartToScreen(owner.nYAxisMultiplier*(((Double)table.getValueAt(i, (int)owner.nXMin+1))).doubleValue())
				);//set start point to draw connecting line
				for (int j=(int)owner.nXMin+1; j<=(int)owner.nXMax+1; j++){
					if (owner.bZoom || j<(int)owner.nXMax+1){
						if (j!=(int)owner.nXMin+1 || owner.bZoom){//Without first point
						if (!owner.bZoom || j!=(int)owner.nXMin+1){
							//Top left quadratic corner
							int nOldX = (int)xChartToScreen(j-2)+owner.nColumnWidth;
							int nOldY = (int)(yChartToScreen(owner.nYAxisMultiplier*(Double)table.getValueAt(i,j-1)));
							int nNewX = (int)xChartToScreen(j-1)+owner.nColumnWidth;
							int nNewY = (int)(yChartToScreen(owner.nYAxisMultiplier*(Double)table.getValueAt(i,j)));
							owner.path[i][1].quadTo(
								(nOldX+nNewX)/2, 
								nOldY,  
								(nOldX+nNewX)/2, 
								(nOldY+nNewY)/2
							);//Top left quadratic corner
							//Bottom right quadratic corner
							owner.path[i][1].quadTo((nOldX+nNewX)/2, nNewY, nNewX, nNewY);//Bottom right quadratic corner
						}//If draw curve from first point
						}//If draw curve from first point
					}//End of if leaving out last point
				}//End of for loop for drawing the path for the line
				g.setPaint(mc.mSeriesColor[i].getGradientPaint(0,0,0,0,0));
				g.draw(owner.path[i][1]);//draw line connecting dots
			}//End of for loop for all rows

			if (owner.bPlotMarkerOn){
				for (int i=0; i<table.getRowCount(); i++){
					for (int j=1; j<table.getColumnCount(); j++){
						drawDataPoint(g, i, j);
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//If plotting data point
			if (owner.bPlotValueOn){
				for (int i=0; i<table.getRowCount(); i++){
					for (int j=1; j<table.getColumnCount(); j++){
						double nOriginalValue = ((Double)originalTable.getValueAt(i,j)).doubleValue();
						double nHeight = ((Double)table.getValueAt(i,j)).doubleValue();
						g.setColor(mc.getPlotColor());
						g.drawString(
							NumberFormat.getInstance().format(nOriginalValue),
							(int)xChartToScreen(j-1)+5+owner.nColumnWidth, 
							(int)yChartToScreen(owner.nYAxisMultiplier*nHeight)
						);//Draw text value 5 pixels away from the point towards right
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//If plotting data value
		}//End of drawCurveLineChart

		/**
		 * Each step rises at the previous point's x and then runs level to its own x: going from 5
		 * to 8 draws a vertical edge at the first slot and a level edge at 8 to the next slot.
		 */
		public void drawStepLineChart(Graphics2D g){
			mc.strChartType = "Step Line Chart";
			owner.path = new GeneralPath [table.getRowCount()][table.getColumnCount()];
			if (!owner.bZoom) owner.nColumnWidth = nWidth/(2*(int)(owner.nXMax-owner.nXMin));
			else owner.nColumnWidth = 0;
			for (int i=0; i<table.getRowCount(); i++){
				owner.path[i][1] = new GeneralPath();
				owner.path[i][1].moveTo(
					(int)xChartToScreen((int)owner.nXMin)+owner.nColumnWidth,
					(int)yChartToScreen(owner.nYAxisMultiplier*(((Double)table.getValueAt(i, (int)owner.nXMin+1))).doubleValue())
				);//set start point to draw connecting line
				for (int j=(int)owner.nXMin+1; j<=(int)owner.nXMax+1; j++){
					if (owner.bZoom || j<(int)owner.nXMax+1){
						if (j!=(int)owner.nXMin+1 || owner.bZoom){//Without first point
						if (!owner.bZoom || j!=(int)owner.nXMin+1){
							owner.path[i][1].lineTo(
								(int)xChartToScreen(j-2)+owner.nColumnWidth,
								(int)yChartToScreen(owner.nYAxisMultiplier*(((Double)table.getValueAt(i, j))).doubleValue())
							);//draw connecting line
							owner.path[i][1].lineTo(
								(int)xChartToScreen(j-1)+owner.nColumnWidth,
								(int)yChartToScreen(owner.nYAxisMultiplier*(((Double)table.getValueAt(i, j))).doubleValue())
							);//draw connecting line
						}//If not skipping first point
						}//If not skipping first point
					}//End of if leaving out last point
				}//End of for loop for drawing the path for the line
				g.setPaint(mc.mSeriesColor[i].getGradientPaint(0,0,0,0,0));
				g.draw(owner.path[i][1]);//draw line connecting dots
			}//End of for loop for all rows
			if (owner.bPlotMarkerOn){
				for (int i=0; i<table.getRowCount(); i++){
					for (int j=1; j<table.getColumnCount(); j++){
						drawDataPoint(g, i, j);
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//If plotting data point
			if (owner.bPlotValueOn){
				for (int i=0; i<table.getRowCount(); i++){
					for (int j=1; j<table.getColumnCount(); j++){
						drawDataValue(g, i, j);
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//If plotting data value

		}//End of drawStepLineChart

		/**
		 * Labels the original table value 5 pixels right of the point, at the height of the scaled
		 * value.
		 */
		public void drawDataValue(Graphics2D g, int nRow, int nColumn){
			double nOriginalValue = ((Double)originalTable.getValueAt(nRow,nColumn)).doubleValue();
			double nHeight = ((Double)table.getValueAt(nRow,nColumn)).doubleValue();
			g.setColor(mc.getPlotColor());
			g.drawString(
				NumberFormat.getInstance().format(nOriginalValue),
				(int)xChartToScreen(nColumn-1)+5+owner.nColumnWidth, 
				(int)yChartToScreen(owner.nYAxisMultiplier*nHeight)
			);//Draw text value 5 pixels away from the point towards right
		}//End of drawDataValue
		
		/**
		 * Writes a fixed message centred on the plot width at half the plot height and records no
		 * hit areas.
		 */
		public void draw3DColumnChart(Graphics2D g, int baseX, int baseY){
			g.setColor(mc.getPlotColor());
			g.drawString("Not Available in Demo Version", baseX+(nWidth-g.getFontMetrics().stringWidth("Not Available in Demo Version"))/2, nHeight/2);
			return;
		}

		public void draw3DTriangleChart(Graphics2D g, int baseX, int baseY){
			mc.strChartType = "3D Triangle Chart";
			// Clustered bars share each slot: with width 450, 4 slots and 3 rows each bar is 450 /
			// 18 = 25 pixels, while the stacked and percent types use 450 / 6 = 75. With zoom the
			// width grows by the slot count, and the percent type also gives up nDepth for the
			// depth offset.
			if (mc.nChartType == 76) owner.nColumnWidth = nWidth/((int)(owner.nXMax-owner.nXMin+2)*table.getRowCount());//if clustered, then more columns
			else owner.nColumnWidth = nWidth/(int)(owner.nXMax-owner.nXMin+2);
			if (owner.bZoom) {
				owner.nColumnWidth = owner.nColumnWidth * (int)(owner.nXMax-owner.nXMin+1);//If only displaying one, fill the whole gap
				if (mc.nChartType == 78){
					owner.nColumnWidth -= owner.nDepth;//make room for depth;
				}//one by one column takes into account depth
			}//If zooming in
			owner.path = new GeneralPath [table.getRowCount()][table.getColumnCount()];

			// The floor and back wall are painted first so the bars cover them.
			draw3DEffect(g, baseX, baseY);

			//draw charts
			for (int i=(int)owner.nXMin+1; i<=(int)owner.nXMax; i++){//For each column
				// Rows are drawn from last to first, so row 0 ends on top. Each bar is a left and
				// a right face meeting at its centre plus a triangular top, shifted right by
				// nDepth and raised by nElevation.
				for (int j=table.getRowCount()-1; j>=0; j--){//For each row in a column
					owner.path[j][i] = new GeneralPath();//Another path to be outlined
					int nX = 0;
					if (mc.nChartType == 76) nX = (int)xChartToScreen(i-1)+j*owner.nColumnWidth+2*j+owner.nDepth;//If clustered, offset by row
					else nX = (int)xChartToScreen(i-1)+owner.nDepth;
					int nWidth = owner.nColumnWidth;
					int nY = (int)yChartToScreen(owner.nYAxisMultiplier*(Double)table.getValueAt(j,i));
					// Bars run from the zero line to the value in either direction, so negative
					// values hang below the axis.
					int nColumnTop = Math.min(baseY, nY);
					int nColumnHeight = Math.abs(nY-baseY);
			
					int[] xPoints = {nX+nWidth/2, nX, nX, nX+nWidth/2};
					int[] yPoints = {nColumnTop, nColumnTop-owner.nElevation, nColumnTop+nColumnHeight-owner.nElevation, nColumnTop+nColumnHeight};
					Polygon polyLeft = new Polygon(xPoints, yPoints, xPoints.length);//Left planes
					owner.path[j][i].append(polyLeft, true);//Left planes
					g.setPaint(mc.mSeriesColor[j].getGradientPaint(
						0, 
						polyLeft.getBounds().x, 
						polyLeft.getBounds().y, 
						polyLeft.getBounds().width, 
						polyLeft.getBounds().height
					));//Paint for left plane
					g.fillPolygon(polyLeft);

					int[] xPoints2 = {nX+nWidth/2, nX+nWidth, nX+nWidth, nX+nWidth/2};
					int[] yPoints2 = {nColumnTop, nColumnTop-owner.nElevation, nColumnTop+nColumnHeight-owner.nElevation, nColumnTop+nColumnHeight};
					Polygon polyRight = new Polygon(xPoints2, yPoints2, xPoints2.length);//Right planes
					owner.path[j][i].append(polyRight, true);//Right planes
					g.setPaint(mc.mSeriesColor[j].getGradientPaint(
						1, 
						polyRight.getBounds().x, 
						polyRight.getBounds().y, 
						polyRight.getBounds().width, 
						polyRight.getBounds().height
					));//Paint for right plane
					g.fillPolygon(polyRight);

					int[] xPoints3 = {nX, nX+nWidth/2, nX+nWidth};
					int[] yPoints3 = {nColumnTop-owner.nElevation, nColumnTop, nColumnTop-owner.nElevation};
					Polygon polyTop = new Polygon(xPoints3, yPoints3, xPoints3.length);//draw triangle
					owner.path[j][i].append(polyTop, true);//top plane
					g.setPaint(mc.mSeriesColor[j].getGradientPaint(
						2, 
						polyTop.getBounds().x, 
						polyTop.getBounds().y, 
						polyTop.getBounds().width, 
						polyTop.getBounds().height
					));//Paint for top plane
					if (mc.nChartType == 76){
						g.fillPolygon(polyTop);//clustered chart just fills the top planes
					}else {//else need to take care of hiding the top planes except for the expanded one on the foreground.
						// In the stacked and percent types with positive values the last row holds
						// the largest running total and is drawn first, so only its top face is
						// filled and the shorter bars drawn after it cover the rest.
						if (j==table.getRowCount()-1){//only fill the top plane for the top most one
							g.fillPolygon(polyTop);
						}//If planes are drawn from front
					}//If doesn't need fill back planes

				}//End of for loop for all rows in a column
			}//End of for loop for all columns
			if (owner.bPlotValueOn){
				for (int i=0; i<table.getRowCount(); i++){
					for (int j=(int)owner.nXMin+1; j<=(int)owner.nXMax; j++){
						int nX = 0;
						if (mc.nChartType == 76) nX = (int)xChartToScreen(j-1)+i*owner.nColumnWidth+2*i+owner.nDepth;//If clustered, offset by row
						else nX = (int)xChartToScreen(j-1)+owner.nDepth;
						
						int nWidth = owner.nColumnWidth;
						int nY = (int)yChartToScreen(owner.nYAxisMultiplier*(Double)table.getValueAt(i,j));

						int nLeftPlanesTop = Math.min(baseY, nY);
						int nLeftPlanesHeight = nY - baseY;

						double nOriginalValue = ((Double)originalTable.getValueAt(i,j)).doubleValue();
						g.setColor(mc.getPlotColor());
						// Clustered bars are narrow, so their values are drawn turned a quarter
						// turn; the translation and rotation are undone at once so the bars that
						// follow are not affected.
						if (mc.nChartType == 76){//If is clustered, then display vertically
							g.translate(
								nX+owner.nColumnWidth/2+g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(nOriginalValue))/2, 
								nY
							);//translate to right beside the value
							g.rotate(-Math.PI/2);
							g.drawString(NumberFormat.getInstance().format(nOriginalValue), 0, 0);//draw vertical string
							g.rotate(Math.PI/2);//restore canvas
							g.translate(
								-(nX+owner.nColumnWidth/2+g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(nOriginalValue))/2), 
								-nY
							);//translate back to original position
						}//If setting drawing angle to be vertical
						else {
							if (i%2 == 0) {
							g.drawString(NumberFormat.getInstance().format(nOriginalValue), nX+owner.nColumnWidth/2-g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(nOriginalValue))/2, nY);
							} else {
							g.drawString(NumberFormat.getInstance().format(new Double(nOriginalValue)), nX+owner.nColumnWidth/2-g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(nOriginalValue))/2, nY);
							}
						}//If is not clustered
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//End of if statement for plotting data values
			return;
		}//End of draw3DTriangleChart


		/**
		 * Clustered bars (6) share each slot and are placed 2 pixels apart: with nColumnWidth 25,
		 * row 0 starts at the slot's left edge, row 1 at 27 and row 2 at 54. Stacked and percent
		 * bars fill the slot's width and draw the running values.
		 */
		public void drawColumnChart(Graphics2D g, int baseX, int baseY){
			mc.strChartType = "Column Chart";
			if (mc.nChartType == 6) owner.nColumnWidth = nWidth/((int)(owner.nXMax-owner.nXMin+2)*table.getRowCount());//if clustered, then more columns
			else owner.nColumnWidth = nWidth/(int)(owner.nXMax-owner.nXMin+2);
			if (owner.bZoom) owner.nColumnWidth = owner.nColumnWidth*(int)(owner.nXMax-owner.nXMin+1);//If only displaying one, fill the whole gap

			owner.path = new GeneralPath [table.getRowCount()][table.getColumnCount()];
			// Rows are drawn from the last to the first, so in stacked charts the smaller running
			// totals of earlier rows are painted in front of the taller bars.
			for (int j=table.getRowCount()-1; j>=0; j--){//For each row in a column
				for (int i=(int)owner.nXMin+1; i<=(int)owner.nXMax; i++){//For each column
					owner.path[j][i] = new GeneralPath();//Another path to be outlined
					int nX = 0;
					if (mc.nChartType == 6) nX = (int)xChartToScreen(i-1)+j*owner.nColumnWidth+2*j;//If clustered, offset by row
					else nX = (int)xChartToScreen(i-1);
					int nWidth = owner.nColumnWidth;
					int nY = (int)yChartToScreen(owner.nYAxisMultiplier*(Double)table.getValueAt(j,i));
					// baseY is the pixel row of value 0, so bars grow up from the zero line and
					// negative values hang below it.
					int nColumnTop = Math.min(baseY, nY);
					int nColumnHeight = Math.abs(nY-baseY);
					Rectangle2D.Double rectColumn = new Rectangle2D.Double(nX, nColumnTop, nWidth, nColumnHeight);
					owner.path[j][i].append(rectColumn, false);
					
					g.setPaint(mc.mSeriesColor[j].getGradientPaint(0, nX, nColumnTop, nWidth, nColumnHeight));
					g.draw(owner.path[j][i]);//and border
					g.fill(owner.path[j][i]);//and fill
				}//End of for loop for all columns
			}//End of for loop for all rows
			if (owner.bPlotValueOn){
				for (int i=0; i<table.getRowCount(); i++){
					for (int j=(int)owner.nXMin+1; j<=(int)owner.nXMax; j++){
						int nX = 0;
						if (mc.nChartType == 6) nX = (int)xChartToScreen(j-1)+i*owner.nColumnWidth+2*i;//If clustered, offset by row
						else nX = (int)xChartToScreen(j-1);
						
						int nWidth = owner.nColumnWidth;
						int nY = (int)yChartToScreen(owner.nYAxisMultiplier*(Double)table.getValueAt(i,j));

						int nColumnTop = Math.min(baseY, nY);
						int nColumnHeight = nY - baseY;

						double nOriginalValue = ((Double)originalTable.getValueAt(i,j)).doubleValue();
						g.setColor(mc.getPlotColor());
						if (mc.nChartType == 6){//If is clustered, then display vertically
							g.translate(
								nX+owner.nColumnWidth/2+g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(nOriginalValue))/2, 
								nY
							);//translate to right beside the value
							g.rotate(-Math.PI/2);
							g.drawString(NumberFormat.getInstance().format(nOriginalValue), 0, 0);//draw vertical string
							g.rotate(Math.PI/2);//restore canvas
							g.translate(
								-(nX+owner.nColumnWidth/2+g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(new Double(nOriginalValue).doubleValue()))/2), 
								-nY
							);//translate back to original position
						}//If setting drawing angle to be vertical
						else {
							if (i%2 == 0) {
							g.drawString(NumberFormat.getInstance().format(nOriginalValue), nX+owner.nColumnWidth/2-g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(nOriginalValue))/2, nY);
							} else {
							g.drawString(NumberFormat.getInstance().format(nOriginalValue), nX+owner.nColumnWidth/2-g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(nOriginalValue))/2, nY);
							}
						}
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//End of if statement for plotting data values
		}//End of drawColumnChart

		
		/**
		 * Writes a fixed message centred on the plot width and records no hit areas.
		 */
		public void drawTriangleChart(Graphics2D g, int baseX, int baseY){
			g.setColor(mc.getPlotColor());
			g.drawString("Not Available in Demo Version", baseX+(nWidth-g.getFontMetrics().stringWidth("Not Available in Demo Version"))/2, nHeight/2);
		}//End of drawTriangleChart
		


		/**
		 * The last row, the full running percentage, is drawn first as a triangle; earlier rows
		 * become trapezoids cut from the same slope. offsetVal scales the width by height, so with
		 * width 80, full height 200 and a layer 50 high the top edge runs from x1 + 10 to x1 + 70,
		 * on the triangle's sides.
		 */
		public void drawPyramidChart(Graphics2D g,	int	 x,	int	y)	{
			mc.strChartType="Pyramid Chart";
			MistyChartDemo.this.nColumnWidth =	nWidth /(int)(MistyChartDemo.this.nXMax-MistyChartDemo.this.nXMin+2);
			if(MistyChartDemo.this.bZoom){
				MistyChartDemo.this.nColumnWidth *= (int)(MistyChartDemo.this.nXMax-MistyChartDemo.this.nXMin+2);
			}

			MistyChartDemo.this.path	=	new	GeneralPath[table.getRowCount()][table.getColumnCount()];
			int	hValueMax	=	0;
			
			for(int	i=(int)MistyChartDemo.this.nXMin+1;i<=(int)MistyChartDemo.this.nXMax;i++)	{ 
				for(int j=table.getRowCount()-1;	j>=0;	j--){
					MistyChartDemo.this.path[j][i]	=	new	GeneralPath(); 					
					int	x1	=	(int)xChartToScreen(i-1); 
					int	nColumnWidthTemp	=	MistyChartDemo.this.nColumnWidth;
					int y1	=	(int)yChartToScreen((Double)(MistyChartDemo.this.nYAxisMultiplier*(Double)table.getValueAt(j, i))); 
					int	y2	= Math.min(y, y1);
					int h	=y-y1;
					if(j==table.getRowCount()-1) hValueMax=h;
					g.setPaint(mc.mSeriesColor[j].getGradientPaint(0, x1, y2, nColumnWidthTemp, h));
					   
					if(j==table.getRowCount()-1){						
						// The first row drawn sets hValueMax, which the trapezoids of the rows
						// after it divide by.
						MistyChartDemo.this.path[j][i].moveTo(x1,	y); 
						MistyChartDemo.this.path[j][i].lineTo(x1+nColumnWidthTemp/2,	y-h); 
						MistyChartDemo.this.path[j][i].lineTo(x1+MistyChartDemo.this.nColumnWidth,	y); 
					}else{
						int	offsetVal = MistyChartDemo.this.nColumnWidth*h/hValueMax;
						MistyChartDemo.this.path[j][i].moveTo(x1,	y); 
						MistyChartDemo.this.path[j][i].lineTo(x1+offsetVal/2,	y-h); 
						MistyChartDemo.this.path[j][i].lineTo(x1+MistyChartDemo.this.nColumnWidth-offsetVal/2,	y-h); 
						MistyChartDemo.this.path[j][i].lineTo(x1+MistyChartDemo.this.nColumnWidth,	y); 
					}
					   g.fill(MistyChartDemo.this.path[j][i]);
				}
			}
			if(MistyChartDemo.this.bPlotValueOn)	{ 
				for(int j=table.getRowCount()-1;	j>=0;	j--){					
					for(int	i=(int)MistyChartDemo.this.nXMin+1;i<=(int)MistyChartDemo.this.nXMax;i++)	{ 						
						int	x1	=	(int)xChartToScreen(i-1); 
						int	nColumnWidthTemp	=	MistyChartDemo.this.nColumnWidth;
						int y1	=	(int)yChartToScreen((Double)(MistyChartDemo.this.nYAxisMultiplier*(Double)table.getValueAt(j, i)))	- 4; 
						int	y2	= Math.min(y, y1);
						int h	=y-y1;
						double originalVal = (Double)originalTable.getValueAt(j, i);
						double val = (Double)table.getValueAt(j, i);
						g.setColor(mc.getPlotColor());
						g.drawString(NumberFormat.getInstance().format(originalVal)	,	x1+nColumnWidthTemp	/2	- g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(originalVal)) /2 ,	(int)yChartToScreen((Double)(MistyChartDemo.this.nYAxisMultiplier*val)));
					}
				}
			}

		}

		/**
		 * The floor runs along the bottom edge from nXMin to nXMax, shifted back by nDepth and up
		 * by nElevation, and the side wall rises along nXMin to one step above nYMax. For a 0 to
		 * 50 axis in steps of 10 the loop draws six slanted grid ticks from the front edge to the
		 * back wall.
		 */
		public void draw3DEffect(Graphics2D g, int x, int y) {
			/**
			 * Paint	the	background	of the	plot	area	using	a	lighter	color depending upon	the	elevation and depth. Also show	the	horizontal	grid	lines	across	the	depth.
			 */			 
			int x1[] = {(int)xChartToScreen(MistyChartDemo.this.nXMin),(int)xChartToScreen(MistyChartDemo.this.nXMax)+MistyChartDemo.this.nDepth,(int)xChartToScreen(MistyChartDemo.this.nXMax)+MistyChartDemo.this.nDepth,(int)xChartToScreen(MistyChartDemo.this.nXMin)+MistyChartDemo.this.nDepth};
			int y1[] = {y,y,y-MistyChartDemo.this.nElevation,y-MistyChartDemo.this.nElevation};
			Polygon	 p =	new	Polygon(x1,y1,4);
			g.setColor(new Color(200,200,100));
			g.fillPolygon(p);

			int x2[] = {(int)xChartToScreen(MistyChartDemo.this.nXMin),(int)xChartToScreen(MistyChartDemo.this.nXMin)+MistyChartDemo.this.nDepth,(int)xChartToScreen(MistyChartDemo.this.nXMin)+MistyChartDemo.this.nDepth,(int)xChartToScreen(MistyChartDemo.this.nXMin)};
			int y2[] = {(int)yChartToScreen(MistyChartDemo.this.nYMin),(int)yChartToScreen(MistyChartDemo.this.nYMin),(int)yChartToScreen(MistyChartDemo.this.nYMax+MistyChartDemo.this.nYAxisDiv)-MistyChartDemo.this.nElevation,(int)yChartToScreen(MistyChartDemo.this.nYMax+MistyChartDemo.this.nYAxisDiv)-MistyChartDemo.this.nElevation};
			Polygon	 p2 = new	Polygon(x2,y2,4);
			g.setColor(new Color(200,200,100));
			g.fillPolygon(p2);
			for(double	 ry=MistyChartDemo.this.nYMin;	 ry	<	MistyChartDemo.this.nYMax	+	MistyChartDemo.this.nYAxisDiv;	 ry+=MistyChartDemo.this.nYAxisDiv){ 
				if(MistyChartDemo.this.bHorizontalGridLines)	{ 
					g.setStroke(MistyChartDemo.this.mHorizontalGridLine.getBrush()); 
					g.setPaint(MistyChartDemo.this.mHorizontalGridLine.getLineColor());
					g.drawLine((int)xChartToScreen((int)MistyChartDemo.this.nXMin)+MistyChartDemo.this.nDepth,	(int)yChartToScreen(ry)-MistyChartDemo.this.nElevation,(int)xChartToScreen((int)MistyChartDemo.this.nXMin),(int)yChartToScreen(ry)); 
				}
			}
			
		}		 

		public void drawCylinderChart(Graphics2D g, int x, int y) {
			g.setColor(mc.getPlotColor());
			g.drawString("Not Available in Demo Version" ,	x+ (nWidth - g.getFontMetrics().stringWidth("Not Available in Demo Version"))	/2,	nHeight	/2);			
		}

		public void drawAreaChart(Graphics2D g, int x, int y) {
			g.setColor(mc.getPlotColor());
			g.drawString("Not Available in Demo Version" ,	x+ (nWidth - g.getFontMetrics().stringWidth("Not Available in Demo Version"))	/2,	nHeight	/2);			
		}

		/**
		 * Marker size is four pixels per unit of plot line thickness, so thickness 2 gives 8. The
		 * marker is shifted by nColumnWidth to match the line's points, and its hit box is twice
		 * the marker's size from the same corner, reaching further right and down.
		 */
		public void drawDataPoint(Graphics2D g,	int	i,	int	j)	{ 
			int	nOvalSize	=	4	*	(int)MistyChartDemo.this.mPlotLine.getLineThickness(); 
			/**
			 * If	the	multi-series image	is	not	defined	for	this	data	series, then	draw	the	appropriate data point	shape	else	draw	the appropriate series image
			 */
			if(mc.getDataSeriesImage(i)!=null){
				g.drawImage(mc.getDataSeriesImage(i),	(int)xChartToScreen(j-1)	-	nOvalSize	/2	+	MistyChartDemo.this.nColumnWidth,	(int)yChartToScreen((Double)(MistyChartDemo.this.nYAxisMultiplier*(Double)table.	getValueAt(i,	j)))	-	4,	this);
			}else{
				new	MistyChartShape().drawShape(g, i, MistyChartDemo.this.getSeriesColor1(i), (int)xChartToScreen(j-1)	-	nOvalSize	/2	+	MistyChartDemo.this.nColumnWidth,	(int)yChartToScreen((Double)(MistyChartDemo.this.nYAxisMultiplier*(Double)table.	getValueAt(i,	j)))	-	4, nOvalSize, nOvalSize);
			}
			// no hit area is recorded for these chart types
			if(mc.nChartType!=21 && mc.nChartType!=22 && mc.nChartType!=23 && mc.nChartType!=51 && mc.nChartType!=52 && mc.nChartType!=53) {
				MistyChartDemo.this.path[i][j]	=	new	GeneralPath(); 
				Rectangle2D.Double	 r =	new	Rectangle2D.Double(	(int)xChartToScreen(j-1)	-	nOvalSize	/2	+	MistyChartDemo.this.nColumnWidth,	(int)yChartToScreen((Double)(MistyChartDemo.this.nYAxisMultiplier*(Double)table.	getValueAt(i,	j)))	-	4, nOvalSize	*	2, nOvalSize	*	2); 
				MistyChartDemo.this.path[i][j].append(r,	true);
			}
		}

		/**
		 * Writes a fixed message centred on the plot width and records no hit areas.
		 */
		public void drawPieChart(Graphics2D g, int x, int y) {
			g.setColor(mc.getPlotColor());  
			g.drawString("Not Available in Demo Version" , x+ (nWidth - g.getFontMetrics().stringWidth("Not Available in Demo Version"))/2, nHeight/2);
		}

		/**
		 * Draws	one	ring	per	data	column,	the	innermost	circle	filled	with	the	plot	background
		 */	 
		public void drawDonutChart(Graphics2D g, int x, int y) {
			mc.strChartType="Donut Chart";
			MistyChartDemo.this.path	=	new	GeneralPath[table.getRowCount()][table.getColumnCount()];
			int	dx	=	0;
			int	dy	=	0;
			double	xStart	=	0,	yStart	=	0,	pdAlpha	=	0;
			/** set	the	radius	*/ 
			double	 nRadiusH = 0;
			double	 nRadiusV = 0;
			int	nRHorizontal=0;
			int	nRVertical=0;
			if(nWidth	<	nHeight)	{
				// The ring step is an integer division of the smaller side minus both gaps by the
				// ring count: 300 pixels, a gap of 10 and 3 data columns give 93, so the rings
				// measure 300, 207 and 114.
				nRadiusH = (nWidth-(2*nPieGap))/(table.getColumnCount()-1);	
				nRadiusV = nRadiusH;	
				nRHorizontal = nWidth;
				nRVertical	=	nWidth;
			}else{	
				nRadiusH = (nHeight-(2*nPieGap))/(table.getColumnCount()-1);	
				nRadiusV = nRadiusH;	 
				nRHorizontal = nHeight;
				nRVertical	=	nHeight;
			}	
			int	nIncrementH	=	(int)nRadiusH;
			int	nIncrementV	=	(int)nRadiusV;
			int	cx = 0;
			int	cy =	0;
			int	h =	0;
			for (int	i =	(	 int)	MistyChartDemo.this.nXMin	+	1;i<=(int)MistyChartDemo.this.nXMax;i++)	{
				double	nPieStart=	0;
				double	nPie=	0;
				for (int	j	=	0;	j	<	table.getRowCount();	j	++)	{  
					MistyChartDemo.this.path[j][i]	=	new	GeneralPath();
					// A share of 25 percent spans 90 degrees; the slice from 90 - 0 down to 90 -
					// 90 becomes angleStart 0 with extent 90, the upper right quarter.
					double	nPieEnd=nPie+((MistyChartDemo.this.nPieData[j][i]*360)/100);
					int	radiusH	=	(int)(nRHorizontal-((i-1)	*	nRadiusH)); 
					int	radiusV	=	(int)(nRVertical-((i-1) *	nRadiusV)); 
					/**
					 * centerOffset	is	the	offset	of	this	ring's	bounding	box	from	the	chart	origin
					 */ 
					int	centerOffsetX	=	(int)((i-1)	*	nRadiusH	/	2);
					int	centerOffsetY	=	(int)((i-1)	*	nRadiusV	/	2); 

					double	
					angleStart=	Math.min(90-nPie,	90-	nPieEnd);
					double	angleBox	=	Math.max(90	-	nPie,	90	-	nPieEnd)	- angleStart; 
					Shape	shape	=	new	Arc2D.Double(nX+centerOffsetX,	nY+centerOffsetY,	radiusH,	radiusV,	angleStart,	 angleBox,Arc2D.PIE);			 

					/**
					 * now find the	centre	of the	arc	swept	-	this	would	be used	to adjust	the	pie	data	text	so	that	it	is	within the	pie
					 */ 
					double	centerAngle =	((angleStart	+	angleStart + angleBox)/2)	*	(Math.PI)/180;
					MistyChartDemo.this.path[j][i].append(shape,false); 

					nPie =	nPieEnd;
					g.setPaint(mc.mSeriesColor[j].	getGradientPaint(0,	shape.getBounds().x,shape.getBounds().y,shape.getBounds().width,	 shape.getBounds().height));
					g.fill(MistyChartDemo.this.path[j][i]); 
					g.setColor(mc.getPlotColor());
					g.draw(MistyChartDemo.this.path[j][i]);
					if(	MistyChartDemo.this.bPlotValueOn	)	{ 							
						double	value =	MistyChartDemo.this.nPieData[j][i]; 
						String	strValue =	new	StringBuffer().append(NumberFormat.getInstance().	format((int)value)).append("%").toString();								
						// The label sits at half the ring's radius along the slice's middle angle;
						// on the left half it moves left by its own width and on the lower half
						// down by one line.
						int	halfTextWidthX = (int)((radiusH/2)	* Math.cos(centerAngle));
						if(halfTextWidthX < 0){halfTextWidthX -=	g.getFontMetrics().stringWidth(strValue);}							
						int	halfTextWidthY = (int)((radiusV/2)	* Math.sin(centerAngle));
						if(halfTextWidthY < 0){halfTextWidthY -= g.getFontMetrics().getHeight();}
						int halfTextX = nX + centerOffsetX + radiusH/2+halfTextWidthX;
						int halfTextY = nY + centerOffsetY + radiusV/2-halfTextWidthY;	
						// The sliced pie shifts labels by the gap in both directions.
						if(MistyChartDemo.this.nChartType==12)	{
							halfTextY +=nPieGap;
							halfTextX +=nPieGap;
						}	
						g.setColor(mc.getPlotColor()); 
						g.setFont(mc.getPlotFont());
						g.drawString(strValue,	halfTextX,	halfTextY);
					} 			
				} 
			}

			// Ring outlines are drawn after all slices so they stay visible over the fills.
			for(int i=(int)MistyChartDemo.this.nXMin+1;i<=(int)MistyChartDemo.this.nXMax;i++)		{ 
				g.setColor(mc.getPlotColor());
				g.drawOval(i*nIncrementH/2+nX,	 i*nIncrementV/2+nY,	 nRHorizontal	- i*nIncrementH,	 nRVertical -	i*nIncrementV);
			}	

			/**
			 * Fill	Inner circle here
			 */
			g.setPaint(MistyChartDemo.this.clrPlotBackgroundStart);
			g.setStroke(MistyChartDemo.this.getPlotStroke());
			g.fillOval(nX+(table.getColumnCount()-1)	*	nIncrementH/2,	nY+(table.getColumnCount()-1)	*	nIncrementV/2,	nRHorizontal	- (table.getColumnCount()-1)*nIncrementH,	nRVertical	- (table.getColumnCount()-1)*nIncrementV);

			g.setColor(mc.getPlotColor());
			g.drawOval(nX+(table.getColumnCount()-1)*nIncrementH/2,	nY+(table.getColumnCount()-1)* nIncrementV/2,	 nRHorizontal -(table.getColumnCount()-1)*nIncrementH,	 nRVertical -(table.getColumnCount()-1)*nIncrementV); 
			MistyChartDemo.this.lblXAxis.setText("");
		}

		public void drawHighLowChart(Graphics2D g, int x, int y) {
			mc.strChartType="HighLow Chart";

			// Exactly three columns are needed: a label, then the high and low values.
			if(table.getColumnCount() !=3){
				g.setColor(mc.getPlotColor());
		  		g.drawString("Invalid Number of Columns - Can have only 2 Columns", x+(nWidth-g.getFontMetrics().stringWidth("Invalid Number of Columns - Can have only 2 Columns"))/2, nHeight/2);
				return;
			}
			// setMinMax gives each row a slot, so the slot count equals the row count; width 450
			// with 3 rows gives 450 / 9 = 50.
			MistyChartDemo.this.nColumnWidth =	nWidth/(table.getRowCount()*(int)(MistyChartDemo.this.nXMax-MistyChartDemo.this.nXMin));
			double	 val1 = 0, val2 = 0;
			MistyChartDemo.this.path	=	new	GeneralPath[table.getRowCount()][table.getColumnCount()];	
			for(int i=(int)MistyChartDemo.this.nXMin;	i<(int)MistyChartDemo.this.nXMax;	i++){
				 val1 = ((Double)table.getValueAt(i,1)).doubleValue();
				 val2 = ((Double)table.getValueAt(i,2)).doubleValue();
				 // The larger value is put first, so the bar hangs down from the high value
				 // whichever column holds it.
				 if(val2>val1){
					 double	temp = val2;
					 val2 = val1;
					 val1 = temp;
				 }
				 MistyChartDemo.this.path[i][1]	=	new	GeneralPath();
				 int	x1	= (int)xChartToScreen(i);	
				 int	nColumnWidthTemp= MistyChartDemo.this.nColumnWidth;
				 int y1	=	(int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val1);
				 // The difference mapped against the zero line gives the bar's length in pixels;
				 // its sign depends on direction, so the rectangle uses its absolute value.
				 int h= (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*(val1-val2)) - y; 				 
				 Rectangle2D.Double r =	new Rectangle2D.Double(x1,y1,nColumnWidthTemp, Math.abs(h));
				 MistyChartDemo.this.path[i][1].append(r,false);
				 g.setPaint(mc.mSeriesColor[i].getGradientPaint(0, x1, y1, nColumnWidthTemp, h));
				 	g.fill(MistyChartDemo.this.path[i][1]);
			}

			if(MistyChartDemo.this.bPlotValueOn)	{
				for(int i=(int)MistyChartDemo.this.nXMin;	i<(int)MistyChartDemo.this.nXMax;	i++)	{	 
					val1 = ((Double)table.getValueAt(i,1)).doubleValue();
					val2 = ((Double)table.getValueAt(i,2)).doubleValue();
					g.setColor(mc.getPlotColor());
					g.drawString(NumberFormat.getInstance().format(val1),	(int)xChartToScreen(i)+MistyChartDemo.this.nColumnWidth	/2	- g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(val1))	/2 ,	(int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val1));
					g.drawString(NumberFormat.getInstance().format(val2),	(int)xChartToScreen(i)+MistyChartDemo.this.nColumnWidth	/2	- g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(val2))	/2 ,	(int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val2));
				}
			}
		}

		public void drawStockChart(Graphics2D g, int x, int y) {
			mc.strChartType="Stock Chart";
			// Exactly five columns are needed: a label, then high, low, open and close.
			if(table.getColumnCount()!=5){
				g.setColor(mc.getPlotColor());
				g.drawString("Invalid Number of Columns - Can have only 4 Columns", x+(nWidth-g.getFontMetrics().stringWidth("Invalid Number of Columns - Can have only 4 Columns"))/2, nHeight/2);
				return;
			}
			MistyChartDemo.this.nColumnWidth =	nWidth/(table.getRowCount()*(int)(MistyChartDemo.this.nXMax-MistyChartDemo.this.nXMin));
			double	 val1 = 0, val2 = 0, val3=0, val4=0, val5=0;
			MistyChartDemo.this.path	=	new	GeneralPath[table.getRowCount()][table.getColumnCount()];	
			for(int i=(int)MistyChartDemo.this.nXMin;	i<(int)MistyChartDemo.this.nXMax;	i++){
				 val1 = ((Double)table.getValueAt(i,1)).doubleValue();
				 val2 = ((Double)table.getValueAt(i,2)).doubleValue();
				 val3 = ((Double)table.getValueAt(i,3)).doubleValue();
				 val4 = ((Double)table.getValueAt(i,4)).doubleValue();

				 if(val2>val1){
					 double	temp = val2;
					 val2 = val1;
					 val1 = temp;
				 }

				 MistyChartDemo.this.path[i][1]	=	new	GeneralPath();
				 // The bar starts 10 pixels into its slot to leave room for the open tick, a 10 by
				 // 5 box to its left at the open value; the close tick sits on the right edge at
				 // the close value.
				 int	x1	= (int)xChartToScreen(i) +	10;	
				 int	nColumnWidthTemp= MistyChartDemo.this.nColumnWidth;
				 int y1	=	(int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val1);
				 int h= (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*(val1-val2)) - y; 				 
				 Rectangle2D.Double	r =	new Rectangle2D.Double(x1,y1,nColumnWidthTemp, Math.abs(h));
				 MistyChartDemo.this.path[i][1].append(r,true);


				 Rectangle2D.Double	r2 =	new Rectangle2D.Double(x1-10,	 (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val3),10, 5);
				 MistyChartDemo.this.path[i][1].append(r2,false);

				 Rectangle2D.Double	r3 =	new Rectangle2D.Double(x1+nColumnWidthTemp,	 (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val4),10, 5);
				 MistyChartDemo.this.path[i][1].append(r3,false);

				 g.setPaint(mc.mSeriesColor[i].getGradientPaint(0, x1, y1, nColumnWidthTemp, h));
				 	g.fill(MistyChartDemo.this.path[i][1]);
			}
			if(MistyChartDemo.this.bPlotValueOn)	{
				for(int i=(int)MistyChartDemo.this.nXMin;	i<(int)MistyChartDemo.this.nXMax;	i++)	{					
					 val1 = ((Double)table.getValueAt(i,1)).doubleValue();
					 val2 = ((Double)table.getValueAt(i,2)).doubleValue();
					 val3 = ((Double)table.getValueAt(i,3)).doubleValue();
					 val4 = ((Double)table.getValueAt(i,4)).doubleValue();
					if(	MistyChartDemo.this.bPlotValueOn) 
					{
						g.setColor(mc.getPlotColor());
						g.drawString(NumberFormat.getInstance().format(val1),	(int)xChartToScreen(i)+MistyChartDemo.this.nColumnWidth/2	-	g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(val1))/2	,	 (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val1));
						g.drawString(NumberFormat.getInstance().format(val2),	(int)xChartToScreen(i)+MistyChartDemo.this.nColumnWidth/2	-	g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(val2))/2	,	 (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val2)+g.getFontMetrics().getHeight());
						g.drawString(NumberFormat.getInstance().format(val3),	(int)xChartToScreen(i)+10-g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(val3)),	 (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val3));
						g.drawString(NumberFormat.getInstance().format(val4),	(int)xChartToScreen(i)+10+MistyChartDemo.this.nColumnWidth,	 (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val4));
					}
				}
			}

		}

		/**
		 * Writes a fixed message centred on the plot width and records no hit areas.
		 */
		public void drawBubbleChart(Graphics2D g, int x, int y) {
			g.setColor(mc.getPlotColor());
			g.drawString("Not Available in Demo Version" ,	x+ (nWidth - g.getFontMetrics().stringWidth("Not Available in Demo Version"))	/2, nHeight /2);			
		}


				
		/**
		 * Each row is one segment drawn straight from (x1, y1) to (x2, y2) in chart units,
		 * unscaled by the multipliers, with a marker or image at each end. The segment and its
		 * first end box are the hit area in column 1, the second end box is in column 2.
		 */
		public void drawXYChart(Graphics2D g2d, int nOriginX, int nOriginY)
		{
			
			mc.strChartType = "XY Chart";
			
			double x1, y1, x2, y2;
								
			// each row holds one segment: x1, y1, x2, y2
			if ( table.getColumnCount() != 5)
			{
				g2d.setColor( mc.getPlotColor() );
				g2d.drawString("Invalid Number of Columns - must have 4 columns", (int) xChartToScreen(owner.nXMin) + (nWidth - g2d.getFontMetrics().stringWidth("Invalid Number of Columns - must have 4 columns"))/2, nHeight/2);	
				return; 
			}
			
			

			owner.path = new GeneralPath[ table.getRowCount() ][ table.getColumnCount() ];

			for (int i = 0; i<table.getRowCount(); i++) 
			{
						
				x1 = ((Double)(table.getValueAt(i, 1))).doubleValue();
				y1 = ((Double)(table.getValueAt(i, 2))).doubleValue();
				x2 = ((Double)(table.getValueAt(i, 3))).doubleValue();
				y2 = ((Double)(table.getValueAt(i, 4))).doubleValue();
					
				owner.path[i][1] = new GeneralPath();
				owner.path[i][2] = new GeneralPath();
							
				g2d.setColor( owner.getSeriesColor1(i) );
				
				owner.path[i][1].moveTo( (int) xChartToScreen(x1), (int) yChartToScreen(y1) );
				owner.path[i][1].lineTo( (int) xChartToScreen(x2), (int) yChartToScreen(y2) );
				

				g2d.draw(owner.path[i][1]);

				// Marker size from the plot line thickness, as in drawDataPoint; this local
				// shadows the panel's plot width within the loop.
				int nWidth = 4*(int)owner.mPlotLine.getLineThickness();

				if (mc.getDataSeriesImage(i) == null)
				{
					MistyChartShape mcShape = owner.new MistyChartShape();		
					mcShape.drawShape(g2d, i, owner.getSeriesColor1(i), (int) xChartToScreen(x1) - nWidth/2, (int) yChartToScreen(y1) - 4, nWidth, nWidth);		
					mcShape.drawShape(g2d, i, owner.getSeriesColor1(i), (int) xChartToScreen(x2) - nWidth/2, (int) yChartToScreen(y2) - 4, nWidth, nWidth);		
				}
				else
				{
					g2d.drawImage( mc.getDataSeriesImage(i), (int) xChartToScreen(x1) - nWidth/2, (int) yChartToScreen(y1) - 4, this);
					g2d.drawImage( mc.getDataSeriesImage(i), (int) xChartToScreen(x2) - nWidth/2, (int) yChartToScreen(y2) - 4, this);
				}					
				Rectangle2D.Double rect = new Rectangle2D.Double( (int) xChartToScreen(x1) - nWidth/2, (int) yChartToScreen(y1)-4, 2*nWidth, 2*nWidth);
				owner.path[i][1].append( rect, true);
				
				rect = new Rectangle2D.Double( (int) xChartToScreen(x2) - nWidth/2, (int) yChartToScreen(y2)-4, 2*nWidth, 2*nWidth);
				owner.path[i][2].append( rect, true);
			}
			
			
			if (owner.bPlotValueOn)
			{
				g2d.setColor( mc.getPlotColor() );
				for (int i = 0; i<table.getRowCount(); i++) 
				{
							
					x1 = ((Double)(table.getValueAt(i, 1))).doubleValue();
					y1 = ((Double)(table.getValueAt(i, 2))).doubleValue();
					x2 = ((Double)(table.getValueAt(i, 3))).doubleValue();
					y2 = ((Double)(table.getValueAt(i, 4))).doubleValue();
																
					g2d.drawString( NumberFormat.getInstance().format(x1)+","+NumberFormat.getInstance().format(y1), (int) xChartToScreen(x1), (int) yChartToScreen(y1) );
					g2d.drawString( NumberFormat.getInstance().format(x2)+","+NumberFormat.getInstance().format(y2), (int) xChartToScreen(x2), (int) yChartToScreen(y2) );
				}
			}
		}

				
		/**
		 * Categories run down the y axis and values along x. Clustered bars (31) share each band:
		 * height 300, 4 slots and 3 rows give 300 / 20 = 15 pixels per bar. Here col counts table
		 * rows and row counts data columns.
		 */
		public void drawHorizontalColumnChart(Graphics2D g2d, int nOriginX, int nOriginY)
		{
			mc.strChartType = "Horizontal Column Chart";
			
			int nLeft= nOriginX;
					
			if ( mc.nChartType==31 )		
				owner.nColumnWidth = nHeight / ( (int)(owner.nYMax - owner.nYMin +1.0) * (table.getRowCount()+1) );
			else
				owner.nColumnWidth = nHeight / (int)(owner.nYMax - owner.nYMin +1.0);	
				
			if ( owner.bZoom )
				owner.nColumnWidth *= (int)(owner.nYMax - owner.nYMin );
				
			owner.path = new GeneralPath[ table.getRowCount() ][ table.getColumnCount() ];
				
			for (int col = table.getRowCount()-1; col >= 0; col--) 
			{
				for (int row=(int)owner.nYMin+1; row<=(int)owner.nYMax; row++)
				{
					owner.path[col][row] = new GeneralPath();
					int nTop;
					
					if ( mc.nChartType == 31 )
					{
						if (!owner.bZoom)
						{
							// Without zoom the order is reversed so the first data column is at
							// the top: with nYMax 4 column 1 is placed at value 4 and column 4 at
							// value 1.
							nTop = (int) yChartToScreen((int)owner.nYMax+1-row) + col*owner.nColumnWidth + 2*col; 							
						}
						else
						{
							nTop = (int) yChartToScreen(row) + col*owner.nColumnWidth + 2*col; 
						}							
					}
					else
					{
						if (!owner.bZoom)
						{
							nTop = (int) yChartToScreen((int)owner.nYMax+1-row);
						}				
						else
							nTop = (int) yChartToScreen(row);
					}
						
					int nHeight = owner.nColumnWidth;
					int nWidth = (int) xChartToScreen( owner.nXAxisMultiplier*((Double)(table.getValueAt( col, row )) ).doubleValue() );
					// nOriginX is the pixel column of value 0, so bars reach from zero to the
					// value and negative values extend left.
					int nX = Math.min( nLeft, nWidth);
					nWidth = Math.abs( nWidth - nLeft );
						
					Rectangle2D.Double rect = new Rectangle2D.Double( nX, nTop , nWidth, nHeight);
					owner.path[col][row].append( rect, false);
						
					g2d.setPaint( mc.mSeriesColor[col].getGradientPaint(0, nX, nTop, nWidth, nHeight) );
					
					g2d.fill(owner.path[col][row]);
				}
			}
							
			drawHorizontalDataValues(g2d, nOriginX, nOriginY);		
		}
			
					
		/**
		 * Writes each source value at the x of its drawn value, halfway down its band, using the
		 * same band placement as the horizontal bar methods.
		 */
		public void drawHorizontalDataValues(Graphics2D g2d, int nOriginX, int nOriginY)
		{
			
			int nLeft= nOriginX;
					
			if (owner.bPlotValueOn)  
			{	
				for (int col = table.getRowCount()-1; col >= 0; col--) 
				{
					for (int row=(int)owner.nYMin+1; row<=(int)owner.nYMax; row++)
					{						
						int nTop;
							
						// these chart types give each series its own band within a row
						if ( mc.nChartType == 31 || mc.nChartType == 61 || mc.nChartType == 36 )
						{
							if (!owner.bZoom)
							{
								nTop = (int) yChartToScreen((int)owner.nYMax+1-row) + col*owner.nColumnWidth + 2*col; 							
							}
							else
							{
								nTop = (int) yChartToScreen(row) + col*owner.nColumnWidth + 2*col; 
							}							
						}
						else
						{
							if (!owner.bZoom)
							{
								nTop = (int) yChartToScreen((int)owner.nYMax+1-row);
							}				
							else
								nTop = (int) yChartToScreen(row);
						}
							
						int nHeight = owner.nColumnWidth;
						int nWidth = (int) xChartToScreen( owner.nXAxisMultiplier*((Double)(table.getValueAt( col, row )) ).doubleValue() );
						int nX = Math.min( nLeft, nWidth);
						nWidth =  nWidth - nLeft;
						
						double nValue1 = ((Double)(originalTable.getValueAt(col, row))).doubleValue();
						double nValue2 = ((Double)(table.getValueAt(col, row))).doubleValue();
						double nGap = 0;
						
						// the label shows the original value at the plotted position
						g2d.setColor( mc.getPlotColor() );
						g2d.drawString( NumberFormat.getInstance().format(nValue1), (int)xChartToScreen( owner.nXAxisMultiplier*nValue2 ), nTop + (owner.nColumnWidth/2) );
					}
				}						
			}
			
		}

									
		public void drawHorizontalCylinderChart(Graphics2D g2d, int nOriginX, int nOriginY)
		{
			g2d.setColor( mc.getPlotColor() );	
			g2d.drawString("Not Available in Demo Version", nOriginX + (nWidth - g2d.getFontMetrics().stringWidth("Not Available in Demo Version"))/2, nHeight/2);		
		}		
					
						
		/**
		 * The same band layout as drawHorizontalColumnChart, with each bar drawn as a triangle
		 * instead of a rectangle.
		 */
		public void drawHorizontalTriangleChart(Graphics2D g2d, int nOriginX, int nOriginY)
		{
			mc.strChartType = "Horizontal Triangle Chart";
			
			int nLeft= nOriginX;
			
			if ( mc.nChartType==36 )		
				owner.nColumnWidth = nHeight / ( (int)(owner.nYMax - owner.nYMin +1.0) * (table.getRowCount()+1) );
			else
				owner.nColumnWidth = nHeight / (int)(owner.nYMax - owner.nYMin +1.0);	
				
			if ( owner.bZoom )
				owner.nColumnWidth *= (int)(owner.nYMax - owner.nYMin );
				
			owner.path = new GeneralPath[ table.getRowCount() ][ table.getColumnCount() ];
				
			for (int col = table.getRowCount()-1; col >= 0; col--) 
			{		
				for (int row=(int)owner.nYMin+1; row<=(int)owner.nYMax; row++)
				{
					owner.path[col][row] = new GeneralPath();
					int nTop;
					
					if ( mc.nChartType == 36 )
					{
						if (!owner.bZoom)
						{
							nTop = (int) yChartToScreen((int)owner.nYMax+1-row) + col*owner.nColumnWidth + 2*col; 							
						}
						else
						{
							nTop = (int) yChartToScreen(row) + col*owner.nColumnWidth + 2*col; 
						}							
					}
					else
					{
						if (!owner.bZoom)
						{
							nTop = (int) yChartToScreen((int)owner.nYMax+1-row);
						}				
						else
							nTop = (int) yChartToScreen(row);
					}
						
					int nHeight = owner.nColumnWidth;
					int nWidth = (int) xChartToScreen( owner.nXAxisMultiplier*((Double)(table.getValueAt( col, row )) ).doubleValue() );
					int nX = Math.min( nLeft, nWidth);
					// A signed pixel length from the zero line, so a negative value gives a
					// triangle pointing left.
					nWidth = (int)( ( (double) nWidth) - nLeft );
						
					g2d.setPaint( mc.mSeriesColor[col].getGradientPaint(0, nX, nTop, nWidth, nHeight) );
										
					// triangle with its base on the axis and its tip at the value
					owner.path[col][row].moveTo( nLeft , nTop);
					owner.path[col][row].lineTo( nWidth + nLeft, nTop + ( nHeight /2 ) );
					owner.path[col][row].lineTo( nLeft , nTop + nHeight );
						
					g2d.fill(owner.path[col][row]);	
					
				}
			}
							
			drawHorizontalDataValues(g2d, nOriginX, nOriginY);				
		}
					
		/**
		 * Sizes and draws the note in a rounded box, wrapping after nAcross words. Twelve words
		 * give three lines (5, 5 and 2 words), and with a font height of 15 the box is 2 * 15 + 2
		 * * (15 + 5) = 70 high.
		 */
		public void drawNote(Graphics2D g2d)
		{   
			int nPadding=5;
			int nSpace = 5;
			int nAcross = 5;
			int nWidth=0;
			int nHeight=0;
			int nLongerLine=0, nPrevLongerLine =0;
			int h = nWidth;					
					
			g2d.setFont( mc.getNoteFont() );
			
			// An x of 0 means the note has no place yet, so it is put at the last mouse point.
			if (owner.rectNote.x==0)
			{
				owner.rectNote = new Rectangle( owner.pointLast.x, owner.pointLast.y, nSpace, nSpace);			
			}


			// Words are split at whitespace and each is measured with a trailing space, in the
			// same way as in the drawing pass below, so the box fits the text drawn.
			StringTokenizer s1 = new StringTokenizer( owner.noteString );

			// measure the widest line, wrapping after nAcross words
			int iCol = 0;
			int iRow = 0;
			nWidth = 0;

			while (s1.hasMoreTokens()) 
			{
				String object = new StringBuffer(s1.nextToken()).append(" ").toString();

				if ( (++iCol) > nAcross )
				{					
					iRow++;
											
					iCol  = 1;
					
					if ( nWidth > nLongerLine)
						nLongerLine = nWidth;
					
					nWidth = 0;
				}			
					
				nWidth += g2d.getFontMetrics().stringWidth( object );				
			}

			if (nWidth > nLongerLine)
			{
				// the last line counts too
				nLongerLine = nWidth;
			}
						
												
			g2d.setColor( mc.getNoteBackgroundColor() );

			owner.rectNote.width = nPadding + nLongerLine + nPadding;
			owner.rectNote.height = 2*g2d.getFontMetrics().getHeight() + (g2d.getFontMetrics().getHeight()+nSpace)*iRow  ;

			g2d.fillRoundRect(owner.rectNote.x, owner.rectNote.y, owner.rectNote.width, owner.rectNote.height, 10, 10);
		
						
			s1 = new StringTokenizer( owner.noteString );

			iCol = 0;
			iRow = 0;
			nWidth = 0;         

			g2d.setColor( mc.getNoteColor() );
			g2d.setFont( mc.getNoteFont() );

			while (s1.hasMoreTokens()) 
			{
				String object = new StringBuffer(s1.nextToken()).append(" ").toString();

				if ( (++iCol) > nAcross )
				{					
					iRow++;
					iCol = 1;
					nWidth = 0;
				}			
				
				g2d.drawString( object, owner.rectNote.x + (nPadding) + nWidth , owner.rectNote.y + (g2d.getFontMetrics().getHeight()) + (nSpace+g2d.getFontMetrics().getHeight())*iRow  );
								
				nWidth += g2d.getFontMetrics().stringWidth( object );
			}						
		}

					
				
		/**
		 * Each entry is as tall as the larger of the icon and the font. With 3 series, a line
		 * height of 15 and a longest label of 60 pixels the box is 30 + 10 + 60 = 100 wide and 20
		 * + 4 * 20 = 100 high, the extra row holding the heading.
		 */
		public void drawLegend(Graphics2D g2d)
		{			
			int h, nPadding = 5, nBorder=0, nSpace = 10, nIcon = 10;
			int nLength=0, nHeight=0;
			
			g2d.setFont( mc.getLegendFont() );

			if ( nIcon < g2d.getFontMetrics().getHeight() )
				h = g2d.getFontMetrics().getHeight();
			else
				h = nIcon;

			for (int i=0; i< table.getRowCount(); i++)
				if ( nLength < g2d.getFontMetrics().stringWidth( (String)(table.getValueAt( i, 0 ))))
					nLength =  g2d.getFontMetrics().stringWidth( (String)(table.getValueAt( i, 0 )) );	

			nHeight = 2*nSpace + ((table.getRowCount() + 1)) * (nPadding + h );

			// An x of 0 means no position yet, so the legend starts at the top of the plot, its
			// right edge nPadding from the panel's right edge.
			if (owner.rectLegend.x==0)
				owner.rectLegend = new Rectangle( this.getWidth() - nPadding - ( 3 * (nSpace) + nIcon + nLength) , nY, 3 * (nSpace) + nIcon + nLength, nHeight+nSpace );

			owner.rectLegend.width = 3 * (nSpace) + nIcon + nLength;
			owner.rectLegend.height = nHeight;
					
			g2d.setColor( mc.getLegendBackgroundColor() );

			g2d.fillRoundRect( owner.rectLegend.x, owner.rectLegend.y, owner.rectLegend.width, owner.rectLegend.height, 10, 10 );
			
			g2d.setColor( mc.getLegendColor() );
			
			nBorder = 0 ;

			g2d.drawString( "Legend", owner.rectLegend.x + ( owner.rectLegend.width - g2d.getFontMetrics().stringWidth("Legend"))/2, owner.rectLegend.y + nBorder + nSpace + h );
						
						
			
			for (int i=0; i< table.getRowCount(); i++)
			{								
				int nWidth = 4*(int)owner.mPlotLine.getLineThickness();
				
				// these chart types mark their series with a shape or image, the others with a filled square
				if (mc.getDataSeriesImage(i) == null)
				{
				
					// Line, step, curve and area types mark each entry with the series shape or
					// its image; every other type draws a filled square, even when an image is
					// set.
					if (!(owner.nChartType==1||owner.nChartType==2||owner.nChartType==3||owner.nChartType==41||owner.nChartType==42||owner.nChartType==43||owner.nChartType==46||owner.nChartType==47||owner.nChartType==48||owner.nChartType==21||owner.nChartType==22||owner.nChartType==23))
					{
						g2d.setColor( owner.getSeriesColor1(i) );
			
						g2d.fillRect( owner.rectLegend.x + (nSpace), owner.rectLegend.y + nBorder + nSpace + h + i*nPadding + (i+1)*h- nIcon , nIcon, nIcon);
					}
					else
					{
						MistyChartShape mcShape = owner.new MistyChartShape();		
						g2d.setColor( owner.getSeriesColor1(i) );
						mcShape.drawShape(g2d, i, owner.getSeriesColor1(i), owner.rectLegend.x + (nSpace), owner.rectLegend.y + nBorder + nSpace + h + i*nPadding + (i+1)*h - nIcon , nIcon, nIcon);		
						
					}
				}
				else
				{
					if (!(owner.nChartType==1||owner.nChartType==2||owner.nChartType==3||owner.nChartType==41||owner.nChartType==42||owner.nChartType==43||owner.nChartType==46||owner.nChartType==47||owner.nChartType==48||owner.nChartType==21||owner.nChartType==22||owner.nChartType==23))
					{
						g2d.setColor( owner.getSeriesColor1(i) );
			
						g2d.fillRect( owner.rectLegend.x + (nSpace), owner.rectLegend.y + nBorder + nSpace + h + i*nPadding + (i+1)*h- nIcon , nIcon, nIcon);
					}
					else
						g2d.drawImage( mc.getDataSeriesImage(i), owner.rectLegend.x + (nSpace), owner.rectLegend.y + nBorder + nSpace + h + i*nPadding + (i+1)*h - nIcon , this);		
				}

				g2d.setColor( owner.getSeriesColor1(i) );																
				// The labels come from column 0 and must be Strings, or the cast throws and
				// painting of the overlays stops.
				g2d.drawString( (String)(table.getValueAt( i, 0 )), owner.rectLegend.x + (nSpace) + nIcon + (nSpace), owner.rectLegend.y + nBorder + nSpace + h + i*nPadding + (i+1)*h ); 												
			}						
		}
							
		public void drawHorizontalLine1(Graphics2D g2d)
		{
					
			// Created when first drawn or after the position setter, so later changes to the axis
			// range do not move an existing line.
			if (owner.rectHorizontalLine1== null)
			{
				owner.rectHorizontalLine1 = 
					new Rectangle( (int)xChartToScreen( owner.nXMin ), 
								   (owner.nHorizontalLine1yPos == -1) ? (int)( yChartToScreen(owner.nYMin) + yChartToScreen(owner.nYMax) )/2 : (int)yChartToScreen( owner.nHorizontalLine1yPos ), 
								   (int)xChartToScreen( owner.nXMax ) - (int)xChartToScreen( owner.nXMin ), 
								   5 );
			}
					
							
			g2d.setColor(owner.mHorizontalLine1.getLine().getLineColor());
			g2d.setStroke(owner.mHorizontalLine1.getLine().getBrush());
					
			// The 3D types draw the line shifted right by nDepth so it lines up with the shifted
			// bars and grid.
			if (owner.nChartType == 66 || owner.nChartType == 76 || owner.nChartType == 16 || owner.nChartType == 67 || owner.nChartType == 77 || owner.nChartType == 17 || owner.nChartType == 68 || owner.nChartType == 78 || owner.nChartType == 18)
			{
				g2d.drawLine( (int)xChartToScreen(owner.nXMin)+owner.nDepth, owner.rectHorizontalLine1.y, (int)xChartToScreen(owner.nXMax)+owner.nDepth, owner.rectHorizontalLine1.y);
			}
			else
				g2d.drawLine( (int)xChartToScreen(owner.nXMin), owner.rectHorizontalLine1.y, (int)xChartToScreen(owner.nXMax), owner.rectHorizontalLine1.y);
					
			// The label needs both its on switch and a text; without a label font it uses this
			// panel's font.
			if ( owner.mHorizontalLine1.isLabelOn() && owner.mHorizontalLine1.getLabelString() != null)		
			{
				if ( owner.mHorizontalLine1.getLabelFont() == null)
					g2d.setFont(this.getFont());
				else
					g2d.setFont( owner.mHorizontalLine1.getLabelFont() );			
									
				g2d.setColor( owner.mHorizontalLine1.getLabelColor() );
						
				// label alignment: 2 = left, 0 = center, 4 = right
				if ( owner.mHorizontalLine1.getLabelAlignment()  == 2 )
					g2d.drawString( owner.mHorizontalLine1.getLabelString(), owner.rectHorizontalLine1.x,
							owner.rectHorizontalLine1.y);
				else
					if ( owner.mHorizontalLine1.getLabelAlignment()  == 0 )
						g2d.drawString( owner.mHorizontalLine1.getLabelString(), 
								owner.rectHorizontalLine1.x + (int)xChartToScreen( owner.nXMax)/2 - (int)xChartToScreen( owner.nXMin)/2 - g2d.getFontMetrics().stringWidth(owner.mHorizontalLine1.getLabelString())/2,
								owner.rectHorizontalLine1.y);			
					else
						if (owner.mHorizontalLine1.getLabelAlignment()  == 4)
							g2d.drawString( owner.mHorizontalLine1.getLabelString(),
									owner.rectHorizontalLine1.x + (int)xChartToScreen( owner.nXMax) - (int)xChartToScreen( owner.nXMin) - g2d.getFontMetrics().stringWidth(owner.mHorizontalLine1.getLabelString()),
									owner.rectHorizontalLine1.y);			
			}					
		}		



        /**
         * Draws a vertical line at the rectangle's x from the bottom to the top of the axis range
         * and an optional label turned a quarter turn, placed near the bottom, the middle or the
         * top.
         */
        public void drawVerticalLine1(Graphics2D g) {


            if (MistyChartDemo.this.rectVerticalLine1 == null) {
                // The rectangle is built on the first draw and again after the position setter
                // drops it. While it is non-null, changes to the axis range do not move the line. A
                // position of -1 means the midpoint of the x range in screen pixels. The sum is
                // cast to int before halving, so 40.6 + 440.6 gives 481 and then 240. The height
                // is the screen distance between nYMax, which is the rectangle's top y, and nYMin.
                MistyChartDemo.this.rectVerticalLine1 = new Rectangle((MistyChartDemo.this.nVerticalLine1xPos == -1) ? (int) (xChartToScreen(MistyChartDemo.this.nXMin) + xChartToScreen(MistyChartDemo.this.nXMax)) / 2 : (int) (xChartToScreen(MistyChartDemo.this.nVerticalLine1xPos)), // value of x
                        (int) (yChartToScreen(MistyChartDemo.this.nYMax)), //value of y
                        3, // width
                        (int) (yChartToScreen(MistyChartDemo.this.nYMin)) - (int) (yChartToScreen(MistyChartDemo.this.nYMax))); // height
            }
            g.setColor(MistyChartDemo.this.mVerticalLine1.getLine().getLineColor());
            g.setStroke(MistyChartDemo.this.mVerticalLine1.getLine().getBrush());

            g.drawLine(MistyChartDemo.this.rectVerticalLine1.x,
                    (int) yChartToScreen(MistyChartDemo.this.nYMin),
                    MistyChartDemo.this.rectVerticalLine1.x,
                    (int) yChartToScreen(MistyChartDemo.this.nYMax));
            if (MistyChartDemo.this.mVerticalLine1.isLabelOn() && (MistyChartDemo.this.mVerticalLine1.getLabelString() != null)) {
                if (MistyChartDemo.this.mVerticalLine1.getLabelFont() == null) {
                    g.setFont(getFont());
                } else {
                    g.setFont(MistyChartDemo.this.mVerticalLine1.getLabelFont());
                }
                g.setColor(MistyChartDemo.this.mVerticalLine1.getLabelColor());
                if (MistyChartDemo.this.mVerticalLine1.getLabelAlignment() == SwingConstants.LEFT) {
                    // Left places the turned text's start a quarter of its width above the bottom
                    // of the line; the translation and rotation are undone straight after drawing.
                    g.translate(MistyChartDemo.this.rectVerticalLine1.x,
                            MistyChartDemo.this.rectVerticalLine1.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) - (int) yChartToScreen(MistyChartDemo.this.nYMax) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString()) / 4);
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine1.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine1.x),
                            -(MistyChartDemo.this.rectVerticalLine1.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) - (int) yChartToScreen(MistyChartDemo.this.nYMax) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString()) / 4));
                } else if (MistyChartDemo.this.mVerticalLine1.getLabelAlignment() == SwingConstants.CENTER) {
                    // Centre starts the text its full width below the line's midpoint, so it runs
                    // upwards past the middle.
                    g.translate(MistyChartDemo.this.rectVerticalLine1.x,
                            MistyChartDemo.this.rectVerticalLine1.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) / 2 - (int) yChartToScreen(MistyChartDemo.this.nYMax) / 2 + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString()));
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine1.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine1.x),
                            -(MistyChartDemo.this.rectVerticalLine1.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) / 2 - (int) yChartToScreen(MistyChartDemo.this.nYMax) / 2 + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString())));
                } else if (MistyChartDemo.this.mVerticalLine1.getLabelAlignment() == SwingConstants.RIGHT) {
                    // Right starts the text its own width below the top, so it ends at the top of
                    // the line.
                    g.translate(MistyChartDemo.this.rectVerticalLine1.x,
                            MistyChartDemo.this.rectVerticalLine1.y + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString()));
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine1.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine1.x),
                            -(MistyChartDemo.this.rectVerticalLine1.y + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString())));
                }
            }
        }

        public void drawHorizontalLine2(Graphics2D g) {

            if (MistyChartDemo.this.rectHorizontalLine2 == null) {
                // The same lazy caching applies here. The y is fixed when drawn, and -1 means
                // the midpoint of the y range. The x endpoints of the drawn line are recomputed on
                // every call.
                MistyChartDemo.this.rectHorizontalLine2 = new Rectangle((int) xChartToScreen(MistyChartDemo.this.nXMin), // value of x
                        (MistyChartDemo.this.nHorizontalLine2yPos == -1) ? (int) (yChartToScreen(MistyChartDemo.this.nYMin) + yChartToScreen(MistyChartDemo.this.nYMax)) / 2 : (int) (yChartToScreen(MistyChartDemo.this.nHorizontalLine2yPos)), //value of y
                        (int) xChartToScreen(MistyChartDemo.this.nXMax) - (int) xChartToScreen(MistyChartDemo.this.nXMin), // width
                        5); // height
            }
            // The endpoints come from the current axis range on every call, so only the line's
            // height stays fixed while the range changes.
            g.setColor(MistyChartDemo.this.mHorizontalLine2.getLine().getLineColor());
            g.setStroke(MistyChartDemo.this.mHorizontalLine2.getLine().getBrush());
            // in 3d charts the horizontal line is shifted by the depth
            if ((MistyChartDemo.this.nChartType == 66)
                    || (MistyChartDemo.this.nChartType == 76)
                    || (MistyChartDemo.this.nChartType == 16)
                    || (MistyChartDemo.this.nChartType == 67)
                    || (MistyChartDemo.this.nChartType == 77)
                    || (MistyChartDemo.this.nChartType == 17)
                    || (MistyChartDemo.this.nChartType == 68)
                    || (MistyChartDemo.this.nChartType == 78)
                    || (MistyChartDemo.this.nChartType == 18)) {
                g.drawLine(
                        (int) (xChartToScreen(MistyChartDemo.this.nXMin)) + MistyChartDemo.this.nDepth,
                        MistyChartDemo.this.rectHorizontalLine2.y,
                        (int) (xChartToScreen(MistyChartDemo.this.nXMax)) + MistyChartDemo.this.nDepth,
                        MistyChartDemo.this.rectHorizontalLine2.y);
            } else {
                g.drawLine(
                        (int) (xChartToScreen(MistyChartDemo.this.nXMin)),
                        MistyChartDemo.this.rectHorizontalLine2.y,
                        (int) (xChartToScreen(MistyChartDemo.this.nXMax)),
                        MistyChartDemo.this.rectHorizontalLine2.y);
            }
            if (MistyChartDemo.this.mHorizontalLine2.isLabelOn() && (MistyChartDemo.this.mHorizontalLine2.getLabelString() != null)) {
                if (MistyChartDemo.this.mHorizontalLine2.getLabelFont() == null) {
                    g.setFont(getFont());
                } else {
                    g.setFont(MistyChartDemo.this.mHorizontalLine2.getLabelFont());
                }
                g.setColor(MistyChartDemo.this.mHorizontalLine2.getLabelColor());
                if (MistyChartDemo.this.mHorizontalLine2.getLabelAlignment() == SwingConstants.LEFT) {
                    g.drawString(MistyChartDemo.this.mHorizontalLine2.getLabelString(),
                            MistyChartDemo.this.rectHorizontalLine2.x, MistyChartDemo.this.rectHorizontalLine2.y);

                } else if (MistyChartDemo.this.mHorizontalLine2.getLabelAlignment() == SwingConstants.CENTER) {
                    g.drawString(MistyChartDemo.this.mHorizontalLine2.getLabelString(),
                            MistyChartDemo.this.rectHorizontalLine2.x + (int) (xChartToScreen(MistyChartDemo.this.nXMax)) / 2 - (int) (xChartToScreen(MistyChartDemo.this.nXMin)) / 2 - g.getFontMetrics().stringWidth(MistyChartDemo.this.mHorizontalLine2.getLabelString()) / 2, MistyChartDemo.this.rectHorizontalLine2.y);

                } else if (MistyChartDemo.this.mHorizontalLine2.getLabelAlignment() == SwingConstants.RIGHT) {
                    g.drawString(MistyChartDemo.this.mHorizontalLine2.getLabelString(),
                            MistyChartDemo.this.rectHorizontalLine2.x + (int) (xChartToScreen(MistyChartDemo.this.nXMax)) - (int) (xChartToScreen(MistyChartDemo.this.nXMin)) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mHorizontalLine2.getLabelString()),
                            MistyChartDemo.this.rectHorizontalLine2.y);
                }
            }
        }

        public void drawVerticalLine2(Graphics2D g) {

            if (MistyChartDemo.this.rectVerticalLine2 == null) {
                MistyChartDemo.this.rectVerticalLine2 = new Rectangle((MistyChartDemo.this.nVerticalLine2xPos == -1) ? (int) (xChartToScreen(MistyChartDemo.this.nXMin) + xChartToScreen(MistyChartDemo.this.nXMax)) / 2 : (int) (xChartToScreen(MistyChartDemo.this.nVerticalLine2xPos)), // value of x, -1 as code for Auto
                        (int) (yChartToScreen(MistyChartDemo.this.nYMax)), //value of y
                        3, // width
                        (int) (yChartToScreen(MistyChartDemo.this.nYMin)) - (int) (yChartToScreen(MistyChartDemo.this.nYMax))); // height
            }
            g.setColor(MistyChartDemo.this.mVerticalLine2.getLine().getLineColor());
            g.setStroke(MistyChartDemo.this.mVerticalLine2.getLine().getBrush());

            g.drawLine(MistyChartDemo.this.rectVerticalLine2.x,
                    (int) yChartToScreen(MistyChartDemo.this.nYMin),
                    MistyChartDemo.this.rectVerticalLine2.x,
                    (int) yChartToScreen(MistyChartDemo.this.nYMax));
            if (MistyChartDemo.this.mVerticalLine2.isLabelOn() && (MistyChartDemo.this.mVerticalLine2.getLabelString() != null)) {
                if (MistyChartDemo.this.mVerticalLine2.getLabelFont() == null) {
                    g.setFont(getFont());
                } else {
                    g.setFont(MistyChartDemo.this.mVerticalLine2.getLabelFont());
                }
                g.setColor(MistyChartDemo.this.mVerticalLine2.getLabelColor());
                if (MistyChartDemo.this.mVerticalLine2.getLabelAlignment() == SwingConstants.LEFT) {
                    g.translate(MistyChartDemo.this.rectVerticalLine2.x,
                            MistyChartDemo.this.rectVerticalLine2.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) - (int) yChartToScreen(MistyChartDemo.this.nYMax) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString()) / 4);
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine2.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine2.x),
                            -(MistyChartDemo.this.rectVerticalLine2.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) - (int) yChartToScreen(MistyChartDemo.this.nYMax) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString()) / 4));
                } else if (MistyChartDemo.this.mVerticalLine2.getLabelAlignment() == SwingConstants.CENTER) {
                    g.translate(MistyChartDemo.this.rectVerticalLine2.x,
                            MistyChartDemo.this.rectVerticalLine2.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) / 2 - (int) yChartToScreen(MistyChartDemo.this.nYMax) / 2 + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString()));
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine2.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine2.x),
                            -(MistyChartDemo.this.rectVerticalLine2.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) / 2 - (int) yChartToScreen(MistyChartDemo.this.nYMax) / 2 + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString())));
                } else if (MistyChartDemo.this.mVerticalLine2.getLabelAlignment() == SwingConstants.RIGHT) {
                    g.translate(MistyChartDemo.this.rectVerticalLine2.x,
                            MistyChartDemo.this.rectVerticalLine2.y + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString()));
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine2.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine2.x),
                            -(MistyChartDemo.this.rectVerticalLine2.y + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString())));
                }
            }
        }


		public void paintComponent(Graphics g) {
			int x = 0;
			int y = 0;

			// Records the type being painted in prevChartType on every paint.
			chart.prevChartType = chart.nChartType;

			if (chart.mPlotLine != null) {
				// The plot stroke follows the line menu's brush, so a thickness changed in the
				// menu shows on the next paint.
				chart.strokePlotBrush = chart.mPlotLine.getBrush();
			}
			double nTmpXMin = 0;
			double nTmpYMin = 0;
			double nTmpX = chart.nXAxisScale;
			double nTmpY = chart.nYAxisScale;

			// The layout is recomputed on every paint so a resize is reflected even without a
			// component event.
			calcDimensions();

			// A new off-screen image is made on each paint at the outer chart's size and drawn at
			// this panel's corner. createImage returns null while the panel is not displayable.
			chart.imgMain = createImage(mc.getWidth(), mc.getHeight());
			chart.gMain = chart.imgMain.getGraphics();
			Graphics2D plotShape = (Graphics2D) chart.gMain;

			plotShape.setColor(chart.clrPlotBackgroundStart);
			GradientPaint gp = null;

			// set gradient paint
			switch (mc.getPlotBackgroundGradient()) {
			// Values 0 to 7 set the direction from start colour to end colour: 0 top to bottom, 1
			// bottom to top, 2 left to right, 3 right to left, 4 top-left to bottom-right, 5
			// bottom-left to top-right, 6 top-right to bottom-left and 7 bottom-right to top-left.
			// Any other value leaves gp null.
			case 0:
				gp = new GradientPaint((float) x, (float) y,
						chart.clrPlotBackgroundStart, (float) x, (float) y
								+ nHeight, chart.clrPlotBackgroundEnd);
				break;
			case 1:
				gp = new GradientPaint((float) x, (float) y + nHeight,
						chart.clrPlotBackgroundStart, (float) x, (float) y,
						chart.clrPlotBackgroundEnd);
				break;
			case 2:
				gp = new GradientPaint((float) x, (float) y,
						chart.clrPlotBackgroundStart, (float) x + nWidth,
						(float) y, chart.clrPlotBackgroundEnd);
				break;
			case 3:
				gp = new GradientPaint((float) x + nWidth, (float) y,
						chart.clrPlotBackgroundStart, (float) x, (float) y,
						chart.clrPlotBackgroundEnd);
				break;
			case 4:
				gp = new GradientPaint((float) x, (float) y,
						chart.clrPlotBackgroundStart, (float) x + nWidth,
						(float) y + nHeight, chart.clrPlotBackgroundEnd);
				break;
			case 5:
				gp = new GradientPaint((float) x, (float) y + nHeight,
						chart.clrPlotBackgroundStart, (float) x + nWidth, (float) y,
						chart.clrPlotBackgroundEnd);
				break;
			case 6:
				gp = new GradientPaint((float) x + nWidth, (float) y,
						chart.clrPlotBackgroundStart, (float) x,
						(float) y + nHeight, chart.clrPlotBackgroundEnd);
				break;
			case 7:
				gp = new GradientPaint((float) x + nWidth, (float) y + nHeight,
						chart.clrPlotBackgroundStart, (float) x, (float) y,
						chart.clrPlotBackgroundEnd);
				break;
			}
			// The gradient covers the whole image and is laid out over the plot size from the
			// image's corner.
			plotShape.setPaint(gp);
			plotShape.fillRect(x, y, mc.getWidth(), mc.getHeight());

			// An image is tiled over the gradient when one is set.
			if (mc.getBackgroundImage() != null) {
				fillByImage(plotShape,
						new Rectangle(x, y, mc.getWidth(),
								mc.getHeight()), 0);
			}

			// map for axis crossing 0,0
			int xtemp = (int) xChartToScreen(nTmpXMin);
			// xtemp and ytemp are the pixel position of chart point (0, 0); with nYMin -20 and
			// nYMax 40, value 0 sits a third of the way up the plot. The draw methods use them as
			// the zero line.
			int ytemp = (int) yChartToScreen(nTmpYMin);

			plotShape.setFont(chart.fontPlot);
			// The watermark is drawn before the axes and the chart, so they are painted over it.
			demoMessage();
			// Horizontal types label the y axis with column headers. Without zoom the order is
			// reversed: with 5 columns, m from 0 to 3 reads the headers of columns 4, 3, 2 and 1,
			// matching the reversed bands.
			if (chart.nChartType == 31 || chart.nChartType == 32
					|| chart.nChartType == 33 || chart.nChartType == 36
					|| chart.nChartType == 37 || chart.nChartType == 38
					|| chart.nChartType == 61 || chart.nChartType == 62
					|| chart.nChartType == 63) {
				for (int m = 0 + (int) chart.nYMin; m < (int) chart.nYMax; m += 1) {
					// for horizontal bar charts
					if (chart.mYAxis.isValueOn()) {
						plotShape.setColor(chart.mYAxis.getValueColor());
						plotShape.setFont(chart.mYAxis.getValueFont());

						String strTemp = null;

						if (chart.bZoom) {
							strTemp = (String) table.getColumnModel()
									.getColumn(m + 1).getHeaderValue();
						} else {
							strTemp = (String) table.getColumnModel()
									.getColumn(
											(table.getColumnCount() - m) - 1)
									.getHeaderValue();
						}
						// m starts at nYMin here, so with step 1 every label is drawn, while with
						// step 2 the one at m = 0 is skipped because -1 % 2 is -1.
						if (((m - 1) % mc.getYAxisValueStep()) == 0)
							plotShape
									.drawString(
											strTemp,
											(int) xChartToScreen(chart.nXMin)
													- plotShape
															.getFontMetrics()
															.stringWidth(
																	strTemp)
													- 5, (int) yChartToScreen(m));
					}

					// if no horizontal grid lines do not draw them
					if (chart.bHorizontalGridLines) {
						plotShape.setStroke(chart.mHorizontalGridLine.getBrush());
						plotShape.setPaint(chart.mHorizontalGridLine.getLineColor());
						plotShape.drawLine(
								nX,
								(int) yChartToScreen(m),
								(int) xChartToScreen(chart.nXMax
										+ chart.nXAxisDiv),
								(int) yChartToScreen(m));
					}
				}

				// draw x axis
				if (chart.mXAxis.isOn()) {
					plotShape.setPaint(chart.mXAxis.getLine().getLineColor());
					plotShape.setStroke(chart.mXAxis.getLine().getBrush());
					plotShape.drawLine(
							nX,
							(int) yChartToScreen(0),
							(int) xChartToScreen(chart.nXMax
									+ chart.nXAxisDiv),
							(int) yChartToScreen(0));
				}
			}

			// Steps from nYMin to nYMax inclusive: 0 to 50 by 10 gives six passes. Horizontal, pie
			// and XY types skip the numeric labels, which are drawn with the multiplier divided
			// out.
			for (double m = chart.nYMin; m < chart.nYMax + chart.nYAxisDiv; m += chart.nYAxisDiv) {
				// loop for the labels and grid lines along the y axis
				// numeric labels are skipped for pie, horizontal and XY charts

				if (chart.nChartType != 31 && chart.nChartType != 32
						&& chart.nChartType != 33 && chart.nChartType != 36
						&& chart.nChartType != 37 && chart.nChartType != 38
						&& chart.nChartType != 61 && chart.nChartType != 62
						&& chart.nChartType != 63 && chart.nChartType != 11
						&& chart.nChartType != 12 && chart.nChartType != 15
						&& chart.nChartType != 71) {

					if (chart.mYAxis.isValueOn()) {
						plotShape.setColor(chart.mYAxis.getValueColor());
						plotShape.setFont(chart.mYAxis.getValueFont());
						double dTxt1 = new Double(m
								/ chart.nYAxisMultiplier);
						String strTxt1 = NumberFormat.getInstance().format(
								dTxt1);
						int nTxt1Len = plotShape.getFontMetrics()
								.stringWidth(strTxt1);
						// Orientation 2 draws each number turned upwards at the left edge;
						// orientation 1 right-aligns it 5 pixels left of the plot.
						if (chart.mYAxis.getValueOrientation() == 2) {
							plotShape
									.translate(nX - 5, (int) yChartToScreen(m));
							plotShape.rotate(-Math.PI / 2);
							plotShape.drawString(NumberFormat.getInstance()
									.format(dTxt1), 0, 0);
							plotShape.rotate(Math.PI / 2);
							plotShape.translate(-(nX - 5),
									-(int) yChartToScreen(m));
						} else if (chart.mYAxis.getValueOrientation() == 1) {
							plotShape.drawString(
									NumberFormat.getInstance().format(dTxt1),
									(nX - 5)
											- plotShape.getFontMetrics()
													.stringWidth(
															NumberFormat
																	.getInstance()
																	.format(dTxt1)),
									(int) yChartToScreen(m));
						}
					}
				}

				// The XY chart draws a grid line at every step, redraws its x axis along nYMin on
				// each pass and writes the numbers level only.
				if (chart.nChartType == 71) {
					// if no horizontal grid lines do not draw them
					if (chart.bHorizontalGridLines) {
						plotShape.setStroke(chart.mHorizontalGridLine.getBrush());
						plotShape.setPaint(chart.mHorizontalGridLine.getLineColor());
						plotShape.drawLine(
								(int) xChartToScreen(chart.nXMin),
								(int) yChartToScreen(m),
								(int) xChartToScreen(chart.nXMax),
								(int) yChartToScreen(m));
					}

					// draw x axis
					if (chart.mXAxis.isOn()) {
						plotShape.setPaint(chart.mXAxis.getLine().getLineColor());
						plotShape.setStroke(chart.mXAxis.getLine().getBrush());
						plotShape.drawLine(
								(int) xChartToScreen(chart.nXMin),
								(int) yChartToScreen(chart.nYMin),
								(int) xChartToScreen(chart.nXMax),
								(int) yChartToScreen(chart.nYMin));
					}

					if (chart.mYAxis.isValueOn()) {
						plotShape.setColor(chart.mYAxis.getValueColor());
						plotShape.setFont(chart.mYAxis.getValueFont());

						if (chart.mYAxis.getValueOrientation() == 1) {
							plotShape.drawString(
									NumberFormat.getInstance().format(m),
									(int) xChartToScreen(chart.nXMin)
											- plotShape
													.getFontMetrics()
													.stringWidth(
															NumberFormat
																	.getInstance()
																	.format(m)),
									(int) yChartToScreen(m));
						}

					}
				} else if (chart.nChartType != 13 && chart.nChartType != 14) {
					if (chart.nChartType != 31 && chart.nChartType != 32
							&& chart.nChartType != 33 && chart.nChartType != 36
							&& chart.nChartType != 37 && chart.nChartType != 38
							&& chart.nChartType != 61 && chart.nChartType != 62
							&& chart.nChartType != 63 && chart.nChartType != 11
							&& chart.nChartType != 12 && chart.nChartType != 15
							&& chart.nChartType != 71) {
						// if no horizontal grid lines do not draw them
						if (chart.bHorizontalGridLines) {
							// No grid line at nYMin, where the x axis is drawn instead; for these
							// types the axis sits at the bottom of the range.
							if (m != chart.nYMin) {
								plotShape.setStroke(chart.mHorizontalGridLine.getBrush());
								plotShape.setPaint(chart.mHorizontalGridLine.getLineColor());

								if (chart.nChartType == 66 || chart.nChartType == 76
										|| chart.nChartType == 16 || chart.nChartType == 67
										|| chart.nChartType == 77 || chart.nChartType == 17
										|| chart.nChartType == 68 || chart.nChartType == 78
										|| chart.nChartType == 18) {

									plotShape.drawLine(
											(int) xChartToScreen((int) chart.nXMin)
													+ chart.nDepth,
											(int) yChartToScreen(m)
													- chart.nElevation,
											(int) xChartToScreen((int) chart.nXMax)
													+ chart.nDepth,
											(int) yChartToScreen(m)
													- chart.nElevation);
								} else {
									plotShape.drawLine(
											(int) xChartToScreen((int) chart.nXMin),
											(int) yChartToScreen(m),
											(int) xChartToScreen((int) chart.nXMax),
											(int) yChartToScreen(m));
								}
							}
						}

						// draw x axis
						if (chart.mXAxis.isOn()) {
							if (m == chart.nYMin) {
								plotShape.setPaint(chart.mXAxis.getLine().getLineColor());
								plotShape.setStroke(chart.mXAxis.getLine().getBrush());

								if (chart.nChartType == 66 || chart.nChartType == 76
										|| chart.nChartType == 16 || chart.nChartType == 67
										|| chart.nChartType == 77 || chart.nChartType == 17
										|| chart.nChartType == 68 || chart.nChartType == 78
										|| chart.nChartType == 18) {

									plotShape.drawLine(
											nX,
											(int) yChartToScreen(chart.nYMin),
											(int) xChartToScreen((int) chart.nXMax)
													+ chart.nDepth,
											(int) yChartToScreen(chart.nYMin));
								} else {
									plotShape.drawLine(
											nX,
											(int) yChartToScreen(chart.nYMin),
											(int) xChartToScreen((int) chart.nXMax),
											(int) yChartToScreen(chart.nYMin));
								}
							}
						}
					}
				} else {
					// if no horizontal grid lines do not draw them
					if (chart.bHorizontalGridLines) {
						// High-low and stock charts draw the grid at every step and the x axis at
						// value 0.
						plotShape.setStroke(chart.mHorizontalGridLine.getBrush());
						plotShape.setPaint(chart.mHorizontalGridLine.getLineColor());
						plotShape.drawLine(
								(int) xChartToScreen((int) chart.nXMin),
								(int) yChartToScreen(m),
								(int) xChartToScreen((int) chart.nXMax),
								(int) yChartToScreen(m));
					}

					// draw x axis
					if (chart.mXAxis.isOn()) {
						plotShape.setPaint(chart.mXAxis.getLine().getLineColor());
						plotShape.setStroke(chart.mXAxis.getLine().getBrush());
						plotShape.drawLine(
								(int) xChartToScreen((int) chart.nXMin),
								(int) yChartToScreen(0), (int) xChartToScreen((int) chart.nXMax),
								(int) yChartToScreen(0));
					}
				}
			}

			if (chart.nChartType == 13 || chart.nChartType == 14) {
				// set number of intervals on x axis
				int nTmpCount = nWidth / table.getRowCount();
				for (int m = 0; m < table.getRowCount(); m++) {
					if (chart.mXAxis.isValueOn()) {
						plotShape.setColor(chart.mXAxis.getValueColor());
						plotShape.setFont(chart.mXAxis.getValueFont());
						int txtWidth = plotShape.getFontMetrics()
								.stringWidth(
										(String) table.getValueAt(m, 0));
						if (chart.mXAxis.getValueOrientation() == 1) {
							if (((m - 1) % mc.getXAxisValueStep()) == 0)
								plotShape.drawString(
										(String) table.getValueAt(m, 0),
										(int) xChartToScreen(m) - txtWidth
												/ 2, (int) yChartToScreen(chart.nYMin)
												+ (int) (1.25 * plotShape
														.getFontMetrics().getHeight()));
						} else if (chart.mXAxis.getValueOrientation() == 2) {
							String strTmp = (String) table.getValueAt(m, 0);
							int txtLen = plotShape.getFontMetrics()
									.stringWidth(strTmp);
							if (((m - 1) % mc.getXAxisValueStep()) == 0) {
								plotShape.translate((int) xChartToScreen(m),
										(int) yChartToScreen(chart.nYMin) + txtLen);
								plotShape.rotate(-Math.PI / 2);
								plotShape.drawString(
										(String) table.getValueAt(m, 0), 0, 0);
								plotShape.rotate(Math.PI / 2);
								plotShape.translate(-((int) xChartToScreen(m)),
										-((int) yChartToScreen(chart.nYMin) + txtLen));
							}
						}
					}
					// The top of the vertical lines is nY - 2 * nHeight / nYAxisScale, which with
					// height 300 and scale 10 is 60 pixels above the plot top.
					if (chart.bVerticalGridLines) {
						plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
						plotShape.setStroke(chart.mVerticalGridLine.getBrush());
						plotShape.drawLine(
								(int) xChartToScreen(m),
								(int) (nY - (2 * nHeight) / nTmpY),
								(int) xChartToScreen(m), nY + nHeight);
					}
					// draw y axis
					if (chart.mYAxis.isOn()) {
						plotShape.setPaint(chart.mYAxis.getLine().getLineColor());
						plotShape.setStroke(chart.mYAxis.getLine().getBrush());
						// The axis top matches the grid lines: nY - 2 * nHeight / nYAxisScale.
						plotShape.drawLine(
								(int) xChartToScreen(0),
								(int) (nY - (2 * nHeight) / nTmpY),
								(int) xChartToScreen(0), nY + nHeight);
					}
				}
				// A last grid line closes the right edge of the final slot.
				if (chart.bVerticalGridLines) {
					plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
					plotShape.setStroke(chart.mVerticalGridLine.getBrush());
					plotShape.drawLine(
							(int) xChartToScreen(table.getRowCount()),
							(int) (nY - (2 * nHeight) / nTmpY),
							(int) xChartToScreen(table.getRowCount()),
							nY + nHeight);
				}
			} else if (chart.nChartType == 31 || chart.nChartType == 32
					|| chart.nChartType == 33 || chart.nChartType == 36
					|| chart.nChartType == 37 || chart.nChartType == 38
					|| chart.nChartType == 61 || chart.nChartType == 62
					|| chart.nChartType == 63) {

				double dTmpAxisDiv = 0;
				int nTmpCount = 0;
				// The widest value label is measured first so that centre and right alignment can
				// shift by it.
				for (double m = chart.nXMin; m <= chart.nXMax + chart.nXAxisDiv; m += chart.nXAxisDiv) {
					double dTxt = new Double(m / chart.nXAxisMultiplier);
					String strTxt = NumberFormat.getInstance().format(dTxt);
					// find what the widest point is
					if (nTmpCount < plotShape.getFontMetrics().stringWidth(
							strTxt)) {
						nTmpCount = plotShape.getFontMetrics().stringWidth(
								strTxt);
					}
				}

				// Loop to draw the line indicators on X axis and draw grid
				// lines if clicked
				for (double m = chart.nXMin; m <= chart.nXMax + 1.5
						* chart.nXAxisDiv; m += chart.nXAxisDiv) {
					// The loop runs half a step past one more step, so 0 to 50 by 10 also reaches
					// 60 and draws a grid line there, while labels stop at nXMax.
					double dTxt = new Double(m / chart.nXAxisMultiplier);
					String strTxt = NumberFormat.getInstance().format(dTxt);

					if (chart.mXAxis.isValueOn()) {
						if (m <= chart.nXMax) {
							plotShape.setColor(chart.mXAxis.getValueColor());
							plotShape.setFont(chart.mXAxis.getValueFont());

							if (chart.mXAxis.getValueOrientation() == 1) {
								int nOccur = 0;
								// Alignment 2 puts the label at the tick, 0 shifts it by half the
								// widest label and 4 by the full width.
								if (chart.mXAxis.getValueAlignment() == 2) {
									nOccur = (int) xChartToScreen(m);
								} else if (chart.mXAxis.getValueAlignment() == 0) {
									nOccur = (int) (xChartToScreen(m)
											+ nTmpCount / 2);
								} else if (chart.mXAxis.getValueAlignment() == 4) {
									nOccur = (int) (xChartToScreen(m)
											+ nTmpCount);
								}

								// draw line/value id
								plotShape.translate(nOccur,
										(int) yChartToScreen(chart.nYMin)
												+ nTmpCount);
								plotShape.rotate(-Math.PI / 2);
								plotShape.drawString(strTxt, 0, 0);
								plotShape.rotate(Math.PI / 2);
								plotShape.translate(-nOccur,
										-((int) yChartToScreen(chart.nYMin) + nTmpCount));
							} else if (chart.mXAxis.getValueOrientation() == 2) {
								int nOccur = 0;
								if (chart.mXAxis.getValueAlignment() == 2) {
									nOccur = (int) xChartToScreen(m);
								} else if (chart.mXAxis.getValueAlignment() == 0) {
									nOccur = (int) (xChartToScreen(m) + nTmpCount / 2);
								} else if (chart.mXAxis.getValueAlignment() == 4) {
									nOccur = (int) (xChartToScreen(m) + nTmpCount);
								}

								plotShape.drawString(
										strTxt,
										nOccur,
										(int) yChartToScreen(chart.nYMin)
												+ (int) (1.25 * plotShape
														.getFontMetrics().getHeight()));
							}
						}
					}

					// draw grid lines
					if (chart.bVerticalGridLines) {
						plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
						plotShape.setStroke(chart.mVerticalGridLine.getBrush());
						plotShape.drawLine(
								(int) xChartToScreen(m),
								(int) (nY - (2 * nHeight) / nTmpY),
								(int) xChartToScreen(m),
								nY + nHeight);
					}

					// draw y axis
					if (chart.mYAxis.isOn()) {
						plotShape.setPaint(chart.mYAxis.getLine().getLineColor());
						plotShape.setStroke(chart.mYAxis.getLine().getBrush());

						plotShape.drawLine(
								(int) xChartToScreen(chart.nXMin),
								(int) (nY - (2 * nHeight) / nTmpY),
								(int) xChartToScreen(chart.nXMin), nY + nHeight);
					}
				}
			} else if (chart.nChartType == 71) {
				// LOOP THROUGH NUMBERS ON X AXIS AND PUT A GRID/LINE
				for (double m = chart.nXMin; m <= chart.nXMax; m += chart.nXAxisDiv) {
					// The XY chart skips the grid line at nXMin, where the y axis is drawn.
					if (chart.bVerticalGridLines && m != chart.nXMin) {
						plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
						plotShape.setStroke(chart.mVerticalGridLine.getBrush());
						plotShape.drawLine((int) xChartToScreen(m), nY,
								(int) xChartToScreen(m), nY + nHeight);
					}

					// draw values for axis
					if (chart.mXAxis.isValueOn()) {
						plotShape.setColor(chart.mXAxis.getValueColor());
						plotShape.setFont(chart.mXAxis.getValueFont());

						if (chart.mXAxis.getValueOrientation() == 1) {
							if (((m - 1) % mc.getXAxisValueStep()) == 0) {
								plotShape.drawString(
										NumberFormat.getInstance().format(m),
										(int) xChartToScreen(m)
												- plotShape
														.getFontMetrics()
														.stringWidth(
																NumberFormat
																		.getInstance()
																		.format(m)),
										(int) yChartToScreen(chart.nYMin)
												+ (int) (1.25 * plotShape
														.getFontMetrics().getHeight()));
							}
						}
					}
				}

				// draw y axis
				if (chart.mYAxis.isOn()) {
					plotShape.setPaint(chart.mYAxis.getLine().getLineColor());
					plotShape.setStroke(chart.mYAxis.getLine().getBrush());
					plotShape.drawLine((int) xChartToScreen(chart.nXMin),
							nY, (int) xChartToScreen(chart.nXMin),
							nY + nHeight);
				}
			} else if (chart.nChartType != 11 && chart.nChartType != 12
					&& chart.nChartType != 15 && chart.nChartType != 71) {
				// Category types: the widest header is measured first, then each column's header
				// is placed along the x axis.
				double dTmpAxisDiv = 0;
				int nTmpCount = 0;
				for (int m = (int) chart.nXMin; m < (int) chart.nXMax + 1; m++) {
					String strTemp = (String) table.getColumnModel()
							.getColumn(m).getHeaderValue();
					if (nTmpCount < plotShape.getFontMetrics().stringWidth(
							strTemp)) {
						nTmpCount = plotShape.getFontMetrics().stringWidth(
								strTemp);
					}
				}

				for (int m = (int) chart.nXMin + 1; m <= (int) chart.nXMax; m++) {
					int nOffset = 0;
					String strTemp = (String) table.getColumnModel()
							.getColumn(m).getHeaderValue();
					int txtLen = plotShape.getFontMetrics().stringWidth(
							strTemp);

					// width of one category slot
					int nSlotWidth;
					// Types that use one slot per column give the slot's full width; the 3D
					// column, 3D triangle and cylinder types add the depth offset.
					if (chart.nChartType == 1 || chart.nChartType == 6
							|| chart.nChartType == 21 || chart.nChartType == 26
							|| chart.nChartType == 11 || chart.nChartType == 12
							|| chart.nChartType == 15 || chart.nChartType == 13
							|| chart.nChartType == 14 || chart.nChartType == 41
							|| chart.nChartType == 56 || chart.nChartType == 46
							|| chart.nChartType == 51 || chart.nChartType == 71) {
						nSlotWidth = nWidth / (int) (chart.nXMax - chart.nXMin);
					} else if (chart.nChartType == 66
							|| chart.nChartType == 76
							|| chart.nChartType == 16) {
						nSlotWidth = chart.nDepth
								+ (nWidth / (int) (chart.nXMax - chart.nXMin));
					} else {
						// Other types use nColumnWidth, which holds the value set by the previous
						// paint's draw method, because the chart is drawn after these labels.
						nSlotWidth = chart.nColumnWidth;
					}

					// draw values for axis
					if (chart.mXAxis.isValueOn()
							&& chart.nChartType != 56) {
						plotShape.setColor(chart.mXAxis.getValueColor());
						plotShape.setFont(chart.mXAxis.getValueFont());

						if (chart.mXAxis.getValueOrientation() == 1) {
							int nOccur = 0;
							if (chart.mXAxis.getValueAlignment() == 2) {
								// Left alignment puts the header at the slot's left edge, shifted
								// by nDepth for the 3D types; centre and right use the slot width
								// found above.
								nOccur = (int) xChartToScreen(m - 1);

								if ((chart.nChartType == 66)
										|| (chart.nChartType == 76)
										|| chart.nChartType == 16) {
									nOccur = nOccur + chart.nDepth;
								}
							} else if (chart.mXAxis.getValueAlignment() == 0) {
								nOccur = (int) xChartToScreen(m - 1)
										+ nSlotWidth / 2 - txtLen / 2;
							} else if (chart.mXAxis.getValueAlignment() == 4) {
								nOccur = (int) (xChartToScreen(m - 1)
										+ nSlotWidth - txtLen);
							}
							if (((m - 1) % mc.getXAxisValueStep()) == 0)
								plotShape.drawString(
										(String) table.getColumnModel()
												.getColumn(m)
												.getHeaderValue(),
										nOccur,
										(int) yChartToScreen(chart.nYMin)
												+ (int) (1.25 * plotShape
														.getFontMetrics().getHeight()));
						} else if (chart.mXAxis.getValueOrientation() == 2) {
							int nOccur = 0;
							if (chart.mXAxis.getValueAlignment() == 2) {
								nOccur = (int) xChartToScreen(m - 1)
										+ plotShape.getFontMetrics()
												.getHeight() / 2;

								if (chart.nChartType == 66
										|| (chart.nChartType == 76)
										|| (chart.nChartType == 16)) {
									nOccur = nOccur + chart.nDepth;
								}
							} else if (chart.mXAxis.getValueAlignment() == 0) {

								nOccur = (int) (xChartToScreen(m - 1)
										+ nSlotWidth / 2 + txtLen / 2
										- plotShape.getFontMetrics()
												.getHeight() / 2);

							} else if (chart.mXAxis.getValueAlignment() == 4) {
								nOccur = (int) (xChartToScreen(m - 1) + nSlotWidth);
							}

							// place the value only on every value step
							if (((m - 1) % mc.getXAxisValueStep()) == 0) {
								plotShape.translate(nOccur,
										(int) yChartToScreen(chart.nYMin)
												+ txtLen);

								plotShape.rotate(-Math.PI / 2);
								plotShape.drawString(
										(String) table.getColumnModel()
												.getColumn(m)
												.getHeaderValue(), 0, 0);
								plotShape.rotate(Math.PI / 2);
								plotShape.translate(-nOccur,
										-((int) yChartToScreen(chart.nYMin)
												+ txtLen));

							}

						}
					}

					if (chart.nChartType != 56) {
						// No grid line at the first slot's left edge, where the y axis is drawn;
						// bubble charts get neither labels nor vertical grid lines.
						if (chart.bVerticalGridLines && m != chart.nXMin + 1.0) {
							plotShape.setStroke(chart.mVerticalGridLine.getBrush());
							plotShape.setPaint(chart.mVerticalGridLine.getLineColor());

							// if 3d bar/column chart
							if (chart.nChartType == 66
									|| (chart.nChartType == 76)
									|| chart.nChartType == 16
									|| chart.nChartType == 67
									|| (chart.nChartType == 77)
									|| (chart.nChartType == 17)
									|| chart.nChartType == 68
									|| (chart.nChartType == 78)
									|| (chart.nChartType == 18)) {
								plotShape.drawLine(
										(int) xChartToScreen(m - 1)
												+ chart.nDepth,
										(int) (nY - (2 * nHeight)
												/ nTmpY),
										(int) xChartToScreen(m - 1)
												+ chart.nDepth, nY
												+ nHeight);
							} else {
								plotShape.drawLine((int) xChartToScreen(m - 1),
										(int) (nY - (2 * nHeight)
												/ nTmpY),
										(int) xChartToScreen(m - 1),
										nY + nHeight);
							}
						}
					}
					// draw y axis
					if (chart.mYAxis.isOn()) {
						if (m == chart.nXMin + 1.0) {
							plotShape.setPaint(chart.mYAxis.getLine().getLineColor());
							plotShape.setStroke(chart.mYAxis.getLine().getBrush());
							plotShape.drawLine(
									(int) xChartToScreen(chart.nXMin),
									(int) (nY - (2 * nHeight) / nTmpY),
									(int) xChartToScreen(chart.nXMin),
									nY + nHeight);
						}
					}
				}
				// A last grid line closes the right edge of the final slot.
				if (chart.nChartType != 56) {
					if (chart.bVerticalGridLines) {
						plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
						plotShape.setStroke(chart.mVerticalGridLine.getBrush());
						// if 3d bar/column chart
						if (chart.nChartType == 66
								|| (chart.nChartType == 76)
								|| (chart.nChartType == 16)
								|| (chart.nChartType == 67)
								|| (chart.nChartType == 77)
								|| (chart.nChartType == 17)
								|| (chart.nChartType == 68)
								|| (chart.nChartType == 78)
								|| (chart.nChartType == 18)) {
							plotShape.drawLine(
									(int) xChartToScreen((int) chart.nXMax)
											+ chart.nDepth,
									(int) (nY - (2 * nHeight)
											/ nTmpY),
									(int) xChartToScreen((int) chart.nXMax)
											+ chart.nDepth, nY
											+ nHeight);
						} else {
							plotShape.drawLine(
									(int) xChartToScreen((int) chart.nXMax),
									(int) (nY - (2 * nHeight)
											/ nTmpY),
									(int) xChartToScreen((int) chart.nXMax),
									nY + nHeight);
						}
					}
				}
			}

			// Make nicer chart graphics
			plotShape.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			plotShape.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);

			// Both captions start from the x-axis menu string; the y caption is then replaced by
			// the y-axis string when its label is on, and the horizontal types swap them below.
			chart.lblYAxis.setText(chart.mXAxis.getLabelString());
			chart.lblXAxis.setText(chart.mXAxis.getLabelString());
			chart.lblHeader.setText(chart.strHeaderLabel);
			chart.lblFooter.setText(chart.strFooterLabel);

			// Pie and donut charts hide both captions, and the bubble chart hides the x caption.
			if (chart.nChartType != 11 && chart.nChartType != 12
					&& chart.nChartType != 15) {
				if (chart.nChartType == 56) {
					chart.lblXAxis.setVisible(false);
				} else {
					// set labels
					if (chart.mYAxis.isLabelOn()) {
						chart.lblYAxis.setVisible(true);
						chart.lblYAxis.setText(chart.mYAxis.getLabelString());
					}
					if (chart.mXAxis.isLabelOn()) {
						chart.lblXAxis.setVisible(true);
						chart.lblXAxis.setText(chart.mXAxis.getLabelString());
					}
				}
			} else {
				chart.lblYAxis.setVisible(false);
				chart.lblXAxis.setVisible(false);
			}

			// Any exception thrown while drawing the chart, such as a non-Double cell, a missing
			// column or a division by zero, is swallowed, and the overlays below are still drawn.
			try {
				plotShape.setStroke(chart.strokePlotBrush);
				plotShape.setFont(chart.fontPlot);

				switch (chart.nChartType) {
				case 1:
					drawLineChart(plotShape, xtemp, ytemp);
					break;
				case 2:
					drawLineChart(plotShape, xtemp, ytemp);
					break;
				case 3:
					drawLineChart(plotShape, xtemp, ytemp);
					break;

				case 6:
					drawColumnChart(plotShape, xtemp, ytemp);
					break;
				case 7:
					drawColumnChart(plotShape, xtemp, ytemp);
					break;
				case 8:
					drawColumnChart(plotShape, xtemp, ytemp);
					break;

				case 11:
					drawPieChart(plotShape, xtemp, ytemp);
					break;
				case 12:
					drawPieChart(plotShape, xtemp, ytemp);
					break;

				case 13:
					drawHighLowChart(plotShape, xtemp, ytemp);
					break;
				case 14:
					drawStockChart(plotShape, xtemp, ytemp);
					break;

				case 15:
					drawDonutChart(plotShape, xtemp, ytemp);
					break;

				case 16:
					drawCylinderChart(plotShape, xtemp, ytemp);
					break;
				case 17:
					drawCylinderChart(plotShape, xtemp, ytemp);
					break;
				case 18:
					drawCylinderChart(plotShape, xtemp, ytemp);
					break;

				case 21:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;
				case 22:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;
				case 23:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;

				case 26:
					drawTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 27:
					drawTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 28:
					drawTriangleChart(plotShape, xtemp, ytemp);
					break;

				case 31:
					// Horizontal types swap the captions, because values run along x and
					// categories up y.
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalColumnChart(plotShape, xtemp, ytemp);
					break;
				case 32:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalColumnChart(plotShape, xtemp, ytemp);
					break;
				case 33:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalColumnChart(plotShape, xtemp, ytemp);
					break;

				case 36:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 37:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 38:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalTriangleChart(plotShape, xtemp, ytemp);
					break;

				case 41:
					drawStepLineChart(plotShape);
					break;
				case 42:
					drawStepLineChart(plotShape);
					break;
				case 43:
					drawStepLineChart(plotShape);
					break;

				case 46:
					drawCurveLineChart(plotShape);
					break;
				case 47:
					drawCurveLineChart(plotShape);
					break;
				case 48:
					drawCurveLineChart(plotShape);
					break;

				case 51:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;
				case 52:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;
				case 53:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;

				case 56:
					drawBubbleChart(plotShape, xtemp, ytemp);
					break;

				case 61:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalCylinderChart(plotShape, xtemp, ytemp);
					break;
				case 62:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalCylinderChart(plotShape, xtemp, ytemp);
					break;
				case 63:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalCylinderChart(plotShape, xtemp, ytemp);
					break;

				case 66:
					draw3DColumnChart(plotShape, xtemp, ytemp);
					break;
				case 67:
					draw3DColumnChart(plotShape, xtemp, ytemp);
					break;
				case 68:
					draw3DColumnChart(plotShape, xtemp, ytemp);
					break;

				case 71:
					drawXYChart(plotShape, xtemp, ytemp);
					break;

				case 72:
					drawPyramidChart(plotShape, xtemp, ytemp);
					break;

				case 76:
					draw3DTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 77:
					draw3DTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 78:
					draw3DTriangleChart(plotShape, xtemp, ytemp);
					break;
				}

			} catch (Exception e3) {
			}

			// draw into the graphics object for the plot area
			if (chart.bLegendOn) {
				// Overlays are drawn after the chart so they sit on top of it.
				drawLegend(plotShape);
			}
			if (chart.bNoteOn) {
				drawNote(plotShape);
			}

			// The constant lines are drawn last, in the order horizontal 1, vertical 1, horizontal
			// 2 and vertical 2.
			if (chart.isHorizontalLine1On()) {
				drawHorizontalLine1(plotShape);
			}
			if (chart.isVerticalLine1On()) {
				drawVerticalLine1(plotShape);
			}
			if (chart.isHorizontalLine2On()) {
				drawHorizontalLine2(plotShape);
			}
			if (chart.isVerticalLine2On()) {
				drawVerticalLine2(plotShape);
			}

			// Only now does the finished image reach the screen, so the user never sees a
			// half-drawn chart.
			g.drawImage(chart.imgMain, 0, 0, this);
		}


        // Draws the drifting, rotated demo watermark twice across the plot.
        private void demoMessage() {

            if (chart.bDemo) {

                Graphics2D g = (Graphics2D) chart.gMain;

                Font font = g.getFont();
                g.setFont(new Font("Courier New", Font.BOLD, 20));
                Color color = g.getColor();
                g.setColor(chart.clrPlot);

                // The watermark moves one pixel right and down on each paint, 25 pixels a second
                // with the worker running, and returns to the plot corner once it passes the plot
                // height.
                chart.nDemoMessagePosX++;
                chart.nDemoMessagePosY++;
                if (chart.nDemoMessagePosY > nHeight) {
                    chart.nDemoMessagePosX = nX;
                    chart.nDemoMessagePosY = nY;
                }

                // The first copy drifts right at a quarter of the step and the second is mirrored
                // from the right edge at half the step; each turn is undone straight after
                // drawing.
                g.translate(chart.nDemoMessagePosX / 4, chart.nDemoMessagePosY);
                g.rotate(-0.3141592653589793);
                g.drawString("MistyChartDemo 1.0 Demo", 0, 0);
                g.rotate(0.3141592653589793);
                g.translate(-chart.nDemoMessagePosX / 4, -chart.nDemoMessagePosY);
                g.translate(nWidth - chart.nDemoMessagePosX / 2, chart.nDemoMessagePosY);
                g.rotate(-0.3141592653589793);
                
                g.drawString("MistyChartDemo 1.0 Demo", 0, 0);
                g.rotate(0.3141592653589793);
                g.translate(-nWidth + chart.nDemoMessagePosX / 2, -chart.nDemoMessagePosY);

                // The caller's font and colour are put back so the axes painted afterwards are
                // unaffected.
                g.setFont(font);
                g.setColor(color);
            }

        }

        /**
         * Tiles the background image into a separate image the size of the rectangle and draws
         * that over the plot in one step.
         */
        private void fillByImage(Graphics2D g, Rectangle currentPlot, int x) {

            double scale = chart.nYAxisScale;

            // The tiles are drawn into this image first and the image is drawn onto g at the end.
            Image im = this.createImage((int) currentPlot.getWidth(), (int) currentPlot.getHeight());
            Graphics gg = im.getGraphics();

            // Returns without tiling when no image is set.
            if (chart.imgBackground == null) {
                return;
            }

            Graphics2D cmp = (Graphics2D) getGraphics();
            Graphics2D ggg = g;

            // Image sizes read -1 while the image is not yet loaded, so tiling waits for a later
            // paint.
            int w = chart.imgBackground.getWidth(this);
            int h = chart.imgBackground.getHeight(this);
            if (w <= 0 || h <= 0) {
                return;
            }

            for (int dx = currentPlot.x + x; dx < currentPlot.x + currentPlot.width; dx += w) {

                // Tiles cover a band from 2*nHeight/scale above nY to nHeight-5 below the matching
                // bound. With nHeight 200 and scale 4 that is nY-100 up to nY+295.
                for (int dy = nY - (int) (2 * nHeight / scale); dy < nY + (int) (2 * nHeight / scale) + nHeight - 5; dy += h) {
                    // im starts at the plot rectangle's corner, so tiles are placed relative to it.
                    gg.drawImage(chart.imgBackground, dx - currentPlot.x, dy - currentPlot.y, this);
                }
            }
            gg.dispose();

            // The finished tiles are drawn at the rectangle's corner in one step.
            ggg.drawImage(im, currentPlot.x, currentPlot.y, this);

            // The panel is marked transparent while an image is tiled.
            if (chart.imgBackground == null) {
                setOpaque(true);
            } else {
                setOpaque(false);
            }
        }
	}


    /**
     * File chooser filter for one image extension; folders always pass so the user can browse into
     * them.
     */
    static class ImageFilter extends FileFilter {

        String filter;
        
        private final MistyChartDemo chart;

        public ImageFilter(MistyChartDemo chart, String filter) {
            this.chart = chart;
            this.filter = filter;
        }

        @Override
        public boolean accept(File f) {
            boolean b;

            // A file passes when its extension, lowered, equals filter exactly, so chart.PNG
            // passes a filter of png while a filter written in capitals passes no files.
            b = f.isDirectory();
            if (!b) {
                String s = getSuffix(f);
                if (s != null) {
                    b = s.equals(filter);
                }
            }
            return b;
        }

        @Override
        public String getDescription() {
            return filter;
        }

        /**
         * Returns the same text as getDescription.
         */
        public String getSufix() {
            return filter;
        }

        public String getSuffix(File f) {
            String s = f.getPath(), suffix = null;
            int i = s.lastIndexOf('.');
            // A dot that is the first or last character yields no extension, so a path ending in a
            // dot has none.
            if (i > 0 && i < s.length() - 1) {
                suffix = s.substring(i + 1).toLowerCase();
            }
            return suffix;
        }
    }
    
    private class MistyChartShape {

        public void drawShape(Graphics2D g, int type, Color itemColor, int xiPix1, int yiPix1, int iX, int iY) {

            // The series index modulo 5 picks the shape: 0 a circle, 1 a triangle pointing down, 2
            // a square turned 45 degrees hanging from the top centre, 3 a triangle pointing up, 4
            // a square. Series 7 gets shape 2; a negative index leaves a negative remainder and
            // draws nothing.
            int ptype = type % 5;

            switch (ptype) {

                case 0:
                    g.setColor(itemColor);
                    g.fillOval(xiPix1, yiPix1, iX, iY);
                    break;
                case 1:
                    g.setColor(itemColor);
                    g.fillPolygon(new int[]{xiPix1, xiPix1 + iX, xiPix1 + iX / 2}, new int[]{yiPix1, yiPix1, yiPix1 + iY}, 3);
                    break;
                case 2:
                    g.setColor(itemColor);
                    // The turn is made about the top centre and undone at once, so later drawing
                    // is not affected.
                    g.translate(xiPix1 + iX / 2, yiPix1);
                    g.rotate(Math.PI / 4);
                    g.fillRect(0, 0, iX, iY);
                    g.rotate(-Math.PI / 4);
                    g.translate(-(xiPix1 + iX / 2), -(yiPix1));
                    break;
                case 3:
                    g.setColor(itemColor);
                    g.fillPolygon(new int[]{xiPix1 + iX / 2, xiPix1 + iX, xiPix1}, new int[]{yiPix1, yiPix1 + iY, yiPix1 + iY}, 3);
                    break;
                case 4:
                    g.setColor(itemColor);
                    g.fillRect(xiPix1, yiPix1, iX, iY);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Menu of per-series colour items; building it fills the chart's mSeriesColor array, which the
     * draw methods use for every series.
     */
    private static class MistyChartSeriesColor extends JMenu implements PopupMenuListener {

        private MistyChartDemo mc;
        
        private final MistyChartDemo chart;

        public MistyChartSeriesColor(MistyChartDemo chart, MistyChartDemo mc, String title) {

            super(title);

            this.chart = chart;
            this.mc = mc;
            
            setVisible(true);
            
            // One gradient item per table row, named from that row's label in column 0 and
            // starting from the series' two colours.
            chart.mSeriesColor = new MistyChartGradientColor[mc.getDataSeriesCount()];

            for (int i = 0; i < mc.getDataSeriesCount(); i++) {
                
                chart.mSeriesColor[i]= new MistyChartGradientColor(i, mc, (String) mc.originalTable.getValueAt(i, 0), mc.getSeriesColor1(i), mc.getSeriesColor2(i), 0);
                
                setPopupMenu(i);
            }
        }

        @Override
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        @Override
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        }

        public void popupMenuWillBecomeCanceled(PopupMenuEvent e) {
        }

        @Override
        public void popupMenuCanceled(PopupMenuEvent e) {
        }

        // Adds the series color item to this menu.
        public void setPopupMenu(int i) {
            this.add(chart.mSeriesColor[i]);
        }
    }
}
