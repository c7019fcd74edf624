// Stand-in for play-services-tasks' Task under its renamed name (async.Task): wraps the real
// Task.
package async;

public class Task {
    public final com.google.android.gms.tasks.Task<Object> task;

    public Task(com.google.android.gms.tasks.Task<Object> task) {
        this.task = task;
    }
}
