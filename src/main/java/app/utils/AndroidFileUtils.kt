package app.utils

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import app.crash2.PackageSetterTask
import app.files.ValidatedFile
import logging.Logger2
import app.results.ErrorLogger
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.UUID

abstract class AndroidFileUtils {
    abstract fun log(s: String)

    companion object {
        /**
         * Generates a new UUID string wrapped in a [PackageSetterTask].
         *
         * @return A new [PackageSetterTask] containing a random UUID string.
         */
        fun createRandomUuid(): PackageSetterTask {
            return PackageSetterTask(UUID.randomUUID().toString())
        }

        /** Now, in epoch millis: the id an incident found now takes. */
        @JvmStatic
        fun timestamp(): Long = System.currentTimeMillis()

        /**
         * Creates a new file.
         *
         * @param file The file to be created.
         * @return A [Result] indicating success or failure of the file creation.
         */
        fun createFile(file: File): Result<Unit> {
            return runCatching {
                // createNewFile returns false when the file already exists, so an existing file
                // gives a failure Result, not success; a thrown IOException is also caught into a
                // failure.
                require(file.createNewFile()) { "Couldn't create new file" }
            }.also { result ->
                ErrorLogger.logFailure(6, result, "Failure while creating new file", null)
            }
        }

        /**
         * Deletes the specified file or directory.
         *
         * @param file The file or directory to delete.
         * @return A [Result] indicating success or failure of the deletion.
         */
        fun deleteFile(file: File): Result<Unit> {
            return runCatching {
                // delete returns false for a missing file or a non-empty directory; both become a
                // failure Result.
                require(file.delete()) { "Couldn't delete file/directory" }
            }.also { result ->
                ErrorLogger.logFailure(6, result, "Failure while deleting file/directory", null)
            }
        }

        /**
         * Deletes the specified directory and all its contents recursively.
         *
         * @param file The directory to delete recursively.
         * @return A [Result] indicating success or failure of the recursive deletion.
         */
        fun deleteRecursively(file: File): Result<Unit> {
            return runCatching {
                // When this returns false some children may already be gone, so a failure can
                // leave a partly deleted tree.
                require(file.deleteRecursively()) { "Couldn't delete file/directory recursively" }
            }.also { result ->
                ErrorLogger.logFailure(6, result, "Failure while deleting file/directory recursively", null)
            }
        }

        /**
         * Converts density-independent pixels (dp) to actual device pixels (px).
         *
         * @param dp The value in density-independent pixels.
         * @return The equivalent value in actual device pixels.
         */
        fun dpToPx(dp: Float): Float {
            // Reads the system display metrics rather than a Context's. For example, 16 dp at
            // density 2.0 gives 32 px.
            return dp * Resources.getSystem().displayMetrics.density
        }

        /**
         * Applies [block] to the group channel behind this channel: the channel itself for a
         * group, the feed's group channel for a feed. Other channel types give null.
         */
        fun <T> BaseChannel.applyToItem(block: (GroupChannel) -> T): T? = when (type) {
            // The casts rely on type matching the concrete class; a mismatch throws
            // ClassCastException instead of returning null.
            ChannelType.GROUP -> block(this as GroupChannel)
            ChannelType.FEED -> block((this as FeedChannel).groupChannel)
            else -> null
        }

        /** As [applyToItem], with the channel as the first argument. */
        @JvmName("applyToChannel")
        fun <T> applyToItem(channel: BaseChannel, block: (GroupChannel) -> T): T? = channel.applyToItem(block)

        /**
         * Returns the [Application] associated with the current [Context].
         *
         * @return The [Application] instance.
         * @throws IllegalStateException if the application cannot be found.
         */
        fun Context.getApplication(): Application {
            // Needed because the loop below only tests each context after unwrapping it, and
            // Application is itself a ContextWrapper.
            if (this is Application) return this
            var ctx: Context? = this
            // Follows the baseContext chain until it reaches a context that is not a
            // ContextWrapper; if no Application appears on the way, the throw below runs.
            while (ctx is ContextWrapper) {
                ctx = ctx.baseContext
                if (ctx is Application) {
                    return ctx
                }
            }

            throw IllegalStateException("Could not find an Application in the given context: $this")
        }

        /**
         * Creates a directory at the specified path.
         *
         * @param file The directory to create.
         * @return A [Result] indicating success or failure of the directory creation.
         */
        fun createDirectory(file: ValidatedFile): Result<Unit> {
            return runCatching {
                // mkdir fails when the parent is missing or the directory already exists.
                require(file.mkdir()) { "Couldn't create directory" }
            }.also { result ->
                ErrorLogger.logFailure(6, result, "Failure while creating directory (mkdir)", null)
            }
        }

        /**
         * Creates a directory along with all necessary parent directories.
         *
         * @param file The directory path to create.
         * @return A [Result] indicating success or failure of the directory creation.
         */
        fun createDirectories(file: File): Result<Unit> {
            return runCatching {
                // mkdirs also returns false when the directory already exists, so an existing
                // directory gives a failure Result.
                require(file.mkdirs()) { "Couldn't create directory" }
            }.also { result ->
                ErrorLogger.logFailure(6, result, "Failure while creating directory (mkdirs)", null)
            }
        }

        /**
         * Renames the specified file to the new name within its current directory.
         *
         * @param file The file to rename.
         * @param newName The new name for the file.
         */
        fun renameFile(file: File, newName: String) {
            // A file with no parent is left unchanged. The renameTo result is not returned, so
            // callers cannot tell whether the rename happened.
            file.parentFile?.let { parent ->
                file.renameTo(File(parent.absolutePath + File.separator + newName))
            }
        }

        /**
         * Returns the given file if it exists, or null otherwise.
         *
         * @return The file if it exists, or null if it does not.
         */
        fun File.nullIfMissing(): File? {
            if (this.exists()) return this
            return null
        }

        /**
         * Returns null if the file exists, or the file itself otherwise.
         *
         * @return null if the file exists, or the file itself if it does not.
         */
        fun File.nullIfExists(): File? {
            if (this.exists()) return null
            return this
        }

        /**
         * Converts this [File] into a [ValidatedFile] representing a named file.
         *
         * @return A [ValidatedFile] instance or null if the file has no parent.
         */
        fun File.asNamedFile(): ValidatedFile? {
            // Keeps the name and uses the parent as the directory; a bare name with no parent
            // gives null.
            return parentFile?.let { ValidatedFile(it, this.name) }
        }

        /**
         * Checks whether a given activity class is present in the application's manifest.
         *
         * @param clazz The class of the activity to check.
         * @param application The [Application] context.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun checkActivityPresent(clazz: Class<*>, application: Application) {
            // NameNotFoundException propagates to the caller. The check only logs its outcome and
            // returns nothing.
            val packageInfo1 = application.packageManager.getPackageInfo(
                application.packageName,
                PackageManager.GET_ACTIVITIES
            )
            val activities = packageInfo1.activities
            val className = clazz.name
            for (ai in activities.orEmpty()) {
                if (ai.name == className) {
                    // replaceFirst removes the first literal occurrence of the prefix, which may
                    // not be at the start; it only shortens the log text.
                    Logger2.info(className.replaceFirst("com.clevertap.android.sdk.", "") + " is present")
                    return
                }
            }
            Logger2.info(className.replaceFirst("com.clevertap.android.sdk.", "") + " not present")
        }

        /**
         * Checks whether a given receiver is declared in the application's manifest.
         *
         * @param context The [Application] context.
         * @param receiverName The fully qualified name of the receiver class.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun checkReceiverPresent(context: Application, receiverName: String) {
            val packageInfo1 = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_RECEIVERS
            )
            for (receiverInfo in packageInfo1.receivers.orEmpty()) {
                if (receiverInfo.name == receiverName) {
                    // This prefix is shorter than the one used for activities and services, so
                    // more of the receiver name is removed.
                    Logger2.info(receiverName.replaceFirst("com.clevertap.android.", "") + " is present")
                    return
                }
            }
            Logger2.info(receiverName.replaceFirst("com.clevertap.android.", "") + " not present")
        }

        /**
         * Checks whether a given service is declared in the application's manifest.
         *
         * @param context The [Application] context.
         * @param serviceName The fully qualified name of the service class.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun checkServicePresent(context: Application, serviceName: String) {
            val packageInfo1 = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SERVICES
            )
            for (serviceInfo in packageInfo1.services.orEmpty()) {
                if (serviceInfo.name == serviceName) {
                    Logger2.info(serviceName.replaceFirst("com.clevertap.android.sdk.", "") + " is present")
                    return
                }
            }
            Logger2.info(serviceName.replaceFirst("com.clevertap.android.sdk.", "") + " not present")
        }

        /**
         * Safely writes a serializable object to the given file using Java object serialization.
         *
         * @param file The file to write the object to.
         * @param savable The object to serialize.
         */
        fun writeObjectToFile(file: File, savable: Serializable) {
            // Every exception is swallowed, so a failed write is silent and may leave a partly
            // written file; use still closes the stream.
            runCatching {
                ObjectOutputStream(FileOutputStream(file)).use { objectOutputStream ->
                    objectOutputStream.writeObject(savable)
                }
            }
        }

        // Directories that may be gone
        /** The file itself when it exists on disk, else null. */
        @JvmStatic @JvmName("existingOrNull")
        fun nullIfMissing(file: File): File? = if (file.exists()) file else null
    }
}
