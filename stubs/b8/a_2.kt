// Stand-in for kotlinx-coroutines' launch / CoroutineScope() and lifecycle-runtime-ktx's lifecycleScope
// under their renamed names: I(scope, context, block, defaults mask) launches block, e(context) makes
// a scope, C(owner).d { } launches when the owner is resumed.
package b8

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.eventloop.b1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object a_2 {
    @JvmStatic
    fun I(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Any?>, Any?>, mask: Int): b1_2 {
        // Bit 0 of the mask marks the context as left to its default.
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return b1_2(scope.launch(ctx) { runCompiled(block) })
    }

    @JvmStatic
    fun e(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun C(owner: LifecycleOwner): Launcher = Launcher(owner.lifecycleScope)

    class Launcher(private val scope: LifecycleCoroutineScope) {
        fun d(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenResumed(block)
    }

    /** Calls a suspend block given in compiled form (a Function2 taking its continuation). */
    suspend fun CoroutineScope.runCompiled(block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { cont -> block.invoke(this, cont) }
}
