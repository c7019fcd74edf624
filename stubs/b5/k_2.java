// Stand-in for the Google Mobile Ads SDK's LoadAdError under its renamed name (an AdError).
package b5;

public class k_2 extends a_2 {
    public k_2(int code, String message, String domain, a_2 cause) {
        super(code, message, domain, cause);
    }
}
