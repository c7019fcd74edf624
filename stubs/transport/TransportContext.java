// Stand-in for Firebase datatransport's TransportContext under a renamed name: the backend,
// priority and extras of a context.
package transport;

public final class TransportContext {
    public final String backendName;
    public final int priority;
    public final String extras;

    public TransportContext(String backendName, int priority, String extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public String getBackendName() {
        return backendName;
    }
}
