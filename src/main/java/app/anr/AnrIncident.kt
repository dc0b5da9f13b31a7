package app.anr

import java.io.File

/**
 * An ANR that happened: its id, when, and the file holding the app state at the time.
 */
class AnrIncident(@JvmField val id: String, private val stateFile: File?) {
    @JvmField
    val reportedAt: Long = System.currentTimeMillis()

    fun getStateFile(): File? = stateFile
}
