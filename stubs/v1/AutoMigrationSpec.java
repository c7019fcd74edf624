// Stand-in for androidx.room's AutoMigrationSpec under the renamed name the database code uses.
package v1;

public interface AutoMigrationSpec extends androidx.room.migration.AutoMigrationSpec {
}
