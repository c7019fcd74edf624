package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Listener for the OK button of the file name dialog.
 * Validates that a file name was entered and starts the save task in the background.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final Activity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final AppCompatEditText editText;
    public final File file;
    public final DialogUtils.FileCallback listener;
    public final ProgressBar progressBar;
    public final AppCompatTextView okButton;
    public final AppCompatTextView cancelButton;

    /**
     * @param activity The current activity context.
     * @param dialog The dialog containing the name input views.
     * @param listener The callback passed on to the save task.
     * @param file The file to be saved.
     */
    public RenameClickListener(
            FilterScreen activity,
            ProgressBar progressBar,
            androidx.appcompat.app.AlertDialog dialog,
            AppCompatEditText editText,
            AppCompatTextView okButton,
            AppCompatTextView cancelButton,
            FilterScreen.ExitDialogCallback listener,
            File file
    ) {
        this.editText = editText;
        this.progressBar = progressBar;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.file = file;
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText editText = this.editText;
        ProgressBar progressBar = this.progressBar;
        AppCompatTextView okButton = this.okButton;
        AppCompatTextView cancelButton = this.cancelButton;
        File file = this.file;
        Activity activity = this.activity;
        DialogUtils.FileCallback listener = this.listener;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(activity, "$this_apply");
        Intrinsics.checkNotNullParameter(listener, "$dialogListener");
        Intrinsics.checkNotNullParameter(dialog, "$alertDialogBuilder");

        // Only an empty field is rejected. A name made only of spaces passes and goes to the save
        // task.
        if (String.valueOf(editText.getText()).length() == 0) {
            editText.setError("Enter file Name");
        } else {
            // The spinner replaces the buttons while saving. Visibility 4 is INVISIBLE, which
            // keeps their space so the dialog does not resize.
            progressBar.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
            // Disabling the field and hiding OK keeps the name fixed and stops a second save from
            // being started from this dialog.
            editText.setEnabled(false);
            // The save runs on a new thread, off the UI thread, so this method returns at once.
            new Thread(new SaveFileTask(activity, progressBar, dialog, editText, okButton, cancelButton, listener, file)).start();
        }
    }
}
