// Stand-in for the Google Mobile Ads SDK's shared main-thread handler: callbacks are posted to the
// main looper.
package internal;

import android.os.Handler;
import android.os.Looper;

public final class AdsUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private AdsUtils() {
    }
}
