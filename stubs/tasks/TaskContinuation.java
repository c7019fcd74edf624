// Stand-in for play-services-tasks' SuccessContinuation under a renamed name (transform = then).
package tasks;

public interface TaskContinuation {
    Task transform(Object result) throws Exception;
}
