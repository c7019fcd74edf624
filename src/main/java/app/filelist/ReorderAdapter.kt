/*
 * Shows image items as numbered 150 by 150 thumbnails that the user reorders by dragging. Each row
 * loads the edited path when present, with a filter chosen against ReorderActivity's default, and
 * ReorderImageTarget fills the row. Drag moves reorder the list in place and only animate, and
 * releasing a row rebinds everything so the numbers match the new order.
 */
package app.filelist

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.EmptyAppBase
import com.zalrorio.lite.R
import com.zalrorio.lite.ui.ReorderActivity
import imageloader.DisplayOptions
import imageloader.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageSize
import java.io.File
import java.util.Collections
import model.ImageItem
import ui.reorder.ReorderTouchCallback

class ReorderAdapter(
  var context: Context,
  private var items: ArrayList<ImageItem>?,
  emptyAppBase: EmptyAppBase
) : RecyclerView.Adapter<ReorderAdapter.ReorderViewHolder>(), ReorderTouchCallback.ReorderListener {

  private val displayOptions: DisplayOptions

  // reference to the items to order
  private var currentItems: ArrayList<ImageItem>? = null

  private var inflater: LayoutInflater = LayoutInflater.from(context)

  // target size for displaying image
  private val targetSize: ImageSize

  init {

    val metrics = context.resources.displayMetrics

    val builder = DisplayOptions.Builder()
    builder.cacheInMemory = true // enable memory cache for incoming images
    builder.cacheOnDisk = true // enable disk cache for incoming images
    builder.resetOnLoad = true // reset drawable to null before loading a new image

    this.displayOptions = DisplayOptions(builder)
    this.targetSize = ImageSize(150, 150)

    currentItems = this.items
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderViewHolder {
    val view = inflater.inflate(R.layout.single_reorder_image, parent, false)
    return ReorderViewHolder(view)
  }

  override fun onBindViewHolder(holder: ReorderViewHolder, position: Int) {

    val imageItem = currentItems?.get(position)

    if (imageItem != null) {

      // check if the current filter has changed
      val filterType =
          if (imageItem.filterValue == (context as ReorderActivity).defaultFilterValue)
            imageItem.filterType
          else
            (context as ReorderActivity).filterType

      // ReorderImageTarget compares this tag with its position, so a result arriving after the
      // view was recycled for another row is not drawn.
      holder.imageView.tag = position

      // if image has been edited load the edited path
      val filePath = when (imageItem.editedPath) {
        null -> imageItem.originalPath
        else -> imageItem.editedPath
      }

      val filePathUri = Uri.decode(Uri.fromFile(File(filePath)).toString())

      // display preview
      ImageLoader.getInstance().loadImage(
          filePathUri,
          targetSize,
          displayOptions,
          ReorderImageTarget(holder, this, imageItem, position),
          filterType,
          holder.imageView
      )

    }

    // The count is one-based, so the row at position 0 shows "1".
    holder.countView.text = (holder.absoluteAdapterPosition + 1).toString()

  }

  override fun getItemCount(): Int {
    return currentItems?.size ?: 0
  }

  /**
   * Moving 1 to 4 swaps (1,2), (2,3) and (3,4), and items 2 to 4 shift up one place. Moving 4 to 1
   * swaps (4,3), (3,2) and (2,1).
   */
  override fun onItemMoved(repositionStart: Int, repositionTarget: Int) {

    val range: IntProgression

    // move the item one step at a time towards its target
    if (repositionStart < repositionTarget) {
      range = repositionStart until repositionTarget step 1

      for (i in range) {
        Collections.swap(currentItems, i, i + 1)
      }

    } else {
      range = repositionStart downTo repositionTarget + 1 step 1

      for (i in range) {
        Collections.swap(currentItems, i, i - 1)
      }

    }

    // Only the row moves here, so the count labels stay stale until onItemReleased rebinds all
    // rows.
    notifyItemMoved(repositionStart, repositionTarget)

  }

  override fun onDragEnded() {

  }

  override fun onItemReleased(viewHolder: ReorderViewHolder) {
    notifyDataSetChanged()
  }

  class ReorderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var imageView: AppCompatImageView = itemView.findViewById(R.id.shape_image_view)
    var countView: TextView = itemView.findViewById(R.id.tv_count)
    var progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
  }

}
