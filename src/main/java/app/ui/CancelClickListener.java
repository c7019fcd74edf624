/*
 * A click listener that dismisses one dialog, whatever view was clicked.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held from construction; a null dialog fails only when clicked.
     */
    public final Dialog dialog;

    public CancelClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
