/*
 * Runs saveFilteredImage on small two-colour pages and compares the written pixels with values the
 * test computes from each FilterType's formula. Each page carries its own filter and a round
 * number in filterValue. The round and filter passed to save decide whether a page keeps its own
 * filter or takes the chosen one. Rotation, and whether any output file stays open after saving,
 * are checked the same way.
 */
package com.zalrorio.lite

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.filter.FilterViewModel
import app.filter.saveFilteredImage
import app.ui.FilterFactory.FilterType
import kotlinx.coroutines.runBlocking
import model.ImageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/** The filter screen's jobs: filters, apply-all, rotation, saving pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val orange = Color.rgb(200, 120, 40)
    private val navy = Color.rgb(20, 40, 100)

    /** A 40x20 page: orange on the left half, navy on the right. */
    private fun page(name: String): String {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        // Columns 0 to 19 are orange and 20 to 39 navy, so (5, 10) and (35, 10) each sample one
        // colour.
        for (x in 0 until 40) for (y in 0 until 20) bitmap.setPixel(x, y, if (x < 20) orange else navy)
        val file = File(app.filesDir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun item(path: String, type: FilterType, value: Int, rotation: Float = 0f) =
        ImageItem().apply { this.path = path; filterType = type; filterValue = value; this.rotation = rotation }

    /** Saves the pages as the Next button does; returns the written images. */
    private fun save(pages: List<ImageItem>, filterValue: Int, filter: FilterType): List<Bitmap> {
        val vm = FilterViewModel(app)
        // runBlocking waits for the suspend save, so the written paths can be read right after.
        runBlocking { saveFilteredImage(vm, ArrayList(pages), "test", filterValue, filter) }
        val paths = vm.pdfPaths.value!!
        assertEquals(pages.size, paths.size)
        return paths.map { BitmapFactory.decodeFile(it) }
    }

    private fun assertColour(expected: FloatArray, actual: Int) {
        val got = intArrayOf(Color.red(actual), Color.green(actual), Color.blue(actual))
        for (i in 0..2) {
            // The expected channel is clamped to 0..1 first, then 6 levels of error are allowed.
            // For example, orange inverted is (55, 135, 215).
            val want = Math.round(expected[i].coerceIn(0f, 1f) * 255)
            assertTrue("channel $i: want $want got ${got[i]}", abs(want - got[i]) <= 6)
        }
    }

    private fun rgb(c: Int) = floatArrayOf(Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f)
    private fun lum(c: FloatArray) = c[0] * 0.2125f + c[1] * 0.7154f + c[2] * 0.0721f
    /**
     * Stretches each channel away from 0.5 by k; with 1.2, orange's red 200 becomes about 215 and
     * its blue 40 about 22.5.
     */
    private fun contrast(c: FloatArray, k: Float) = FloatArray(3) { (c[it] - 0.5f) * k + 0.5f }

    private fun expected(type: FilterType, colour: Int): FloatArray {
        val c = rgb(colour)
        // The when must cover every FilterType, so adding a type fails to compile until its
        // formula is added here.
        return when (type) {
            FilterType.NONE -> c
            FilterType.CONTRAST -> contrast(c, 1.2f)
            FilterType.INVERT -> FloatArray(3) { 1f - c[it] }
            // For orange, 0.2125 x 200 + 0.7154 x 120 + 0.0721 x 40 gives about 131 on all three
            // channels.
            FilterType.GRAYSCALE -> FloatArray(3) { lum(c) }
            // Boosts each channel's distance from the luminance by 1.5, then applies contrast 1.5.
            // Orange's red goes to about 234 and then past 255, so the clamp in assertColour caps
            // it at 255.
            FilterType.MAGIC -> contrast(FloatArray(3) { lum(c) + (c[it] - lum(c)) * 1.5f }, 1.5f)
        }
    }

    @Test fun eachFilterChangesThePixelsAsItSays() {
        val path = page("page")
        for (type in FilterType.values()) {
            // the page keeps its own filter: its value is the current apply-all round
            val out = save(listOf(item(path, type, 0)), 0, FilterType.NONE).single()
            assertEquals(40, out.width)
            assertColour(expected(type, orange), out.getPixel(5, 10))
            assertColour(expected(type, navy), out.getPixel(35, 10))
        }
    }

    @Test fun applyAllGivesPagesOfEarlierRoundsTheChosenFilter() {
        val path = page("page")
        // page 1 was picked in the newest round (2) and keeps INVERT; page 2 is older and takes GRAYSCALE
        val out = save(listOf(item(path, FilterType.INVERT, 2), item(path, FilterType.CONTRAST, 1)), 2, FilterType.GRAYSCALE)
        assertColour(expected(FilterType.INVERT, orange), out[0].getPixel(5, 10))
        assertColour(expected(FilterType.GRAYSCALE, orange), out[1].getPixel(5, 10))
    }

    @Test fun rotatedPageIsSavedTurned() {
        val out = save(listOf(item(page("page"), FilterType.NONE, 0, 90f)), 0, FilterType.NONE).single()
        // a quarter turn clockwise: 20 wide, 40 high, the left (orange) half now on top
        assertEquals(20, out.width)
        assertEquals(40, out.height)
        assertColour(rgb(orange), out.getPixel(10, 5))
        assertColour(rgb(navy), out.getPixel(10, 35))
    }

    @Test fun savedPagesLeaveNoFileOpen() {
        // one page with no filter, one filtered: both ways of writing a page
        val path = page("page")
        // With round 1, the first page's value matches and it keeps NONE; the second page's 0 is
        // older, so it takes INVERT.
        val pages = arrayListOf(item(path, FilterType.NONE, 1), item(path, FilterType.NONE, 0))
        runBlocking { saveFilteredImage(FilterViewModel(app), pages, "test", 1, FilterType.INVERT) }
        // Each entry of /proc/self/fd links to an open file; an entry that fails to resolve counts
        // as an empty path.
        val open = File("/proc/self/fd").listFiles()!!.map { runCatching { it.canonicalPath }.getOrDefault("") }
        // Fails, listing the open paths, if any of them lies in the output folder named after the
        // save name test.
        assertTrue(open.toString(), open.none { "/Filter/test/" in it })
    }
}
