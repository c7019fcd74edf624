// Stand-in for play-services-tasks' Handler subclass (internal.tasks.zza) under a renamed name: a
// Handler on the given looper.
package app.looper;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
