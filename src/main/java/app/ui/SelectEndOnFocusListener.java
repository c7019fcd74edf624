/*
 * When the edit text gains focus and holds text, moves the cursor to the end, so with "abc" the
 * selection is set at 3.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class SelectEndOnFocusListener implements View.OnFocusChangeListener {
    public final AppCompatEditText editText;

    public SelectEndOnFocusListener(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AppCompatEditText editText = this.editText;
        // Empty text is skipped, and losing focus changes nothing.
        if (hasFocus && String.valueOf(editText.getText()).length() != 0) {
            this.editText.setSelection(String.valueOf(editText.getText()).length());
        }
    }
}
