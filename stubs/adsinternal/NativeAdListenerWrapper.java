// Stand-in for the Google Mobile Ads SDK's binder wrapper of the app's native-ad-loaded listener
// (l5.b_2.c). It keeps the listener; this SDK never makes an ad to hand it.
package adsinternal;

public final class NativeAdListenerWrapper extends internal.VideoOptions {
    public final l5.b_2.c listener;

    public NativeAdListenerWrapper(l5.b_2.c listener) {
        this.listener = listener;
    }
}
