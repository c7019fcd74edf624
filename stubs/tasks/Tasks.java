// Stand-in for play-services-tasks' Tasks under a renamed name (tasks.Tasks); hands on to it.
package tasks;

import async.Task;

public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        return new Task(com.google.android.gms.tasks.Tasks.forResult(result));
    }
}
