package com.zalrorio.lite

import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.request.target.Target
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import javax.imageio.ImageIO

/**
 * The first commit's com.bumptech.glide.load.ImageHeaderParserUtils takes the place of Glide's own
 * class: Glide still reads image types and EXIF orientations through it.
 */
@RunWith(RobolectricTestRunner::class)
class InternalsTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A 40x20 JPEG whose EXIF says "rotate 90 degrees clockwise". */
    private fun rotatedJpeg(): File {
        val file = File(context.cacheDir, "page.jpg")
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", file)
        ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        return file
    }

    @Test fun glideDecodesAPhotoUprightThroughTheAppsHeaderParserUtils() {
        val glide = Glide.get(context)
        val downsampler = Downsampler(glide.registry.imageHeaderParsers, context.resources.displayMetrics, glide.bitmapPool, glide.arrayPool)
        val bitmap = FileInputStream(rotatedJpeg()).use {
            downsampler.decode(it, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, Options())!!.get()
        }
        // The EXIF rotation was read, so the landscape page comes out portrait.
        assertEquals(20, bitmap.width)
        assertEquals(40, bitmap.height)
    }

    @Test fun glidesParsersReadTypeAndOrientationFromABuffer() {
        val glide = Glide.get(context)
        val parsers = glide.registry.imageHeaderParsers
        val buffer = ByteBuffer.wrap(rotatedJpeg().readBytes())
        assertEquals(ImageHeaderParser.ImageType.JPEG, com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, buffer))
        assertEquals(6, com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, buffer, glide.arrayPool))
        // An empty buffer is no known type.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, ByteBuffer.allocate(0)))
    }
}
