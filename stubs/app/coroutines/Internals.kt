// Stand-ins for kotlinx-coroutines internals under renamed names (the library keeps them internal):
// a_2 is ArrayQueue (a elements, b head, c tail), ThreadState the saved thread-context values.
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

class a_2<T> {
    @JvmField
    var a = arrayOfNulls<Any>(16)

    @JvmField
    var b = 0

    @JvmField
    var c = 0
}

class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(n)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)

    @JvmField
    var index = 0
}
