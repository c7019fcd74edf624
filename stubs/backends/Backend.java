// Stand-in for Firebase datatransport's TransportBackend under a renamed name: decorate tags an
// event with the backend's name.
package backends;

import transport.DecoratedEvent;
import transport.Event;

public final class Backend {
    public final String name;

    public Backend(String name) {
        this.name = name;
    }

    public DecoratedEvent decorate(Event event) {
        return new DecoratedEvent(name, event.payload);
    }
}
