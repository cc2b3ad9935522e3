import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelListener;

public class MistyChartDemo extends JPanel implements  Printable, Runnable, TableModelListener
{
  private JPanel pNorth = new JPanel();
  private JPanel pEast = new JPanel();
  private JPanel pSouth = new JPanel();
  private JPanel pWest = new JPanel();
  
  // Defaults
  private static int xMargin=30, yMargin=30;
  private Image       imgBackground;
  private JLabel      lblHeader, lblFooter, lblTitle;
  private MyLabel    lblYAxis;
  /**
   * These field initialisers run after the JPanel constructor, so getForeground() returns the
   * look-and-feel foreground. Colours not initialised here stay null until their setters are
   * called.
   */
  private Color       clrBackground, clrPlot=getForeground(), clrPlotBackgroundStart, clrPlotBackgroundEnd, clrLegend, clrNote, clrLegendBackground, clrNoteBackground;
  /**
   * The defaults are a single space, so the header and footer labels start with one line of text.
   */
  private String      strHeaderLabel=" ", strFooterLabel=" ";
  private Font        fontLabels=getFont(), fontHeader=getFont(), fontFooter=getFont(), fontTitle=getFont(), fontPlot=getFont(), fontLegend=getFont(), fontNote=getFont();
  private int         printLastPage=0;
  /**
   * This is a percentage; 100 prints at full size.
   */
  protected double    printPreviewScale=100;
  /**
   * These stay null until the matching setter is called.
   */
  private Stroke      strokeVerticalGridBrush=null, strokeHorizontalGridBrush=null, strokePlotBrush=null;

  Color clrHeader=getForeground(), clrFooter=getForeground(), clrTitle=getForeground();

    private JRadioButtonMenuItem miHeaderLeft,  miHeaderCenter,  miHeaderRight;
    private JRadioButtonMenuItem miFooterLeft,  miFooterCenter,  miFooterRight;
    private JRadioButtonMenuItem miTitleLeft,  miTitleCenter,  miTitleRight;

    private MistyChartMenu1 mVerticalLine2;
    private MistyChartMenu mHorizontalGridLine, mVerticalGridLine, mPlotLine;

    private JRadioButtonMenuItem miPlotGradientTD,  miPlotGradientBU, miPlotGradientLR,  miPlotGradientRL;
    private JRadioButtonMenuItem miPlotGradientLRBU,  miPlotGradientLRTD, miPlotGradientRLBU,  miPlotGradientRLTD;
    
    private JRadioButtonMenuItem miPlotValueOn, miPlotMarkerOn;
    
     private MistyChartMenu1 mYAxis;
  
  boolean bPlotValueOn=true;
  boolean bPlotMarkerOn=true;
  boolean bVerticalGridLines = true;
    
  int locX=0;
  int locY=0;
  
  /**
   * This stays null until a rectangle is assigned; getVerticalLine2Position reads its x.
   */
  private Rectangle rectVerticalLine2=null;
  
  private JTable originalTable, stackedTable, percentTable;
  private int headerAlignment= SwingConstants.CENTER;
  private int footerAlignment= SwingConstants.CENTER;
  private int titleAlignment= SwingConstants.CENTER;
  
// Plot Background Gradient presentation. Demostrates the various ways to do a gradient fill
// on the background.
// gradientDirection_TOP_TO_BOTTOM = 0, gradientDirection_BOTTOM_TO_TOP = 1, gradientDirection_LEFT_TO_RIGHT =2,gradientDirection_RIGHT_TO_LEFT=3;
// gradientDirection_LEFT_RIGHT_TOP_TO_BOTTOM=4,  gradientDirection_LEFT_RIGHT_BOTTOM_TO_TOP=5,
private int nGradientDirection=0;

private String noteString="This is a note";

/**
 * -1 means no position has been set.
 */
private int nVerticalLine2xPos=-1;

// Sample of GUI properties
public void setVerticalLine2Position(int nVerticalLine2xPos) { this.nVerticalLine2xPos=nVerticalLine2xPos; repaint();}
/**
 * Reads the x of rectVerticalLine2, not nVerticalLine2xPos, so the value returned is the
 * rectangle's position rather than the value last passed to the setter.
 */
public int getVerticalLine2Position() { return rectVerticalLine2.x;}
/**
 * Styles outside 0 to 9 fall back to 0.
 */
public void setVerticalLine2Style(int style) { if(style < 0 || style >9) style = 0; mVerticalLine2.getLine().setLineStyle(style);repaint();}
public int getVerticalLine2Style() { return mVerticalLine2.getLine().getLineStyle();}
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
public void setYAxisLabelAlignment(int alignment) { mYAxis.setLabelAlignment(alignment);}
public int getYAxisLabelAlignment() { return mYAxis.getLabelAlignment(); }
public void setYAxisValueAlignment(int alignment) { mYAxis.setValueAlignment(alignment); repaint();}
public int getYAxisValueAlignment() { return mYAxis.getValueAlignment(); }
public void setYAxisValueOrientation(int orientation) { mYAxis.setValueOrientation(orientation);}
public int getYAxisValueOrientation() { return mYAxis.getValueOrientation(); }
/**
 * The axis model and the visible label are both updated so they show the same text.
 */
public void setYAxisLabel(String label) { mYAxis.setLabelString(label); lblYAxis.setText(label);}
public String getYAxisLabel() { return mYAxis.getLabelString(); }
public void setYAxisColor(Color color) { mYAxis.getLine().setLineColor(color); repaint(); }
public Color getYAxisColor() { return mYAxis.getLine().getLineColor(); }
/**
 * The label component is recoloured as well as the axis model, so both stay in step.
 */
public void setYAxisLabelColor(Color color) { mYAxis.setLabelColor(color); lblYAxis.setForeground(color); repaint(); }
public Color getYAxisLabelColor() { return mYAxis.getLabelColor(); }
public void setYAxisValueColor(Color color) { mYAxis.setValueColor(color); repaint(); }
public Color getYAxisValueColor() { return mYAxis.getValueColor(); }
public void setYAxisStroke(Stroke stroke) { mYAxis.getLine().setStroke(stroke); repaint(); }
public Stroke getYAxisStroke() { return mYAxis.getLine().getBrush(); }
public void setHeaderFont(Font fontHeader) { this.fontHeader = fontHeader; lblHeader.setFont(fontHeader); }
public Font getHeaderFont() { return fontHeader; }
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
 * All eight items are cleared first so that only one stays selected. Values outside 0 to 7 are
 * still stored, but they leave no item selected.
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
public int getPlotBackgroundGradient() { return nGradientDirection; }
public void setPlotFont(Font fontPlot) { this.fontPlot = fontPlot; repaint(); }
public Font getPlotFont() { return fontPlot;}
public void setPlotValueOn(boolean bValueOn) { this.bPlotValueOn = bValueOn; miPlotValueOn.setSelected(bValueOn); repaint(); }
public boolean isPlotValueOn() { return bPlotValueOn; }
public void setPlotMarkerOn(boolean bMarkerOn) { this.bPlotMarkerOn = bMarkerOn; miPlotMarkerOn.setSelected(bMarkerOn); repaint();}
public boolean isPlotMarkerOn() { return bPlotMarkerOn; }
public void setLegendFont(Font fontLegend) { this.fontLegend = fontLegend; repaint(); }
public Font getLegendFont() { return fontLegend; }
public void setNoteString(String noteString) { this.noteString = noteString; repaint();}
public String getNoteString() { return noteString; }
public void setNoteFont(Font fontNote) { this.fontNote = fontNote; repaint(); }
public Font getNoteFont() { return fontNote;}
/**
 * The cases match SwingConstants LEFT (2), CENTER (0) and RIGHT (4). Any other constant still
 * reaches the label but leaves no menu item selected.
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
 * Same mapping as the header: 2 is left, 0 is centre and 4 is right.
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
 * Same mapping as the header: 2 is left, 0 is centre and 4 is right.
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
 * Each row of originalTable counts as one data series.
 */
public int getDataSeriesCount() { return originalTable.getRowCount(); }
public void setPlotColor(Color clr) { clrPlot = clr; repaint(); }
public Color getPlotColor() { return clrPlot; }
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
public void setHorizontalGridColor(Color color) { mHorizontalGridLine.setLineColor(color); repaint(); }    
public Color getHorizontalGridColor() { return mHorizontalGridLine.getLineColor(); }
public void setVerticalGridColor(Color color) { mVerticalGridLine.setLineColor(color); repaint(); }    
public Color getVerticalGridColor() { return mVerticalGridLine.getLineColor(); }
public void setPlotBackgroundStartColor(Color clr) { clrPlotBackgroundStart = clr; repaint(); }    
public Color getPlotBackgroundStartColor() { return clrPlotBackgroundStart; }
public void setPlotBackgroundEndColor(Color clr) { clrPlotBackgroundEnd = clr; repaint(); }    
public Color getPlotBackgroundEndColor() { return clrPlotBackgroundEnd; }
/**
 * The four border panels take the same colour so the edges match the filled background.
 */
public void setBackgroundColor(Color clr) { clrBackground = clr; pSouth.setBackground(clr); pEast.setBackground(clr); pNorth.setBackground(clr); pWest.setBackground(clr); repaint();}
public Color getBackgroundColor() { return clrBackground; }
/**
 * Sets a thickness on mPlotLine; getPlotStroke returns strokePlotBrush, which this setter leaves
 * unchanged.
 */
public void setPlotStroke(int thickness) { mPlotLine.setLineThickness(thickness); repaint(); }    
public Stroke getPlotStroke() { return strokePlotBrush; }
public void setHorizontalGridStroke(Stroke stroke) { strokeHorizontalGridBrush=stroke; mHorizontalGridLine.setStroke(strokeHorizontalGridBrush); repaint(); }    
public Stroke getHorizontalGridStroke() { return strokeHorizontalGridBrush; }
public void setVerticalGridStroke(Stroke stroke) { strokeVerticalGridBrush=stroke; mVerticalGridLine.setStroke(strokeVerticalGridBrush); repaint(); }    
public Stroke getVerticalGridStroke() { return strokeVerticalGridBrush; }
public void setBackgroundImage(Image imgBackground) { this.imgBackground = imgBackground; repaint();}
public Image getBackgroundImage() { return imgBackground; }
public void setHeaderLabel(String strHeaderLabel) { this.strHeaderLabel = strHeaderLabel; lblHeader.setText(strHeaderLabel); }
public String getHeaderLabel() { return strHeaderLabel; }
public void setFooterLabel(String strFooterLabel) { this.strFooterLabel = strFooterLabel; lblFooter.setText(strFooterLabel); }
public String getFooterLabel() { return strFooterLabel; }
public void setVerticalGrid(boolean bGridLines)     { bVerticalGridLines = bGridLines; }    
public boolean isVerticalGridOn() { return bVerticalGridLines;}

    /**
     * A failure opening the preview is only printed; the chart is repainted either way.
     */
    public void printPreview()
    {
        try  { new MistyChartPrintPreview(this, this, "Print Preview").setVisible(true); }
        catch (Exception e)  { System.out.println("Print Preview Error"); }    
        this.repaint();
    }    

    /**
     * Fills the whole component with clrBackground without calling the superclass method.
     */
    public void paintComponent(Graphics g)
    {
        Graphics2D g1 = (Graphics2D)g;
        g1.setColor(clrBackground);
        g1.fillRect(0, 0, getWidth(), getHeight());
    }        

    public void printPage()
    {
        PrinterJob pj = PrinterJob.getPrinterJob();
        PageFormat pf = pj.defaultPage();
        pf = pj.pageDialog(pf);
        pj.setPrintable(this);
        // Printing runs only if the user confirms the print dialog. A print failure is printed to
        // standard output and then swallowed.
        if (pj.printDialog())
        {
            try  { pj.print(); }
            catch (Exception e)  { System.out.println("Print Error"); }    
        }
        this.repaint();
    }

    /**
     * Only page index 0 exists; any higher index returns NO_SUCH_PAGE, so the chart always prints
     * as one page.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
    {
        Graphics2D g2D = (Graphics2D)g;
        int fontHeight=g2D.getFontMetrics().getHeight();
        int fontDesent=g2D.getFontMetrics().getDescent();
        // One font height is held back at the bottom for the page label. For example, with an
        // imageable height of 648 and a font height of 15, pageHeight is 633 and the footer
        // baseline sits at 633 + 15 - 4 = 644 when the descent is 4.
        double pageHeight = pf.getImageableHeight()-fontHeight;
        double pageWidth = pf.getImageableWidth();
        printLastPage=(1-1);
        if(pageIndex>=(1))
            return(Printable.NO_SUCH_PAGE);

        // The page labels use the panel's own font; fontLabels is set only for the chart render
        // that follows.
        g2D.setFont(this.getFont());
        // Drawn before the translate, so these are raw page coordinates: y is 35 from the paper
        // edge, and x is the imageable middle less 35 to roughly centre the text.
        g2D.drawString("Page: "+(pageIndex+1), (int)pf.getImageableX()+(int)pageWidth/2-35, 35);
        g2D.translate(pf.getImageableX(),pf.getImageableY());
        //now we perform our rendering
        g2D.drawString("Page: "+(pageIndex+1), (int)pageWidth/2-35, (int)(pageHeight+fontHeight-fontDesent));//bottom center
        // printPreviewScale is a percentage: 100 gives 1.0 and 50 gives 0.5. It is applied after
        // the translate, so scaling is about the imageable origin, and the two page labels above
        // stay at full size.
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
    
    /**
     * Draws the text itself and replaces JLabel painting entirely. Orientation 1 is horizontal and
     * 2 is vertical; any other value, including the initial 0, draws nothing.
     */
    private static class MyLabel extends JLabel
    {
        private final int HORIZONTAL=1; private final int VERTICAL=2;
        String strLabel=null;
        // 0 until an orientation is set; paint draws nothing then
        int orientation=0;
        private final MistyChartDemo owner;

        MyLabel(final MistyChartDemo mc, String label, int alignment) 
        { 
            super(label, alignment); 
            owner = mc;
            strLabel = label;
        }

        public void setText(String label) { super.setText(label); strLabel = label; repaint();}
        public void setOrientation(int orientation) { this.orientation = orientation; repaint();};

        public void paint(Graphics g)
        {
            // A null label draws nothing, not even a background.
            if(strLabel == null) return;

            Graphics2D g1 =(Graphics2D)g;
            
            {
                // Vertical text is rotated by -PI/2 so it reads bottom to top. Once rotated, LEFT
                // places the text at the bottom and RIGHT at the top. The baseline runs down the
                // middle of the label's width.
                if(orientation == VERTICAL)
                {
                    if(getHorizontalAlignment() == LEFT) {
                    g1.translate(getWidth()/2, getHeight()+0);
                    g1.rotate(-Math.PI/2);
                    g1.drawString(strLabel, 0,0);
                    }
                    
                    else if(getHorizontalAlignment() == CENTER) {
                    // The text starts half its width below the centre. With a height of 200 and a
                    // string width of 80, it starts at y = 140 and ends at y = 60.
                    g1.translate(getWidth()/2, getHeight()/2+g1.getFontMetrics().stringWidth(strLabel)/2);
                    g1.rotate(-Math.PI/2);
                    g1.drawString(strLabel, 0, 0);
                    }
                    else if(getHorizontalAlignment() == RIGHT) {
                    // Starting at y = stringWidth makes the rotated text end exactly at the top
                    // edge.
                    g1.translate(getWidth()/2, 0+g1.getFontMetrics().stringWidth(strLabel)/1);
                    g1.rotate(-Math.PI/2);
                    g1.drawString(strLabel, 0, 0);
                    }
                    
                } else if(orientation == HORIZONTAL) 
                {
                       if(getHorizontalAlignment() == LEFT) {
                        // The baseline is at mid height, so horizontal text sits above the middle
                        // rather than centred on it.
                        g1.drawString(strLabel, 0, getHeight()/2);
                       }
                       else if(getHorizontalAlignment() == CENTER) {
                        // With a width of 200 and a string width of 80, the text starts at x = 60.
                        g1.drawString(strLabel, getWidth()/2-g1.getFontMetrics().stringWidth(strLabel)/2, getHeight()/2);
                       }
                       else if(getHorizontalAlignment() == RIGHT) {
                        g1.drawString(strLabel, getWidth()-g1.getFontMetrics().stringWidth(strLabel), getHeight()/2);
                       }
                      
                }
            }
        }
        
    }

  static class ChartPanel extends JPanel implements  MouseMotionListener, MouseListener, PopupMenuListener, ActionListener
  {
      int nXMargin, nYMargin, nPieGap;
      int nX, nY, nWidth, nHeight;
      MistyChartDemo mc;
      JTable table, originalTable, stackedTable, percentTable;
      int nPos;
      Dimension d;
      final MistyChartDemo owner;

      /**
       * outer and mc are both charts; owner keeps the first and mc the second, and mc is the one
       * repainted on component events.
       */
      ChartPanel(final MistyChartDemo outer, MistyChartDemo mc, JTable originalTable, JTable stackedTable, JTable percentTable, JTable dispTable) 
      { 
        owner = outer;
        // The static margins are copied once, so later changes to xMargin or yMargin do not reach
        // an existing panel.
        this.nXMargin=xMargin;
        this.nYMargin=yMargin;
        this.nPieGap=10;
        this.nPos=0;
        // Taken in the constructor, before any layout, so this is 0x0; it is not updated here.
        this.d = getSize();
        // COMPONENT_EVENT_MASK lets processComponentEvent run even though no ComponentListener is
        // registered.
        this.enableEvents(AWTEvent.COMPONENT_EVENT_MASK|AWTEvent.FOCUS_EVENT_MASK|AWTEvent.MOUSE_MOTION_EVENT_MASK|AWTEvent.WINDOW_EVENT_MASK);
        table=dispTable;
        this.mc = mc;
        this.originalTable = originalTable;
        this.stackedTable = stackedTable;
        this.percentTable = percentTable;
        this.addMouseMotionListener(this);
        this.addMouseListener(this);
        setPopupMenu();
      } // constructor
    

    // Process component events: recompute the layout and redraw.
    protected void processComponentEvent(ComponentEvent c)
    {
        // super is not called, so ComponentListeners added to this panel never get these events.
        // Any component event, whether resize, move, show or hide, recomputes the layout.
        calcDimensions();
        repaint();
        // The outer chart is repainted too, so its labels and border panels follow the new layout.
        mc.repaint();
    } // processComponentEvent

} // ChartPanel
    
} // MistyChartDemo
