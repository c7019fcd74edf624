/*
 * Click handler that always dismisses its dialog first and then notifies the listener: onSelect
 * for variant 0, onOpen for any other variant.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.DialogUtils.Callbacks;
import app.ui.DialogUtils.FileCallback;

public final class DialogButtonListener implements View.OnClickListener {
    public final int variant;

    public final AlertDialog dialogBuilder;

    /**
     * For any variant other than 0 this must be a FileCallback, or the cast in onClick throws
     * ClassCastException.
     */
    public final Callbacks listener;

    public DialogButtonListener(AlertDialog dialogBuilder, Callbacks listener, int variant) {
        super();

        this.dialogBuilder = dialogBuilder;
        this.listener = listener;
        this.variant = variant;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0:
                AlertDialog dialogBuilder = this.dialogBuilder;
                Callbacks listener = this.listener;
                // Dismissing first means the dialog is already closed when the callback runs.
                dialogBuilder.dismiss();
                listener.onSelect();
                break;
            default:
                dialogBuilder = this.dialogBuilder;
                FileCallback listener1 = (FileCallback) this.listener;
                dialogBuilder.dismiss();
                listener1.onOpen();
                break;
        }
    }
}
