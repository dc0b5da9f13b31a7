package app.repro3

import java.io.File
import java.io.FileFilter

// Accepts every file except the current session's one, unless keepOtherFiles is set
class NameExcludingFileFilter(val reproScreenshotsController: ReproScreenshotsController, val keepOtherFiles: Boolean) : FileFilter {
    override fun accept(file: File): Boolean {
        // When keepOtherFiles is true, every file passes. The name must equal alid exactly.
        return file.name != reproScreenshotsController.alid || keepOtherFiles
    }
}
