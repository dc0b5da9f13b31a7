package splits

import java.io.File

/**
 * An installed split APK: its id and file.
 */
class SplitFile(@JvmField val splitId: String, @JvmField val apkFile: File)
