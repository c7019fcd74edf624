package app.crop

import android.app.Activity
import android.content.Intent
import com.zalrorio.lite.ui.crop.CropActivity
import model.ImageItem

/**
 * The cropped pages go back to the editor (request 3) under "IMAGES", with the page on screen
 * under "position".
 */
class ImagesObserver(private val activity: CropActivity) : (ArrayList<ImageItem>?) -> Unit {
    override fun invoke(images: ArrayList<ImageItem>?) {
        activity.loadingHelper?.hideLoader()
        if (images == null) return
        val intent = Intent()
        intent.putParcelableArrayListExtra("IMAGES", images)
        intent.putExtra("position", activity.currentPosition)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
