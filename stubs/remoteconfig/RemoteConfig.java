// Stand-in for FirebaseRemoteConfig under its renamed name (remoteconfig.RemoteConfig). Remote
// Config is a service that can't be reached here: fetches fail, so the values are the defaults the
// app stored, unless fetched values were activated.
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import configstore.ConfigSnapshot;
import configstore.ConfigStore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfig {
    public final Context context;
    /** The config executor: one background thread. */
    public final Executor executor;
    public final ConfigStore defaultsStore;
    public final ConfigStore activatedStore;
    public final a_2 fetchHandler;

    public RemoteConfig(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.defaultsStore = new ConfigStore(executor);
        this.activatedStore = new ConfigStore(executor);
        this.fetchHandler = new a_2(executor, new ConfigStore(executor), new b_2(context));
    }

    /** The activated value of key, else its default, else "". */
    public String getString(String key) {
        for (ConfigSnapshot snapshot : new ConfigSnapshot[]{activatedStore.peek(), defaultsStore.peek()}) {
            if (snapshot != null && snapshot.configs.has(key)) {
                return snapshot.configs.optString(key);
            }
        }
        return "";
    }

    /** Makes the last fetched configs active; false when there is nothing newer to activate. */
    public Task<Boolean> activate() {
        ConfigSnapshot fetched = fetchHandler.e.peek();
        ConfigSnapshot active = activatedStore.peek();
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(false);
        }
        return activatedStore.put(fetched).task.continueWith(executor, stored -> stored.isSuccessful());
    }
}
