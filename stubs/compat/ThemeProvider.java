// Stand-in for androidx.core's ContextCompat under its renamed name (compat.ThemeProvider): hands
// on to it.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ThemeProvider {
    private ThemeProvider() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** checkSelfPermission under its other renamed name */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
