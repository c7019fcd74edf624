/*
 * Provides one shared Room database named ZalroRio, built on first request, whose two DAOs come
 * from abstract getters. getInstance uses double-checked locking on the Companion. It first reads
 * the volatile instance without locking, then checks again inside the lock before building.
 */
package com.zalrorio.lite.database;

import android.content.Context;

import app.billing.SkuDetailsDao;

import dao.ConvertCountDao;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static final Companion companion = new Companion();
    /**
     * volatile, so a thread that reads this outside the lock sees a fully built database once the
     * field is non-null.
     */
    public static volatile AppDatabase instance;

    public abstract ConvertCountDao getConvertCountDao();

    public abstract SkuDetailsDao getSkuDetailsDao();

    // The name the screens use for companion.getInstance.
    public static AppDatabase getInstance(Context context) {
        return companion.getInstance(context);
    }

    public static final class Companion {

        public final AppDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppDatabase appDatabase = AppDatabase.instance;
            if (appDatabase != null) {
                return appDatabase;
            }
            synchronized (this) {
                if (AppDatabase.instance != null) {
                    return AppDatabase.instance;
                }
                // The database is built from the application context, so the singleton keeps no
                // reference to the context the caller passed.
                Context applicationContext = context.getApplicationContext();
                AppDatabase appDatabase2 = (AppDatabase) Room.databaseBuilder(applicationContext, AppDatabase.class, "ZalroRio").build();
                AppDatabase.instance = appDatabase2;
                return appDatabase2;
            }
        }
    }
}
