package dispatch;

import android.graphics.Bitmap;

import app.ui.DialogUtils;

/**
 * Hands a result back on the UI thread. Mode 2 (app.tasks.ActionRunnable mode 3): the signature
 * trimmed to its ink goes to the signature dialog's callback, then the dialog closes.
 */
public final class ResultRunnable implements Runnable {
    public final int mode;
    public final Object callback;
    public final Object result;
    public final DialogUtils owner;

    public ResultRunnable(Object callback, Object result, DialogUtils owner, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.result = result;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // only mode 2 is known
        DialogUtils.BitmapCallback bitmapCallback = (DialogUtils.BitmapCallback) callback;
        bitmapCallback.onBitmapReady((Bitmap) result);
        if (owner.exitDialog != null) {
            owner.exitDialog.dismiss();
        }
    }
}
