/*
 * Maps a launch directory to its log subdirectory: kind 0 gives "ibg-logs" and any other kind
 * gives "network-logs".
 */
package app.datahub

import app.files.DirectorySelector
import app.files.ValidatedFile

class LogDirectoryFactory(private val kind: Int) : DirectorySelector {

    override fun invoke(launchDirectory: ValidatedFile): ValidatedFile =
        when (kind) {
            0 -> ValidatedFile(launchDirectory, "ibg-logs")
            else -> ValidatedFile(launchDirectory, "network-logs")
        }
}
