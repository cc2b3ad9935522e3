import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.print.Printable;
import javax.swing.JColorChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.border.BevelBorder;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelListener;

public class MistyChartDemo extends JPanel
								implements Printable, Runnable, TableModelListener	{

	/**
	 * This inner panel's listeners read and write the enclosing MistyChartDemo's colors, fonts,
	 * texts and flags directly. After a change they repaint through the outer chartPanel field
	 * rather than this panel's own repaint().
	 */
	class ChartPanel extends JPanel
			implements MouseMotionListener, MouseListener, PopupMenuListener, ActionListener   {
		MistyChartDemo mc;
		
		/**
		 * This builds the three popups and their submenus, then attaches one listener to each
		 * item. Every popup and menu field is reassigned, so a second call drops the earlier menus
		 * along with their listeners.
		 */
		public void setPopupMenu() {
			
			// There are three separate popups. popupMenuPlot holds chart type, print, plot, grid,
			// note, constant lines and zoom; popupMenuLegend holds the legend; popupMenuLabels
			// holds the axes, header, footer and title. Each one reports its show and hide events
			// to this panel.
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
			
			// Chart Type holds one submenu per chart family. Most families offer Standard, Stacked
			// and Percent items; Pyramid, Pie, Donut, HighLow, Stock, Bubble and XY offer only the
			// items created for them.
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
			
			
			// Print, Background Color and Save Chart Image sit under Chart, so they appear only in
			// the plot popup.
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
			
			
			// mc and lblXAxis are passed in at construction, so they must be assigned before
			// setPopupMenu runs. The submenu gets whatever the fields hold at this moment.
			mXAxis = new MistyChartMenu1(mc, lblXAxis, true, "XAxis");
			popupMenuLabels.add(mXAxis);
			
			// mc and lblYAxis are likewise taken at construction time.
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
			
			// The plot line menu passes false, while the two grid-line menus below pass true, to
			// the same MistyChartMenu constructor.
			mPlotLine = new MistyChartMenu(mc, "Line Style Details", false);
			mPlot.add(mPlotLine);
			
			mPlotDataSeriesColors = new MistyChartSeriesColor(mc, "Series Colors");
			mPlot.add(mPlotDataSeriesColors);
			
		    miPlotValueOn = new JRadioButtonMenuItem("Display Values?");	
			mPlot.add(miPlotValueOn);
			// The checkmark is seeded from bPlotValueOn, and each click flips both the checkmark
			// and the flag. They stay in step only while nothing else writes the flag without also
			// calling setSelected.
			miPlotValueOn.setSelected(bPlotValueOn);
			
			miPlotMarkerOn = new JRadioButtonMenuItem("Display Markers?");	
	        mPlot.add(miPlotMarkerOn);
	        // The same pairing applies here: the checkmark starts from bPlotMarkerOn and the
	        // listener below flips the flag on every click.
	        miPlotMarkerOn.setSelected(bPlotMarkerOn);
	        
			
			
			mGridLines = new JMenu("Grid Lines");
			popupMenuPlot.add(mGridLines);
			mGridHorizontal = new JMenu("Horizontal Grid");
			mGridLines.add(mGridHorizontal);
			
			mHorizontalGridLine = new MistyChartMenu(mc, "Line Style Details", true);
			mGridHorizontal.add(mHorizontalGridLine);
			miHorizontalGridLines = new JRadioButtonMenuItem("Horizontal Grid Lines ?");	
			mGridHorizontal.add(miHorizontalGridLines);
			// The checkmark starts from bHorizontalGridLines. The listener toggles the flag
			// instead of reading isSelected(), so the two must start equal.
			miHorizontalGridLines.setSelected(bHorizontalGridLines);
			
			mGridVertical = new JMenu("Vertical Grid");
			mGridLines.add(mGridVertical);
			mVerticalGridLine = new MistyChartMenu(mc, "Line Style Details", true);
			mGridVertical.add(mVerticalGridLine);
			miVerticalGridLines = new JRadioButtonMenuItem("Vertical Grid Lines ?");	
			mGridVertical.add(miVerticalGridLines);
			// The checkmark starts from bVerticalGridLines and is kept in step only by toggling on
			// each click.
			miVerticalGridLines.setSelected(bVerticalGridLines);
			
			// The legend menu is the only content of popupMenuLegend.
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
			// The checkmark starts from bLegendOn, and the legend listener flips the flag on every
			// click.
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
			// The checkmark starts from bNoteOn, and the note listener flips the flag on every
			// click.
			miNoteOn.setSelected(bNoteOn);
			
			// Header, Footer and Title go into popupMenuLabels alongside the axis menus.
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
			// starts at Constants.CENTER_ALIGNMENT.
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
			// The footer alignment menu starts with Center checked, and footerAlignment is not set
			// here. The two agree only if the outer field starts centred.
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
			// The title alignment menu starts with Center checked, and titleAlignment is not set
			// here. The two agree only if the outer field starts centred.
			miTitleLeft.setSelected(false);
			miTitleCenter = new JRadioButtonMenuItem("Center");
			mTitleAlign.add(miTitleCenter);
			miTitleCenter.setSelected(true);
			miTitleRight = new JRadioButtonMenuItem("Right");
			mTitleAlign.add(miTitleRight);
			miTitleRight.setSelected(false);
			
			
			mHorizontalLine = new JMenu("Horizontal Constant Line");
			popupMenuPlot.add(mHorizontalLine);
			// The constant-line menus pass null where the axis menus pass a label, and false where
			// the axis menus pass true.
			mHorizontalLine1 = new MistyChartMenu1(mc, null, false, "Line 1");
			mHorizontalLine.add(mHorizontalLine1);
			mHorizontalLine2 = new MistyChartMenu1(mc, null, false, "Line 2");
			mHorizontalLine.add(mHorizontalLine2);
			
			
			mVerticalLine = new JMenu("Vertical Constant Line");
			popupMenuPlot.add(mVerticalLine);
			mVerticalLine1 = new MistyChartMenu1(mc, null, false, "Line 1");
			mVerticalLine.add(mVerticalLine1);
			mVerticalLine2 = new MistyChartMenu1(mc, null, false, "Line 2");
			mVerticalLine.add(mVerticalLine2);
			
			miZoom = new JMenuItem("Zoom");
			popupMenuPlot.add(miZoom);
			
			
			
			ActionListener zoomListener = new ActionListener() {
				public void actionPerformed(ActionEvent e)		{
					// bZoom is set before the resize and before repaint() is requested, so the
					// next paint runs with zoom on.
					bZoom = true;
					// cs takes the panel's size at click time less MinMax.sideWidth in width and
					// MinMax.topMostHeight in height. For example, an 800 by 600 panel gives (800
					// - sideWidth) by (600 - topMostHeight).
					cs.setSize(chartPanel.getWidth() - MinMax.sideWidth, 
							chartPanel.getHeight() - MinMax.topMostHeight);
					chartPanel.repaint();
				}
			};
			miZoom.addActionListener(zoomListener);


			ActionListener lineChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miLineChart.addActionListener(lineChartListener);
			
			ActionListener lineChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miLineChartStacked.addActionListener(lineChartStackedListener);
			
			ActionListener lineChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miLineChartPercent.addActionListener(lineChartPercentListener);


			ActionListener stepLineChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miStepLineChart.addActionListener(stepLineChartListener);
			
			ActionListener stepLineChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miStepLineChartStacked.addActionListener(stepLineChartStackedListener);
			
			ActionListener stepLineChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miStepLineChartPercent.addActionListener(stepLineChartPercentListener);


			ActionListener curveLineChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miCurveLineChart.addActionListener(curveLineChartListener);
			
			ActionListener curveLineChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miCurveLineChartStacked.addActionListener(curveLineChartStackedListener);
			
			ActionListener curveLineChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miCurveLineChartPercent.addActionListener(curveLineChartPercentListener);


			ActionListener xyChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miXYChart.addActionListener(xyChartListener);
			
			
			ActionListener curveAreaChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miCurveAreaChart.addActionListener(curveAreaChartListener);
			
			
			ActionListener curveAreaChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miCurveAreaChartStacked.addActionListener(curveAreaChartStackedListener);
			
			
			ActionListener curveAreaChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miCurveAreaChartPercent.addActionListener(curveAreaChartPercentListener);
			
			
			ActionListener columnChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miColumnChart.addActionListener(columnChartListener);
			
			
			ActionListener columnChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miColumnChartStacked.addActionListener(columnChartStackedListener);
			
			
			ActionListener columnChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miColumnChartPercent.addActionListener(columnChartPercentListener);
			
			
			ActionListener column3DChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			mi3DColumnChart.addActionListener(column3DChartListener);
			
			
			ActionListener column3DChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			mi3DColumnChartStacked.addActionListener(column3DChartStackedListener);
			
			
			ActionListener column3DChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			mi3DColumnChartPercent.addActionListener(column3DChartPercentListener);
			
			
			ActionListener triangle3DChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			mi3DTriangleChart.addActionListener(triangle3DChartListener);
			
			
			ActionListener triangle3DChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			mi3DTriangleChartStacked.addActionListener(triangle3DChartStackedListener);
			
			
			ActionListener triangle3DChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			mi3DTriangleChartPercent.addActionListener(triangle3DChartPercentListener);
			
			
			ActionListener cylinderChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miCylinderChart.addActionListener(cylinderChartListener);
			
			
			ActionListener cylinderChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miCylinderChartStacked.addActionListener(cylinderChartStackedListener);
			
			
			ActionListener cylinderChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miCylinderChartPercent.addActionListener(cylinderChartPercentListener);
			
			
	
			ActionListener areaChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miAreaChart.addActionListener(areaChartListener);
			
			ActionListener areaChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miAreaChartStacked.addActionListener(areaChartStackedListener);
			
			ActionListener areaChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miAreaChartPercent.addActionListener(areaChartPercentListener);
			
			
			ActionListener triangleChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miTriangleChart.addActionListener(triangleChartListener);
			
			ActionListener triangleChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miTriangleChartStacked.addActionListener(triangleChartStackedListener);
			
			ActionListener triangleChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miTriangleChartPercent.addActionListener(triangleChartPercentListener);
			
			
			ActionListener horizontalColumnChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHorizontalColumnChart.addActionListener(horizontalColumnChartListener);
			
			ActionListener horizontalColumnChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHorizontalColumnChartStacked.addActionListener(horizontalColumnChartStackedListener);
			
			ActionListener horizontalColumnChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHorizontalColumnChartPercent.addActionListener(horizontalColumnChartPercentListener);
			
			
			ActionListener horizontalCylinderChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHorizontalCylinderChart.addActionListener(horizontalCylinderChartListener);
			
			ActionListener horizontalCylinderChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHorizontalCylinderChartStacked.addActionListener(horizontalCylinderChartStackedListener);
			
			ActionListener horizontalCylinderChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHorizontalCylinderChartPercent.addActionListener(horizontalCylinderChartPercentListener);
			
			
			ActionListener horizontalTriangleChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHorizontalTriangleChart.addActionListener(horizontalTriangleChartListener);
			
			ActionListener horizontalTriangleChartStackedListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHorizontalTriangleChartStacked.addActionListener(horizontalTriangleChartStackedListener);
			
			ActionListener horizontalTriangleChartPercentListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHorizontalTriangleChartPercent.addActionListener(horizontalTriangleChartPercentListener);			
			
			ActionListener pieChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miPieChart.addActionListener(pieChartListener);
			
			
			ActionListener pyramidChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miPyramidChart.addActionListener(pyramidChartListener);

			ActionListener slicedPieChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miSlicedPieChart.addActionListener(slicedPieChartListener);
			
			ActionListener donutChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miDonutChart.addActionListener(donutChartListener);
			
			ActionListener highLowChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miHighLowChart.addActionListener(highLowChartListener);
			
			ActionListener stockChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miStockChart.addActionListener(stockChartListener);
			
			ActionListener bubbleChartListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			};
			miBubbleChart.addActionListener(bubbleChartListener);
			
			

			ActionListener fileSaveListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// bAppletActiveMode is read when the item is clicked, not when the menu is
					// built, so the save uses whatever mode is current at that moment.
					saveChartMenuButton(bAppletActiveMode);
				}
			};
			miFileSave.addActionListener(fileSaveListener);

			ActionListener printPreviewListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					printPreview();
				}
			};
			miPrintPreview.addActionListener(printPreviewListener);

			ActionListener printListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The call is qualified with MistyChartDemo.this because ChartPanel inherits
					// print(Graphics) from JComponent. Java binds an unqualified name to the
					// innermost class that declares a method of that name, so a bare print() would
					// look only at print(Graphics) and would not compile.
					MistyChartDemo.this.print();
				}
			};
			miPrint.addActionListener(printListener);

			ActionListener backgroundColorListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// JColorChooser.showDialog returns null when the user cancels. The null check
					// keeps the previous color and skips the repaint.
					Color bColor = JColorChooser.showDialog(null, "Choose Background Color", 
							backgroundColor);
					if (bColor != null) {
						backgroundColor = bColor;
						chartPanel.repaint();
					}
				}
			};
			miBackgroundColor.addActionListener(backgroundColorListener);
			
			ActionListener plotValueOnListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// The listener toggles the flag rather than reading
					// miPlotValueOn.isSelected(). It relies on the setSelected call at build time
					// to keep the flag and the checkmark equal.
					bPlotValueOn = !bPlotValueOn;
				}
			};
			miPlotValueOn.addActionListener(plotValueOnListener);
			
			ActionListener plotMarkerOnListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					bPlotMarkerOn = !bPlotMarkerOn;
				}
			};
			miPlotMarkerOn.addActionListener(plotMarkerOnListener);
			
			ActionListener plotColorListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Color aColor = JColorChooser.showDialog(null, "Choose Plot Area Text Color", bColor);
					if (aColor != null) {
						bColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miPlotColor.addActionListener(plotColorListener);
			
			ActionListener legendColorListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Color aColor = JColorChooser.showDialog(null, "Choose Legend Color", legendColor);
					if (aColor != null) {
						legendColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miLegendColor.addActionListener(legendColorListener);
			
			ActionListener legendBackgroundColorListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Color aColor = JColorChooser.showDialog(null, "Choose Legend Background Color", 
							legendBackgroundColor);
					if (aColor != null) {
						legendBackgroundColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miLegendBackgroundColor.addActionListener(legendBackgroundColorListener);
			
			ActionListener noteColorListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Color aColor = JColorChooser.showDialog(null, "Choose Note Color", noteColor);
					if (aColor != null) {
						noteColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miNoteColor.addActionListener(noteColorListener);
			
			ActionListener noteBackgroundColorListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Color aColor = JColorChooser.showDialog(null, "Choose Note Background Color", 
							noteBackgroundColor);
					if (aColor != null) {
						noteBackgroundColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miNoteBackgroundColor.addActionListener(noteBackgroundColorListener);
			
			
			ActionListener plotBackgroundColorStartListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// Color 1 reads and writes the same backgroundColor field as the chart-level
					// Background Color item, so both menu entries edit one value.
					Color aColor = JColorChooser.showDialog(null, "Choose Plot Background Color 1", backgroundColor);
					if (aColor != null) {
						backgroundColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miPlotBackgroundColorStart.addActionListener(plotBackgroundColorStartListener);
			
			ActionListener plotBackgroundColorEndListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// Color 2 shares bColor with the Plot > Color item, so picking either one
					// changes both.
					Color aColor = JColorChooser.showDialog(null, "Choose Plot Background Color 2", bColor);
					if (aColor != null) {
						bColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miPlotBackgroundColorEnd.addActionListener(plotBackgroundColorEndListener);
			
			ActionListener plotGradientTDListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// Each gradient item writes a single Constants direction into
					// bGradientDirection and repaints. Adding a direction needs a menu item, a
					// constant and a listener like these.
					bGradientDirection =	Constants.TOP_DOWN_DIRECTION;
					chartPanel.repaint();
				}
			};
			miPlotGradientTD.addActionListener(plotGradientTDListener);
			
			ActionListener plotGradientBUListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					bGradientDirection = Constants.BOTTOM_UP_DIRECTION;
					chartPanel.repaint();
				}
			};
			miPlotGradientBU.addActionListener(plotGradientBUListener);
			
			ActionListener plotGradientLRListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					bGradientDirection = Constants.LEFT_RIGHT_DIRECTION;
					chartPanel.repaint();
				}
			};
			miPlotGradientLR.addActionListener(plotGradientLRListener);
			
			ActionListener plotGradientRLListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					bGradientDirection = Constants.RIGHT_LEFT_DIRECTION;
					chartPanel.repaint();
				}
			};
			miPlotGradientRL.addActionListener(plotGradientRLListener);
			
			ActionListener plotGradientLRTDListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					bGradientDirection = Constants.LEFT_RIGHT_TOP_DOWN_DIRECTION;
					chartPanel.repaint();
				}
			};
			miPlotGradientLRTD.addActionListener(plotGradientLRTDListener);
			
			ActionListener plotGradientLRBUListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					bGradientDirection = Constants.LEFT_RIGHT_BOTTOM_UP_DIRECTION;
					chartPanel.repaint();
				}
			};
			miPlotGradientLRBU.addActionListener(plotGradientLRBUListener);
			
			ActionListener plotGradientRLTDListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					bGradientDirection = Constants.RIGHT_LEFT_TOP_DOWN_DIRECTION;
					chartPanel.repaint();
				}
			};
			miPlotGradientRLTD.addActionListener(plotGradientRLTDListener);
			
			ActionListener plotGradientRLBUListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					bGradientDirection = Constants.RIGHT_LEFT_BOTTOM_UP_DIRECTION;
					chartPanel.repaint();
				}
			};
			miPlotGradientRLBU.addActionListener(plotGradientRLBUListener);

			
			ActionListener headerFontListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// The current headerFont is passed as the starting choice. A null result
					// counts as a cancel and leaves the font unchanged.
					Font f = FontChooser.showDialog(owner, "Select a Header Font", false, headerFont);
					if (f != null) {
						headerFont = f;
						chartPanel.repaint();
					}
				}
			};
			miHeaderFont.addActionListener(headerFontListener);
			
			ActionListener headerColorListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Color aColor = JColorChooser.showDialog(null, "Choose Header Font Color", headerColor);
					if (aColor != null) {
						headerColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miHeaderColor.addActionListener(headerColorListener);
			
			ActionListener footerLabelListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// The dialog is pre-filled with the current footer. The String cast is needed
					// because this overload of showInputDialog returns Object.
					footer = (String)JOptionPane.showInputDialog(owner, 
							"New Footer Text:", "Enter new footer text", 
							JOptionPane.PLAIN_MESSAGE, null, null, footer);
					chartPanel.repaint();
				}
			};
			miFooterLabel.addActionListener(footerLabelListener);
			
			ActionListener footerColorListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Color aColor = JColorChooser.showDialog(null, "Choose Footer Text Color", footerColor);
					if (aColor != null) {
						footerColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miFooterColor.addActionListener(footerColorListener);
			
			ActionListener footerFontListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// The current footerFont is the starting choice, and a null result keeps the
					// existing font.
					Font f = FontChooser.showDialog(owner, "Select a Footer Font", false, footerFont);
					if (f != null) {
						footerFont = f;
						chartPanel.repaint();
					}
				}
			};
			miFooterFont.addActionListener(footerFontListener);
			
			
			ActionListener titleLabelListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// The dialog is pre-filled with the current title. The cast is needed because
					// showInputDialog returns Object here.
					title = (String)JOptionPane.showInputDialog(owner, "New Title:", 
							"Enter new title", JOptionPane.PLAIN_MESSAGE, null, 
							null, title);
					chartPanel.repaint();
				}
			};
			miTitleLabel.addActionListener(titleLabelListener);
			
			
			ActionListener titleColorListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Color aColor = JColorChooser.showDialog(null, "Choose Title Text Color", titleColor);
					if (aColor != null) {
						titleColor = aColor;
						chartPanel.repaint();
					}
				}
			};
			miTitleColor.addActionListener(titleColorListener);
			
			ActionListener titleFontListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// The current titleFont is the starting choice, and a null result keeps the
					// existing font.
					Font f = FontChooser.showDialog(owner, "Select a Title Font", false, titleFont);
					if (f != null) {
						titleFont = f;
						chartPanel.repaint();
					}
				}
			};
			miTitleFont.addActionListener(titleFontListener);
			
			
			ActionListener plotFontListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Font f = FontChooser.showDialog(owner, "Select a Plot Font", false, plotFont);
					if (f != null) {
						plotFont = f;
						chartPanel.repaint();
					}
				}
			};
			miPlotFont.addActionListener(plotFontListener);
			
			ActionListener legendFontListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Font f = FontChooser.showDialog(owner, "Select a Legend Font", false, legendFont);
					if (f != null) {
						legendFont = f;
						chartPanel.repaint();
					}
				}
			};
			miLegendFont.addActionListener(legendFontListener);
			
			ActionListener noteFontListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					Font f = FontChooser.showDialog(owner, "Select a Note Font", false, noteFont);
					if (f != null) {
						noteFont = f;
						chartPanel.repaint();
					}
				}
			};
			miNoteFont.addActionListener(noteFontListener);
			
			ActionListener noteStringListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					note = (String)JOptionPane.showInputDialog(owner, 
							"New Note:", "Enter a new note", JOptionPane.PLAIN_MESSAGE, 
							null, null, note);
					note.replaceAll("\n", "\\n");
					chartPanel.repaint();
				}
			};
			miNoteString.addActionListener(noteStringListener);
			
			ActionListener headerLabelListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					// The dialog is pre-filled with the current header. The cast is needed because
					// showInputDialog returns Object here.
					header = (String)JOptionPane.showInputDialog(owner, "New Header Text:", 
							"Enter new header text", JOptionPane.PLAIN_MESSAGE, 
							null, null, header);
					chartPanel.repaint();
				}
			};
			miHeaderLabel.addActionListener(headerLabelListener);
			
			ActionListener headerLeftListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					headerAlignment = Constants.LEFT_ALIGNMENT;
					// These alignment items are not in a ButtonGroup, so each listener clears its
					// two siblings by hand to keep exactly one of Left, Center and Right checked.
					// A new alignment option has to be cleared in every other alignment listener
					// as well.
					miHeaderCenter.setSelected(false);
					miHeaderLeft.setSelected(true);
					miHeaderRight.setSelected(false);
					chartPanel.repaint();
				}
			};
			miHeaderLeft.addActionListener(headerLeftListener);
			
			ActionListener headerCenterListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					headerAlignment = Constants.CENTER_ALIGNMENT;
					miHeaderCenter.setSelected(true);
					miHeaderLeft.setSelected(false);
					miHeaderRight.setSelected(false);
					chartPanel.repaint();
				}
			};
			miHeaderCenter.addActionListener(headerCenterListener);
			
			ActionListener headerRightListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					headerAlignment = Constants.RIGHT_ALIGNMENT;
					miHeaderCenter.setSelected(false);
					miHeaderLeft.setSelected(false);
					miHeaderRight.setSelected(true);
					chartPanel.repaint();
				}
			};
			miHeaderRight.addActionListener(headerRightListener);
			
			ActionListener footerLeftListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					footerAlignment = Constants.LEFT_ALIGNMENT;
					// This follows the same one-of-three rule as the header items: footerAlignment
					// and all three checkmarks are updated together.
					miFooterCenter.setSelected(false);
					miFooterLeft.setSelected(true);
					miFooterRight.setSelected(false);
					chartPanel.repaint();
				}
			};
			miFooterLeft.addActionListener(footerLeftListener);
			
			ActionListener footerCenterListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					footerAlignment = Constants.CENTER_ALIGNMENT;
					miFooterCenter.setSelected(true);
					miFooterLeft.setSelected(false);
					miFooterRight.setSelected(false);
					chartPanel.repaint();
				}
			};
			miFooterCenter.addActionListener(footerCenterListener);
			
			ActionListener footerRightListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					footerAlignment = Constants.RIGHT_ALIGNMENT;
					miFooterCenter.setSelected(false);
					miFooterLeft.setSelected(false);
					miFooterRight.setSelected(true);
					chartPanel.repaint();
				}
			};
			miFooterRight.addActionListener(footerRightListener);
			
			
			ActionListener titleLeftListener = new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					titleAlignment = Constants.LEFT_ALIGNMENT;
					// This follows the same one-of-three rule for the title: titleAlignment and
					// all three checkmarks change together.
					miTitleCenter.setSelected(false);
					miTitleLeft.setSelected(true);
					miTitleRight.setSelected(false);
					chartPanel.repaint();
				}
			};
			miTitleLeft.addActionListener(titleLeftListener);

			ActionListener titleCenterListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					titleAlignment = Constants.CENTER_ALIGNMENT;
					miTitleCenter.setSelected(true);
					miTitleLeft.setSelected(false);
					miTitleRight.setSelected(false);
					chartPanel.repaint();
				}
			};
			miTitleCenter.addActionListener(titleCenterListener);

			ActionListener titleRightListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					titleAlignment = Constants.RIGHT_ALIGNMENT;
					miTitleCenter.setSelected(false);
					miTitleLeft.setSelected(false);
					miTitleRight.setSelected(true);
					chartPanel.repaint();
				}
			};
			miTitleRight.addActionListener(titleRightListener);
			
			
			ActionListener horizontalGridLinesListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each click flips the flag and repaints immediately.
					bHorizontalGridLines = !bHorizontalGridLines;
					chartPanel.repaint();
				}
			};
			miHorizontalGridLines.addActionListener(horizontalGridLinesListener);
			
			
			ActionListener verticalGridLinesListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each click flips the flag and repaints immediately.
					bVerticalGridLines = !bVerticalGridLines;
					chartPanel.repaint();
				}
			};
			miVerticalGridLines.addActionListener(verticalGridLinesListener);
			
			ActionListener legendOnListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each click flips the flag and repaints, so the legend's visibility tracks
					// the number of clicks since startup.
					bLegendOn = ! bLegendOn;
					chartPanel.repaint();
				}
			};
			miLegendOn.addActionListener(legendOnListener);

			ActionListener noteOnListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each click flips the flag and repaints, so the note's visibility tracks the
					// number of clicks since startup.
					bNoteOn = ! bNoteOn;
					chartPanel.repaint();
				}
			};
			miNoteOn.addActionListener(noteOnListener);
			
			
		}
	}
}
