// Stand-in for firebase-components' EventHandler under a renamed name.
package app.events;

public interface EventHandler {
    void handle(Event event);
}
