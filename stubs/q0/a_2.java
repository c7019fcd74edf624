// Stand-in for androidx.core's ActivityCompat under its renamed name: f is
// shouldShowRequestPermissionRationale. Hands on to it.
package q0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class a_2 {
    private a_2() {
    }

    public static boolean f(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
