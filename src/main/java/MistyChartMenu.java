/*
 * Builds a Swing submenu where a user picks a line color, a solid or one of ten dashed styles, and
 * one of ten thicknesses for a chart item, and keeps the matching Stroke ready for drawing. The
 * constructor must build the items through setPopupMenu before it calls setLineStyle and
 * setLineThickness, because both of those toggle the radio items and would hit null fields
 * otherwise. Style and thickness are stored as small indices into two tables. Each change rebuilds
 * strokeBrush from both indices, updates the radio marks and repaints the chart held in mc.
 * Drawing code reads the result through getBrush, getLineThickness and getLineColor.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

// A Class for popup menu in a chart

class MistyChartMenu extends JMenu implements PopupMenuListener {
    /**
     * SOLIDLINE is 10, just past the dash indices 0 to 9. Those indices are used directly as rows
     * of dashStyle, so solid needs a value the dash table never reaches.
     */
    private static final int SOLIDLINE = 10;
    /**
     * DASHEDLINEk equals k-1, the row of dashStyle it selects. For example, DASHEDLINE1 picks the
     * {1,1,...} pattern.
     */
    private static final int DASHEDLINE1 = 0;
    private static final int DASHEDLINE2 = 1;
    private static final int DASHEDLINE3 = 2;
    private static final int DASHEDLINE4 = 3;
    private static final int DASHEDLINE5 = 4;
    private static final int DASHEDLINE6 = 5;
    private static final int DASHEDLINE7 = 6;
    private static final int DASHEDLINE8 = 7;
    private static final int DASHEDLINE9 = 8;
    private static final int DASHEDLINE10 = 9;
	/**
	 * LINETHICKNESSk equals k-1 and indexes lineThickness, so LINETHICKNESS5 (value 4) means a
	 * width of 2.5F.
	 */
	private static final int LINETHICKNESS1=0;
	private static final int LINETHICKNESS2=1;
	private static final int LINETHICKNESS3=2;
	private static final int LINETHICKNESS4=3;
	private static final int LINETHICKNESS5=4;
	private static final int LINETHICKNESS6=5;
	private static final int LINETHICKNESS7=6;
	private static final int LINETHICKNESS8=7;
	private static final int LINETHICKNESS9=8;
	private static final int LINETHICKNESS10=9;
	
	/**
	 * Created and given a listener only when bColor is true; otherwise it stays null.
	 */
	private JMenuItem miColor;

    // Item Menu
    private JMenu mLineStyle;
    /**
     * These radio items are not put in a ButtonGroup, so setLineStyle clears them all and marks
     * one to keep a single selection.
     */
    private JRadioButtonMenuItem miSolidLine;
    private JRadioButtonMenuItem miDash1;
    private JRadioButtonMenuItem miDash2;
    private JRadioButtonMenuItem miDash3;
    private JRadioButtonMenuItem miDash4;
    private JRadioButtonMenuItem miDash5;
    private JRadioButtonMenuItem miDash6;
    private JRadioButtonMenuItem miDash7;
    private JRadioButtonMenuItem miDash8;
    private JRadioButtonMenuItem miDash9;
    private JRadioButtonMenuItem miDash10;

	private JMenu mLineThickness;
	private JRadioButtonMenuItem miLineThickness1;
	private JRadioButtonMenuItem miLineThickness2;
	private JRadioButtonMenuItem miLineThickness3;
	private JRadioButtonMenuItem miLineThickness4;
	private JRadioButtonMenuItem miLineThickness5;
	private JRadioButtonMenuItem miLineThickness6;
	private JRadioButtonMenuItem miLineThickness7;
	private JRadioButtonMenuItem miLineThickness8;
	private JRadioButtonMenuItem miLineThickness9;
	private JRadioButtonMenuItem miLineThickness10;

    /**
     * Each row is an even on/off dash array for BasicStroke. Row k draws k+1 units and then skips
     * k+1 units, so row 2 gives 3 on, 3 off. The six equal entries repeat the same on/off pair
     * three times.
     */
    private float[][] dashStyle = {
	    {1,1,1,1,1,1},
	    {2,2,2,2,2,2},
	    {3,3,3,3,3,3}, 
	    {4,4,4,4,4,4}, 
	    {5,5,5,5,5,5}, 
	    {6,6,6,6,6,6}, 
	    {7,7,7,7,7,7}, 
	    {8,8,8,8,8,8},
	    {9,9,9,9,9,9},
	    {10,10,10,10,10,10},
	};
    /**
     * Widths in half steps: index i gives (i+1)*0.5, from 0.5F at index 0 to 5.0F at index 9.
     */
    private float[] lineThickness = {0.5F,1.0F,1.5F,2.0F,2.5F,3.0F,3.5F,4.0F,4.5F,5.0F};

    /**
     * The style starts solid. The thickness starts at index 4 (2.5F), but the constructor replaces
     * it with index 1 before the menu is used.
     */
    private int nLineStyle=SOLIDLINE;
	private int nLineThickness=LINETHICKNESS5;
    /**
     * Rebuilt from the two indices by setLineStyle and setLineThickness, or replaced as a whole by
     * setStroke.
     */
    private Stroke strokeBrush;
    
    /**
     * The color the chooser opens with, and the color it is reset to when the dialog is cancelled.
     */
    private Color oldColor;
    /**
     * Remains null until setLineColor runs or the color dialog closes, so callers of getLineColor
     * may get null before then.
     */
    private Color newColor;
    private boolean bColor;

	/**
	 * Used as the parent of the color dialog and repainted after every style, thickness, stroke or
	 * color change.
	 */
	private MistyChartDemo mc; 
	
	
	//
	//  Constructor
	//
    protected MistyChartMenu(MistyChartDemo mc, String str, boolean bColor) {
        super(str);
        
        this.bColor=bColor;
        this.mc=mc;
        setVisible(true);
        
        // Must run first, because the setters below call setSelected on items that this call
        // creates.
        setPopupMenu(str);
        setLineStyle(nLineStyle);
		// Index 1 gives a width of 1.0F and marks the second thickness item.
		setLineThickness(1);
        // Rebuilds the stroke as a solid 1.0-wide round-capped stroke. This matches the state
        // here, since the style is still SOLIDLINE.
        strokeBrush = new BasicStroke(lineThickness[nLineThickness], 
					BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER);
    
        
    }
    
	/**
	 * All four popup callbacks are empty, so showing or hiding the menu changes no state.
	 */
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}
 
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}
 
	public void popupMenuWillBecomeCanceled(PopupMenuEvent e) {
	}
 
 	public void popupMenuCanceled(PopupMenuEvent e) {
	}
    
    /**
     * Keeps the current thickness and only swaps the dash pattern. n must be 0 to 9 or SOLIDLINE;
     * any other value makes dashStyle[n] throw before the radio marks change. The dashed stroke
     * uses miter limit 1 and dash phase 1, so drawing starts one unit into the first dash.
     */
    protected void setLineStyle(int n){
    	
        nLineStyle=n;
	    if (nLineStyle==SOLIDLINE)
	        strokeBrush=new BasicStroke(lineThickness[nLineThickness],BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER);
	    else
	        strokeBrush=new BasicStroke(lineThickness[nLineThickness], BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER,
						   1,dashStyle[nLineStyle],1);
	    // Clearing every item first leaves only the item matched by the switch marked, whatever
	    // was selected before.
	    miSolidLine.setSelected(false);
	    miDash1.setSelected(false);
	    miDash2.setSelected(false);
	    miDash3.setSelected(false);
	    miDash4.setSelected(false);
 	    miDash5.setSelected(false);
	    miDash6.setSelected(false);
	    miDash7.setSelected(false);
	    miDash8.setSelected(false);
	    miDash9.setSelected(false);
	    miDash10.setSelected(false);
	    // Only when n is a valid index does exactly one case match; SOLIDLINE marks the solid
	    // item.
	    switch (n) {
        case DASHEDLINE1: 
            miDash1.setSelected(true); 
            break;
        case DASHEDLINE2: 
            miDash2.setSelected(true); 
            break;
        case DASHEDLINE3: 
            miDash3.setSelected(true); 
            break;
        case DASHEDLINE4: 
            miDash4.setSelected(true); 
            break;
        case DASHEDLINE5: 
            miDash5.setSelected(true); 
            break;
        case DASHEDLINE6: 
            miDash6.setSelected(true); 
            break;
        case DASHEDLINE7: 
            miDash7.setSelected(true); 
            break;
        case DASHEDLINE8: 
            miDash8.setSelected(true); 
            break;
        case DASHEDLINE9: 
            miDash9.setSelected(true); 
            break;
        case DASHEDLINE10: 
            miDash10.setSelected(true); 
            break;
        case SOLIDLINE: 
            miSolidLine.setSelected(true); 
            break;
	    }
	    // Repaints so the chart redraws with the new strokeBrush right away.
	    mc.repaint();
	}

    protected int getLineStyle(){
        return nLineStyle;
    }

    protected Stroke getBrush(){
        return strokeBrush;
    }

    protected Color getLineColor(){
        return newColor;
    }
    
    /**
     * Leaves nLineStyle, nLineThickness and the radio marks unchanged. A later setLineStyle or
     * setLineThickness rebuilds the stroke from those indices and drops s.
     */
    protected void setStroke(Stroke s){
    	strokeBrush=s;
    	mc.repaint();
    }
    /**
     * Sets both fields, so the next color dialog opens on c as well as drawing with it.
     */
    protected void setLineColor(Color c)
    {
        oldColor=c;
        newColor=c;
	    mc.repaint();
    }

	/**
	 * Mirrors setLineStyle but keeps the style and swaps the width. For example, n=9 yields 5.0F,
	 * dashed or solid. n must be 0 to 9, or lineThickness[n] throws.
	 */
	protected void setLineThickness(int n)
	{
		nLineThickness=n;
		if (nLineStyle==SOLIDLINE)
	        strokeBrush=new BasicStroke(lineThickness[nLineThickness],BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER);
	    else
	        strokeBrush=new BasicStroke(lineThickness[nLineThickness], BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER,
						   1,dashStyle[nLineStyle],1);
		miLineThickness1.setSelected(false);
		miLineThickness2.setSelected(false);
		miLineThickness3.setSelected(false);
		miLineThickness4.setSelected(false);
		miLineThickness5.setSelected(false);
		miLineThickness6.setSelected(false);
		miLineThickness7.setSelected(false);
		miLineThickness8.setSelected(false);
		miLineThickness9.setSelected(false);
		miLineThickness10.setSelected(false);
		// Marks the thickness item whose constant equals n.
		switch(n){
		case LINETHICKNESS1:
			miLineThickness1.setSelected(true);
			break;
		case LINETHICKNESS2:
			miLineThickness2.setSelected(true); 
            break;
		case LINETHICKNESS3:
			miLineThickness3.setSelected(true); 
            break;
		case LINETHICKNESS4:
			miLineThickness4.setSelected(true); 
            break;
		case LINETHICKNESS5:
			miLineThickness5.setSelected(true); 
            break;
		case LINETHICKNESS6:
			miLineThickness6.setSelected(true); 
            break;
		case LINETHICKNESS7:
			miLineThickness7.setSelected(true); 
            break;
		case LINETHICKNESS8:
			miLineThickness8.setSelected(true); 
            break;
		case LINETHICKNESS9:
			miLineThickness9.setSelected(true); 
            break;
		case LINETHICKNESS10:
			miLineThickness10.setSelected(true); 
            break;
		}
		mc.repaint();
	}
	
	/**
	 * Reads the width from the index, not from strokeBrush. After setStroke the two can differ.
	 */
	protected float getLineThickness()
	{
		return lineThickness[nLineThickness];
	}
    
    // Pop-up menu for Item properties
    protected void setPopupMenu(String str) {


		// The Color item exists only for menus built with bColor true.
		if (bColor==true){
			miColor=new JMenuItem("Color");
			add(miColor);
        }

        // Style and Thickness are nested submenus, each filled with radio items in index order.
        mLineStyle=new JMenu("Style");
		add(mLineStyle);

        miSolidLine=new JRadioButtonMenuItem("Solid Line");
        mLineStyle.add(miSolidLine);

        miDash1=new JRadioButtonMenuItem("Dashed Line - 1");
        mLineStyle.add(miDash1);
        miDash2=new JRadioButtonMenuItem("Dashed Line - 2");
        mLineStyle.add(miDash2);
        miDash3=new JRadioButtonMenuItem("Dashed Line - 3");
        mLineStyle.add(miDash3);
        miDash4=new JRadioButtonMenuItem("Dashed Line - 4");
        mLineStyle.add(miDash4);
        miDash5=new JRadioButtonMenuItem("Dashed Line - 5");
        mLineStyle.add(miDash5);
        miDash6=new JRadioButtonMenuItem("Dashed Line - 6");
        mLineStyle.add(miDash6);
        miDash7=new JRadioButtonMenuItem("Dashed Line - 7");
        mLineStyle.add(miDash7);
        miDash8=new JRadioButtonMenuItem("Dashed Line - 8");
        mLineStyle.add(miDash8);
        miDash9=new JRadioButtonMenuItem("Dashed Line - 9");
        mLineStyle.add(miDash9);
        miDash10=new JRadioButtonMenuItem("Dashed Line - 10");
        mLineStyle.add(miDash10);

		mLineThickness=new JMenu("Thickness");
		add(mLineThickness);

		miLineThickness1=new JRadioButtonMenuItem("LineThickness - 1");
		mLineThickness.add(miLineThickness1);
		miLineThickness2=new JRadioButtonMenuItem("LineThickness - 2");
		mLineThickness.add(miLineThickness2);
		miLineThickness3=new JRadioButtonMenuItem("LineThickness - 3");
		mLineThickness.add(miLineThickness3);
		miLineThickness4=new JRadioButtonMenuItem("LineThickness - 4");
		mLineThickness.add(miLineThickness4);
		miLineThickness5=new JRadioButtonMenuItem("LineThickness - 5");
		mLineThickness.add(miLineThickness5);
		miLineThickness6=new JRadioButtonMenuItem("LineThickness - 6");
		mLineThickness.add(miLineThickness6);
		miLineThickness7=new JRadioButtonMenuItem("LineThickness - 7");
		mLineThickness.add(miLineThickness7);
		miLineThickness8=new JRadioButtonMenuItem("LineThickness - 8");
		mLineThickness.add(miLineThickness8);
		miLineThickness9=new JRadioButtonMenuItem("LineThickness - 9");
		mLineThickness.add(miLineThickness9);
		miLineThickness10=new JRadioButtonMenuItem("LineThickness - 10");
		mLineThickness.add(miLineThickness10);



                
        // Each item calls the setter that already repaints. The extra repaint only asks for
        // another paint, which Swing may merge with the first.
        ActionListener solidLineListener=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(SOLIDLINE);
            mc.repaint();
            }
        };        
        miSolidLine.addActionListener(solidLineListener);

        ActionListener dashListener1=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE1);
            mc.repaint();
            }
        };        
        miDash1.addActionListener(dashListener1);

        ActionListener dashListener2=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE2);
            mc.repaint();
            }
        };        
        miDash2.addActionListener(dashListener2);

        ActionListener dashListener3=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE3);
            mc.repaint();
            }
        };        
        miDash3.addActionListener(dashListener3);

        ActionListener dashListener4=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE4);
            mc.repaint();
            }
        };        
        miDash4.addActionListener(dashListener4);

        ActionListener dashListener5=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE5);
            mc.repaint();
            }
        };        
        miDash5.addActionListener(dashListener5);

        ActionListener dashListener6=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE6);
            mc.repaint();
            }
        };        
        miDash6.addActionListener(dashListener6);

        ActionListener dashListener7=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE7);
            mc.repaint();
            }
        };        
        miDash7.addActionListener(dashListener7);

        ActionListener dashListener8=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE8);
            mc.repaint();
            }
        };        
        miDash8.addActionListener(dashListener8);

        ActionListener dashListener9=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE9);
            mc.repaint();
            }
        };        
        miDash9.addActionListener(dashListener9);

        ActionListener dashListener10=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            setLineStyle(DASHEDLINE10);
            mc.repaint();
            }
        };        
        miDash10.addActionListener(dashListener10);

		// Thickness item k passes LINETHICKNESSk, which is index k-1 into lineThickness.
		ActionListener thicknessListener1=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS1);
					mc.repaint();
				}
			};
		miLineThickness1.addActionListener(thicknessListener1);
		ActionListener thicknessListener2=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS2);
					mc.repaint();
				}
			};
		miLineThickness2.addActionListener(thicknessListener2);
		ActionListener thicknessListener3=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS3);
					mc.repaint();
				}
			};
		miLineThickness3.addActionListener(thicknessListener3);
		ActionListener thicknessListener4=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS4);
					mc.repaint();
				}
			};
		miLineThickness4.addActionListener(thicknessListener4);
		ActionListener thicknessListener5=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS5);
					mc.repaint();
				}
			};
		miLineThickness5.addActionListener(thicknessListener5);
		ActionListener thicknessListener6=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS6);
					mc.repaint();
				}
			};
		miLineThickness6.addActionListener(thicknessListener6);
		ActionListener thicknessListener7=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS7);
					mc.repaint();
				}
			};
		miLineThickness7.addActionListener(thicknessListener7);
		ActionListener thicknessListener8=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS8);
					mc.repaint();
				}
			};
		miLineThickness8.addActionListener(thicknessListener8);
		ActionListener thicknessListener9=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS9);
					mc.repaint();
				}
			};
		miLineThickness9.addActionListener(thicknessListener9);
		ActionListener thicknessListener10=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					setLineThickness(LINETHICKNESS10);
					mc.repaint();
				}
			};
		miLineThickness10.addActionListener(thicknessListener10);

		// Registered under the same bColor check as the item itself, so miColor is never null
		// here.
		if(bColor==true){
			ActionListener colorListener=new ActionListener(){
					public void actionPerformed(ActionEvent e)
					{
						// Captures the current color so the chooser opens on it and can fall back
						// to it on cancel. getColors then sets newColor, and setLineColor applies
						// it and repaints.
						oldColor=getLineColor();
						getColors();
						setLineColor(newColor);
					}
				};
			miColor.addActionListener(colorListener);
		    }
        
    }
    
    // private method
    
	private void getColors()
	{
		// Builds a chooser whose only panel is a MistyChartColorPanel.
		MistyChartColorPanel mcp=new MistyChartColorPanel();
		AbstractColorChooserPanel colorPanel[]={mcp};

		JColorChooser colorChooser=new JColorChooser();
		// setChooserPanels replaces the standard swatch and model panels with the single custom
		// panel.
		colorChooser.setChooserPanels(colorPanel);

		newColor=new Color(0,0,0);
		new JDialog();
		
		// Opens the chooser on the color in use, so confirming without a change keeps it.
		colorChooser.setColor(oldColor);
		
		// modal dialog; the chosen color is read back from the chooser
		JDialog dlg = JColorChooser.createDialog(mc, "Pick a color", true, colorChooser, null, e -> colorChooser.setColor(oldColor));
		// Because the dialog is modal, setVisible blocks until the user closes it. The cancel
		// handler resets the chooser to oldColor, so on Cancel the next line reads back the
		// previous color.
		dlg.setVisible(true);
		newColor=colorChooser.getColor();

        // Keeps oldColor equal to the chosen color, so the next dialog starts from it.
        oldColor=newColor;
	}
    
}
