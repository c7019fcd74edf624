// Stand-in for the Play Billing client's internal logger under its renamed name: e logs verbose,
// f logs a warning.
package i6;

import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
