// Stand-in for iText's InvalidPdfException under its second renamed name: the same as f9.d_2.
package f9;

public class PdfInvalidException extends d_2 {
    public PdfInvalidException(String message) {
        super(message);
    }
}
