package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import loader.ImageLoadTask

/**
 * Decodes page images: bounded by a requested size (a power-of-two sample size, never below it),
 * with the turn the image's EXIF data asks for.
 */
object ImageUtils {

    /** Options that decode [uri] at about [width] x [height]; second is the sample size chosen. */
    @JvmStatic
    fun resize(context: Context, uri: Uri, width: Int, height: Int): Pair<BitmapFactory.Options, Int> {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // halve while both halves still cover the requested size
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        return Pair(options, sample)
    }

    /** The image decoded with [options] and its EXIF turn in degrees. */
    @JvmStatic
    fun load(options: BitmapFactory.Options, context: Context, uri: Uri): Pair<Bitmap?, Int> {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        return Pair(bitmap, rotation(context, uri))
    }

    /** The image decoded at about [width] x [height], not yet turned. */
    @JvmStatic
    fun load(context: Context, uri: Uri, width: Int, height: Int): ImageLoadTask.Result {
        return ImageLoadTask.Result(load(resize(context, uri, width, height).first, context, uri).first, 0)
    }

    /** [bitmap] with the EXIF turn of the image it was decoded from. */
    @JvmStatic
    fun decode(bitmap: Bitmap?, context: Context, uri: Uri): ImageLoadTask.Result {
        return ImageLoadTask.Result(bitmap, rotation(context, uri))
    }

    private fun rotation(context: Context, uri: Uri): Int {
        return try {
            context.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
