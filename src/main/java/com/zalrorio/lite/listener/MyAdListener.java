package com.zalrorio.lite.listener;

/**
 * The app's ad events, relayed by the ad callbacks (AdManager and FilterScreenAdLoader import it
 * as AdCallback). Each does nothing unless a screen overrides it.
 */
public abstract class MyAdListener {

    /** A full-screen ad counted an action (clicked while shown). */
    public void onAdShown() {
    }

    /** A full-screen ad was dismissed. */
    public void onAdDismissed() {
    }

    /** A native ad was loaded into AdManager.nativeAd. */
    public void onNativeAdLoaded() {
    }

    /** A native ad was closed. */
    public void onAdClosed() {
    }

    /** A native ad's listener saw a click. */
    public void onBannerAdEvent() {
    }
}
