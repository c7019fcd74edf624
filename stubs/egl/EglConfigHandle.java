// Stand-in for Egloo's EglConfig (com.otaliastudios.opengl.internal.EglConfig) under a renamed
// name: the native config.
package egl;

import android.opengl.EGLConfig;

public final class EglConfigHandle {
    public final EGLConfig handle;

    public EglConfigHandle(EGLConfig handle) {
        this.handle = handle;
    }
}
