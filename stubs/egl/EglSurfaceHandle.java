// Stand-in for Egloo's EglSurface (com.otaliastudios.opengl.internal.EglSurface) under a renamed
// name: the native surface, equal when the handles are.
package egl;

import android.opengl.EGLSurface;

import java.util.Objects;

public final class EglSurfaceHandle {
    public final EGLSurface handle;

    public EglSurfaceHandle(EGLSurface handle) {
        this.handle = handle;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EglSurfaceHandle && Objects.equals(handle, ((EglSurfaceHandle) other).handle);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(handle);
    }
}
