/*
 * Handles the rating dialog's submit button and chooses a branch from the current text of the
 * status label. The feedback label opens FeedbackDialog with the rating. The exit label closes the
 * dialog and finishes the activity. Any other text logs EXIT_RATING, opens the store page for this
 * package and marks the rating given. Every branch except exit dismisses the dialog once at the
 * end.
 */
package app.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrorio.lite.R;

import feedback.FeedbackDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RatingSubmitClickListener implements View.OnClickListener {
    public final TextView statusText;
    public final FragmentActivity context;
    public final RatingBar ratingBar;
    public final androidx.appcompat.app.AlertDialog alertDialog;
    public final FirebaseAnalytics analytics;
    public final DialogUtils owner;
    public final AppPreferences preferenceAdapter;

    public RatingSubmitClickListener(TextView textView,
                                     FragmentActivity context,
                                     RatingBar ratingBar,
                                     androidx.appcompat.app.AlertDialog alertDialog,
                                     FirebaseAnalytics firebaseAnalytics,
                                     DialogUtils dialogUtils,
                                     AppPreferences appPreferences) {
        this.statusText = textView;
        this.context = context;
        this.ratingBar = ratingBar;
        this.alertDialog = alertDialog;
        this.analytics = firebaseAnalytics;
        this.owner = dialogUtils;
        this.preferenceAdapter = appPreferences;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.statusText;
        FragmentActivity context = this.context;
        RatingBar ratingBar = this.ratingBar;
        androidx.appcompat.app.AlertDialog alertDialog = this.alertDialog;
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        DialogUtils dialogUtils = this.owner;
        AppPreferences appPreferences = this.preferenceAdapter;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(dialogUtils, "this$0");
        Intrinsics.checkNotNullParameter(appPreferences, "$preferenceAdapter");
        // The text is compared ignoring case against string resources. If the strings put into
        // the label change, the branch taken changes too.
        if (StringsKt.equals(textView.getText().toString(), context.getString(R.string.feedback), true)) {
            // FeedbackSubmitCallback gets the analytics and preferences, so sending feedback later
            // logs EXIT_FEEDBACK and marks the rating given; this branch itself writes nothing.
            FeedbackDialog feedbackDialog = new FeedbackDialog(new FeedbackSubmitCallback(firebaseAnalytics, appPreferences));
            // The float rating is truncated to an int, so 3.5 becomes 3.
            feedbackDialog.rating = (int) ratingBar.getRating();
            feedbackDialog.show(context.getSupportFragmentManager(), "");
        } else {
            if (StringsKt.equals(textView.getText().toString(), context.getString(R.string.exit), true)) {
                // Exit dismisses the dialog and finishes the activity, then returns early so the
                // shared dismiss below does not run a second time.
                alertDialog.dismiss();
                context.finish();
                return;
            }
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("EXIT_RATING", null);
            }
            // Reached for any text that matches neither resource, including the rate label.
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            DialogUtils.openPlayStore(context, packageName);
            // The rating is marked given as soon as openPlayStore returns, without any check of
            // what happened in the store.
            appPreferences.setRatingGiven();
        }
        alertDialog.dismiss();
    }
}
