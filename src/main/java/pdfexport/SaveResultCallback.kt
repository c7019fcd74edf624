package pdfexport

import com.zalrorio.lite.ui.finalscreen.FinalScreen
import model.SaveResult

/**
 * Observes the gallery save's saveResult for FinalScreen: the result is kept as pending and shown
 * at once while the screen is resumed, otherwise by its next onResume.
 */
class SaveResultCallback(private val screen: FinalScreen) : (SaveResult) -> Unit {
    override fun invoke(result: SaveResult) {
        screen.pendingImageSave = result
        if (screen.isResumed) {
            screen.dialogUtils.hideLoader()
            screen.showImageSaveResult()
        }
    }
}
