// Stand-ins for kotlinx-coroutines-android's HandlerDispatcher (d_2) and HandlerContext (c) under
// renamed names; c hands on to the real dispatcher of its handler.
package app.threading

import android.os.Handler
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

abstract class d_2 : MainCoroutineDispatcher()

class c(handler: Handler) : d_2() {
    private val dispatcher = handler.asCoroutineDispatcher()

    override val immediate: MainCoroutineDispatcher get() = dispatcher.immediate

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
