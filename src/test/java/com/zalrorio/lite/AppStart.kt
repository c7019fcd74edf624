package com.zalrorio.lite

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * The start: launches the manifest's launcher activity under Robolectric the way the system would,
 * follows each activity that the app starts, prints which screen opened and saves a PNG of each
 * screen under target/screens/. It does the host's part only; the app's classes do the rest.
 */
object AppStart {
    val screens = ArrayList<Activity>()

    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /**
     * What a new process on a device with the store has: no singletons left from an earlier run
     * (each test has its own application), and the store's billing service installed.
     */
    fun freshProcess() {
        app.ui.AppPreferences.instance = null
        app.ui.AdManager.instance = null
        app.billing.BillingRepository.instance = null
        com.zalrorio.lite.database.AppDatabase.instance = null
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
        val service = android.content.pm.ResolveInfo().apply {
            serviceInfo = android.content.pm.ServiceInfo().apply {
                packageName = "com.android.vending"
                name = "com.android.vending.billing.InAppBillingService"
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(bind, service)
        // One storage root, as on a device (the host keeps the public folders apart from it), and
        // no FileProvider roots cached from an earlier test's storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
            android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS).parentFile!!.toPath())
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    /** Starts [intent] (the launcher's by default) and follows started activities, [hops] at most. */
    fun start(intent: Intent = launcherIntent(), hops: Int = 4): Activity {
        freshProcess()
        var next: Intent? = intent
        var current: Activity? = null
        var left = hops
        while (next != null && left-- > 0) {
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            current = Robolectric.buildActivity(cls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            screens.add(current)
            println("screen opened: ${cls.simpleName}")
            snapshot(current)
            next = awaitStarted(current)
        }
        return current!!
    }

    /** The activity [activity] starts, given three seconds for the app's background work (billing, files). */
    fun awaitStarted(activity: Activity): Intent? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** [intent] as another activity receives it: the system hands its extras on through a parcel. */
    fun delivered(intent: Intent): Intent {
        val parcel = android.os.Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun snapshot(activity: Activity) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
