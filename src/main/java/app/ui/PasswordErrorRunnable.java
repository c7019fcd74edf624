/*
 * Restores the password form after a rejected password. It hides the progress bar, shows the title
 * and subtitle again, re-enables the password field and sets the error text on it. It changes
 * views, so it runs on the UI thread, which is why SaveFileTask posts it with runOnUiThread.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

public final class PasswordErrorRunnable implements Runnable {
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatEditText passwordField;

    public PasswordErrorRunnable(ProgressBar progressBar,
                                 AppCompatTextView titleView,
                                 AppCompatTextView subtitleView,
                                 AppCompatEditText passwordField) {
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.passwordField = passwordField;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = this.progressBar;
        AppCompatTextView titleView = this.titleView;
        AppCompatTextView subtitleView = this.subtitleView;
        AppCompatEditText passwordField = this.passwordField;
        progressBar.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.VISIBLE);
        // The field is enabled before setError, so the user can correct the password as soon as
        // the error appears.
        passwordField.setEnabled(true);
        passwordField.setError("Enter valid password");
    }
}
