// Stand-in for play-services-tasks' SuccessContinuation under a renamed name (transform = then).
package tasks;

import async.Task;

public interface TaskContinuation {
    Task transform(Object result) throws Exception;
}
