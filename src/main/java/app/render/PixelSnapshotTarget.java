/*
 * Reads back the pixels of a render target's EGL surface and writes them out as a compressed
 * image. writeSnapshot first checks that the host's context and this target's surface are the
 * current draw pair. It then turns any negative width or height into the surface's real size by
 * asking EGL. Next it reads the pixels into a direct buffer and copies them into a Bitmap, which
 * is compressed into the stream and recycled.
 */
package app.render;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;

import egl.EglConstants;
import egl.EglContextHandle;
import egl.EglSurfaceHandle;
import app.gl.EglContextHolder;
import gl.EglCoreBase;
import gl.GlChecks;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class PixelSnapshotTarget extends RenderTargetBase {

    public final void writeSnapshot(ByteArrayOutputStream fos, Bitmap.CompressFormat type) {
        int curWidth;
        int curHeight;
        EglCoreBase eglContextHolder = host;
        EglSurfaceHandle eglSurface = surface;
        eglContextHolder.getClass();
        Intrinsics.checkNotNullParameter(eglSurface, "eglSurface");
        // glReadPixels reads from whatever context and surface are current on this thread.
        // Checking both first turns a wrong binding into an exception rather than a snapshot of
        // another surface.
        if (Intrinsics.areEqual(eglContextHolder.context, new EglContextHandle(EGL14.eglGetCurrentContext())) && Intrinsics.areEqual(eglSurface, new EglSurfaceHandle(EGL14.eglGetCurrentSurface(EglConstants.DRAW)))) {
            int width = this.width;
            // A negative width means that the real size should be used, so EGL is asked for this
            // surface's width. A non-negative width is used as it is, and the height follows the
            // same rule.
            if (width < 0) {
                EglCoreBase eglContextHolder2 = this.host;
                EglSurfaceHandle eglSurface2 = this.surface;
                int param = EglConstants.WIDTH;
                eglContextHolder2.getClass();
                Intrinsics.checkNotNullParameter(eglSurface2, "eglSurface");
                int[] value = new int[1];
                EGL14.eglQuerySurface(eglContextHolder2.display.handle, eglSurface2.handle, param, value, 0);
                curWidth = value[0];
            } else {
                curWidth = width;
            }
            int height = this.height;
            if (height < 0) {
                EglCoreBase eglContextHolder3 = this.host;
                EglSurfaceHandle eglSurface3 = this.surface;
                int param2 = EglConstants.HEIGHT;
                eglContextHolder3.getClass();
                Intrinsics.checkNotNullParameter(eglSurface3, "eglSurface");
                int[] value2 = new int[1];
                EGL14.eglQuerySurface(eglContextHolder3.display.handle, eglSurface3.handle, param2, value2, 0);
                curHeight = value2[0];
            } else {
                curHeight = height;
            }
            // The buffer holds four bytes per pixel, which matches the ARGB_8888 bitmap it fills.
            // For example, 1080 x 1920 needs 8,294,400 bytes.
            ByteBuffer allocateDirect = ByteBuffer.allocateDirect(curWidth * curHeight * 4);
            allocateDirect.order(ByteOrder.LITTLE_ENDIAN);
            GLES20.glReadPixels(0, 0, curWidth, curHeight, 6408, 5121, allocateDirect);
            GlChecks.checkGlError("glReadPixels");
            // This resets the position to 0 so that copyPixelsFromBuffer starts from the first
            // pixel.
            allocateDirect.rewind();
            Bitmap createBitmap = Bitmap.createBitmap(curWidth, curHeight, Bitmap.Config.ARGB_8888);
            createBitmap.copyPixelsFromBuffer(allocateDirect);
            // Quality is 90. The bitmap is recycled straight after compressing, so it is never
            // handed out.
            createBitmap.compress(type, 90, fos);
            createBitmap.recycle();
            return;
        }
        throw new RuntimeException("Expected EGL context/surface is not current");
    }

    public PixelSnapshotTarget(EglContextHolder con, EglSurfaceHandle surface) {
        super(con, surface);
    }
}
