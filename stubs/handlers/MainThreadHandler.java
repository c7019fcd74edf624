// Stand-in for CameraX's main-thread handler holder under a renamed name: the shared handler,
// made on first use.
package handlers;

import android.os.Handler;

public final class MainThreadHandler {
    public static volatile Handler instance;

    private MainThreadHandler() {
    }
}
