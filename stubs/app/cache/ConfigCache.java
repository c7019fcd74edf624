// Stand-in for Firebase Remote Config's ConfigCacheClient under a renamed name: pending = the
// cached configs' task, storage = the file behind it.
package app.cache;

import app.tasks.AsyncResult;

public final class ConfigCache {
    public AsyncResult pending;
    public final ConfigFile storage;

    public ConfigCache(ConfigFile storage) {
        this.storage = storage;
    }
}
