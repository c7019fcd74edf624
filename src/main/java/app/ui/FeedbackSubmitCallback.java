/*
 * When the feedback dialog reports feedback sent, logs an EXIT_FEEDBACK analytics event if an
 * analytics instance was supplied, then marks the rating as given in AppPreferences.
 */
package app.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

import feedback.FeedbackDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitCallback implements FeedbackDialog.Listener {
    public final FirebaseAnalytics analytics;
    public final AppPreferences preferenceAdapter;

    public FeedbackSubmitCallback(FirebaseAnalytics firebaseAnalytics, AppPreferences appPreferences) {
        this.analytics = firebaseAnalytics;
        this.preferenceAdapter = appPreferences;
    }

    @Override
    public final void onFeedbackSent() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        AppPreferences appPreferences = this.preferenceAdapter;
        Intrinsics.checkNotNullParameter(appPreferences, "$preferenceAdapter");
        // Analytics may be null, and the preference is written either way, so the write does not
        // depend on analytics.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("EXIT_FEEDBACK", null);
        }
        appPreferences.setRatingGiven();
    }
}
