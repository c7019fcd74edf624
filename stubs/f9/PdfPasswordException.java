// Stand-in for iText's BadPasswordException under its second renamed name: the same as f9.a_2.
package f9;

public class PdfPasswordException extends a_2 {
    public PdfPasswordException(String message) {
        super(message);
    }
}
