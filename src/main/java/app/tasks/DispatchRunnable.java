/*
 * A Runnable that performs one of five deferred actions chosen by kind, casting first and second
 * to the types that action needs. The actions are: handing a frame to a capture error handler's
 * listener, completing a surface request with result code 3, finishing a scheduler job, passing an
 * event to a handler, or sending an intent's data URI to the filter screen's PDF processing. A
 * kind paired with arguments of other types fails with ClassCastException when run.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Intent;
import android.view.Surface;

import app.tasks.CaptureErrorHandler;
import app.events.Event;
import app.events.EventHandler;
import kotlin.jvm.internal.Intrinsics;
import app.util.ResultConsumer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // kind is fixed at construction, and any value other than 0 to 3 falls to the
        // filter-screen branch.
        switch (this.kind) {
            case 0: {
                CaptureErrorHandler captureErrorHandler = (CaptureErrorHandler) this.first;
                CameraFrame frame = (CameraFrame) this.second;
                captureErrorHandler.listener.onImage(frame);
                return;
            }
            case 1: {
                ResultConsumer resultConsumer = (ResultConsumer) this.first;
                Surface surface = (Surface) this.second;
                resultConsumer.accept(new SurfaceRequest.Result(3, surface));
                return;
            }
            case 2: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int unusedValue = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler the job does not need to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 3: {
                Map.Entry entry = (Map.Entry) this.first;
                Event event = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            }
            default: {
                FilterScreen filterScreen = (FilterScreen) this.first;
                Intent this_apply = (Intent) this.second;
                int unusedResult = FilterScreen.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(filterScreen, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // getData may be null when the intent carries no URI, and that null is passed on
                // as is.
                filterScreen.processPdfFromIntent(this_apply.getData());
                return;
            }
        }
    }
}
