package app.filter

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.image.Decoder
import app.image.ImageLoadTask
import app.image.ImageLoader
import app.model.FilterModel
import app.model.ImageItem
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

class FilterViewModel(private val application: Application) : AndroidViewModel(application) {

    internal lateinit var job : CompletableJob
    private var thumbnailJob: Job? = null
    private val _pdfPathsMutable = MutableLiveData<ArrayList<String>>()
    val pdfPaths = _pdfPathsMutable
    private val filterProcessor = FilterFactory()
    private val _thumnailsMutable = MutableLiveData<ArrayList<FilterModel>>()
    val thumbnails = _thumnailsMutable
    private var imageLoader = ImageLoader(application)

    private val _pageCount = MutableLiveData<Int>()
    private var _pagesMutable = MutableLiveData<ArrayList<ImageItem>>()
    val pages = _pagesMutable

    private var _pageIndex = MutableLiveData<Int>()
    val pageIndex = _pageIndex

    private var _selected = MutableLiveData<Int>()
    val selected = _selected
    private var screenWidth: Int
    private var screenHeight: Int
    private val uiScope = CoroutineScope(Job() + Dispatchers.Main)

    init {
        // Screen size scaled down by the display density
        var downSize = 1.0
        val metrics = application.resources.displayMetrics
        // On density 2.0, a 1080x1920 display gives 540x960; densities of 1 or less keep the raw
        // pixel size.
        if (metrics.density > 1) downSize = (1 / metrics.density).toDouble()
        screenWidth = (metrics.widthPixels * downSize).toInt()
        screenHeight = (metrics.heightPixels * downSize).toInt()
    }

    /**
     * thumbnailJob must already be set. Using it as the parent here means cancelling it also stops
     * the IO work.
     */
    internal suspend fun generateThumbnails(imagePath: String?, pages : ArrayList<FilterModel>?, rotation : Float) {
        val thumbnails = withContext(thumbnailJob!! + Dispatchers.IO) {
            FilterProcessor.GetFilterBlock(imagePath, pages, rotation)
        } as ArrayList<FilterModel>
        _thumnailsMutable.k(thumbnails)
    }

    /**
     * job must be assigned first or this lateinit read throws. saveFilteredImage and getPages both
     * assign it.
     */
    suspend fun pdfCreation(pages : ArrayList<ImageItem>?,finalPdf: String?, importFrom : Int, selectedFilter : FilterFactory.FilterType?)
    {
        val createPdf = withContext(job + Dispatchers.IO) {
            CreatePdfFilters(pages,finalPdf,importFrom,selectedFilter)
        } as ArrayList<String>
        _pdfPathsMutable.k(createPdf)
    }

    fun getPages(srcPageCount : String?,src :String?) {
        // Each call replaces job, so a later pdfCreation runs under this newest job.
        job = Job()
        viewModelScope.launch(Dispatchers.Default) {
            val bitmap = withContext(job + Dispatchers.IO) {
                PdfProcessor.GetPagesBlock(srcPageCount, src)
            } as ArrayList<ImageItem>
            _pagesMutable.i(bitmap)
        }
    }
    fun getThumbnailImages(imagePath: String?, pages : ArrayList<FilterModel>?,rotation: Float) {
        Log.d("FilterViewModels","getThumbnailImages")
        // Only the latest request may publish thumbnails, so any earlier one still running is
        // cancelled first.
        thumbnailJob?.cancel()
        // Dispatchers.Main posts the body instead of running it in place, so thumbnailJob is
        // assigned before generateThumbnails reads it.
        thumbnailJob = uiScope.launch {
            generateThumbnails(imagePath, pages, rotation)
        }
    }
    private fun saveBitmap(bitmap: Bitmap, file: File) {
        try {
            val out: OutputStream = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting. On IOException the error is only printed
            // and the file may be left partly written.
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
        // Returns null only when pdfSrcPath is null. Otherwise the image is loaded at the
        // requested width and height, and the result keeps its rotation.
        return if (src1 != null) {
            val uri = Uri.fromFile(File(src))
            val result = Decoder.load(application, uri, width, height)
            val bitmap = Decoder.decode(result.bitmap, application, uri)
            ImageLoadTask.Result(bitmap.bitmap,bitmap.rotation)
        } else {
            null
        }
    }
}
