// Stand-in for Firebase Messaging's ServiceStarter under its renamed name (r8.o_2). Messaging is a
// service that can't be reached here: no message intent is ever started, so none holds a wake lock.
package r8;

import android.content.Intent;
import android.util.Log;

public final class o_2 {
    /** Completes a wakeful message intent: there is no wake lock to release here. */
    public static void a(Intent intent) {
        Log.d("FirebaseMessaging", "completed " + intent.getAction());
    }
}
