// Stand-in for a CameraX image-reader listener holder under a renamed name: listener gets each
// frame.
package app.tasks;

public final class CaptureErrorHandler {
    public final FrameListener listener;

    public CaptureErrorHandler(FrameListener listener) {
        this.listener = listener;
    }

    public interface FrameListener {
        void onImage(CameraFrame frame);
    }
}
