// Stand-in for iText's PdfDocument under a renamed name: an OpenPDF PdfDocument with the PDF
// version names and a flush of its pending lines.
package app.pdf.core;

import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;

public class PdfDocument extends com.lowagie.text.pdf.PdfDocument {
    public static final PdfVersion PDF_1_2 = new PdfVersion("1.2");
    public static final PdfVersion PDF_1_3 = new PdfVersion("1.3");
    public static final PdfVersion PDF_1_4 = new PdfVersion("1.4");
    public static final PdfVersion PDF_1_5 = new PdfVersion("1.5");
    public static final PdfVersion PDF_1_6 = new PdfVersion("1.6");
    public static final PdfVersion PDF_1_7 = new PdfVersion("1.7");

    public void flush() {
        try {
            flushLines();
        } catch (DocumentException e) {
            throw new ExceptionConverter(e);
        }
    }
}
