// Stand-in for Firebase's RemoteConfigComponent under its renamed name
// (remoteconfig.ConfigComponent): makes the one RemoteConfig of the app.
package remoteconfig;

import android.content.Context;

public final class ConfigComponent {
    private final Context context;
    private RemoteConfig remoteConfig;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfig(context);
        }
        return remoteConfig;
    }
}
