package app.analytics2

import app.callbacks.CommonUtils
import observers.ObserverBase

/**
 * Logs failures reported while the UUID is being updated in the local database.
 */
class UuidUpdateObserver(count: Int) : ObserverBase(count) {
    /**
     * Successful updates need no follow-up, so only errors are handled here.
     */
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        CommonUtils.logError("IBG-Core", StringBuilder("Error while updating UUID in db"), e)
    }
}
