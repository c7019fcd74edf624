// Stand-in for androidx.room's DatabaseConfiguration under the renamed name the database code
// uses: a is the open-helper factory, b the context, c the database name; real is the real one.
package app.dispatch;

import android.content.Context;

public final class DatabaseConfiguration {
    public final androidx.room.DatabaseConfiguration real;
    public final y1.SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;

    public DatabaseConfiguration(androidx.room.DatabaseConfiguration real) {
        this.real = real;
        this.a = new y1.SupportSQLiteOpenHelper.Factory(real.sqliteOpenHelperFactory);
        this.b = real.context;
        this.c = real.name;
    }
}
