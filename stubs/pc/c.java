// Stand-in for Pdf-Viewer's PdfRendererCore under its renamed name. d, the platform PdfRenderer,
// stays null: that renderer draws nothing on this host, so the pages are rendered with PDFBox.
package pc;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public final class c {
    public PdfRenderer d;

    private PDDocument document;
    private final PDFRenderer renderer;

    public c(File file) throws IOException {
        document = PDDocument.load(file);
        renderer = new PDFRenderer(document);
    }

    public int getPageCount() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    /** The page at 72 dpi times 1.5, as an ARGB bitmap. */
    public Bitmap renderPage(int index) {
        try {
            BufferedImage image = renderer.renderImage(index, 1.5f);
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
            return null;
        }
    }

    public void close() {
        try {
            if (document != null) {
                document.close();
            }
        } catch (IOException ignored) {
        }
        document = null;
    }
}
