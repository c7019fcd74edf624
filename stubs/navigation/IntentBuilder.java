// Stand-in for androidx.core's TaskStackBuilder under its renamed name (navigation.IntentBuilder):
// collects the intents, then hands them on to a TaskStackBuilder to start.
package navigation;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;

public final class IntentBuilder {
    public final ArrayList<Intent> intents = new ArrayList<>();
    private final Context context;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder addNextIntent(Intent intent) {
        intents.add(intent);
        return this;
    }

    /** addNextIntentWithParentStack */
    public IntentBuilder addIntentWithParents(Intent intent) {
        TaskStackBuilder parents = TaskStackBuilder.create(context).addNextIntentWithParentStack(intent);
        for (int i = 0; i < parents.getIntentCount(); i++) {
            intents.add(parents.editIntentAt(i));
        }
        return this;
    }

    public void startActivities() {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        for (Intent intent : intents) {
            builder.addNextIntent(intent);
        }
        builder.startActivities();
    }
}
