// Stand-in for a Firebase Remote Config lambda that the optimiser filed under this name
// (androidx.appcompat.widget.a_2): after a fetch, drops the fetch's response so that only its
// success goes on to the activation.
package androidx.appcompat.widget;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 implements SuccessContinuation<Object, Void> {
    @Override
    public Task<Void> then(Object fetchResponse) {
        return Tasks.forResult(null);
    }
}
