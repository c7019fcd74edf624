/*
 * Builds a PDF from image files on the IO dispatcher and publishes the outcome through pdfResult;
 * it also copies images to the gallery and publishes that result through saveResult. Each image is
 * compressed to a JPEG in the cache directory, scaled to fit an A4 page and centred on it, and a
 * footer is drawn when the export is not classic. job, mFileName and outputPath must be set before
 * runPdfExport is called. Cancelling job skips the remaining images and deletes the partial file.
 */
package pdfexport

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.ColumnText
import com.lowagie.text.pdf.PdfWriter
import compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SaveResult
import app.ui.PdfFileHelper
import java.io.File
import java.io.FileOutputStream

class PdfExportViewModel(application: Application) : AndroidViewModel(application) {
    private val app: Application = application

    private val mutableSaveResult = MutableLiveData<SaveResult>()
    @JvmField val saveResult: LiveData<SaveResult> = mutableSaveResult

    private val mutablePdfResult = MutableLiveData<SaveResult>()
    @JvmField val pdfResult: LiveData<SaveResult> = mutablePdfResult

    /**
     * Holds the output directory on entry to createPdf, which replaces it with the full file path.
     */
    @JvmField var outputPath: String? = null
    lateinit var mFileName: String
    lateinit var job: Job

    /**
     * Still true in the returned SaveResult after a normal run; false after a cancellation.
     */
    private var isGenerating = false

    /**
     * LiveData.setValue only works on the main thread, so this must be called from a main-thread
     * coroutine.
     */
    suspend fun runPdfExport(paths: ArrayList<String>, isClassicCreation: Boolean, quality: Int) {
        val result = withContext(job + Dispatchers.IO) {
            createPdf(paths, isClassicCreation, quality)
        }

        mutablePdfResult.value = result
    }

    fun createPdf(
        paths: ArrayList<String>,
        isClassicCreation: Boolean,
        quality: Int
    ): SaveResult {
        // Bottom margin reserved for the footer; classic exports use the whole page.
        var margin = 30f

        if (isClassicCreation) {
            margin = 0f
        }

        val dir = File(outputPath)

        if (!dir.exists()) dir.mkdir()

        // Appended without a separator, so outputPath must already end with one.
        outputPath = "$outputPath$mFileName.pdf"
        Log.d("FinalScreenViewModel", "$outputPath")

        val pageSize = Rectangle(PageSize.getRectangle("A4"))
        pageSize.backgroundColor = java.awt.Color(Color.red(0), Color.green(0), Color.blue(0))

        val document = Document(PageSize.A4, 0f, 0f, 0f, margin)
        document.setMargins(0f, 0f, 0f, margin)

        val mainPage = document.pageSize

        var pdfWriter: PdfWriter? = null

        isGenerating = true

        try {
            pdfWriter = PdfWriter.getInstance(document, FileOutputStream(outputPath))
            pdfWriter.compressionLevel = 3

            document.open()

            for (path in paths) {
                // Uses continue rather than break, so once the job is inactive every remaining
                // path is skipped.
                if (!job.isActive) continue

                val currentFile = File(path)

                try {
                    val compressedImageFile = Compressor(app)
                        .setDestinationDirectoryPath(app.cacheDir.absolutePath)
                        .setQuality(quality)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .compress(currentFile)

                    val image = Image.getInstance(compressedImageFile.absolutePath)

                    image.border = Rectangle.BOX
                    image.borderWidth = 0f
                    val pageSize = document.pageSize
                    val width = pageSize.width
                    val height =
                        pageSize.height - margin
                    image.scalePercent(100f)
                    // Picks the smaller fit ratio. For an A4 page (595 by 842) with a margin of 30
                    // and a 1190 by 1000 image, width gives 50 and height gives about 81.2, so the
                    // image is scaled to 50%, which is 595 by 500.
                    val percentage1 = 100 * width / image.scaledWidth
                    val percentage2 = 100 * height / image.scaledHeight
                    val percentage = if (percentage1 < percentage2) percentage1 else percentage2

                    image.scalePercent(percentage)
                    image.indentationLeft = 0f

                    val fitWidth = (mainPage.width - image.scaledWidth)
                    val fitHeight =
                        (mainPage.height - image.scaledHeight)

                    // Half the leftover space on each axis; the example above lands at (0, 171).
                    image.setAbsolutePosition(fitWidth / 2, fitHeight / 2)

                    if (!isClassicCreation) {
                        drawFooter(mainPage, pdfWriter)
                    }

                    document.add(image)
                    document.newPage()
                } catch (e: NullPointerException) {
                    // nothing to do here
                }

            }


            // A cancelled run deletes the partially written file.
            if (job.isCancelled) {
                isGenerating = false
                File(outputPath!!).delete()
            }

        } catch (e: Exception) {
            // exception thrown; close document and throw exception
            document.close()
            // The writer may still be null if getInstance failed; the exception is rethrown to the
            // caller.
            pdfWriter?.close()
            isGenerating = false
            throw e
        }

        document.close()
        pdfWriter.close()

        return SaveResult(outputPath!!, 0, isGenerating)
    }

    fun saveImagesToGallery(
        onAdFinish: PdfFileHelper,
        fileToRemoveAd: String,
        paths: ArrayList<String>,
        adsToShow: Int
    ) {
        // Each call replaces the job field, so a later cancel affects only the latest job;
        // postValue is used because this runs off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            job = Job()

            val result = withContext(job + Dispatchers.IO) {
                copyImagesToGallery(adsToShow, this@PdfExportViewModel, onAdFinish, fileToRemoveAd, paths)
            }

            mutableSaveResult.postValue(result)
        }
    }


    companion object {
        /**
         * Writes the paragraph into the page's direct content, 150 points left of the right edge
         * and 5 above the bottom, unrotated.
         */
        private fun drawFooter(mainPage: Rectangle, pdfWriter: PdfWriter) {
            ColumnText.showTextAligned(
                pdfWriter.directContent,
                Element.ALIGN_BOTTOM,
                Paragraph(null as String?),
                mainPage.right - 150,
                mainPage.bottom + 5,
                0f
            )
        }
    }
}
