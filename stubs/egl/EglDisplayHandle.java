// Stand-in for Egloo's EglDisplay (com.otaliastudios.opengl.internal.EglDisplay) under a renamed
// name: the native display.
package egl;

import android.opengl.EGLDisplay;

public final class EglDisplayHandle {
    public final EGLDisplay handle;

    public EglDisplayHandle(EGLDisplay handle) {
        this.handle = handle;
    }
}
