/*
 * Changes the session-related schema, with the path picked by migration. Value 0 adds
 * production_usage to session_table and rebuilds anrs_table through a temporary copy. Any other
 * value rebuilds session_table with production_usage, but only when that column is missing. Each
 * rebuild follows the same order (create the copy, fill it, drop the old table, rename the copy),
 * so rows survive the schema change. The companion also holds a binary search over a sorted,
 * newline-separated byte list, which finds the entry exactly equal to a domain's labels joined by
 * dots.
 */
package app.data.migrations

import android.database.sqlite.SQLiteDatabase
import app.callbacks.CommonUtils
import java.nio.charset.StandardCharsets

class SessionMigration(val migration: Int) :
    SnackBarDismissTask {
    override fun migrate(db: SQLiteDatabase) {


        if (migration == 0) {
            //Migration for Adding Production Usage to Session Table
            CommonUtils.executeStatements(
                db,
                "Alter TABLE session_table ADD COLUMN production_usage TEXT",

                "CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")",

                "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table",

                "DROP TABLE IF EXISTS anrs_table",
            )

            // The rename has to follow the drop inside executeStatements, because SQLite refuses
            // to rename a table to a name that is still in use.
            db.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table");
        } else {
            var checkStitchedEventMigrationAdded = false
            try {
                // The query fetches no rows; only the column layout is read, and it is enough to
                // see whether production_usage exists.
                val cursor = db.rawQuery(
                    "SELECT * FROM session_table LIMIT 0",
                    arrayOf()
                )
                cursor.use {
                    if (cursor != null) {
                        checkStitchedEventMigrationAdded =
                            cursor.getColumnIndex("production_usage") != -1

                    }
                }
            } catch (e: java.lang.Exception) {
                // Column lookup failed; treat the column as missing.
            }

            // The copy reads stitched_session_lead from the old table, so the INSERT fails unless
            // that column already exists there. production_usage is left out of the copy, so every
            // copied row takes its declared default.
            if (!checkStitchedEventMigrationAdded) {

                //Migration for Adding Production Usage to Session Table
                CommonUtils.executeStatements(
                    db,
                    "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT, started_at INTEGER, duration INTEGER, user_events TEXT, user_attributes TEXT, user_events_keys TEXT, user_attributes_keys TEXT, user_email TEXT, uuid TEXT, user_name TEXT, os TEXT, app_token TEXT, device TEXT, sdk_version TEXT, app_version TEXT, crash_reporting_enabled INTEGER, users_page_enabled INTEGER, sync_status INTEGER, production_usage TEXT DEFAULT \"\", stitched_session_lead INTEGER )",

                    "INSERT INTO session_table_temp(session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead) SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead FROM session_table",

                    "DROP TABLE IF EXISTS session_table",

                    "ALTER TABLE session_table_temp RENAME TO session_table",
                )
            }
        }


    }

    override fun toString(): String {
        return when (migration) {

            // Only the instance built with 3 names itself EmptyAction; every other value falls
            // back to the default object text.
            3 -> "EmptyAction"
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun binarySearchDomain(
            publicSuffixListBytes: ByteArray,
            domain: Array<ByteArray>,
            labelIndex: Int
        ): String? {
            var low = 0
            var high = publicSuffixListBytes.size
            var match: String? = null
            while (low < high) {
                var mid = (low + high) / 2
                // Search for a '\n' that marks the start of a value. Don't go back past the
                // start of the array.
                while (mid > -1 && publicSuffixListBytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                // Stepping one past the newline, or from -1 to 0 at the start of the array, gives
                // the entry's first byte.
                mid++

                // Now look for the ending '\n'.
                var end = 1
                while (publicSuffixListBytes[mid + end] != '\n'.code.toByte()) {
                    end++
                }
                // mid cancels out, so this equals end, the entry's length in bytes.
                val publicSuffixLength = mid + end - mid
                var compareResult: Int
                var currentLabelIndex = labelIndex
                var currentLabelByteIndex = 0
                var publicSuffixByteIndex = 0
                var expectDot = false
                while (true) {
                    var byte0: Int
                    if (expectDot) {
                        byte0 = '.'.code
                        expectDot = false
                    } else {
                        // Masking with 0xff makes the comparison unsigned, so bytes above 0x7F
                        // sort after ASCII rather than as negative numbers.
                        byte0 = domain[currentLabelIndex][currentLabelByteIndex].toInt() and 0xff
                    }
                    val byte1: Int = publicSuffixListBytes[mid + publicSuffixByteIndex].toInt() and 0xff
                    // A negative result means the domain sorts before this entry; a positive
                    // result means it sorts after.
                    compareResult = byte0 - byte1
                    if (compareResult != 0) {
                        break
                    }
                    publicSuffixByteIndex++
                    currentLabelByteIndex++
                    if (publicSuffixByteIndex == publicSuffixLength) {
                        // Reaching the end of the entry with all bytes equal leaves the length
                        // check below to decide whether this is an exact match.
                        break
                    }
                    if (domain[currentLabelIndex].size == currentLabelByteIndex) {
                        // We've reached the end of this label. Move to the next.
                        if (currentLabelIndex == domain.size - 1) {
                            break
                        } else {
                            // The byte index is set to -1 because the dot is compared next, and
                            // the shared increment after that comparison brings the index to 0 on
                            // the new label.
                            currentLabelIndex++
                            currentLabelByteIndex = -1
                            expectDot = true
                        }
                    }
                }
                // Lower results keep the search below mid; higher ones resume past this entry's
                // trailing newline.
                if (compareResult < 0) {
                    high = mid - 1
                } else if (compareResult > 0) {
                    low = mid + end + 1
                } else {
                    // We found a match, but we need to know if we found the exact public suffix. We
                    // think we have the exact match iff the remaining length of all labels is the
                    // same as the remaining length of the public suffix.
                    var publicSuffixBytesLeft = publicSuffixLength - publicSuffixByteIndex
                    var labelBytesLeft = domain[currentLabelIndex].size - currentLabelByteIndex
                    for (i in currentLabelIndex + 1 until domain.size) {
                        labelBytesLeft += domain[i].size
                    }
                    // Fewer label bytes left means the domain is a prefix of the entry and sorts
                    // before it, while more means it sorts after. Only an equal count is an exact
                    // match, and the decoded string then covers the entry's bytes without the
                    // newlines around it.
                    if (labelBytesLeft < publicSuffixBytesLeft) {
                        high = mid - 1
                    } else if (labelBytesLeft > publicSuffixBytesLeft) {
                        low = mid + end + 1
                    } else {
                        // Found a match.
                        match = String(
                            publicSuffixListBytes,
                            mid,
                            publicSuffixLength,
                            StandardCharsets.UTF_8
                        )
                        break
                    }
                }
            }
            // Null when the range empties without an exact match.
            return match
        }
    }

}
