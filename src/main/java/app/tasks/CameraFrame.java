/*
 * Describes a closable camera image with size, format, crop rectangle and result metadata. Each of
 * its planes gives a byte buffer plus pixel and row strides for addressing samples.
 */
package app.tasks;

import android.annotation.SuppressLint;
import android.graphics.Rect;

import java.nio.ByteBuffer;

public interface CameraFrame extends AutoCloseable {

    @SuppressLint("ArrayReturn")
    ImagePlane[] getPlanes();

    int getFormat();

    int getHeight();

    int getWidth();

    @Override
    void close();

    Rect getCropRect();

    ResultInfo getImageInfo();

    /**
     * An image plane backed by a byte buffer.
     */
    interface ImagePlane {

        ByteBuffer getBuffer();

        int getPixelStride();

        int getRowStride();
    }
}
