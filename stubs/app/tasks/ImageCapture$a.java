// Stand-in for CameraX's ImageCapture wrapper of the app's saved callback under its compiled name
// (ImageCapture$a, field val$a = the wrapped callback).
package app.tasks;

public final class ImageCapture$a {
    public final ImageCapture.OnImageSavedCallback val$a;

    public ImageCapture$a(ImageCapture.OnImageSavedCallback callback) {
        this.val$a = callback;
    }
}
