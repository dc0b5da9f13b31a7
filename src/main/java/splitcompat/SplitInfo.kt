package splitcompat

import java.io.File

/**
 * One installed split: its id and its APK file.
 */
class SplitInfo(@JvmField val apkFile: File, @JvmField val splitId: String)
