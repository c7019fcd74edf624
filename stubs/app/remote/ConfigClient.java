// Stand-in for FirebaseRemoteConfig under a renamed name: fetchedCache = the fetched configs,
// abTesting = the A/B testing client (absent here), parseExperiments = the experiments of a JSON
// array, one map of its keys each.
package app.remote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.abt.AbtException;
import app.cache.ConfigCache;

public final class ConfigClient {
    public final ConfigCache fetchedCache;
    public final AbTesting abTesting;

    public ConfigClient(ConfigCache fetchedCache, AbTesting abTesting) {
        this.fetchedCache = fetchedCache;
        this.abTesting = abTesting;
    }

    public static ArrayList<Map<String, String>> parseExperiments(JSONArray experiments) throws JSONException {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, experiment.getString(key));
            }
            list.add(values);
        }
        return list;
    }

    public interface AbTesting {
        void updateExperiments(ArrayList experiments) throws AbtException;
    }
}
