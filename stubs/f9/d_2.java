// Stand-in for iText's InvalidPdfException under its renamed name (f9.PdfInvalidException is the same
// under its other name): the file is no readable PDF.
package f9;

import java.io.IOException;

public class d_2 extends IOException {
    public d_2(String message) {
        super(message);
    }
}
