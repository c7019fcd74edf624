/*
 * Wraps an existing EGL context passed to the constructor and tears down the EGL state it holds.
 * release can be called directly and also runs from finalize. Afterwards the inherited display and
 * context fields are set to the d_2 values and the config to null, so a second call fails the
 * d_2.b check and skips the EGL teardown.
 */
package app.gl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;

import ya.d_2;

public final class EglContextHolder extends EglBase
{
    public EglContextHolder(EGLContext glContext)
    {
        super(new ya.b_2(glContext));
    }

    @Override
    public final void finalize()
    {
        release();
    }

    public final void release()
    {
        if (d_2.b != eglDisplay)
        {
            // Detach the current context before destroying it.
            EGLSurface noSurface = d_2.c.a;
            EGL14.eglMakeCurrent(eglDisplay.a, noSurface, noSurface, d_2.a.a);
            // The order is fixed: the context is destroyed once it is no longer current, then the
            // thread's EGL state is released, and only then is the display terminated.
            EGL14.eglDestroyContext(eglDisplay.a, eglContext.a);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay.a);
        }

        eglDisplay = d_2.b;
        eglContext = d_2.a;
        eglConfig = null;
    }
}
