// Stand-in for Firebase Remote Config's ConfigStorageClient under a renamed name: the config file
// in the app's files.
package app.cache;

import android.content.Context;

public final class ConfigFile {
    public final Context context;
    public final String fileName;

    public ConfigFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
