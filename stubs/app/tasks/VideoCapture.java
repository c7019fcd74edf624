// Stand-in for CameraX's VideoCapture under a renamed name (CameraX is not used here: nothing is
// recorded). Fields as its encoder loop reads them: y = audio running, i = end-of-stream request,
// o = audio encoder, w = audio recorder, x_3 = audio buffer size, k = audio buffer info,
// s = muxer started, g = muxer lock, m = first audio sample written, r = muxer, u = audio track,
// t_3 = video track, h = audio done, p_3 = the pending surface. p = startRecording: with no
// camera bound it fails as CameraX's does; a = the bound camera (none), c = its id, o = set up the
// encoders, g = reset, refresh = the use case's reset. VALUES/I: its int-enum tables.
package app.tasks;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoCapture {
    public static final int[] VALUES = {1, 2, 3};
    public static final int[] I = {1, 2, 3, 4};

    public boolean y;
    public final AtomicBoolean i = new AtomicBoolean(true);
    public MediaCodec o;
    public AudioRecord w;
    public int x_3;
    public final MediaCodec.BufferInfo k = new MediaCodec.BufferInfo();
    public final AtomicBoolean s = new AtomicBoolean(false);
    public final Object g = new Object();
    public final AtomicBoolean m = new AtomicBoolean(false);
    public MediaMuxer r;
    public int u = -1;
    public int t_3 = -1;
    public final AtomicBoolean h = new AtomicBoolean(true);
    public Object p_3;
    public String cameraId;

    public void p(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(5, "Not bound to a Camera [" + this + "]", null));
    }

    public Object a() {
        return null;
    }

    public String c() {
        if (cameraId == null) {
            throw new IllegalStateException("No camera attached to use case: " + this);
        }
        return cameraId;
    }

    public void o(Object size, String cameraId) {
        this.cameraId = cameraId;
    }

    public void g() {
        y = false;
        i.set(true);
    }

    public void refresh() {
        g();
    }

    public static final class OutputFileOptions {
        public final File file;

        public OutputFileOptions(File file) {
            this.file = file;
        }
    }

    /** a = onVideoSaved */
    public interface OnVideoSavedCallback {
        void a(h_2 outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    /** The encoders' error listener. */
    public interface f_2 {
        void onError(int videoCaptureError, String message, Throwable cause);
    }

    /** OutputFileResults */
    public static final class h_2 {
    }

    /** The saved-callback holder: b = the app's callback. */
    public static final class i_2 {
        public final OnVideoSavedCallback b;

        public i_2(OnVideoSavedCallback callback) {
            this.b = callback;
        }
    }
}
