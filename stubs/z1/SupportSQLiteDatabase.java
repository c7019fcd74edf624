// Stand-in for androidx.sqlite's SupportSQLiteDatabase under the renamed name the database code
// uses: wraps the real one; h is execSQL.
package z1;

public final class SupportSQLiteDatabase {
    public final androidx.sqlite.db.SupportSQLiteDatabase real;

    public SupportSQLiteDatabase(androidx.sqlite.db.SupportSQLiteDatabase real) {
        this.real = real;
    }

    public void h(String sql) {
        real.execSQL(sql);
    }
}
