/*
 * Shows a document's page images in a horizontal pager and lets the user filter, rotate, crop,
 * edit, reorder, delete and add pages before saving them. Pages come from one of four sources: the
 * saved instance state, share or view intents handled on background threads, a picker's "IMAGES"
 * extra, or a "pdf_path" extra. The list mImagesPath is shared by the pager adapter and every
 * click handler, and currentPosition, previousPosition and selectedFilterPosition index into it
 * and into the filter list. Sub-screens are started with request codes 2, 3, 4, 7 and 8, and their
 * results are merged back in onActivityResult. LiveData from FilterViewModel is observed through
 * wrapper observers that call back into this activity.
 */
package com.zalrorio.lite.ui.filterscreen

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callbacks.DeleteListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.FirebaseAnalytics
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.exceptions.InvalidPdfException
import com.lowagie.text.pdf.PdfReader
import com.luck.picture.lib.entity.LocalMedia
import com.zalrorio.lite.R
import com.zalrorio.lite.database.AppDatabase
import com.zalrorio.lite.ui.ReorderActivity
import com.zalrorio.lite.ui.base.BaseActivity
import com.zalrorio.lite.ui.camerascreen.MainActivity
import com.zalrorio.lite.ui.crop.CropActivity
import com.zalrorio.lite.ui.edit.EditImageActivity
import com.zalrorio.lite.ui.finalscreen.FinalScreen
import com.zalrorio.lite.ui.myfiles.MyFilesActivity
import com.nostra13.universalimageloader.core.ImageLoader
import app.filelist.FilterAdapter
import app.filelist.PreviewAdapter
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FilterModel
import model.ImageItem
import app.ui.AppPreferences
import app.ui.AppSettingsClickListener
import app.ui.DialogUtils
import app.ui.FilterFactory.FilterType
import app.tasks.DeferredTask
import app.tasks.PdfErrorRunnable
import app.tasks.SendIntentRunnable
import app.ui.PdfProtectedRunnable
import app.ui.ViewIntentRunnable
import app.ui.actions.ClickHandler
import app.ui.actions.PurchaseCropFilterFinalObserver
import app.ui.actions.PurchaseCameraCropFilterObserver
import app.ui.actions.SettingsCameraFilterObserver
import app.dispatch.ActionRunnable
import app.filter.AdapterRefreshCallback
import app.filter.FilterScreenLoader
import app.filter.FilterScreenRunnable
import app.filter.FilterSelectListener
import app.filter.FilterViewModel
import app.filter.ForwardingObserver
import app.filter.IntentDispatchRunnable
import app.filter.IntentFilterRunnable
import app.filter.IntentHandlerRunnable
import app.filter.PageChangeListener
import app.filter.PageMarginDecoration
import app.filter.PageOffsetTransformer
import app.filter.ProgressCompleteCallback
import app.filter.ProgressUpdateCallback
import app.filter.ScanImagesLauncher
import app.filter.ShowProgressCallback

/**
 * Implements View.OnClickListener so a single onClick can route every toolbar button by view id.
 * The apply-all switch is the exception and uses its own ClickHandler.
 */
class FilterScreen : BaseActivity(), View.OnClickListener {

    private lateinit var tvCount: AppCompatTextView
    private lateinit var ivBack: AppCompatImageView
    private lateinit var tvFilter: AppCompatTextView
    lateinit var ivPro: AppCompatImageView

    private lateinit var llAddImages: LinearLayoutCompat
    private lateinit var llCrop: LinearLayoutCompat
    private lateinit var llEdit: LinearLayoutCompat
    private lateinit var llReorder: LinearLayoutCompat
    private lateinit var llRotate: LinearLayoutCompat
    private lateinit var llDelete: LinearLayoutCompat
    private lateinit var llFilter: LinearLayoutCompat
    /**
     * Built once in onCreate with five entries. An image's filterPosition is an index into this
     * list, so valid positions are 0 to 4.
     */
    private var filterItems: ArrayList<FilterModel>? = null
    @JvmField var filterAdapter: FilterAdapter? = null
    private lateinit var ibDown: AppCompatImageButton
    lateinit var cbApplyAll: SwitchMaterial
    /**
     * Index of the page last marked current, or -1 before selectImage first runs with isCurrent.
     * selectImage reads it to clear that page's selected flag.
     */
    private var previousPosition = -1
    /**
     * Index of the highlighted row in filterItems, or -1 before the first selectFilter call.
     */
    private var selectedFilterPosition = -1
    lateinit var dialogUtils: DialogUtils
    /**
     * Handed to saveFilteredImages and passed as "count" to the reorder screen. It is assigned to
     * newly added camera pages when apply-all is off, and the filter button compares each page's
     * filterValue against it.
     */
    @JvmField var defaultFilterValue = 0
    /**
     * Used by the filter button as the row to highlight when the current page's filterValue
     * differs from defaultFilterValue.
     */
    @JvmField var lastFilterValue = 0
    @JvmField var currentFilter = FilterType.NONE

    lateinit var viewPager: ViewPager2
    /**
     * The page list behind the pager. It is replaced with a new object on restore and on a crop
     * result, so imagesAdapter.images must be reassigned after any replacement.
     */
    @JvmField var mImagesPath: ArrayList<ImageItem> = ArrayList()

    private lateinit var fabNext: AppCompatTextView
    /**
     * Index of the page that most handlers act on. It is overwritten by the edit result and moved
     * back by one when the last page is deleted.
     */
    @JvmField var currentPosition = 0

    /**
     * Marks filterPos as selected, clears the old row if it is a different one, notifies both rows
     * and scrolls to the new one. Example: old 1, new 3 clears and notifies row 1, notifies row 3
     * and scrolls to 3. On the first call (old is -1) only the flag is set, with no notify or
     * scroll. An index outside 0..4 throws.
     */
    fun selectFilter(filterPos: Int) {
        val list = filterItems
        if (list != null) {
            list[filterPos].selected = true
            if (selectedFilterPosition > -1) {
                if (selectedFilterPosition != filterPos) {
                    list[selectedFilterPosition].selected = false

                    //Notify change for old
                    filterAdapter?.notifyItemChanged(selectedFilterPosition)
                }
                //Notify change for new
                filterAdapter?.notifyItemChanged(filterPos)
                rvFilter.scrollToPosition(filterPos)
            }
            // Stored last, so the next call knows which row to clear.
            selectedFilterPosition = filterPos
        }
    }

    private lateinit var rvFilter: RecyclerView
    lateinit var clFilter: ConstraintLayout
    @JvmField var imagesAdapter: PreviewAdapter? = null
    lateinit var database: AppDatabase
    /**
     * Handed to FinalScreen as "IMAGES", with its size as "COUNT". It is reset to null whenever
     * FinalScreen returns.
     */
    var pdfPaths: ArrayList<String>? = null
    /**
     * Collects the "pdf_path" of each canceled FinalScreen return, so a later successful return
     * can forward every created PDF together as "pdf_path_list".
     */
    private var createdList = ArrayList<String>()
    /**
     * Checked in onResume. When it is true, the loader is hidden, touches are re-enabled and
     * FinalScreen opens.
     */
    var openFinalScreenOnResume = false
    /**
     * True only between onResume and onPause.
     */
    @JvmField var isResumed = false
    lateinit var filterViewModel: FilterViewModel
    lateinit var preferenceAdapter: AppPreferences

    private var analytics: FirebaseAnalytics? = null
    lateinit var admobFrameLayout: FrameLayout
    lateinit var shimmerLayout: ShimmerFrameLayout
    // read by the apply-all switch, the pro check, the ad listener and the intent handlers
    @JvmField var selectedSource: String? = null
    @JvmField var hasPending = false
    @JvmField var isDestroyed = false
    var adListener: com.zalrorio.lite.listener.MyAdListener? = null
    fun importImages(imageUris: ArrayList<Uri>?) = getImageFromIntent(imageUris)
    fun importPdf(pdfUri: Uri?) = processPdfFromIntent(pdfUri)

    /**
     * The order of steps matters. Views and the filter adapter are built before any selectFilter
     * call, mImagesPath is filled before PreviewAdapter wraps it, and the LiveData observers are
     * registered before the background FilterScreenRunnable starts.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("FilterScreen", "oncreate")
        // Both image-loader caches are cleared so pages are decoded afresh rather than served from
        // copies cached earlier.
        ImageLoader.getInstance().clearMemoryCache()
        ImageLoader.getInstance().clearDiskCache()
        mImagesPath = ArrayList<ImageItem>()
        createdList = ArrayList<String>()
        Handler(Looper.getMainLooper())
        database = AppDatabase.getInstance(applicationContext)
        preferenceAdapter = AppPreferences.getAdapterInstance(this)
        analytics = FirebaseAnalytics.getInstance(this)
        filterViewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
        dialogUtils = DialogUtils(this)

        ibDown = findViewById(R.id.ib_down)
        cbApplyAll = findViewById(R.id.switchMaterial)
        llDelete = findViewById(R.id.ll_delete)
        val ivFilter = findViewById<AppCompatImageView>(R.id.iv_filter)
        llRotate = findViewById(R.id.ll_rotate)
        viewPager = findViewById(R.id.view_pager)
        // Keeps two pages on each side of the current one laid out, so neighbouring pages exist
        // while the page transformer offsets them.
        viewPager.offscreenPageLimit = 2
        rvFilter = findViewById(R.id.rv_filter)

        fabNext = findViewById(R.id.fab_next)
        llAddImages = findViewById(R.id.ll_add_images)
        llCrop = findViewById(R.id.ll_crop)
        llReorder = findViewById(R.id.ll_reorder)
        llEdit = findViewById(R.id.ll_edit)
        tvCount = findViewById(R.id.tv_count)
        ivBack = findViewById(R.id.iv_back)
        ivPro = findViewById(R.id.iv_pro)
        shimmerLayout = findViewById(R.id.shimmer)
        admobFrameLayout = findViewById(R.id.ad_view_container_admob)
        clFilter = findViewById(R.id.cl_filter)
        llFilter = findViewById(R.id.ll_filter)
        tvFilter = findViewById(R.id.tv_filter)

        filterItems = ArrayList()

        //Add filters to list
        filterItems?.add(FilterModel(FilterType.NONE, "Original"))
        filterItems?.add(FilterModel(FilterType.CONTRAST, "Magic"))
        filterItems?.add(FilterModel(FilterType.MAGIC, "Magic 1"))
        filterItems?.add(FilterModel(FilterType.GRAYSCALE, "Grayscale"))
        filterItems?.add(FilterModel(FilterType.INVERT, "Invert"))
        filterAdapter = filterItems?.let {
            FilterAdapter(this, it, FilterSelectListener(this))
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvFilter.layoutManager = layoutManager
        rvFilter.adapter = filterAdapter

        // Turning clipping off lets the offset neighbouring pages draw outside their own bounds
        // and into the pager's padding.
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        val nextItemVisibleDx = resources.getDimension(R.dimen.viewpager_next_item_visible)
        val currentItemHorizontalMargin = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

        val pageTransformer = PageOffsetTransformer(nextItemVisibleDx, currentItemHorizontalMargin)
        viewPager.setPageTransformer(pageTransformer)
        viewPager.addItemDecoration(PageMarginDecoration(this))

        llRotate.setOnClickListener(this)
        llDelete.setOnClickListener(this)
        fabNext.setOnClickListener(this)
        llAddImages.setOnClickListener(this)
        llCrop.setOnClickListener(this)
        llReorder.setOnClickListener(this)
        llEdit.setOnClickListener(this)
        llFilter.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        ibDown.setOnClickListener(this)
        ivPro.setOnClickListener(this)

        cbApplyAll.setOnClickListener(ClickHandler(this, 1))

        //Check if view is restored
        if (savedInstanceState != null) {
            mImagesPath = savedInstanceState.getParcelableArrayList("IMAGES") ?: ArrayList()
        } else {

            //Check if not restored check for intents data
            val intent = intent
            if (intent != null) {
                // Each of the share, view and send-multiple actions needs a non-null MIME type and
                // is handed to its own background thread. Any other intent falls through to the
                // extras below.
                if (Intent.ACTION_SEND == intent.action && intent.type != null) {
                    Thread(SendIntentRunnable(5, this, intent)).start()
                } else if (Intent.ACTION_VIEW == intent.action && intent.type != null) {
                    Thread(IntentFilterRunnable(this, intent, 0)).start()
                } else if (Intent.ACTION_SEND_MULTIPLE == intent.action && intent.type != null) {
                    Thread(FilterScreenLoader(this, 0)).start()
                } else {
                    // The "pdf_path" extra takes precedence over the "IMAGES" picker list.
                    val images: ArrayList<LocalMedia>? = intent.getParcelableArrayListExtra("IMAGES")
                    val path = this.intent.getStringExtra("pdf_path")
                    if (path != null) {
                        dialogUtils.showLoader(this)
                        // Runs on the main thread here, and openPdf posts its outcome through
                        // runOnUiThread.
                        openPdf(path)
                    } else if (images != null) {
                        for (image in images) {
                            try {
                                // The path falls back in order through realPath, then path, then
                                // originalPath (only when isOriginal is set).
                                val filePath = if (image.realPath != null){
                                    image.realPath
                                } else if (image.path != null){
                                    image.path
                                } else if (image.isOriginal){
                                    image.originalPath
                                } else{
                                    ""
                                }
                                val item = ImageItem()
                                item.path = filePath

                                mImagesPath.add(item)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }

        // The adapter wraps the same list object, so later in-place changes only need a notify
        // call.
        imagesAdapter = PreviewAdapter(this, mImagesPath)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = imagesAdapter
        viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        // On a fresh start currentPosition is 0, so the first page becomes current and its saved
        // filter row is highlighted.
        if (mImagesPath.size > 0) {
            selectImage(0, true)

            //Select the filter saved for the current image
            selectFilter(mImagesPath[currentPosition].filterPosition)
        }
        filterViewModel.pdfPaths.observe(this, ForwardingObserver(0, ScanImagesLauncher(this)))
        filterViewModel.selected.observe(this, PurchaseCropFilterFinalObserver(2, ShowProgressCallback(this)))
        filterViewModel.thumbnails.observe(this, PurchaseCameraCropFilterObserver(3, AdapterRefreshCallback(this)))
        filterViewModel.pageIndex.observe(this, ForwardingObserver(12, ProgressUpdateCallback(this)))
        filterViewModel.pages.observe(this, SettingsCameraFilterObserver(2, ProgressCompleteCallback(this)))
        // Starts FilterScreenRunnable in mode 0 on a background thread after all observers are
        // registered.
        Thread(FilterScreenRunnable(this, 0)).start()
    }

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_filter_screen
    }

    /**
     * Request codes in use: 2 for the camera, 3 for crop, 4 for FinalScreen, 7 for reorder and 8
     * for edit.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // New camera images are appended, and lastPosition (the old size) becomes the index of
            // the first new page. Example: with 3 pages and 2 new, the new ones land at 3 and 4,
            // and the pager moves to 3.
            2 -> if (resultCode == RESULT_OK) {
                val images = data?.getParcelableArrayListExtra<LocalMedia>("IMAGES")
                val lastPosition = mImagesPath.size
                if (images != null) {
                    for (image in images) {
                        try {
                            val imageFile: File
                            val filePath = if (image.realPath != null){
                                image.realPath
                            } else if (image.path != null){
                                image.path
                            } else{
                                image.originalPath
                            }
                            imageFile = File(filePath)
                            // getUriForFile throws when the file lies outside the provider's
                            // configured paths, and the catch below then skips that image.
                            val imageUri = FileProvider.getUriForFile(this, "com.zalrorio.lite.providers",
                                imageFile
                            )
                            // With inJustDecodeBounds set, decodeStream only fills options and
                            // returns no bitmap. Opening the stream fails for an unreadable file,
                            // which the catch turns into skipping that image.
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            val streamA = contentResolver.openInputStream(imageUri)
                            var bitmap: Bitmap? = BitmapFactory.decodeStream(streamA, null, options)
                            streamA?.close()
                            if (bitmap != null) {
                                bitmap.recycle()
                                bitmap = null
                            }
                            val item = ImageItem()
                            item.path = filePath
                            // With apply-all on, the new item keeps the ImageItem default
                            // filterValue instead of defaultFilterValue.
                            if (!cbApplyAll.isChecked) item.filterValue = defaultFilterValue

                            mImagesPath.add(item)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                imagesAdapter?.let {
                    it.images = mImagesPath
                    it.notifyDataSetChanged()
                }
                viewPager.currentItem = lastPosition
            }
            // The crop screen returns the whole list plus "position". Bundle.getInt gives 0 when
            // the key is absent, so the pager then goes to the first page.
            3 -> if (resultCode == RESULT_OK && data != null) {

                //Update new image data
                val images = data.getParcelableArrayListExtra<ImageItem>("IMAGES")
                val bundle = data.extras
                val mPosition: Int? = bundle?.getInt("position")

                if (images != null) {
                    mImagesPath = images
                    if (mPosition != null) {
                        selectImage(mPosition, true)
                        viewPager.currentItem = mPosition
                    }
                    imagesAdapter?.let {
                        it.images = mImagesPath
                        it.notifyDataSetChanged()
                    }
                }
            }
            4 -> {

                //Reset the created PDF list
                pdfPaths = null
                if (resultCode == RESULT_OK) {
                    if (!isFinishing) {
                        // getRunningTasks is deprecated, and on newer Android versions it reports
                        // only the caller's own tasks. The check is true when this activity is
                        // alone in its task and on top, and then it opens MyFilesActivity itself
                        // instead of returning a result.
                        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                        val taskList = am.getRunningTasks(10)
                        if (taskList[0].numActivities == 1 && taskList[0].topActivity !!.className == FilterScreen::class.java.name) {
                            // With nothing collected, only the single "pdf_path" is forwarded.
                            // Otherwise the new path is appended and the whole list goes out as
                            // "pdf_path_list".
                            if (createdList.isEmpty()) {
                                val myFiles = Intent(this, MyFilesActivity::class.java)
                                myFiles.putExtra("pdf_path", data?.getStringExtra("pdf_path"))
                                startActivity(myFiles)
                            } else {
                                val firstPath = data?.getStringExtra("pdf_path")
                                if (firstPath != null) createdList.add(firstPath)
                                val myFiles = Intent(this, MyFilesActivity::class.java)
                                myFiles.putStringArrayListExtra("pdf_path_list", createdList)
                                startActivity(myFiles)
                            }
                        } else {
                            // When not standalone, the collected paths ride back to the caller on
                            // the returned data.
                            if (! createdList.isEmpty()) {
                                val firstPath = data?.getStringExtra("pdf_path")
                                if (firstPath != null) createdList.add(firstPath)
                                data?.putStringArrayListExtra("pdf_path_list", createdList)
                            }
                            setResult(RESULT_OK, data)
                        }
                        // Reached after either branch, so a successful FinalScreen return always
                        // closes this screen unless it is already finishing.
                        finish()
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // Example: a cancel carrying a.pdf, then an OK carrying b.pdf, forwards
                    // [a.pdf, b.pdf].
                    val firstPath = data?.getStringExtra("pdf_path")
                    if (firstPath != null) createdList.add(firstPath)
                }
            }
            // The reordered list is copied into the existing list object, so the adapter keeps its
            // reference and only needs notifying.
            7 -> if (resultCode == RESULT_OK) {
                val list = data?.getParcelableArrayListExtra<ImageItem>("result")
                if (list != null) {
                    mImagesPath.clear()
                    mImagesPath.addAll(list)
                    val imageInfo = mImagesPath[currentPosition]
                    val mPath = imageInfo.path
                    if (mPath != null && null != filterItems) {
                        val mFilter = filterItems ?: ArrayList()
                        // Throughout this class, rotationCustom applies when a filtered copy
                        // (filterPath) exists and rotation applies otherwise.
                        val mRotation = if (imageInfo.filterPath != null) imageInfo.rotationCustom
                        else imageInfo.rotation
                        filterViewModel.generateThumbnails(mPath, mFilter, mRotation)
                    }
                    imagesAdapter?.notifyDataSetChanged()
                }
            }
            // The edit screen returns one item and its index, and that item replaces the page in
            // place.
            8 -> if (resultCode == RESULT_OK && data != null) {

                //Update new image data
                val images = data.getParcelableExtra<ImageItem>("imagefiltermodel")
                val extras = data.extras
                if (extras != null) {
                    currentPosition = extras.getInt("currentPosition")
                    if (images != null) {
                        mImagesPath[currentPosition] = images
                        imagesAdapter?.notifyItemChanged(currentPosition)
                    }
                }
            }
        }
    }

    /**
     * Request 6 covers the camera permission. A grant opens the camera. A denial that still allows
     * a rationale shows a plain snackbar, and a denial without one adds a Settings action.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 6) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Snackbar.make(findViewById(android.R.id.content), R.string.need_camera_permission, Snackbar.LENGTH_LONG).show()
            } else {
                val snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.need_camera_permission, Snackbar.LENGTH_LONG)
                snackbar.setAction(R.string.settings, AppSettingsClickListener(this))
                snackbar.show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun openCamera() {
        val cameraIntent = Intent(this, MainActivity::class.java)
        // The result comes back under request code 2 and is appended to the pages.
        startActivityForResult(cameraIntent, 2)
    }

    fun openFinalScreen() {
        // Cleared first, so onResume does not open FinalScreen a second time.
        openFinalScreenOnResume = false
        val finalViewIntent = Intent(this, FinalScreen::class.java)
        finalViewIntent.putExtra("IMAGES", pdfPaths)
        finalViewIntent.putExtra("COUNT", pdfPaths?.size)
        startActivityForResult(
            finalViewIntent,
            4
        )
    }

    fun hideFilterPanel() {
        // Slides the filter panel down by its own height, and a positive translationY is what
        // other handlers read as "panel hidden".
        clFilter.animate().translationY(clFilter.height.toFloat())
        selectImage(currentPosition, true)
    }

    /**
     * With isCurrent set, it clears the previous page's selected flag (bounds-checked in case the
     * list shrank), records the position and requests thumbnails from the filtered copy if
     * present, otherwise from the original. The counter is always updated: position 2 of 5 pages
     * shows "3/5". Any exception is swallowed, leaving the counter unchanged.
     */
    fun selectImage(position: Int, isCurrent: Boolean) {
        try {
            if (isCurrent) {
                if (previousPosition > -1 && previousPosition <= mImagesPath.size - 1)
                        mImagesPath[previousPosition].selected = false
                previousPosition = position
                val newImageInfo = mImagesPath[position]
                val selectedPath = newImageInfo.path
                if (selectedPath != null && null != filterItems) {
                        val mRotation = if (newImageInfo.filterPath != null) newImageInfo.rotationCustom
                        else newImageInfo.rotation

                        filterViewModel.generateThumbnails(newImageInfo.filterPath ?: selectedPath, this.filterItems ?: ArrayList(), mRotation)
                    }
            }
            tvCount.text = "" + (position + 1) + "/" + mImagesPath.size
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View?) {
        if (v == null)
            return
        when (v.id) {
            // The whole window stops taking touches and a loader shows while pages are saved.
            // onResume clears the touch flag before opening FinalScreen.
            R.id.fab_next -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                dialogUtils.showLoader(this)

                // Uses the default locale, giving a 14-digit name from year to seconds.
                val mFileName = SimpleDateFormat("yyyyMMddHHmmss").format(Date())

                filterViewModel.saveFilteredImages(mImagesPath, mFileName, defaultFilterValue, currentFilter)
            }
            // The panel is closed before reordering, and the result returns under code 7.
            R.id.ll_reorder -> {
                hideFilterPanel()
                analytics?.logEvent("REORDER_ICON_TAP", null)
                val reorderIntent = Intent(this, ReorderActivity::class.java)
                reorderIntent.putParcelableArrayListExtra("IMAGES", mImagesPath)
                reorderIntent.putExtra("count", defaultFilterValue)
                reorderIntent.putExtra("mFilter", currentFilter)
                startActivityForResult(reorderIntent, 7)
            }
            // Confirming finishes without setting a result, while exiting goes through
            // closeScreen, which logs an event and returns RESULT_CANCELED.
            R.id.iv_back -> {
                DialogUtils.showExitDialog(this, object : DialogUtils.Callbacks(){
                    override fun onConfirm() {
                        dialogUtils.hideLoader()
                        Log.d("FilterScreen", "onfinish()")
                        this@FilterScreen.finish()
                    }

                    override fun onExit() {
                        closeScreen()
                    }
                })
            }
            R.id.ll_filter -> {
                // A panel slid down is hidden, so this opens it. The highlighted row is
                // lastFilterValue when the page's filterValue differs from defaultFilterValue,
                // otherwise the page's own filterPosition. Example: default 0, page value 2 and
                // lastFilterValue 3 highlight row 3.
                if (clFilter.translationY > 0.0) {
                    clFilter.animate().translationY(0f)

                    val itemModel = mImagesPath[currentPosition]
                    val position = if (itemModel.filterValue != defaultFilterValue) lastFilterValue
                    else mImagesPath[currentPosition].filterPosition

                    selectFilter(position)

                    val currentItem = mImagesPath[currentPosition]
                    val mPath = currentItem.path
                    if (mPath != null && null != filterItems) {
                            val mFilter = filterItems ?: ArrayList()
                            val mRotation = if (itemModel.filterPath != null) itemModel.rotationCustom
                            else itemModel.rotation

                            filterViewModel.generateThumbnails(currentItem.filterPath ?: mPath, mFilter, mRotation)
                        }
                } else clFilter.animate().translationY(clFilter.height.toFloat())
                // Passes false so only the counter refreshes, without regenerating thumbnails.
                selectImage(currentPosition, false)
            }
            // Runtime camera permission is needed only from API 23 onward, and older versions open
            // the camera directly.
            R.id.ll_add_images -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                    requestCameraPermission(this@FilterScreen)
                } else {
                    openCamera()
                }
            R.id.ib_down -> {
                clFilter.animate().translationY(clFilter.height.toFloat())
                tvFilter.setTextColor(ContextCompat.getColor(this, R.color.white))
                selectImage(currentPosition, false)
            }
            // The pro icon and the edit button share one handler, and the page index travels with
            // the item so the code 8 result can replace it.
            R.id.iv_pro, R.id.ll_edit -> {
                analytics?.logEvent("SIGNATURE_ICON_TAP", null)
                val fileInfo = mImagesPath[currentPosition]
                val editIntent = Intent(this, EditImageActivity::class.java)
                editIntent.putExtra("imagefiltermodel", fileInfo)
                editIntent.putExtra("currentPosition", currentPosition)
                startActivityForResult(
                    editIntent,
                    8
                )
            }
            // The panel is closed first, and the full list plus the index goes to crop, whose
            // result returns under code 3.
            R.id.ll_crop -> {
                hideFilterPanel()
                analytics?.logEvent("CROP_ICON_TAP", null)
                val mCropIntent = Intent(this, CropActivity::class.java)
                mCropIntent.putParcelableArrayListExtra("IMAGES", mImagesPath)
                mCropIntent.putExtra("POSITION", currentPosition)
                startActivityForResult(mCropIntent, 3)
            }
            R.id.ll_rotate -> {
                if (imagesAdapter == null) return
                // Clicks are disabled while the rotation is applied and re-enabled afterwards.
                llRotate.isClickable = false

                val mImageInfo: ImageItem = mImagesPath[currentPosition]

                val mRotate = mImageInfo.rotation
                val mRotateCustom = mImageInfo.rotationCustom
                // Adds 90 degrees to rotationCustom when a filtered copy exists, otherwise to
                // rotation, and wraps an exact 360 to 90. Example: 0, 90, 180, 270, 360, 90.
                if (mImageInfo.filterPath != null) mImageInfo.rotationCustom = if (mRotateCustom == 360f) 90f else mRotateCustom + 90 else mImageInfo.rotation = if (mRotate == 360f) 90f else mRotate + 90
                mImagesPath[currentPosition] = mImageInfo
                imagesAdapter?.notifyItemChanged(currentPosition)
                llRotate.isClickable = true
            }
            R.id.ll_delete -> DialogUtils.showDeleteDialog(this, getString(R.string.delete),
                object : DeleteListener(){
                    override fun onConfirm() {
                        // Deleting the last page moves currentPosition back by one, while any
                        // other index stays and now shows the following page. Example: with 4
                        // pages, deleting 3 gives 2, and deleting 1 keeps 1, which shows the
                        // former page 2.
                        val position = currentPosition
                        if (currentPosition == mImagesPath.size - 1) {
                            mImagesPath.removeAt(currentPosition)
                            currentPosition--
                        } else {
                            mImagesPath.removeAt(currentPosition)
                        }
                        // Removing the only page finishes the screen.
                        if (mImagesPath.size == 0) {
                            Log.d("FilterScreen", "onfinish()")
                            this@FilterScreen.finish()
                        } else {
                            imagesAdapter?.notifyItemRemoved(position)
                            imagesAdapter?.notifyItemRangeChanged(position, mImagesPath.size)

                            //Fake drag to refresh the pages around the current one
                            viewPager.beginFakeDrag()
                            val dragOffset = if (currentPosition == 1) -2f
                            else if (currentPosition == 0) -2f
                            else 0.1f
                            viewPager.fakeDragBy(dragOffset)
                            viewPager.endFakeDrag()

                            // The current page and its filter row are re-selected, since the index
                            // now refers to a different page.
                            selectImage(currentPosition, true)
                            selectFilter(mImagesPath[currentPosition].filterPosition)
                        }
                    }
                })
            else -> {}
        }
    }

    /**
     * Shows the loader, then copies the PDF on IO into filesDir/Temp, named after the URI's last
     * path segment, in 1 KB chunks. The copy checks for cancellation each chunk and deletes the
     * partial file if cancelled. openPdf then runs on the IO thread. A failure in the inner launch
     * makes withContext throw, and the catch shows the PDF error on the main thread. A null URI
     * hides the loader and finishes.
     */
    fun processPdfFromIntent(pdfUri: Uri?) {
        dialogUtils.showLoader(this)
        if (pdfUri != null) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        launch {
                            val tempDir = File(filesDir, "Temp")

                            //If temp not present
                            if (! tempDir.exists()) tempDir.mkdir()

                            val file = File(tempDir, File(pdfUri.lastPathSegment).name)
                            //Copy pdf file so that it can persist
                            contentResolver.openInputStream(pdfUri)?.use { inp ->
                                FileOutputStream(file).use { out ->
                                    val buf = ByteArray(1024)
                                    while (true) {
                                        val len = inp.read(buf)
                                        if (len == -1) break

                                        //Stop copying if scope is no longer active
                                        if (! isActive) {
                                            inp.close()
                                            out.close()
                                            file.deleteRecursively()
                                            throw CancellationException()
                                        }
                                        out.write(buf, 0, len)
                                    }
                                }
                            }
                            openPdf(file.path)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    PdfErrorRunnable(4, this@FilterScreen).run()
                }
            }
        } else {
            dialogUtils.hideLoader()
            Log.d("FilterScreen", "onfinish()")
            finish()
        }
    }


    /**
     * Builds a PdfReader only to test whether the file opens with no password. The outcome is
     * posted to the UI thread, so this can be called from any thread: success runs DeferredTask, a
     * password error runs PdfProtectedRunnable, an invalid file runs FilterScreenRunnable in mode
     * 1, and anything else runs PdfErrorRunnable.
     */
    fun openPdf(pdfPath: String) {
        //Check if pdf is password protected or encrypted
        try {
            PdfReader(pdfPath, null)
            runOnUiThread(DeferredTask(4, this, pdfPath))
        } catch (e: BadPasswordException) {
            runOnUiThread(PdfProtectedRunnable(5, this, pdfPath))
        } catch (e: InvalidPdfException) {
            e.printStackTrace()
            runOnUiThread(FilterScreenRunnable(this, 1))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            runOnUiThread(PdfErrorRunnable(4, this))
        }
    }

    /**
     * Each URI is copied on IO into cacheDir under its path's file name, and the item is recorded
     * before its copy starts. A null list throws inside the IO block and is logged, so nothing is
     * added. The UI step always runs afterwards, appending whatever was recorded and re-selecting
     * the current page if any pages exist.
     */
    fun getImageFromIntent(imageUris: ArrayList<Uri>?) {
        CoroutineScope(Dispatchers.Main).launch {
            // Filled on IO and added to the pages on the UI thread, which reads them.
            val imported = ArrayList<ImageItem>()
            try {
                withContext(Dispatchers.IO) {
                    launch {
                        for (imageUri in imageUris!!) {
                            if (isActive) {
                                val file = File(imageUri.path)
                                val imageDest = File(cacheDir, file.name)
                                val item = ImageItem()
                                item.path = imageDest.path
                                imported.add(item)
                                //Copy image file so that it can persist
                                contentResolver.openInputStream(imageUri)?.use { inp ->
                                    FileOutputStream(imageDest).use { out ->
                                        val buf = ByteArray(1024)
                                        while (true) {
                                            val len = inp.read(buf)
                                            if (len == -1) break

                                            //Stop copying if scope is no longer active
                                            if (! isActive) {
                                                inp.close()
                                                out.close()
                                                imageDest.deleteRecursively()
                                                throw CancellationException()
                                            }
                                            out.write(buf, 0, len)
                                        }
                                        inp.close()
                                        out.close()
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            runOnUiThread {
                mImagesPath.addAll(imported)
                imagesAdapter?.notifyDataSetChanged(); if (mImagesPath.size > 0) selectImage(currentPosition, true)
            }
        }
    }

    /**
     * Returns RESULT_CANCELED with an empty intent, so the caller always receives data that is not
     * null.
     */
    private fun closeScreen() {
        analytics?.logEvent("FILTER_SCREEN_BACK", null)
        setResult(RESULT_CANCELED, Intent())
        Log.d("FilterScreen", "onfinish()")
        finish()
    }

    /**
     * A hidden panel means Back asks whether to leave, while an open panel is closed and the
     * screen stays.
     */
    override fun onBackPressed() {
        if (clFilter.translationY > 0.0) {
            DialogUtils.showExitDialog(this, object : DialogUtils.Callbacks(){
                override fun onConfirm() {
                    dialogUtils.hideLoader()
                    Log.d("FilterScreen", "onfinish()")
                    this@FilterScreen.finish()
                }

                override fun onExit() {
                    closeScreen()
                }
            })
        } else hideFilterPanel()
    }

    /**
     * Both onOpen and onConfirm hide the loader and finish the screen. A chosen file is posted to
     * the UI thread as an ActionRunnable with code 2.
     */
    class ExitDialogCallback(private val screen: FilterScreen) : DialogUtils.FileCallback() {
            override fun onOpen() {
                screen.dialogUtils.hideLoader()
                Log.d("FilterScreen", "onfinish()")
                screen.finish()
            }

            override fun onConfirm() {
                screen.dialogUtils.hideLoader()
                Log.d("FilterScreen", "onfinish()")
                screen.finish()
            }

            override fun onFileSelected(file: File, tag: String?) {
                screen.runOnUiThread(ActionRunnable(screen, file, tag, 2))
            }
        }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reacts to the same three actions as onCreate, but through different runnables. Intents
     * without a MIME type, or with any other action, are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        Log.d("FilterScreen", "onNewIntent")

        if (Intent.ACTION_SEND == intent.action && intent.type != null) {
            val intentRunnable = IntentHandlerRunnable(this, intent, intent)
            Thread(intentRunnable).start()
        } else if (Intent.ACTION_VIEW == intent.action && intent.type != null) {
            val intentRunnable = ViewIntentRunnable(3, this, intent)
            Thread(intentRunnable).start()
        } else if (Intent.ACTION_SEND_MULTIPLE == intent.action && intent.type != null) {
            val intentRunnable = IntentDispatchRunnable(this, intent)
            Thread(intentRunnable).start()
        }
    }
    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        if (openFinalScreenOnResume) {
            dialogUtils.hideLoader()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            openFinalScreen()
        }
    }

    /**
     * Pages are stored under "IMAGES", which onCreate reads back. The "DOC_SCAN" key is written
     * only while the add-images button is GONE.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList("IMAGES", mImagesPath)
        if (llAddImages.visibility == View.GONE) {
            outState.putString("DOC_SCAN", "")
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
