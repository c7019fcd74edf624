// Stand-in for androidx.room's DBUtil under the renamed name the database code uses: a is
// dropFtsSyncTriggers.
package w1;

import z1.SupportSQLiteDatabase;

public final class DBUtil {
    private DBUtil() {
    }

    public static void a(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db.real);
    }
}
