// Stand-in for Firebase Remote Config's ConfigContainer under its renamed name
// (configstore.ConfigSnapshot): a set of key/value configs and the time they were fetched.
package configstore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class ConfigSnapshot {
    /** The fetch time given to defaults, which were never fetched. */
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
                          JSONObject personalizationMetadata) throws JSONException {
        // A copy, so later changes to the caller's object do not reach the stored configs.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
    }
}
