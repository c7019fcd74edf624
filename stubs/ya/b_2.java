// Stand-in for Egloo's EglContext (com.otaliastudios.opengl.internal.EglContext) under a renamed
// name: a = the native context.
package ya;

import android.opengl.EGLContext;

public final class b_2 {
    public final EGLContext a;

    public b_2(EGLContext context) {
        this.a = context;
    }
}
