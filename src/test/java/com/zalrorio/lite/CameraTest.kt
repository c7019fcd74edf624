/*
 * Robolectric tests for MainActivity, the camera screen, covering capture, flash, gallery import,
 * storage permission, the scan limit for unpaid users, and the back button. setUp resets the
 * process through AppStart.freshProcess, writes a red 60 x 80 PNG, and publishes its path under
 * PictureCameraView.PICTURE so every capture yields that picture. The gallery test also lists
 * files under PictureMediaProvider.PICTURES, and tearDown clears both properties. System
 * properties are JVM-wide, so clearing them keeps one test's paths out of the next. Helpers build
 * the screen with its isFromFiles extra and poll for asynchronous results by idling the main
 * looper between short sleeps.
 */
package com.zalrorio.lite

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingRepository
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.otaliastudios.cameraview.controls.Flash
import com.zalrorio.lite.database.AppDatabase
import com.zalrorio.lite.ui.camerascreen.MainActivity
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import device.PictureCameraView
import device.PictureMediaProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executors

/** The camera screen: captures through the camera device stand-in, flash, gallery import, leaving. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {
    /**
     * The Robolectric application, used as the context for files, permissions, colours and
     * strings.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Source pictures live under cacheDir, away from filesDir/Temp, which the captures must land
     * in and which the first test expects to be deleted.
     */
    private lateinit var pictures: File

    @Before fun setUp() {
        // Runs before any file or property is set up, so each test starts from whatever state
        // AppStart.freshProcess establishes.
        AppStart.freshProcess()
        pictures = File(app.cacheDir, "pictures").apply { mkdirs() }
        // The captures checked in captureTwoPicturesAndGoOn are 60 x 80 and red because of this
        // file.
        System.setProperty(PictureCameraView.PICTURE, image("page.png", Color.RED, 60, 80).path)
        // CAMERA is granted before any screen is built; storage permission is not, so the
        // permission tests see the request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After fun tearDown() {
        // Cleared after every test because a system property would otherwise outlive the test and
        // point at a file in another test's cache.
        System.clearProperty(PictureCameraView.PICTURE)
        System.clearProperty(PictureMediaProvider.PICTURES)
    }

    /**
     * Writes a solid-colour PNG of the given size into pictures and returns the File. The quality
     * argument of 100 has no effect, since PNG is lossless.
     */
    private fun image(name: String, color: Int, width: Int, height: Int) = File(pictures, name).also { file ->
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * setup() takes the activity through create, start and resume, so the screen's views and
     * listeners exist when get() is called.
     */
    private fun camera(fromFiles: Boolean): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("isFromFiles", fromFiles)).setup()

    /**
     * Runs at most 500 rounds of idle-then-check with a 10 ms sleep between them, so it gives up
     * after roughly 5 s plus idling time. The condition is checked after each idle, so work posted
     * to the main thread has run before each check.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun capture(screen: MainActivity) {
        // The count is taken before the click, so the wait is for exactly one more item; this lets
        // the same helper take the first, second or any later shot.
        val before = screen.selectedMedia.size
        screen.findViewById<View>(R.id.iv_capture).performClick()
        waitFor("a saved capture") { screen.selectedMedia.size == before + 1 }
    }

    @Test fun captureTwoPicturesAndGoOn() {
        val screen = camera(fromFiles = true).get()
        // Before any capture, the Next button is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.iv_next).visibility)

        capture(screen)
        capture(screen)

        // countText shows the number of captures as plain digits.
        assertEquals("2", screen.countText.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_next).visibility)
        // The gallery button hides once a capture exists, and it shows again after the captures
        // are discarded in backWithCapturesAsksFirst.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.iv_gallery).visibility)
        // Each shot is the camera's picture, saved as a JPEG under filesDir/Temp.
        for (media in screen.selectedMedia) {
            val file = File(media.realPath)
            assertEquals(File(app.filesDir, "Temp"), file.parentFile)
            // Decoding the bytes checks that each file is a real image of the source's size. The
            // red channel only has to exceed 240, which allows for JPEG loss at the centre pixel
            // (30, 40).
            val saved = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            assertEquals(60, saved.width)
            assertEquals(80, saved.height)
            assertTrue(Color.red(saved.getPixel(30, 40)) > 240)
        }

        screen.findViewById<View>(R.id.iv_next).performClick()
        // Next starts FilterScreen for a result with request code 1. Its IMAGES extra holds the
        // same realPaths in the same order as selectedMedia.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1, started.requestCode)
        assertEquals(FilterScreen::class.java.name, started.intent.component!!.className)
        val images = started.intent.getParcelableArrayListExtra<LocalMedia>("IMAGES")!!
        assertEquals(screen.selectedMedia.map { it.realPath }, images.map { it.realPath })

        // The editor's OK is passed up, and the captures' folder is removed.
        val done = Intent().putExtra("pdf_path", "x.pdf")
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, done)
        // filesDir/Temp, where the captures were saved, is gone once the OK result arrives.
        assertFalse(File(app.filesDir, "Temp").exists())
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("x.pdf", shadowOf(screen).resultIntent.getStringExtra("pdf_path"))
    }

    @Test fun notFromFilesNextReturnsTheCapturesToTheCaller() {
        // When the screen is not opened from files, the more button is hidden.
        val screen = camera(fromFiles = false).get()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.iv_more).visibility)
        capture(screen)
        // Here iv_captured ends the screen and returns the single capture in IMAGES to the caller;
        // FilterScreen is never started.
        screen.findViewById<View>(R.id.iv_captured).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val images = shadowOf(screen).resultIntent.getParcelableArrayListExtra<LocalMedia>("IMAGES")!!
        assertEquals(listOf(screen.selectedMedia.single().realPath), images.map { it.realPath })
    }

    @Test fun nextDoesNothingWithoutImages() {
        val screen = camera(fromFiles = true).get()
        // With no captures, iv_captured neither starts an activity nor finishes the screen.
        screen.findViewById<View>(R.id.iv_captured).performClick()
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }

    @Test fun flashTogglesBetweenOffAndTorch() {
        val screen = camera(fromFiles = true).get()
        val flash = screen.findViewById<android.widget.ImageView>(R.id.iv_flash)
        val torchColor = ContextCompat.getColor(app, R.color.camera_torch_on)
        val offColor = ContextCompat.getColor(app, R.color.camera_flash_off)
        // The flash starts OFF. Each click flips it between OFF and TORCH, shows a matching toast
        // and recolours the button.
        assertEquals(Flash.OFF, screen.cameraView.flash)

        flash.performClick()
        assertEquals(Flash.TORCH, screen.cameraView.flash)
        assertEquals(app.getString(R.string.flash_torch), ShadowToast.getTextOfLatestToast())
        // The button's drawable is a GradientDrawable, and its ColorStateList's defaultColor is
        // the fill being compared.
        assertEquals(torchColor, (flash.drawable as GradientDrawable).color!!.defaultColor)

        flash.performClick()
        assertEquals(Flash.OFF, screen.cameraView.flash)
        assertEquals(app.getString(R.string.flash_off), ShadowToast.getTextOfLatestToast())
        assertEquals(offColor, (flash.drawable as GradientDrawable).color!!.defaultColor)
    }

    @Test fun galleryImportOfTwoImages() {
        val a = image("a.png", Color.BLUE, 20, 10)
        val b = image("b.png", Color.GREEN, 30, 40)
        // Both source paths are joined with File.pathSeparator into one property value.
        System.setProperty(PictureMediaProvider.PICTURES, a.path + File.pathSeparator + b.path)
        // The provider is registered under the "media" authority, which is MediaStore's, so the
        // picker's media queries reach PictureMediaProvider.
        Robolectric.setupContentProvider(PictureMediaProvider::class.java, "media")
        // Storage is granted up front, so the gallery click opens the picker at once instead of
        // requesting permission as in galleryAsksForStoragePermissionFirst.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = camera(fromFiles = true).get()

        screen.findViewById<View>(R.id.iv_gallery).performClick()
        val gallery = shadowOf(screen).nextStartedActivityForResult
        // The gallery is started for a result with request code 188, and the same code is expected
        // after a permission grant.
        assertEquals(188, gallery.requestCode)

        // The picker lists the media store's images; both are ticked and confirmed.
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, gallery.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.picture_recycler)
        // The wait needs the adapter to report more than two items before the grid counts as
        // loaded, because the list holds more entries than the two source files.
        waitFor("the gallery's images") { (grid.adapter?.itemCount ?: 0) > 2 }
        // A RecyclerView creates no child views until it is measured and laid out. Without this
        // step childCount would be 0 and no checkbox would be ticked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // Every laid-out child's btnCheck is clicked, and children without one are skipped by the
        // safe call.
        for (i in 0 until grid.childCount) {
            grid.getChildAt(i).findViewById<View>(com.luck.picture.lib.R.id.btnCheck)?.performClick()
        }
        picker.findViewById<View>(com.luck.picture.lib.R.id.picture_tv_ok).performClick()
        waitFor("the picker to finish") { picker.isFinishing }
        val picked = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, picked.resultCode)
        // Paths are compared as sets because the picker's result order is not asserted.
        assertEquals(setOf(a.path, b.path), PictureSelector.obtainMultipleResult(picked.resultIntent).map { it.realPath }.toSet())

        // The picker's result is handed back to the camera screen, which then starts FilterScreen
        // with request code 1 and the picked paths.
        shadowOf(screen).receiveResult(gallery.intent, picked.resultCode, picked.resultIntent)
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1, started.requestCode)
        assertEquals(FilterScreen::class.java.name, started.intent.component!!.className)
        val images = started.intent.getParcelableArrayListExtra<LocalMedia>("IMAGES")!!
        assertEquals(setOf(a.path, b.path), images.map { it.realPath }.toSet())
    }

    @Test fun galleryAsksForStoragePermissionFirst() {
        // No storage permission is granted here, so the gallery click requests
        // WRITE_EXTERNAL_STORAGE with request code 5 instead of opening the picker.
        val screen = camera(fromFiles = true).get()
        screen.findViewById<View>(R.id.iv_gallery).performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(5, request.requestCode)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Anything started so far is cleared, so the next check sees only what follows the grant.
        shadowOf(screen).clearNextStartedActivities()

        // Granted: the gallery opens.
        screen.onRequestPermissionsResult(5, request.requestedPermissions, intArrayOf(0))
        // 0 is PackageManager.PERMISSION_GRANTED, and delivering it for request 5 opens the
        // gallery with code 188.
        assertEquals(188, shadowOf(screen).nextStartedActivityForResult.requestCode)
    }

    @Test fun storageDeniedForGoodOffersTheSettings() {
        val screen = camera(fromFiles = true).get()
        // -1 is PackageManager.PERMISSION_DENIED, delivered directly without a prior request. The
        // test treats this as a permanent denial.
        screen.onRequestPermissionsResult(5, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(-1))
        // Idling lets the posted prompt appear before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Searches the activity's own window for a view whose text is the settings string.
        val action = textView(screen.window.decorView, app.getString(R.string.settings))!!
        action.performClick()
        // The settings action opens the app's details page in system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(screen).nextStartedActivity.action)
    }

    /**
     * Depth-first search that returns the first TextView with exactly this text, in child order,
     * or null if none matches.
     */
    private fun textView(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test fun scanLimitBlocksCaptureForTheUnpaid() {
        // The store is installed and lists no purchase: the user is unpaid.
        val screen = camera(fromFiles = true).get()
        // Under a fresh process, billing reports no purchase, and canCapture turning false marks
        // the user as unpaid.
        waitFor("the unpaid state") { !screen.canCapture }
        // The store's subscriptions are kept for the purchase dialog's prices.
        waitFor("the products") { screen.products?.map { it.productId }?.containsAll(listOf("1_month", "1_year")) == true }

        // Stores 5000 as the scan count. The waits on scanCount show that the screen picks up
        // database changes on its own.
        scansCounted(5000)
        waitFor("the scan count") { screen.scanCount == 5000 }
        screen.findViewById<View>(R.id.iv_capture).performClick()
        // At 5000 the capture is refused: a toast is shown, the progress bar stays hidden, a
        // dialog opens, and nothing is added.
        assertEquals(app.getString(R.string.scan_limit_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progressbar).visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(screen.selectedMedia.isEmpty())

        // A later row of 4999 lowers scanCount, so the screen follows the newest row rather than
        // the largest. At 4999 a capture succeeds.
        scansCounted(4999)
        waitFor("the scan count") { screen.scanCount == 4999 }
        capture(screen)
    }

    /** Records a scan count in the database, as a row of ConvertCount. */
    private fun scansCounted(count: Int) {
        // openHelper and runInTransaction are RoomDatabase calls. The raw insert runs inside a
        // transaction so Room's invalidation tracking can see the ConvertCount change when the
        // transaction ends.
        val db = AppDatabase.getInstance(app)
        // The write runs on its own thread, off the main thread, and get() blocks until it
        // finishes, rethrowing any failure wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit {
            db.runInTransaction { db.openHelper.writableDatabase.execSQL("INSERT INTO ConvertCount(count) VALUES (?)", arrayOf<Any>(count)) }
        }.get()
    }

    @Test fun backWithCapturesAsksFirst() {
        val screen = camera(fromFiles = true).get()
        capture(screen)

        // With captures present, back opens a confirmation dialog instead of leaving.
        screen.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(screen.isFinishing)
        // Cancel keeps the captures.
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, screen.selectedMedia.size)

        screen.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        // OK discards the captures.
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertFalse(dialog.isShowing)
        // OK clears them and the screen starts over, without leaving.
        assertTrue(screen.selectedMedia.isEmpty())
        assertEquals(View.GONE, screen.countText.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_gallery).visibility)
        assertFalse(screen.isFinishing)

        // With no captures left, back finishes the screen.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
