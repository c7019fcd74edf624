/*
 * Handles events of a shown full-screen item and keeps AdManager.rewardedAd in step. Dismissal and
 * failure to show both clear it, so the same object is not reused. Dismissal also notifies the
 * MyAdListener, h() forwards onAdShown, and m() only logs.
 */
package app.ui;

import android.util.Log;

import com.zalrorio.lite.listener.MyAdListener;

public final class FullScreenAdCallback extends b5.j_2 {
    public final AdManager holder;
    public final MyAdListener callback;

    public FullScreenAdCallback(AdManager adManager, MyAdListener filterPreferenceRefresher) {
        super();
        this.holder = adManager;
        this.callback = filterPreferenceRefresher;
    }

    @Override
    public final void h() {
        this.callback.onAdShown();
    }

    @Override
    public final void i() {
        // A getClass() call on holder has no effect other than throwing if holder is null.
        this.holder.getClass();
        Log.d("AdImplementation", "Ad was dismissed.");
        this.holder.rewardedAd = null;
        this.callback.onAdDismissed();
    }

    @Override
    public final void k(b5.a_2 adError) {
        this.holder.getClass();
        Log.d("AdImplementation", "Ad failed to show." + adError.b);
        this.holder.getClass();
        Log.d("AdImplementation", "Ad failed to show." + adError.a);
        this.holder.rewardedAd = null;
    }

    @Override
    public final void m() {
        this.holder.getClass();
        Log.d("AdImplementation", "Ad showed fullscreen content.");
    }
}
