// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one ConfigSnapshot in memory
// (the real one also keeps it in a file); reads and writes run on the config executor.
package configstore;

import com.google.android.gms.tasks.Tasks;

import q6.i_2;

import java.util.concurrent.Executor;

public final class ConfigStore {
    private final Executor executor;
    private ConfigSnapshot snapshot;

    public ConfigStore(Executor executor) {
        this.executor = executor;
    }

    /** Stores the snapshot; the task gives it back. */
    public i_2 put(ConfigSnapshot value) {
        return new i_2(Tasks.call(executor, () -> {
            synchronized (this) {
                snapshot = value;
            }
            return value;
        }));
    }

    /** get: the stored snapshot, or null when none was stored. */
    public i_2 b() {
        return new i_2(Tasks.call(executor, this::peek));
    }

    public synchronized ConfigSnapshot peek() {
        return snapshot;
    }
}
