// Stand-in for CameraX's ImageProxy under a renamed name (CameraX is not used here: the app's
// camera is CameraView): F = getImageInfo, e = getPlanes, n = getCropRect; a_2 = PlaneProxy.
package app.tasks;

import android.graphics.Rect;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    ResultInfo F();

    a_2[] e();

    int getFormat();

    int getHeight();

    int getWidth();

    Rect n();

    interface a_2 {
        ByteBuffer getBuffer();

        int getPixelStride();

        int getRowStride();
    }
}
