package query

import app.ui.callbacks.ChatStatusHandler
import com.sendbird.android.exception.SendbirdException

/**
 * What a user list query tells its handler when it sends no request: a page is still loading
 * (an error), or the last page was already read (an empty list).
 */
object QueryErrors {
    @JvmField
    val inProgress: (ChatStatusHandler) -> Unit = {
        it.onOnlineStatusFetched(null, SendbirdException("Query in progress.", 800170))
    }

    @JvmField
    val noMoreResults: (ChatStatusHandler) -> Unit = {
        it.onOnlineStatusFetched(emptyList<Any?>(), null)
    }
}
