package app.utils

import java.io.File

/** The file, or null when it is already on disk: the next step only runs for a new file. */
fun File.nullIfExists(): File? = if (exists()) null else this

/** The file, or null when it is not on disk. */
fun <T : File> T.nullIfMissing(): T? = if (exists()) this else null

/** Creates the file (an existing one fails); the parent directory must be there. */
fun File.createFile(): Result<Unit> = runCatching {
    if (!createNewFile()) throw java.io.IOException("Couldn't create file $this")
}

/** Creates the directory and any missing parents (an existing one is left as it is). */
fun File.createDirectory(): Result<Unit> = runCatching {
    if (!mkdirs() && !isDirectory) throw java.io.IOException("Couldn't create directory $this")
}

/** Deletes the file (a directory only when empty). */
fun File.deleteFile(): Result<Unit> = runCatching {
    if (!delete()) throw java.io.IOException("Couldn't delete file $this")
}

/** Creates the directory and any missing parents; fails when none had to be made. */
fun File.createDirectories(): Result<Unit> = runCatching {
    if (!mkdirs()) throw java.io.IOException("Couldn't create directories $this")
}

/** Creates this one directory (its parent must be there) and gives it back; throws when it can't. */
fun File.andCreateDirectory(): File = apply {
    if (!mkdir()) throw java.io.IOException("Couldn't create directory $this")
}

/** Creates this directory and any missing parents and gives it back; throws when it can't. */
fun File.andCreateDirectories(): File = apply {
    if (!mkdirs()) throw java.io.IOException("Couldn't create directories $this")
}

/** Deletes this directory with everything under it and gives it back; throws when some of it stays. */
fun File.deleteDirectoryTree(): File = apply {
    if (!deleteRecursively()) throw java.io.IOException("Couldn't delete directory $this")
}
