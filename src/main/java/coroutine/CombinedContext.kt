/*
 * Implements a coroutine context as a left-leaning chain: each node holds one element plus the
 * context to its left, and the chain ends in a context that is not a CombinedContext. Lookups and
 * key removal start at the outermost node and move left. fold recurses left first, so elements are
 * visited in insertion order. Equality ignores node order: it compares element counts, then checks
 * that every element of one side is found under its key in the other.
 */
package coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: Element,
    private val _left: CoroutineContext
) : CoroutineContext, Serializable {
   
    /**
     * Loops instead of recursing; the innermost left context answers the lookup if no node
     * matched.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this

        while (true) {
            cur.element[key]?.let { return it }
            val next = cur._left
            
            if (next is CombinedContext) cur = next
            else return next[key]
        }
    }
   
    /**
     * For a chain [A, B] this yields operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(_left.fold(initial, operation), element)

    /**
     * Starts at 2 for this node's element and its left side, adding one for each further node; a
     * chain of two nodes gives 3.
     */
    private fun size(): Int {
        var cur: CombinedContext? = this
        var size = 2

        while (true) {
            cur = cur!!._left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * The final cast requires the innermost left side to be a single Element.
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context

        while (true) {
            if (!contains(cur.element)) return false
            val next = cur._left
            
            if (next is CombinedContext) cur = next
            else return contains(next as Element)
        }
    }

    /**
     * Requires an equal element under the key, not just any element with that key.
     */
    private fun contains(element: Element): Boolean = this[element.key] == element

    /**
     * Keys are unique within a context, so equal size plus containment means the same elements.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * A sum is independent of node order, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = _left.hashCode() + element.hashCode()

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Removing this node's key returns the left side unchanged.
        element[key]?.let { return _left }
        val newLeft = _left.minusKey(key)
        
        return when {
            // Returns this when nothing was removed, and a bare element when the left side becomes
            // empty.
            newLeft === _left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }
   
    private object ToStringAccumulator : ((String, Element) -> String) {
        override fun invoke(acc: String, element: Element): String =
            if (acc.isEmpty()) element.toString()
            else acc + ", " + element
    }

    override fun toString(): String = "[" + fold("", ToStringAccumulator) + "]"
}
