/*
 * Applet entry point that builds a sales table, hands one JTable to a MistyChartDemo, styles that
 * chart and stacks the table above the chart in a single panel. start and stop use the chart
 * field, which only init assigns, so they depend on the host calling init first. Every chart
 * setting is applied before the chart is added to the panel and the applet is made visible.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class MistyChartDemoApplet extends JApplet
{

    public MistyChartDemoApplet()
    {
    }

    public void init()
    {
        // Both images are looked up relative to this class through its class loader, and they
        // become the pictures for data series 0 and 1 further down.
        ImageIcon imageicon = new ImageIcon(getClass().getResource("pictures/Region 1.gif"));
        ImageIcon imageicon1 = new ImageIcon(getClass().getResource("pictures/Region 2.gif"));
        // One JTable serves both the editable grid in the scroll pane and the chart constructor,
        // so the two share a single table model.
        SalesTableModel salestablemodel = new SalesTableModel(this);
        JTable jtable = new JTable(salestablemodel);
        JScrollPane jscrollpane = new JScrollPane(jtable);
        // The chart starts with type THREED_TRIANGLE_CHART, the table and a title; every call
        // after this only adjusts its settings.
        mistychartdemo = new MistyChartDemo(MistyChartDemo.THREED_TRIANGLE_CHART, jtable, "Monthly Regional Sales for The Greatest Company");
        mistychartdemo.setXAxisLabelColor(new Color(255, 0, 0));
        mistychartdemo.setBackgroundColor(new Color(255, 255, 200));
        mistychartdemo.setPlotBackgroundStartColor(new Color(255, 255, 255));
        mistychartdemo.setPlotBackgroundEndColor(new Color(255, 255, 255));
        mistychartdemo.setPlotStroke(4);
        mistychartdemo.setXAxisLabel("Month (2003)");
        mistychartdemo.setYAxisLabel("Sales in Million US $");
        mistychartdemo.setXAxisLabelFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
        mistychartdemo.setYAxisLabelFont(new Font("Arial", Font.BOLD | Font.ITALIC, 16));
        mistychartdemo.setHeaderFont(new Font("Arial", Font.BOLD | Font.ITALIC, 14));
        mistychartdemo.setFooterFont(new Font("Arial", Font.BOLD | Font.ITALIC, 14));
        mistychartdemo.setTitleFont(new Font("Arial", Font.BOLD | Font.ITALIC, 14));
        mistychartdemo.setHeaderAlignment(SwingConstants.LEFT);
        mistychartdemo.setFooterAlignment(SwingConstants.RIGHT);
        mistychartdemo.setHeaderLabel("The Greatest Company");
        mistychartdemo.setHeaderColor(Color.BLUE);
        mistychartdemo.setFooterColor(Color.PINK);
        mistychartdemo.setTitleColor(Color.GREEN.darker());
        mistychartdemo.setXAxisColor(Color.BLUE.darker());
        mistychartdemo.setFooterLabel("Prepared by Robin");
        mistychartdemo.setYAxisLabelAlignment(SwingConstants.LEFT);
        mistychartdemo.setLegendColor(Color.BLACK);
        // Alpha 150 here and 100 on the note background make those boxes partly transparent, so
        // whatever lies beneath shows through.
        mistychartdemo.setLegendBackgroundColor(new Color(255, 255, 175, 150));
        mistychartdemo.setYAxisLabelColor(Color.RED);
        mistychartdemo.setXAxisValueColor(Color.BLUE);
        mistychartdemo.setYAxisValueColor(Color.RED.darker());
        mistychartdemo.setPlotColor(new Color(0, 0, 255));
        mistychartdemo.setHorizontalGridColor(Color.BLACK);
        mistychartdemo.setVerticalGridColor(Color.RED);
        mistychartdemo.setInnerBorder(1, Color.BLUE, 2);
        mistychartdemo.setOuterBorder(6, Color.RED, 2);
        mistychartdemo.setDataSeriesImage(0, imageicon);
        mistychartdemo.setDataSeriesImage(1, imageicon1);
        // The chart gets the applet as its context before loadHyperLink is called.
        mistychartdemo.setAppletContext(this);
        mistychartdemo.loadHyperLink("http://www.chartmaker.example", 1, 1);
        mistychartdemo.setNoteString("Why only two regions achieved the target in last 4 months?");
        mistychartdemo.setNoteFont(new Font("Arial", Font.BOLD, 12));
        mistychartdemo.setNoteOn(true);
        mistychartdemo.setNoteBackgroundColor(new Color(255, 0, 255, 100));
        mistychartdemo.setNotePosition(525, 300);
        // Both horizontal reference lines are set up the same way: switched on, given label
        // colour, alignment, line colour, thickness and text, then placed at 400 and 200.
        mistychartdemo.setHorizontalLine1On(true);
        mistychartdemo.setHorizontalLine1LabelColor(Color.BLUE.brighter());
        mistychartdemo.setHorizontalLine1LabelAlignment(SwingConstants.RIGHT);
        mistychartdemo.setHorizontalLine1Color(new Color(0, 200, 0));
        mistychartdemo.setHorizontalLine1Thickness(4);
        mistychartdemo.setHorizontalLine1LabelText("Sales target");
        mistychartdemo.setHorizontalLine1Position(400);
        mistychartdemo.setHorizontalLine2On(true);
        mistychartdemo.setHorizontalLine2LabelColor(Color.BLUE.brighter());
        mistychartdemo.setHorizontalLine2LabelAlignment(SwingConstants.RIGHT);
        mistychartdemo.setHorizontalLine2Color(new Color(255, 0, 0));
        mistychartdemo.setHorizontalLine2Thickness(4);
        mistychartdemo.setHorizontalLine2LabelText("Minimum sales");
        mistychartdemo.setHorizontalLine2Position(200);
        JPanel jpanel = new JPanel();
        jpanel.setLayout(new GridBagLayout());
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        // Each component fills a whole row.
        gridbagconstraints.anchor = GridBagConstraints.NORTH;
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        // Row 0 has zero vertical weight and row 1 a weight of 2, so GridBagLayout gives all extra
        // height to the chart while the table keeps its preferred height.
        gridbagconstraints.weighty = 0.0D;
        gridbagconstraints.weightx = 1.0D;
        // The preferred width is the applet's width at init time and the height is fixed at 100
        // pixels; fill BOTH with weightx 1 still stretches the width.
        jscrollpane.setPreferredSize(new Dimension(getWidth(), 100));
        jpanel.add(jscrollpane, gridbagconstraints);
        // Reusing one constraints object is allowed because GridBagLayout keeps its own copy of
        // the constraints on each add.
        gridbagconstraints.gridy = 1;
        gridbagconstraints.weighty = 2D;
        jpanel.add(mistychartdemo, gridbagconstraints);
        getContentPane().add(jpanel);
        setVisible(true);
    }

    /**
     * The host starts and stops the applet; the chart's repaint worker follows.
     */
    public void start()
    {
        mistychartdemo.start();
    }

    public void stop()
    {
        mistychartdemo.stop();
    }

    /**
     * Assigned only in init and read by start and stop.
     */
    private MistyChartDemo mistychartdemo;
}
