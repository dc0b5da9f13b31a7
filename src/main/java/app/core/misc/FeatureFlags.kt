package app.core.misc

import android.net.Uri
import app.core.FeatureState
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK features' states (by name; enabled unless set otherwise), the extra files the app asked
 * to attach to reports (Uri to file name), and how many features are active.
 */
object FeatureFlags {
    private val states = ConcurrentHashMap<String, FeatureState>()
    private val extraFiles = LinkedHashMap<Uri, String>()

    @Volatile
    private var activeCount = 1

    @JvmStatic
    fun getFeatureState(feature: String): FeatureState = states[feature] ?: FeatureState.ENABLED

    @JvmStatic
    fun setFeatureState(feature: String, state: FeatureState) {
        states[feature] = state
    }

    @JvmStatic
    @Synchronized
    fun getExtraAttachmentFiles(): LinkedHashMap<Uri, String>? =
        if (extraFiles.isEmpty()) null else LinkedHashMap(extraFiles)

    @JvmStatic
    @Synchronized
    fun addExtraAttachmentFile(uri: Uri, fileName: String) {
        extraFiles[uri] = fileName
    }

    @JvmStatic
    fun getActiveCount(): Int = activeCount

    @JvmStatic
    fun setActiveCount(count: Int) {
        activeCount = count
    }
}
