/*
 * Handles a finished selection for FilterScreen. It stores the paths and sets a resume flag, opens
 * the final screen at once if the screen is resumed, and then shows a rewarded ad when AdManager
 * holds one. The screen's ad listener is created on first use and reused afterwards.
 */
package app.filter

import android.view.WindowManager
import app.ui.AdManager
import app.ui.FullScreenAdCallback
import com.zalrorio.lite.listener.MyAdListener
import com.zalrorio.lite.ui.filterscreen.FilterScreen

internal class FilterScreenObserverCoroutine(
    private val screen: FilterScreen,
    private val selectedList: java.util.ArrayList<String>
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {

    // the compiled-form block that ScanImagesLauncher launches for the screen
    constructor(screen: FilterScreen, selectedList: java.util.ArrayList<String>, completion: kotlin.coroutines.Continuation<*>?) : this(screen, selectedList)

    /**
     * run is called directly and Unit is returned, so the block finishes without suspending.
     */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        run()
        return Unit
    }

    fun run() {
        // Set before the resume check so a later resume also opens the final screen.
        screen.openFinalScreenOnResume = true
        screen.pdfPaths = selectedList
        // The loader and the touch block are cleared here only while the screen is resumed.
        if (screen.isResumed) {
            screen.dialogUtils.hideLoader()
            screen.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // With an empty selection the screen stays where it is.
            if (selectedList.size > 0) {
                screen.openFinalScreen()
            }

        }

        // Show the loaded full-screen ad, reusing the screen's listener
        if (AdManager.getInstance().hasRewardedAd()) {
            val adManager = AdManager.getInstance()
            // The listener is created only when none exists, so repeated calls share one instance.
            if (screen.adListener == null) {
                screen.adListener = FilterScreenAdListener(screen)
            }
            val myAdListener = screen.adListener as MyAdListener
            adManager.rewardedAd?.b(FullScreenAdCallback(adManager, myAdListener))
            adManager.rewardedAd?.d(screen)
        }
    }
}
