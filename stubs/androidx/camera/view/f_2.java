// Stand-in for camera-view's TextureViewImplementation under a renamed name (camera-view is not
// used here): h = the surface request, g = the surface release future, l = the next-frame
// completer.
package androidx.camera.view;

import app.tasks.SurfaceRequest;

public final class f_2 {
    public SurfaceRequest h;
    public Object g;
    public Object l;
}
