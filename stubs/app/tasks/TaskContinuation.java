// Stand-in for play-services-tasks' Continuation under a renamed name (then = then).
package app.tasks;

public interface TaskContinuation {
    Object then(AsyncResult result) throws Exception;
}
