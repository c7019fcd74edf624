/*
 * Pairs each instance with an ObjectTable kept in a public field, with no methods of its own, so
 * callers read and use the table directly.
 */
package app.pdf;

import app.pdf.core.ObjectTable;
import app.pdf.core.PdfVersion;

/**
 * Holds one ObjectTable, created fresh with each instance.
 */
public final class PdfVersionRegistry {
    /**
     * Public and not final, so any code holding an instance can read or replace this table without
     * going through the class.
     */
    public ObjectTable table = new ObjectTable();

    static {
        PdfVersion pdfVersion = PdfVersion.DEFAULT;
        PdfVersion pdfVersion2 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion3 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion4 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion5 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion6 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion7 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion8 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion9 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion10 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion11 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion12 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion13 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion14 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion15 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion16 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion17 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion18 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion19 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion20 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion21 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion22 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion23 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion24 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion25 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion26 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion27 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion28 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion29 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion30 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion31 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion32 = PdfVersion.DEFAULT;
        PdfVersion pdfVersion33 = PdfVersion.DEFAULT;
    }
}
