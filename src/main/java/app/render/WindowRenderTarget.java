/*
 * Makes a render target whose EGL surface is a window surface over a SurfaceTexture, so the
 * inherited snapshot reads what is drawn there.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;

import egl.EglConfigHandle;
import egl.EglConstants;
import egl.EglDisplayHandle;
import egl.EglSurfaceHandle;
import app.gl.EglContextHolder;
import gl.GlChecks;
import kotlin.jvm.internal.Intrinsics;

public final class WindowRenderTarget extends PixelSnapshotTarget {
    public WindowRenderTarget(EglContextHolder con, SurfaceTexture surfaceTexture) {
        super(con, createWindowSurface(con, surfaceTexture));
    }

    /**
     * The surface is created on the holder's display and config, with an attribute list that holds
     * only the terminator. A null config throws before any EGL call is made. The EGL error check
     * runs before the no-surface comparison, so an EGL error is reported first.
     */
    private static EglSurfaceHandle createWindowSurface(EglContextHolder eglContextHolder, SurfaceTexture surfaceTexture) {
        int[] attributes = {EglConstants.NONE};
        EglDisplayHandle display = eglContextHolder.display;
        EglConfigHandle config = eglContextHolder.config;
        Intrinsics.checkNotNull(config);
        EglSurfaceHandle windowSurface = new EglSurfaceHandle(EGL14.eglCreateWindowSurface(display.handle, config.handle, surfaceTexture, attributes, 0));
        GlChecks.checkEglError("eglCreateWindowSurface");
        if (windowSurface == EglConstants.NO_SURFACE) {
            throw new RuntimeException("surface was null");
        }
        return windowSurface;
    }
}
