// Stand-in for androidx.core's TaskStackBuilder under its renamed name (q0.x_2, also called
// navigation.IntentBuilder): collects the intents, then hands them on to a TaskStackBuilder to start.
package q0;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;

public final class x_2 {
    public final ArrayList<Intent> a = new ArrayList<>();
    private final Context context;

    public x_2(Context context) {
        this.context = context;
    }

    /** addNextIntent */
    public x_2 d(Intent intent) {
        a.add(intent);
        return this;
    }

    /** startActivities */
    public void h() {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        for (Intent intent : a) {
            builder.addNextIntent(intent);
        }
        builder.startActivities();
    }
}
