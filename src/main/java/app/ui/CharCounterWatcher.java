/*
 * Keeps a counter label in step with edited text: on each change it writes the current length over
 * a fixed 50, so typing "hello" shows 5/50.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

public final class CharCounterWatcher implements TextWatcher {
    public final AppCompatTextView counterView;

    public CharCounterWatcher(AppCompatTextView appCompatTextView) {
        this.counterView = appCompatTextView;
    }

    @Override
    public final void afterTextChanged(Editable editable) { }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null text leaves the counter as it was instead of resetting it.
        if (charSequence != null) {
            this.counterView.setText(charSequence.length() + "/50");
        }
    }
}
