/*
 * Confirms a rename dialog. An empty name puts an error on the field and leaves the dialog open;
 * any other name is passed to onFileRenamed and the dialog closes.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zalrorio.lite.R;

import callbacks.DeleteListener;

public final class RenameConfirmListener implements View.OnClickListener {

    public final EditText nameField;

    public final Activity activity;

    public final DeleteListener fileListener;

    public final AlertDialog dialogBuilder;

    public RenameConfirmListener(
            EditText nameField,
            Activity activity,
            DeleteListener fileListener,
            AlertDialog dialogBuilder
    ) {
        super();

        this.nameField = nameField;
        this.activity = activity;
        this.fileListener = fileListener;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public final void onClick(View v) {
        EditText nameField = this.nameField;
        Context activity = this.activity;
        DeleteListener fileListener = this.fileListener;
        AlertDialog dialogBuilder = this.dialogBuilder;
        String fileName = nameField.getText().toString();
        // Only a zero-length name is rejected. The text is not trimmed, so "  " has length 2 and
        // is accepted.
        boolean isEmpty = fileName.length() == 0;
        if (isEmpty) {
            nameField.setError(activity.getString(R.string.rename_empty_error));
        } else {
            // The listener gets the name before the dialog is dismissed.
            fileListener.onFileRenamed(fileName);
            dialogBuilder.dismiss();
        }
    }
}
