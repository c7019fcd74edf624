/*
 * Requests focus for the name field once the dialog it is attached to has been shown.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

public final class FocusNameOnShowListener implements DialogInterface.OnShowListener {

    public final EditText nameField;

    public FocusNameOnShowListener(EditText nameField) {
        super();

        this.nameField = nameField;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.nameField.requestFocus();
    }
}
