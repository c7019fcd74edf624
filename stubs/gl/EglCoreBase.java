// Stand-in for Egloo's EglNativeCore (com.otaliastudios.opengl.core.EglNativeCore) under a renamed
// name: the display, context and config a core works with (set by app.gl.EglBase).
package gl;

import egl.EglConfigHandle;
import egl.EglContextHandle;
import egl.EglDisplayHandle;

public abstract class EglCoreBase {
    public EglDisplayHandle display;
    public EglContextHandle context;
    public EglConfigHandle config;
}
