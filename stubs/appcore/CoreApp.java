// Stand-in for FirebaseApp under its renamed name (appcore.CoreApp). The real default app is set
// up at process start by its init provider; here the process's application stands for that. Its
// only component is Remote Config (remoteconfig.ConfigComponent).
package appcore;

import android.app.ActivityThread;
import android.app.Application;

import remoteconfig.ConfigComponent;

import java.util.HashMap;
import java.util.Map;

public final class CoreApp {
    private static CoreApp instance;

    public final Application application;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private CoreApp(Application application) {
        this.application = application;
        components.put(ConfigComponent.class, new ConfigComponent(application));
    }

    public static synchronized CoreApp getInstance() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default CoreApp is not initialized in this process.");
        }
        // A new application (a new process) gets its own app.
        if (instance == null || instance.application != application) {
            instance = new CoreApp(application);
        }
        return instance;
    }

    public void ensureNotDeleted() {
        // An app replaced by a newer process's one is gone.
        if (instance != this) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }
}
