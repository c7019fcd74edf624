// Stand-in for CameraX's ImageReaderProxy as the ImageCapture listener sees it, under a renamed
// name: acquireLatest = acquireLatestImage; Listener = OnImageAvailableListener.
package camera;

import app.tasks.ImageProxy;

public interface ImageSource {
    ImageProxy acquireLatest();

    interface Listener {
        void onImageAvailable(ImageSource imageSource);
    }
}
