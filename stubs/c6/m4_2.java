// Stand-in for the Google Mobile Ads SDK's logger under its renamed name; d = error.
package c6;

public final class m4_2 extends internal.AdLog {
    private m4_2() {
    }

    public static void d(String message, Throwable e) {
        error(message, e);
    }
}
