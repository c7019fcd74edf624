/*
 * Starts FinalScreen with two generated page images, passed in the IMAGES and COUNT form
 * FilterScreen sends on Next. It checks the PDF export, the refusal of an existing name, the share
 * intents and the gallery save. The PDF is read back with PdfReader for page size and image count.
 * JPEG quality is read from the first quantisation table of each image. Export and gallery saving
 * finish in the background, so tests poll the main looper through waitFor.
 */
package com.zalrorio.lite

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import app.ui.PdfFileHelper
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PRStream
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfReader
import com.zalrorio.lite.ui.PurchaseActivity
import com.zalrorio.lite.ui.finalscreen.FinalScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** FinalScreen: the PDF export, the existing-name refusal, sharing, saving to the gallery. */
@RunWith(RobolectricTestRunner::class)
class FinalScreenTest {
    /**
     * A getter, so the application is fetched on each use rather than kept from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun grantStorageAndAlignExternalStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStart.freshProcess()
    }

    /** Two page images, different pictures, as PNG files in the cache. */
    private fun images(): ArrayList<String> = ArrayList((0..1).map { i ->
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            // The first page gets radius 60 and colour (200, 0, 40), the second radius 100 and
            // (200, 60, 40), so the two pages differ.
            drawCircle(150f, 200f, 60f + 40 * i, Paint().apply { color = Color.rgb(200, 60 * i, 40) })
        }
        // The names page0.png and page1.png are what the share and gallery tests expect back.
        File(app.cacheDir, "page$i.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
    })

    private fun screen(paths: ArrayList<String> = images()): FinalScreen {
        val intent = Intent(app, FinalScreen::class.java).putStringArrayListExtra("IMAGES", paths).putExtra("COUNT", paths.size)
        return Robolectric.buildActivity(FinalScreen::class.java, intent).setup().get()
    }

    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    /** Runs the main looper until [done] holds (the export and the gallery save finish on IO). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            // check throws IllegalStateException once 30 seconds pass without done holding.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The first luminance quantiser of a JPEG: 1, 3, 6, 20 for qualities 100, 90, 80, 40 (IJG scaling). */
    private fun jpegQuantiser(jpeg: ByteArray): Int {
        for (i in 2 until jpeg.size - 5) {
            // Scans for the FF DB marker. Two length bytes and the precision-and-table byte follow
            // it, so i + 5 is the first table entry. Starting at 2 skips the opening marker, and
            // the loop bound keeps i + 5 in range.
            if (jpeg[i] == 0xFF.toByte() && jpeg[i + 1] == 0xDB.toByte()) return jpeg[i + 5].toInt() and 0xFF
        }
        error("no quantisation table")
    }

    /**
     * Walks every object number in the cross-reference table and keeps the streams whose subtype
     * is an image, one per embedded picture.
     */
    private fun pdfImages(reader: PdfReader) = (0 until reader.xrefSize).map { reader.getPdfObject(it) }
        .filterIsInstance<PRStream>().filter { it.get(PdfName.SUBTYPE) == PdfName.IMAGE }

    private fun exportPdf(screen: FinalScreen): PdfReader {
        click(screen, R.id.tv_convert_pdf)
        // pdfPath stays null until the export finishes.
        waitFor { screen.pdfPath != null }
        return PdfReader(screen.pdfPath)
    }

    @Test fun savesTwoImagesAsA4PdfAtTheChosenQualityAndReturnsItsPath() {
        val screen = screen()
        click(screen, R.id.iv_high)
        val reader = exportPdf(screen)
        assertEquals(PdfFileHelper.getPdfDirectory() + screen.fileName + ".pdf", screen.pdfPath)
        assertEquals(2, reader.numberOfPages)
        // Both pages must be A4 within half a point, even though the images are 300x400.
        assertEquals(PageSize.A4.width, reader.getPageSize(1).width, 0.5f)
        assertEquals(PageSize.A4.height, reader.getPageSize(2).height, 0.5f)
        val images = pdfImages(reader)
        assertEquals(2, images.size)
        // High is JPEG quality 80.
        images.forEach {
            assertEquals(PdfName.DCTDECODE, it.get(PdfName.FILTER))
            // DCTDECODE means the image is stored as JPEG, so its raw stream bytes can go straight
            // to jpegQuantiser.
            assertEquals(6, jpegQuantiser(PdfReader.getStreamBytesRaw(it)))
        }
        // After export the convert button becomes the share button, which the sharing test relies
        // on.
        assertEquals(screen.getString(R.string.share_pdf), (screen.findViewById<View>(R.id.tv_convert_pdf) as TextView).text)

        click(screen, R.id.tv_done)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(screen.pdfPath, shadowOf(screen).resultIntent.getStringExtra("pdf_path"))
    }

    @Test fun maxCompressionOpensPurchaseForTheUnpaid() {
        val free = screen()
        click(free, R.id.iv_max)
        val purchase = shadowOf(free).nextStartedActivityForResult
        assertEquals(PurchaseActivity::class.java.name, purchase.intent.component!!.className)
        assertEquals(100, purchase.requestCode)
        // The chosen quality stays at 0 when the purchase screen opens instead.
        assertEquals(0, free.selectedQuality)
    }

    @Test fun refusesAnExistingName() {
        val screen = screen()
        // A file with the screen's name is created first; the export must leave its text
        // untouched.
        val existing = File(PdfFileHelper.getPdfDirectory(), screen.fileName + ".pdf").apply { writeText("old") }
        click(screen, R.id.tv_convert_pdf)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.file_exits), ShadowToast.getTextOfLatestToast())
        assertEquals("old", existing.readText())
        assertNull(screen.pdfPath)
    }

    @Test fun sharesThePdfAndTheImagesThroughTheFileProvider() {
        val screen = screen()
        exportPdf(screen)
        // This second click shares, since the first export has already changed the button.
        click(screen, R.id.tv_convert_pdf)
        // The started activity is a chooser wrapper, and the share intent itself sits in its
        // EXTRA_INTENT.
        val pdfShare = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, pdfShare.action)
        assertEquals("application/pdf", pdfShare.type)
        val pdfUri = pdfShare.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.zalrorio.lite.providers", pdfUri.authority)
        assertTrue(pdfUri.path!!.endsWith(screen.fileName + ".pdf"))

        click(screen, R.id.ll_share_images)
        val imagesShare = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, imagesShare.action)
        assertEquals("image/*", imagesShare.type)
        val uris = imagesShare.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image URIs keep the input file names and their order.
        assertEquals(listOf("page0.png", "page1.png"), uris.map { it.lastPathSegment })
        assertTrue(uris.all { it.authority == "com.zalrorio.lite.providers" })
    }

    @Test fun savesTheImagesToTheGalleryAsJpegAtTheChosenQuality() {
        // Robolectric has no media store: its resolver records the inserts and hands out the streams.
        val resolver = shadowOf(app.contentResolver)
        val written = (1..2).map { ByteArrayOutputStream() }
        // The streams are keyed to ids 1 and 2, the ids the two inserts are expected to get, in
        // order.
        written.forEachIndexed { i, out -> resolver.registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1L)) { out } }
        val screen = screen()
        click(screen, R.id.iv_medium)
        click(screen, R.id.tv_gallery)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.img_save_success), ShadowToast.getTextOfLatestToast())
        assertEquals(screen.getString(R.string.img_path_q), (screen.findViewById<View>(R.id.tv_pic_path) as TextView).text)
        val rows = resolver.insertStatements.map { it.contentValues }
        // Each PNG is saved under its base name with a .jpg extension, in page order.
        assertEquals(listOf("page0.jpg", "page1.jpg"), rows.map { it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
        rows.forEach {
            assertEquals("image/jpeg", it.getAsString(MediaStore.MediaColumns.MIME_TYPE))
            // RELATIVE_PATH puts each page in a folder named after the screen's fileName.
            assertEquals("Pictures/Lite PDF Scanner/Images/${screen.fileName}/", it.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        }
        // Medium is JPEG quality 90.
        written.forEach { assertEquals(3, jpegQuantiser(it.toByteArray())) }
    }
}
