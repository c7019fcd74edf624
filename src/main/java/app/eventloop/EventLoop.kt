package app.eventloop

import app.eventloop.c0_2
import kotlinx.coroutines.CoroutineDispatcher
import app.coroutines.a_2

abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Use counter kept in the upper 32 bits; [decrementRefCount] removes one unit.
     */
    var useCount: Long = 0L

    /**
     * Created on the first enqueue.
     */
    var taskQueue: a_2<c0_2<*>>? = null

    fun enqueue(task: c0_2<*>) {
        var queue = taskQueue
        if (queue == null) {
            queue = a_2<c0_2<*>>().also { taskQueue = it }
        }
        // Ring buffer: write at the tail and double the array once the tail meets the head.
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The masking requires the array size to be a power of two. On growth, with size 8 and
        // head 3: slots 3..7 move to 0..4, slots 0..2 move to 5..7, head becomes 0 and tail
        // becomes 8.
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        if (queue.c == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.b
        var next: c0_2<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            // The slot is cleared so the queue does not keep a reference to the task it hands out.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            next = element as c0_2<*>
        }
        val task = next ?: return false
        task.run()
        return true
    }

    fun decrementRefCount() {
        // One use is 1 shl 32, so this lowers only the upper 32 bits. Shutdown happens only when
        // the count is at or below zero and shutdownWhenIdle is set.
        useCount -= 1L shl 32
        if (useCount > 0L) return
        if (shutdownWhenIdle) shutdown()
    }

    open fun shutdown() {}

    /**
     * When set, [shutdown] is called once the use count drops to zero or below.
     */
    var shutdownWhenIdle = false
}
