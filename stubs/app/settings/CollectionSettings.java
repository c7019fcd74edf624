// Stand-in for Firebase's DataCollectionConfigStorage under a renamed name: whether automatic data
// collection is on.
package app.settings;

public final class CollectionSettings {
    public boolean enabled;

    public CollectionSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
