// Stand-in for firebase-components' events Event under a renamed name: a typed payload.
package app.events;

public final class Event {
    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
