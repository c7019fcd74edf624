// Stand-in for Firebase datatransport's SQLiteEventStore under another renamed name (datatransport
// is a service not used here): COLUMNS = its event encoding, readCursor runs a function on a
// cursor and closes it, markDropped counts a dropped event by log source and reason.
// DocumentListener = its Function.
package app.storage;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import app.encoding.CursorColumns;
import app.functions.Mapper;
import app.metrics.DropLog;

public class DocumentRepository {
    public static final CursorColumns COLUMNS = new CursorColumns("proto");

    public final Map<String, Long> droppedCounts = new HashMap<>();

    public static Object readCursor(Cursor cursor, Mapper function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void markDropped(long count, DropLog.Reason reason, String logSource) {
        droppedCounts.merge(logSource + "/" + reason, count, Long::sum);
    }

    public interface DocumentListener {
        Object apply(Object input);
    }
}
