// Stand-in for Firebase datatransport's SynchronizationGuard under a renamed name: ResultListener =
// CriticalSection (compute = execute).
package app.sync;

public final class ResultBridge {
    public interface ResultListener {
        Object compute();
    }
}
