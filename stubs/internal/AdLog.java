// Stand-in for the Google Mobile Ads SDK's logger: messages go to the Android log under "Ads".
package internal;

import android.util.Log;

public class AdLog {
    protected AdLog() {
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
