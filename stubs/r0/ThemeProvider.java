// Stand-in for androidx.core's ContextCompat under another renamed name: lock (its lock object)
// and Compat.getDrawable. Hands on to it.
package r0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ThemeProvider {
    public static final Object lock = new Object();

    private ThemeProvider() {
    }

    public static final class Compat {
        private Compat() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
