package app.ui

import android.content.Intent
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import com.nostra13.universalimageloader.core.ImageLoader

/**
 * A PDF or image opened into the running filter screen (ACTION_VIEW): empties the image loader's
 * caches off the UI thread, then imports the intent's data on the UI thread.
 */
class ViewIntentRunnable(val kind: Int, val screen: FilterScreen, val intent: Intent) : Runnable {
    override fun run() {
        ImageLoader.getInstance().clearMemoryCache()
        ImageLoader.getInstance().clearDiskCache()
        screen.runOnUiThread {
            val data = intent.data
            if (intent.type == "application/pdf") {
                screen.importPdf(data)
            } else if (data != null) {
                screen.importImages(arrayListOf(data))
            }
        }
    }
}
