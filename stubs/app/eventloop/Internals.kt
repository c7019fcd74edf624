// Stand-ins for kotlinx-coroutines internals under renamed names, as app/eventloop/EventLoop.kt and
// app/coroutines/ThreadContext.kt use them: q_2 is CoroutineDispatcher, c0_2 a dispatched task,
// d1_2 a ThreadContextElement (z updates, Q restores).
package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

abstract class q_2 : CoroutineDispatcher()

abstract class c0_2<T> : Runnable

interface d1_2<S> : CoroutineContext.Element {
    fun z(context: CoroutineContext): S

    fun Q(oldState: S)
}
