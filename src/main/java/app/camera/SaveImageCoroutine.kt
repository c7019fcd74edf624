package app.camera

import android.graphics.Bitmap

internal class SaveImageCoroutine(
    private val viewModel: CameraViewModel,
    private val bitmap: Bitmap?
) {
    /**
     * Suspends until the save finishes; saveImage sets LiveData, so call from the main thread.
     */
    suspend fun run() {
        viewModel.saveImage(bitmap)
    }
}
