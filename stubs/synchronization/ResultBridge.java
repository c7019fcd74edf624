// Stand-in for a Firebase datatransport SynchronizationGuard type under a renamed name (no member
// is called).
package synchronization;

public final class ResultBridge {
    public interface ResultListener {
    }
}
