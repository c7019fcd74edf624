/*
 * Works like AdLoadListener but for the rewarded field. A loaded object goes into
 * AdManager.rewardedAd, a failure clears it, and both paths reset rewardedLoading so a new load
 * may start.
 */
package app.ui;

import android.util.Log;

import h5.a_2;

public final class SimpleAdLoadListener extends b5.j_2 {
    public final AdManager holder;

    public SimpleAdLoadListener(AdManager holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void j(b5.k_2 error) {
        this.holder.rewardedAd = null;
        this.holder.rewardedLoading = false;
        Log.d("AdImp", "onAdFailedToLoad " + error.b);
    }

    @Override
    public final void l(Object obj) {
        a_2 interstitialAd = (a_2) obj;
        this.holder.rewardedAd = interstitialAd;
        this.holder.rewardedLoading = false;
        Log.d("AdImp", "onAdLoaded");
    }
}
