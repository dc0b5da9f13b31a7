/*
 * Picks the target version, the next migration and the step argument from versionCode: 0 targets
 * version 2 with no next migration, 1 targets version 3, and any other code keeps mode 0's version
 * and null successor but passes a different step argument.
 */
package app.database3

import android.database.sqlite.SQLiteDatabase
import migration.DbMigration
import app.migration.steps.MigrationStep

/**
 * Migration steps selected by versionCode; mode 1 (version 3) chains to mode 0 (version 2).
 */
class DatabaseMigration(
    db: SQLiteDatabase,
    @JvmField val versionCode: Int
) : DbMigration() {

    @JvmField val database: SQLiteDatabase = db

    override fun getVersion(): Int = when (versionCode) {
        0 -> 2
        1 -> 3
        else -> 2
    }

    override fun getNextMigration(): DbMigration? = when (versionCode) {
        0 -> null
        // Mode 1 is the only code with a next migration, a new mode-0 migration over the same
        // database.
        1 -> DatabaseMigration(database, 0)
        else -> null
    }

    override fun afterStep() {
        when (versionCode) {
            0 -> {
                runMigrationSafely(MigrationStep(this, 2))
            }
            1 -> {
                runMigrationSafely(MigrationStep(this, 3))
            }
            else -> {
                runMigrationSafely(MigrationStep(this, 9))
            }
        }
    }

}
