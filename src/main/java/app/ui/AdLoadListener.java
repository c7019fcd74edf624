/*
 * Records the outcome of a load request on the shared AdManager. A loaded object is stored in
 * interstitialAd and a failure clears it; both paths reset interstitialLoading so another load can
 * start.
 */
package app.ui;

import android.util.Log;

import com.zalrorio.lite.listener.MyAdListener;

import h5.a_2;

public final class AdLoadListener extends b5.j_2 {
    public final AdManager holder;
    public final MyAdListener callback;

    public AdLoadListener(AdManager holder, MyAdListener callback) {
        super();
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void j(b5.k_2 error) {
        // Nulled so that a failed load leaves no earlier object in place.
        this.holder.interstitialAd = null;
        this.holder.interstitialLoading = false;
        Log.d("AdImp", "onAdFailedToLoad " + error.b);
    }

    @Override
    public final void l(Object obj) {
        a_2 interstitialAd = (a_2) obj;
        this.holder.interstitialAd = interstitialAd;
        this.holder.interstitialLoading = false;
        Log.d("AdImp", "onAdLoaded");
    }
}
