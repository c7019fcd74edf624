package app.filelist

import callback.BitmapCallback
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import com.zalrorio.lite.ui.ReorderActivity
import model.ImageItem

class ReorderImageTarget(
  private val holder: ReorderAdapter.ReorderViewHolder,
  private val adapter: ReorderAdapter,
  private val item: ImageItem,
  private val position: Int
) : BitmapCallback() {

  /**
   * The progress bar shows while loading.
   */
  override fun onStart() {
    holder.progressBar.visibility = View.VISIBLE
  }

  override fun onResult(bitmap: Bitmap?) {

    val reorderActivity = adapter.context as ReorderActivity

    // Returns when the activity is destroyed or finishing.
    if (reorderActivity.isDestroyed || reorderActivity.isFinishing)
      return

    holder.progressBar.visibility = View.GONE

    if (bitmap != null) {
      val matrix = Matrix()

      // check if image has been edited and apply rotation
      val degree = when (item.editedPath) {
        null -> item.originalRotation
        else -> item.rotationCustom
      }

      matrix.postRotate(degree.toFloat())
      // A 90 or 270 degree rotation swaps width and height; true filters the result while scaling.
      val icon = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
          bitmap.height, matrix, true)

      // if the view is recycled, don't sweat
      if (holder.imageView.tag == position) {
        val context = adapter.context
        com.bumptech.glide.Glide.with(context)
            .load(icon)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.imageView)
      }
    }

  }

  /**
   * The progress bar is hidden when loading fails.
   */
  override fun onError() {
    holder.progressBar.visibility = View.GONE
  }

}
