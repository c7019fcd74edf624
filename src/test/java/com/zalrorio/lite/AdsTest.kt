package com.zalrorio.lite

import android.app.Activity
import android.app.Application
import android.os.Looper
import ads.AdRequest
import adrequest.LoadRequest
import app.ui.AdLoadListener
import app.ui.AdManager
import app.ui.SimpleAdLoadListener
import app.ui.actions.EmptyDelegate
import com.zalrorio.lite.listener.MyAdListener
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
        AdManager.instance = null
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
}
