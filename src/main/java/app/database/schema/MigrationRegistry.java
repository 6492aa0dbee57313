/*
 * Gathers the migration steps into one public array, typed as Room's Migration[] so it can be
 * handed to the database builder.
 */
package app.database.schema;

import androidx.room.migration.Migration;

public abstract class MigrationRegistry {

    /**
     * Entries run in ascending start version, from index 10 (67 to 68) to index 13 (96 to 97).
     * Room finds a step by its start and end version, not by its place in the array, so a new step
     * only needs its index added here.
     */
    public static final Migration[] MIGRATIONS = {
        new VersionedMigration(10),
        new VersionedMigration(14),
        new VersionedMigration(15),
        new VersionedMigration(16),
        new VersionedMigration(17),
        new VersionedMigration(18),
        new VersionedMigration(19),
        new VersionedMigration(20),
        new VersionedMigration(21),
        new VersionedMigration(0),
        new VersionedMigration(1),
        new VersionedMigration(2),
        new VersionedMigration(3),
        new VersionedMigration(4),
        new VersionedMigration(5),
        new VersionedMigration(6),
        new VersionedMigration(7),
        new VersionedMigration(8),
        new VersionedMigration(9),
        new VersionedMigration(11),
        new VersionedMigration(12),
        new VersionedMigration(13)
    };
}
