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
        // Counts one click per show cycle. onAdDismissed clears the flag, so the next show counts
        // again.
        if (!this.activity.adClickCounted) {
            this.activity.getPreferenceAdapter().incrementAdClickCount();
        }
        this.activity.adClickCounted = true;
    }

    @Override
    public final void onAdDismissed() {
        this.activity.adClickCounted = false;
    }
}
