// Stand-in for the Play Billing client's service connection under its renamed name. The bind to
// the store's billing service is made by the caller; once it is up the client counts as connected
// (subscriptions and consume supported) and setup finishes OK.
package w2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class t_2 implements ServiceConnection {
    private final a_2 client;
    private final b_2 listener;

    public t_2(a_2 client, b_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        i6.i_2.e("BillingClient", "Billing service connected.");
        client.a = 2;
        client.h = true;
        client.k = true;
        listener.b(u_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        i6.i_2.f("BillingClient", "Billing service disconnected.");
        client.a = 0;
        listener.c();
    }
}
