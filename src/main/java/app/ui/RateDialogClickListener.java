/*
 * Handles the rate dialog's button. When the button text is the rate label, it opens the store
 * page for the app's own package and records that a rating was given. Otherwise it opens a
 * FeedbackDialog carrying the star rating and an ExitCallback built on the same preferences. The
 * rate dialog is dismissed on both paths.
 */
package app.ui;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.zalrorio.lite.R;

import app.ui.DialogUtils.Callbacks;

public final class RateDialogClickListener implements View.OnClickListener {

    public final AppCompatTextView rateButton;

    public final FragmentActivity context;

    public final DialogUtils fragment;

    public final AppPreferences preferences;

    public final Callbacks listener;

    public final AlertDialog alertDialog;

    public final RatingBar ratingBar;

    public RateDialogClickListener(
            AppCompatTextView rateButton,
            FragmentActivity context,
            DialogUtils fragment,
            AppPreferences preferences,
            AlertDialog alertDialog,
            RatingBar ratingBar
    ) {
        super();

        this.rateButton = rateButton;
        this.context = context;
        this.fragment = fragment;
        this.preferences = preferences;
        this.listener = null;
        this.alertDialog = alertDialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View v) {
        AppCompatTextView rateButton = this.rateButton;
        FragmentActivity context = this.context;
        AppPreferences preferences = this.preferences;
        Callbacks listener = this.listener;
        AlertDialog alertDialog = this.alertDialog;
        RatingBar ratingBar = this.ratingBar;
        // The path is chosen by the button's current text, compared exactly with the
        // lib_rate_btn_rate string.
        if (rateButton.getText().equals(context.getString(R.string.lib_rate_btn_rate))) {
            String packageName = context.getPackageName();
            DialogUtils.openPlayStore(context, packageName);
            // Stores IS_GAVE_RATING as true and commits it at once.
            preferences.setRatingGiven();
            if (listener != null) {
                listener.onSelect();
            }
        } else {
            ExitCallback callback = new ExitCallback(preferences);
            feedback.FeedbackDialog fragment1 = new feedback.FeedbackDialog(callback);
            // The float rating is truncated, so 3.5 stars becomes 3. Without a rating bar the
            // rating is 0.
            fragment1.rating = ratingBar != null ? (int) ratingBar.getRating() : 0;
            // Shown with an empty tag on the activity's support fragment manager.
            fragment1.show(context.getSupportFragmentManager(), "");
        }

        // Runs on both paths, after the store page or feedback dialog has been started.
        alertDialog.dismiss();
    }
}
