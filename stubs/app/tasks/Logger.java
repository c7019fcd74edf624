// Stand-in for CameraX's Logger under a renamed name: a and d = debug, b = error, h = warning;
// to android.util.Log.
package app.tasks;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
