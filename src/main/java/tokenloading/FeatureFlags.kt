package tokenloading

import app.holder.SwitchingHolder
import app.result.DeleteFailure
import app.result.DeleteResult
import app.result.DeleteSuccess

/** Reads the channel changelog sync's starting point from its token store. */
object FeatureFlags {
    /** The stored sync token when there is one, else the stored sync timestamp. */
    @JvmStatic
    fun loadToken(source: SwitchingHolder): DeleteResult {
        val token = source.getChannelSyncToken()
        return if (!token.isNullOrEmpty()) DeleteSuccess(token) else DeleteFailure(source.getSyncTimestamp())
    }
}
