package app.storage

import app.bugstore.BugStore

/** The legacy bug reports table (kind 24), read once more when its reports move to the encrypted table. */
class LocalDatabase(@JvmField val kind: Int) : BugStore(LEGACY_TABLE) {
    companion object {
        const val LEGACY_TABLE = "bugs_table"
    }
}
