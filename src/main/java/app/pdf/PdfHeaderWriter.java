/*
 * Writes a PDF file header and tracks which version it should declare. writeHeader emits a single
 * newline in compact mode; otherwise it emits the version prefix, then the chosen version's string
 * without its first character, then a binary comment line, and marks the header as written.
 * setVersion only changes the version that writeHeader will print while no header has been written
 * and compact is off. After that point it records a version in pdfVersion, which it replaces only
 * when compareTo ranks the new one higher.
 */
package app.pdf;

import app.pdf.codec.PdfCodec;

import app.pdf.core.PdfDocument;
import app.pdf.core.PdfOutput;
import app.pdf.core.PdfVersion;

public final class PdfHeaderWriter {
    public static final byte[][] markers = {PdfCodec.encode("\n"), PdfCodec.encode("%PDF-"), PdfCodec.encode("\n%\u00e2\u00e3\u00cf\u00d3\n")};
    public boolean headerWritten = false;
    public boolean compact = false;
    public char minorVersion = '4';
    public PdfVersion pdfVersion = null;
    public char requestedVersion = '4';

    public final void writeHeader(PdfOutput o) {
        if (this.compact) {
            o.write(markers[0]);
            return;
        }
        byte[][] bArr = markers;
        o.write(bArr[1]);
        // The toString form of the PdfVersion loses its first character through substring(1)
        // before it is encoded.
        o.write(PdfCodec.encode(versionFor(this.minorVersion).toString().substring(1)));
        o.write(bArr[2]);
        this.headerWritten = true;
    }

    /**
     * Any char other than '2', '3', '5', '6' or '7', including '4', maps to PDF_1_4.
     */
    public static PdfVersion versionFor(char c) {
        switch (c) {
            case '2':
                return PdfDocument.PDF_1_2;
            case '3':
                return PdfDocument.PDF_1_3;
            case '5':
                return PdfDocument.PDF_1_5;
            case '6':
                return PdfDocument.PDF_1_6;
            case '7':
                return PdfDocument.PDF_1_7;
            default:
                return PdfDocument.PDF_1_4;
        }
    }

    public final void setVersion(char c) {
        this.requestedVersion = c;
        if (!this.headerWritten && !this.compact) {
            this.minorVersion = c;
            return;
        }
        PdfVersion pdfVersionVersionFor = versionFor(c);
        PdfVersion pdfVersion = this.pdfVersion;
        if (pdfVersion == null || pdfVersion.compareTo(pdfVersionVersionFor) < 0) {
            this.pdfVersion = pdfVersionVersionFor;
        }
    }
}
