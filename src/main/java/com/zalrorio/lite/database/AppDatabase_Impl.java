/*
 * Implements AppDatabase on Room. It supplies an open helper that creates, validates and drops a
 * version 1 schema of two tables, AugmentedSkuDetails and ConvertCount, and it hands out one
 * lazily created DAO of each kind. Room drives the delegate hooks: createAllTables builds a new
 * database, onValidateSchema compares the tables it finds against the expected layout, and onOpen
 * runs once the database is ready. The invalidation tracker watches both tables, and no type
 * converters or auto-migrations are declared.
 */
package com.zalrorio.lite.database;

import android.content.Context;

import app.billing.SkuDetailsDao;
import app.billing.SkuDetailsDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import dao.ConvertCountDao;
import dao.ConvertCountDaoImpl;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO is created at most once by its getter. volatile lets the unlocked first read see a
     * DAO that another thread has built.
     */
    public volatile ConvertCountDaoImpl convertCountDao;
    public volatile SkuDetailsDaoImpl skuDetailsDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to Delegate is the schema version. The two strings after the delegate are
        // hashes that RoomOpenHelper checks, and the first of them is the one createAllTables
        // stores.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF EXISTS means a missing table is not an error.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConvertCount`");
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();

                    int i = 0;
                    while (i < size) {
                        // Each callback is only touched with getClass, which throws
                        // NullPointerException for a null entry. No callback method runs here, and
                        // the onCreate hook below does the same.
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                        i++;
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();

                    int i = 0;
                    while (i < size) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                        i++;
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The opened database is stored before internalInitInvalidationTracker runs and before the callbacks receive it.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();

                    int i = 0;
                    while (i < size) {
                        // Callbacks receive onOpen in list order, and only after the invalidation
                        // tracker has been set up for this database.
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                        i++;
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS makes a repeated call harmless. sku is the primary key, and
                // canPurchase and sku are the only NOT NULL columns.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `trialPeriod` TEXT, `subscriptionPeriod` TEXT, `originalJson` TEXT, `currencyCode` TEXT, PRIMARY KEY(`sku`))");
                // Because id is an AUTOINCREMENT key, SQLite assigns it when an inserted row
                // leaves it out.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConvertCount` (`count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, the same string passed first to RoomOpenHelper,
                // so a later open can tell whether the stored schema matches.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abe649468ff79d71ab57adcc6d44094a')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes FTS sync triggers before a migration. onPostMigrate does nothing
                // afterwards.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(10);
                // These columns are compared with the ones TableInfo.read returns. The third
                // Column argument is notNull and the fourth is the primary-key position, so sku is
                // key column 1 and every other column has 0. An existing price column declared NOT
                // NULL, for example, would make the comparison fail.
                hashMap.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
                hashMap.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap.put("trialPeriod", new TableInfo.Column("trialPeriod", "TEXT", false, 0, null, 1));
                hashMap.put("subscriptionPeriod", new TableInfo.Column("subscriptionPeriod", "TEXT", false, 0, null, 1));
                hashMap.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
                hashMap.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
                // Empty sets mean no foreign keys and no indices are expected.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("AugmentedSkuDetails", hashMap, hashSet, hashSet2);
                TableInfo existingTableInfo = TableInfo.read(supportSQLiteDatabase, "AugmentedSkuDetails");
                // AugmentedSkuDetails is checked first and returns as soon as it mismatches, so a
                // faulty ConvertCount is reported only once the first table matches.
                if (!tableInfo.equals(existingTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(com.zalrorio.lite.newpurchase.AugmentedSkuDetails).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                // id is key column 1 and NOT NULL, matching the AUTOINCREMENT key created above.
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("ConvertCount", hashMap2, hashSet3, hashSet4);
                TableInfo existingTableInfo2 = TableInfo.read(supportSQLiteDatabase, "ConvertCount");
                if (tableInfo2.equals(existingTableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ConvertCount(com.zalrorio.lite.model.ConvertCount).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingTableInfo2);
            }
        }, "abe649468ff79d71ab57adcc6d44094a", "1ea76fb5faae91ec86b5bcfea752d4bb");
        Context context = config.context;
        // A null context stops here with IllegalArgumentException, before any helper exists.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, roomOpenHelper, false, false);
        // The actual helper comes from the factory carried in config, with roomOpenHelper as its
        // callback.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Neither DAO needs a type converter, so each one maps to an empty list.
        map.put(SkuDetailsDao.class, Collections.emptyList());
        map.put(ConvertCountDao.class, Collections.emptyList());
        return map;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        // Both maps are empty, so the tracker is given just the two named tables.
        return new InvalidationTracker(this, map, map2, "AugmentedSkuDetails", "ConvertCount");
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Returns no auto-migrations, whatever specs are passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("clearAllTables is not used by this app");
    }

    @Override // com.zalrorio.lite.database.AppDatabase
    public final ConvertCountDao getConvertCountDao() {
        // The unlocked read serves the common case. The second check inside synchronized (this)
        // stops two threads from building two instances, and getSkuDetailsDao uses the same
        // pattern on the same lock.
        if (this.convertCountDao != null) {
            return this.convertCountDao;
        }
        synchronized (this) {
            if (this.convertCountDao == null) {
                this.convertCountDao = new ConvertCountDaoImpl(this);
            }
            return this.convertCountDao;
        }
    }

    @Override // com.zalrorio.lite.database.AppDatabase
    public final SkuDetailsDao getSkuDetailsDao() {
        if (this.skuDetailsDao != null) {
            return this.skuDetailsDao;
        }
        synchronized (this) {
            if (this.skuDetailsDao == null) {
                this.skuDetailsDao = new SkuDetailsDaoImpl(this);
            }
            return this.skuDetailsDao;
        }
    }
}
