package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * The exit dialog's OK button: closes the dialog, then confirms through the callbacks.
 */
public final class ExitConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogUtils.Callbacks callbacks;

    public ExitConfirmClickListener(int kind, Dialog dialog, DialogUtils.Callbacks callbacks) {
        this.kind = kind;
        this.dialog = dialog;
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        callbacks.onExit();
    }
}
