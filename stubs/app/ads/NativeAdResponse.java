// Stand-in for the Google Mobile Ads SDK's NativeAd under a renamed name (see l5.b_2), with its
// loaded listener. The stand-in SDK never makes one.
package app.ads;

import app.adsdk.NativeAdImpl;

public abstract class NativeAdResponse {
    public interface NativeAdListener {
        void onAdLoaded(NativeAdImpl ad);
    }
}
