package app.crop

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import androidx.core.content.FileProvider
import app.image.ImageUtils
import com.luck.picture.lib.entity.LocalMedia
import com.zalrorio.lite.smartCropper.view.CropImageView
import model.ImageItem
import java.io.File

/**
 * Crops the single picture to points (in the pixels of the picture as the crop screen showed it)
 * and saves the crop; its path, or null when the picture can't be decoded or saved.
 */
fun cropImageBlock(media: LocalMedia, vm: CropViewModel, points: Array<Point>): String? {
    val path = media.realPath ?: media.path ?: return null
    return cropFile(vm, path, 0f, points, "crop_" + System.currentTimeMillis())
}

/**
 * Crops each page in mediaMap (keyed by its index in medias) to its points, after its turn, and
 * points the page at the saved crop; the crop carries the turn, so the crop's own turn starts
 * again at 0. A page that can't be decoded or saved keeps what it had. Returns medias.
 */
fun cropImagesBlock(vm: CropViewModel, medias: ArrayList<ImageItem>, mediaMap: HashMap<Int, ImageItem>): ArrayList<ImageItem> {
    val time = System.currentTimeMillis()
    for ((index, state) in mediaMap.toSortedMap()) {
        if (index !in medias.indices) continue
        val page = medias[index]
        val path = page.path ?: continue
        val points = state.cropPoints ?: continue
        val cropped = cropFile(vm, path, state.rotation, points, "crop_${time}_$index") ?: continue
        page.rotation = state.rotation
        page.cropPoints = state.cropPoints
        page.croppedPath = cropped
        page.angle = 0f
    }
    return medias
}

/**
 * Decodes path as the crop screen's loader does (at the display's size, turned by its EXIF data),
 * turns it by rotation, cuts it to points and saves it under the app's Temp folder.
 */
private fun cropFile(vm: CropViewModel, path: String, rotation: Float, points: Array<Point>, name: String): String? {
    val app = vm.getApplication<Application>()
    val uri = FileProvider.getUriForFile(app, "com.zalrorio.lite.providers", File(path))
    val metrics = app.resources.displayMetrics
    val loaded = ImageUtils.decode(ImageUtils.load(app, uri, metrics.widthPixels, metrics.heightPixels).bitmap, app, uri)
    val bitmap = loaded.bitmap ?: return null
    val matrix = Matrix()
    matrix.postRotate(loaded.rotation.toFloat())
    matrix.postRotate(rotation)
    val turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    val dir = File(app.filesDir, "Temp")
    dir.mkdirs()
    return vm.saveBitmap(name, CropImageView.crop(turned, points), dir)
}
