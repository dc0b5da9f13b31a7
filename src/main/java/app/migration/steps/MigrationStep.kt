package app.migration.steps

import app.database3.DatabaseMigration

/**
 * The schema step of one version of the SDK core's database, run on the migration's database:
 * mode 2 (version 2) adds the feature flags and the session replay metadata, mode 3 (version 3)
 * the non-fatals and their occurrences. Each table is made only if missing, as the core database
 * creates it, so a step can run again; any other mode changes nothing.
 */
class MigrationStep(private val migration: DatabaseMigration, private val mode: Int) : () -> Unit {
    override fun invoke() {
        val db = migration.database
        when (mode) {
            2 -> {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS features_flags ( features_flags_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        " features_flags_key TEXT, features_flags_value TEXT )"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS session_replay_metadata ( suuid TEXT PRIMARY KEY, start_time INTEGER," +
                        " partial_id INTEGER, status TEXT )"
                )
            }
            3 -> {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT, exception_type TEXT," +
                        " message TEXT, declaring_class TEXT, file_name TEXT, line_number INTEGER, stack_trace TEXT )"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( non_fatal_id INTEGER, reported_at INTEGER," +
                        " state_file TEXT UNIQUE )"
                )
            }
            else -> {}
        }
    }
}
