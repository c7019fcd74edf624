// Stand-in for play-services-tasks' TaskCompletionSource under a renamed name; the real one:
// setValue = setResult, task.setError = setException.
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultSource {
    public final Pending task = new Pending();

    public void setValue(Object value) {
        task.source.setResult(value);
    }

    public static final class Pending {
        public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

        public void setError(Exception error) {
            source.setException(error);
        }
    }
}
