// Stand-in for play-services-tasks' Task under a renamed name: wraps a real
// com.google.android.gms.tasks.Task (isSuccess = isSuccessful, error = getException,
// value = getResult).
package app.tasks;

import com.google.android.gms.tasks.Task;

public class AsyncResult {
    public final Task<?> task;

    public AsyncResult(Task<?> task) {
        this.task = task;
    }

    public boolean isSuccess() {
        return task.isSuccessful();
    }

    public Exception error() {
        return task.getException();
    }

    public Object value() {
        return task.getResult();
    }
}
