// Stand-in for a Firebase datatransport event as a backend decorated it, under a renamed name.
package transport;

public final class DecoratedEvent extends Event {
    public final String backendName;

    public DecoratedEvent(String backendName, byte[] payload) {
        super(payload);
        this.backendName = backendName;
    }
}
