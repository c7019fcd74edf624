// Stand-in for iText's DocWriter.getISOBytes under a renamed name; OpenPDF does that work.
package app.pdf.codec;

import com.lowagie.text.DocWriter;

public final class PdfCodec {
    private PdfCodec() {
    }

    public static byte[] encode(String text) {
        return DocWriter.getISOBytes(text);
    }
}
