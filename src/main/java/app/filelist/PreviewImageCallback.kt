/*
 * When a preview drawable arrives and the FilterScreen is still open, it posts task 4 to the view
 * pager's message queue, so it runs on the UI thread.
 */
package app.filelist

import android.graphics.drawable.Drawable
import app.tasks.TaskRunnable
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import results.ResultListener

class PreviewImageCallback(private val adapter: PreviewAdapter) : ResultListener<Drawable> {

  override fun onCleared() {
  }

  override fun onResult(result: Drawable) {

    if (adapter.context is FilterScreen) {
      val activity = adapter.context as FilterScreen
      if (!activity.isFinishing) {
        // hand task 4 of the screen over to the view pager
        activity.viewPager.post(
            TaskRunnable(4, activity)
        )
      }
    }

  }

}
