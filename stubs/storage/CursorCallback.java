// Stand-in for a Firebase datatransport SQLiteEventStore lambda under a renamed name: reads the
// rows (log source, reason, dropped count) of a metrics query into the map by log source and
// hands back the report builder.
package storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import metrics.MetricsReport;
import persistence.DocumentRepository;

public final class CursorCallback {
    public final DocumentRepository repository;
    public final Map<String, List<long[]>> countsBySource;
    public final MetricsReport.Builder builder;
    public final int kind;

    public CursorCallback(DocumentRepository repository, Map countsBySource, MetricsReport.Builder builder, int kind) {
        this.repository = repository;
        this.countsBySource = countsBySource;
        this.builder = builder;
        this.kind = kind;
    }

    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            countsBySource.computeIfAbsent(cursor.getString(0), source -> new ArrayList<>())
                    .add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        builder.counts = countsBySource;
        return builder;
    }
}
