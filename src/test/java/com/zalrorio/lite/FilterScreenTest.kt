/*
 * Launches FilterScreen under Robolectric with pages passed as picked media, shared image URIs or
 * PDF files. It checks the page list, the controls, the dialogs and the launch of FinalScreen.
 * Every screen built through screen() is recorded in started, and leave() winds each one down
 * after the test, after stopping the image loader. Loading, PDF reading and saving finish
 * asynchronously, so tests poll with waitFor while idling the main looper. The dialog tests read
 * the latest dialog shown right after the click that opens it.
 */
package com.zalrorio.lite

// The filter screen's tests through the screen itself.

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filelist.ImageLoadCallback
import app.filelist.PreviewAdapter
import app.filter.FilterScreenRunnable
import app.ui.FilterFactory.FilterType
import com.luck.picture.lib.entity.LocalMedia
import com.nostra13.universalimageloader.core.ImageLoader
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import com.zalrorio.lite.ui.finalscreen.FinalScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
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
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterScreenTest {
    @Before fun freshProcess() = AppStart.freshProcess()

    private val app = RuntimeEnvironment.getApplication()

    private fun page(name: String): String {
        // A solid 40x20 PNG; any readable image at the returned path serves these tests.
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 120, 40))
        val file = File(app.filesDir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /**
     * Holds each controller built by screen(), so leave() can tear down every one a test started.
     */
    private val started = ArrayList<ActivityController<FilterScreen>>()

    private fun screen(intent: Intent): FilterScreen =
        Robolectric.buildActivity(FilterScreen::class.java, intent).also { started += it }.setup().get()

    /**
     * The user leaves: the screen is destroyed (its filter thumbnails cancelled) and no page load
     * still in flight calls back, so none of them runs into the next test's start.
     */
    @After fun leave() {
        ImageLoader.getInstance().stop()
        started.forEach { it.pause().stop().destroy() }
    }

    private fun withPages(vararg paths: String): FilterScreen {
        // Each path is wrapped as a LocalMedia and sent in the IMAGES parcelable list.
        val images = ArrayList(paths.map { LocalMedia().apply { path = it } })
        return screen(Intent(app, FilterScreen::class.java).putParcelableArrayListExtra("IMAGES", images))
    }

    private fun waitFor(what: () -> Boolean) {
        // Polls every 50 ms for up to 20 seconds, idling the looper after each sleep. The final
        // assertTrue re-checks, so a timeout fails the test instead of passing silently.
        val deadline = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what())
    }

    @Test fun sharedImagesComeInThroughTheIntent() {
        val uris = arrayListOf(Uri.fromFile(File(page("a"))), Uri.fromFile(File(page("b"))))
        // Sends ACTION_SEND_MULTIPLE with file URIs in EXTRA_STREAM; the screen reads them
        // asynchronously, hence the wait for both pages.
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setClass(app, FilterScreen::class.java)
            .setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        val screen = screen(intent)
        waitFor { screen.mImagesPath.size == 2 }
        // The second page's path must name an existing file, and the counter starts at the first
        // of two.
        assertTrue(File(screen.mImagesPath[1].path).exists())
        assertEquals("1/2", screen.findViewById<TextView>(R.id.tv_count).text.toString())
    }

    @Test fun aSharedImageComesInAsOnePage() {
        val intent = Intent(Intent.ACTION_SEND).setClass(app, FilterScreen::class.java)
            .setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(page("one"))))
        val screen = screen(intent)
        waitFor { screen.mImagesPath.size == 1 }
    }

    @Test fun rotateTurnsThePageAQuarterEachTap() {
        val screen = withPages(page("a"))
        screen.findViewById<View>(R.id.ll_rotate).performClick()
        screen.findViewById<View>(R.id.ll_rotate).performClick()
        // Two taps from 0 give 180, so each tap adds 90 degrees.
        assertEquals(180f, screen.mImagesPath[0].rotation)
    }

    @Test fun deleteRemovesThePageAfterConfirmingAndTheLastOneClosesTheScreen() {
        val screen = withPages(page("a"), page("b"))
        screen.findViewById<View>(R.id.ll_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        // Confirming in the dialog removes one of two pages; deleting the only page left finishes
        // the screen instead of leaving it empty.
        assertEquals(1, screen.mImagesPath.size)
        screen.findViewById<View>(R.id.ll_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test fun pickedFilterStaysOnThePageAndApplyAllStartsANewRound() {
        val screen = withPages(page("a"), page("b"))
        // The adapter's listener is called directly instead of tapping a thumbnail, and page 0,
        // the one shown, takes the filter.
        screen.filterAdapter!!.filterListener.onFilterChanged(3, FilterType.GRAYSCALE)
        assertEquals(FilterType.GRAYSCALE, screen.mImagesPath[0].filterType)
        screen.cbApplyAll.performClick()
        screen.filterAdapter!!.filterListener.onFilterChanged(4, FilterType.INVERT)
        // the page is stamped with the new round; the other page follows the chosen filter
        assertEquals(screen.defaultFilterValue, screen.mImagesPath[0].filterValue)
        assertEquals(FilterType.INVERT, screen.currentFilter)
    }

    @Test fun nextSavesThePagesAndOpensTheFinalScreen() {
        val screen = withPages(page("a"), page("b"))
        screen.findViewById<View>(R.id.fab_next).performClick()
        // peek leaves the recorded intent in place, so the following call still returns it.
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        // Request code 4, the IMAGES string list and COUNT are the same extras FinalScreenTest's
        // screen() supplies when it starts FinalScreen.
        assertEquals(4, started.requestCode)
        assertEquals(FinalScreen::class.java.name, started.intent.component!!.className)
        val paths = started.intent.getSerializableExtra("IMAGES") as ArrayList<*>
        assertEquals(2, paths.size)
        assertEquals(2, started.intent.getSerializableExtra("COUNT"))
        assertTrue(paths.all { File(it as String).exists() })
    }

    private fun pdf(name: String, pages: Int, password: String? = null): String {
        val file = File(app.filesDir, "$name.pdf")
        val document = com.lowagie.text.Document(com.lowagie.text.PageSize.A6)
        val writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, FileOutputStream(file))
        // Uses the same password for user and owner, grants no permissions, and applies 128-bit
        // standard encryption.
        if (password != null) writer.setEncryption(password.toByteArray(), password.toByteArray(), 0, com.lowagie.text.pdf.PdfWriter.STANDARD_ENCRYPTION_128)
        document.open()
        // Each page after the first starts with newPage, and its paragraph counts from 1, so two
        // pages read page 1 and page 2.
        repeat(pages) { if (it > 0) document.newPage(); document.add(com.lowagie.text.Paragraph("page ${it + 1}")) }
        document.close()
        return file.path
    }

    @Test fun aPdfOfTwoPagesOpensAsTwoPages() {
        // A path passed as the pdf_path extra must open as one screen page per PDF page.
        val screen = screen(Intent(app, FilterScreen::class.java).putExtra("pdf_path", pdf("two", 2)))
        waitFor { screen.mImagesPath.size == 2 }
    }

    @Test fun aPdfOpenedFromAnotherAppShowsItsPages() {
        val intent = Intent(Intent.ACTION_VIEW).setClass(app, FilterScreen::class.java)
            .setDataAndType(Uri.fromFile(File(pdf("viewed", 2))), "application/pdf")
        val screen = screen(intent)
        waitFor { screen.mImagesPath.size == 2 }
        assertEquals("1/2", screen.findViewById<TextView>(R.id.tv_count).text.toString())
    }

    @Test fun thePicturePickedTwiceShowsOnBothPages() {
        val a = page("a")
        // The same file path sits at positions 0 and 1, so both holders must get a drawable for
        // the same picture.
        val screen = withPages(a, a, page("b"))
        // The pager's first child is cast to the RecyclerView that holds the pages.
        val pages = screen.viewPager.getChildAt(0) as RecyclerView
        // findViewHolderForAdapterPosition gives null for a position not yet bound, so the safe
        // cast keeps the wait polling until all three are bound and loaded.
        waitFor {
            (0..2).all { (pages.findViewHolderForAdapterPosition(it) as PreviewAdapter.PreviewViewHolder?)?.photoView?.drawable != null }
        }
    }

    @Test fun aPageShowsItsSpinnerOnlyWhileItLoads() {
        val screen = withPages(page("a"))
        val pages = screen.viewPager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(0) != null }
        val holder = pages.findViewHolderForAdapterPosition(0) as PreviewAdapter.PreviewViewHolder
        // The test builds its own callback for the bound holder and drives it by hand, so the
        // spinner's visibility is checked without a real load.
        val load = ImageLoadCallback(holder, screen.mImagesPath[0], pages.adapter as PreviewAdapter)
        load.onStart()
        assertEquals(View.VISIBLE, holder.progressBar.visibility)
        load.onError()
        assertEquals(View.GONE, holder.progressBar.visibility)
    }

    @Test fun aPdfThatCantBeReadSaysSoInsteadOfLoadingOnAndTheCorruptAlertSkipsAClosingScreen() {
        val intent = Intent(Intent.ACTION_VIEW).setClass(app, FilterScreen::class.java)
            .setDataAndType(Uri.fromFile(File(app.filesDir, "gone.pdf")), "application/pdf")
        val screen = screen(intent)
        waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.corrupt_doc), alert.findViewById<TextView>(android.R.id.message).text.toString())
        // The loading dialog must already be hidden when the alert shows.
        assertFalse(screen.dialogUtils.loadingDialog!!.isShowing)
        alert.dismiss()
        screen.finish()
        // Runs the runnable directly on a finished screen; the latest dialog must still be the
        // dismissed alert, so no new dialog opens.
        FilterScreenRunnable(screen, 1).run()
        assertSame(alert, ShadowDialog.getLatestDialog())
    }

    @Test fun aProtectedPdfAsksForItsPasswordAndSaysWhenItIsWrong() {
        val screen = screen(Intent(app, FilterScreen::class.java).putExtra("pdf_path", pdf("locked", 1, "s3cret")))
        // One idle shows the password dialog, which the lookup then reads as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.et_password)
        field.setText("wrong")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        // The wrong password is rejected only after the check completes, so the test waits for the
        // field's error.
        waitFor { field.error != null }
        assertEquals("Enter valid password", field.error.toString())
        field.setText("s3cret")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        waitFor { screen.mImagesPath.size == 1 }
    }

    @Test fun backAsksBeforeLeaving() {
        val screen = withPages(page("a"))
        screen.findViewById<View>(R.id.iv_back).performClick()
        // Leaving needs confirmation through btn_ok in the latest dialog, and the screen then
        // finishes with RESULT_CANCELED.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
