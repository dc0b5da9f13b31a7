package app.crash

import android.net.Uri
import registry.Registry
import java.io.Serializable

/**
 * A crash incident's record: its id and session, the state file it was captured with, its
 * attachments, the repro settings (mode per repro feature) and the settings it was reported under.
 * Kept serialized in the crash's state file; the state file's Uri and the attachments are read back
 * from the database, not from that file.
 */
class CrashMetadata(@JvmField val id: Long) : app.incident.CrashMetadata(), Serializable {
    var sessionId: String? = null

    @Transient
    var stateFile: Uri? = null

    var reportConfig: Any? = null

    @Transient
    private var attached: Registry? = null

    val registry: Registry
        get() = attached ?: Registry(0).also { attached = it }

    var attemptCount: Int = 1

    /** Repro mode per repro feature; mode 0 drops the repro data, above 1 a screenshot is kept. */
    var reproConfigs: Map<Int, Int>? = null

    var reproData: Any? = null

    var reproScreenshotsDirName: String? = null

    /** Whether repro screenshots were taken for it (in the folder named [reproScreenshotsDirName]). */
    var hasReproScreenshots: Boolean = false

    var settingsJson: String? = null

    /** The terminations snapshot's state data, when it came from one. */
    var snapshotData: String? = null

    companion object {
        private const val serialVersionUID = 1L

        // A new record for an incident found now
        @JvmStatic
        fun fromContext(context: android.content.Context): CrashMetadata = CrashMetadata(System.currentTimeMillis())
    }
}
