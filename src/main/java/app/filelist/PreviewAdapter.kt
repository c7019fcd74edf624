package app.filelist

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalrorio.lite.R
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import imageloader.DisplayOptions
import imageloader.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageSize
import java.io.File
import model.ImageItem

/*
 * Adapter showing image previews
 */
class PreviewAdapter(
  @JvmField var context: Context,
  @JvmField var images: ArrayList<ImageItem>
) : RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder>() {

  private val inflater =
      LayoutInflater.from(context)

  // object containing info of how images should be displayed
  private val displayOptions: DisplayOptions

  // screen size scaled down by the display density
  private val width: Int
  private val height: Int

  // target size for displaying image
  private val targetSize: ImageSize

  /**
   * Width and height are fixed at construction, so a later rotation of the screen does not change
   * the target size.
   */
  init {

    // scale factor taken from the display density
    val metrics = context.resources.displayMetrics

    var densityY = 1.0

    // Only densities above 1 scale down, so the size is in dp, e.g. 1080x2340 px at density 3.0
    // gives 360x780; at density 1 or below it stays in pixels.
    if (metrics.density > 1) {
      densityY = (1 / metrics.density).toDouble()
    }

    width = (metrics.widthPixels * densityY).toInt()
    height = (metrics.heightPixels * densityY).toInt()

    val builder = DisplayOptions.Builder()
    builder.cacheInMemory = true // enable memory cache for incoming images
    builder.cacheOnDisk = true // enable disk cache for incoming images
    builder.resetOnLoad = true // reset drawable to null before loading a new image

    this.displayOptions = DisplayOptions(builder)
    this.targetSize = ImageSize(width, height)

  }


  override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {

    val imageItem = images[position]

    // check if the current filter has changed
    val filterType =
        if (imageItem.filterValue == (context as FilterScreen).defaultFilterValue)
          imageItem.filterType
        else
          (context as FilterScreen).currentFilter

    // if image has been edited load the edited path
    val filePath = when (imageItem.editedPath) {
      null -> imageItem.originalPath
      else -> imageItem.editedPath
    }

    // Uri.fromFile percent-escapes the path and decode reverses it, so a space reaches the loader
    // as " " rather than "%20".
    val filePathUri = Uri.decode(Uri.fromFile(File(filePath)).toString())

    // display preview
    ImageLoader.getInstance().loadImage(
        filePathUri,
        targetSize,
        displayOptions,
        ImageLoadCallback(holder, imageItem, this),
        filterType,
        holder.photoView
    )

  }

  override fun getItemCount(): Int {
    return images.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
    val view = inflater.inflate(R.layout.single_image_preview_filter, parent, false)
    return PreviewViewHolder(view)
  }

  class PreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // view holder containing an image view and a progress bar
    @JvmField var photoView: AppCompatImageView = itemView.findViewById(R.id.photo_viewer)
    @JvmField var progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
  }

}
