/*
 * Runnable that reports a load failure to the listener held by its owning loader's session.
 */
package ads.client;

import android.os.RemoteException;

import internal.AdLog;

public final class FailedToLoadNotifier implements Runnable {

    public FailedToLoadNotifier(AdLoaderSession owner) {
        this.owner = owner;
    }

    public final AdLoaderSession owner;

    @Override
    public void run() {
        // The listener is looked up when run executes, not at construction. If none is set nothing
        // happens, and a RemoteException is logged rather than rethrown.
        AdListener adListener = this.owner.session.callback;
        if (adListener != null) {
            try {
                adListener.onAdFailedToLoad();
            } catch (RemoteException e) {
                AdLog.error("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
