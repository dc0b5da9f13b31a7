package asynchttp

/**
 * A body emitter that ends at once (responses without a body), with the error it ends with.
 */
class EndEmitter private constructor(@JvmField val server: Any?, @JvmField val error: Exception?) {
    companion object {
        @JvmStatic
        fun create(server: Any?, error: Exception?): EndEmitter = EndEmitter(server, error)
    }
}
