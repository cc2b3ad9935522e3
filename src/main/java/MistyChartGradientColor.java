/*
 * Builds a menu with two color items and a submenu of eight radio items that pick one of the
 * direction codes 0 to 7. It turns the chosen colors and direction into a GradientPaint for one
 * chart series. Picking a color opens a modal chooser through getColors, which reads and writes
 * the shared field clrCurrent. The result goes to the chart's series color setters for this menu's
 * index, and the chart is repainted. Picking a direction goes through setGradient, which keeps at
 * most one radio item selected and repaints. The chart can then call getGradientPaint with a
 * bounding box to get a paint for the current colors and direction.
 */
import java.awt.Color;
import java.awt.GradientPaint;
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

/**
 * A menu that lets the user pick the two colors of a series gradient and the
 * direction in which the gradient runs. Color changes are passed on to the
 * chart and the chart is repainted.
 */
class MistyChartGradientColor extends JMenu implements PopupMenuListener {
    /**
     * Direction codes. The first four run along one axis and the last four run corner to corner,
     * and the start color sits at the named starting side or corner, so GRADIENT_TD puts it at the
     * top and GRADIENT_RLBU at the bottom-right.
     */
    public static final int GRADIENT_TD = 0;
    public static final int GRADIENT_BU = 1;
    public static final int GRADIENT_LR = 2;
    public static final int GRADIENT_RL = 3;

    public static final int GRADIENT_LRTD = 4;
    public static final int GRADIENT_LRBU = 5;
    public static final int GRADIENT_RLTD = 6;
    public static final int GRADIENT_RLBU = 7;

    private JMenuItem miColorStart;
    private JMenuItem miColorEnd;

    private JMenu mGradientDirection;

    private JRadioButtonMenuItem miGradientTD;
    private JRadioButtonMenuItem miGradientBU;
    private JRadioButtonMenuItem miGradientLR;
    private JRadioButtonMenuItem miGradientRL;

    private JRadioButtonMenuItem miGradientLRBU;
    private JRadioButtonMenuItem miGradientLRTD;
    private JRadioButtonMenuItem miGradientRLBU;
    private JRadioButtonMenuItem miGradientRLTD;

    /**
     * Scratch color shared by the color listeners and getColors: it is set to the color being
     * edited before the dialog opens and is read back as the user's pick after the dialog closes.
     */
    private Color clrCurrent;
    private Color clrStart;
    private Color clrEnd;
    private int nGradientDirection = GRADIENT_TD;

    private MistyChartDemo mc;
    private GradientPaint gp;
    /**
     * Series index passed to the chart's color setters, taken from the constructor's state
     * argument.
     */
    private int index;

    public MistyChartGradientColor(int state, MistyChartDemo mc, String title, Color clr1, Color clr2,
            int nGradientDirection) {
        super(title);
        this.index = state;
        this.mc = mc;

        this.clrStart = clr1;
        this.clrEnd = clr2;

        this.nGradientDirection = nGradientDirection;

        setVisible(true);

        // Must run before setGradient, which dereferences the radio items created here; in the
        // other order setGradient would throw a NullPointerException. mc must also be non-null,
        // because setGradient repaints it.
        setPopupMenu();
        setGradient(nGradientDirection);
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
    };

    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
    };

    public void popupMenuWillBecomeCanceled(PopupMenuEvent event) {
    };

    public void popupMenuCanceled(PopupMenuEvent event) {
    };

    /**
     * The radio items share no ButtonGroup, so all eight are cleared here and only the one
     * matching state is selected again. This also reselects an item that a click on it had just
     * toggled off. A code outside 0 to 7 is still stored but leaves nothing selected, and
     * getGradientPaint then returns null.
     */
    public void setGradient(int state) {
        nGradientDirection = state;

        miGradientTD.setSelected(false);
        miGradientBU.setSelected(false);
        miGradientLR.setSelected(false);
        miGradientRL.setSelected(false);

        miGradientLRTD.setSelected(false);
        miGradientLRBU.setSelected(false);
        miGradientRLTD.setSelected(false);
        miGradientRLBU.setSelected(false);

        switch (state) {
        case GRADIENT_TD:
            miGradientTD.setSelected(true);
            break;
        case GRADIENT_BU:
            miGradientBU.setSelected(true);
            break;
        case GRADIENT_LR:
            miGradientLR.setSelected(true);
            break;
        case GRADIENT_RL:
            miGradientRL.setSelected(true);
            break;
        case GRADIENT_LRTD:
            miGradientLRTD.setSelected(true);
            break;
        case GRADIENT_LRBU:
            miGradientLRBU.setSelected(true);
            break;
        case GRADIENT_RLTD:
            miGradientRLTD.setSelected(true);
            break;
        case GRADIENT_RLBU:
            miGradientRLBU.setSelected(true);
            break;
        }

        mc.repaint();
    }

    public int getGradient() {
        return nGradientDirection;
    }

    public void setStartColor(Color clrStart) {
        this.clrStart = clrStart;
        clrEnd = clrStart;

        mc.setSeriesColor1(index, clrStart);
        mc.setSeriesColor2(index, clrStart);
        mc.repaint();
    }

    public Color getStartColor() {
        return clrStart;
    }

    /**
     * Only the second series color changes on the chart; the first series color is left as it was.
     */
    public void setEndColor(Color clrEnd) {
        this.clrEnd = clrEnd;
        mc.setSeriesColor2(index, clrEnd);
        mc.repaint();
    }

    public Color getEndColor() {
        return clrEnd;
    }

    /**
     * Called once from the constructor. Calling it again would add a second set of items and
     * rebind the fields to the new ones.
     */
    public void setPopupMenu() {

        miColorStart = new JMenuItem("Color 1");
        add(miColorStart);

        miColorEnd = new JMenuItem("Color 2");
        add(miColorEnd);

        mGradientDirection = new JMenu("Gradient Direction");
        add(mGradientDirection);

        miGradientTD = new JRadioButtonMenuItem("Top Down");
        mGradientDirection.add(miGradientTD);

        miGradientBU = new JRadioButtonMenuItem("Bottom Up");
        mGradientDirection.add(miGradientBU);

        miGradientLR = new JRadioButtonMenuItem("Left Right");
        mGradientDirection.add(miGradientLR);

        miGradientRL = new JRadioButtonMenuItem("Right Left");
        mGradientDirection.add(miGradientRL);

        miGradientLRTD = new JRadioButtonMenuItem("Left Right Top Down");
        mGradientDirection.add(miGradientLRTD);

        miGradientLRBU = new JRadioButtonMenuItem("Left Right Bottom Up");
        mGradientDirection.add(miGradientLRBU);

        miGradientRLTD = new JRadioButtonMenuItem("Right Left Top Down");
        mGradientDirection.add(miGradientRLTD);

        miGradientRLBU = new JRadioButtonMenuItem("Right Left Button Up");
        mGradientDirection.add(miGradientRLBU);

        ActionListener colorStartListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Let the user pick a new start color.
                clrCurrent = getStartColor();
                // The dialog is modal, so this returns only once it is closed. On Cancel, the
                // chooser is reset to the color it opened with, so clrCurrent stays the same.
                getColors();
                setStartColor(clrCurrent);
            }
        };
        miColorStart.addActionListener(colorStartListener);

        ActionListener colorEndListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Let the user pick a new end color.
                clrCurrent = getEndColor();
                // Same modal round trip as for the start color: clrCurrent carries the end color
                // in and the user's pick out.
                getColors();
                setEndColor(clrCurrent);
            }
        };
        miColorEnd.addActionListener(colorEndListener);

        // Each direction item only forwards its code to setGradient, which handles the selection
        // and the repaint.
        ActionListener GradientTDListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                setGradient(GRADIENT_TD);
            }
        };
        miGradientTD.addActionListener(GradientTDListener);

        ActionListener GradientBUListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                setGradient(GRADIENT_BU);
            }
        };
        miGradientBU.addActionListener(GradientBUListener);

        ActionListener GradientLRListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                setGradient(GRADIENT_LR);
            }
        };
        miGradientLR.addActionListener(GradientLRListener);

        ActionListener GradientRLListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                setGradient(GRADIENT_RL);
            }
        };
        miGradientRL.addActionListener(GradientRLListener);

        ActionListener GradientLRTDListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                setGradient(GRADIENT_LRTD);
            }
        };
        miGradientLRTD.addActionListener(GradientLRTDListener);

        ActionListener GradientLRBUListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                setGradient(GRADIENT_LRBU);
            }
        };
        miGradientLRBU.addActionListener(GradientLRBUListener);

        ActionListener GradientRLTDListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                setGradient(GRADIENT_RLTD);
            }
        };
        miGradientRLTD.addActionListener(GradientRLTDListener);

        ActionListener GradientRLBUListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                setGradient(GRADIENT_RLBU);
            }
        };
        miGradientRLBU.addActionListener(GradientRLBUListener);

    } // setPopupMenu()

    /**
     * Builds a new paint from the stored colors, darkened nLevel times and placed on the box (x,
     * y, w, h). For example, nLevel 2 turns a red component of 200 into 140 and then 98, since
     * darker scales each component by 0.7; a zero or negative nLevel leaves the colors unchanged.
     * With x 10, y 20, w 100, h 50 and GRADIENT_LRTD, the start color sits at (10, 20) and the end
     * color at (110, 70).
     */
    public GradientPaint getGradientPaint(int nLevel, int x, int y, int w, int h) {
        GradientPaint FullGp = null;

        Color clrL1 = clrStart;
        Color clrL2 = clrEnd;

        // Each level darkens both colors one step.
        for (int i = 0; i < nLevel; i++) {
            clrL1 = clrL1.darker();
            clrL2 = clrL2.darker();
        }
        // The first point gets clrL1 and the second gets clrL2. This GradientPaint is acyclic, so
        // areas past either end point take that end's color. An unknown direction code matches no
        // case, and null is returned.
        switch (getGradient()) {
        case GRADIENT_TD:
            FullGp = new GradientPaint((float) x, (float) y, clrL1, (float) x, (float) y + h, clrL2);
            break;

        case GRADIENT_BU:
            FullGp = new GradientPaint((float) x, (float) y + h, clrL1, (float) x, (float) y, clrL2);
            break;

        case GRADIENT_LR:
            FullGp = new GradientPaint((float) x, (float) y, clrL1, (float) x + w, (float) y, clrL2);
            break;

        case GRADIENT_RL:
            FullGp = new GradientPaint((float) x + w, (float) y, clrL1, (float) x, (float) y, clrL2);
            break;

        case GRADIENT_LRTD:
            FullGp = new GradientPaint((float) x, (float) y, clrL1, (float) x + w, (float) y + h, clrL2);
            break;

        case GRADIENT_LRBU:
            FullGp = new GradientPaint((float) x, (float) y + h, clrL1, (float) x + w, (float) y, clrL2);
            break;

        case GRADIENT_RLTD:
            FullGp = new GradientPaint((float) x + w, (float) y, clrL1, (float) x, (float) y + h, clrL2);
            break;

        case GRADIENT_RLBU:
            FullGp = new GradientPaint((float) x + w, (float) y + h, clrL1, (float) x, (float) y, clrL2);
            break;
        }

        return FullGp;
    }

    public GradientPaint getGradientPaint() {
        return gp;
    }

    /**
     * Opens a modal color chooser that shows only a MistyChartColorPanel, preset to clrCurrent,
     * and stores the user's choice back in clrCurrent. Callers must set clrCurrent first and read
     * it after this returns.
     */
    public void getColors() {
        MistyChartColorPanel ccp = new MistyChartColorPanel();

        AbstractColorChooserPanel[] panels = { ccp };

        JColorChooser colorChooser = new JColorChooser();

        colorChooser.setChooserPanels(panels);
        Color color = new Color(0, 0, 0);
        JDialog dialog = new JDialog();

        // Preset before the dialog is built, so the chooser opens on the color being edited.
        colorChooser.setColor(clrCurrent);

        dialog = JColorChooser.createDialog(mc, "Pick a color", true, // modal
                colorChooser, null, // OK button handler
                e -> colorChooser.setColor(clrCurrent)); // Cancel goes back to the color it opened with

        // Blocks until the dialog closes, because it is modal.
        dialog.setVisible(true);

        // After OK this is the user's pick; after Cancel it is the color the chooser was reset to.
        clrCurrent = colorChooser.getColor();
    }

}
