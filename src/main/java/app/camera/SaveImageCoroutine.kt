/*
 * Wraps a CameraViewModel and a bitmap as a two-argument block. Invoking the block starts run
 * under the given continuation, and run calls saveImage, so the view model's job must already be
 * set.
 */
package app.camera

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class SaveImageCoroutine(
    private val viewModel: CameraViewModel,
    private val bitmap: Bitmap?,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    // Compiled-form block that MainActivity launches: runs run() under the continuation it is handed.
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        viewModel.saveImage(bitmap)
    }
}
