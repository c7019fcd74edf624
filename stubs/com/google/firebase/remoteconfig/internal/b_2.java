// Stand-in for Firebase Remote Config's ConfigMetadataClient under its renamed name: the fetch
// settings and status in the app's shared preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class b_2 {
    public static final int LAST_FETCH_STATUS_FAILURE = 1;

    public final SharedPreferences a;
    /** The lock its reads and writes take. */
    public final Object b = new Object();

    public b_2(Context context) {
        this.a = context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE);
    }
}
