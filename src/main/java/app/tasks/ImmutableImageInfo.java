/*
 * Holds one image's tag bundle, timestamp, rotation in degrees and sensor-to-buffer matrix in
 * final fields set at construction, and returns them through the ImageInfo getters. Equality and
 * hashing are based on the values of all four fields.
 */
package app.tasks;

import android.graphics.Matrix;

import camera.TagBundle;

public final class ImmutableImageInfo extends ImageInfo {
    public final Matrix sensorToBufferTransformMatrix;
    public final int rotationDegrees;
    public final TagBundle tagBundle;
    public final long timestamp;

    public ImmutableImageInfo(TagBundle tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransformMatrix) {
        // Both object fields are rejected when null, so equals, hashCode and toString can
        // dereference them without checks. Timestamp and rotation are stored as given, with no
        // range check.
        if (tagBundle == null) {
            throw new NullPointerException("Null tagBundle");
        }
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        if (sensorToBufferTransformMatrix == null) {
            throw new NullPointerException("Null sensorToBufferTransformMatrix");
        }
        this.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final TagBundle getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final Matrix getSensorToBufferTransformMatrix() {
        return this.sensorToBufferTransformMatrix;
    }

    @Override
    public final String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferTransformMatrix + "}";
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The other object is read through the ImageInfo getters, so any ImageInfo holding equal
        // values counts as equal, not only instances of this class.
        if (object instanceof ImageInfo) {
            ImageInfo that = (ImageInfo) object;
            return this.tagBundle.equals(that.getTagBundle()) && this.timestamp == that.getTimestamp() && this.rotationDegrees == that.getRotationDegrees() && this.sensorToBufferTransformMatrix.equals(that.getSensorToBufferTransformMatrix());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = (this.tagBundle.hashCode() ^ 1000003) * 1000003;
        // The long timestamp is folded to an int by XORing its high and low halves, so 0x100000001
        // gives 1. Each field is mixed in by multiplying the running hash by 1000003 and XORing.
        long j = this.timestamp;
        return ((((h ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.sensorToBufferTransformMatrix.hashCode();
    }
}
