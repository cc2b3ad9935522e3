import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the applet's browser host (an applet viewer); it is not part of the product. It
 * does the host's part and no more: it makes the window, sizes the applet, gives it a stub whose
 * document base is the working folder, calls init() and start(), and shows the window; closing
 * the window calls stop() and destroy(). Of the context, only showDocument does work: it prints
 * the URL and the target on standard output where a browser would open the document.
 */
public class AppletHost implements AppletStub, AppletContext
{
    public static void main(String[] args) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run()
            {
                open(new MistyChartDemoApplet(), 800, 600);
            }
        });
    }

    /**
     * The host's steps, on the event thread: the applet is sized before init(), since init() reads
     * getWidth().
     */
    public static JFrame open(final Applet applet, int width, int height)
    {
        final JFrame frame = new JFrame(applet.getClass().getName());
        applet.setSize(width, height);
        applet.setPreferredSize(new Dimension(width, height));
        applet.setStub(new AppletHost());
        applet.init();
        applet.start();
        frame.getContentPane().add(applet);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                applet.stop();
                applet.destroy();
                frame.dispose();
            }
        });
        frame.pack();
        frame.setVisible(true);
        return frame;
    }

    public boolean isActive()
    {
        return true;
    }

    public URL getDocumentBase()
    {
        try
        {
            return new File(".").getAbsoluteFile().toURI().toURL();
        }
        catch (MalformedURLException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public URL getCodeBase()
    {
        return getDocumentBase();
    }

    public String getParameter(String name)
    {
        return null;
    }

    public AppletContext getAppletContext()
    {
        return this;
    }

    public void appletResize(int width, int height)
    {
    }

    public void showDocument(URL url)
    {
        showDocument(url, "_self");
    }

    public void showDocument(URL url, String target)
    {
        System.out.println("showDocument " + url + " " + target);
    }

    public AudioClip getAudioClip(URL url)
    {
        return null;
    }

    public Image getImage(URL url)
    {
        return null;
    }

    public Applet getApplet(String name)
    {
        return null;
    }

    public Enumeration<Applet> getApplets()
    {
        return Collections.emptyEnumeration();
    }

    public void showStatus(String status)
    {
    }

    public void setStream(String key, InputStream stream)
    {
    }

    public InputStream getStream(String key)
    {
        return null;
    }

    public Iterator<String> getStreamKeys()
    {
        return Collections.emptyIterator();
    }
}
