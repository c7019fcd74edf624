// Stand-in for the Task of play-services-tasks' TaskCompletionSource under its renamed name
// (async.CompletableTask): completed by whoever holds it.
package async;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletableTask extends Task {
    private final TaskCompletionSource<Object> source;

    public CompletableTask() {
        this(new TaskCompletionSource<>());
    }

    private CompletableTask(TaskCompletionSource<Object> source) {
        super(source.getTask());
        this.source = source;
    }

    public void setResult(Object result) {
        source.setResult(result);
    }
}
