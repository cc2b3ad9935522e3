/*
 * Test helpers that build MistyChartDemo charts from JTables, show them in real frames, and then
 * inspect or drive them. Every Swing call goes through onEdt, which runs a task with invokeAndWait
 * and rethrows its failure on the calling test thread. settle pumps the event queue so that layout
 * and painting finish before a test paints the plot into an image and compares pixels with near,
 * count or showsText. field reads private chart fields by reflection, so tests can reach the cell
 * paths and popup menus, which item, click, clickAnswering and mouse then operate as a user would.
 * Callers must not be on the event thread, because invokeAndWait refuses to run there.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Helpers for the chart tests: charts in real frames, painting, menus, dialogs and mouse events,
 * all on the event thread.
 */
final class ChartTestSupport
{
    /**
     * The first entry is a single space rather than a month, so these five headers give one column
     * ahead of the four months.
     */
    static final String[] MONTHS = { " ", "January", "February", "March", "April" };

    private ChartTestSupport()
    {
    }

    /** The applet's sales figures, four regions by four months, in the applet's own model. */
    static JTable salesTable()
    {
        return new JTable(new SalesTableModel(null));
    }

    static JTable table(String[] columns, Object[]... rows)
    {
        return new JTable(rows, columns);
    }

    /**
     * The caller blocks until the task has run. A checked or runtime exception from the task is
     * caught on the event thread, stored, and rethrown here wrapped in IllegalStateException, so
     * the test fails on its own thread.
     */
    static <T> T onEdt(Callable<T> task)
    {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        try
        {
            SwingUtilities.invokeAndWait(() -> {
                try
                {
                    result.set(task.call());
                }
                catch (Exception e)
                {
                    failure.set(e);
                }
            });
        }
        catch (Exception e)
        {
            // An Error from the task, such as an AssertionError, is not caught inside the task;
            // invokeAndWait reports it as InvocationTargetException, which is wrapped here.
            throw new IllegalStateException(e);
        }
        if (failure.get() != null)
            throw new IllegalStateException(failure.get());
        return result.get();
    }

    static void onEdt(Runnable task)
    {
        // Adapts the Runnable to a Callable returning null, so both overloads share one exception
        // path.
        onEdt(() -> {
            task.run();
            return null;
        });
    }

    /** Builds the chart on the event thread and shows it in a frame of the given size. */
    static MistyChartDemo showChart(int nType, JTable table)
    {
        MistyChartDemo chart = onEdt(() -> new MistyChartDemo(nType, table, "Sales"));
        // The frame is 800 by 600 whatever chart type or table is given.
        show(chart, 800, 600);
        return chart;
    }

    static JFrame show(JComponent component, int width, int height)
    {
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame("chart test");
            f.getContentPane().add(component);
            f.setSize(width, height);
            f.setVisible(true);
            return f;
        });
        // Waits until the first layout and paint have run, so the caller sees real component
        // sizes.
        settle();
        return frame;
    }

    /** Lets pending layout, component events and paints run. */
    static void settle()
    {
        // Each empty invokeAndWait waits for everything already queued. The 50 ms sleep lets
        // events posted in response, such as resizes and repaints, arrive before the next round,
        // about 150 ms in all.
        for (int i = 0; i < 3; i++)
        {
            onEdt(() -> { });
            sleep(50);
        }
    }

    static void close(Component component)
    {
        // Disposes the whole window holding the component. A component in no window gives a null
        // ancestor, and the resulting exception comes back as IllegalStateException.
        onEdt(() -> SwingUtilities.getWindowAncestor(component).dispose());
    }

    static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only the chart's direct children are searched, and the first ChartPanel found is returned.
     */
    static MistyChartDemo.ChartPanel plot(MistyChartDemo chart)
    {
        for (Component c : chart.getComponents())
            if (c instanceof MistyChartDemo.ChartPanel)
                return (MistyChartDemo.ChartPanel) c;
        throw new AssertionError("no plot panel");
    }

    /** Paints a shown component into an image, as the screen would show it. */
    static BufferedImage paint(Component component)
    {
        return onEdt(() -> {
            // The component must already be laid out, since a zero width or height makes the
            // BufferedImage constructor throw. TYPE_INT_RGB has no alpha, so pixels the component
            // leaves unpainted read as black.
            BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            component.paint(g);
            g.dispose();
            return image;
        });
    }

    static boolean near(int rgb, Color color)
    {
        Color c = new Color(rgb);
        // Each channel may differ by at most 11. For example, 244 is near 255 but 243 is not.
        return Math.abs(c.getRed() - color.getRed()) < 12 && Math.abs(c.getGreen() - color.getGreen()) < 12
            && Math.abs(c.getBlue() - color.getBlue()) < 12;
    }

    static int count(BufferedImage image, Color color)
    {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (near(image.getRGB(x, y), color))
                    n++;
        return n;
    }

    /**
     * True when the plot image shows text drawn in the plot colour and font at (x, y): every pixel
     * that the text fully covers has the plot colour.
     */
    static boolean showsText(BufferedImage image, MistyChartDemo chart, String text, int x, int y)
    {
        // The same text is drawn in white on a black image with the same font and hints. Only
        // pixels the glyphs fully cover come out pure white; antialiased edges are grey and are
        // skipped.
        BufferedImage reference = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = reference.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setFont(chart.getPlotFont());
        g.setColor(Color.white);
        g.drawString(text, x, y);
        g.dispose();
        int covered = 0;
        for (int i = 0; i < image.getWidth(); i++)
            for (int j = 0; j < image.getHeight(); j++)
                if (reference.getRGB(i, j) == Color.white.getRGB())
                {
                    covered++;
                    // The first covered pixel whose colour in the real image is not near the plot
                    // colour decides the result as false.
                    if (!near(image.getRGB(i, j), chart.getPlotColor()))
                        return false;
                }
        // More than 20 covered pixels are required, so empty text or text placed off the image
        // cannot pass with nothing checked.
        return covered > 20;
    }

    /** Where drawXYChart, the high-low, stock and demo-limited draws centre a message. */
    static boolean showsMessage(MistyChartDemo chart, String text)
    {
        MistyChartDemo.ChartPanel plot = plot(chart);
        BufferedImage image = paint(plot);
        Font font = chart.getPlotFont();
        int width = plot.getFontMetrics(font).stringWidth(text);
        // x is the screen position of nXMin plus half the width left beside the text. For example,
        // with nWidth 600, a text width of 100 and nXMin at 50, x is 50 + 250 = 300; the baseline
        // is half the plot height.
        int x = (int)plot.xChartToScreen(chart.nXMin);
        return showsText(image, chart, text, x + (plot.nWidth - width) / 2, plot.nHeight / 2);
    }

    static Object field(Object owner, String name)
    {
        try
        {
            // The field is looked up only among those declared on MistyChartDemo, not inherited
            // ones.
            Field f = MistyChartDemo.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    static GeneralPath[][] paths(MistyChartDemo chart)
    {
        return (GeneralPath[][])field(chart, "path");
    }

    static JPopupMenu popup(MistyChartDemo chart, String name)
    {
        return (JPopupMenu)field(chart, name);
    }

    /** Finds a menu item by the texts on the way to it, as a user opens the submenus. */
    static JMenuItem item(Component root, String... texts)
    {
        Component current = root;
        for (String text : texts)
        {
            // A JMenu holds its items in its popup, so getMenuComponents is needed; other
            // containers give their children directly.
            Component[] children = current instanceof JMenu ? ((JMenu)current).getMenuComponents() : ((Container)current).getComponents();
            Component next = null;
            // When several items share the text, the last one wins.
            for (Component c : children)
                if (c instanceof JMenuItem && text.equals(((JMenuItem)c).getText()))
                    next = c;
            if (next == null)
                throw new AssertionError("no menu item " + text + " in " + Arrays.toString(texts));
            current = next;
        }
        return (JMenuItem)current;
    }

    static void click(AbstractButton button)
    {
        onEdt(() -> button.doClick());
    }

    /**
     * Clicks an item whose action opens a modal dialog, lets answer work the dialog once it shows,
     * and returns when the action has finished, throwing what the action threw.
     */
    static void clickAnswering(AbstractButton item, Consumer<Window> answer)
    {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<RuntimeException> failure = new AtomicReference<>();
        // invokeLater is used instead of onEdt because the modal dialog's setVisible blocks inside
        // doClick. Meanwhile the modal loop keeps dispatching events, so this thread can find the
        // dialog and run answer on the event thread.
        SwingUtilities.invokeLater(() -> {
            try
            {
                item.doClick();
            }
            catch (RuntimeException e)
            {
                // Only runtime exceptions are kept for rethrowing; an Error escapes to the event
                // thread's handler.
                failure.set(e);
            }
            finally
            {
                // Releasing the latch in finally lets await return even when the action throws.
                done.countDown();
            }
        });
        Window dialog = waitForDialog();
        onEdt(() -> answer.accept(dialog));
        await(done);
        if (failure.get() != null)
            throw failure.get();
    }

    static void await(CountDownLatch latch)
    {
        try
        {
            if (!latch.await(20, TimeUnit.SECONDS))
                throw new AssertionError("the action did not finish");
        }
        catch (InterruptedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    static Window waitForDialog()
    {
        // Polls up to 400 times with 25 ms pauses, roughly ten seconds. The first showing modal
        // dialog in Window.getWindows order is returned.
        for (int i = 0; i < 400; i++)
        {
            Window found = onEdt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w.isShowing() && ((Dialog)w).isModal())
                        return w;
                return null;
            });
            if (found != null)
                return found;
            sleep(25);
        }
        throw new AssertionError("no dialog showed");
    }

    static <T extends Component> List<T> all(Container root, Class<T> type)
    {
        // The search is depth first: each child comes before its descendants, and root itself is
        // never included.
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents())
        {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(all((Container)c, type));
        }
        return found;
    }

    static void press(Container root, String text)
    {
        for (AbstractButton b : all(root, AbstractButton.class))
            if (text.equals(b.getText()))
            {
                // Clicks on the calling thread, so inside clickAnswering's answer it runs on the
                // event thread.
                b.doClick();
                return;
            }
        throw new AssertionError("no button " + text);
    }

    static void mouse(Component target, int id, Point p, int button, int clicks, boolean popupTrigger)
    {
        // The event has no modifiers and is dispatched synchronously to the target's listeners.
        onEdt(() -> target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), 0, p.x, p.y, clicks, popupTrigger, button)));
    }

    /** A point inside the shape of one cell that no shape checked before it holds. */
    static Point pointIn(GeneralPath shape, GeneralPath... before)
    {
        // Scans the bounds column by column and returns the first integer point inside shape and
        // outside every earlier shape, ignoring null entries.
        java.awt.Rectangle r = shape.getBounds();
        for (int x = r.x; x < r.x + r.width; x++)
            for (int y = r.y; y < r.y + r.height; y++)
            {
                boolean free = shape.contains(x, y);
                for (GeneralPath other : before)
                    free &= other == null || !other.contains(x, y);
                if (free)
                    return new Point(x, y);
            }
        throw new AssertionError("no free point in " + r);
    }
}
