// Stand-in for CameraX's ImageCapture under a renamed name (CameraX is not used here: the app's
// camera is CameraView). r = takePicture: with no camera bound, the capture fails as CameraX's
// does. f_2 = its error handler (a = onError), j_2 = the saved callback of a request,
// OnImageCapturedCallback.b = onError.
package app.tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture {
    public void r(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new CodedException(2, "Not bound to a valid Camera [" + this + "]", null)));
    }

    /** a = file, b = resolver, c = collection uri, d = content values, e = stream. */
    public static final class OutputFileOptions {
        public final File a;
        public final ContentResolver b;
        public final Uri c;
        public final ContentValues d;
        public final OutputStream e;

        public OutputFileOptions(File file, ContentResolver resolver, Uri collection, ContentValues values, OutputStream stream) {
            this.a = file;
            this.b = resolver;
            this.c = collection;
            this.d = values;
            this.e = stream;
        }
    }

    public static final class OutputFileResults {
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(CodedException exception);
    }

    public interface j_2 extends OnImageSavedCallback {
    }

    public interface OnImageCapturedCallback {
        void b(CodedException exception);
    }

    public interface f_2 {
        void a(int error, String message, Throwable cause);
    }
}
