/*
 * Implements SkuDetailsDao with Room's runtime: a reusable insertion adapter and a shared UPDATE
 * statement are built once in the constructor, the write methods run inside database transactions,
 * getAll queries synchronously, and the two cache getters return LiveData that the invalidation
 * tracker re-queries whenever the AugmentedSkuDetails table changes. Rows become objects in
 * readAll, which finds columns by name.
 */
package app.billing;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SkuDetailsDao over Room, written the way Room generates it.
 */
public final class SkuDetailsDaoImpl implements SkuDetailsDao {
    private final RoomDatabase __db;
    /**
     * Binds and runs the INSERT OR REPLACE for one row; built once so its compiled statement can
     * be reused.
     */
    private final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;
    /**
     * Shared between calls; each acquire must be paired with a release so the statement can be
     * handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateEntitlement;

    public SkuDetailsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE deletes a row that conflicts on a unique or primary key and inserts
                // the new one, so every column is overwritten; insertOrUpdate reads canPurchase
                // first to keep it.
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`trialPeriod`,`subscriptionPeriod`,`originalJson`,`currencyCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AugmentedSkuDetails value) {
                // SQLite has no boolean type; true is stored as 1 and false as 0, and readers
                // treat any nonzero value as true.
                stmt.bindLong(1, value.canPurchase ? 1 : 0);
                // sku is bound with no null branch, so callers must pass a non-null sku.
                stmt.bindString(2, value.sku);
                bindNullable(stmt, 3, value.type);
                bindNullable(stmt, 4, value.price);
                bindNullable(stmt, 5, value.title);
                bindNullable(stmt, 6, value.description);
                bindNullable(stmt, 7, value.trialPeriod);
                bindNullable(stmt, 8, value.subscriptionPeriod);
                bindNullable(stmt, 9, value.originalJson);
                bindNullable(stmt, 10, value.currencyCode);
            }
        };
        this.__preparedStmtOfUpdateEntitlement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
            }
        };
    }

    /**
     * Java null becomes SQL NULL; other strings are bound as text.
     */
    private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insertOrUpdate(AugmentedSkuDetails details) {
        __db.assertNotSuspendingTransaction();
        // The lookup and the replace share one transaction, so no other write can change the row
        // between them.
        __db.beginTransaction();
        try {
            // An owned product keeps canPurchase false when its details are stored again.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT canPurchase FROM AugmentedSkuDetails WHERE sku = ?", 1);
            _statement.bindString(1, details.sku);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // With no existing row, the caller's canPurchase is stored as given.
                if (_cursor.moveToFirst()) {
                    // Example: a stored 0 and a new object with canPurchase true leave the object
                    // false and the row 0; the caller's object is changed in place.
                    details.canPurchase = _cursor.getInt(0) != 0;
                }
            } finally {
                _cursor.close();
                // Returns the query to Room's pool; it must not be used after this.
                _statement.release();
            }
            __insertionAdapterOfAugmentedSkuDetails.insert(details);
            // Without this, endTransaction rolls back, which is what happens when the insert
            // throws.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateEntitlement(String sku, boolean canPurchase) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEntitlement.acquire();
        _stmt.bindLong(1, canPurchase ? 1 : 0);
        // A null sku binds NULL, and sku = NULL matches no row in SQL, so nothing is updated.
        if (sku == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, sku);
        }
        __db.beginTransaction();
        try {
            // The changed-row count is dropped; an sku with no row updates nothing and raises no
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back even when the update throws, so the next caller can acquire
            // it.
            __preparedStmtOfUpdateEntitlement.release(_stmt);
        }
    }

    @Override
    public List<AugmentedSkuDetails> getAll() {
        // Runs the query on the calling thread and returns a snapshot that does not follow later
        // changes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readAll(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<AugmentedSkuDetails>> getBillingCache() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails", 0);
        // The Callable runs while the LiveData is active and again whenever the table is
        // invalidated; false means it is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new Callable<List<AugmentedSkuDetails>>() {
            @Override
            public List<AugmentedSkuDetails> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            // The query object is reused by every re-run, so it is released only when the Callable
            // is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<ProductInfo>> getSubscriptionCache() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sku, originalJson FROM AugmentedSkuDetails WHERE type = ?", 1);
        // Only rows whose type is subs are listed; rows with a null type are left out too, since
        // type = ? never matches NULL.
        _statement.bindString(1, "subs");
        return __db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new Callable<List<ProductInfo>>() {
            @Override
            public List<ProductInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<ProductInfo> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read by position, matching the SELECT order: 0 is sku and 1
                        // is originalJson.
                        _result.add(new ProductInfo(_cursor.getString(0), _cursor.isNull(1) ? null : _cursor.getString(1)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private static List<AugmentedSkuDetails> readAll(Cursor _cursor) {
        // Columns are found by name, so the order of SELECT * doesn't matter; a missing column
        // throws IllegalArgumentException.
        final int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
        final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
        final int _cursorIndexOfSubscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPeriod");
        final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
        final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
        // The cursor's row count sizes the list up front; an empty table gives an empty list,
        // never null.
        final List<AugmentedSkuDetails> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            _result.add(new AugmentedSkuDetails(
                    _cursor.getInt(_cursorIndexOfCanPurchase) != 0,
                    _cursor.getString(_cursorIndexOfSku),
                    _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
                    _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice),
                    _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                    _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                    _cursor.isNull(_cursorIndexOfTrialPeriod) ? null : _cursor.getString(_cursorIndexOfTrialPeriod),
                    _cursor.isNull(_cursorIndexOfSubscriptionPeriod) ? null : _cursor.getString(_cursorIndexOfSubscriptionPeriod),
                    _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson),
                    _cursor.isNull(_cursorIndexOfCurrencyCode) ? null : _cursor.getString(_cursorIndexOfCurrencyCode)));
        }
        return _result;
    }
}
