/*
 * Turns any dismissal of the dialog into a call to onConfirm on the given Callbacks, not only a
 * confirm tap. A null callbacks object makes dismissal silent.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogUtils.Callbacks listener;

    public DismissListener(DialogUtils.Callbacks callbacks) {
        this.listener = callbacks;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogUtils.Callbacks callbacks = this.listener;
        if (callbacks != null) {
            callbacks.onConfirm();
        }
    }
}
