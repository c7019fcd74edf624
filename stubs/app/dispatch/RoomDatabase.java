// Stand-in for androidx.room's RoomDatabase under the renamed name the database code uses. It is
// the real RoomDatabase; the generated-code hooks arrive under their renamed names and are handed
// on: e createOpenHelper, d createInvalidationTracker, f auto migrations, g required auto-migration
// specs, h required type converters; a is the open database, g the callbacks, k initialises the
// invalidation tracker. Builder(..).b() is Room.databaseBuilder(..).build().
package app.dispatch;

import android.content.Context;

import androidx.room.Room;

import java.util.List;
import java.util.Map;
import java.util.Set;

import v1.AutoMigrationSpec;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    public volatile z1.SupportSQLiteDatabase a;
    /** Callbacks of the builder; the app adds none. */
    public List<Callback> g;

    public abstract y1.SupportSQLiteOpenHelper e(DatabaseConfiguration config);

    public abstract InvalidationTracker d();

    public abstract List f();

    public abstract Set<Class<? extends AutoMigrationSpec>> g();

    public abstract Map<Class<?>, List<Class<?>>> h();

    /** internalInitInvalidationTracker, as the open callback calls it. */
    public final void k(z1.SupportSQLiteDatabase db) {
        mDatabase = db.real;
        internalInitInvalidationTracker(db.real);
    }

    @Override
    protected final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        return e(new DatabaseConfiguration(config)).real;
    }

    @Override
    protected final androidx.room.InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> specs) {
        return (List<androidx.room.migration.Migration>) f();
    }

    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) g();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return h();
    }

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables is not used by this app");
    }

    public abstract static class Callback {
        /** onOpen. */
        public void a(z1.SupportSQLiteDatabase db) {
        }
    }

    public static final class Builder<T extends androidx.room.RoomDatabase> {
        private final androidx.room.RoomDatabase.Builder<T> builder;

        public Builder(Context context, Class<T> klass, String name) {
            this.builder = Room.databaseBuilder(context, klass, name);
        }

        public T b() {
            return builder.build();
        }
    }
}
