/*
 * Drives the files screen and the screens it opens under Robolectric, against real PDFs written
 * into the app's PDF folder. Each test writes its files with pdf, opens MyFilesActivity through
 * open, which waits for the view model's first file list, then acts through helpers that lay out
 * rows, fire row or action-mode menu items and unwrap chooser intents. It then checks disk, list,
 * dialogs and started intents. Work the screen posts, or runs off the main thread, is flushed by
 * idling the main looper, either once or inside the polling loop of idleUntil.
 */
package com.zalrorio.lite

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.filelist.FileActionModeCallback
import app.filelist.FileListAdapter
import app.filelist.FileMenuListener
import app.ui.AppPreferences
import app.ui.PdfFileHelper
import com.lowagie.text.Document
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PdfWriter
import com.rajat.pdfviewer.PdfRendererView
import com.zalrorio.lite.ui.PdfViewerActivity
import com.zalrorio.lite.ui.PrivacyPolicyActivity
import com.zalrorio.lite.ui.SettingActivity
import com.zalrorio.lite.ui.camerascreen.MainActivity
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import com.zalrorio.lite.ui.myfiles.MyFilesActivity
import feedback.FeedbackDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class MyFilesTest {
    /**
     * A getter, so each use fetches the application of the test now running rather than one
     * captured when the class was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Recomputed on each use from the helper; every PDF the tests write and every file they check
     * lives here, and the screen's list is built from this folder.
     */
    private val folder get() = File(PdfFileHelper.getPdfDirectory())

    @Before
    fun setUp() {
        // AWT runs headless because pdf fills its pages with java.awt.Color through OpenPDF.
        System.setProperty("java.awt.headless", "true")
        // Granted before every test, ahead of any file being written or any screen being opened.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStart.freshProcess()
    }

    /** A real PDF of [pages] pages, each filled with [color], made with OpenPDF. */
    private fun pdf(name: String, pages: Int = 1, modified: Long = 1_000_000L, color: java.awt.Color = java.awt.Color.RED): File {
        val file = File(folder, name)
        val document = Document(PageSize.A6)
        val writer = PdfWriter.getInstance(document, FileOutputStream(file))
        document.open()
        repeat(pages) {
            // A new page is started only before the second and later passes, so pages = 3 gives
            // exactly three pages, each painted once.
            if (it > 0) document.newPage()
            writer.directContent.apply {
                setColorFill(color)
                // The rectangle spans the whole A6 page, so any interior pixel of a rendered page
                // carries the fill color.
                rectangle(0f, 0f, PageSize.A6.width, PageSize.A6.height)
                fill()
            }
        }
        document.close()
        // Set after close, since writing the file gives it a fresh timestamp; the list orders rows
        // by this value, so tests pick it to fix which file is row 0.
        file.setLastModified(modified)
        return file
    }

    /**
     * Polls for up to 10 seconds. Each pass idles the main looper so posted results land, then
     * sleeps 10 ms so worker threads can progress. The final assert fails with "timed out" if the
     * condition never held.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    private fun open(): MyFilesActivity {
        val activity = Robolectric.buildActivity(MyFilesActivity::class.java).setup().visible().get()
        // The files load asynchronously; a non-null value means the first load finished, so rows
        // reflect the folder.
        idleUntil { activity.myFilesViewModel.filesLiveData.value != null }
        return activity
    }

    /**
     * File names in adapter order, which is the order the rows appear on screen.
     */
    private fun rows(activity: MyFilesActivity) = activity.fileAdapter!!.files.map { it.file.name }

    /**
     * Inflates the menu resource into a throwaway PopupMenu on a detached view, only to get a real
     * MenuItem carrying id to hand to the listeners.
     */
    private fun menu(activity: Activity, menuRes: Int, id: Int) =
        PopupMenu(activity, View(activity)).apply { menuInflater.inflate(menuRes, menu) }.menu.findItem(id)

    /**
     * Calls the row's menu listener directly with the item, skipping the popup; the idle
     * afterwards runs whatever the listener posted, such as showing a dialog.
     */
    private fun rowMenu(activity: MyFilesActivity, position: Int, id: Int) {
        val adapter = activity.fileAdapter!!
        val model = adapter.files[position]
        FileMenuListener(position, adapter, model, model.file).onMenuItemClick(menu(activity, R.menu.files_menu, id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(activity: MyFilesActivity, position: Int): View {
        val rv = activity.rvFiles
        // Measured and laid out by hand at 1080x1920 so that view holders are bound; without a
        // layout pass findViewHolderForAdapterPosition finds no holder and the !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each caller reads this straight after the step that opens a dialog, so it is the dialog just
     * opened.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog()!!

    /**
     * Consumes the next started activity, checks that it is a chooser, and returns the intent
     * wrapped inside it, which carries the action, type and extras under test.
     */
    private fun chooserTarget(activity: Activity): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun listsTheFolderPdfsNewestFirst() {
        // old.pdf is 2,000,000 ms older, so newest first puts new.pdf at row 0; notes.txt is not a
        // PDF and must not be listed.
        pdf("old.pdf", modified = 1_000_000L)
        pdf("new.pdf", modified = 3_000_000L)
        File(folder, "notes.txt").writeText("x")
        val activity = open()
        assertEquals(listOf("new.pdf", "old.pdf"), rows(activity))
        assertEquals(View.GONE, activity.clNoItems.visibility)
        assertEquals("new.pdf", (row(activity, 0).findViewById<TextView>(R.id.tv_title)).text)
    }

    @Test
    fun emptyFolderShowsTheEmptyState() {
        val activity = open()
        assertTrue(rows(activity).isEmpty())
        assertEquals(View.VISIBLE, activity.clNoItems.visibility)
    }

    @Test
    fun rowOpensTheViewerWhichRendersThePages() {
        pdf("three.pdf", pages = 3)
        val activity = open()
        row(activity, 0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, intent.component!!.className)
        // The title extra is the file name without its .pdf extension.
        assertEquals("three", intent.getStringExtra("pdf_file_title"))
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().visible().get()
        val pdfView = viewer.findViewById<PdfRendererView>(R.id.pdfView)
        assertEquals(3, pdfView.totalPageCount)
        val pages = pdfView.getChildAt(0) as RecyclerView
        pages.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        pages.layout(0, 0, 600, 2000)
        // The first child of the page list is the image of page one.
        val bitmap = ((pages.getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        // A6 at 1.5 x 72 dpi, filled red by the PDF itself
        assertEquals(445, bitmap.width)
        assertEquals(630, bitmap.height)
        // The centre is read because the fill covers the whole page, so every interior pixel must
        // be pure red.
        assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        assertEquals("three", viewer.findViewById<TextView>(R.id.tv_file_name).text)
    }

    @Test
    fun aCorruptPdfClosesTheViewer() {
        // Text content under a .pdf name, so the renderer cannot open it.
        val bad = File(folder, "bad.pdf").apply { writeText("not a pdf") }
        val intent = Intent(app, PdfViewerActivity::class.java).putExtra("pdf_file_url", bad.path)
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()
        // The viewer finishes during setup, so isFinishing is already true when setup returns.
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun renameRenamesOnDiskAndInTheList() {
        val file = pdf("scan.pdf")
        val activity = open()
        rowMenu(activity, 0, R.id.menu_rename)
        val dialog = latestDialog()
        val name = dialog.findViewById<EditText>(R.id.et_file_name)
        // The field is prefilled with the name without .pdf, and the extension is added back on
        // save: "invoice" becomes invoice.pdf.
        assertEquals("scan", name.text.toString())
        name.setText("invoice")
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertFalse(file.exists())
        assertTrue(File(folder, "invoice.pdf").exists())
        assertEquals(listOf("invoice.pdf"), rows(activity))
        // A successful rename closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun renameRefusesAnEmptyName() {
        val file = pdf("scan.pdf")
        val activity = open()
        rowMenu(activity, 0, R.id.menu_rename)
        val dialog = latestDialog()
        val name = dialog.findViewById<EditText>(R.id.et_file_name)
        name.setText("")
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        // An empty name puts an error on the field and leaves the dialog open, with the file and
        // the list unchanged.
        assertEquals(activity.getString(R.string.rename_empty_error), name.error)
        assertTrue(dialog.isShowing)
        assertTrue(file.exists())
        assertEquals(listOf("scan.pdf"), rows(activity))
    }

    @Test
    fun deleteOneFromItsMenu() {
        // a.pdf gets the later time, so it is row 0, the row whose menu deletes it.
        val file = pdf("a.pdf", modified = 2_000_000L)
        pdf("b.pdf")
        val activity = open()
        rowMenu(activity, 0, R.id.menu_delete)
        // Nothing is deleted until the confirm view in the dialog is clicked.
        latestDialog().findViewById<View>(R.id.tv_delete).performClick()
        assertFalse(file.exists())
        assertEquals(listOf("b.pdf"), rows(activity))
    }

    @Test
    fun deleteSelectedFilesThroughLongPress() {
        val a = pdf("a.pdf", modified = 2_000_000L)
        val b = pdf("b.pdf")
        val activity = open()
        // A long press on row 0 starts selection with that row; a plain click on row 1 then adds
        // it rather than opening the viewer, which gives the "2 items" title.
        row(activity, 0).performLongClick()
        row(activity, 1).performClick()
        val adapter: FileListAdapter = activity.fileAdapter!!
        assertEquals("2 items", adapter.actionMode!!.title.toString())
        // The action-mode callback is built directly and handed the delete item; the idle then
        // shows the confirm dialog it posts.
        FileActionModeCallback(adapter).onActionItemClicked(adapter.actionMode!!, menu(activity, R.menu.files_action_menu, R.id.delete))
        shadowOf(Looper.getMainLooper()).idle()
        latestDialog().findViewById<View>(R.id.tv_delete).performClick()
        // the worker thread empties the list the adapter shows: no layout pass meanwhile
        val end = System.currentTimeMillis() + 10_000
        while (activity.files.isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        idleUntil { activity.clNoItems.visibility == View.VISIBLE }
        assertFalse(a.exists() || b.exists())
        assertEquals(View.VISIBLE, activity.clNoItems.visibility)
        // Deleting the selection ends selection mode.
        assertFalse(adapter.selectionMode)
    }

    @Test
    fun shareOneFileAsPdf() {
        pdf("a.pdf")
        val activity = open()
        rowMenu(activity, 0, R.id.menu_share)
        val send = chooserTarget(activity)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI comes from the app's FileProvider authority rather than a plain file
        // path.
        assertEquals("com.zalrorio.lite.providers", uri.authority)
        assertTrue(uri.path!!.endsWith("a.pdf"))
    }

    @Test
    fun shareSelectedFiles() {
        pdf("a.pdf", modified = 2_000_000L)
        pdf("b.pdf")
        val activity = open()
        row(activity, 0).performLongClick()
        row(activity, 1).performClick()
        val adapter = activity.fileAdapter!!
        FileActionModeCallback(adapter).onActionItemClicked(adapter.actionMode!!, menu(activity, R.menu.files_action_menu, R.id.share))
        val send = chooserTarget(activity)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Two selected files give one multi-send intent carrying both URIs.
        assertEquals(2, send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun editOpensTheFilterScreenForResult() {
        val file = pdf("a.pdf")
        val activity = open()
        rowMenu(activity, 0, R.id.menu_edit)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The screen starts the filter screen with request code 4 and passes the file's path as
        // pdf_path.
        assertEquals(4, started.requestCode)
        assertEquals(FilterScreen::class.java.name, started.intent.component!!.className)
        assertEquals(file.path, started.intent.getStringExtra("pdf_path"))
    }

    @Test
    fun newScanOpensTheCameraAndItsPdfGoesOnTop() {
        // Camera permission is granted first, so the camera icon starts MainActivity directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pdf("old.pdf")
        val activity = open()
        activity.findViewById<View>(R.id.iv_camera).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MainActivity::class.java.name, started.intent.component!!.className)
        assertTrue(started.intent.getBooleanExtra("isFromFiles", false))
        // made.pdf gets the same modified time as old.pdf, so its place at the top comes from the
        // returned result and not from the date order.
        val made = pdf("made.pdf")
        // The camera screen's result carries the new file's path as pdf_path.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("pdf_path", made.path))
        assertEquals(listOf("made.pdf", "old.pdf"), rows(activity))
        // the rate dialog follows a returned scan while the user has not rated
        assertTrue(latestDialog().findViewById<RatingBar>(R.id.bt_ratingBar) != null)
    }

    @Test
    fun morePopupRows() {
        val activity = open()
        activity.findViewById<View>(R.id.iv_setting).performClick()
        val popup = activity.popupDialog!!
        // With no purchase, the popup title reads as a free user.
        assertEquals(activity.getString(R.string.free_user), popup.findViewById<TextView>(R.id.tv_title).text)
        popup.findViewById<View>(R.id.cl_share_app).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.zalrorio.lite", chooserTarget(activity).getStringExtra(Intent.EXTRA_TEXT))
        popup.findViewById<View>(R.id.tv_privacy_policy).performClick()
        // Privacy and terms start the same screen and differ only in isTerms, so each read uses
        // the opposite default and a missing extra fails.
        assertFalse(shadowOf(activity).nextStartedActivity.getBooleanExtra("isTerms", true))
        popup.findViewById<View>(R.id.tv_terms).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra("isTerms", false))
        popup.findViewById<View>(R.id.cl_feedback).performClick()
        assertEquals(Intent.ACTION_SENDTO, chooserTarget(activity).action)
        popup.findViewById<View>(R.id.cl_my_files).performClick()
        assertEquals(MyFilesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        popup.findViewById<View>(R.id.switch_camera).performClick()
        // Clicking the switch stores the camera-home preference, which reads true afterwards.
        assertTrue(AppPreferences.getAdapterInstance(activity).isCameraHomeScreen)
        popup.findViewById<View>(R.id.btn_puchase).performClick()
        // The purchase button opens a dialog that has the yearly plan row.
        assertTrue(latestDialog().findViewById<View>(R.id.cl_yearly) != null)
    }

    /**
     * A back press shows the exit dialog; setting the rating bar changes the label and action of
     * its exit button, which is returned for the test to check and click.
     */
    private fun exitDialog(activity: MyFilesActivity, stars: Float): TextView {
        activity.onBackPressed()
        val dialog = latestDialog()
        dialog.findViewById<RatingBar>(R.id.bt_ratingBar).rating = stars
        return dialog.findViewById(R.id.btn_exit)
    }

    @Test
    fun exitDialogRatesWithFourStarsOrMore() {
        val activity = open()
        val button = exitDialog(activity, 5f)
        assertEquals(activity.getString(R.string.lib_rate_btn_rate), button.text)
        button.performClick()
        // Four or more stars open the store page for this package and record that the user has
        // rated.
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().endsWith("id=com.zalrorio.lite"))
        assertTrue(AppPreferences.getAdapterInstance(activity).prefs.getBoolean("IS_GAVE_RATING", false))
    }

    @Test
    fun exitDialogAsksForFeedbackBelowFourAndExitsAtZero() {
        val activity = open()
        val button = exitDialog(activity, 2f)
        assertEquals(activity.getString(R.string.feedback), button.text)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Two stars open a FeedbackDialog fragment holding that rating.
        assertTrue(activity.supportFragmentManager.fragments.any { it is FeedbackDialog && (it as FeedbackDialog).rating == 2 })
        // A second back press opens a new dialog; at zero stars its button exits and finishes the
        // screen.
        val exit = exitDialog(activity, 0f)
        assertEquals(activity.getString(R.string.exit), exit.text)
        exit.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackWithAnEmptyMessageIsRefused() {
        // Counts calls of the send callback; it must stay 0 while the message is empty.
        var sent = 0
        val activity = open()
        FeedbackDialog { sent++ }.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = latestDialog()
        dialog.findViewById<View>(R.id.tv_feedback_send).performClick()
        assertEquals(activity.getString(R.string.feedback_empty_error), dialog.findViewById<EditText>(R.id.et_feedback).error)
        assertEquals(0, sent)
        // No mail chooser is started for an empty message.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_feedback).setText("too many ads")
        dialog.findViewById<View>(R.id.tv_feedback_send).performClick()
        // A non-empty message starts a mailto chooser and calls the callback once.
        val mail = chooserTarget(activity)
        assertTrue(mail.data.toString().startsWith("mailto:feedback@mail.example"))
        assertEquals(1, sent)
    }

    @Test
    fun privacyAndTermsLoadTheirPage() {
        // Each flag must load its own page and set the matching toolbar title.
        for ((terms, url) in listOf(false to "https://privacy.example/home", true to "https://terms.example/home")) {
            val intent = Intent(app, PrivacyPolicyActivity::class.java).putExtra("isTerms", terms)
            val screen = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
            assertEquals(url, shadowOf(screen.webview).lastLoadedUrl)
            assertEquals(screen.getString(if (terms) R.string.terms_of_service else R.string.privacy_policy), screen.tvToolbar.text)
        }
    }

    @Test
    fun settingsStartedByItsIntentStartsFromEachRow() {
        // Built from its intent alone, then each row is clicked in turn; the order of checks
        // matters, because each chooserTarget or nextStartedActivity call consumes one started
        // intent.
        val screen = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        screen.findViewById<View>(R.id.cl_feedback).performClick()
        assertTrue(chooserTarget(screen).data.toString().startsWith("mailto:feedback@mail.example"))
        screen.findViewById<View>(R.id.cl_share_app).performClick()
        assertEquals("text/plain", chooserTarget(screen).type)
        screen.findViewById<View>(R.id.cl_privacy_policy).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, started.component!!.className)
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, started).setup().get()
        assertEquals("https://privacy.example/home", shadowOf(privacy.webview).lastLoadedUrl)
        assertEquals(privacy.getString(R.string.privacy_policy), privacy.tvToolbar.text)
        screen.findViewById<View>(R.id.cl_rate_app).performClick()
        // Rate opens the store page for the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(screen).nextStartedActivity.data.toString())
        screen.findViewById<View>(R.id.cl_remove_ads).performClick()
        assertTrue(latestDialog().findViewById<View>(R.id.btn_purchase) != null)
        screen.findViewById<View>(R.id.iv_back).performClick()
        // The back icon finishes the screen.
        assertTrue(screen.isFinishing)
    }
}
