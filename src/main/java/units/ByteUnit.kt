package units

/** Sizes in bytes: a count of this unit converted to bytes. */
enum class ByteUnit(val bytes: Long) {
    BYTE(1L),
    KILOBYTE(1024L),
    MEGABYTE(1024L * 1024L);

    fun toByte(value: Long): Long = value * bytes
}
