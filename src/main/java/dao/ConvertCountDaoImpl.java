/*
 * Serves the newest ConvertCount row as LiveData that Room's invalidation tracker queries again
 * whenever the ConvertCount table changes. Each getConvertCount call acquires one query object,
 * which every re-run of the callable reuses and which is released only when that callable is
 * finalized.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalrorio.lite.model.ConvertCount;

import java.util.concurrent.Callable;

/**
 * ConvertCountDao over Room, written the way Room generates it.
 */
public final class ConvertCountDaoImpl implements ConvertCountDao {
    private final RoomDatabase __db;

    public ConvertCountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public LiveData<ConvertCount> getConvertCount() {
        // Acquired once per call and shared by every re-run below, so it is released in finalize
        // rather than after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ConvertCount ORDER BY id DESC LIMIT 1", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"ConvertCount"}, false, new Callable<ConvertCount>() {
            @Override
            public ConvertCount call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Stays null when the table has no rows, so observers receive null until a
                    // count is recorded.
                    ConvertCount _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new ConvertCount();
                        _result.count = _cursor.getInt(_cursorIndexOfCount);
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is not leaked when
                    // getColumnIndexOrThrow throws on a missing column.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
