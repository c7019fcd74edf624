// Stand-in for FirebaseRemoteConfigSettings under its renamed name (remoteconfig.ConfigSettings).
package remoteconfig;

import com.google.firebase.remoteconfig.internal.a_2;

/**
 * Holds only the minimum fetch interval, unlike Firebase's settings class, which also keeps a
 * fetch timeout.
 */
public final class ConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public ConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        public long minimumFetchIntervalInSeconds = a_2.i;
    }
}
