package sessionstore

import app.functional.Transformer

/** Stores each value it is given as the session's latest and hands the previous one back. */
class SessionStoreHandler : Transformer {
    @Volatile
    private var latest: Any? = null

    override fun transform(input: Any?): Any? {
        val previous = latest
        latest = input
        return previous
    }
}
