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

    /** Starts [intent] (the launcher's by default) and follows started activities, [hops] at most. */
    fun start(intent: Intent = launcherIntent(), hops: Int = 4): Activity {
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
            next = shadowOf(current).nextStartedActivity
        }
        return current!!
    }

    fun snapshot(activity: Activity) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
