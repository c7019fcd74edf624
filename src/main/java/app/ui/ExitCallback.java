/*
 * Marks in AppPreferences that a rating was given once the feedback dialog reports feedback sent,
 * with no analytics event.
 */
package app.ui;

import feedback.FeedbackDialog;

public final class ExitCallback implements FeedbackDialog.Listener {
    public final AppPreferences preferenceAdapter;

    public ExitCallback(AppPreferences appPreferences) {
        this.preferenceAdapter = appPreferences;
    }

    @Override
    public final void onFeedbackSent() {
        this.preferenceAdapter.setRatingGiven();
    }
}
