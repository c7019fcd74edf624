// Stand-in for iText's PdfName under a renamed name: an OpenPDF PdfName (ordered by its bytes;
// toString gives "/" and the name). DEFAULT stands for the names iText reads in one place.
package app.pdf.core;

import com.lowagie.text.pdf.PdfName;

public class PdfVersion extends PdfName {
    public static final PdfVersion DEFAULT = new PdfVersion("Default");

    public PdfVersion(String name) {
        super(name);
    }
}
