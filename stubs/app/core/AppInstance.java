// Stand-in for FirebaseApp under a renamed name (Firebase is a service not used here):
// ensureActive = checkNotDeleted, settingsProvider = its data collection settings.
package app.core;

import app.settings.CollectionSettings;

public final class AppInstance {
    public final l8.a_2<CollectionSettings> settingsProvider;
    public boolean deleted;

    public AppInstance(l8.a_2<CollectionSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
