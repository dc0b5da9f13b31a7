package app.result

/**
 * One of two outcomes: [DeleteSuccess] (the left value: a result, a URL, a token) or
 * [DeleteFailure] (the right value: an error, a local file, a key).
 */
sealed class DeleteResult {
    abstract val value: Any?
}
