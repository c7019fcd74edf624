// Stand-in for a Firebase Remote Config lambda under its renamed name (dispatch.SuccessHandler):
// kind 3 ends the write of the defaults with an empty result once the store has taken them.
package dispatch;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SuccessHandler implements SuccessContinuation<Object, Void> {
    public final int kind;

    public SuccessHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Object stored) {
        return Tasks.forResult(null);
    }
}
