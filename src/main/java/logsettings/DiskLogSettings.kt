package logsettings

/**
 * Disk logging settings: level 0 turns disk logs off; maxFileSize bounds the log directory in bytes.
 */
class DiskLogSettings(@JvmField val level: Int = 1, @JvmField val maxFileSize: Long = 20000L)
