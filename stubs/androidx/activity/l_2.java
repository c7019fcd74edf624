// Stand-in for several small helpers merged into one class: Universal Image Loader's logger L
// (w = log at a priority, q = d, r = e), a state check (m), and the app's helpers u (has the user
// bought the app?), v (is a network connected?) and y (open PictureSelector's gallery).
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.nostra13.universalimageloader.utils.L;

import app.ui.AppPreferences;

public final class l_2 {

    /** UIL's L.log: priority as android.util.Log (3 debug, 4 info, 5 warn, 6 error). */
    public static void w(int priority, Throwable t, String message) {
        if (priority >= Log.ERROR) {
            if (t != null) L.e(t, "%s", message); else L.e("%s", message);
        } else if (priority == Log.WARN) {
            L.w("%s", message);
        } else if (priority == Log.INFO) {
            L.i("%s", message);
        } else {
            L.d("%s", message);
        }
    }

    public static void q(String message) {
        L.d("%s", message);
    }

    public static void r(Throwable t) {
        L.e(t);
    }

    /** Preconditions.checkState. */
    public static void m(Object message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** Whether the user has bought the app, from the APP_PURCHASED flag that billing keeps. */
    public static boolean u(AppPreferences preferences, Context context) {
        return preferences.prefs.getBoolean("APP_PURCHASED", false);
    }

    /** Whether a network is connected. */
    public static boolean v(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Opens PictureSelector's image gallery with the app's image engine (MyApplication is the IApp);
     * the picked images come back as request 188.
     */
    public static void y(Activity activity, int maxSelectNum, int selectionMode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                .maxSelectNum(maxSelectNum)
                .selectionMode(selectionMode)
                .forResult(188);
    }
}
