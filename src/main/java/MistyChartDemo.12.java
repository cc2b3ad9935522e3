import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.GeneralPath;
import java.awt.print.Printable;
import java.io.File;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;

public class MistyChartDemo extends JPanel implements  Printable,  Runnable, TableModelListener {

    private GeneralPath[][] path;

    private MistyChartGradientColor mSeriesColor[];

    private int nWidth = 0;
    private int nHeight = 0;
    private JTable originalTable;
  
    static class ChartPanel extends JPanel implements MouseMotionListener, MouseListener, PopupMenuListener, ActionListener {

        int nX;
        int nY;
        int nWidth;
        int nHeight;
        Dimension d;
        
        final MistyChartDemo chart;

        // Draws the drifting, rotated demo watermark twice across the plot.
        private void demoMessage() {

            if (chart.bDemo) {

                Graphics2D g = (Graphics2D) chart.gMain;

                Font font = g.getFont();
                g.setFont(new Font("Courier New", Font.BOLD, 20));
                Color color = g.getColor();
                g.setColor(chart.clrPlot);

                chart.nDemoMessagePosX++;
                chart.nDemoMessagePosY++;
                // Both coordinates restart together, so the two copies move along a fixed diagonal
                // and loop once Y passes the panel height.
                if (chart.nDemoMessagePosY > nHeight) {
                    chart.nDemoMessagePosX = nX;
                    chart.nDemoMessagePosY = nY;
                }

                // X advances at a quarter of Y's speed. At position 40 the first copy sits at x
                // 10.
                g.translate(chart.nDemoMessagePosX / 4, chart.nDemoMessagePosY);
                // The angle is -π/10 radians, an 18 degree tilt. Each rotate is undone before its
                // translate so the shared gMain transform is left as it was found.
                g.rotate(-0.3141592653589793);
                g.drawString("MistyChartDemo 1.0 Demo", 0, 0);
                g.rotate(0.3141592653589793);
                g.translate(-chart.nDemoMessagePosX / 4, -chart.nDemoMessagePosY);
                // The second copy starts from the right edge and moves left at half speed.
                g.translate(nWidth - chart.nDemoMessagePosX / 2, chart.nDemoMessagePosY);
                g.rotate(-0.3141592653589793);
                
                g.drawString("MistyChartDemo 1.0 Demo", 0, 0);
                g.rotate(0.3141592653589793);
                g.translate(-nWidth + chart.nDemoMessagePosX / 2, -chart.nDemoMessagePosY);

                g.setFont(font);
                g.setColor(color);
            }

        }

        private void fillByImage(Graphics2D g, Rectangle currentPlot, int x) {

            double scale = chart.nYAxisScale;

            Image im = this.createImage((int) currentPlot.getWidth(), (int) currentPlot.getHeight());
            Graphics gg = im.getGraphics();

            if (chart.imgBackground == null) {
                return;
            }

            Graphics2D cmp = (Graphics2D) getGraphics();
            Graphics2D ggg = g;

            int w = chart.imgBackground.getWidth(this);
            int h = chart.imgBackground.getHeight(this);
            // AWT reports -1 while the image is still loading. A zero or negative step would never
            // leave the tiling loops.
            if (w <= 0 || h <= 0) {
                return;
            }

            for (int dx = currentPlot.x + x; dx < currentPlot.x + currentPlot.width; dx += w) {

                // Tiles cover a band from 2*nHeight/scale above nY to nHeight-5 below the matching
                // bound. With nHeight 200 and scale 4 that is nY-100 up to nY+295. The scale must
                // truncate to at least 1, or the integer division throws ArithmeticException.
                for (int dy = nY - 2 * nHeight / (int) scale; dy < nY + 2 * nHeight / (int) scale + nHeight - 5; dy += h) {
                    gg.drawImage(chart.imgBackground, dx, dy, this);
                }
            }

            ggg.drawImage(im, currentPlot.x, currentPlot.y, this);

            if (chart.imgBackground == null) {
                setOpaque(true);
            } else {
                setOpaque(false);
            }
        }
    }

    static class ImageFilter extends FileFilter {

        String filter;
        
        private final MistyChartDemo chart;

        public ImageFilter(MistyChartDemo chart, String filter) {
            this.chart = chart;
            this.filter = filter;
        }

        @Override
        public boolean accept(File f) {
            boolean b;

            // Directories always pass so the chooser can still be navigated.
            b = f.isDirectory();
            if (!b) {
                String s = getSuffix(f);
                if (s != null) {
                    // The suffix is lowercased, so only a lowercase filter can match.
                    b = s.equals(filter);
                }
            }
            return b;
        }

        @Override
        public String getDescription() {
            return filter;
        }

        public String getSufix() {
            return filter;
        }

        public String getSuffix(File f) {
            String s = f.getPath(), suffix = null;
            int i = s.lastIndexOf('.');
            // The dot may be neither first nor last. "a.PNG" gives "png", while "a." and ".png"
            // give null.
            if (i > 0 && i < s.length() - 1) {
                suffix = s.substring(i + 1).toLowerCase();
            }
            return suffix;
        }
    }
    
    private class MistyChartShape {

        public void drawShape(Graphics2D g, int type, Color itemColor, int xiPix1, int yiPix1, int iX, int iY) {

            // Only five shapes exist, so types repeat every five. A negative type leaves a
            // negative remainder, falls to default and draws nothing.
            int ptype = type % 5;

            switch (ptype) {

                case 0:
                    g.setColor(itemColor);
                    g.fillOval(xiPix1, yiPix1, iX, iY);
                    break;
                case 1:
                    g.setColor(itemColor);
                    g.fillPolygon(new int[]{xiPix1, xiPix1 + iX, xiPix1 + iX / 2}, new int[]{yiPix1, yiPix1, yiPix1 + iY}, 3);
                    break;
                case 2:
                    g.setColor(itemColor);
                    // The diamond is a square turned 45 degrees about its top-centre corner. The
                    // moves are reversed afterwards so later drawing is not rotated.
                    g.translate(xiPix1 + iX / 2, yiPix1);
                    g.rotate(Math.PI / 4);
                    g.fillRect(0, 0, iX, iY);
                    g.rotate(-Math.PI / 4);
                    g.translate(-(xiPix1 + iX / 2), -(yiPix1));
                    break;
                case 3:
                    g.setColor(itemColor);
                    g.fillPolygon(new int[]{xiPix1 + iX / 2, xiPix1 + iX, xiPix1}, new int[]{yiPix1, yiPix1 + iY, yiPix1 + iY}, 3);
                    break;
                case 4:
                    g.setColor(itemColor);
                    g.fillRect(xiPix1, yiPix1, iX, iY);
                    break;
                default:
                    break;
            }

        }
    }

    private static class MistyChartSeriesColor extends JMenu implements PopupMenuListener {

        private MistyChartDemo mc;
        
        private final MistyChartDemo chart;

        public MistyChartSeriesColor(MistyChartDemo chart, MistyChartDemo mc, String title) {

            super(title);

            this.chart = chart;
            this.mc = mc;
            
            setVisible(true);
            
            chart.mSeriesColor = new MistyChartGradientColor[mc.getDataSeriesCount()];

            for (int i = 0; i < mc.getDataSeriesCount(); i++) {
                
                // Column 0 of row i names the series. The table needs a row for every series.
                chart.mSeriesColor[i]= new MistyChartGradientColor(i, mc, (String) mc.originalTable.getValueAt(i, 0), mc.getSeriesColor1(i), mc.getSeriesColor2(i), 0);
                
                // This reads mSeriesColor[i], so it must come after that entry is set.
                setPopupMenu(i);
            }
        }

        @Override
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        @Override
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        }

        public void popupMenuWillBecomeCanceled(PopupMenuEvent e) {
        }

        @Override
        public void popupMenuCanceled(PopupMenuEvent e) {
        }

        // Adds the series color item to this menu.
        public void setPopupMenu(int i) {
            this.add(chart.mSeriesColor[i]);
        }
    }

}
