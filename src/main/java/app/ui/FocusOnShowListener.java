/*
 * Moves input focus to the given edit text as soon as its dialog is shown, so typing can start at
 * once.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

public final class FocusOnShowListener implements DialogInterface.OnShowListener {
    public final AppCompatEditText editText;

    public FocusOnShowListener(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.editText.requestFocus();
    }
}
