package threads

/** Shared helpers' constants: the hex digits used to write hashes and keys as text. */
object MainThread2 {
    @JvmField
    val chars: CharArray = "0123456789abcdef".toCharArray()
}
