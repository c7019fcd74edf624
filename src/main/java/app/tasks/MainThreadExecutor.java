/*
 * Executor that runs each submitted Runnable later on the main thread by posting it to a handler
 * bound to the main Looper.
 */
package app.tasks;

import android.os.Looper;

import app.looper.LooperHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final LooperHandler handler = new LooperHandler(Looper.getMainLooper());

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
