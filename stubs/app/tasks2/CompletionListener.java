// Stand-in for play-services-tasks' OnCompleteListener under a renamed name.
package app.tasks2;

public interface CompletionListener {
    void onComplete(AsyncResult result);
}
