// Stand-in for Firebase datatransport's EventInternal under a renamed name: the event's payload.
package transport;

public class Event {
    public final byte[] payload;

    public Event(byte[] payload) {
        this.payload = payload;
    }
}
