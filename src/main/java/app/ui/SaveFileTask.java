/*
 * Checks an entered password against a PDF file and posts the outcome back to the UI thread with
 * runOnUiThread. Opening the file with PdfReader and the UTF-8 bytes of the password is the whole
 * test. Success posts an ActionRunnable with the listener, field, file and dialog. A
 * BadPasswordException posts PasswordErrorRunnable to restore the form, and any other failure
 * posts a DialogRunnable. All view changes go through runOnUiThread.
 */
package app.ui;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.dispatch.DialogRunnable;
import app.tasks.ActionRunnable;


import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.exceptions.InvalidPdfException;
import com.lowagie.text.pdf.PdfReader;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class SaveFileTask implements Runnable {
    public final File file;
    public final AppCompatEditText passwordField;
    public final Activity activity;
    public final DialogUtils.FileCallback dialogListener;
    public final androidx.appcompat.app.AlertDialog alertDialogBuilder;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public SaveFileTask(Activity activity,
                        ProgressBar progressBar,
                        androidx.appcompat.app.AlertDialog alertDialogBuilder,
                        AppCompatEditText passwordField,
                        AppCompatTextView titleView,
                        AppCompatTextView subtitleView,
                        DialogUtils.FileCallback dialogListener,
                        File file) {
        this.file = file;
        this.passwordField = passwordField;
        this.activity = activity;
        this.dialogListener = dialogListener;
        this.alertDialogBuilder = alertDialogBuilder;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


    @Override
    public final void run() {
        // Holds whichever runnable a catch branch builds.
        Runnable runnable;
        File file = this.file;
        AppCompatEditText passwordField = this.passwordField;
        Activity activity = this.activity;
        DialogUtils.FileCallback dialogListener = this.dialogListener;
        androidx.appcompat.app.AlertDialog alertDialogBuilder = this.alertDialogBuilder;
        ProgressBar progressBar = this.progressBar;
        AppCompatTextView titleView = this.titleView;
        AppCompatTextView subtitleView = this.subtitleView;
        // passwordField and the three views are not null-checked here. A null passwordField fails
        // at getText inside the try and is handled by the generic catch.
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(activity, "$this_apply");
        Intrinsics.checkNotNullParameter(dialogListener, "$dialogListener");
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "$alertDialogBuilder");
        try {
            String absolutePath = file.getAbsolutePath();
            // The password text becomes UTF-8 bytes, so a password such as é is passed as two
            // bytes, not one.
            byte[] bytes = String.valueOf(passwordField.getText()).getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Opening the file with the entered password verifies it
            new PdfReader(absolutePath, bytes);
            // Reaching this line means the PdfReader constructor did not throw, so the password is
            // accepted and the success runnable is posted.
            activity.runOnUiThread(new ActionRunnable(dialogListener, passwordField, file, alertDialogBuilder, 4));
        } catch (BadPasswordException passwordError) {
            runnable = new PasswordErrorRunnable(progressBar, titleView, subtitleView, passwordField);
            activity.runOnUiThread(runnable);
        } catch (InvalidPdfException invalidPdf) {
            runnable = new DialogRunnable(alertDialogBuilder, activity, dialogListener, 1);
            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            runnable = new DialogRunnable(alertDialogBuilder, activity, dialogListener, 1);
            activity.runOnUiThread(runnable);
        }
    }
}
