package app.tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import remoteconfig.RemoteConfig;

/**
 * Callback for several owners; kind picks the owner type. Kind 9: once a remote-config fetch has
 * succeeded, the fetched values are activated on the owner.
 */
public final class ImageCallback implements SuccessContinuation<Object, Boolean> {
    public final int kind;
    public final Object owner;

    public ImageCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Task<Boolean> then(Object unused) {
        RemoteConfig remoteConfig = (RemoteConfig) this.owner;
        return remoteConfig.activate();
    }
}
