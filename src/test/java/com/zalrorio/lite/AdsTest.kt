package com.zalrorio.lite

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import ads.AdLoader
import ads.AdRequest
import ads.client.AdClients
import ads.client.AdListenerWrapper
import ads.client.AdLoaderBuilderCreator
import ads.client.AdSessionInterface
import adrequest.LoadRequest
import adsinternal.AdapterCreator
import adsinternal.NativeAdListenerWrapper
import app.bridge.CallbackBridge
import app.filter.FilterScreenAdListener
import app.myfiles.ShimmerAdCallback
import app.ui.AppPreferences
import app.ui.FullScreenAdCallback
import app.ui.AdLoadListener
import app.ui.AdManager
import app.ui.SimpleAdLoadListener
import app.ui.actions.EmptyDelegate
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.zalrorio.lite.listener.MyAdListener
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import com.zalrorio.lite.ui.myfiles.MyFilesActivity
import interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private lateinit var activity: Activity

    /** Counts the events the ad callbacks relay. */
    private class CountingListener : MyAdListener() {
        var shown = 0
        var dismissed = 0
        override fun onAdShown() { shown++ }
        override fun onAdDismissed() { dismissed++ }
    }

    /** An interstitial made by the test (the SDK stand-in never makes one). */
    private class TestInterstitial : h5.a_2() {
        var callback: b5.j_2? = null
        var shownOn: Activity? = null
        override fun b(callback: b5.j_2) { this.callback = callback }
        override fun d(activity: Activity) { shownOn = activity }
    }

    @Before
    fun setUp() {
        AppStart.freshProcess()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun splashInterstitialFailsToLoadAndLeavesNoAd() {
        // As the splash does: mark loading, then load with AdLoadListener.
        val adManager = AdManager.getInstance()
        adManager.interstitialLoading = true
        InterstitialAd.a(activity, activity.getString(R.string.splash_inter), AdRequest(AdRequest.Builder()),
            AdLoadListener(adManager, EmptyDelegate()))
        assertTrue("the failure is posted, not delivered inline", adManager.interstitialLoading)

        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(adManager.interstitialLoading)
        assertNull(adManager.interstitialAd)
        assertFalse(adManager.hasInterstitialAd())
    }

    @Test
    fun saveAdFailsToLoadAndLeavesNoRewardedAd() {
        val adManager = AdManager.getInstance()
        adManager.rewardedLoading = true
        InterstitialAd.load(activity, activity.getString(R.string.save_inter), LoadRequest(LoadRequest.Builder()),
            SimpleAdLoadListener(adManager))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(adManager.rewardedLoading)
        assertFalse(adManager.hasRewardedAd())
    }

    @Test
    fun showingWithoutAnInterstitialDoesNothing() {
        val listener = CountingListener()
        AdManager.getInstance().showInterstitialAd(activity, listener)
        assertEquals(0, listener.shown + listener.dismissed)
    }

    @Test
    fun aShownInterstitialIsUsedOnce() {
        val adManager = AdManager.getInstance()
        val ad = TestInterstitial()
        adManager.interstitialAd = ad
        val listener = CountingListener()
        adManager.showInterstitialAd(activity, listener)
        assertEquals(activity, ad.shownOn)

        ad.callback!!.h()
        assertEquals(1, listener.shown)
        ad.callback!!.i()
        assertEquals(1, listener.dismissed)
        assertFalse(adManager.hasInterstitialAd())
    }

    private fun clickCount() = AppPreferences.getInstance(activity).prefs.getInt("AD_CLICKED_COUNT", 0)

    @Test
    fun myFilesNativeAdFailsAndTheShimmerStops() {
        // As My Files does: shimmer on, then a native ad load with ShimmerAdCallback.
        val screen = Robolectric.buildActivity(MyFilesActivity::class.java).get()
        screen.preferenceAdapter = AppPreferences.getInstance(screen)
        screen.shimmerFrameLayout = ShimmerFrameLayout(screen)
        screen.shimmerFrameLayout.startShimmer()
        val unit = screen.getString(R.string.native_Ad_main)
        val session = AdLoaderBuilderCreator(AdClients.INSTANCE.loaderFactory, screen, unit, AdapterCreator())
            .create(screen, false) as AdSessionInterface
        var loaded = 0
        session.setVideoOptions(NativeAdListenerWrapper { loaded++ })
        session.setCallback(AdListenerWrapper(ShimmerAdCallback(screen)))
        AdLoader(screen, session.adLoader).loadAd(AdRequest(AdRequest.Builder()))
        assertEquals(View.VISIBLE, screen.shimmerFrameLayout.visibility)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, screen.shimmerFrameLayout.visibility)
        assertFalse(screen.shimmerFrameLayout.isShimmerStarted)
        assertEquals(0, loaded)
        assertNull(screen.nativeAd)
        assertEquals(0, clickCount())
    }

    @Test
    fun myFilesNativeAdCountsOnlyTheFirstClick() {
        val screen = Robolectric.buildActivity(MyFilesActivity::class.java).get()
        screen.preferenceAdapter = AppPreferences.getInstance(screen)
        val callback = ShimmerAdCallback(screen)
        callback.b()
        callback.b()
        assertEquals(1, clickCount())
    }

    @Test
    fun filterScreenSaveAdCountsOneActionAndIsUsedOnce() {
        // As the filter screen does after saving: its listener behind FullScreenAdCallback.
        val screen = Robolectric.buildActivity(FilterScreen::class.java).get()
        screen.preferenceAdapter = AppPreferences.getInstance(screen)
        val adManager = AdManager.getInstance()
        adManager.rewardedAd = TestInterstitial()
        val callback = FullScreenAdCallback(adManager, FilterScreenAdListener(screen))
        callback.h()
        callback.h()
        assertEquals(1, clickCount())
        callback.i()
        assertFalse(adManager.hasRewardedAd())
    }

    /** A native ad made by the test; counts its destroy calls. */
    private class TestNativeAd(delegate: CountingDelegate = CountingDelegate()) : c6.g3_2(delegate, null) {
        val destroyed get() = (a as CountingDelegate).destroyed
        override fun a(): String? = null
        override fun b(): String = "body"
        override fun c(): String = "Open"
    }

    private class CountingDelegate : c6.g3_2.Delegate {
        var destroyed = 0
        override fun r() = "headline"
        override fun j(): android.os.IInterface? = null
        override fun n() { destroyed++ }
    }

    @Test
    fun myFilesKeepsOneDeliveredNativeAdAndDropsOnesArrivingWhileFinishing() {
        val screen = Robolectric.buildActivity(MyFilesActivity::class.java).get()
        screen.shimmerFrameLayout = ShimmerFrameLayout(screen)
        screen.frameLayoutAdmob = MaterialCardView(screen)
        val bridge = CallbackBridge(screen)
        val first = TestNativeAd()
        bridge.b(first)
        assertEquals(first, screen.nativeAd)
        assertEquals(View.GONE, screen.shimmerFrameLayout.visibility)
        assertTrue(screen.frameLayoutAdmob.getChildAt(0) is NativeAdView)

        val second = TestNativeAd()
        bridge.b(second)
        assertEquals(1, first.destroyed)
        assertEquals(1, screen.frameLayoutAdmob.childCount)

        screen.finish()
        val late = TestNativeAd()
        bridge.b(late)
        assertEquals(1, late.destroyed)
        assertEquals(second, screen.nativeAd)
    }
}
