package app.ui;

import android.view.View;

import androidx.appcompat.app.b_2;

/**
 * Closes the dialog on click. Both variants do the same thing.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final int variant;

    public final b_2 dialogBuilder;

    public DismissDialogListener(b_2 builder, int variant) {
        super();

        this.dialogBuilder = builder;
        this.variant = variant;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0:
                b_2 dialogBuilder = this.dialogBuilder;
                dialogBuilder.dismiss();
                break;
            default:
                dialogBuilder = this.dialogBuilder;
                dialogBuilder.dismiss();
                break;
        }
    }
}
