// Stand-in for a library's deferred action under a renamed name: execute runs it.
package deferred;

public interface PendingAction {
    void execute();
}
