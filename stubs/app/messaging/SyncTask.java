// Stand-in for Firebase Messaging's topics sync under a renamed name. Messaging is a service that
// can't be reached here: a started sync sends nothing.
package app.messaging;

import android.util.Log;

public final class SyncTask {
    public void start() {
        Log.i("FirebaseMessaging", "topics sync: nothing sent");
    }
}
