package callback;

import android.graphics.Bitmap;

/**
 * What a page preview hears from the image loader: the load started, the (filtered) bitmap, or a
 * failure.
 */
public abstract class BitmapCallback {
    public void onStart() {
    }

    public void onResult(Bitmap bitmap) {
    }

    public void onError() {
    }
}
