package app.coroutines

import app.tasks.m_2
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val noThreadElements = m_2(2, "NO_THREAD_ELEMENTS")

/**
 * Restores the thread context elements of [context] from [oldState],
 * the value returned by [updateThreadContext].
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === noThreadElements -> return
        oldState is ThreadState -> {
            // Elements are restored in reverse of update order, so the first element updated is
            // restored last.
            for (i in oldState.elements.size - 1 downTo 0) {
                val element = oldState.elements[i]!!
                val value = oldState.values[i]
                element.restoreThreadContext(context, value)
            }
        }
        else -> {
            val element = context.fold<Any?>(null) { acc: Any?, contextElement: CoroutineContext.Element ->
                acc ?: contextElement as? ThreadContextElement<*>
            }
            @Suppress("UNCHECKED_CAST")
            element as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

/**
 * Updates the thread context elements of [context] and returns the state
 * to be passed to [restoreThreadContext].
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var _oldState = oldState
    if (_oldState == null)
        // From 0, the first ThreadContextElement replaces the count with itself, a second turns it
        // into 2, and later ones add 1. So none gives 0, one gives that element, and three give 3.
        _oldState = context.fold<Any?>(0) { count: Any?, element: CoroutineContext.Element ->
            if (element is ThreadContextElement<*>) {
                val inCount = count as? Int ?: 1
                if (inCount == 0) element else inCount + 1
            } else count
        }!!
    if (_oldState == 0) return noThreadElements

    return if (_oldState is Int) {
        // With several elements, each previous value is saved in context order for the reverse
        // restore.
        context.fold(ThreadState(context, _oldState)) { state, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                element as ThreadContextElement<Any?>
                val oldValue = element.updateThreadContext(state.context)
                state.values[state.index] = oldValue
                state.elements[state.index++] = element
            }
            state
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        _oldState as ThreadContextElement<Any?>
        // With a single element, its returned previous value is the whole state.
        _oldState.updateThreadContext(context)
    }
}
