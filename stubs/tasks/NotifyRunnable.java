// Stand-in for the Google Mobile Ads SDK's posted notifier of its light ad manager: kind 1 tells
// the manager's listener that the load failed.
package tasks;

import android.os.RemoteException;

import ads.client.AdListener;
import ads.client.NoOpAdSession;
import internal.AdLog;

public final class NotifyRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public NotifyRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AdListener listener = ((NoOpAdSession) target).callback;
            if (listener != null) {
                try {
                    listener.onAdFailedToLoad();
                } catch (RemoteException e) {
                    AdLog.error("Could not notify onAdFailedToLoad event.", e);
                }
            }
        }
    }
}
