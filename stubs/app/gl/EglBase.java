// Stand-in for Egloo's EglNativeCore set-up (com.otaliastudios.opengl.core.EglNativeCore) under a
// renamed name: opens the default display, picks an RGBA8888 ES2 config and makes a context
// sharing the given one. Its fields are Egloo's private ones, so it does the set-up with EGL14.
package app.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import egl.EglConfigHandle;
import egl.EglContextHandle;
import egl.EglDisplayHandle;
import gl.EglCoreBase;
import gl.GlChecks;

public abstract class EglBase extends EglCoreBase {
    public ya.c eglDisplay = ya.d_2.b;
    public ya.b_2 eglContext = ya.d_2.a;
    public EGLConfig eglConfig;

    public EglBase(ya.b_2 sharedContext) {
        EGLDisplay dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (!EGL14.eglInitialize(dpy, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(dpy, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new RuntimeException("Unable to find a suitable EGLConfig");
        }
        EGLContext context = EGL14.eglCreateContext(dpy, configs[0], sharedContext.a,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        GlChecks.checkEglError("eglCreateContext");
        eglDisplay = new ya.c(dpy);
        eglContext = new ya.b_2(context);
        eglConfig = configs[0];
        display = new EglDisplayHandle(dpy);
        this.context = new EglContextHandle(context);
        config = new EglConfigHandle(configs[0]);
    }
}
