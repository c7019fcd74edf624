package pdfexport

import android.app.Application
import android.graphics.Bitmap
import android.os.Build
import app.ui.PdfFileHelper
import compressor.Compressor
import model.SaveResult
import java.io.File
import java.util.ArrayList

/**
 * Compresses each image to JPEG at quality and copies it into the gallery folder named folderName:
 * below API 29 Documents/Lite PDF Scanner/Images/<folderName>/, from 29 through MediaStore into
 * Pictures/Lite PDF Scanner/Images/<folderName>/. The result carries the folder; any failure ends
 * the save with a failed result.
 */
fun copyImagesToGallery(
    quality: Int,
    viewModel: PdfExportViewModel,
    fileUtils: PdfFileHelper,
    folderName: String,
    paths: ArrayList<String>
): SaveResult {
    val app = viewModel.getApplication<Application>()
    // From API 29 only the file name counts; MediaStore makes the folder.
    val folder = if (Build.VERSION.SDK_INT < 29) PdfFileHelper.getImageFolder(folderName) else folderName
    return try {
        for (path in paths) {
            val compressed = Compressor(app)
                .setDestinationDirectoryPath(app.cacheDir.absolutePath)
                .setQuality(quality)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .compress(File(path))
            PdfFileHelper.copyToGallery(compressed, File(folder, compressed.name), app, folderName)
            compressed.delete()
        }
        SaveResult(folder, 0, true)
    } catch (e: Exception) {
        e.printStackTrace()
        SaveResult("", -1, false)
    }
}
