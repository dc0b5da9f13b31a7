/*
 * Lists the seven migrations as instances of the two subclasses; the variant numbers choose each
 * one's behaviour, and their getVersion values in order are 1, 2, 3, 4, 4, 1, 4.
 */
package app.cache.migration;

public abstract class MigrationRegistry {
    public static final Migration2[] MIGRATIONS = {
            new SdkMigration("last_contacted_at_migration", 0),
            new CacheFileMigration("v2_cache_files_migration", 2),
            new SdkMigration("last_contacted_at_to_last_bug_and_last_chat_time_migration", 1),
            new SdkMigration("sdk_backward_migration", 2),
            new SdkMigration("sdk_forward_migration", 3),
            new CacheFileMigration("user_attributes_migration", 0),
            new CacheFileMigration("vus_encryption_migration", 1)
    };
}
