// Stand-in for Egloo's EglDisplay (com.otaliastudios.opengl.internal.EglDisplay) under a renamed
// name: a = the native display.
package ya;

import android.opengl.EGLDisplay;

public final class c {
    public final EGLDisplay a;

    public c(EGLDisplay display) {
        this.a = display;
    }
}
