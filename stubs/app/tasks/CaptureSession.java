// Stand-in for CameraX's camera2 CaptureSession under a renamed name (no member is called);
// Listener = its state callback.
package app.tasks;

public final class CaptureSession {
    public interface Listener {
    }
}
