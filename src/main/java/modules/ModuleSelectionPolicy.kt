package modules

import android.content.Context
import selection.ModuleSelectionResult

/**
 * Chooses between a module's local and remote versions.
 */
interface ModuleSelectionPolicy {
    fun selectModule(context: Context, key: String?, versions: ModuleVersions): ModuleSelectionResult
}
