// Stand-in for firebase-components' ComponentContainer under a renamed name: get = the component
// of a type.
package app.components;

public interface ComponentLookup {
    <T> T get(Class<T> type);
}
