// Stand-in for CameraX's CameraXExecutors under a renamed name: callbackExecutor = directExecutor
// (runs each task at once on the calling thread), resultExecutor = mainThreadExecutor.
package app.runtime;

import android.os.Handler;
import android.os.Looper;

import app.exec.TaskExecutor;

public final class AdConfig {
    private static final TaskExecutor DIRECT = Runnable::run;

    private AdConfig() {
    }

    public static TaskExecutor callbackExecutor() {
        return DIRECT;
    }

    public static TaskExecutor resultExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
