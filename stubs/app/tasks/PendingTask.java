// Stand-in for a play-services-tasks listener entry (zzq) under a renamed name: dispatch hands the
// completed task to the listener it holds.
package app.tasks;

public interface PendingTask<TResult> {
    void dispatch(ResultListener<TResult> task);
}
