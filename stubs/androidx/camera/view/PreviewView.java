// Stand-in for CameraX's PreviewView (camera-view is not used here): only d_2, the frame-update
// callback (a = onFrameUpdate).
package androidx.camera.view;

public final class PreviewView {
    private PreviewView() {
    }

    public interface d_2 {
        void a();
    }
}
