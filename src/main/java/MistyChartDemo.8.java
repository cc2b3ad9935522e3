import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.print.Printable;
import java.text.NumberFormat;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelListener;

public class MistyChartDemo extends JPanel implements Printable, Runnable,TableModelListener{

	private JTable originalTable;	

	private int nWidth	=	0;
	private int nHeight	=	0;
	
	
	/**
	 * Draws each chart type from the enclosing chart's settings; methods that allocate a new path
	 * array discard the hit areas of the previous drawing.
	 */
	class	ChartPanel	extends	JPanel	implements	MouseMotionListener,	MouseListener,	PopupMenuListener,	ActionListener{

		int nPieGap;
		/**
		 * These shadow the outer nWidth and nHeight; the draw methods here read the panel's own
		 * values.
		 */
		int nX,nY, nWidth,nHeight;
		MistyChartDemo mc;
		JTable table,originalTable;

		public void drawPyramidChart(Graphics2D g,	int	 x,	int	y)	{
			mc.strChartType="Pyramid Chart";
			// One slot per x value plus two spare; the difference is cast to int before dividing,
			// so 600 pixels over an x range of 4 give 600/6 = 100. Zoom multiplies this back to
			// the whole nWidth.
			MistyChartDemo.this.nColumnWidth =	nWidth /(int)(MistyChartDemo.this.nXMax-MistyChartDemo.this.nXMin+2);
			if(MistyChartDemo.this.bZoom){
				MistyChartDemo.this.nColumnWidth *= (int)(MistyChartDemo.this.nXMax-MistyChartDemo.this.nXMin+2);
			}

			// Indexed [row][column]; column 0 is never filled since the loop starts at nXMin+1, so
			// nXMax must stay below the column count.
			MistyChartDemo.this.path	=	new	GeneralPath[table.getRowCount()][table.getColumnCount()];
			int	hValueMax	=	0;
			
			for(int	i=(int)MistyChartDemo.this.nXMin+1;i<=(int)MistyChartDemo.this.nXMax;i++)	{ 
				// Rows run from last to first so the last row, drawn as the full triangle, sets
				// hValueMax before any shorter row is scaled against it.
				for(int j=table.getRowCount()-1;	j>=0;	j--){
					MistyChartDemo.this.path[j][i]	=	new	GeneralPath(); 					
					// Table column i is drawn in x slot i-1.
					int	x1	=	(int)xChartToScreen(i-1); 
					int	nColumnWidthTemp	=	MistyChartDemo.this.nColumnWidth;
					int y1	=	(int)yChartToScreen((Double)(MistyChartDemo.this.nYAxisMultiplier*(Double)table.getValueAt(j, i))); 
					int	y2	= Math.min(y, y1);
					int h	=y-y1;
					if(j==table.getRowCount()-1) hValueMax=h;
					g.setPaint(mc.mSeriesColor[j].getGradientPaint(0, x1, y2, nColumnWidthTemp, h));
					   
					if(j==table.getRowCount()-1){						
						MistyChartDemo.this.path[j][i].moveTo(x1,	y); 
						MistyChartDemo.this.path[j][i].lineTo(x1+nColumnWidthTemp/2,	y-h); 
						MistyChartDemo.this.path[j][i].lineTo(x1+MistyChartDemo.this.nColumnWidth,	y); 
					}else{
						// Rows below the last are trapezoids whose upper corners lie on the sides
						// of the last row's triangle: with nColumnWidth 100, h 50 and hValueMax
						// 200, offsetVal is 25 and the top edge runs from x1+12 to x1+88. A zero
						// hValueMax throws ArithmeticException here.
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
						// The label shows the originalTable value, while its position comes from
						// table, which may hold different values.
						double originalVal = (Double)originalTable.getValueAt(j, i);
						double val = (Double)table.getValueAt(j, i);
						g.setColor(mc.getPlotColor());
						g.drawString(NumberFormat.getInstance().format(originalVal)	,	x1+nColumnWidthTemp	/2	- g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(originalVal)) /2 ,	(int)yChartToScreen((Double)(MistyChartDemo.this.nYAxisMultiplier*val)));
					}
				}
			}

		}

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
			// nYAxisDiv must be positive for this loop to end; the bound nYMax+nYAxisDiv keeps the
			// line at nYMax.
			for(double	 ry=MistyChartDemo.this.nYMin;	 ry	<	MistyChartDemo.this.nYMax	+	MistyChartDemo.this.nYAxisDiv;	 ry+=MistyChartDemo.this.nYAxisDiv){ 
				if(MistyChartDemo.this.bHorizontalGridLines)	{ 
					g.setStroke(MistyChartDemo.this.mHorizontalGridLine.getBrush()); 
					g.setPaint(MistyChartDemo.this.mHorizontalGridLine.getLineColor());
					// Each grid line runs from the back wall, raised by nElevation and shifted by
					// nDepth, down to the same value at the front.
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

		public void drawDataPoint(Graphics2D g,	int	i,	int	j)	{ 
			// Marker size follows line thickness: thickness 2 gives 8 pixels, and the hit
			// rectangle below is twice that, 16 by 16, from the same corner.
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
				// Stored as path[row][column], the layout the other chart methods use.
				MistyChartDemo.this.path[i][j]	=	new	GeneralPath(); 
				Rectangle2D.Double	 r =	new	Rectangle2D.Double(	(int)xChartToScreen(j-1)	-	nOvalSize	/2	+	MistyChartDemo.this.nColumnWidth,	(int)yChartToScreen((Double)(MistyChartDemo.this.nYAxisMultiplier*(Double)table.	getValueAt(i,	j)))	-	4, nOvalSize	*	2, nOvalSize	*	2); 
				MistyChartDemo.this.path[i][j].append(r,	true);
			}
		}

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
				// Ring width in pixels, computed in int arithmetic: a 400-pixel side, nPieGap 20
				// and 5 columns give (400-40)/4 = 90. A table with one column divides by zero.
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
					// nPieData holds percentages, so 25 spans 90 degrees; slices of one ring are
					// laid end to end starting at nPie.
					double	nPieEnd=nPie+((MistyChartDemo.this.nPieData[j][i]*360)/100);
					// Ring i is the full circle shrunk by (i-1) ring widths and moved in by half
					// that, so all rings share one centre: with 400 and 90, ring 2 is 310 across
					// at offset 45.
					int	radiusH	=	(int)(nRHorizontal-((i-1)	*	nRadiusH)); 
					int	radiusV	=	(int)(nRVertical-((i-1) *	nRadiusV)); 
					/**
					 * centerOffset	is	the	offset	of	this	ring's	bounding	box	from	the	chart	origin
					 */ 
					int	centerOffsetX	=	(int)((i-1)	*	nRadiusH	/	2);
					int	centerOffsetY	=	(int)((i-1)	*	nRadiusV	/	2); 

					double	
					angleStart=	(double)Math.min((double)(90-nPie	),(double)(90-	nPieEnd));
					double	angleBox	=	(double)	Math.max((double)(90	-	nPie	),(double)	(90	-	nPieEnd))	- angleStart; 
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
						int	halfTextWidthX = (int)((radiusH/2)	* Math.cos(centerAngle));
						// On the left half the text is moved by its own width so it ends at the
						// anchor instead of running across the ring.
						if(halfTextWidthX < 0){halfTextWidthX -=	g.getFontMetrics().stringWidth(strValue);}							
						int	halfTextWidthY = (int)((radiusV/2)	* Math.sin(centerAngle));
						// Likewise, below the centre the text moves up by one line height.
						if(halfTextWidthY < 0){halfTextWidthY -= g.getFontMetrics().getHeight();}
						int halfTextX = nX + centerOffsetX + radiusH/2+halfTextWidthX;
						int halfTextY = nY + centerOffsetY + radiusV/2-halfTextWidthY;	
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

			for(int i=(int)MistyChartDemo.this.nXMin+1;i<=(int)MistyChartDemo.this.nXMax;i++)		{ 
				g.setColor(mc.getPlotColor());
				// The offset uses i rather than i-1, so this outlines the inner edge of ring i.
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

			// Column 0 holds no value, so three columns mean two values per row.
			if(table.getColumnCount() !=3){
				g.setColor(mc.getPlotColor());
		  		g.drawString("Invalid Number of Columns - Can have only 2 Columns", x+(nWidth-g.getFontMetrics().stringWidth("Invalid Number of Columns - Can have only 2 Columns"))/2, nHeight/2);
				return;
			}
			MistyChartDemo.this.nColumnWidth =	nWidth/(table.getRowCount()*(int)(MistyChartDemo.this.nXMax-MistyChartDemo.this.nXMin));
			double	 val1 = 0, val2 = 0;
			MistyChartDemo.this.path	=	new	GeneralPath[table.getRowCount()][table.getColumnCount()];	
			// Here i indexes rows, not columns, and each row is one bar; its path and colour are
			// kept at column 1 and at series i.
			for(int i=(int)MistyChartDemo.this.nXMin;	i<(int)MistyChartDemo.this.nXMax;	i++){
				 val1 = ((Double)table.getValueAt(i,1)).doubleValue();
				 val2 = ((Double)table.getValueAt(i,2)).doubleValue();
				 // Swapped so val1 is the higher and val2 the lower value, whichever column holds
				 // it.
				 if(val2>val1){
					 double	temp = val2;
					 val2 = val1;
					 val1 = temp;
				 }
				 MistyChartDemo.this.path[i][1]	=	new	GeneralPath();
				 int	x1	= (int)xChartToScreen(i);	
				 int	nColumnWidthTemp= MistyChartDemo.this.nColumnWidth;
				 int y1	=	(int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val1);
				 // Bar height is the span val1-val2 converted to screen units relative to y; abs
				 // keeps the rectangle height non-negative.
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
			// Column 0 holds no value; val1 and val2 form the body, val3 and val4 the left and
			// right ticks.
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
				 // Shifted 10 pixels right to leave room for the 10-pixel tick on the left of the
				 // body.
				 int	x1	= (int)xChartToScreen(i) +	10;	
				 int	nColumnWidthTemp= MistyChartDemo.this.nColumnWidth;
				 int y1	=	(int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val1);
				 int h= (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*(val1-val2)) - y; 				 
				 Rectangle2D.Double	r =	new Rectangle2D.Double(x1,y1,nColumnWidthTemp, Math.abs(h));
				 MistyChartDemo.this.path[i][1].append(r,true);


				 // Ticks are 10 by 5 pixels, val3 against the left edge of the body and val4
				 // against the right.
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
						// The lower value is pushed down one line so its label does not overlap
						// the higher one.
						g.drawString(NumberFormat.getInstance().format(val2),	(int)xChartToScreen(i)+MistyChartDemo.this.nColumnWidth/2	-	g.getFontMetrics().stringWidth(NumberFormat.getInstance().format(val2))/2	,	 (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val2)+g.getFontMetrics().getHeight());
						g.drawString(NumberFormat.getInstance().format(val3),	(int)xChartToScreen(i)+MistyChartDemo.this.nColumnWidth+10,	 (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val3));
						g.drawString(NumberFormat.getInstance().format(val4),	(int)xChartToScreen(i)+10+MistyChartDemo.this.nColumnWidth,	 (int)yChartToScreen(MistyChartDemo.this.nYAxisMultiplier*val4));
					}
				}
			}

		}

		public void drawBubbleChart(Graphics2D g, int x, int y) {
			g.setColor(mc.getPlotColor());
			g.drawString("Not Available in Demo Version" ,	x+ (nWidth - g.getFontMetrics().stringWidth("Not Available in Demo Version"))	/2, nHeight /2);			
		}

		}
	}
