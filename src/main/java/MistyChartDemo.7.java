import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.print.Printable;
import java.text.NumberFormat;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelListener;

/**
 * Chart panel that prints, runs as a Runnable and listens for table model changes.
 */
public class MistyChartDemo extends javax.swing.JPanel implements Printable, Runnable, TableModelListener {
	private JTable originalTable;
	private int nWidth = 0;
	private int nHeight = 0;

	/**
	 * Draws the charts into the plot area worked out by calcDimensions, with column 0 of the table
	 * skipped and column j plotted at x=j-1.
	 */
	static class ChartPanel extends JPanel implements MouseMotionListener, MouseListener, PopupMenuListener, ActionListener {
		/**
		 * Plot origin and size in pixels; calcDimensions sets them.
		 */
		int nX;
		int nY;
		int nWidth;
		int nHeight;
		MistyChartDemo mc;
		JTable table;
		/**
		 * Labels show these values while the shapes follow table.
		 */
		JTable originalTable;//Table with original values
		/**
		 * Panel size from the last calcDimensions call.
		 */
		Dimension d;

		final MistyChartDemo owner;

		public void getColors(){
	        AbstractColorChooserPanel panelColor = new MistyChartColorPanel();
	        AbstractColorChooserPanel panels[] = {panelColor};
	        JColorChooser jcc = new JColorChooser();
	        jcc.setChooserPanels(panels);
	        Color c = new Color(0,0,0);
	        JDialog jdialog = new JDialog();
			jcc.setColor(owner.clrCurrent);
	        // The dialog is modal, so setVisible blocks; with no OK or Cancel listeners the colour
	        // is read after any close.
	        JDialog jd = jcc.createDialog(mc, "Pick a color", true,jcc, null, null);
	        jd.setVisible(true);
			owner.clrCurrent = jcc.getColor();
		}//End of getColors				

		public void calcDimensions(){
			d = this.getSize();
			// The plot area starts at 10% of the panel and spans 75% of it; an 800-pixel-wide
			// panel gives nX=80 and nWidth=600.
			nX = (int)(0.1*d.width);
			nY = (int)(0.1*d.height);
			nWidth = (int)(0.75*d.width);
			nHeight = (int)(0.75*d.height);				
			// getGraphics returns null while the panel is not displayable, so this must run after
			// it is shown. The message is centred in the plot width, not offset by nX.
			owner.nDemoMessagePosX = nWidth/2-this.getGraphics().getFontMetrics().stringWidth("MistyChartDemo 1.0 Demo")/2;
			owner.nDemoMessagePosY = this.getSize().height/2;
			// The outer panel mirrors the plot size.
			mc.nWidth = nWidth;
			mc.nHeight = nHeight;
		}//End of calcDimensions

		public double xChartToScreen(double d){
			// Maps a chart x to a pixel; nXMax must differ from nXMin. With nX=50, nWidth=300,
			// nXMin=0, nXMax=3, d=1 gives 150.
			return nX+(d-owner.nXMin)*nWidth/(owner.nXMax-owner.nXMin);
		}//End of xChartToScreen

		public double yChartToScreen(double d){	
			// Screen y grows downward, so the value is measured from nYMax. With nY=40,
			// nHeight=300, nYMin=0, nYMax=100, d=25 gives 265.
			return nY+(owner.nYMax-d)*nHeight/(owner.nYMax-owner.nYMin);
		}//End of yChartToScreen

		public void drawLineChart(Graphics2D g, int baseX, int baseY){
			mc.strChartType = "Line Chart";
			owner.path = new GeneralPath [table.getRowCount()][table.getColumnCount()];
			// Half of one x slot, which centres each point in its slot; nWidth=600 over a span of
			// 3 gives 100. A span below 1 truncates to 0 and the integer division throws.
			if (!owner.bZoom) owner.nColumnWidth = nWidth/(2*(int)(owner.nXMax-owner.nXMin));
			else owner.nColumnWidth = 0;
			for (int i=0; i<table.getRowCount(); i++){
				// Line charts use only column 1 of the path array per row.
				owner.path[i][1] = new GeneralPath();
				owner.path[i][1].moveTo(
					(int)xChartToScreen((int)owner.nXMin)+owner.nColumnWidth,
					(int)yChartToScreen(owner.nYAxisMultiplier*(((Double)table.getValueAt(i, (int)owner.nXMin+1))).doubleValue())
				);//set start point to draw connecting line
				for (int j=(int)owner.nXMin+1; j<=(int)owner.nXMax+1; j++){
					// Both paths skip the first data column because moveTo already placed it; zoom
					// also draws to column nXMax+1, which the table must hold.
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
				g.setPaint(mc.mSeriesColor[i].getGradientPaint(0,0,0,0,0));
				g.draw(owner.path[i][1]);//draw line connecting dots
			}//End of for loop for all rows

			if (owner.bPlotMarkerOn){
				for (int i=0; i<table.getRowCount(); i++){
					// Markers and labels cover every data column, not just the nXMin..nXMax range.
					for (int j=1; j<table.getColumnCount(); j++){
						drawDataPoint(g, i, j);
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//If plotting data point
			if (owner.bPlotValueOn){
				for (int i=0; i<table.getRowCount(); i++){
					for (int j=1; j<table.getColumnCount(); j++){
						double nHeight = ((Double)table.getValueAt(i,j)).doubleValue();
						// The label shows the original table value but sits at the height of the
						// scaled value.
						double nOriginalValue = ((Double)originalTable.getValueAt(i,j)).doubleValue();
						g.setColor(mc.getPlotColor());
						g.drawString(
							NumberFormat.getInstance().format(nOriginalValue),
							(int)xChartToScreen(j-1)+5+owner.nColumnWidth, 
							(int)yChartToScreen(owner.nYAxisMultiplier*nHeight)
						);//Draw text value 5 pixels away from the point towards right
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//End of if statement for plotting data value
		}//End of drawLineChart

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
							// Each segment is two quadratic curves that meet at the midpoint,
							// giving an S-shaped step; old (100,200) to new (300,100) passes
							// (200,150) with controls (200,200) and (200,100).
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
						((Double)originalTable.getValueAt(i,j)).doubleValue();
						double nHeight = ((Double)table.getValueAt(i,j)).doubleValue();
						g.setColor(mc.getPlotColor());
						g.drawString(
							NumberFormat.getInstance().format(nHeight),
							(int)xChartToScreen(j-1)+5+owner.nColumnWidth, 
							(int)yChartToScreen(owner.nYAxisMultiplier*nHeight)
						);//Draw text value 5 pixels away from the point towards right
					}//End of for loop for all columns
				}//End of for loop for all rows
			}//If plotting data value
		}//End of drawCurveLineChart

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
							// Vertical jump at the previous x, then a flat run to this x, so the
							// level changes at the earlier point.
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
		 * Label in the scaled table value, 5 pixels right of the point.
		 */
		public void drawDataValue(Graphics2D g, int nRow, int nColumn){
			((Double)originalTable.getValueAt(nRow,nColumn)).doubleValue();
			double nHeight = ((Double)table.getValueAt(nRow,nColumn)).doubleValue();
			g.setColor(mc.getPlotColor());
			g.drawString(
				NumberFormat.getInstance().format(nHeight),
				(int)xChartToScreen(nColumn-1)+5+owner.nColumnWidth, 
				(int)yChartToScreen(owner.nYAxisMultiplier*nHeight)
			);//Draw text value 5 pixels away from the point towards right
		}//End of drawDataValue
		
		public void draw3DColumnChart(Graphics2D g, int baseX, int baseY){
			g.setColor(mc.getPlotColor());
			// Placeholder text centred in the plot width at half the plot height.
			g.drawString("Not Available in Demo Version", baseX+(nWidth-g.getFontMetrics().stringWidth("Not Available in Demo Version"))/2, nHeight/2);
			return;
		}

		public void draw3DTriangleChart(Graphics2D g, int baseX, int baseY){
			mc.strChartType = "3D Column Chart";
			// Slots are span+2 wide so one slot of margin remains; nWidth=600 and span 3 gives
			// 120, or 60 per column when clustered over 2 rows.
			if (mc.nChartType == 76) owner.nColumnWidth = nWidth/((int)(owner.nXMax-owner.nXMin+2)*table.getRowCount());//if clustered, then more columns
			else owner.nColumnWidth = nWidth/(int)(owner.nXMax-owner.nXMin+2);
			if (owner.bZoom) {
				// Zoomed columns widen by span+1; type 78 then subtracts nDepth so the depth faces
				// stay inside the slot.
				owner.nColumnWidth = owner.nColumnWidth * (int)(owner.nXMax-owner.nXMin+1);//If only displaying one, fill the whole gap
				if (mc.nChartType == 78){
					owner.nColumnWidth -= owner.nDepth;//make room for depth;
				}//one by one column takes into account depth
			}//If zooming in
			owner.path = new GeneralPath [table.getRowCount()][table.getColumnCount()];

			// Painted before the columns, so the column fills cover it.
			draw3DEffect(g, baseX, baseY);

			//draw charts
			for (int i=(int)owner.nXMin+1; i<=(int)owner.nXMax; i++){//For each column
				// Rows go from last to first, so row 0 is painted last and overlaps the rest where
				// columns share an x.
				for (int j=table.getRowCount()-1; j>=0; j--){//For each row in a column
					owner.path[j][i] = new GeneralPath();//Another path to be outlined
					int nX = 0;
					if (mc.nChartType == 76) nX = (int)xChartToScreen(i-1)+j*owner.nColumnWidth+2*j+owner.nDepth;//If clustered, offset by row
					else nX = (int)xChartToScreen(i-1)+owner.nDepth;
					int nWidth = owner.nColumnWidth;
					int nY = (int)yChartToScreen(owner.nYAxisMultiplier*(Double)table.getValueAt(j,i));
					int nColumnTop = Math.min(baseY, nY);
					int nColumnHeight = Math.abs(nY-baseY);
			
					// Left face runs from the mid-line apex to the left edge, raised by
					// nElevation; the right face mirrors it.
					int[] xPoints = {nX+nWidth/2, nX, nX, nX+nWidth/2};
					int[] yPoints = {nColumnTop, nColumnTop-owner.nElevation, nColumnTop+nColumnHeight-owner.nElevation, nColumnTop+nColumnHeight};
					Polygon polyLeft = new Polygon(xPoints, yPoints, xPoints.length);//Left planes
					// Each cell's path gathers all three faces, so path[j][i] outlines the whole
					// column.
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
						// Only row rowCount-1, the first one painted, gets a filled top; the other
						// rows' tops are added to the path but not filled.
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
						if (mc.nChartType == 76){//If is clustered, then display vertically
							// Translate and rotate are undone in reverse order with the same width
							// term, so the Graphics transform is left as it was.
							g.translate(
								nX+owner.nColumnWidth/2+g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(nOriginalValue))/2, 
								nY
							);//translate to right beside the value
							g.rotate(-Math.PI/2);
							g.drawString(NumberFormat.getInstance().format(((Double)table.getValueAt(i,j))), 0, 0);//draw vertical string
							g.rotate(Math.PI/2);//restore canvas
							g.translate(
								-(nX+owner.nColumnWidth/2+g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(nOriginalValue))/2), 
								-nY
							);//translate back to original position
						}//If setting drawing angle to be vertical
						else {
							if (i%2 == 0) {
							// Label centred horizontally on the column at the value's height.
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


		public void drawColumnChart(Graphics2D g, int baseX, int baseY){
			mc.strChartType = "Column Chart";
			if (mc.nChartType == 6) owner.nColumnWidth = nWidth/((int)(owner.nXMax-owner.nXMin+2)*table.getRowCount());//if clustered, then more columns
			else owner.nColumnWidth = nWidth/(int)(owner.nXMax-owner.nXMin+2);
			if (owner.bZoom) owner.nColumnWidth = owner.nColumnWidth*(int)(owner.nXMax-owner.nXMin+1);//If only displaying one, fill the whole gap

			owner.path = new GeneralPath [table.getRowCount()][table.getColumnCount()];
			// Rows run from last to first, so lower rows are painted over higher ones.
			for (int j=table.getRowCount()-1; j>=0; j--){//For each row in a column
				for (int i=(int)owner.nXMin+1; i<=(int)owner.nXMax; i++){//For each column
					owner.path[j][i] = new GeneralPath();//Another path to be outlined
					int nX = 0;
					// Clustered columns move right by one width plus 2 pixels per row; width 60
					// places row 2 at 124 pixels into the slot.
					if (mc.nChartType == 6) nX = (int)xChartToScreen(i-1)+j*owner.nColumnWidth+2*j;//If clustered, offset by row
					else nX = (int)xChartToScreen(i-1);
					int nWidth = owner.nColumnWidth;
					int nY = (int)yChartToScreen(owner.nYAxisMultiplier*(Double)table.getValueAt(j,i));
					// Min and abs let values below the baseline grow downward from baseY.
					int nColumnTop = Math.min(baseY, nY);
					int nColumnHeight = Math.abs(nY-baseY);
					Rectangle2D.Double rectColumn = new Rectangle2D.Double(nX, nColumnTop, nWidth, nColumnHeight);
					owner.path[j][i].append(rectColumn, false);
					
					g.setPaint(mc.mSeriesColor[j].getGradientPaint(0, nX, nColumnTop, nWidth, nColumnHeight));
					// The same paint outlines and fills the shape.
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

		
		public void drawTriangleChart(Graphics2D g, int baseX, int baseY){
			g.setColor(mc.getPlotColor());
			g.drawString("Not Available in Demo Version", baseX+(nWidth-g.getFontMetrics().stringWidth("Not Available in Demo Version"))/2, nHeight/2);
		}//End of drawTriangleChart
		

	}//End of ChartPanel

}
