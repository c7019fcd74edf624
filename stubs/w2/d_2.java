// Stand-in for the Play Billing client's BillingResult under its renamed name: a is the response
// code, b the debug message.
package w2;

public final class d_2 {
    public final int a;
    public final String b;

    public d_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
