// Stand-in for iText's OutputStreamCounter under a renamed name: OpenPDF's, whose write failures
// come out unchecked.
package app.pdf.core;

import com.lowagie.text.pdf.OutputStreamCounter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class PdfOutput extends OutputStreamCounter {
    public PdfOutput(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] bytes) {
        try {
            super.write(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
