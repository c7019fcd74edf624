// Stand-in for Egloo's error checks (com.otaliastudios.opengl.core.Egloo) under a renamed name;
// hands on to Egloo.
package gl;

import com.otaliastudios.opengl.core.Egloo;

public final class GlChecks {
    private GlChecks() {
    }

    public static void checkGlError(String opName) {
        Egloo.checkGlError(opName);
    }

    public static void checkEglError(String opName) {
        Egloo.checkEglError(opName);
    }
}
