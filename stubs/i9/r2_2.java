// Stand-in for iText's PdfReader under its renamed name; OpenPDF's PdfReader does the work. Opening
// throws the app's names for iText's exceptions: f9.PdfPasswordException (BadPasswordException) for a
// missing or wrong password, f9.PdfInvalidException (InvalidPdfException) for a file that is no PDF.
// c() is close(); D is a static field the app reads before opening, carrying nothing.
package i9;

import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.exceptions.InvalidPdfException;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;

public class r2_2 {
    public static final Object D = new Object();

    public final PdfReader reader;

    /** Opens the file; the password may be the owner's or the user's (null: none). */
    public r2_2(String path, byte[] ownerPassword) throws IOException {
        try {
            reader = new PdfReader(path, ownerPassword);
        } catch (BadPasswordException e) {
            throw new f9.PdfPasswordException(e.getMessage());
        } catch (InvalidPdfException e) {
            throw new f9.PdfInvalidException(e.getMessage());
        }
    }

    public void c() {
        reader.close();
    }
}
