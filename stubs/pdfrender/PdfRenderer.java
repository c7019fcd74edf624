// Stand-in for android.graphics.pdf.PdfRenderer, whose native page rendering Robolectric lacks: the same
// members, and each page is rasterised from the file for real with PDFBox. Page sizes are in points
// (1/72 inch); render() with no transform scales the page to fill the bitmap and draws it over the
// bitmap's pixels, as PdfRenderer does.
package pdfrender;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;

public final class PdfRenderer implements Closeable {
    private final ParcelFileDescriptor input;
    private final PDDocument document;
    private final org.apache.pdfbox.rendering.PDFRenderer renderer;

    public PdfRenderer(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            bytes.write(buf, 0, len);
        }
        // an encrypted file cannot be opened without its password, as with PdfRenderer
        document = PDDocument.load(bytes.toByteArray());
        renderer = new org.apache.pdfbox.rendering.PDFRenderer(document);
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    public Page openPage(int index) {
        return new Page(index);
    }

    @Override
    public void close() {
        try {
            document.close();
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final class Page implements Closeable {
        private final int index;
        private final int width;
        private final int height;

        private Page(int index) {
            this.index = index;
            PDPage page = document.getPage(index);
            PDRectangle box = page.getCropBox();
            boolean turned = page.getRotation() % 180 != 0;
            width = Math.round(turned ? box.getHeight() : box.getWidth());
            height = Math.round(turned ? box.getWidth() : box.getHeight());
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /** Draws the page over the bitmap's pixels; only the whole-bitmap case (no clip or transform). */
        public void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            int w = destination.getWidth();
            int h = destination.getHeight();
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // PDFBox clears the page area first: clear to transparent, so only the content is drawn
            graphics.setBackground(new Color(0, 0, 0, 0));
            try {
                renderer.renderPageToGraphics(index, graphics, (float) w / width, (float) h / height);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            } finally {
                graphics.dispose();
            }
            int[] page = image.getRGB(0, 0, w, h, null, 0, w);
            int[] pixels = new int[w * h];
            destination.getPixels(pixels, 0, w, 0, 0, w, h);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = over(page[i], pixels[i]);
            }
            destination.setPixels(pixels, 0, w, 0, 0, w, h);
        }

        @Override
        public void close() {
        }
    }

    /** Source-over of two ARGB colours. */
    private static int over(int src, int dst) {
        int sa = src >>> 24;
        if (sa == 255) {
            return src;
        }
        if (sa == 0) {
            return dst;
        }
        int da = dst >>> 24;
        int outA = sa + da * (255 - sa) / 255;
        int color = outA << 24;
        for (int shift = 0; shift <= 16; shift += 8) {
            int s = (src >> shift) & 0xff;
            int d = (dst >> shift) & 0xff;
            int c = (s * sa + d * da * (255 - sa) / 255) / Math.max(outA, 1);
            color |= Math.min(255, c) << shift;
        }
        return color;
    }
}
