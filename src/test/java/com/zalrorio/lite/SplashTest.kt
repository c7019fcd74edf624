/*
 * Launches the splash through AppStart and reads where it routed from the screens AppStart records
 * and from the purchase counter kept in preferences. The launch raises that counter by one each
 * time: online, a count raised to 2 leads to purchase and one raised to 3 leads home, while two
 * offline launches go home and then to purchase. With the camera-home preference set, the splash
 * stops on the permission screen, whose grant and deny results are then delivered by hand.
 */
package com.zalrorio.lite

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AdManager
import appcore.CoreApp
import app.ui.AppPreferences
import com.google.android.material.snackbar.Snackbar
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkInfo
import remoteconfig.ConfigComponent

/**
 * The splash's routing for the unpaid (no test sets a purchase): online through remote config and
 * the billing state, offline on the launch counter alone, and the camera-permission gate.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPreferences.getAdapterInstance(app)

    @Before
    fun freshStart() {
        // AppStart.screens lives on across tests, so it is cleared first; otherwise screensOpened
        // would also list earlier tests' screens.
        AppStart.screens.clear()
        AppStart.freshProcess()
    }

    /**
     * Simple class names, in the order the screens were opened.
     */
    private fun screensOpened() = AppStart.screens.map { it.javaClass.simpleName }

    /**
     * Reports the active network as disconnected Wi-Fi, so the splash takes its offline path.
     */
    private fun goOffline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
    }

    @Test
    fun onlineEvenCountOpensPurchaseWithRemoteConfigDefaults() {
        // This launch raises the count from 1 to 2 and opens purchase.
        prefs.setPurchaseCount(1)
        AppStart.start()
        assertEquals(listOf("WelcomeScreenActivity", "PurchaseActivity"), screensOpened())
        assertEquals(2, prefs.getPurchaseCount())
        // the defaults that the splash parsed from R.xml.remote_config_defaults are stored
        val remoteConfig = (CoreApp.getInstance().components[ConfigComponent::class.java] as ConfigComponent).getDefault()
        val stored = remoteConfig.defaultsStore.b().task
        // The defaults are stored through a task, so the test waits for it to complete before
        // reading; an earlier read could miss AD_COUNT.
        while (!stored.isComplete) Thread.sleep(5)
        assertEquals("20", remoteConfig.getString("AD_COUNT"))
    }

    @Test
    fun onlineOddCountGoesHome() {
        prefs.setPurchaseCount(2)
        AppStart.start()
        assertEquals(listOf("WelcomeScreenActivity", "MyFilesActivity"), screensOpened())
        assertEquals(3, prefs.getPurchaseCount())
    }

    @Test
    fun onlineFromPlayTriesTheSplashAdThenTheCountdownRoutes() {
        prefs.setPurchaseCount(2)
        // With this installer the splash first tries its splash interstitial instead of routing at
        // once.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val splash = AppStart.start()
        // the interstitial failed to load: nothing opened until the 12 s countdown ends
        assertEquals(listOf("WelcomeScreenActivity"), screensOpened())
        assertFalse(AdManager.instance!!.interstitialLoading)
        // idleFor runs the delayed tasks due within those 12 seconds, so the countdown's routing
        // runs from the splash itself; the count still goes from 2 to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals("MyFilesActivity", shadowOf(splash).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        assertEquals(3, prefs.getPurchaseCount())
    }

    @Test
    fun offlineCounterAlternatesHomeAndPurchase() {
        goOffline()
        AppStart.start()
        AppStart.start()
        // The first offline launch goes home and the second to purchase; the counter then ends at
        // 3.
        assertEquals(listOf("WelcomeScreenActivity", "MyFilesActivity", "WelcomeScreenActivity", "PurchaseActivity"), screensOpened())
        assertEquals(3, prefs.getPurchaseCount())
    }

    private fun startOnPermissionScreen(): Activity {
        goOffline()
        // commit, not apply, so the preference is written before the splash reads it.
        prefs.editor.putBoolean("CAMERA_HOME_SCREEN", true).commit()
        val screen = AppStart.start()
        assertEquals("PermissionActivity", screen.javaClass.simpleName)
        screen.onWindowFocusChanged(true) // the system gives the window focus
        // Exactly one permission, the camera, is requested.
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        return screen
    }

    @Test
    fun permissionGrantedMovesOnToMyFiles() {
        val screen = startOnPermissionScreen()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The result callback is given request code 6 with the grant.
        screen.onRequestPermissionsResult(6, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // the system dialog closes: the screen is resumed
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen)
        assertEquals("MyFilesActivity", shadowOf(screen).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun permissionDeniedShowsCardAndSnackbarWithSettings() {
        val screen = startOnPermissionScreen()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(6, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        // Idled so the card and snackbar posted for the denial are shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.card_view).visibility)
        // The snackbar sits somewhere inside the content view, so the tree is searched for it.
        val bar = find(screen.findViewById(android.R.id.content), Snackbar.SnackbarLayout::class.java)!!
        val action = bar.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals(screen.getString(R.string.settings), action.text.toString())
        action.performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    /**
     * Depth-first search that checks the view itself, then its children in index order, and
     * returns the first view of type; null when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
