// Stand-in for a Callable of play-services-tasks' Tasks.call under a renamed name.
package app.messaging;

public interface WorkItem {
    Object compute() throws Exception;
}
