// Stand-in for the Google Mobile Ads SDK's AdError under its renamed name: a = code, b = message,
// c = domain, d = cause.
package b5;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;
    public final a_2 d;

    public a_2(int code, String message, String domain, a_2 cause) {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = cause;
    }

    @Override
    public String toString() {
        return "{ Code: " + a + ", Message: " + b + ", Domain: " + c + ", Cause: " + d + " }";
    }
}
