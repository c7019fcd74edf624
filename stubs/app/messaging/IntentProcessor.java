// Stand-in for Firebase Messaging's intent-handling service base under a renamed name: finishIntent
// ends the work for one started intent (its wake lock, if a wakeful receiver started it).
// Nothing is sent or received here.
package app.messaging;

import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class IntentProcessor {
    public static final int DEFAULT_ID = 0;

    public void finishIntent(Intent intent) {
        if (intent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
