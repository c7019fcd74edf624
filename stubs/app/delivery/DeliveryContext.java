// Stand-in for Firebase datatransport's BackendRequest under a renamed name: the events to send.
package app.delivery;

import java.util.List;

public final class DeliveryContext {
    public final List<Object> events;

    public DeliveryContext(List<Object> events) {
        this.events = events;
    }
}
