/*
 * Keeps the local SQLite schema for channels, messages and users at version 4007 through Android's
 * SQLiteOpenHelper callbacks. The framework calls onConfigure on each connection first. It then
 * calls onCreate when the file has no version yet, or onUpgrade when the stored version is below
 * 4007, and finally onOpen. onCreate builds all three tables directly. onUpgrade moves an older
 * file forward by version ranges, reusing the same table definitions, and notifies the tracker's
 * connection listener before it changes any table.
 */
package app.channel

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.chatevents.ChatConnectionEvent
import sql.SqlSupport.Companion.execSql as execSqlStatements
import app.common.CallbackDispatcher
import listeners.ChatConnectionListener
import app.logging2.LogTag
import app.logging2.Logger2
import prefs.AppPreferences
import app.prefs.PreferenceUtils
import app.review.db.AnalyticsTracker
import chat.channel.ChannelType

/**
 * Passing the application context keeps the helper from holding the caller's context. The version
 * number 4007 decides between onCreate and onUpgrade, so a schema change needs both a new number
 * and a matching step in onUpgrade.
 */
class DatabaseHelper2(
    context: Context,
    private val dependencies: AnalyticsTracker
) : SQLiteOpenHelper(context.applicationContext, "sendbird_master.db", null, 4007) {
    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger2.logInfoWithTag(
            LogTag.DB, ">> SendbirdDataBaseHelper::onConfigure()"
        )
        // Turns write-ahead logging off so the connection uses the rollback journal. This is done
        // in onConfigure because the journal mode must be set before the database is used.
        db.disableWriteAheadLogging()
    }

    override fun onCreate(db: SQLiteDatabase) {
        Logger2.logInfoWithTag(
            LogTag.DB, ">> SendbirdDataBaseHelper::onCreate()"
        )
        Logger2.logFormatted(">> SendbirdChat database onCreate")
        // Each channel row is keyed by its URL. The synced_range_* columns are the ones onUpgrade
        // resets to NULL and 0.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)"
        )
        // Message rows are keyed by channel_url, message_id and request_id together, so two rows
        // in one channel are distinct whenever either id differs.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))"
        )
        // user_require_auth is declared BOOLEAN, which SQLite stores with numeric affinity, so the
        // FALSE default is kept as 0.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_user_table (user_id TEXT PRIMARY KEY, user_nickname TEXT, user_plain_profile_url TEXT, user_require_auth BOOLEAN DEFAULT FALSE, user_hash INTEGER, user_updated_at INTEGER DEFAULT 0, serialized_data BLOB)"
        )
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger2.logInfoWithTag(
            LogTag.DB, ">> SendbirdDataBaseHelper::onOpen()"
        )
        Logger2.logFormatted(">> SendbirdChat database has been opened")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger2.logInfoWithTag(
            LogTag.DB,
            ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion"
        )
        Logger2.logFormatted(">> onUpgrade, oldVersion=$oldVersion, newVersion=$newVersion")
        // The cast throws ClassCastException if dependencies.listener is not a
        // ChatConnectionListener. SQLiteOpenHelper runs onUpgrade inside a transaction, so that
        // exception leaves the schema unchanged.
        CallbackDispatcher.dispatch(
            dependencies.listener as ChatConnectionListener,
            ChatConnectionEvent.ON_DATABASE_UPGRADE
        )
        // Only the first matching branch runs. A file older than 4005 takes the rebuild branch and
        // returns. A file at 4005 takes the 4006 branch and then reaches the 4007 step. A file at
        // 4006 skips the when and runs only the 4007 step.
        when {
            oldVersion < 4005 -> {
                // Drops and recreates the channel and message tables with the current definitions.
                // Every cached channel and message row is lost, and no later ALTER steps are
                // needed.
                execSqlStatements(
                    db,
                    "DROP TABLE IF EXISTS sendbird_channel_table",
                    "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)",
                    "DROP TABLE IF EXISTS sendbird_message_table;",
                    "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))",
                )
                // The removed keys hold channel sync tokens, a sync timestamp, completion markers
                // and synced URL sets. They are cleared together with the dropped tables.
                val instance = AppPreferences
                PreferenceUtils.removeKey(instance, "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2")
                PreferenceUtils.removeKey(instance, "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2")
                PreferenceUtils.removeKey(instance, "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2")
                PreferenceUtils.removeKey(instance, "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
                PreferenceUtils.removeKey(instance, "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
                PreferenceUtils.removeKey(instance, "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
                PreferenceUtils.removeKey(instance, "KEY_CHANNEL_SYNC_COMPLETE")
                PreferenceUtils.removeKey(instance, "KEY_FASTEST_COMPLETED_ORDER")
                PreferenceUtils.removeKey(instance, "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
                PreferenceUtils.removeKey(instance, "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
                PreferenceUtils.removeKey(instance, "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
                PreferenceUtils.removeKey(instance, "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
                PreferenceUtils.removeKey(instance, "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
                // The user table is created here because this branch returns before the 4007 step.
                // The UPDATE that follows runs on the newly created, empty channel table, so it
                // changes no rows.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS sendbird_user_table (user_id TEXT PRIMARY KEY, user_nickname TEXT, user_plain_profile_url TEXT, user_require_auth BOOLEAN DEFAULT FALSE, user_hash INTEGER, user_updated_at INTEGER DEFAULT 0, serialized_data BLOB)"
                )
                db.execSQL(
                    "UPDATE sendbird_channel_table SET synced_range_oldest = NULL, synced_range_latest = NULL, synced_range_prev_done = 0"
                )
                // Returning skips the 4007 block, whose two statements this branch has already
                // run.
                return
            }

            // Reached only for version 4005. It adds the notification status column, with existing
            // rows taking 'NONE', and then deletes every message whose channel_type equals the
            // FEED value.
            oldVersion < 4006 -> {
                db.execSQL(
                    "ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'"
                )
                // The where clause is built by string interpolation with null arguments, so the
                // FEED value is inlined as a quoted literal.
                db.delete(
                    "sendbird_message_table",
                    "channel_type = '${ChannelType.FEED.value}'",
                    null
                )
            }
        }
        // Runs for versions 4005 and 4006. CREATE TABLE IF NOT EXISTS leaves an existing user
        // table as it is. The UPDATE clears the synced range on every channel row and sets
        // synced_range_prev_done to 0.
        if (oldVersion < 4007) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS sendbird_user_table (user_id TEXT PRIMARY KEY, user_nickname TEXT, user_plain_profile_url TEXT, user_require_auth BOOLEAN DEFAULT FALSE, user_hash INTEGER, user_updated_at INTEGER DEFAULT 0, serialized_data BLOB)"
            )
            db.execSQL(
                "UPDATE sendbird_channel_table SET synced_range_oldest = NULL, synced_range_latest = NULL, synced_range_prev_done = 0"
            )
        }
    }
}
