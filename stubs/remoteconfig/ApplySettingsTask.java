// Stand-in for Firebase Remote Config's setConfigSettingsAsync step under its renamed name
// (remoteconfig.ApplySettingsTask): stores the settings in the fetch metadata.
package remoteconfig;

import java.util.concurrent.Callable;

public final class ApplySettingsTask implements Callable<Void> {
    public final RemoteConfig remoteConfig;
    public final ConfigSettings settings;

    public ApplySettingsTask(RemoteConfig remoteConfig, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.g.a.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
