// Stand-in for a Firebase datatransport name (the event-upload library, a service not used here):
// only what the swept-in branches of the app's callback classes touch.
// w4.q_2: the SQLite event store, its clock (b), its database (s), the context-id lookup (z) and
// its database function (a_2).
package w4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class q_2 {
    public static final app.encoding.CursorColumns g = new app.encoding.CursorColumns("proto");

    public final Clock b;
    private final SQLiteDatabase database;

    public q_2(Clock clock, SQLiteDatabase database) {
        this.b = clock;
        this.database = database;
    }

    /** The store's database. */
    public SQLiteDatabase s() {
        return database;
    }

    /** The id of the transport context's row, or null when it has none. */
    public static Long z(SQLiteDatabase db, transport.TransportContext context) {
        try (Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)})) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    public interface a_2<T, U> {
        U apply(T input);
    }

    /** a (name, value) pair of an event's metadata, read from the event store's cursor */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    public interface Clock {
        /** the time in milliseconds */
        long a();
    }
}
