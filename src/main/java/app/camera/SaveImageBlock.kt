package app.camera

import android.app.Application
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a captured picture as a JPEG file under filesDir/Temp (MainActivity deletes that folder
 * once FilterScreen returns) and returns its path, which becomes a LocalMedia.
 */
fun saveImageBlock(viewModel: CameraViewModel, bitmap: Bitmap?): String {
    val folder = File(viewModel.getApplication<Application>().filesDir, "Temp")
    folder.mkdirs()
    val file = File.createTempFile("IMG_", ".jpg", folder)
    FileOutputStream(file).use { checkNotNull(bitmap).compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return file.absolutePath
}
