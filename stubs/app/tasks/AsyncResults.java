// Stand-in for play-services-tasks' Tasks under a renamed name: completed = forResult.
package app.tasks;

import com.google.android.gms.tasks.Tasks;

public final class AsyncResults {
    private AsyncResults() {
    }

    public static AsyncResult completed(Object result) {
        return new AsyncResult(Tasks.forResult(result));
    }
}
