// Stand-in for androidx.core's ContextCompat under a renamed name: checkSelfPermission (also
// called checkPermission), lock (its lock object) and Compat.getDrawable. Hands on to it.
package r0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ThemeProvider {
    public static final Object lock = new Object();

    private ThemeProvider() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** checkSelfPermission under its other renamed name */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class Compat {
        private Compat() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
