package app.tasks;

import android.database.sqlite.SQLiteDatabase;

import metrics.MetricsReport;
import app.storage.DocumentRepository;
import storage.CursorCallback;

import java.util.Map;

public final class QueryMapper implements DocumentRepository.DocumentListener {
    public final Object builder;
    public final Object map;
    public final String sql;
    public final Object repository;

    public QueryMapper(Object repository, Object map, Object builder, String sql) {
        this.repository = repository;
        this.sql = sql;
        this.map = map;
        this.builder = builder;
    }

    /**
     * Runs the stored SQL with no bind arguments. The cursor and a CursorCallback built from the
     * stored map and builder go to readCursor, whose result is returned.
     */
    @Override
    public final Object apply(Object p0) {
        DocumentRepository repository = (DocumentRepository) this.repository;
        SQLiteDatabase database = (SQLiteDatabase) p0;
        return DocumentRepository.readCursor(database.rawQuery(this.sql, new String[0]), new CursorCallback(repository, (Map) this.map, (MetricsReport.Builder) this.builder, 2));
    }
}
