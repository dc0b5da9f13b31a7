package anr

import app.crash.CrashMetadata
import app.events.ExitInfoHelper
import app.files.ConcurrentMapHelper
import app.model2.Logger2
import app.repro3.ReproScreenshotsController
import com.instabug.commons.caching.SessionCacheDirectory
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

class CrashCacheManager(
    val crashesCacheDir: SessionCacheDirectory,
    val sessionStore: ExitInfoHelper,
    val reproScreenshotsDir: ReproScreenshotsController,
    val configurationsProvider: AnrConfigProviderImpl,
) {
    companion object {
        /**
         * Reads the [CrashMetadata] serialized in the first existing candidate file for [file];
         * null when neither candidate exists, the object has another type, or reading fails.
         */
        @JvmStatic
        fun readSerializedState(file: File): CrashMetadata? {
            val primaryFile = ConcurrentMapHelper.primaryStateFile(file)
            // The primary file wins whenever it exists. The fallback is only checked otherwise,
            // and when neither exists the result is null with no read attempted.
            val secondaryFile = primaryFile.takeIf {
                it.exists()
            } ?: ConcurrentMapHelper.fallbackStateFile(file).takeIf {
                it.exists()
            }
            return secondaryFile?.let { f ->
                Logger2.getOrReportError(
                    runCatching {
                        // use closes the stream even if readObject throws, and runCatching turns
                        // that failure into the error path.
                        FileInputStream(f).use { input ->
                            val value = ObjectInputStream(input).readObject()
                            // An object of any other type yields null rather than a cast failure.
                            if (value is CrashMetadata) value else null
                        }
                    },
                    "Error while reading serialized file.",
                    null,
                ) as CrashMetadata?
            }
        }
    }
}
