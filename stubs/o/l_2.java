// Stand-in for CameraX's TakePictureRequest under a renamed name: d = the in-memory callback,
// f = the on-disk callback; one of them is set.
package o;

import app.tasks.ImageCapture;

public final class l_2 {
    public final ImageCapture.OnImageCapturedCallback inMemory;
    public final ImageCapture.j_2 onDisk;

    public l_2(ImageCapture.OnImageCapturedCallback inMemory, ImageCapture.j_2 onDisk) {
        this.inMemory = inMemory;
        this.onDisk = onDisk;
    }

    public ImageCapture.OnImageCapturedCallback d() {
        return inMemory;
    }

    public ImageCapture.j_2 f() {
        return onDisk;
    }
}
