// Stand-in for CameraX's AndroidImageProxy under a renamed name: an ImageProxy over a
// android.media.Image.
package app.tasks;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Forwards size, format, crop and close to the wrapped Image and builds image info holding only
 * its timestamp.
 */
public final class AndroidImageProxy implements ImageProxy {
    public final Image image;

    public AndroidImageProxy(Image image) {
        this.image = image;
    }

    @Override
    public void close() {
        image.close();
    }

    @Override
    public ResultInfo F() {
        final long timestamp = image.getTimestamp();
        return new ResultInfo() {
            @Override
            public int code() {
                return 0;
            }

            @Override
            public app.pipeline.ResultDetails error() {
                return null;
            }

            @Override
            public long timestamp() {
                return timestamp;
            }
        };
    }

    @Override
    public a_2[] e() {
        // Each call wraps the image's current planes in new proxies, while CameraX's
        // AndroidImageProxy builds its plane proxies once, in its constructor.
        Image.Plane[] planes = image.getPlanes();
        a_2[] proxies = new a_2[planes.length];
        for (int i = 0; i < planes.length; i++) {
            final Image.Plane plane = planes[i];
            proxies[i] = new a_2() {
                @Override
                public ByteBuffer getBuffer() {
                    return plane.getBuffer();
                }

                @Override
                public int getPixelStride() {
                    return plane.getPixelStride();
                }

                @Override
                public int getRowStride() {
                    return plane.getRowStride();
                }
            };
        }
        return proxies;
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public Rect n() {
        return image.getCropRect();
    }
}
