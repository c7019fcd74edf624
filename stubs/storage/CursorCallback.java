// Stand-in for a Firebase datatransport SQLiteEventStore lambda under a renamed name: reads the
// rows (log source, reason, dropped count) of a metrics query into the map by log source and
// hands back the report builder.
package storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.functions.Mapper;
import app.storage.DocumentRepository;
import metrics.MetricsReport;

public final class CursorCallback implements Mapper {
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

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            countsBySource.computeIfAbsent(cursor.getString(0), source -> new ArrayList<>())
                    .add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        builder.counts = countsBySource;
        return builder;
    }
}
