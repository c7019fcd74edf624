// Stand-in for Firebase Remote Config's fetch step (ConfigFetchHandler's continuation): serves the
// last fetched configs while they are younger than the minimum interval, otherwise asks the
// backend, which is not reachable here, so the fetch fails.
package configstore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.a_2;

public final class FetchContinuation implements Continuation<Object, Task<Object>> {
    public final a_2 fetchHandler;
    public final long minimumFetchIntervalInSeconds;

    public FetchContinuation(a_2 fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        long now = System.currentTimeMillis();
        if (cached.isSuccessful() && cached.getResult() != null) {
            ConfigSnapshot last = (ConfigSnapshot) cached.getResult();
            if (now - last.fetchTime.getTime() < minimumFetchIntervalInSeconds * 1000L) {
                return Tasks.forResult(last);
            }
        }
        return fetchHandler.fetchFromBackend(now);
    }
}
