// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under the renamed name the database code
// uses: wraps the real helper; Configuration and Factory (a is create) hand on to the real ones.
package y1;

import android.content.Context;

public final class SupportSQLiteOpenHelper {
    public final androidx.sqlite.db.SupportSQLiteOpenHelper real;

    public SupportSQLiteOpenHelper(androidx.sqlite.db.SupportSQLiteOpenHelper real) {
        this.real = real;
    }

    public static final class Configuration {
        public final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration real;

        public Configuration(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            this.real = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
        }
    }

    public static final class Factory {
        public final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory real;

        public Factory(androidx.sqlite.db.SupportSQLiteOpenHelper.Factory real) {
            this.real = real;
        }

        public SupportSQLiteOpenHelper a(Configuration configuration) {
            return new SupportSQLiteOpenHelper(real.create(configuration.real));
        }
    }
}
