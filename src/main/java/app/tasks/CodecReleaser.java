/*
 * Runnable that releases a MediaCodec when run, but only if the flag passed at construction is set
 * and the codec is not null.
 */
package app.tasks;

import android.media.MediaCodec;

public final class CodecReleaser implements Runnable {
    public final MediaCodec codec;
    public final boolean shouldRelease;

    public CodecReleaser(boolean shouldRelease, MediaCodec mediaCodec) {
        this.shouldRelease = shouldRelease;
        this.codec = mediaCodec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.shouldRelease && this.codec != null) {
            this.codec.release();
        }
    }
}
