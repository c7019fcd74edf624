package app.ui.actions;

import com.zalrorio.lite.ui.WelcomeScreenActivity;

import com.zalrorio.lite.listener.MyAdListener;

public final class WelcomeLifecycleTask extends MyAdListener {

    public final WelcomeScreenActivity activity;

    public WelcomeLifecycleTask(WelcomeScreenActivity welcomeScreenActivity) {
        super();
        this.activity = welcomeScreenActivity;
    }

    @Override
    public final void onAdShown() {
        // Counts one click per show cycle. onAdDismissed clears pending, so the next show counts
        // again.
        if (!this.activity.pending) {
            this.activity.getPreferenceAdapter().incrementAdClickCount();
        }
        this.activity.pending = true;
    }

    @Override
    public final void onAdDismissed() {
        this.activity.pending = false;
    }
}
