// Stand-in for iText's DocumentException under its renamed name; carries OpenPDF's.
package c9;

public class k_2 extends Exception {
    public k_2(Exception cause) {
        super(cause);
    }
}
