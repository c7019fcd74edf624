// Stand-in for androidx.room's RoomOpenHelper under the renamed name the database code uses. The
// Delegate's hooks arrive under renamed names and are handed on: a createAllTables,
// b dropAllTables, c onCreate, d onOpen, e onPostMigrate, f onPreMigrate, g onValidateSchema.
package app.dispatch;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomOpenHelper extends androidx.room.RoomOpenHelper {
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(configuration.real, delegate, identityHash, legacyHash);
    }

    public abstract static class Delegate extends androidx.room.RoomOpenHelper.Delegate {
        public Delegate(int version) {
            super(version);
        }

        public abstract void a(z1.SupportSQLiteDatabase db);

        public abstract void b(z1.SupportSQLiteDatabase db);

        public abstract void c();

        public abstract void d(z1.SupportSQLiteDatabase db);

        public abstract void e();

        public abstract void f(z1.SupportSQLiteDatabase db);

        public abstract ValidationResult g(z1.SupportSQLiteDatabase db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(new z1.SupportSQLiteDatabase(db));
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(new z1.SupportSQLiteDatabase(db));
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c();
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(new z1.SupportSQLiteDatabase(db));
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(new z1.SupportSQLiteDatabase(db));
        }

        @Override
        public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new z1.SupportSQLiteDatabase(db));
        }
    }

    public static class ValidationResult extends androidx.room.RoomOpenHelper.ValidationResult {
        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
