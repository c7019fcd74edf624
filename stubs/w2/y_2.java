// Stand-in for the Play Billing client's purchases-updated receiver under its renamed name: b says
// whether it is registered, c is its manager. The store's purchase screen sends these broadcasts;
// the stand-in shows none, so it only logs what arrives.
package w2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class y_2 extends BroadcastReceiver {
    public boolean b;
    public final z_2 c;

    y_2(z_2 manager) {
        this.c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        i6.i_2.f("BillingBroadcastManager", "Ignored broadcast: " + intent.getAction());
    }
}
