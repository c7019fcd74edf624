// Stand-ins for kotlinx-coroutines internals under renamed names: a_2 is ArrayQueue (a elements,
// b head, c tail), ThreadState the saved thread-context values.
package app.coroutines

import app.eventloop.d1_2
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
    val elements = arrayOfNulls<d1_2<Any?>>(n)

    @JvmField
    var index = 0
}
