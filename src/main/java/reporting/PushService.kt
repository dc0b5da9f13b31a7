package reporting

import android.content.Context
import android.net.Uri
import app.crash.CrashMetadata
import incidents.AnrIncident
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands found incidents on for sync: an incident's metadata is serialized into its state file
 * (where the crash cache reads it back), and the incident joins the list waiting to be synced.
 */
object PushService {
    private val pending = CopyOnWriteArrayList<AnrIncident>()

    @JvmStatic
    fun attachMetadata(context: Context, metadata: CrashMetadata, stateFile: File) {
        stateFile.parentFile?.mkdirs()
        ObjectOutputStream(FileOutputStream(stateFile)).use { it.writeObject(metadata) }
        metadata.stateFile = Uri.fromFile(stateFile)
    }

    @JvmStatic
    fun attachIncident(context: Context, incident: AnrIncident) {
        pending.add(incident)
    }

    /** The incidents waiting to be synced, oldest first. */
    @JvmStatic
    fun pendingIncidents(): List<AnrIncident> = ArrayList(pending)
}
