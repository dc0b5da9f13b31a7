/*
 * Fills a crash record from a database cursor and loads that crash's attachment rows, or, for any
 * other type, passes three stored values to a message listener. The constructor fields change
 * meaning with type: in type 0 they hold a cursor and a context, otherwise a string and an
 * exception. getAttachments takes a connection, wraps the query in a transaction and closes
 * everything on both its normal and its rethrowing exit.
 */
package report.attachments

import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.attachments.Attachment
import app.attachments.AttachmentState
import app.report.AttachmentType
import app.attachments.StateFileReader
import app.crash.CrashMetadata
import app.support3.DatabaseManager
import app.logging.Logger
import diagnostics.ErrorReporter as IssueReporter
import app.storage.CrashAttachments
import app.support3.DatabaseConnection
import app.util.ListUtils
import com.sendbird.android.exception.SendbirdException
import connect.MessageListener

class ReportFieldsLoader
/**
 * Type 0 loads the termination fields of the cursor and the stored attachments into a crash report;
 * any other type forwards the values to a listener.
 */(
    @JvmField val type: Int,
    @JvmField val crashCursor: Any?,
    @JvmField val context: Any?,
    @JvmField val loadVisualUserSteps: Boolean
) : Function1<Any?, Unit> {
    /**
     * Implements the loading action
     *
     * @param receiver the crash object to save the fields in, or the listener to notify
     */
    override fun invoke(receiver: Any?) {
        when (type) {
            0 -> {
                val crashMetadata = receiver as CrashMetadata
                val cursor = crashCursor as Cursor
                // getColumnIndexOrThrow makes a missing column throw here, and invoke catches
                // nothing, so fields after the failing one stay unset.
                crashMetadata.attemptCount = cursor.getInt(
                    cursor
                        .getColumnIndexOrThrow("termination_state")
                )

                crashMetadata.sessionId = cursor.getString(
                    cursor
                        .getColumnIndexOrThrow("temporary_server_token")
                )

                val stateUri = cursor.getString(
                    cursor
                        .getColumnIndexOrThrow("state")
                )
                // A null state column leaves stateFile null instead of parsing, and that null uri
                // is what read receives when visual steps are on.
                var uri: Uri? = null
                if (stateUri != null) {
                    uri = Uri.parse(stateUri)
                }

                crashMetadata.stateFile = uri
                if (loadVisualUserSteps) {
                    crashMetadata.reportConfig = StateFileReader.read(context as Context, uri)
                }

                // The crash id, as text, is the report_id that selects its attachment rows.
                val crashAttachments = getAttachments(crashMetadata.id.toString())

                crashMetadata.registry.attachments = ListUtils.copyOf(crashAttachments)
            }
            else -> {
                val listener = receiver as MessageListener
                // Here crashCursor is read as the text result and context as the error; a field of
                // another class makes the cast throw ClassCastException.
                listener.onResult(crashCursor as String?, loadVisualUserSteps, context as SendbirdException?)
            }
        }
    }

    private fun getAttachments(reportId: String): List<Attachment> {
        val database: DatabaseConnection = DatabaseManager.getInstance().getDatabase()
        val attachments = ArrayList<Attachment>()
        var cursor: Cursor? = null
        try {
            // The inner catch logs and reports any Exception, then falls through to the shared
            // cleanup and returns the rows read so far; the outer catch only sees other
            // Throwables, cleans up the same way and rethrows.
            try {
                database.beginTransaction()
                cursor = database.query(
                    "attachments",
                    CrashAttachments.COLUMNS,
                    "report_id=?",
                    arrayOf(reportId),
                    null,
                    null
                )
                // moveToFirst is false on an empty result, so no rows gives an empty list.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val attachment = Attachment()
                        attachment.id = cursor.getInt(cursor.getColumnIndex("_id"))
                        attachment.name = cursor.getString(cursor.getColumnIndex("name"))
                        // valueOf needs the stored text to equal a constant name; if it throws,
                        // the catch ends the loop and earlier rows are kept.
                        attachment.attachmentState =
                            AttachmentState.valueOf(cursor.getString(cursor.getColumnIndex("attachment_state")))
                        attachment.duration = cursor.getString(cursor.getColumnIndex("duration"))
                        attachment.url = cursor.getString(cursor.getColumnIndex("url"))
                        attachment.localPath = cursor.getString(cursor.getColumnIndex("local_path"))
                        // Any non-zero value counts as encoded, while encrypted below needs a
                        // positive one: a stored 1 sets both, a -1 sets only isVideoEncoded.
                        attachment.isVideoEncoded = cursor.getInt(cursor.getColumnIndex("video_encoded")) != 0
                        attachment.type = AttachmentType.valueOf(cursor.getString(cursor.getColumnIndex("type")))
                        attachment.isEncrypted = cursor.getInt(cursor.getColumnIndex("encrypted")) > 0
                        attachments.add(attachment)
                    } while (cursor.moveToNext())
                }
                // Reached only when every row was read; after an exception the transaction is
                // ended without this mark.
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                Logger.error("AttachmentsDbHelper", "Error while retrieving attachments: " + e.message, e)
                IssueReporter.report(0, "Error while retrieving attachments: " + e.message, e)
            }
        } catch (e: Throwable) {
            cursor?.close()
            database.endTransaction()
            database.close()
            throw e
        }
        cursor?.close()
        database.endTransaction()
        database.close()
        synchronized(database) {}
        return attachments
    }


}
