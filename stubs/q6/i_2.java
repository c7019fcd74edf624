// Stand-in for play-services-tasks' Task under its renamed name (q6.i_2): wraps a real
// com.google.android.gms.tasks.Task and hands each call on to it.
package q6;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class i_2 {
    public final Task<Object> task;

    @SuppressWarnings("unchecked")
    public i_2(Task<?> task) {
        this.task = (Task<Object>) task;
    }

    /** isSuccessful */
    public boolean m() {
        return task.isSuccessful();
    }

    /** getResult */
    public Object i() {
        return task.getResult();
    }

    /** getResult(Class): the failure, if of that type, is thrown as it is */
    public <X extends Throwable> Object j(Class<X> type) throws X {
        return task.getResult(type);
    }

    /** continueWithTask(executor, continuation) */
    public i_2 continueWithOn(Executor executor, Continuation<Object, Task<Object>> continuation) {
        return new i_2(task.continueWithTask(executor, continuation));
    }

    /** onSuccessTask(continuation) */
    public i_2 thenOnSuccess(SuccessContinuation<Object, ?> continuation) {
        return new i_2(task.onSuccessTask(continuation));
    }

    /** onSuccessTask(executor, continuation) */
    public i_2 thenOnSuccessOn(Executor executor, SuccessContinuation<Object, ?> continuation) {
        return new i_2(task.onSuccessTask(executor, continuation));
    }

    /** addOnCompleteListener(activity, listener): runs on the main thread, dropped when the activity stops */
    public i_2 addCompletionListener(Activity activity, d_2 listener) {
        task.addOnCompleteListener(activity, done -> listener.a(this));
        return this;
    }
}
