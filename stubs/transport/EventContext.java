// Stand-in for Firebase datatransport's TransportContext under a renamed name: the backend that
// sends it.
package transport;

public final class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
