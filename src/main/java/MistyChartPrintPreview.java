/*
 * Draws each page of a Printable into its own image and shows the images stacked in a scrolling
 * window centred on the parent. Pages start at 0 and go up by one until print answers
 * NO_SUCH_PAGE, and a PrinterException from print leaves the constructor.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Window that shows the pages a Printable prints on the default page format, each drawn on a
 * white page, from page 0 until the Printable answers NO_SUCH_PAGE.
 */
class MistyChartPrintPreview extends JFrame
{
    protected MistyChartPrintPreview(Component parent, Printable printable, String title) throws PrinterException
    {
        super(title);
        PageFormat pf = PrinterJob.getPrinterJob().defaultPage();
        JPanel pages = new JPanel();
        for (int pageIndex = 0; ; pageIndex++)
        {
            // The image is the page size in points, cut down to whole pixels.
            BufferedImage page = new BufferedImage((int)pf.getWidth(), (int)pf.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = page.createGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, page.getWidth(), page.getHeight());
            g.setColor(Color.black);
            int result = printable.print(g, pf, pageIndex);
            g.dispose();
            // The page that answered NO_SUCH_PAGE has already been drawn, but it is dropped here
            // and never shown.
            if (result == Printable.NO_SUCH_PAGE)
                break;
            pages.add(new JLabel(new ImageIcon(page)));
        }
        getContentPane().add(new JScrollPane(pages));
        pack();
        setLocationRelativeTo(parent);
    }
}
