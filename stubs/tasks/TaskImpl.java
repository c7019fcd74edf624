// Stand-in for the Task of play-services-tasks' TaskCompletionSource under a renamed name
// (tasks.TaskImpl): completed by whoever holds it.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskImpl extends Task {
    private final TaskCompletionSource<Object> source;

    public TaskImpl() {
        this(new TaskCompletionSource<>());
    }

    private TaskImpl(TaskCompletionSource<Object> source) {
        super(source.getTask());
        this.source = source;
    }

    public void setResult(Object result) {
        source.setResult(result);
    }
}
