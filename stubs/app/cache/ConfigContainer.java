// Stand-in for Firebase Remote Config's ConfigContainer under a renamed name: its A/B testing
// experiments.
package app.cache;

import org.json.JSONArray;

public final class ConfigContainer {
    public final JSONArray experiments;

    public ConfigContainer(JSONArray experiments) {
        this.experiments = experiments;
    }
}
