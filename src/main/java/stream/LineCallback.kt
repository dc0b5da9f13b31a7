package stream

/** Told of each complete line read from a stream, without its newline. */
interface LineCallback {
    fun onLine(line: String)
}
