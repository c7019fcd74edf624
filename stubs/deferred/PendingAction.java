// Stand-in for a renamed library type: the argument of one branch (mode 2) of
// app.tasks.TaskRunnable, a Runnable lambda group the optimiser merged across libraries
// (HandlerThread, CameraX's VideoCapture, emoji2, the app). That branch only calls execute; which
// library it comes from the code doesn't tell.
package deferred;

public interface PendingAction {
    void execute();
}
