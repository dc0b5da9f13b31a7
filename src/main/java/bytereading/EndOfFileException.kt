package bytereading

import java.io.IOException

/** Thrown by a [ByteReader] asked to read past the end of its bytes. */
class EndOfFileException : IOException("Unexpectedly reached end of a file")
