package app.ui;

import android.view.View;
import android.widget.EditText;

/**
 * When the name field gains focus, the whole name is selected so typing replaces it.
 */
public final class RenameFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final EditText editText;

    public RenameFocusListener(int kind, EditText editText) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            editText.selectAll();
        }
    }
}
