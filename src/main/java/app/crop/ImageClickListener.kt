package app.crop

import android.view.View
import com.zalrorio.lite.ui.crop.CropActivity
import ui.reorder.FilterListener

/**
 * A tapped thumbnail: the page on screen keeps its points and turn, and the tapped page is shown,
 * as the arrows do.
 */
class ImageClickListener(private val activity: CropActivity) : FilterListener() {
    override fun onItemClick(position: Int) {
        if (position == activity.currentPosition || position !in activity.mImagesPath.indices) return
        activity.hashMap[activity.currentPosition] = activity.mImagesPath[activity.currentPosition]
        activity.saveCurrentState()
        activity.currentPosition = position
        activity.showImageAt(position)
        if (activity.mImagesPath.size > 1) {
            activity.ivPrevious.visibility = if (position == 0) View.GONE else View.VISIBLE
            activity.ivNext.visibility = if (position == activity.mImagesPath.size - 1) View.GONE else View.VISIBLE
        }
    }
}
