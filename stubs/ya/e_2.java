// Stand-in for Egloo's EglSurface (com.otaliastudios.opengl.internal.EglSurface) under a renamed
// name: a = the native surface.
package ya;

import android.opengl.EGLSurface;

public final class e_2 {
    public final EGLSurface a;

    public e_2(EGLSurface surface) {
        this.a = surface;
    }
}
