// Stand-in for Egloo's EGL constants (com.otaliastudios.opengl.internal.EglKt) under a renamed
// name; the values come from Egloo.
package egl;

import com.otaliastudios.opengl.internal.EglKt;

public final class EglConstants {
    public static final int NONE = EglKt.getEGL_NONE();
    public static final int DRAW = EglKt.getEGL_DRAW();
    public static final int WIDTH = EglKt.getEGL_WIDTH();
    public static final int HEIGHT = EglKt.getEGL_HEIGHT();
    public static final EglSurfaceHandle NO_SURFACE = new EglSurfaceHandle(EglKt.getEGL_NO_SURFACE().getNative());

    private EglConstants() {
    }
}
