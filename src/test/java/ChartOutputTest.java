/*
 * Tests the chart's output paths against a column chart of the sales table with a fixed background
 * colour, shown before and closed after each test. Covered are the Printable print method, the
 * print preview frame, printing through the system dialogs to a PDF folder, and saving JPEG or PNG
 * images through a file chooser. It also covers the start and stop of the worker that moves the
 * demo message, and the MistyChartBorder and ImageFilter helpers. Results are checked by reading
 * back pixels, sizes and files.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Printing, print preview, saving the chart as an image, the repaint worker, and the borders and
 * file filters those rest on.
 */
class ChartOutputTest
{
    private MistyChartDemo chart;

    @BeforeEach
    void showChart()
    {
        chart = ChartTestSupport.showChart(MistyChartDemo.COLUMN_CHART, ChartTestSupport.salesTable());
        // A distinct background colour lets printed and saved images be matched by pixel.
        ChartTestSupport.onEdt(() -> chart.setBackgroundColor(new Color(250, 240, 200)));
    }

    @AfterEach
    void closeWindow()
    {
        ChartTestSupport.close(chart);
    }

    private JPopupMenu plotMenu()
    {
        return ChartTestSupport.popup(chart, "popupMenuPlot");
    }

    @Test
    void printDrawsTheChartAsOnePage() throws Exception
    {
        PageFormat page = new PageFormat();
        BufferedImage paper = new BufferedImage((int)page.getWidth(), (int)page.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = paper.createGraphics();
        int first = ChartTestSupport.onEdt(() -> chart.print(g, page, 0));
        int second = ChartTestSupport.onEdt(() -> chart.print(g, page, 1));
        // The chart must print page 0 and report NO_SUCH_PAGE for page 1.
        assertEquals(Printable.PAGE_EXISTS, first);
        assertEquals(Printable.NO_SUCH_PAGE, second);
        assertTrue(ChartTestSupport.count(paper, chart.getBackgroundColor()) > 10000);
        // More than 10000 background pixels, plus one pixel just inside the imageable corner, show
        // the chart was drawn from the imageable origin.
        assertTrue(ChartTestSupport.near(paper.getRGB((int)page.getImageableX() + 2, (int)page.getImageableY() + 2), chart.getBackgroundColor()));
    }

    @Test
    void printPreviewShowsTheOnePage()
    {
        ChartTestSupport.click(ChartTestSupport.item(plotMenu(), "Chart", "Print", "Print Preview"));
        // The preview is found among all frames by its title and showing state. It is disposed in
        // finally, so a failed assertion does not leave it open.
        Frame preview = ChartTestSupport.onEdt(() -> Arrays.stream(Frame.getFrames())
            .filter(f -> f.isShowing() && "Print Preview".equals(f.getTitle())).findFirst().orElse(null));
        try
        {
            assertEquals(1, ChartTestSupport.all(preview, JLabel.class).size());
            JLabel page = ChartTestSupport.all(preview, JLabel.class).get(0);
            // The single page label's icon must be as wide as the default printer job's default
            // page.
            assertEquals((int)PrinterJob.getPrinterJob().defaultPage().getWidth(), page.getIcon().getIconWidth());
        }
        finally
        {
            ChartTestSupport.onEdt(() -> preview.dispose());
        }
    }

    @Test
    void printAnswersBothDialogsAndThePrinterWritesThePage() throws Exception
    {
        // Expects a printer that writes its PDFs into a PDF folder in the user's home.
        File folder = new File(System.getProperty("user.home"), "PDF");
        // The printer numbers its files by job, and a new scheduler starts again at 1, so a new
        // page is told by its time, not its name.
        long start = System.currentTimeMillis() / 1000 * 1000;
        CountDownLatch done = new CountDownLatch(1);
        // doClick is posted with invokeLater rather than run through onEdt, since it returns only
        // after both dialogs are answered. The latch is counted down at that point.
        SwingUtilities.invokeLater(() -> {
            ChartTestSupport.item(plotMenu(), "Chart", "Print", "Print").doClick();
            done.countDown();
        });
        // The two dialogs come in order and are answered OK, then Print.
        for (String answer : new String[] { "OK", "Print" })
        {
            Window dialog = ChartTestSupport.waitForDialog();
            ChartTestSupport.onEdt(() -> ChartTestSupport.press(dialog, answer));
        }
        ChartTestSupport.await(done);
        List<File> printed = pdfs(folder, start);
        // Polls up to 300 times at 100 ms, about 30 seconds, until a new PDF exists and has
        // content.
        for (int i = 0; i < 300 && (printed.isEmpty() || printed.get(0).length() == 0); i++)
        {
            ChartTestSupport.sleep(100);
            printed = pdfs(folder, start);
        }
        assertEquals(1, printed.size(), "no new PDF in " + folder);
        assertTrue(printed.get(0).length() > 0);
    }

    private static List<File> pdfs(File folder, long since)
    {
        // Keeps .pdf files modified at or after since. listFiles returns null for a missing
        // folder, which gives an empty list.
        File[] files = folder.listFiles(
            (dir, name) -> name.endsWith(".pdf") && new File(dir, name).lastModified() >= since);
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    @Test
    void saveChartImageWritesTheChosenFormat() throws Exception
    {
        File folder = Files.createTempDirectory("chart").toFile();
        ChartTestSupport.clickAnswering(ChartTestSupport.item(plotMenu(), "Chart", "Save Chart Image"), dialog -> {
            JFileChooser chooser = ChartTestSupport.all(dialog, JFileChooser.class).get(0);
            // With no extension typed, the default filter writes chart.jpg, whose width must equal
            // the chart's.
            chooser.setSelectedFile(new File(folder, "chart"));
            chooser.approveSelection();
        });
        assertEquals(chart.getWidth(), ImageIO.read(new File(folder, "chart.jpg")).getWidth());
        ChartTestSupport.clickAnswering(ChartTestSupport.item(plotMenu(), "Chart", "Save Chart Image"), dialog -> {
            JFileChooser chooser = ChartTestSupport.all(dialog, JFileChooser.class).get(0);
            FileFilter png = null;
            StringBuilder names = new StringBuilder();
            for (FileFilter f : chooser.getChoosableFileFilters())
            {
                names.append(f.getDescription()).append(' ');
                if ("png".equals(f.getDescription()))
                    png = f;
            }
            // Filter descriptions must include jpg, jpeg and png in that order. Choosing the png
            // filter makes "sales" be saved as sales.png.
            assertTrue(names.toString().contains("jpg jpeg png"), names.toString());
            chooser.setFileFilter(png);
            chooser.setSelectedFile(new File(folder, "sales"));
            chooser.approveSelection();
        });
        BufferedImage saved = ImageIO.read(new File(folder, "sales.png"));
        assertEquals(chart.getWidth(), saved.getWidth());
        assertTrue(ChartTestSupport.near(saved.getRGB(3, 3), chart.getBackgroundColor()));
    }

    @Test
    void startRunsTheRepaintWorkerAndStopEndsIt()
    {
        // nDemoMessagePosY must change while the worker runs, then hold still once stop has taken
        // effect: the value 200 ms after stop must equal the value 300 ms later.
        int before = (Integer)ChartTestSupport.field(chart, "nDemoMessagePosY");
        chart.start();
        ChartTestSupport.sleep(400);
        chart.stop();
        ChartTestSupport.sleep(200);
        int stopped = (Integer)ChartTestSupport.field(chart, "nDemoMessagePosY");
        assertNotEquals(before, stopped);
        ChartTestSupport.sleep(300);
        assertEquals(stopped, (int)(Integer)ChartTestSupport.field(chart, "nDemoMessagePosY"));
    }

    @Test
    void bordersMapEachType()
    {
        // Type numbers 0 to 9 map to these classes in order. Type 2 is a raised bevel and 5 a
        // lowered one, 6 a line border keeping its colour and thickness, and 8 a lowered etch.
        // Type 10 is out of range and gives no border.
        Object[] expected = { EmptyBorder.class, CompoundBorder.class, BevelBorder.class, BevelBorder.class, BevelBorder.class,
            BevelBorder.class, LineBorder.class, EtchedBorder.class, EtchedBorder.class, MatteBorder.class };
        for (int type = 0; type < 10; type++)
            assertEquals(expected[type], new MistyChartBorder(type, Color.red, 4).getBorder().getClass(), "type " + type);
        assertEquals(BevelBorder.RAISED, ((BevelBorder)new MistyChartBorder(2, Color.red, 4).getBorder()).getBevelType());
        assertEquals(BevelBorder.LOWERED, ((BevelBorder)new MistyChartBorder(5, Color.red, 4).getBorder()).getBevelType());
        LineBorder line = (LineBorder)new MistyChartBorder(6, Color.red, 4).getBorder();
        assertEquals(Color.red, line.getLineColor());
        assertEquals(4, line.getThickness());
        assertEquals(EtchedBorder.LOWERED, ((EtchedBorder)new MistyChartBorder(8, Color.red, 4).getBorder()).getEtchType());
        assertNull(new MistyChartBorder(10, Color.red, 4).getBorder());
    }

    @Test
    void imageFilterAcceptsByLowerCaseSuffix() throws Exception
    {
        MistyChartDemo.ImageFilter png = new MistyChartDemo.ImageFilter(chart, "png");
        // Suffix matching ignores case and any directory is accepted whatever its name. Names that
        // are only the suffix, or end in a bare dot, are rejected.
        assertTrue(png.accept(new File("chart.PNG")));
        assertTrue(png.accept(Files.createTempDirectory("folder.jpg").toFile()));
        assertTrue(!png.accept(new File("chart.jpg")) && !png.accept(new File(".png")) && !png.accept(new File("chart.")));
    }
}
