// Stand-in for Firebase Remote Config's ConfigFetchHandler under its renamed name: there is no
// backend here, so every fetch from it fails; the failure is recorded in the metadata.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigStore;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class a_2 {
    /** The default minimum fetch interval, 12 hours, in seconds. */
    public static final long i = TimeUnit.HOURS.toSeconds(12);

    /** The fetch statuses' int-enum table (the optimised build reads it once). */
    public static final int[] j = {1, 2, 3};

    /** The config executor. */
    public final Executor c;
    /** The last fetched configs. */
    public final ConfigStore e;
    /** The fetch settings and status. */
    public final b_2 g;

    public a_2(Executor executor, ConfigStore fetched, b_2 metadata) {
        this.c = executor;
        this.e = fetched;
        this.g = metadata;
    }

    public Task<Object> fetchFromBackend(long now) {
        g.a.edit().putInt("last_fetch_status", b_2.LAST_FETCH_STATUS_FAILURE)
                .putLong("last_fetch_time_in_millis", now).commit();
        return Tasks.forException(new IOException("The Remote Config backend can't be reached: nothing was fetched."));
    }

    /** FetchResponse: what a fetch brought back. */
    public static final class a_3 {
    }
}
