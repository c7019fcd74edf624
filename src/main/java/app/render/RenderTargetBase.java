/*
 * Holds a render target's context holder, surface and size. Both sizes start at -1, so the
 * surface's real size is used.
 */
package app.render;

import egl.EglSurfaceHandle;
import app.gl.EglContextHolder;

public class RenderTargetBase {
    public EglContextHolder host;
    public int width;
    public int height;//render size. enter -1 will pick actual size automatically
    public EglSurfaceHandle surface;

    public RenderTargetBase(EglContextHolder con, EglSurfaceHandle surface){
        this.host = con;
        this.surface = surface;
        width = -1;
        height = -1;
    }
}
