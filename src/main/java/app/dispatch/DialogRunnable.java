/*
 * Defers a dialog swap. In the default kind it dismisses a shown AlertDialog and shows a
 * cancelable alert with the corrupt-document message and an OK button, passing the captured file
 * callback to the new dialog's dismiss listener. The captured objects must match the casts for the
 * kind.
 */
package app.dispatch;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ui.DialogUtils;
import app.ui.DismissListener;
import app.ui.DismissOnClickListener;
import com.zalrorio.lite.R;

/**
 * Runnable that carries up to three captured values; the default action
 * replaces a dialog with a "corrupt document" alert.
 */
public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object dialogBuilder;
    public final Object context;
    public final Object listener;

    @Override public final void run() {
        switch (kind) {
            case 0: {
                ((PlaceholderBinder) dialogBuilder).getClass();
                throw null;
            } default: {
                AlertDialog alertDialogBuilder = (AlertDialog) dialogBuilder;
                Activity context0 = (Activity) context;
                DialogUtils.FileCallback listener0 = (DialogUtils.FileCallback) listener;
                // The old dialog is dismissed before the new one is built, so the two are not
                // shown together.
                alertDialogBuilder.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(context0);
                builder.setCancelable(true);
                builder.setMessage(context0.getString(R.string.corrupt_doc));
                DismissOnClickListener negBtnListener = new DismissOnClickListener();
                builder.setPositiveButton(builder.getContext().getText(android.R.string.ok), negBtnListener);
                // Because the dialog is cancelable, the dismiss listener fires when OK is pressed
                // and also on back press or an outside touch.
                builder.setOnDismissListener(new DismissListener(listener0));
                builder.create().show();
                return;
            }
        }
    }

    public DialogRunnable(Object dialogBuilder, Object context, Object listener, int kind) {
        this.kind = kind;
        this.dialogBuilder = dialogBuilder;
        this.context = context;
        this.listener = listener;
    }
}
