// Stand-in for CameraX's ImageInfo under a renamed name.
package app.tasks;

import android.graphics.Matrix;

import camera.TagBundle;

public abstract class ImageInfo {
    public abstract TagBundle getTagBundle();

    public abstract long getTimestamp();

    public abstract int getRotationDegrees();

    public abstract Matrix getSensorToBufferTransformMatrix();
}
