// Stand-in for two library lambdas that the optimiser filed under this name
// (androidx.appcompat.widget.a_2): for Firebase Remote Config, after a fetch, drops the fetch's
// response so that only its success goes on to the activation; for Firebase datatransport, reads
// the transport contexts of a cursor (id, backend name, priority, extras).
package androidx.appcompat.widget;

import android.database.Cursor;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import app.functions.Mapper;
import transport.TransportContext;

public final class a_2 implements SuccessContinuation<Object, Void>, Mapper {
    @Override
    public Task<Void> then(Object fetchResponse) {
        return Tasks.forResult(null);
    }

    @Override
    public Object apply(Object cursor) {
        Cursor rows = (Cursor) cursor;
        List<TransportContext> contexts = new ArrayList<>();
        while (rows.moveToNext()) {
            contexts.add(new TransportContext(rows.getString(1), rows.getInt(2), rows.getString(3)));
        }
        return contexts;
    }
}
