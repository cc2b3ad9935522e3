import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.RenderedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

class SaveChartImageAction implements ActionListener {
    private final MistyChartDemo.ChartPanel panel;

    SaveChartImageAction(MistyChartDemo.ChartPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            JFileChooser fc = new JFileChooser();
            fc.setDialogType(JFileChooser.SAVE_DIALOG);
            // With the accept-all filter removed, the current filter is one of the three image
            // filters added below.
            fc.setAcceptAllFileFilterUsed(false);
            fc.addChoosableFileFilter(new MistyChartDemo.ImageFilter(panel.chartDemo, "jpg"));
            fc.addChoosableFileFilter(new MistyChartDemo.ImageFilter(panel.chartDemo, "jpeg"));
            fc.addChoosableFileFilter(new MistyChartDemo.ImageFilter(panel.chartDemo, "png"));

            String fileName = "MistyChartDemo";

            int returnVal = fc.showSaveDialog(null);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                fileName = fc.getSelectedFile().getPath();
                Rectangle r = panel.mc.getBounds();
                Image offscreenImage = panel.mc.createImage(r.width, r.height);
                Graphics offscreen = offscreenImage.getGraphics();
                panel.mc.paint(offscreen);
                // The chosen filter's description serves as both the ImageIO format name and the
                // appended extension; for example, description png turns path out into out.png.
                ImageIO.write((RenderedImage) offscreenImage, fc.getFileFilter().getDescription(),
                        new File(fileName + "." + fc.getFileFilter().getDescription()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
