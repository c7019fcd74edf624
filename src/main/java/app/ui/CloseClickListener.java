/*
 * A click listener that dismisses the dialog passed to it and ignores the clicked view.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * "Maybe later": closes the dialog.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // It only dismisses; no callback hears that the choice was made.
        dialog.dismiss();
    }
}
