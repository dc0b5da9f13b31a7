package bridge

import java.net.URI

/** Checks that a stored file's path can be sent as a file URL. */
object URLValidator {
    /** Throws [java.net.URISyntaxException] when [path] can't form a file URL. */
    @JvmStatic
    fun validate(path: String) {
        URI("file", null, path, null)
    }
}
