/*
 * Models one app-termination incident as a crash log source of type Termination. Its files live in
 * an incident directory named from the type and the id. Identity rests only on metadata and id.
 * equals and hashCode ignore the mutable session, config, state file, reference, registry and
 * attempt count, so changing those keeps a stored instance findable in hash-based collections.
 */
package app.termination

import android.content.Context
import android.net.Uri
import app.crash2.PackageSetterTask as CleanupFiles
import app.crash2.CrashLogSource
import app.crash2.CrashType
import registry.Registry
import app.incident.CrashMetadata
import app.utils.CacheDirs
import java.io.File

/**
 * Termination incident identified by its [metadata] and [id].
 * [registry] holds the files attached to it.
 */
class TerminationState(val metadata: CleanupFiles, val id: Long) : CrashLogSource {
    var sessionId: String? = null
    var reportConfig: CrashMetadata? = null
    var stateFile: Uri? = null
    var reference: String? = null
    val registry = Registry(1)
    var attemptCount: Int = 1
    private val type: CrashType = CrashType.Termination

    override fun getType(): CrashType = type

    override fun getCrashFile(ctx: Context): File = CacheDirs.incidentDirectory(ctx, type.name, id.toString())

    override fun getCleanupTask(): CleanupFiles = metadata

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TerminationState) {
            return false
        }
        if (metadata != other.metadata) {
            return false
        }
        return id == other.id
    }

    /**
     * Combines the same two fields that equals compares, so equal instances always have equal
     * hashes.
     */
    override fun hashCode(): Int = metadata.hashCode() * 31 + id.hashCode()

    override fun toString(): String = "Termination(metadata=$metadata, id=$id)"
}
