import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.print.Printable;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelListener;


public class MistyChartDemo extends JPanel implements  Printable, Runnable, TableModelListener
{
	
	private JTable originalTable;
	private int nWidth = 0, nHeight = 0;
	
	static class ChartPanel extends JPanel implements MouseMotionListener, MouseListener, PopupMenuListener, ActionListener
	{
		int nY;
		int nWidth, nHeight;
		MistyChartDemo mc;
		JTable table;
		JTable originalTable; 
		// the chart this panel draws for
		final MistyChartDemo owner;
		
				
		public void drawXYChart(Graphics2D g2d, int nOriginX, int nOriginY)
		{
			
			mc.strChartType = "XY Chart";
			
			double x1, y1, x2, y2;
								
			// each row holds one segment: x1, y1, x2, y2
			if ( table.getColumnCount() != 5)
			{
				g2d.setColor( mc.getPlotColor() );
				// Column 0 holds the series name, so four coordinates need five columns in all.
				g2d.drawString("Invalid Number of Columns - must have 4 columns", (int) owner.nXMin + (nWidth - g2d.getFontMetrics().stringWidth("Invalid Number of Columns - must have 4 columns"))/2, nHeight/2);	
				return; 
			}
			
			

			// Rows index series and columns index table columns. Only slots 1 and 2 are filled
			// here: slot 1 holds the segment plus a box at its start, slot 2 a box at its end.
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

				// Marker size follows line thickness, truncated first: a thickness of 2.7 gives
				// 4*2 = 8 pixels. This local hides the panel's nWidth.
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
				// The box is twice the marker size and starts at the marker's corner, so it
				// reaches past the marker to the right and below.
				Rectangle2D.Double rect = new Rectangle2D.Double( (int) xChartToScreen(x1) - nWidth/2, (int) yChartToScreen(y1)-4, 2*nWidth, 2*nWidth);
				// The box is appended after the draw call, so it adds to the path's area without
				// being stroked.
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

				
		public void drawHorizontalColumnChart(Graphics2D g2d, int nOriginX, int nOriginY)
		{
			mc.strChartType = "Horizontal Column Chart";
			
			int nLeft= nOriginX;
					
			// Integer division: with nHeight 400, nYMin 0, nYMax 3 and 2 series, type 31 gives
			// 400/(4*3) = 33 per series band, others 400/4 = 100. A span that truncates the
			// divisor to 0 makes this throw.
			if ( mc.nChartType==31 )		
				owner.nColumnWidth = nHeight / ( (int)(owner.nYMax - owner.nYMin +1.0) * (table.getRowCount()+1) );
			else
				owner.nColumnWidth = nHeight / (int)(owner.nYMax - owner.nYMin +1.0);	
				
			// Zoom scales the width by the span: a span of 3 triples it.
			if ( owner.bZoom )
				owner.nColumnWidth *= (int)(owner.nYMax - owner.nYMin );
				
			// Category indices below run up to nYMax, so nYMax must stay below the column count.
			owner.path = new GeneralPath[ table.getRowCount() ][ table.getColumnCount() ];
				
			// The outer index walks series and the inner one walks categories. Series go in
			// reverse, so series 0 is filled last and lies on top where bands overlap.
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
							// Unzoomed, categories are flipped: with nYMax 3, category 1 sits at
							// position 3. Each series then moves down one band plus a 2-pixel gap.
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
					// This holds the screen x of the value's end until the next two lines turn it
					// into a distance from the axis.
					int nWidth = (int) xChartToScreen( owner.nXAxisMultiplier*((Double)(table.getValueAt( col, row )) ).doubleValue() );
					// Taking the smaller edge lets negative values extend left of the axis: an
					// axis at 50 and a value at 20 give a bar from 20, 30 wide.
					int nX = Math.min( nLeft, nWidth);
					nWidth = Math.abs( (int) nWidth - nLeft );
						
					Rectangle2D.Double rect = new Rectangle2D.Double( nX, nTop , nWidth, nHeight);
					owner.path[col][row].append( rect, false);
						
					g2d.setPaint( mc.mSeriesColor[col].getGradientPaint(0, nX, nTop, nWidth, nHeight) );
					
					g2d.fill(owner.path[col][row]);
				}
			}
							
			drawHorizontalDataValues(g2d, nOriginX, nOriginY);		
		}
			
					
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
						
						// Cells must hold Double, and originalTable must be at least as large as
						// table, or this throws.
						double nValue1 = ((Double)(originalTable.getValueAt(col, row))).doubleValue();
						double nValue2 = ((Double)(table.getValueAt(col, row))).doubleValue();
						double nGap = 0;
						
						// the label shows the original value at the plotted position
						g2d.setColor( mc.getPlotColor() );
						// The baseline sits at the middle of the band.
						g2d.drawString( NumberFormat.getInstance().format(nValue1), (int)xChartToScreen( owner.nXAxisMultiplier*nValue2 ), (int)nTop + (owner.nColumnWidth/2) );
					}
				}						
			}
			
		}

									
		public void drawHorizontalCylinderChart(Graphics2D g2d, int nOriginX, int nOriginY)
		{
			g2d.setColor( mc.getPlotColor() );	
			g2d.drawString("Not Available in Demo Version", nOriginX + (nWidth - g2d.getFontMetrics().stringWidth("Not Available in Demo Version"))/2, nHeight/2);		
		}		
					
						
		public void drawHorizontalTriangleChart(Graphics2D g2d, int nOriginX, int nOriginY)
		{
			mc.strChartType = "Horizontal Triangle Chart";
			
			int nLeft= nOriginX;
			
			// Same band sizing as the column chart, with type 36 taking the per-series bands.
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
					// The width stays signed, so the tip lands at the value's own screen x on
					// either side of the axis.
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
			
			// A note at x 0 counts as not yet placed and is anchored at pointLast on every such
			// draw.
			if (owner.rectNote.x==0)
			{
				owner.rectNote = new Rectangle( owner.pointLast.x, owner.pointLast.y, nSpace, nSpace);			
			}


			StringTokenizer s1 = new StringTokenizer( owner.noteString );

			// measure the widest line, wrapping after nAcross words
			int iCol = 0;
			int iRow = 0;
			nWidth = 0;

			while (s1.hasMoreTokens()) 
			{
				// Each word carries a trailing space, so a line's width includes the space after
				// its last word.
				String object = new StringBuffer(s1.nextToken()).append(" ").toString();

				// Lines wrap by word count, not by pixel width, so one long word widens the whole
				// box.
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
			// Two line heights plus one line height and nSpace per extra row: 12 words give iRow
			// 2, and with a 15-pixel font 30 + 2*20 = 70. An empty note keeps width 10 and two
			// line heights.
			owner.rectNote.height = 2*g2d.getFontMetrics().getHeight() + (g2d.getFontMetrics().getHeight()+nSpace)*iRow  ;

			g2d.fillRoundRect(owner.rectNote.x, owner.rectNote.y, owner.rectNote.width, owner.rectNote.height, 10, 10);
		
						
			// This pass must wrap exactly as the measuring pass did, or the text outgrows the box.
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

					
				
		public void drawLegend(Graphics2D g2d)
		{			
			int h, nPadding = 5, nBorder=0, nSpace = 10, nIcon = 10;
			int nLength=0, nHeight=0;
			
			g2d.setFont( mc.getLegendFont() );

			// Each entry is as tall as the larger of the icon and the font.
			if ( nIcon < g2d.getFontMetrics().getHeight() )
				h = g2d.getFontMetrics().getHeight();
			else
				h = nIcon;

			// Column 0 must hold a String for every series.
			for (int i=0; i< table.getRowCount(); i++)
				if ( nLength < g2d.getFontMetrics().stringWidth( (String)(table.getValueAt( i, 0 ))))
					nLength =  g2d.getFontMetrics().stringWidth( (String)(table.getValueAt( i, 0 )) );	

			// One slot beyond the series count holds the title: 3 series with h 15 give 20 + 4*20
			// = 100.
			nHeight = 2*nSpace + ((table.getRowCount() + 1)) * (nPadding + h );

			// A legend at x 0 counts as not placed and is set against the right edge with nPadding
			// to spare. Only its size is recomputed after that.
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
				
					if (!(owner.nChartType==1||owner.nChartType==2||owner.nChartType==3||owner.nChartType==41||owner.nChartType==42||owner.nChartType==43||owner.nChartType==46||owner.nChartType==47||owner.nChartType==48||owner.nChartType==21||owner.nChartType==22||owner.nChartType==23))
					{
						g2d.setColor( owner.getSeriesColor1(i) );
			
						// The icon's top is nIcon above the text baseline, so its bottom rests on
						// the baseline of the entry's name.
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
				g2d.drawString( (String)(table.getValueAt( i, 0 )), owner.rectLegend.x + (nSpace) + nIcon + (nSpace), owner.rectLegend.y + nBorder + nSpace + h + i*nPadding + (i+1)*h ); 												
			}						
		}
							
		public void drawHorizontalLine1(Graphics2D g2d)
		{
					
			// Created once, so later changes to the axis range do not move an existing line.
			if (owner.rectHorizontalLine1== null)
			{
				// A y position of -1 puts the line midway between the screen positions of nYMin
				// and nYMax.
				owner.rectHorizontalLine1 = 
					new Rectangle( (int)xChartToScreen( owner.nXMin ), 
								   (owner.nHorizontalLine1yPos == -1) ? (int)( yChartToScreen(owner.nYMin) + yChartToScreen(owner.nYMax) )/2 : (int)yChartToScreen( owner.nHorizontalLine1yPos ), 
								   (int)xChartToScreen( owner.nXMax ) - (int)xChartToScreen( owner.nXMin ), 
								   5 );
			}
					
							
			g2d.setColor(owner.mHorizontalLine1.getLine().getLineColor());
			g2d.setStroke(owner.mHorizontalLine1.getLine().getBrush());
					
			// These chart types shift the line right by nDepth.
			if (owner.nChartType == 66 || owner.nChartType == 76 || owner.nChartType == 16 || owner.nChartType == 67 || owner.nChartType == 77 || owner.nChartType == 17 || owner.nChartType == 68 || owner.nChartType == 78 || owner.nChartType == 18)
			{
				g2d.drawLine( (int)xChartToScreen(owner.nXMin)+owner.nDepth, owner.rectHorizontalLine1.y, (int)xChartToScreen(owner.nXMax)+owner.nDepth, owner.rectHorizontalLine1.y);
			}
			else
				g2d.drawLine( (int)xChartToScreen(owner.nXMin), owner.rectHorizontalLine1.y, (int)xChartToScreen(owner.nXMax), owner.rectHorizontalLine1.y);
					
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


	}

}// public class MistyChartDemo extends JPanel
