package app.crop

import android.app.Activity
import android.content.Intent
import com.zalrorio.lite.ui.crop.CropActivity

/**
 * The single picture, cropped, goes back under "IMAGE" with its real path pointing at the crop; a
 * crop that could not be made ends nothing.
 */
class CropObserver(private val activity: CropActivity) : (String?) -> Unit {
    override fun invoke(path: String?) {
        activity.loadingHelper?.hideLoader()
        val media = activity.selectedMedia
        if (path == null || media == null) return
        media.realPath = path
        val intent = Intent()
        intent.putExtra("IMAGE", media)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
