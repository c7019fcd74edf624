// Stand-in for Egloo's EglContext (com.otaliastudios.opengl.internal.EglContext) under a renamed
// name: the native context, equal when the handles are.
package egl;

import android.opengl.EGLContext;

import java.util.Objects;

public final class EglContextHandle {
    public final EGLContext handle;

    public EglContextHandle(EGLContext handle) {
        this.handle = handle;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EglContextHandle && Objects.equals(handle, ((EglContextHandle) other).handle);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(handle);
    }
}
