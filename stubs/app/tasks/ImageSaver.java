// Stand-in for CameraX's ImageSaver under a renamed name: d = the output options, f = the
// callback executor, g = the callback; a = copyTempFileToOutputStream, b = copyTempFileToUri,
// d = postError, e = setUriNotPending.
package app.tasks;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Holds only the output options, callback executor and callback, plus the copy, error-post and
 * pending-flag helpers; unlike CameraX's ImageSaver it holds no image and cannot save one.
 */
public final class ImageSaver {
    public final ImageCapture.OutputFileOptions d;
    public final Executor f;
    public final Object g;

    public ImageSaver(ImageCapture.OutputFileOptions options, Executor executor, Object callback) {
        this.d = options;
        this.f = executor;
        this.g = callback;
    }

    public static void a(File file, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public boolean b(File file, Uri uri) throws IOException {
        try (OutputStream out = d.b.openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            a(file, out);
            return true;
        }
    }

    public void d(int errorType, String message, Exception cause) {
        f.execute(new ErrorCallbackTask(this, errorType, message, cause));
    }

    public void e(Uri uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put("is_pending", 0);
            d.b.update(uri, values, null, null);
        }
    }
}
