/*
 * Holds the state of a filter screen: page lists, filter thumbnails and output paths are LiveData
 * that background work fills. Thumbnail work runs under thumbnailJob, started through uiScope on
 * Main. Page loading and saving run under job, which getPages and saveFilteredImage replace with a
 * fresh Job before each run. Heavy steps run on Dispatchers.IO through runCompiled, with block
 * objects built from this instance. Results are written back with value on Main, or with postValue
 * from other threads.
 */
package app.filter

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.image.ImageUtils
import loader.ImageLoadTask
import ib.a_2 as ImageLoader
import model.FilterModel
import model.ImageItem
import app.ui.FilterFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FilterViewModel(@JvmField val application: Application) : AndroidViewModel(application) {

    /**
     * Being lateinit, reading it in pdfCreation before getPages or saveFilteredImage has assigned
     * it throws.
     */
    internal lateinit var job : CompletableJob
    /**
     * applyFilter dereferences it with !!, so it must be set before that suspend function runs.
     */
    @JvmField var thumbnailJob: Job? = null
    private val _pdfPathsMutable = MutableLiveData<ArrayList<String>>()
    /**
     * This is the same MutableLiveData object as the private field, so callers can also write to
     * it; thumbnails, pageCount and pages follow the same pattern.
     */
    val pdfPaths = _pdfPathsMutable
    @JvmField val filterProcessor = FilterFactory()
    private val _thumnailsMutable = MutableLiveData<ArrayList<FilterModel>>()
    val thumbnails = _thumnailsMutable
    @JvmField var imageLoader = ImageLoader(application)

    private val _pageCount = MutableLiveData<Int>()
    @JvmField val pageCount = _pageCount
    @JvmField val selectedMutable = MutableLiveData<Int>()
    @JvmField val pageIndexMutable = MutableLiveData<Int>()
    private var _pagesMutable = MutableLiveData<ArrayList<ImageItem>>()
    val pages = _pagesMutable

    /**
     * _pageIndex and pageIndex, like _selected and selected below, are the very objects held by
     * pageIndexMutable and selectedMutable, so a value set through any alias reaches every
     * observer.
     */
    private var _pageIndex = pageIndexMutable
    val pageIndex = _pageIndex

    private var _selected = selectedMutable
    val selected = _selected
    @JvmField var screenWidth: Int
    @JvmField var screenHeight: Int
    private val uiScope = CoroutineScope(Job() + Dispatchers.Main)

    init {
        // Screen size scaled down by the display density
        var downSize = 1.0
        val metrics = application.resources.displayMetrics
        // Example: density 3.0 gives downSize of about 1/3, so a 1080 by 2400 pixel screen becomes
        // 360 by 800; densities of 1 or less leave the sizes unchanged.
        if (metrics.density > 1) downSize = (1 / metrics.density).toDouble()
        screenWidth = (metrics.widthPixels * downSize).toInt()
        screenHeight = (metrics.heightPixels * downSize).toInt()
    }

    fun generateThumbnails(imagePath: String?, pages : ArrayList<FilterModel>?, rotation : Float) = getThumbnailImages(imagePath, pages, rotation)

    suspend fun applyFilter(imagePath: String?, pages : ArrayList<FilterModel>?, rotation : Float) {
        // Running under thumbnailJob lets a newer getThumbnailImages call, or onCleared, cancel
        // this work before it reaches the LiveData.
        val thumbnails = withContext(thumbnailJob!! + Dispatchers.IO) {
            runCompiled(GetFilterBlock(this@FilterViewModel, imagePath, pages, rotation, null))
        } as ArrayList<FilterModel>
        // The value setter needs the main thread; through getThumbnailImages this resumes on
        // uiScope's Main dispatcher.
        _thumnailsMutable.value = thumbnails
    }

    suspend fun pdfCreation(pages : ArrayList<ImageItem>?,finalPdf: String?, importFrom : Int, selectedFilter : FilterFactory.FilterType?)
    {
        val createPdf = withContext(job + Dispatchers.IO) {
            runCompiled(GetFilteredBlock(this@FilterViewModel, pages, finalPdf, importFrom, selectedFilter, null))
        } as ArrayList<String>
        // The value setter needs the main thread; saveFilteredImages launches in viewModelScope,
        // which dispatches on Main.
        _pdfPathsMutable.value = createPdf
    }

    fun getPages(srcPageCount : String?,src :String?) {
        // A fresh Job each call keeps an earlier cancelled job from stopping this load; the IO
        // block below runs under it.
        job = Job()
        viewModelScope.launch(Dispatchers.Default) {
            val bitmap = withContext(job + Dispatchers.IO) {
                runCompiled(GetPagesBlock(this@FilterViewModel, srcPageCount, src, null))
            } as ArrayList<ImageItem>
            // postValue is used because this coroutine runs on Dispatchers.Default, not Main.
            _pagesMutable.postValue(bitmap)
        }
    }
    fun getThumbnailImages(imagePath: String?, pages : ArrayList<FilterModel>?,rotation: Float) {
        Log.d("FilterViewModels","getThumbnailImages")
        // Cancelling the previous run keeps an older, slower result from overwriting the newest
        // thumbnails.
        thumbnailJob?.cancel()
        // Dispatchers.Main posts the body instead of running it in place, so thumbnailJob is
        // assigned before applyFilter reads it.
        thumbnailJob = uiScope.launch {
            applyFilter(imagePath, pages, rotation)
        }
    }
    private fun saveBitmap(bitmap: Bitmap, file: File) {
        try {
            val out: OutputStream = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting; an IOException is printed and swallowed, so
            // the caller gets no failure signal.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCleared() {
        thumbnailJob?.cancel()
    }

    fun getSourceBitmap(width: Int, height: Int, pdfSrcPath : String?): ImageLoadTask.Result? {
        var src: String? = null
        if (pdfSrcPath != null) {
            src = pdfSrcPath
        }
        var src1: String? = null
        if (src != null) {
            src1 = src
        }
        // Returns null when pdfSrcPath is null; otherwise the file is loaded at the requested
        // width and height, decoded again with its uri, and the returned result carries that
        // bitmap and its rotation.
        return if (src1 != null) {
            val uri = Uri.fromFile(File(src))
            val result = ImageUtils.load(application, uri, width, height)
            val bitmap = ImageUtils.decode(result.bitmap, application, uri)
            ImageLoadTask.Result(bitmap.bitmap,bitmap.rotation)
        } else {
            null
        }
    }

    /**
     * password is passed as getPages' srcPageCount argument and path as src.
     */
    fun loadPagesFromPdf(path: String?, password: String?) = getPages(password, path)

    fun loadScaledImage(width: Int, height: Int, path: String?) = getSourceBitmap(width, height, path)

    /** Saves every page with its filter and turn (see GetFilteredBlock); the paths come in pdfPaths. */
    fun saveFilteredImages(pages: ArrayList<ImageItem>?, name: String?, filterValue: Int, filter: FilterFactory.FilterType?) {
        viewModelScope.launch { saveFilteredImage(this@FilterViewModel, pages, name, filterValue, filter) }
    }

    // The compiled forms the continuation classes and the page blocks call.
    companion object {
        @JvmStatic
        fun saveBitmapAsJpeg(viewModel: FilterViewModel, bitmap: Bitmap, file: File) = viewModel.saveBitmap(bitmap, file)

        /**
         * A suspend function reference takes a Continuation as its last argument at runtime;
         * invoking it returns the result or a suspension marker that the caller must pass on.
         */
        @JvmStatic
        fun applyFilter(viewModel: FilterViewModel, imagePath: String?, pages: ArrayList<FilterModel>?, rotation: Float, continuation: Continuation<Any?>): Any? =
            (viewModel::applyFilter as Function4<String?, ArrayList<FilterModel>?, Float, Continuation<Any?>, Any?>).invoke(imagePath, pages, rotation, continuation)

        @JvmStatic
        fun saveFilteredImages(viewModel: FilterViewModel, pages: ArrayList<ImageItem>?, name: String?, filterValue: Int, filter: FilterFactory.FilterType?, continuation: Continuation<Any?>): Any? =
            (::saveFilteredImage as Function6<FilterViewModel, ArrayList<ImageItem>?, String?, Int, FilterFactory.FilterType?, Continuation<Any?>, Any?>).invoke(viewModel, pages, name, filterValue, filter, continuation)
    }
}

/** Calls a suspend block given in compiled form (a Function2 taking its continuation). */
private suspend fun CoroutineScope.runCompiled(block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> block.invoke(this, cont) }
