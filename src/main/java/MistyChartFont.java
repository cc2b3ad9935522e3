/*
 * Modal font picker: the constructor builds a dialog with family, style and size combo boxes and a
 * preview area, and show places the dialog and blocks until it closes. Combo listeners keep a
 * pending name, style and size and refresh the preview from them. Only OK copies the pending
 * values into the committed fields the getters return, so after Cancel or the close box the
 * getters still give the font passed in.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class MistyChartFont
{
    private JDialog f1;
    private String fontName;
    private int fontStyle;
    private int fontSize;
    private String sampleText = "This is sample test to display Font";
    private String fontList[] = null;
    private JComboBox jcmbFontName =  new JComboBox();
    private JComboBox jcmbSizes = new JComboBox();
    private JComboBox jcmbStyles = new JComboBox();
    private JTextArea jtxtSample = new JTextArea(sampleText,5,35);
    private JScrollPane jspSample =  new JScrollPane(jtxtSample);
    private String styles[] = new String[] { "Regular", "Italic", "Bold", "Bold Italic" };
    private String sizes[] = new String[] { "7", "8", "9", "10", "11", "12", "13", "14", "16", "18", "20", "22", "24", "26", "28", "30", "36", "48", "72" };
    private JLabel lblFontName = new JLabel("Font Name:");
    private JLabel lblStyle = new JLabel("Font Style:");
    private JLabel lblSize = new JLabel("Font Size:");
    private JPanel p1 =  new JPanel();
    private JPanel p2 =  new JPanel();
    private JPanel p3 =  new JPanel();
    private JPanel p4 =  new JPanel();
    private JPanel p5 =  new JPanel();
    private JButton jbtnOK = new JButton("OK");
    private JButton jbtnCancel = new JButton("Cancel");
    /**
     * Pending choice, changed by the combo listeners and committed only by OK.
     */
    private String newName;
    private int newStyle;
    private int newSize;
    public MistyChartFont(Font font)
    {
        this(font.getName(), font.getStyle(), font.getSize());
    }
    /**
     * fontName must be non-null, because it is compared against each family name below.
     */
    public MistyChartFont(String fontName,int fontStyle, int fontSize)
    {
        int nTemp;
        this.fontName = fontName;
        this.fontStyle = fontStyle;
        this.fontSize = fontSize;
        newName = this.fontName;
        newStyle = this.fontStyle;
        newSize = this.fontSize;
        f1 = new JDialog();
        f1.setTitle("Pick a font");
        f1.getContentPane().setLayout(new BorderLayout());
        p1.setLayout(new GridLayout(3,2));
        p2.setLayout(new GridLayout(1,2));
        p3.setLayout(new GridLayout(1,2));
        p4.setLayout(new FlowLayout());
        p5.setLayout(new FlowLayout());
        // fontList is null in every new instance, so family names are fetched from the local
        // graphics environment each time a dialog is built.
        if(fontList == null)
            fontList = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        for(int i = 0; i < fontList.length; i++)
        {
            jcmbFontName.addItem(fontList[i]);
            // If no family matches, the combo keeps its automatic first selection while the
            // pending name stays the one passed in, until the user picks a family.
            if(this.fontName.equals(fontList[i]))
                jcmbFontName.setSelectedIndex(i);
        }
        // Style bits are PLAIN 0, BOLD 1 and ITALIC 2, so ITALIC maps to index 1 and BOLD to index
        // 2; 3 or any other value selects Bold Italic.
        for(int j = 0;j < styles.length; j++)
            jcmbStyles.addItem(styles[j]);
        // combo order is Regular, Italic, Bold, Bold Italic
        if(this.fontStyle == 0)
            jcmbStyles.setSelectedIndex(0);
        else
        if(this.fontStyle == 2)
            jcmbStyles.setSelectedIndex(1);
        else
        if(this.fontStyle == 1)
            jcmbStyles.setSelectedIndex(2);
        else
            jcmbStyles.setSelectedIndex(3);
        int k = 0;
        // Sizes 0 to 99 are listed, each at the index equal to its value, so size 12 selects index
        // 12; a size outside that range leaves the first item shown while the pending size keeps
        // the passed value.
        for(nTemp = 0;nTemp < 100;nTemp++)
        {
            jcmbSizes.addItem(String.valueOf(nTemp));
            if(nTemp == fontSize)
            {
                k = nTemp;
                jcmbSizes.setSelectedIndex(k);
            }
        }
        p4.setSize(250,50);
        jtxtSample.setFont(new Font(this.fontName,this.fontStyle,this.fontSize));
        p1.add(lblFontName);
        p1.add(jcmbFontName);
        p1.add(lblStyle);
        p1.add(jcmbStyles);
        p1.add(lblSize);
        p1.add(jcmbSizes);
        p4.add(jspSample);
        p5.add(jbtnOK);
        p5.add(jbtnCancel);
        f1.getContentPane().add(p1, "North");
        f1.getContentPane().add(p4, "Center");
        f1.getContentPane().add(p5, "South");
        // Listeners are attached only after all three combos are filled and preselected, so that
        // setup neither runs them nor overwrites the pending values.
        jcmbFontName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                newName = (String)jcmbFontName.getItemAt(jcmbFontName.getSelectedIndex());
                jtxtSample.setFont(new Font(newName,newStyle,newSize));
            }
        });
        jcmbStyles.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
            // Reverses the style mapping above: index 1 gives ITALIC 2 and index 2 gives BOLD 1.
            switch(jcmbStyles.getSelectedIndex())
            {
            case 0:
                newStyle = 0;
                break;

            case 1:
                newStyle = 2;
                break;

            case 2:
                newStyle = 1;
                break;

            case 3:
                newStyle = 3;
                break;
            }
                jtxtSample.setFont(new Font(newName,newStyle,newSize));
            }
        });
        jcmbSizes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // Each item is a decimal string from 0 to 99, so parsing cannot fail.
                newSize = Integer.parseInt((String)jcmbSizes.getItemAt(jcmbSizes.getSelectedIndex()));
                jtxtSample.setFont(new Font(newName,newStyle,newSize));
            }
        });
        jbtnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                MistyChartFont.this.fontName = newName;
                MistyChartFont.this.fontStyle = newStyle;
                MistyChartFont.this.fontSize = newSize;
                f1.setVisible(false);
                f1.dispose();
            }
        });
        jbtnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // Cancel only hides and disposes the dialog, so the committed values stay
                // unchanged.
                f1.setVisible(false);
                f1.dispose();
            }
        });
        // Modality makes show block until OK, Cancel or the close box ends the dialog, so callers
        // can read the getters as soon as show returns.
        f1.setModal(true);
        f1.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        f1.setSize(250,200);
    }
    public void show(int i, int j)
    {
        f1.setLocation(i, j);
        f1.setVisible(true);
    }
    public String getFontName()
    {
        return fontName;
    }
    public int getFontStyle()
    {
        return fontStyle;
    }
    public int getFontSize()
    {
        return fontSize;
    }
    /**
     * Builds a new Font from the committed values on each call.
     */
    public Font getFont()
    {
        return new Font(fontName, fontStyle, fontSize);
    }
}
