/*
 * Builds a Swing submenu for editing one chart element: its label (text, color, font, alignment,
 * visibility), optionally its value (color, font, alignment, orientation, visibility), a nested
 * line-style menu and an overall Display toggle. The constructor stores the chart, label and value
 * flag, then setPopupMenu creates every item and wires one listener to each. Each listener calls a
 * setter, which stores the setting in a field or in a radio item's selected state, updates the
 * JLabel when one was given, and repaints the chart. Color editing passes through the shared
 * clrCurrent field: the listener seeds it, getColors replaces it with the chooser's result, and
 * the listener stores it.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingConstants;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class MistyChartMenu1 extends JMenu implements PopupMenuListener {
  public static final int HORIZONTAL = 1;
  public static final int VERTICAL = 2;
  /**
   * Zero equals SwingConstants.CENTER, which matches the Center item preselected in setPopupMenu;
   * LEFT and RIGHT are 2 and 4.
   */
  private int labelAlignment = 0;
  private int valueAlignment = 0;
  /**
   * Only HORIZONTAL (1) and VERTICAL (2) have matching radio items; setValueOrientation accepts
   * any other int but then selects neither.
   */
  private int valueOrientation = HORIZONTAL;
  /**
   * Field initializers run after the JMenu constructor, so these start from the menu's own font
   * and foreground color.
   */
  private Font fontLabel = getFont();
  private Font fontValue = getFont();
  private Color clr;
  private Color clrLabel = getForeground();
  private Color clrValue = getForeground();
  private MistyChartDemo mc;
  private boolean bValueOn;
  private int locX;
  private int locY;
  /**
   * Scratch color shared by the color listeners and getColors: the listener seeds it with the
   * current color, getColors replaces it with the dialog's result, and the listener then stores
   * it.
   */
  private Color clrCurrent;
  /**
   * Set once by the constructor; when false the value submenu and its items are never built and
   * stay null.
   */
  private boolean bValue;

  private JLabel lbl;
  private String title;
  private String strLabel;

  // Menu components
  private JMenu m;
  private JMenu mLabel;
  private JMenuItem miLabelText;
  private JMenuItem miLabelColor;
  private JMenuItem miLabelFont;
  private JMenu mValue;
  private JMenuItem miValueColor;
  private JMenuItem miValueFont;
  private JMenu mValueOrientation;
  private JRadioButtonMenuItem miValueHorizontal;
  private JRadioButtonMenuItem miValueVertical;
  private JRadioButtonMenuItem miOn;
  private JRadioButtonMenuItem miLabelOn;
  private JRadioButtonMenuItem miValueOn;
  private JMenuItem mLabelAlign;
  private JRadioButtonMenuItem miLabelLeft;
  private JRadioButtonMenuItem miLabelCenter;
  private JRadioButtonMenuItem miLabelRight;
  private MistyChartMenu mLine;
  private JMenuItem miScale;
  private JMenuItem mValueAlign;
  private JRadioButtonMenuItem miValueLeft;
  private JRadioButtonMenuItem miValueCenter;
  private JRadioButtonMenuItem miValueRight;

  /**
   * mc and bValue must be assigned before setPopupMenu runs, because the line menu is built with
   * mc right away and bValue decides whether the value submenu exists.
   */
  protected MistyChartMenu1(MistyChartDemo mc, JLabel lbl, boolean b,
      String title) {
    super(title);
    this.lbl = lbl;
    this.mc = mc;
    this.bValue = b;
    this.title = title;
    setVisible(true);
    setPopupMenu(title);
  }

  /**
   * get Label Menu
   */
  public JMenu getLabelMenu() {
    return mLabel;
  }

  /**
   * get Value Menu
   */

  public JMenu getValueMenu() {
    // Null when the menu was built with the value flag false.
    return mValue;
  }

  public JMenu getLineMenu() {
    return mLine;
  }

  /**
   * Adds the Label submenu, the Value submenu when bValue is set, the line-style submenu and a
   * top-level Display toggle, then attaches one listener per item. Each call adds another full set
   * of items to this menu.
   */
  public void setPopupMenu(String title) {
    mLabel = new JMenu("Label");
    add(mLabel);

    // Label visibility is read back from this item's selected state by isLabelOn; no separate
    // field holds it.
    miLabelOn = new JRadioButtonMenuItem("Display?");
    mLabel.add(miLabelOn);
    miLabelOn.setSelected(true);

    miLabelText = new JMenuItem("Text");
    mLabel.add(miLabelText);

    miLabelColor = new JMenuItem("Color");
    mLabel.add(miLabelColor);

    miLabelFont = new JMenuItem("Font");
    mLabel.add(miLabelFont);

    // The alignment items are plain radio items with no ButtonGroup, so setLabelAlignment clears
    // all three and reselects one to keep a single item checked.
    mLabelAlign = new JMenu("Alignment");
    mLabel.add(mLabelAlign);

    miLabelLeft = new JRadioButtonMenuItem("Left");
    mLabelAlign.add(miLabelLeft);
    miLabelLeft.setSelected(false);

    miLabelCenter = new JRadioButtonMenuItem("Center");
    mLabelAlign.add(miLabelCenter);
    miLabelCenter.setSelected(true);

    miLabelRight = new JRadioButtonMenuItem("Right");
    mLabelAlign.add(miLabelRight);
    miLabelRight.setSelected(false);

    if (bValue) {
      mValue = new JMenu("Value");
      add(mValue);

      miValueColor = new JMenuItem("Color");
      mValue.add(miValueColor);

      miValueFont = new JMenuItem("Font");
      mValue.add(miValueFont);

      mValueOrientation = new JMenu("Orientation");
      mValue.add(mValueOrientation);

      mValueAlign = new JMenu("Alignment");
      mValue.add(mValueAlign);

      miValueLeft = new JRadioButtonMenuItem("Left");
      mValueAlign.add(miValueLeft);
      miValueLeft.setSelected(false);

      miValueCenter = new JRadioButtonMenuItem("Center");
      mValueAlign.add(miValueCenter);
      miValueCenter.setSelected(true);

      miValueRight = new JRadioButtonMenuItem("Right");
      mValueAlign.add(miValueRight);
      miValueRight.setSelected(false);

      miValueHorizontal = new JRadioButtonMenuItem("Horizontal");
      mValueOrientation.add(miValueHorizontal);
      miValueHorizontal.setSelected(true);

      miValueVertical = new JRadioButtonMenuItem("Vertical");
      mValueOrientation.add(miValueVertical);

      miValueOn = new JRadioButtonMenuItem("Display?");
      mValue.add(miValueOn);
      miValueOn.setSelected(true);
    }
    mLine = new MistyChartMenu(mc, "Line Style Details", true);
    add(mLine);

    miOn = new JRadioButtonMenuItem("Display?");
    add(miOn);
    miOn.setSelected(true);

    // Opens the label text editor at the chart's stored location and stores what it returns; an
    // empty result is saved as a single space instead.
    ActionListener labelTextListener = new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        MistyChartLabels c;
        c = new MistyChartLabels("Label", getLabelString());
        c.show(mc.getLocX(), mc.getLocY());
        if ("".equals(c.getValue())) {
          setLabelString(" ");
        } else {
          setLabelString(c.getValue());
        }
        mc.repaint();
      }
    };
    miLabelText.addActionListener(labelTextListener);

    // Seeding clrCurrent with the label color makes the chooser open on it, so a cancel hands the
    // same color back.
    ActionListener labelColorListener = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        clrCurrent = getLabelColor();
        getColors();
        clrLabel = clrCurrent;
        setLabelColor(clrCurrent);
      }
    };
    miLabelColor.addActionListener(labelColorListener);

    if (bValue) {
      ActionListener valueColorListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          clrCurrent = getValueColor();
          getColors();
          clrValue = clrCurrent;
          setValueColor(clrCurrent);
        }
      };
      miValueColor.addActionListener(valueColorListener);

      // The orientation listeners repaint here because setValueOrientation does not.
      ActionListener valueHorizontalListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          setValueOrientation(HORIZONTAL);
          mc.repaint();
        }
      };
      miValueHorizontal.addActionListener(valueHorizontalListener);

      ActionListener valueVerticalListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          setValueOrientation(VERTICAL);
          mc.repaint();
        }
      };
      miValueVertical.addActionListener(valueVerticalListener);

      ActionListener valueLeftListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          setValueAlignment(SwingConstants.LEFT);
          mc.repaint();
        }
      };
      miValueLeft.addActionListener(valueLeftListener);

      ActionListener valueCenterListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          setValueAlignment(SwingConstants.CENTER);
          mc.repaint();
        }
      };
      miValueCenter.addActionListener(valueCenterListener);

      ActionListener valueRightListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          setValueAlignment(SwingConstants.RIGHT);
          mc.repaint();
        }
      };
      miValueRight.addActionListener(valueRightListener);

      ActionListener valueFontListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          Font f;
          MistyChartFont fnt = new MistyChartFont(getValueFont());
          fnt.show(mc.getLocX(), mc.getLocY());
          // Builds a fresh Font from the three values the dialog reports; for example, a name,
          // Font.BOLD and 12 give a 12-point bold face.
          f = new Font(fnt.getFontName(), fnt.getFontStyle(), fnt.getFontSize());
          fnt = null;
          setValueFont(f);
          mc.repaint();
        }
      };
      miValueFont.addActionListener(valueFontListener);

      // The radio item has already toggled when the listener runs, so its selected state is the
      // new setting.
      ActionListener valueOnListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          setValueOn(miValueOn.isSelected());
          mc.repaint();
        }
      };
      miValueOn.addActionListener(valueOnListener);
    }

    ActionListener labelFontListener = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        Font f;
        MistyChartFont fnt = new MistyChartFont(getLabelFont());
        fnt.show(mc.getLocX(), mc.getLocY());
        f = new Font(fnt.getFontName(), fnt.getFontStyle(), fnt.getFontSize());
        fnt = null;
        setLabelFont(f);
        mc.repaint();
      }
    };
    miLabelFont.addActionListener(labelFontListener);

    ActionListener onListener = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        setOn(miOn.isSelected());
        mc.repaint();
      }
    };
    miOn.addActionListener(onListener);

    ActionListener labelOnListener = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        setLabelOn(miLabelOn.isSelected());
        mc.repaint();
      }
    };
    miLabelOn.addActionListener(labelOnListener);

    // The alignment listeners repaint because setLabelAlignment does not.
    ActionListener labelLeftListener = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        setLabelAlignment(SwingConstants.LEFT);
        mc.repaint();
      }
    };
    miLabelLeft.addActionListener(labelLeftListener);

    ActionListener labelCenterListener = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        setLabelAlignment(SwingConstants.CENTER);
        mc.repaint();
      }
    };
    miLabelCenter.addActionListener(labelCenterListener);

    ActionListener labelRightListener = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        setLabelAlignment(SwingConstants.RIGHT);
        mc.repaint();
      }
    };
    miLabelRight.addActionListener(labelRightListener);
  }

  /**
   * The font is kept in the field even without a JLabel, so getLabelFont still reports it; a
   * JLabel, when present, is updated at once.
   */
  public void setLabelFont(Font f) {
    fontLabel = f;
    if (lbl != null) {
      lbl.setFont(f);
    }
    mc.repaint();
  }

  public Font getLabelFont() {
    return fontLabel;
  }

  /**
   * Touches the value items, so it needs a menu built with the value flag set. All three items are
   * cleared first; an argument other than LEFT, CENTER or RIGHT leaves none selected while the
   * field still takes the value.
   */
  public void setValueAlignment(int x) {
    valueAlignment = x;
    miValueLeft.setSelected(false);
    miValueCenter.setSelected(false);
    miValueRight.setSelected(false);
    switch (x) {
      case SwingConstants.LEFT:
        miValueLeft.setSelected(true);
        break;
      case SwingConstants.CENTER: {
        miValueCenter.setSelected(true);
        break;
      }
      case SwingConstants.RIGHT: {
        miValueRight.setSelected(true);
        break;
      }
    }
    mc.repaint();
  }

  public int getValueAlignment() {
    return valueAlignment;
  }

  public void setLabelColor(Color clr) {
    clrLabel = clr;
    if (lbl != null) {
      lbl.setForeground(clr);
    }
    mc.repaint();
  }

  public Color getLabelColor() {
    return clrLabel;
  }

  /**
   * Label text is kept only here and in the JLabel; the field is null until first set.
   */
  public void setLabelString(String str) {
    strLabel = str;
    if (lbl != null) {
      lbl.setText(str);
    }
    mc.repaint();
  }

  public String getLabelString() {
    return strLabel;
  }

  /**
   * Value color and font are only stored and followed by a repaint; nothing in this class applies
   * them to a component.
   */
  public void setValueColor(Color clr) {
    clrValue = clr;
    mc.repaint();
  }

  public Color getValueColor() {
    return clrValue;
  }

  /**
   * Runs a modal color chooser that starts at clrCurrent and writes the chosen color back into
   * clrCurrent; callers read the field afterwards.
   */
  public void getColors() {
    MistyChartColorPanel color = new MistyChartColorPanel();
    AbstractColorChooserPanel[] cols = new AbstractColorChooserPanel[1];
    cols[0] = color;

    // Replaces the chooser's panels with a single MistyChartColorPanel, so the dialog shows only
    // that panel.
    JColorChooser cc = new JColorChooser();
    cc.setChooserPanels(cols);

    Color initCol = new Color(0, 0, 0);
    JDialog dialog = new JDialog();
    // Starting the chooser at clrCurrent is what lets the cancel handler below restore it.
    cc.setColor(clrCurrent);
    dialog = JColorChooser.createDialog(mc, // parent
        "Pick a color", // title
        true, // modal
        cc, // color chooser
        null, // Ok button handler
        e -> cc.setColor(clrCurrent)); // cancel button handler: back to the color it opened with
    // The dialog is modal, so this blocks; after OK the chooser holds the picked color, after
    // Cancel the starting one, and clrCurrent receives it in both cases.
    dialog.setVisible(true);
    clrCurrent = cc.getColor();
  }

  /**
   * Needs the value items to exist; unlike most setters this does not repaint.
   */
  public void setValueOrientation(int x) {
    valueOrientation = x;
    miValueHorizontal.setSelected(false);
    miValueVertical.setSelected(false);
    switch (x) {
      case HORIZONTAL:
        miValueHorizontal.setSelected(true);
        break;
      case VERTICAL:
        miValueVertical.setSelected(true);
        break;
    }
  }

  public int getValueOrientation() {
    return valueOrientation;
  }

  public void setValueFont(Font f) {
    fontValue = f;
    mc.repaint();
  }

  public Font getValueFont() {
    return fontValue;
  }

  /**
   * Display state lives only in the miOn item's selection, which isOn reads back; setSelected does
   * not fire the item's action listener, so this does not loop.
   */
  public void setOn(boolean x) {
    miOn.setSelected(x);
    mc.repaint();
  }

  public boolean isOn() {
    return miOn.isSelected();
  }

  /**
   * Shows or hides the JLabel together with the menu item so both stay in step.
   */
  public void setLabelOn(boolean x) {
    miLabelOn.setSelected(x);
    if (lbl != null) {
      lbl.setVisible(x);
    }
    mc.repaint();
  }

  public boolean isLabelOn() {
    return miLabelOn.isSelected();
  }

  /**
   * Needs the value items to exist, like the other value setters.
   */
  public void setValueOn(boolean x) {
    miValueOn.setSelected(x);
    mc.repaint();
  }

  public boolean isValueOn() {
    return miValueOn.isSelected();
  }

  public MistyChartMenu getLine() {
    return mLine;
  }

  /**
   * Passes the SwingConstants value straight to the JLabel's horizontal alignment, then syncs the
   * radio items the same way setValueAlignment does.
   */
  public void setLabelAlignment(int x) {
    labelAlignment = x;
    if (lbl != null) {
      lbl.setHorizontalAlignment(x);
    }
    miLabelLeft.setSelected(false);
    miLabelCenter.setSelected(false);
    miLabelRight.setSelected(false);
    switch (x) {
      case SwingConstants.LEFT:
        miLabelLeft.setSelected(true);
        break;
      case SwingConstants.CENTER: {
        miLabelCenter.setSelected(true);
        break;
      }
      case SwingConstants.RIGHT: {
        miLabelRight.setSelected(true);
        break;
      }
    }
  }

  public int getLabelAlignment() {
    return labelAlignment;
  }

  /**
   * All four PopupMenuListener callbacks do nothing.
   */
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  public void popupMenuWillBecomeCanceled(PopupMenuEvent e) {
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
  }

}
