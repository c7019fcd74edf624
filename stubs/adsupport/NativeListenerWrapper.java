// Stand-in for the Google Mobile Ads SDK's binder wrapper of the app's native-ad-loaded listener
// (app.ads.NativeAdResponse.NativeAdListener). It keeps the listener; this SDK never makes an ad
// to hand it.
package adsupport;

public final class NativeListenerWrapper extends internal.VideoOptions {
    public final app.ads.NativeAdResponse.NativeAdListener listener;

    public NativeListenerWrapper(app.ads.NativeAdResponse.NativeAdListener listener) {
        this.listener = listener;
    }
}
