// Stand-in for lifecycle-runtime-ktx's lifecycleScope.launch { } under a renamed name.
package app.coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import b8.a_2.runCompiled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class CoroutineLauncher private constructor(private val scope: CoroutineScope) {
    fun launch(block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Job = scope.launch { runCompiled(block) }

    companion object {
        @JvmStatic
        fun forOwner(owner: LifecycleOwner) = CoroutineLauncher(owner.lifecycleScope)
    }
}
