// Stand-in for play-services-tasks' Task under a renamed name (tasks.Task): wraps the real Task.
package tasks;

public class Task {
    public final com.google.android.gms.tasks.Task<Object> task;

    public Task(com.google.android.gms.tasks.Task<Object> task) {
        this.task = task;
    }
}
