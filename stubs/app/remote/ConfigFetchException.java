// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException family under a
// renamed name: a fetch that the server refused.
package app.remote;

public class ConfigFetchException extends Exception {
    public ConfigFetchException(String message) {
        super(message);
    }
}
