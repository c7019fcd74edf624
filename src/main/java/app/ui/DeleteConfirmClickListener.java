/*
 * The confirm button's listener closes its dialog, then calls onConfirm, which in DeleteListener
 * passes through run to n unless a subclass overrides it.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import callbacks.DeleteListener;

/**
 * The delete dialog's confirm button: closes the dialog, then tells the listener.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final DeleteListener listener;
    public final Dialog dialog;
    public final int kind;

    public DeleteConfirmClickListener(DeleteListener listener, Dialog dialog, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first means the dialog is already gone when onConfirm runs.
        dialog.dismiss();
        listener.onConfirm();
    }
}
