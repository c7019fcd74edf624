// Stand-in for CameraX's CameraXExecutors under a renamed name: callbackExecutor = directExecutor
// (runs each task at once on the calling thread).
package app.runtime;

import app.exec.TaskExecutor;

public final class AdConfig {
    private static final TaskExecutor DIRECT = Runnable::run;

    private AdConfig() {
    }

    public static TaskExecutor callbackExecutor() {
        return DIRECT;
    }
}
