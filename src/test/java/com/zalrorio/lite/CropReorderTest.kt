/*
 * Robolectric tests for CropActivity and ReorderActivity, on their own and as opened from
 * FilterScreen. page() draws a 200 x 100 black image with a coloured dot at each corner of a fixed
 * tilted quad. After a crop, corners() reads which dot lies at each corner of the output, which
 * shows both the perspective correction and any rotation. Crop tests wait for image loads by
 * polling with main-looper idling, and reorder tests replay a drag through ReorderTouchCallback.
 * Every test starts from AppStart.freshProcess, and image loading is stopped after each test.
 */
package com.zalrorio.lite

// The crop and reorder screens' tests.

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Looper
import android.view.MotionEvent
import android.os.Vibrator
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.filelist.ReorderAdapter
import app.filelist.ReorderImageTarget
import app.ui.FilterFactory
import com.luck.picture.lib.entity.LocalMedia
import com.nostra13.universalimageloader.core.ImageLoader
import com.zalrorio.lite.ui.ReorderActivity
import com.zalrorio.lite.ui.crop.CropActivity
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import model.ImageItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.reorder.ReorderTouchCallback
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropReorderTest {
    private val app = RuntimeEnvironment.getApplication()

    // a tilted four-sided part of a 200 x 100 page, with a coloured dot on each corner
    private val quad = arrayOf(Point(20, 10), Point(170, 30), Point(180, 90), Point(10, 80))
    /**
     * dots[i] is drawn at quad[i], so the order is top-left, top-right, bottom-right, bottom-left,
     * matching corners().
     */
    private val dots = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)

    /**
     * Resets the process before each test.
     */
    @Before fun freshProcess() = AppStart.freshProcess()

    // No page load still in flight calls back into the next test's start.
    @After fun endPageLoads() = ImageLoader.getInstance().stop()

    /**
     * Draws radius-8 dots centred on the quad's corners over a black 200 x 100 bitmap, writes it
     * as <name>.png in filesDir, and returns the path.
     */
    private fun page(name: String): String {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLACK)
        val canvas = Canvas(bitmap)
        quad.forEachIndexed { i, p -> canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), 8f, Paint().apply { color = dots[i] }) }
        val file = File(app.filesDir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun item(path: String) = ImageItem().apply { this.path = path }

    /**
     * Polls for up to 20 s, sleeping 20 ms and then idling the main looper each round. The final
     * assertTrue evaluates the condition again, so a timeout fails the test.
     */
    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what())
    }

    /**
     * Returns only after the first page's image has loaded into the view.
     */
    private fun cropScreen(intent: Intent): CropActivity {
        val screen = Robolectric.buildActivity(CropActivity::class.java, intent).setup().get()
        waitFor { screen.sourceImageView.drawable != null }
        return screen
    }

    /**
     * Wraps each path in an ImageItem and passes the list as IMAGES.
     */
    private fun cropScreen(vararg paths: String) = cropScreen(
        Intent(app, CropActivity::class.java).putParcelableArrayListExtra("IMAGES", ArrayList(paths.map { item(it) })))

    /**
     * Presses done, waits for the screen to finish, requires RESULT_OK and returns the result
     * intent.
     */
    private fun done(screen: CropActivity): Intent {
        screen.findViewById<View>(R.id.tv_done).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return shadowOf(screen).resultIntent
    }

    private fun croppedPages(result: Intent) = result.getParcelableArrayListExtra<ImageItem>("IMAGES")!!

    /** The colour nearest to pixel (x, y) among the dots' colours. */
    private fun dotAt(bitmap: Bitmap, x: Int, y: Int): Int {
        val c = bitmap.getPixel(x, y)
        return dots.minByOrNull { Math.abs(Color.red(it) - Color.red(c)) + Math.abs(Color.green(it) - Color.green(c)) + Math.abs(Color.blue(it) - Color.blue(c)) }!!
    }

    /**
     * Samples one pixel in from each corner, in the same order as dots.
     */
    private fun corners(bitmap: Bitmap) = intArrayOf(
        dotAt(bitmap, 1, 1), dotAt(bitmap, bitmap.width - 2, 1),
        dotAt(bitmap, bitmap.width - 2, bitmap.height - 2), dotAt(bitmap, 1, bitmap.height - 2))

    @Test fun aPageIsCroppedToItsFourPointsAndStraightened() {
        val screen = cropScreen(page("a"))
        screen.sourceImageView.setCropPoints(quad)
        val page = croppedPages(done(screen))[0]
        // 70.7 for the left side gives 71 rather than 70, so the side lengths are rounded, not
        // truncated.
        val crop = BitmapFactory.decodeFile(page.croppedPath)
        // as wide as the longer of top (151) and bottom (170), as high as the longer side (71 and 61)
        assertEquals(170, crop.width)
        assertEquals(71, crop.height)
        assertArrayEquals(dots, corners(crop))
        // No angle is recorded for an unrotated crop.
        assertEquals(0f, page.angle)
    }

    @Test fun rotateTurnsThePageAndItsPointsAQuarter() {
        val screen = cropScreen(page("a"))
        screen.sourceImageView.setCropPoints(quad)
        screen.findViewById<View>(R.id.ll_rotate).performClick()
        // One rotate click turns the view by 90 degrees, and the page carries that rotation.
        assertEquals(90f, screen.sourceImageView.getmRotation())
        val page = croppedPages(done(screen))[0]
        assertEquals(90f, page.rotation)
        val crop = BitmapFactory.decodeFile(page.croppedPath)
        // turned clockwise: the left side (71) is now the top, the bottom (170) the right side
        assertEquals(71, crop.width)
        assertEquals(170, crop.height)
        // After the turn, the yellow dot from the bottom-left is now top-left, so the expected
        // order is dots shifted by one.
        assertArrayEquals(intArrayOf(dots[3], dots[0], dots[1], dots[2]), corners(crop))
    }

    @Test fun aCornerFollowsTheFinger() {
        val view = cropScreen(page("a")).sourceImageView
        // image pixels to the view's, as the view draws them
        fun onView(x: Float, y: Float) = floatArrayOf(x, y).also {
            view.imageMatrix.mapPoints(it); it[0] += view.paddingLeft; it[1] += view.paddingTop
        }
        // The drag starts at image pixel (0, 0), where the first crop point lies before any points
        // are set.
        val from = onView(0f, 0f)
        val to = onView(50f, 40f)
        val time = android.os.SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            // One shared down time ties the down, move and up events into a single gesture. Each
            // dispatch must be consumed by the view.
            assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0], at[1], 0)))
        }
        val corner = view.cropPoints[0]
        // Within 1 px of (50, 40) allows for rounding through the view's matrix.
        assertTrue("$corner", Math.abs(corner.x - 50) <= 1 && Math.abs(corner.y - 40) <= 1)
        // The top-right point is still the image's corner (200, 0), so only the grabbed corner
        // moved.
        assertEquals(Point(200, 0), view.cropPoints[1])
    }

    @Test fun noCropSwitchesBetweenTheWholePageAndThePoints() {
        val screen = cropScreen(page("a"))
        val view = screen.sourceImageView
        view.setCropPoints(quad)
        val noCrop = screen.findViewById<View>(R.id.ll_no_crop)
        // The first click switches to the whole image, and the second restores the quad.
        noCrop.performClick()
        assertArrayEquals(view.fullImgCropPoints, view.cropPoints)
        noCrop.performClick()
        assertArrayEquals(quad, view.cropPoints)
        // A third click goes back to the whole image, so the crop keeps the full 200 x 100.
        noCrop.performClick()
        val crop = BitmapFactory.decodeFile(croppedPages(done(screen))[0].croppedPath)
        assertEquals(200, crop.width)
        assertEquals(100, crop.height)
    }

    @Test fun aThumbnailTapKeepsThePointsOfThePageLeft() {
        val screen = cropScreen(page("a"), page("b"))
        screen.sourceImageView.setCropPoints(quad)
        val shown = screen.sourceImageView.drawable
        // Selecting page 1 saves page 0's points into mImagesPath[0] before page 1 is shown.
        screen.imgAdapter.pageListener.onItemClick(1)
        waitFor { screen.sourceImageView.drawable !== shown }
        // The counter is 1-based: the second of two pages reads "2/2".
        assertEquals("2/2", screen.tvCount.text.toString())
        assertArrayEquals(quad, screen.mImagesPath[0].cropPoints)
        val result = done(screen)
        val pages = croppedPages(result)
        assertEquals(170, BitmapFactory.decodeFile(pages[0].croppedPath).width)
        // Page 1 was shown but never given points, so it is cropped as the whole 200-wide page.
        assertEquals(200, BitmapFactory.decodeFile(pages[1].croppedPath).width)
        // position returns the index of the page last shown.
        assertEquals(1, result.getIntExtra("position", -1))
    }

    @Test fun aSinglePictureComesBackCropped() {
        val media = LocalMedia().apply { path = page("one") }
        // A single LocalMedia passed as IMAGE comes back as IMAGE, with realPath pointing at the
        // crop.
        val screen = cropScreen(Intent(app, CropActivity::class.java).putExtra("IMAGE", media))
        screen.sourceImageView.setCropPoints(quad)
        val result = done(screen).getParcelableExtra<LocalMedia>("IMAGE")!!
        val crop = BitmapFactory.decodeFile(result.realPath)
        assertEquals(170, crop.width)
        assertArrayEquals(dots, corners(crop))
    }

    @Test fun anUnreadablePageIsDropped() {
        // The file exists but does not decode as an image.
        val bad = File(app.filesDir, "bad.png").apply { writeText("not an image") }.path
        val screen = Robolectric.buildActivity(CropActivity::class.java,
            Intent(app, CropActivity::class.java).putParcelableArrayListExtra("IMAGES", arrayListOf(item(bad), item(page("a"))))).setup().get()
        // This waits on the list size instead of using cropScreen, because the unreadable page is
        // first in the list.
        waitFor { screen.mImagesPath.size == 1 }
        assertEquals("1/1", screen.tvCount.text.toString())
    }

    @Test fun anUnreadablePageInTheMiddleTakesNoStateFromTheNextOnes() {
        val screen = cropScreen(page("a"), File(app.filesDir, "bad.png").apply { writeText("not an image") }.path, page("c"), page("d"))
        var shown = screen.sourceImageView.drawable
        // Index 2 is page c, since the unreadable page still holds index 1 at this point.
        screen.imgAdapter.pageListener.onItemClick(2)
        waitFor { screen.sourceImageView.drawable !== shown }
        screen.findViewById<View>(R.id.ll_rotate).performClick()
        // Opening index 1, the unreadable page, is what drops it. The list shrinks to a, c and d,
        // and the turned page c moves to index 1.
        screen.imgAdapter.pageListener.onItemClick(1)
        waitFor { screen.mImagesPath.size == 3 }
        val pages = croppedPages(done(screen))
        assertEquals(90f, pages[1].rotation)
        // the last page was never touched, so it is not cropped with the turned page's state
        assertEquals(0f, pages[2].rotation)
        assertNull(pages[2].croppedPath)
    }

    @Test fun anEmptyListOpensTheScreenWithNoPage() {
        // An empty IMAGES list still opens the screen, with ivNext hidden.
        val screen = Robolectric.buildActivity(CropActivity::class.java,
            Intent(app, CropActivity::class.java).putParcelableArrayListExtra("IMAGES", ArrayList<ImageItem>())).setup().get()
        assertEquals(View.GONE, screen.ivNext.visibility)
    }

    @Test fun backLeavesThePagesAsTheyWere() {
        val screen = cropScreen(page("a"))
        // Back finishes with RESULT_CANCELED, so the caller keeps its pages unchanged.
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    /**
     * Opens FilterScreen with the paths as LocalMedia in IMAGES.
     */
    private fun editor(vararg paths: String): FilterScreen {
        val images = ArrayList(paths.map { LocalMedia().apply { path = it } })
        return Robolectric.buildActivity(FilterScreen::class.java,
            Intent(app, FilterScreen::class.java).putParcelableArrayListExtra("IMAGES", images)).setup().get()
    }

    @Test fun theCropComesBackIntoTheEditor() {
        val editor = editor(page("a"), page("b"))
        editor.findViewById<View>(R.id.ll_crop).performClick()
        val started = shadowOf(editor).nextStartedActivityForResult
        // The crop button starts CropActivity for a result with request code 3, and that same
        // intent opens the crop screen here.
        assertEquals(3, started.requestCode)
        val screen = cropScreen(started.intent)
        screen.sourceImageView.setCropPoints(quad)
        // the crop screen is left on the second page, which the editor then shows
        val shown = screen.sourceImageView.drawable
        screen.imgAdapter.pageListener.onItemClick(1)
        waitFor { screen.sourceImageView.drawable !== shown }
        // The crop result is handed to the editor, which applies page 0's crop and moves to the
        // position the crop screen ended on.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, done(screen))
        assertEquals(170, BitmapFactory.decodeFile(editor.mImagesPath[0].croppedPath).width)
        assertEquals(1, editor.currentPosition)
    }

    // --- reorder

    private fun reorderScreen(intent: Intent): ReorderActivity {
        // Idling lets the list bind its view holders so they can be looked up by position.
        val screen = Robolectric.buildActivity(ReorderActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Drags the first page over each next one until it is last, as ItemTouchHelper does. */
    private fun dragFirstToLast(screen: ReorderActivity) {
        // All holders are collected before any move, because adapter positions change as the first
        // page moves past each of the others.
        val rv = screen.rvSortImage
        val callback = ReorderTouchCallback(screen.adapter, screen)
        val holders = (0 until screen.adapter.itemCount).map { rv.findViewHolderForAdapterPosition(it)!! }
        // Starting the drag, moving holders[0] over each later holder in turn and then clearing
        // the view replays ItemTouchHelper's sequence.
        callback.onSelectedChanged(holders[0], ItemTouchHelper.ACTION_STATE_DRAG)
        for (target in holders.drop(1)) callback.onMove(rv, holders[0], target)
        callback.clearView(rv, holders[0])
    }

    @Test fun aPageDraggedFromFirstToLastComesBackLast() {
        val paths = listOf(page("a"), page("b"), page("c"))
        val intent = Intent(app, ReorderActivity::class.java)
            .putParcelableArrayListExtra("IMAGES", ArrayList(paths.map { item(it) }))
            .putExtra("mFilter", FilterFactory.FilterType.NONE)
        val screen = reorderScreen(intent)
        dragFirstToLast(screen)
        val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The drag makes the device vibrate for 70 ms.
        assertEquals(70L, shadowOf(vibrator).milliseconds)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the holder at position 0 is renumbered "1".
        assertEquals("1", (screen.rvSortImage.findViewHolderForAdapterPosition(0) as app.filelist.ReorderAdapter.ReorderViewHolder).countView.text.toString())
        screen.findViewById<View>(R.id.tv_done).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent.getParcelableArrayListExtra<ImageItem>("result")!!
        // The reordered pages come back in the "result" extra as b, c, a.
        assertEquals(listOf(paths[1], paths[2], paths[0]), result.map { it.path })
    }

    @Test fun theEditorShowsThePagesInTheNewOrder() {
        val paths = listOf(page("a"), page("b"), page("c"))
        val editor = editor(*paths.toTypedArray())
        editor.findViewById<View>(R.id.ll_reorder).performClick()
        val started = shadowOf(editor).nextStartedActivityForResult
        // The reorder button starts ReorderActivity for a result with request code 7.
        assertEquals(7, started.requestCode)
        // Both the request intent and the result intent pass through AppStart.delivered before
        // they reach the other screen.
        val screen = reorderScreen(AppStart.delivered(started.intent))
        dragFirstToLast(screen)
        screen.findViewById<View>(R.id.tv_done).performClick()
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, AppStart.delivered(shadowOf(screen).resultIntent))
        assertEquals(listOf(paths[1], paths[2], paths[0]), editor.mImagesPath.map { it.path })
    }

    @Test fun aThumbnailLoadedAfterTheScreenWasDestroyedIsDropped() {
        val shown = item(page("a"))
        val intent = Intent(app, ReorderActivity::class.java)
            .putParcelableArrayListExtra("IMAGES", arrayListOf(shown))
            .putExtra("mFilter", FilterFactory.FilterType.NONE)
        // The controller is kept so the activity can be destroyed later.
        val controller = Robolectric.buildActivity(ReorderActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.get()
        val holder = screen.rvSortImage.findViewHolderForAdapterPosition(0) as ReorderAdapter.ReorderViewHolder
        // destroyed but not finishing, as on a configuration change
        controller.pause().stop().destroy()
        // A bitmap delivered to a target for the destroyed screen's holder must be accepted
        // without throwing. The test passes if onResult returns normally.
        ReorderImageTarget(holder, screen.adapter, shown, 0)
            .onResult(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
    }

    @Test fun backFromReorderKeepsTheOrder() {
        val intent = Intent(app, ReorderActivity::class.java)
            .putParcelableArrayListExtra("IMAGES", arrayListOf(item(page("a")), item(page("b"))))
            .putExtra("mFilter", FilterFactory.FilterType.NONE)
        val screen = reorderScreen(intent)
        // Back finishes with RESULT_CANCELED, so the editor's order is unchanged.
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
