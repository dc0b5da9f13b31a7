/*
 * Applies one of three schema changes to the local crash database, chosen by id. Id 0 creates
 * anrs_table, id 1 adds isDismissible to surveys_table, and any other id adds a fingerprint column
 * to crashes_table when that column is missing. The same class also sends a listener holding a
 * completion source over a location service channel and rewraps a registrar's component
 * declarations. INSTANCE is built with id 3, so its migrate call takes the fingerprint path.
 */
package app.data.migrations

import android.database.sqlite.SQLiteDatabase
import app.bugreport.BugReportScreen
import app.channel.sync.SyncTask
import app.components.ComponentDeclaration
import app.ipc.ChannelListener
import app.location.LocationClient
import app.location.LocationService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.components.ComponentRegistrar

class CrashAndAnrMigrations(val id: Int) :
    SnackBarDismissTask, BugReportScreen {
    override fun bindCallback(client: Any?, completionSource: Any?) {
        // Both arguments are cast unchecked, so an argument of any other type throws
        // ClassCastException here.
        val taskCompletionSource = completionSource as TaskCompletionSource<*>
        val channel = (client as LocationClient).getService() as LocationService
        val listener = ChannelListener(null, taskCompletionSource)
        val parcel = channel.obtainParcel()
        // The listener is written into the parcel as a strong binder before the transaction is
        // sent, and the listener carries taskCompletionSource with it.
        parcel.writeStrongBinder(listener)
        channel.transactOneWay(67, parcel)
    }


    override fun migrate(db: SQLiteDatabase) {

        if (id == 0) {
            //Migration for Adding ANR Thread Data

            val CREATE_TABLE_ANRS =
                "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)"
            // Because of IF NOT EXISTS, running this again when anrs_table already exists changes
            // nothing.
            db.execSQL(CREATE_TABLE_ANRS)
        } else if (id == 1) {
            //Migration for Adding isDismissible to surveys table
            val ALTER_TABLE_SURVEYS =
                "ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1"
            db.execSQL(ALTER_TABLE_SURVEYS)
        } else {
            val checkFingerPrintAddedToCrashes: Boolean = try {
                // A LIMIT 0 query returns no rows but still reports the column names, which is all
                // the check needs.
                val cursor =
                    db.rawQuery("SELECT * FROM crashes_table LIMIT 0", arrayOf())
                var doesTableContainsFingerprintColumn = false
                cursor.use {
                    if (cursor != null) {
                        doesTableContainsFingerprintColumn =
                            cursor.getColumnIndex("fingerprint") != -1
                    }
                }
                doesTableContainsFingerprintColumn
            } catch (e: Throwable) {
                // Any failure of the query counts as the column being absent.
                false
            }

            // Checking first lets the migration run more than once, because SQLite rejects ADD
            // COLUMN for a column that already exists.
            if (!checkFingerPrintAddedToCrashes) {
                db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;")
            }
        }
    }

    fun wrapComponents(
        componentRegistrar: ComponentRegistrar
    ): List<ComponentDeclaration> {
        val intercepted: MutableList<ComponentDeclaration> = ArrayList()
        // Each named declaration is replaced by a new one built around a SyncTask that wraps the
        // original, while unnamed ones are kept as they are. The original order is preserved in
        // the returned list.
        for (component in componentRegistrar.components as List<ComponentDeclaration>) {
            val name = component.name
            if (name != null) {
                val wrapped = SyncTask(name, component, 20)
                val instantiation = component.instantiation
                val interfaces = component.publishedEvents
                val dependencies = component.providedInterfaces
                val deferred = component.dependencies
                val factory = component.type
                ComponentDeclaration(
                    name,
                    dependencies,
                    deferred,
                    factory,
                    instantiation,
                    wrapped,
                    interfaces
                )
            } else {
                component
            }.also { intercepted.add(it) }
        }
        return intercepted
    }

    companion object {
        @JvmField
        val INSTANCE: CrashAndAnrMigrations = CrashAndAnrMigrations(3)
    }


}
