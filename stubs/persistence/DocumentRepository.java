// Stand-in for Firebase datatransport's SQLiteEventStore under a renamed name (datatransport is a
// service not used here): withCursor runs a function on a cursor and closes it; dropped events
// are counted by log source and reason. DocumentListener = its Function.
package persistence;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import metrics.DroppedEvent;
import storage.CursorCallback;

public class DocumentRepository {
    public final Map<String, Long> droppedCounts = new HashMap<>();

    public static Object withCursor(Cursor cursor, CursorCallback function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void recordDroppedEvent(long count, DroppedEvent.Reason reason, String logSource) {
        droppedCounts.merge(logSource + "/" + reason, count, Long::sum);
    }

    public interface DocumentListener {
        Object apply(Object input);
    }
}
