/*
 * A Runnable whose kind selects one of several deferred jobs over first and second. The jobs are:
 * completing a completer with null, delivering a surface-binding update to its listener, or
 * running a frame processor and posting the frame or error to the result executor. It can also
 * queue a runnable onto a lifecycle dispatch queue, or compute a work item into a result source.
 */
package app.tasks;

import java.util.Collections;

import app.dispatch.PlaceholderBinder;
import kotlin.jvm.internal.Intrinsics;
import app.messaging.WorkItem;
import app.pipeline.Deferred;
import app.runtime.AdConfig;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((CameraSession) this.first).getClass();
                throw null;
            }
            case 1: {
                CaptureSession.Listener sessionListener = (CaptureSession.Listener) this.first;
                // The listener is only null-checked through getClass; the completer is completed
                // with null regardless of session state.
                Deferred.Completer completer = (Deferred.Completer) this.second;
                sessionListener.getClass();
                completer.complete(null);
                return;
            }
            case 2: {
                ((SurfaceBinding.Listener) this.first).onUpdate((SurfaceBinding.Update) this.second);
                return;
            }
            case 3: {
                FrameProcessor processor = (FrameProcessor) this.first;
                FrameProcessor.Request request = (FrameProcessor.Request) this.second;
                processor.getClass();
                // The target is read once before processing, so the success and both failure paths
                // report to the same object.
                OutputTarget outputTarget = request.target();
                try {
                    // getClass acts as a null check: a null target raises NullPointerException,
                    // which the RuntimeException branch catches and reports.
                    request.target().getClass();
                    CameraFrame frame = processor.process(request);
                    AdConfig.resultExecutor().execute(new CallbackTask(3, outputTarget, frame));
                    return;
                } catch (CodedException e) {
                    AdConfig.resultExecutor().execute(new WorkRunnable(3, outputTarget, e));
                    return;
                } catch (RuntimeException e2) {
                    CodedException codedException = new CodedException(0, "Processing failed.", e2);
                    AdConfig.resultExecutor().execute(new WorkRunnable(3, outputTarget, codedException));
                    return;
                }
            }
            case 4: {
                java.util.Objects.requireNonNull(this.first);
                throw null;
            }
            case 5: {
                androidx.lifecycle.d_2 dispatchQueue = (androidx.lifecycle.d_2) this.first;
                Runnable runnable = (Runnable) this.second;
                Intrinsics.checkNotNullParameter(dispatchQueue, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // If offer rejects the runnable, the job fails with IllegalStateException and a()
                // is not called; otherwise a() runs right after enqueueing.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                dispatchQueue.a();
                return;
            }
            case 6: {
                ((PlaceholderBinder) this.first).getClass();
                Collections.emptyList();
                throw null;
            }
            // Any kind outside 0 to 6 lands here. A checked or runtime exception from compute is
            // stored as the task's error instead of propagating, and the value is set only on
            // success.
            default: {
                WorkItem workItem = (WorkItem) this.first;
                ResultSource resultSource = (ResultSource) this.second;
                workItem.getClass();
                try {
                    Object result = workItem.compute();
                    resultSource.setValue(result);
                    return;
                } catch (Exception e3) {
                    resultSource.task.setError(e3);
                    return;
                }
            }
        }
    }
}
