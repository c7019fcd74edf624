// Stand-in for play-services-tasks' Tasks under its renamed name (tasks.TaskHelper): hands on to
// com.google.android.gms.tasks.Tasks.
package tasks;

import com.google.android.gms.tasks.Tasks;

import q6.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskHelper {
    private TaskHelper() {
    }

    /** Tasks.call(executor, callable) */
    public static i_2 runOn(Executor executor, Callable<?> callable) {
        return new i_2(Tasks.call(executor, callable));
    }

    /** Tasks.forResult(result) */
    public static i_2 forResult(Object result) {
        return new i_2(Tasks.forResult(result));
    }
}
