package com.zalrorio.lite

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.gcacace.signaturepad.views.SignaturePad
import com.zalrorio.lite.ui.edit.EditImageActivity
import model.ImageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** Adding a signature or a text to a page (EditImageActivity, opened by the filter screen for result 8). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A white 600x800 page at position 2 of the filter screen. */
    private fun open(): EditImageActivity {
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val file = File(app.filesDir, "page.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, EditImageActivity::class.java)
            .putExtra("imagefiltermodel", ImageItem().apply { path = file.path })
            .putExtra("currentPosition", 2)
        return Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // the signature trim and the page's write run off the UI thread
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun overlays(activity: EditImageActivity) = activity.findViewById<FrameLayout>(R.id.fl_page).childCount - 1

    /** Saves the page and returns the written image and the returned page. */
    private fun save(activity: EditImageActivity): Pair<Bitmap, ImageItem> {
        activity.findViewById<View>(R.id.tv_save).performClick()
        waitFor("the result") { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(2, result.resultIntent.getIntExtra("currentPosition", -1))
        val page = result.resultIntent.getParcelableExtra<ImageItem>("imagefiltermodel")!!
        return Pair(BitmapFactory.decodeFile(page.filePath), page)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun count(bitmap: Bitmap, test: (Int) -> Boolean): Int {
        var n = 0
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) if (test(bitmap.getPixel(x, y))) n++
        return n
    }

    @Test fun aSignatureDrawnOnThePadLandsOnThePage() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_signature).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        idle()
        val pad = dialog.findViewById<SignaturePad>(R.id.signature_pad)
        // blue ink
        dialog.findViewById<View>(R.id.view_blue).performClick()
        touch(pad, MotionEvent.ACTION_DOWN, 20f, 20f)
        for (i in 1..20) touch(pad, MotionEvent.ACTION_MOVE, 20f + i * 8, 20f + (i % 5) * 10)
        touch(pad, MotionEvent.ACTION_UP, 180f, 60f)
        dialog.findViewById<View>(R.id.btn_save).performClick()
        waitFor("the signature") { overlays(activity) == 1 }
        assertTrue(!dialog.isShowing)

        val (page, item) = save(activity)
        assertNotEquals(File(app.filesDir, "page.png").path, item.filePath)
        assertEquals(600, page.width)
        // blue ink in the middle of the white page, none at its corners
        val blue = { c: Int -> Color.blue(c) > 150 && Color.blue(c) - Color.red(c) > 80 }
        assertTrue(count(Bitmap.createBitmap(page, 150, 250, 300, 300), blue) > 20)
        assertEquals(0, count(Bitmap.createBitmap(page, 0, 0, 100, 100), blue))
    }

    @Test fun anEmptyPadSavesNothing() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_signature).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        idle()
        dialog.findViewById<View>(R.id.btn_save).performClick()
        Thread.sleep(200)
        idle()
        assertTrue(dialog.isShowing)
        assertEquals(0, overlays(activity))
    }

    @Test fun aTextInTheChosenColourLandsOnThePage() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_text).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_text).text = "Signed"
        assertEquals("6/50", dialog.findViewById<TextView>(R.id.tv_count).text.toString())

        // the text colour's picker: red
        dialog.findViewById<View>(R.id.ll_text_color).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val swatches = ArrayList<View>()
        picker.window!!.decorView.findViewsWithText(swatches, "#F44336", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        swatches.single().performClick()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Color.parseColor("#F44336"), dialog.findViewById<TextView>(R.id.et_text).currentTextColor)

        dialog.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        assertTrue(!dialog.isShowing)
        assertEquals(1, overlays(activity))

        val (page, _) = save(activity)
        val red = { c: Int -> Color.red(c) > 150 && Color.red(c) - Color.green(c) > 80 && Color.red(c) - Color.blue(c) > 80 }
        assertTrue(count(page, red) > 20)
    }

    @Test fun aDraggedTextLandsWhereItWasDropped() {
        val activity = open()
        EditImageActivity.AddTextCallback(activity).onTextStyled("Moved", "#000000", "#00000000")
        idle()
        val text = activity.findViewById<FrameLayout>(R.id.fl_page).getChildAt(1)
        touch(text, MotionEvent.ACTION_DOWN, 150f, 200f)
        touch(text, MotionEvent.ACTION_MOVE, 100f, 100f)
        touch(text, MotionEvent.ACTION_UP, 100f, 100f)
        val (page, _) = save(activity)
        // moved up by a quarter of the shown page: the text is in the upper half only
        val dark = { c: Int -> Color.red(c) < 100 && Color.green(c) < 100 && Color.blue(c) < 100 }
        assertTrue(count(Bitmap.createBitmap(page, 0, 0, 600, 300), dark) > 20)
        assertEquals(0, count(Bitmap.createBitmap(page, 0, 300, 600, 500), dark))
    }

    @Test fun confirmingAnEmptyTextDoesNothing() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_text).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_text).text = "   "
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        // a blank field is not delivered and the dialog stays open
        assertTrue(dialog.isShowing)
        assertEquals(0, overlays(activity))
    }

    @Test fun savingWithNothingAddedReturnsNoPage() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_save).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
