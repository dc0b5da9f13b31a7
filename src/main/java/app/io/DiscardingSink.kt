package app.io

/**
 * A sink that drops what is written.
 */
class DiscardingSink : DataSink {
    override fun write(bytes: ByteArray, offset: Int, count: Int) {
    }

    override fun close() {
    }
}
