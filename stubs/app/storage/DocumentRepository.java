// Stand-in for Firebase datatransport's SQLiteEventStore under a renamed name (datatransport is a
// service not used here): COLUMNS = its event encoding, readCursor runs a function on a cursor and
// closes it, markDropped = recordLogEventDropped, which keeps nothing here (no store, nothing is
// sent). DocumentListener = its Function.
package app.storage;

import android.database.Cursor;

import app.encoding.CursorColumns;
import app.functions.Mapper;
import app.metrics.DropLog;

public class DocumentRepository {
    public static final CursorColumns COLUMNS = new CursorColumns("proto");

    public static Object readCursor(Cursor cursor, Mapper function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void markDropped(long count, DropLog.Reason reason, String logSource) {
    }

    public interface DocumentListener {
        Object apply(Object input);
    }
}
