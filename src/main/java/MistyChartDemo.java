import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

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
	 * These two values also serve as the Y axis value orientation.
	 */
	public static final int HORIZONTAL			= 1;	// direction of chart
	public static final int VERTICAL			= 2;	// direction of chart
	/**
	 * Families that have variants use a base code, then base plus 1 for stacked and base plus 2
	 * for percent. For example, the column chart uses 6, 7 and 8. Keep that spacing when adding a
	 * family.
	 */
	public static final int LINE_CHART	 		= 1;
	public static final int LINE_CHART_STACKED	= 2;
	public static final int LINE_CHART_PERCENT	= 3;
	public static final int COLUMN_CHART 			= 6;
	public static final int COLUMN_CHART_STACKED 	= 7;
	public static final int COLUMN_CHART_PERCENT 	= 8;
	/**
	 * Pie, sliced pie, high-low, stock and donut are single types with no stacked or percent form.
	 */
	public static final int PIE_CHART	 			= 11;
	public static final int SLICED_PIE_CHART 		= 12;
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

	public static final int XY_CHART 				= 71;
	/**
	 * The pyramid chart is scaled like a percent chart in tableChanged.
	 */
	public static final int PYRAMID_CHART 			= 72;

	public static final int THREED_TRIANGLE_CHART 		= 76;
	public static final int THREED_TRIANGLE_CHART_STACKED = 77;
	public static final int THREED_TRIANGLE_CHART_PERCENT = 78;

//values for chart plot gradients
	public static final int GRADIENT_TD			= 0;
	public static final int GRADIENT_BU			= 1;
	public static final int GRADIENT_LR			= 2;
	public static final int GRADIENT_RL			= 3;
	public static final int GRADIENT_LRTD		= 4;
	public static final int GRADIENT_LRBU		= 5;
	public static final int GRADIENT_RLTD		= 6;
	public static final int GRADIENT_RLBU		= 7;


	
	/**
	 * These two codes tell mouse presses from mouse moves when the same handling serves both.
	 */
	private static final int MOUSE_PRESSED		= 1;
	private static final int MOUSE_MOVED		= 2;
	
	/**
	 * The margins are static and not final, so a change here applies to every chart instance.
	 */
	private static int	xMargin				= 30;
	private static int	yMargin 			= 30;
	private static final int VALUE_RADIUS	= 2;
	public static final int	PIEGAP		= 10;

	/**
	 * The series color and image arrays hold this many entries. A series index of 24 or more has
	 * no slot.
	 */
	public static final int MAXDATASERIES	= 24;
	private static final String VERSION 	= "MistyChartDemo Version 1.0 - ";
	private String strChartType				= "LINE CHART";
	private Thread threadWorker				= null;
	int        nChartType       			= LINE_CHART;
	private int nPrevChartType				= LINE_CHART;
	private ChartPanel mcChart;
	double  nXMin, nXMax, nYMin, nYMax;
	private double[][] nPieData;

	private Image imgBackground;
	private Color clrColumnChart 			= Color.red;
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
	private MyLabel lblYAxis;	// data values

	private Color clrBackground;
	/**
	 * Field initializers run after the JPanel constructor, so these colors and fonts start from
	 * the panel's default foreground and font.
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
	
	private GeneralPath[][] path;
	private int printLastPage 				= 0;
	protected double printPreviewScale 		= 100;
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
	Color clrCurrent;
	private Font fontCurrent;
	
	boolean bLegendOn 						= true;
	boolean bNoteOn 						= false;
	boolean bPlotValueOn 					= true;
	boolean bPlotMarkerOn 					= true;
	boolean bHorizontalGridLines 			= true;
	boolean bVerticalGridLines 				= true;

	int locX 								= 0;
	int locY 								= 0;
	private Rectangle rectLegend 			= new Rectangle();
	private Rectangle rectNote 				= new Rectangle();
	private Rectangle rectHorizontalLine1 	= null;
	private Rectangle rectHorizontalLine2 	= null;
	private Rectangle rectVerticalLine1 	= null;
	private Rectangle rectVerticalLine2 	= null;
	
	private JTable originalTable;
	private JTable newValueTable;
	private JTable stackedTable;
	private JTable percentTable;
	
	Point pointLast 						= new Point(0, 0);

	private Image imgMain 					= null;	// double buffered image for main gfx
	private Graphics gMain					= null;	// double buffered gfx for main gfx

	private boolean bDemo 					= true;

	/**
	 * Zero is the starting alignment for the header, footer, title and Y axis texts.
	 */
	private int headerAlignment				= 0;
	private int footerAlignment				= 0;
	private int titleAlignment				= 0;
	private int yAxisLabelAlignment			= 0;
	private int yAxisValueAlignment			= 0;
	private int yAxisValueOrientation		= VERTICAL;

	private double nXAxisScale				= 1.0;
	private double nYAxisScale				= 1.0;
	private double nXAxisMultiplier			= 1.0;
	private double nYAxisMultiplier			= 1.0;

	private int nGradientDirection			= GRADIENT_TD;
	
	private Border borderOuter;
	private Border borderInner;

	/**
	 * The popup menus start enabled.
	 */
	private boolean bPopupActive			= true;
	private double nXAxisDiv				= 1.0;
	private double nYAxisDiv				= 1.0;

	private Image[] imgDataSeries 			= new Image[MAXDATASERIES];
	/**
	 * Depth and elevation are pixel offsets for the three-dimensional chart types, 20 and 10 by
	 * default.
	 */
	private int nDepth 						= 20;
	private int nElevation 					= 10;
	int nStartPos 							= 0;
	boolean bZoom 							= false;

	private JTable hyperLinkTable;
	private JApplet appletContext;
	private String noteString = "This is a note";
	private int prevChartType;

	private int nXAxisValueStep 			= 1;
	private int nYAxisValueStep 			= 1;
	
	/**
	 * The panel has no size yet during construction, so both positions start at 0, not at the
	 * later centre.
	 */
	private int nDemoMessagePosX 			= getWidth() / 2;
	private int nDemoMessagePosY 			= getHeight() / 2;
	
	private JTable parentTable				= new JTable();
	private int nWidth						= 0;
	private int nHeight						= 0;
	/**
	 * -1 means the constant line has no position yet.
	 */
	private int nHorizontalLine1yPos		= -1;
	private int nHorizontalLine2yPos		= -1;
	private int nVerticalLine1xPos			= -1;
	private int nVerticalLine2xPos			= -1;
	
	public MistyChartDemo(int nType, JTable table, String strTitle) {
		parentTable = new JTable(table.getRowCount(), table.getColumnCount());
		// The caller's own table is kept, so edits made to it later reach tableChanged through the
		// listener below.
		parentTable = table;
		// Only this constructor registers a listener. Charts built from arrays or vectors do not
		// follow later changes to that data.
		parentTable.getModel().addTableModelListener(this);

		setupData(nType, table, strTitle);
		initializeData();

		// The link table is sized once from the table's size at construction and is not resized
		// when the data changes. Cells outside that size must not be addressed.
		hyperLinkTable = new JTable(table.getRowCount(), 
				table.getColumnCount());
		setVisible(true);
	}
	
	public MistyChartDemo(
			int nType, 
			Object[][] rowdata,
			String[] columnNames,
			String strTitle) {
		// The data is wrapped in a table of its own, with no listener on it, and parentTable keeps
		// the empty table from its field initializer.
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
		JTable table = new JTable(rowData, columnNames);
		setupData(nType, table, strTitle);
		initializeData();

		hyperLinkTable = new JTable(
				table.getRowCount(), 
				table.getColumnCount());
	}
	
	
	/**
	 * Only one worker runs at a time. A second call while one is running does nothing.
	 */
	public void start() {
		  if (threadWorker == null) {
		    threadWorker = new Thread(this);
		    threadWorker.start();
		  }
	}

	/**
	 * The worker is not interrupted. It ends after at most one more 40 ms pause, when its identity
	 * check fails.
	 */
	public void stop() {
		  if (threadWorker != null) {
		    threadWorker = null;
		  }
	}

	public void run() {
		// The loop runs only while this thread is still the current worker. stop() or a later
		// start() swapping in a new thread makes an old thread leave at its next check.
		while (threadWorker == Thread.currentThread()) {
			repaint(); 
			try {
				// This pause gives a repaint about every 40 ms, roughly 25 per second. Any
				// exception, an interrupt included, is ignored and the loop goes on.
				threadWorker.sleep(40);
			}
			catch (Exception e) {
			}
		}
	}

	/**
	 * Rebuilds the chart from parentTable using the current type. It then takes the axis limits
	 * from the table that matches the type's variant, and repaints.
	 */
	public void tableChanged(TableModelEvent event) {
		setupData(nChartType, parentTable, strTitle);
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
			// Plain types, including pie, bubble and XY, take their limits from newValueTable.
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
			// Stacked variants take their limits from stackedTable.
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
			// Percent variants, and the pyramid chart with them, take their limits from
			// percentTable. A type in none of the three lists keeps its earlier limits.
			setMinMax(percentTable);
		}
		repaint();
	}

	/**
	 * Fills every value cell with the same link. Column 0 holds the categories and is skipped, so
	 * a one-column table gets no links.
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
	 * Column 0 is ignored. Any other column must be below the column count the chart was built
	 * with.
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
	 * The row and column must lie within the size of the link table. Column 0 is ignored.
	 */
	public void loadHyperLink(String strValue, int nRow, int nCol) {
		if (nCol == 0) {
			return;		// ignore the category column
		}
		hyperLinkTable.setValueAt(strValue, nRow, nCol);
	}

	
	public void setAppletContext(JApplet applet) {
		appletContext = applet;
	}
	
}
