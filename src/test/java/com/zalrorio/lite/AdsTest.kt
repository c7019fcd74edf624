package com.zalrorio.lite

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import app.myfiles.ShimmerAdCallback
import app.ui.AdManager
import app.ui.AppPreferences
import com.luck.picture.lib.entity.LocalMedia
import com.zalrorio.lite.ui.WelcomeScreenActivity
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import com.zalrorio.lite.ui.myfiles.MyFilesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The screens' ad paths for the unpaid user online: the ads service never makes an ad, so each
 * screen's own load ends in its failure branch. Where an ad is shown, the test hands over its own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** An interstitial made by the test (the ads service never makes one). */
    private class TestInterstitial : h5.a_2() {
        var callback: b5.j_2? = null
        var shownOn: Activity? = null
        override fun b(callback: b5.j_2) { this.callback = callback }
        override fun d(activity: Activity) { shownOn = activity }
    }

    @Before
    fun setUp() {
        AppStart.screens.clear()
        AppStart.freshProcess()
    }

    private fun clickCount() = AppPreferences.getInstance(app).prefs.getInt("AD_CLICKED_COUNT", 0)

    /** Runs the main looper one task at a time (background work given time) until [what] holds. */
    private fun stepUntil(what: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        assertTrue("timed out", what())
    }

    private fun openMyFiles(): MyFilesActivity {
        val screen = Robolectric.buildActivity(MyFilesActivity::class.java).setup().visible().get()
        // the store answers unpaid: the billing observer starts the shimmer and the native ad load
        stepUntil { !screen.waitingForBilling }
        return screen
    }

    @Test
    fun myFilesNativeAdFailsAndTheShimmerHides() {
        val screen = openMyFiles()
        shadowOf(Looper.getMainLooper()).idle()
        // the observer showed the shimmer and made one load; its failure hid the shimmer again
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size)
        assertEquals(View.GONE, screen.shimmerFrameLayout.visibility)
        assertEquals(1, screen.frameLayoutAdmob.childCount) // the shimmer alone: no ad view
        assertEquals(0, screen.frameLayoutAdmob.height) // the card round it takes no room
        assertNull(screen.nativeAd)
        assertEquals(0, clickCount())
    }

    @Test
    fun myFilesNativeAdCountsOnlyTheFirstClick() {
        val screen = openMyFiles()
        // the listener the screen's load registers, as TaggedCallback makes it
        val callback = ShimmerAdCallback(screen)
        callback.b()
        callback.b()
        assertEquals(1, clickCount())
    }

    @Test
    fun aNativeAdViewIsGivenTheMediaViewOfItsLayout() {
        val themed = android.view.ContextThemeWrapper(app, R.style.Theme_LiteZalroRio)
        val adView = android.view.LayoutInflater.from(themed).inflate(R.layout.ad_unified_small, null)
            as com.google.android.gms.ads.nativead.NativeAdView
        AdManager.getInstance().populateNativeAdView(adView)
        assertTrue(adView.mediaView === adView.findViewById<View>(R.id.ad_media))
    }

    private fun filterScreen(): FilterScreen {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val file = File(app.filesDir, "page.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, FilterScreen::class.java)
            .putParcelableArrayListExtra("IMAGES", arrayListOf(LocalMedia().apply { path = file.path }))
        val screen = Robolectric.buildActivity(FilterScreen::class.java, intent).setup().visible().get()
        // FilterScreenRunnable reads the store's products on its thread, then loads the ads
        stepUntil { screen.shimmerLayout.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun filterScreenNativeAdFailsAndItsContainerStaysHidden() {
        val screen = filterScreen()
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size) // the save ad's load and the native one's
        assertTrue(ShadowLog.getLogsForTag("AdUtilsStatic").any { it.msg.startsWith("onAdFailedToLoad") })
        assertEquals(View.GONE, screen.admobFrameLayout.visibility)
        assertEquals(0, screen.admobFrameLayout.childCount)
        // As coded, the failure is only logged (AdStaticCallback.d): the shimmer placeholder runs on.
        assertEquals(View.VISIBLE, screen.shimmerLayout.visibility)
        // the save ad's load failed too
        val adManager = AdManager.getInstance()
        assertFalse(adManager.rewardedLoading)
        assertFalse(adManager.hasRewardedAd())
        assertEquals(0, clickCount())
    }

    @Test
    fun filterScreenSaveAdCountsOneClickAndIsUsedOnce() {
        val screen = filterScreen()
        val ad = TestInterstitial()
        AdManager.getInstance().rewardedAd = ad
        screen.findViewById<View>(R.id.fab_next).performClick()
        stepUntil { ad.shownOn != null }
        assertEquals(screen, ad.shownOn)

        ad.callback!!.h()
        ad.callback!!.h()
        assertEquals(1, clickCount())
        ad.callback!!.i()
        assertFalse(AdManager.getInstance().hasRewardedAd())
    }

    @Test
    fun splashShowsAHeldInterstitialOnceWhenItsCountdownEnds() {
        AppPreferences.getAdapterInstance(app).setPurchaseCount(2)
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val splash = AppStart.start() as WelcomeScreenActivity
        // its own load failed (SplashTest); one arrives before the countdown ends
        val ad = TestInterstitial()
        AdManager.getInstance().interstitialAd = ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals(splash, ad.shownOn)

        ad.callback!!.h()
        ad.callback!!.h()
        assertEquals(1, clickCount())
        ad.callback!!.i()
        assertFalse(AdManager.getInstance().hasInterstitialAd())
        assertFalse(splash.adClickCounted)
    }
}
