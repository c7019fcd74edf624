// Stand-in for play-services-tasks' OnSuccessListener under a renamed name.
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
