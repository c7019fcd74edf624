/*
 * Shows a crop editor for either a list of pages passed in the "IMAGES" extra or a single picked
 * photo passed in the "IMAGE" extra. In either mode an image is loaded asynchronously through
 * ImageLoadTask, and the decoded bitmap is put into the CropImageView by showRotatedImage.
 * Per-page rotation and crop points are written into ImageItem objects, both in mImagesPath and in
 * hashMap keyed by list position. currentPosition ties the navigation, rotate and full-image
 * controls to one page. Tapping done hands the pages, or the single photo's crop points, to a
 * coroutine on CropViewModel, whose LiveData results are observed here.
 */
package com.zalrorio.lite.ui.crop

import app.ui.actions.PurchaseCameraCropFilterObserver
import app.ui.actions.PurchaseCropFilterFinalObserver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.luck.picture.lib.entity.LocalMedia
import com.zalrorio.lite.R
import com.zalrorio.lite.smartCropper.view.CropImageView
import app.crop.CropObserver
import app.crop.CropViewModel
import app.crop.CropImageCoroutine
import app.crop.CropImagesCoroutine
import app.crop.ImageClickListener
import app.crop.ImagesObserver
import app.filelist.PageThumbnailAdapter
import loader.ImageLoadTask
import model.ImageItem
import app.tasks.ImageCallback
import app.tasks.MultiCallback
import app.ui.AdManager
import app.ui.DialogUtils
import java.io.File

/**
 * Screen controller that owns the crop view, the thumbnail strip and the per-page edit state. It
 * also handles every click on the crop screen through onClick.
 */
class CropActivity : AppCompatActivity(), View.OnClickListener {
    var selectedMedia: LocalMedia? = null
    lateinit var rvImages: RecyclerView
    lateinit var imgAdapter: PageThumbnailAdapter
    lateinit var sourceImageView: CropImageView
    /**
     * Index into mImagesPath of the page currently shown. It comes from the "POSITION" extra and
     * changes only through navigation or page removal.
     */
    var currentPosition: Int = DEFAULT_INDEX
    lateinit var mImagesPath: ArrayList<ImageItem>
    lateinit var ivPrevious: ImageView
    lateinit var ivNext: ImageView
    lateinit var tvCount: TextView
    lateinit var ivDone: AppCompatImageView
    lateinit var ivBack: AppCompatImageView
    lateinit var llRotate: LinearLayoutCompat
    lateinit var llCropFull: LinearLayoutCompat
    /**
     * Per-position edit state. Navigation and done store the list's own ImageItem here, the same
     * object reference, so later writes through saveCurrentState show up in both. Rotate may
     * instead store a fresh ImageItem that holds only rotation and crop points.
     */
    lateinit var hashMap: HashMap<Int, ImageItem>
    var analytics: FirebaseAnalytics? = null
    @JvmField var loadingHelper: DialogUtils? = null
    lateinit var admobFrameLayout: FrameLayout
    lateinit var cropViewModel: CropViewModel
    /**
     * Position whose thumbnail is marked selected. -1 means none has been marked yet.
     */
    var lastPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
        hashMap = HashMap()
        analytics = FirebaseAnalytics.getInstance(this)
        cropViewModel = ViewModelProvider(this).get(CropViewModel::class.java)
        // In single-photo mode no list arrives, so this stays empty and showRotatedImage takes its
        // empty-list branch.
        mImagesPath = ArrayList()
        rvImages = findViewById<RecyclerView>(R.id.recyclerView)
        sourceImageView = findViewById<CropImageView>(R.id.iv_crop)
        ivNext = findViewById<ImageView>(R.id.iv_next)
        ivPrevious = findViewById<ImageView>(R.id.iv_previous)
        tvCount = findViewById<TextView>(R.id.list_count)
        ivDone = findViewById<AppCompatImageView>(R.id.tv_done)
        llRotate = findViewById<LinearLayoutCompat>(R.id.ll_rotate)
        ivBack = findViewById<AppCompatImageView>(R.id.iv_back)
        llCropFull = findViewById<LinearLayoutCompat>(R.id.ll_no_crop)
        var bottomDone: ConstraintLayout = findViewById<ConstraintLayout>(R.id.cl_bottom_done)

        loadingHelper = DialogUtils(this)
        val shimmer: ShimmerFrameLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer)
        admobFrameLayout = findViewById<FrameLayout>(R.id.ad_view_container_admob)
        // Both LiveData streams are bound to this activity's lifecycle, so results from the crop
        // coroutines are delivered only while the screen is active.
        cropViewModel.croppedImagesLive.observe(this, PurchaseCropFilterFinalObserver(1, ImagesObserver(this)))
        cropViewModel.savedPathLive.observe(this, PurchaseCameraCropFilterObserver(2, CropObserver(this)))
        // Load Ad
        if (AdManager.getInstance().nativeAd != null) {
            // Runs only when AdManager already holds a loaded native ad. The ad is placed into the
            // container, which is then made visible.
            var adView =
                layoutInflater.inflate(R.layout.ad_unified_filter, null) as NativeAdView
            if (adView.parent != null) {
                val parent: ViewParent = adView.parent
                (parent as ViewGroup).removeView(adView)
            }
            AdManager.getInstance().populateNativeAdView(adView)
            admobFrameLayout.removeAllViews()
            admobFrameLayout.addView(adView)
            admobFrameLayout.setVisibility(View.VISIBLE)
        }
        ivPrevious.setOnClickListener(this)
        ivNext.setOnClickListener(this)
        ivDone.setOnClickListener(this)
        llRotate.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        llCropFull.setOnClickListener(this)
        val startIntent: Intent? = intent
        if (startIntent != null) {
            //collect images paths to crop
            val list: ArrayList<ImageItem>? =
                startIntent.getParcelableArrayListExtra("IMAGES")
            val media: LocalMedia? = startIntent.getParcelableExtra("IMAGE")
            val mBundle: Bundle? = startIntent.extras
            // Bundle.getInt returns 0 when "POSITION" is absent, so the first page is shown by
            // default.
            if (mBundle != null) currentPosition = mBundle.getInt("POSITION")
            if (list != null) {
                mImagesPath = list
                val layoutManager: LinearLayoutManager = LinearLayoutManager(
                    this, LinearLayoutManager.HORIZONTAL,
                    false
                )
                rvImages.setLayoutManager(layoutManager)
                imgAdapter = PageThumbnailAdapter(this, mImagesPath, ImageClickListener(this))
                // Hide next and previous when there is only one image
                if (mImagesPath.size == 1) {
                    ivNext.visibility = View.GONE
                    ivPrevious.visibility = View.GONE
                }
                rvImages.setAdapter(imgAdapter)
                // With an empty list nothing is loaded and both arrows are hidden. Otherwise the
                // requested page is loaded at once.
                if (mImagesPath.size == 0) {
                    ivPrevious.visibility = View.GONE
                    ivNext.visibility = View.GONE
                } else showImageAt(currentPosition)
            }
            // Single-photo mode hides the thumbnail strip, rotate and full-image controls. Only
            // crop and done stay in use.
            if (media != null) {
                selectedMedia = media
                rvImages.visibility = View.GONE
                llRotate.visibility = View.GONE
                llCropFull.visibility = View.GONE
                // Falls back from realPath to path. If neither is set, it takes originalPath only
                // when the media is marked original.
                val photoPath: String =
                    if (media.realPath != null) media.realPath
                    else if (media.path != null) media.path
                    else if (!media.isOriginal) ""
                    else media.originalPath
                val uri: Uri = FileProvider.getUriForFile(
                    this,
                    "com.zalrorio.lite.providers",
                    File(photoPath)
                )
                loadingHelper?.showLoader(this)
                // The loader stays on screen while the image is decoded in the background.
                ImageLoadTask(this, uri, MultiCallback(this)).execute()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations removes the exit transition when the screen is paused.
        overridePendingTransition(0, 0)
    }

    /**
     * Show next or previous images to crop
     *
     * @param position position of current image
     */
    fun showImageAt(position: Int) {
        // position must be within 0..size-1, or the list lookup throws before any loading starts.
        val photoPath: String = mImagesPath[position].path
        val uri: Uri = FileProvider.getUriForFile(
            this,
            "com.zalrorio.lite.providers",
            File(photoPath)
        )
        loadingHelper?.showLoader(this)
        ImageLoadTask(this, uri, MultiCallback(this)).execute()
        // Re-enables the arrows that onClick disabled, so a fast double tap cannot skip pages
        // while this load is starting.
        ivNext.isClickable = true
        ivPrevious.isClickable = true
        // move the selection in the thumbnail list
        try {
            // Clears the old selection only when lastPosition still indexes the list, since pages
            // can be removed. Any exception from the adapter update is swallowed so the counter
            // below still updates.
            if (lastPosition > -1 && lastPosition <= mImagesPath.size - 1) {
                mImagesPath[lastPosition].selected = false
                imgAdapter.notifyItemChanged(lastPosition)
            }
            mImagesPath[position].selected = true
            imgAdapter.notifyItemChanged(position)
            lastPosition = position
            rvImages.scrollToPosition(position)
        } catch (ignore: Exception) {
        }
        // Position 2 in a list of 5 shows "3/5".
        val count: String = "${position + 1}/${mImagesPath.size}" // "00/00"
        tvCount.text = count
    }

    /**
     * Handle clicks on the crop screen controls
     */
    override fun onClick(view: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (view?.id) {
            R.id.iv_previous -> {
                if (currentPosition > 0) {
                    ivPrevious.isClickable = false
                    // Stores the list's own object before saveCurrentState mutates it, so the map
                    // entry receives the same rotation and crop points.
                    hashMap[currentPosition] = mImagesPath[currentPosition]
                    saveCurrentState() // save image current state
                    showImageAt(--currentPosition)
                }

                if (currentPosition == 0) {
                    ivPrevious.visibility = View.GONE
                } else {
                    ivPrevious.visibility = View.VISIBLE
                }
                if (currentPosition < mImagesPath.size - 1) {
                    ivNext.visibility = View.VISIBLE
                }
            }
            R.id.iv_next -> {
                // At the last page this returns early, leaving arrow visibility unchanged.
                if (currentPosition < mImagesPath.size - 1) {
                    ivNext.isClickable = false
                    hashMap[currentPosition] = mImagesPath[currentPosition]
                    saveCurrentState() // save image current crop rect and rotation state
                    showImageAt(++currentPosition)
                } else {
                    return
                }
                // With 3 pages, moving from index 1 to 2 hides next. Previous is always shown
                // after a forward move.
                if (currentPosition == mImagesPath.size - 1) {
                    ivNext.visibility = View.GONE
                } else ivNext.visibility = View.VISIBLE
                ivPrevious.visibility = View.VISIBLE
            }
            R.id.tv_done -> {
                if (selectedMedia != null) {
                    // Single-photo mode sends only the current crop quad and the media to
                    // CropImageCoroutine. The list and map are not used.
                    val cropPoints = sourceImageView.cropPoints
                    loadingHelper?.showLoader(this)
                    lifecycleScope.launch { CropImageCoroutine(cropViewModel, selectedMedia!!, cropPoints).run() }
                } else {
                    analytics?.logEvent("CROP_DONE", null)
                    // Saves the visible page first, so its latest rotation and crop are in both
                    // the list and the map before the batch coroutine reads them.
                    hashMap[currentPosition] = mImagesPath[currentPosition]
                    saveCurrentState()
                    loadingHelper?.showLoader(this)
                    lifecycleScope.launch { CropImagesCoroutine(cropViewModel, mImagesPath, hashMap).run() }
                }
            }
            R.id.ll_rotate -> {
                var crop: ImageItem? = null
                // When state is already stored, its crop points are put back before the quarter
                // turn, so the turn is applied to the saved quad. The new rotation and points are
                // then written to that same entry.
                if (hashMap.containsKey(currentPosition)) {
                    crop = hashMap[currentPosition]
                    sourceImageView.setCropPoints(crop!!.cropPoints)
                    sourceImageView.rotateQuarter(false)
                    crop.rotation = sourceImageView.getmRotation()
                    crop.cropPoints = sourceImageView.getCropPoints()
                } else {
                    sourceImageView.rotateQuarter(false)
                    // A new ImageItem here carries only rotation and crop points, not the page's
                    // path.
                    crop = ImageItem()
                    crop.rotation = sourceImageView.getmRotation()
                    crop.cropPoints = sourceImageView.getCropPoints()
                }
                hashMap[currentPosition] = crop

                // Check is update angle or rotation in bitmap
                var selectImage: ImageItem = mImagesPath[currentPosition]
                // For a page that already has a cropped file, only the angle is advanced: 0 goes
                // to 90, 180, 270, then 360, and 360 wraps back to 90. Pages without one get the
                // view's state saved into the list item instead.
                if (selectImage.croppedPath != null) {
                    if (selectImage.angle == 360f) selectImage.angle = 90f else
                        selectImage.angle += 90f
                } else {
                    saveCurrentState()
                }
                imgAdapter.notifyItemChanged(currentPosition)
            }
            R.id.iv_back -> {
                finish()
            }
            /*Save full image*/
            R.id.ll_no_crop -> {
                try {
                    // Any exception in this block is swallowed, leaving the page unchanged.
                    val selectimage: ImageItem = mImagesPath[currentPosition]
                    if (selectimage.cropPoints != null) {
                        val drawable: Drawable? = sourceImageView.drawable
                        if (null != drawable) {
                            val mPoints: Array<Point>? = sourceImageView.cropPoints
                            if (null != mPoints && mPoints.size == 4) {
                                val p1: Point = mPoints[0]
                                val p2: Point = mPoints[1]
                                val p3: Point = mPoints[2]
                                val p4: Point = mPoints[3]
                                // The quad order is top-left, top-right, bottom-right,
                                // bottom-left. For a 1000x800 drawable, points at or beyond (0,0),
                                // (1000,0), (1000,800) and (0,800) count as covering the whole
                                // image, so the page's saved crop points are restored.
                                if (p1.x <= 0 && p1.y <= 0 && p2.x >= drawable.intrinsicWidth && p2.y <= 0 && p3.x >= drawable.intrinsicWidth && p3.y >= drawable.intrinsicHeight && p4.x <= 0 && p4.y >= drawable.intrinsicHeight) {
                                    sourceImageView.setCropPoints(selectimage.cropPoints);
                                } else {
                                    // A partial quad is saved into the item before the view is
                                    // refreshed, so a second tap can bring it back.
                                    selectimage.cropPoints = sourceImageView.getCropPoints();
                                    sourceImageView.refresh();
                                }
                            }
                        } else {
                            // With no drawable there is nothing to compare against, so the saved
                            // points are simply applied.
                            sourceImageView.setCropPoints(selectimage.cropPoints);
                        }
                        // full crop image
                        mImagesPath.set(currentPosition, selectimage)
                    } else {
                        // The first use on a page with no saved points records the current
                        // rotation and quad before refreshing.
                        selectimage.rotation = sourceImageView.getmRotation()
                        selectimage.cropPoints = sourceImageView.getCropPoints()
                        mImagesPath.set(currentPosition, selectimage)
                        sourceImageView.refresh()
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * Copies the view's rotation and crop points into the item at currentPosition. The call is
     * needed before changing pages or finishing, because the view holds only the visible page's
     * state.
     */
    fun saveCurrentState() {
        val image = mImagesPath[currentPosition]
        image.rotation = sourceImageView.getmRotation()
        image.cropPoints = sourceImageView.getCropPoints()
        mImagesPath[currentPosition] = image
    }

    /**
     * Puts a decoded bitmap into the crop view and restores that page's saved state. A null bitmap
     * instead removes the current page from the list.
     */
    fun showRotatedImage(bitmap: Bitmap?, angle: Int) {
        if (bitmap != null) {
            sourceImageView.setZoom(0f)

            if (mImagesPath.size > 0) {
                val selectImage: ImageItem = mImagesPath[currentPosition]
                if (hashMap.containsKey(currentPosition)) {
                    // Turns the bitmap by the given angle plus the page's saved rotation. For
                    // example, angle 90 with a saved rotation of 90 yields a 180 degree bitmap.
                    // The true flag applies filtering when resampling.
                    val matrix = Matrix()
                    matrix.postRotate(angle.toFloat())
                    matrix.postRotate(selectImage.rotation)
                    val mRotatedBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    sourceImageView.setmRotation(selectImage.rotation)
                    sourceImageView.setImageToCrop(mRotatedBitmap)
                    sourceImageView.setCropPoints(selectImage.cropPoints)
                    // Replaces the map entry with the list item, so a standalone entry made by
                    // rotate is swapped for the page's own object.
                    hashMap[currentPosition] = selectImage
                    imgAdapter.notifyItemChanged(currentPosition)
                    return
                } else if (selectImage.cropPoints != null) {
                    val matrix = Matrix()
                    matrix.postRotate(angle.toFloat())
                    matrix.postRotate(selectImage.rotation)
                    val mRotatedBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    sourceImageView.setmRotation(selectImage.rotation)
                    sourceImageView.setImageToCrop(mRotatedBitmap)
                    sourceImageView.setCropPoints(selectImage.cropPoints)
                    // Pages with saved points but no map entry get extra quarter turns from their
                    // angle: 90 gives one, 180 two, and 270 three. Any other value, such as 0 or
                    // 360, gives none.
                    if (selectImage.angle == 90f)
                        sourceImageView.rotateQuarter(false)
                    else if (selectImage.angle == 180f) {
                        sourceImageView.rotateQuarter(false)
                        sourceImageView.rotateQuarter(false)
                    } else if (selectImage.angle == 270f) {
                        sourceImageView.rotateQuarter(false)
                        sourceImageView.rotateQuarter(false)
                        sourceImageView.rotateQuarter(false)
                    }
                    imgAdapter.notifyItemChanged(currentPosition)
                    return
                } else {
                    // A page with no stored state gets auto scan turned off and only its saved
                    // rotation applied.
                    sourceImageView.setAutoScanEnable(false)
                    val matrix = Matrix()
                    matrix.postRotate(angle.toFloat())
                    matrix.postRotate(selectImage.rotation)
                    val mRotatedBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    sourceImageView.setmRotation(selectImage.rotation)
                    sourceImageView.setImageToCrop(mRotatedBitmap)
                }
            } else {
                // Single-photo mode: only the given angle is applied, with no per-page state.
                sourceImageView.setAutoScanEnable(false)
                val matrix = Matrix()
                matrix.postRotate(angle.toFloat())
                val mRotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                sourceImageView.setImageToCrop(mRotatedBitmap)
            }
            // Reached only by the no-state and empty-list cases. The first two cases return before
            // this.
            sourceImageView.refresh()
        } else {
            // No bitmap: drop the current image from the list
            if (mImagesPath.size > 0) {
                // Only removing the last page moves currentPosition back. Otherwise the next page
                // slides into the same index. With 3 pages, removing index 2 leaves current at 1,
                // while removing index 0 leaves current at 0. Map keys above currentPosition are
                // then shifted down by one to follow their pages. Removing the only page leaves
                // currentPosition at -1.
                if (currentPosition == mImagesPath.size - 1) {
                    mImagesPath.removeAt(currentPosition)
                    if (hashMap.containsKey(currentPosition)) {
                        hashMap.remove(currentPosition)
                    }
                    currentPosition--
                } else if (currentPosition == 0) {
                    mImagesPath.removeAt(currentPosition)
                    if (hashMap.containsKey(currentPosition)) {
                        hashMap.remove(currentPosition)
                    }
                } else {
                    mImagesPath.removeAt(currentPosition)
                    if (hashMap.containsKey(currentPosition)) {
                        hashMap.remove(currentPosition)
                    }
                }
                // The states of the later images move down one place with them.
                hashMap = HashMap(hashMap.mapKeys { (key, _) -> if (key > currentPosition) key - 1 else key })
                imgAdapter.notifyDataSetChanged()
                // After removing the only page this shows "0/0".
                tvCount.text = "${currentPosition + 1}/${mImagesPath.size}"
            }
        }
    }

    companion object {
        /**
         * Default page index used before the intent's "POSITION" is read.
         */
        const val DEFAULT_INDEX = 0
    }
}
