import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.print.Printable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelListener;

 public class MistyChartDemo extends JPanel implements Printable, Runnable, TableModelListener
 {
	private JTable  originalTable; //original table data, store in this table, and store to data array

	/**
	 * Handles mouse input on the chart: hovering shows tooltips, a left double-click follows
	 * links, dragging moves the legend, the note and the marker lines, and the right button opens
	 * context menus.
	 */
	class ChartPanel      extends JPanel 
                               implements MouseMotionListener, MouseListener, PopupMenuListener, ActionListener 

	{
		JTable  table;
		JTable  originalTable;
		Dimension    d;

		/**
		 * Resolves the cell text against the document base and opens it in the same frame. A null
		 * cell does nothing, and a malformed URL is ignored.
		 */
		private void processURL(int row, int col)
		{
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
		 * nMode 2 shows a tooltip and a hand cursor over linked cells; nMode 1 follows the cell's
		 * hyperlink. Column 0 holds row labels, so data columns start at 1. Any exception ends the
		 * search silently and leaves the default cursor.
		 */
		public void displayToolTipLineCharts(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;


		    Point point = new Point(e.getX(), e.getY());

		    // The cursor is reset before the hit test so that leaving a linked shape restores it.
		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    		  
		    try
		    {
    				for (i = 0; i < table.getRowCount(); i++)
    				{
    					for (j = 1; j < table.getColumnCount(); j++)
    					{
    						if (path[i][j] != null && path[i][j].contains(point))
    						{
    							// Only slot j is filled: the sum of absolute values down column j
    							// of originalTable. For example, 3, -1 and 4 give 8.
    							double m_fTotal[] = new double[originalTable.getColumnCount()];
    							
    							for(int k=0; k < originalTable.getRowCount(); k++)
    								m_fTotal[j] += Math.abs( ((Double)originalTable.getValueAt(k,j)).doubleValue());

    							
    							double fVal = ((Double)originalTable.getValueAt(i,j)).doubleValue();
    		
    								String strRow = (String)table.getValueAt(i,0);
    		
    						  	// The tooltip shows the value from table, not from originalTable.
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
    						}
    					}
    					if(bContinue)
    						break;
    				}
		    }
		    catch (Exception ex){}
		}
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
    					// Columns come in pairs after the label column: j holds the value and j+1
    					// the size. With five columns, j takes the values 1 and 3 only.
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
    						}
    					}
    				}
		     }
		     catch (Exception ex){}
		}
		public void displayToolTipXY(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;

		    Point point = new Point(e.getX(), e.getY());

		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    try
		    {	
    				// Each row carries two points: path[i][1] is read from columns 1 and 2, and
    				// path[i][2] from columns 3 and 4. Links are looked up in column 0 for the
    				// whole row. A row whose path[i][1] is null is skipped.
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
    					// High and low are read for every row visited, not only the hit one, so a
    					// non-Double cell in an earlier row ends the search through the catch
    					// below.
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
    							// The tooltip shows nPieData truncated to an int and followed by
    							// "%", so 33.7 shows as "33%".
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
		public void displayToolTipDonut(int nMode, MouseEvent e)
		{
		    int i, j;
		    int nNum = 0;
		    boolean bContinue = false;

		    Point point = new Point(e.getX(), e.getY());
		    
		    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    try
		    {
				// Columns are scanned from the last down to 1, so a hit in a higher column wins
				// over a lower one at the same point.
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
    					// Columns are scanned left to right and rows from the last down. For the
    					// chart types listed below, ni_r maps i back to ascending order: with 4
    					// rows, i = 3 gives ni_r = 0. For the other types, when shapes overlap,
    					// the higher row index is found first.
    					for (i = table.getRowCount()-1; i >= 0; i--)
    					{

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

    							// The cell's hyperlink is also looked up through ni_r, so the
    							// tooltip, the link and the shape always refer to the same row.
    							if (path[ni_r][j] != null && path[ni_r][j].contains(point))
    							{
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
    									// Share of this cell in its column's absolute total. For
    									// example, val 2 with a total of 8 gives 25. Because this
    									// is double division, a zero total gives a non-finite
    									// result rather than an exception.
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
			// This default text stays unless one of the handlers below hits a shape and replaces
			// it.
			setToolTipText("Plot Area");

			Point point = new Point(e.getX(), e.getY());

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

		/**
		 * Moves the first rectangle that contains the pointer, tested in the order legend, note,
		 * horizontal 1, vertical 1, horizontal 2, vertical 2. The step is the offset from
		 * pointLast, which mousePressed sets: from (10,10) to (13,8) moves the rectangle by
		 * (3,-2). If the pointer gets outside the rectangle, dragging it stops.
		 */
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

		  /**
		   * A left double-click follows a link. Any other press records the drag origin and may
		   * open a popup.
		   */
		  public void mousePressed(MouseEvent e)
		  {
		    if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2)
		    {
				// This list adds 3, 43 and 48 to the hover list in mouseMoved, so for those types
				// a double-click uses the line-chart hit test while hovering uses displayToolTip.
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
		      pointLast.x = e.getPoint().x;
  			  pointLast.y = e.getPoint().y;

			  checkPopup(e);
		    }
		  }

		  /**
		   * The popup check runs on both press and release because the popup trigger comes on
		   * press on some platforms and on release on others.
		   */
		  public void mouseReleased(MouseEvent e){
			  checkPopup(e);
		  }

		  public void mouseExited(MouseEvent e){}
		  public void mouseEntered(MouseEvent e){}
	
		/**
		 * Popups are shown only while bPopupActive is set and only for button 3. The legend is
		 * checked first, then points outside the plot bounds get the labels menu, and everything
		 * else gets the plot menu.
		 */
		private void checkPopup(MouseEvent e)
	    {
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
				
				// The click position is stored in screen coordinates by adding the panel's
				// on-screen origin.
				locX = e.getX() + (int)(getLocationOnScreen().getX());
				locY = e.getY() + (int)(getLocationOnScreen().getY());
			}
			 
	    }
		public void popupMenuWillBecomeVisible(PopupMenuEvent e){}
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
		public void popupMenuCanceled(PopupMenuEvent e){}
		public void actionPerformed(ActionEvent e){}
	}

}
