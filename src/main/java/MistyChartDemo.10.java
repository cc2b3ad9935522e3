import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.print.Printable;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelListener;

public class MistyChartDemo extends JPanel implements Printable, Runnable, TableModelListener
{

    /**
     * Paints the marker lines by reading and writing the enclosing MistyChartDemo fields directly.
     */
    class ChartPanel extends JPanel
        implements MouseMotionListener, MouseListener, PopupMenuListener, ActionListener
    {

        /**
         * Draws the first vertical marker across the full y range, plus its optional label.
         */
        public void drawVerticalLine1(Graphics2D g) {


            if (MistyChartDemo.this.rectVerticalLine1 == null) {
                // The rectangle is built only on the first draw. While it is non-null, later
                // changes to nVerticalLine1xPos or to the axis range do not move the line. A
                // position of -1 means the midpoint of the x range in screen pixels. The sum is
                // cast to int before halving, so 40.6 + 440.6 gives 481 and then 240. The height
                // is the screen distance between nYMax, which is the rectangle's top y, and nYMin.
                MistyChartDemo.this.rectVerticalLine1 = new Rectangle((MistyChartDemo.this.nVerticalLine1xPos == -1) ? (int) (xChartToScreen(MistyChartDemo.this.nXMin) + xChartToScreen(MistyChartDemo.this.nXMax)) / 2 : (int) (xChartToScreen(MistyChartDemo.this.nVerticalLine1xPos)), // value of x
                        (int) (yChartToScreen(MistyChartDemo.this.nYMax)), //value of y
                        3, // width
                        (int) (yChartToScreen(MistyChartDemo.this.nYMin)) - (int) (yChartToScreen(MistyChartDemo.this.nYMax))); // height
            }
            g.setColor(MistyChartDemo.this.mVerticalLine1.getLine().getLineColor());
            g.setStroke(MistyChartDemo.this.mVerticalLine1.getLine().getBrush());

            // Only x comes from the cached rectangle. The vertical extent is recomputed from nYMin
            // and nYMax on every call, and the width of 3 plays no part in drawing.
            g.drawLine(MistyChartDemo.this.rectVerticalLine1.x,
                    (int) yChartToScreen(MistyChartDemo.this.nYMin),
                    MistyChartDemo.this.rectVerticalLine1.x,
                    (int) yChartToScreen(MistyChartDemo.this.nYMax));
            // A label is drawn only when it is switched on and its string is non-null.
            if (MistyChartDemo.this.mVerticalLine1.isLabelOn() && (MistyChartDemo.this.mVerticalLine1.getLabelString() != null)) {
                if (MistyChartDemo.this.mVerticalLine1.getLabelFont() == null) {
                    // Falls back to the panel's own font when the line has no label font.
                    g.setFont(getFont());
                } else {
                    g.setFont(MistyChartDemo.this.mVerticalLine1.getLabelFont());
                }
                g.setColor(MistyChartDemo.this.mVerticalLine1.getLabelColor());
                if (MistyChartDemo.this.mVerticalLine1.getLabelAlignment() == SwingConstants.LEFT) {
                    // The label is rotated a quarter turn counterclockwise, so it reads bottom to
                    // top starting at the anchor. The anchor is the rectangle's bottom (y plus
                    // height), moved up by a quarter of the string width.
                    g.translate(MistyChartDemo.this.rectVerticalLine1.x,
                            MistyChartDemo.this.rectVerticalLine1.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) - (int) yChartToScreen(MistyChartDemo.this.nYMax) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString()) / 4);
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine1.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    // This undo must mirror the translate above, and it must run after the
                    // rotation is undone. The offset is recomputed with the same font, so both
                    // expressions have to change together or every later drawing on g is shifted.
                    g.translate(-(MistyChartDemo.this.rectVerticalLine1.x),
                            -(MistyChartDemo.this.rectVerticalLine1.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) - (int) yChartToScreen(MistyChartDemo.this.nYMax) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString()) / 4));
                } else if (MistyChartDemo.this.mVerticalLine1.getLabelAlignment() == SwingConstants.CENTER) {
                    // The anchor sits one full string width below the vertical midpoint, so the
                    // upward text ends at the midpoint. Each screen y is halved separately in
                    // integer arithmetic.
                    g.translate(MistyChartDemo.this.rectVerticalLine1.x,
                            MistyChartDemo.this.rectVerticalLine1.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) / 2 - (int) yChartToScreen(MistyChartDemo.this.nYMax) / 2 + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString()));
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine1.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine1.x),
                            -(MistyChartDemo.this.rectVerticalLine1.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) / 2 - (int) yChartToScreen(MistyChartDemo.this.nYMax) / 2 + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString())));
                } else if (MistyChartDemo.this.mVerticalLine1.getLabelAlignment() == SwingConstants.RIGHT) {
                    // The anchor is one string width below the rectangle's top, so the upward text
                    // ends at the top edge.
                    g.translate(MistyChartDemo.this.rectVerticalLine1.x,
                            MistyChartDemo.this.rectVerticalLine1.y + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString()));
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine1.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine1.x),
                            -(MistyChartDemo.this.rectVerticalLine1.y + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine1.getLabelString())));
                }
            }
        }

        public void drawHorizontalLine2(Graphics2D g) {

            if (MistyChartDemo.this.rectHorizontalLine2 == null) {
                // The same lazy caching applies here. The y is fixed at first draw, and -1 means
                // the midpoint of the y range. The x endpoints of the drawn line are recomputed on
                // every call.
                MistyChartDemo.this.rectHorizontalLine2 = new Rectangle((int) xChartToScreen(MistyChartDemo.this.nXMin), // value of x
                        (MistyChartDemo.this.nHorizontalLine2yPos == -1) ? (int) (yChartToScreen(MistyChartDemo.this.nYMin) + yChartToScreen(MistyChartDemo.this.nYMax)) / 2 : (int) (yChartToScreen(MistyChartDemo.this.nHorizontalLine2yPos)), //value of y
                        (int) xChartToScreen(MistyChartDemo.this.nXMax) - (int) xChartToScreen(MistyChartDemo.this.nXMin), // width
                        5); // height
            }
            g.setColor(MistyChartDemo.this.mHorizontalLine2.getLine().getLineColor());
            g.setStroke(MistyChartDemo.this.mHorizontalLine2.getLine().getBrush());
            // in 3d charts the horizontal line is shifted by the depth
            if ((MistyChartDemo.this.nChartType == 66)
                    || (MistyChartDemo.this.nChartType == 76)
                    || (MistyChartDemo.this.nChartType == 16)
                    || (MistyChartDemo.this.nChartType == 67)
                    || (MistyChartDemo.this.nChartType == 77)
                    || (MistyChartDemo.this.nChartType == 17)
                    || (MistyChartDemo.this.nChartType == 68)
                    || (MistyChartDemo.this.nChartType == 78)
                    || (MistyChartDemo.this.nChartType == 18)) {
                // Only the line is shifted by nDepth. The rectangle's x and the label positions
                // stay unshifted.
                g.drawLine(
                        (int) (xChartToScreen(MistyChartDemo.this.nXMin)) + MistyChartDemo.this.nDepth,
                        MistyChartDemo.this.rectHorizontalLine2.y,
                        (int) (xChartToScreen(MistyChartDemo.this.nXMax)) + MistyChartDemo.this.nDepth,
                        MistyChartDemo.this.rectHorizontalLine2.y);
            } else {
                g.drawLine(
                        (int) (xChartToScreen(MistyChartDemo.this.nXMin)),
                        MistyChartDemo.this.rectHorizontalLine2.y,
                        (int) (xChartToScreen(MistyChartDemo.this.nXMax)),
                        MistyChartDemo.this.rectHorizontalLine2.y);
            }
            if (MistyChartDemo.this.mHorizontalLine2.isLabelOn() && (MistyChartDemo.this.mHorizontalLine2.getLabelString() != null)) {
                if (MistyChartDemo.this.mHorizontalLine2.getLabelFont() == null) {
                    g.setFont(getFont());
                } else {
                    g.setFont(MistyChartDemo.this.mHorizontalLine2.getLabelFont());
                }
                g.setColor(MistyChartDemo.this.mHorizontalLine2.getLabelColor());
                if (MistyChartDemo.this.mHorizontalLine2.getLabelAlignment() == SwingConstants.LEFT) {
                    // Labels are drawn unrotated, with their baseline on the line's y.
                    g.drawString(MistyChartDemo.this.mHorizontalLine2.getLabelString(),
                            MistyChartDemo.this.rectHorizontalLine2.x, MistyChartDemo.this.rectHorizontalLine2.y);

                } else if (MistyChartDemo.this.mHorizontalLine2.getLabelAlignment() == SwingConstants.CENTER) {
                    // Centers the text on the x range. For a range from 40 to 440 and a 60 px
                    // string, 40 + 220 - 20 - 30 gives 210, which is 30 left of the centre at 240.
                    g.drawString(MistyChartDemo.this.mHorizontalLine2.getLabelString(),
                            MistyChartDemo.this.rectHorizontalLine2.x + (int) (xChartToScreen(MistyChartDemo.this.nXMax)) / 2 - (int) (xChartToScreen(MistyChartDemo.this.nXMin)) / 2 - g.getFontMetrics().stringWidth(MistyChartDemo.this.mHorizontalLine2.getLabelString()) / 2, MistyChartDemo.this.rectHorizontalLine2.y);

                } else if (MistyChartDemo.this.mHorizontalLine2.getLabelAlignment() == SwingConstants.RIGHT) {
                    // The right end of the text meets the right end of the x range.
                    g.drawString(MistyChartDemo.this.mHorizontalLine2.getLabelString(),
                            MistyChartDemo.this.rectHorizontalLine2.x + (int) (xChartToScreen(MistyChartDemo.this.nXMax)) - (int) (xChartToScreen(MistyChartDemo.this.nXMin)) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mHorizontalLine2.getLabelString()),
                            MistyChartDemo.this.rectHorizontalLine2.y);
                }
            }
        }

        public void drawVerticalLine2(Graphics2D g) {

            if (MistyChartDemo.this.rectVerticalLine2 == null) {
                // Follows the same caching, midpoint and height rules as the first vertical line.
                MistyChartDemo.this.rectVerticalLine2 = new Rectangle((MistyChartDemo.this.nVerticalLine2xPos == -1) ? (int) (xChartToScreen(MistyChartDemo.this.nXMin) + xChartToScreen(MistyChartDemo.this.nXMax)) / 2 : (int) (xChartToScreen(MistyChartDemo.this.nVerticalLine2xPos)), // value of x, -1 as code for Auto
                        (int) (yChartToScreen(MistyChartDemo.this.nYMax)), //value of y
                        3, // width
                        (int) (yChartToScreen(MistyChartDemo.this.nYMin)) - (int) (yChartToScreen(MistyChartDemo.this.nYMax))); // height
            }
            g.setColor(MistyChartDemo.this.mVerticalLine2.getLine().getLineColor());
            g.setStroke(MistyChartDemo.this.mVerticalLine2.getLine().getBrush());

            g.drawLine(MistyChartDemo.this.rectVerticalLine2.x,
                    (int) yChartToScreen(MistyChartDemo.this.nYMin),
                    MistyChartDemo.this.rectVerticalLine2.x,
                    (int) yChartToScreen(MistyChartDemo.this.nYMax));
            if (MistyChartDemo.this.mVerticalLine2.isLabelOn() && (MistyChartDemo.this.mVerticalLine2.getLabelString() != null)) {
                if (MistyChartDemo.this.mVerticalLine2.getLabelFont() == null) {
                    g.setFont(getFont());
                } else {
                    g.setFont(MistyChartDemo.this.mVerticalLine2.getLabelFont());
                }
                g.setColor(MistyChartDemo.this.mVerticalLine2.getLabelColor());
                if (MistyChartDemo.this.mVerticalLine2.getLabelAlignment() == SwingConstants.LEFT) {
                    g.translate(MistyChartDemo.this.rectVerticalLine2.x,
                            MistyChartDemo.this.rectVerticalLine2.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) - (int) yChartToScreen(MistyChartDemo.this.nYMax) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString()) / 4);
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine2.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    // This must mirror the translate above, just as for the first vertical line.
                    g.translate(-(MistyChartDemo.this.rectVerticalLine2.x),
                            -(MistyChartDemo.this.rectVerticalLine2.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) - (int) yChartToScreen(MistyChartDemo.this.nYMax) - g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString()) / 4));
                } else if (MistyChartDemo.this.mVerticalLine2.getLabelAlignment() == SwingConstants.CENTER) {
                    g.translate(MistyChartDemo.this.rectVerticalLine2.x,
                            MistyChartDemo.this.rectVerticalLine2.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) / 2 - (int) yChartToScreen(MistyChartDemo.this.nYMax) / 2 + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString()));
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine2.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine2.x),
                            -(MistyChartDemo.this.rectVerticalLine2.y + (int) yChartToScreen(MistyChartDemo.this.nYMin) / 2 - (int) yChartToScreen(MistyChartDemo.this.nYMax) / 2 + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString())));
                } else if (MistyChartDemo.this.mVerticalLine2.getLabelAlignment() == SwingConstants.RIGHT) {
                    g.translate(MistyChartDemo.this.rectVerticalLine2.x,
                            MistyChartDemo.this.rectVerticalLine2.y + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString()));
                    g.rotate(-Math.PI / 2);
                    g.drawString(MistyChartDemo.this.mVerticalLine2.getLabelString(), 0, 0);
                    g.rotate(Math.PI / 2);
                    g.translate(-(MistyChartDemo.this.rectVerticalLine2.x),
                            -(MistyChartDemo.this.rectVerticalLine2.y + g.getFontMetrics().stringWidth(MistyChartDemo.this.mVerticalLine2.getLabelString())));
                }
            }
        }
    }

}
