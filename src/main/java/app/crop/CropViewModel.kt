/*
 * Crops images off the main thread and publishes results through LiveData, and also loads and
 * saves bitmaps. cropImage and cropImages run their blocks on IO under a shared SupervisorJob,
 * then assign the result once they return. Screen size is computed once at construction and bounds
 * the decoding done in getFileUri.
 */
package app.crop

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import loader.ImageLoadTask
import app.image.ImageUtils
import model.ImageItem
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class CropViewModel(private val application: Application) :
    AndroidViewModel(application) {
    @JvmField
    var savedPath = MutableLiveData<String>()
    val savedPathLive: LiveData<String> = savedPath
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var croppedImages = MutableLiveData<ArrayList<ImageItem>>()
    val croppedImagesLive: LiveData<ArrayList<ImageItem>> = croppedImages
    /**
     * A SupervisorJob keeps one failed crop from cancelling the other blocks that share this job.
     */
    internal var job: Job = SupervisorJob()

    init {
        val displayMetrics = application.resources.displayMetrics

        val density = displayMetrics.density
        var scale = 1.0
        // Only densities above 1 shrink the size. For density 2.0 and a width of 1080, the scale
        // is 0.5 and screenWidth is 540. At density 1.0 or below, the raw pixels are kept.
        if (density > 1.0f) {
            scale = (1 / density).toDouble()
        }
        screenWidth = (displayMetrics.widthPixels * scale).toInt()
        screenHeight = (displayMetrics.heightPixels * scale).toInt()
    }

    suspend fun cropImage(media: LocalMedia, points: Array<Point>) {
        val path = withContext(job + Dispatchers.IO) {
            cropImageBlock(media, this@CropViewModel, points)
        }
        // This sets value, not postValue, so the caller must resume on the main thread.
        savedPath.value = path
    }

    suspend fun cropImages(medias: ArrayList<ImageItem>, mediaMap: HashMap<Int, ImageItem>) {
        val images = withContext(job + Dispatchers.IO) {
            cropImagesBlock(this@CropViewModel, medias, mediaMap)
        }
        croppedImages.value = images
    }


    fun getFileUri(imageItem: ImageItem?, media: LocalMedia?): ImageLoadTask.Result {
        var filePath: String? = null
        // The image item's path wins. Otherwise the media's realPath is used, and its path only
        // when realPath is null.
        if (imageItem != null && imageItem.path != null) {
            filePath = imageItem.path
        } else media?.let {
            filePath = it.realPath ?: it.path
        }
        val file = File(filePath)
        // The URI is built under the fixed provider authority, so the file must lie under a path
        // that provider exposes.
        val fileUri = FileProvider.getUriForFile(
            application as Context,
            "com.zalrorio.lite" + ".providers",
            file
        )
        // resize returns a pair whose first element holds the decode options that load then
        // applies to the same URI.
        val options =
            ImageUtils.resize(application as Context, fileUri, screenWidth, screenHeight).first
        val result = ImageUtils.load(options, application as Context, fileUri)
        return ImageLoadTask.Result(
            result.first,
            result.second
        )
    }

    /**
     * Returns null when bitmap is null or the file can't be written.
     */
    fun saveBitmap(filename: String, bitmap: Bitmap?, path: File?): String? {
        if (bitmap != null) {
            val dir = File(path, "$filename.png")
            // Any existing file with this name is deleted, so the new output replaces it.
            if (dir.exists()) {
                dir.delete()
            }
            try {
                FileOutputStream(dir).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A write failure returns null, the same as a null bitmap.
                return null
            }
            val mCurrentPhotoPath = dir.absolutePath
            return mCurrentPhotoPath
        }
        return null
    }
}
