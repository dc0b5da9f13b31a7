package app.tasks

/**
 * Tries a request on one candidate (an address, a source) and answers with an [Attempt] that
 * completes once, with the candidate's value or its error.
 */
fun interface CandidateHandler {
    fun then(candidate: Any?): Attempt

    /**
     * One try's outcome. A callback added after the outcome came runs at once; each runs once.
     */
    class Attempt {
        private var done = false
        private var value: Any? = null
        private var error: Exception? = null
        private var success: ((Any?) -> Unit)? = null
        private var failure: ((Exception) -> Unit)? = null

        @Synchronized
        fun onSuccess(callback: (Any?) -> Unit): Attempt {
            if (done && error == null) callback(value) else success = callback
            return this
        }

        @Synchronized
        fun onFailure(callback: (Exception) -> Unit): Attempt {
            val e = error
            if (done && e != null) callback(e) else failure = callback
            return this
        }

        @Synchronized
        fun succeed(result: Any?) {
            if (done) return
            done = true
            value = result
            success?.invoke(result)
        }

        @Synchronized
        fun fail(e: Exception) {
            if (done) return
            done = true
            error = e
            failure?.invoke(e)
        }
    }
}
