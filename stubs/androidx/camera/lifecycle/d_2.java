// Stand-in for CameraX's ProcessCameraProvider under its renamed name: a = its lock, b = the
// pending CameraX initialisation.
package androidx.camera.lifecycle;

import app.futures.FutureOps;

public final class d_2 {
    public final Object a = new Object();
    public FutureOps.Pending b;
}
