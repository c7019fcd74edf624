/*
 * Click handler that dismisses the dialog it was built with. Both switch branches do the same
 * thing, so the variant value does not change the result.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final int variant;

    public final AlertDialog dialogBuilder;

    public DismissDialogListener(AlertDialog builder, int variant) {
        super();

        this.dialogBuilder = builder;
        // Stored only to pick a switch branch in onClick.
        this.variant = variant;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0:
                AlertDialog dialogBuilder = this.dialogBuilder;
                dialogBuilder.dismiss();
                break;
            default:
                dialogBuilder = this.dialogBuilder;
                dialogBuilder.dismiss();
                break;
        }
    }
}
