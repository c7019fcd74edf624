// Stand-in for play-services-tasks' Task as its listener queue sees it, under a renamed name; the
// real Task.
package app.tasks;

import com.google.android.gms.tasks.Task;

public abstract class ResultListener<TResult> extends Task<TResult> {
}
