// Stand-in for iText's BadPasswordException under its renamed name (f9.PdfPasswordException is the
// same under its other name): the PDF needs a password, or the one given is wrong.
package f9;

import java.io.IOException;

public class a_2 extends IOException {
    public a_2(String message) {
        super(message);
    }
}
