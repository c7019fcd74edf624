/*
 * Serves as both a CallbackToFutureAdapter resolver and a database callback. apply checks whether
 * any event row exists for a transport context. attachCompleter, depending on kind, either parks
 * the completer in an AtomicReference for later completion or hands a surface to the pending
 * request together with a listener that holds the completer. It then returns a label for the
 * future.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicReference;

public final class ResolverTask implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, w4.q_2.a_2 {
    public final int kind;
    public final Object target;
    public final Object arg;
    public ResolverTask(int kind, Object target, Object arg) {
        this.kind = kind; this.target = target; this.arg = arg;
    }


    @Override
    public final Object apply(Object db) {
        w4.q_2 dr = (w4.q_2) target;
        transport.TransportContext batchLabel = (transport.TransportContext) arg;
        SQLiteDatabase db2 = (SQLiteDatabase) db;
        Long contextId = w4.q_2.z(db2, batchLabel);
        // With no id, no query is run and the answer is false.
        if (contextId == null) {
            return false;
        }
        // LIMIT 1 stops after the first match; try-with-resources closes the cursor whether or not
        // a row is found.
        try (Cursor c = dr.s().rawQuery(
                "SELECT 1 FROM events WHERE context_id" + " = ? LIMIT 1",
                new String[]{contextId.toString()})) {
            return c.moveToNext();
        }
    }

    @Override
    public final String attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:

                SurfaceRequest sreq = (SurfaceRequest) target;
                AtomicReference removalListenerFuture = (AtomicReference) arg;
                // The completer is stored for other code to complete later; the returned string
                // only labels the future, using the request's hashCode.
                removalListenerFuture.set(completer);
                return "SurfaceRequest-surface-recreation(" + sreq.hashCode() + ")";

            case 1:
                java.util.Objects.requireNonNull(target);
                throw null;

            default:
                androidx.camera.view.f_2 fr = (androidx.camera.view.f_2) target;
                Surface surface = (Surface) arg;
                Logger.a("TextureViewImpl", "Surface set on Preview.");
                // The completer is passed into o.g_2 rather than completed here.
                fr.h.a(surface, z5.a_2.s(),
                        new o.g_2(1, completer));
                return
                        "provideSurface[" +
                                "request=" + fr.h +
                                " surface=" + surface +
                                "]";

        }
    }
}
