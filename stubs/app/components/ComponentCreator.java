// Stand-in for firebase-components' ComponentFactory under a renamed name.
package app.components;

public interface ComponentCreator {
    Object create(ComponentLookup lookup);
}
