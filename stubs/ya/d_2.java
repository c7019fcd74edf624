// Stand-in for Egloo's EGL "no object" constants (com.otaliastudios.opengl.internal.EglKt) under a
// renamed name: a = EGL_NO_CONTEXT, b = EGL_NO_DISPLAY, c = EGL_NO_SURFACE, taken from Egloo.
package ya;

import com.otaliastudios.opengl.internal.EglKt;

public final class d_2 {
    public static final b_2 a = new b_2(EglKt.getEGL_NO_CONTEXT().getNative());
    public static final c b = new c(EglKt.getEGL_NO_DISPLAY().getNative());
    public static final e_2 c = new e_2(EglKt.getEGL_NO_SURFACE().getNative());

    private d_2() {
    }
}
