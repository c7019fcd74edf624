// Stand-in for iText's PdfStamper under its renamed name; OpenPDF's PdfStamper does the work. Stamping a
// reader opened with the password writes the document without its encryption. a() is close().
package i9;

import com.lowagie.text.DocumentException;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.OutputStream;

public class y2_2 {
    private final PdfStamper stamper;

    public y2_2(r2_2 reader, OutputStream out) throws c9.k_2, IOException {
        try {
            stamper = new PdfStamper(reader.reader, out);
        } catch (BadPasswordException e) {
            throw new f9.PdfPasswordException(e.getMessage());
        } catch (DocumentException e) {
            throw new c9.k_2(e);
        }
    }

    public void a() throws c9.k_2, IOException {
        try {
            stamper.close();
        } catch (DocumentException e) {
            throw new c9.k_2(e);
        }
    }
}
