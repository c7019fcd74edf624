/*
 * Keeps a first-in, first-out queue of pending tasks and dispatches them to a listener outside the
 * lock. enqueue creates the deque lazily and appends to it. drain polls one task at a time under
 * the lock and runs each dispatch without holding it, so tasks added during a drain are handled by
 * the same loop.
 */
package app.tasks;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class CallbackQueue<TResult> {
    @GuardedBy("mLock")
    public ArrayDeque pending;

    public final Object lock = new Object();

    @GuardedBy("mLock")
    public boolean flushing;

    public final void enqueue(PendingTask<TResult> pendingTask) {
        synchronized (this.lock) {
            if (this.pending == null) {
                this.pending = new ArrayDeque<>();
            }
            this.pending.add(pendingTask);
        }
    }

    public final void drain(ResultListener<TResult> resultListener) {
        synchronized (this.lock) {
            // Only one caller drains the queue at a time.
            if (this.pending == null || this.flushing) {
                return;
            }
            this.flushing = true;
        }
        while (true) {
            PendingTask pendingTask;
            synchronized (this.lock) {
                pendingTask = (PendingTask) this.pending.poll();
                if (pendingTask == null) {
                    // The flag is cleared in the same locked block that finds the queue empty, so
                    // a later enqueue is left for the next drain call.
                    this.flushing = false;
                    return;
                }
            }
            pendingTask.dispatch(resultListener);
        }
    }
}
