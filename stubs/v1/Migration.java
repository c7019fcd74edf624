// Stand-in for androidx.room's Migration under the renamed name the database code uses.
package v1;

public abstract class Migration extends androidx.room.migration.Migration {
    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
