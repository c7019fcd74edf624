package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.image.ImageUtils;
import imaging.ImageProcessor;

/**
 * Decodes an image off the UI thread at about the screen's size, with the turn its EXIF data asks
 * for, and hands the result to the listener on the UI thread (a null image when it can't be read).
 */
public final class ImageLoadTask {
    private final Context context;
    private final Uri uri;
    private final ImageProcessor.ResultListener listener;

    public ImageLoadTask(Context context, Uri uri, ImageProcessor.ResultListener listener) {
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.listener = listener;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            Result result;
            try {
                result = ImageUtils.decode(ImageUtils.load(context, uri, width, height).getBitmap(), context, uri);
            } catch (Exception e) {
                e.printStackTrace();
                result = new Result(null, 0);
            }
            Result done = result;
            main.post(() -> listener.onResult(done));
        }).start();
    }

    /** A decoded image and its EXIF turn in degrees. */
    public static class Result extends ImageProcessor.ProcessedImage {
        public Result(Bitmap bitmap, int rotation) {
            super(bitmap, rotation);
        }

        public Bitmap getBitmap() {
            return image;
        }

        public int getRotation() {
            return details;
        }
    }
}
