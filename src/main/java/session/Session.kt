/*
 * Holds a user's current session key info and the store that persists it. setSessionKey2 accepts a
 * new key unless the current key has higher priority, and then updates both memory and the store.
 */
package session

import app.holder.SessionKeyInfo
import app.logging2.Logger2
import java.lang.ref.WeakReference

data class Session (
    val userId: String,
    var sessionKeyInfo: SessionKeyInfo?,
    val sessionKeyPrefs: SessionKeyStore
) {
    /** The listener told of this session's commands and messages, held weakly. */
    @JvmField var listenerRef: WeakReference<Any?> = WeakReference(null)

    @Synchronized
    fun setSessionKey2(newSessionKeyInfo: SessionKeyInfo) : Boolean = run {
        StringBuilder(
            ">> Session::setSessionKey(), current service="
        )
            .apply {
                append(
                        sessionKeyInfo?.services.toString()
                )
                append(
                    ", new service="
                )
                append(
                        newSessionKeyInfo.services.toString()
                )
            }
            .toString().let {
                Logger2.logDebug(
                    it
                )
            }

        // Compares the highest weights of the two service lists. Current weights [3, 5] against
        // new [4] give 5 > 4, so the update is refused. A tie, an empty service list or no current
        // key lets the update through.
        sessionKeyInfo?.also{ current ->
            val currentWeight = current.services.maxOfOrNull { it.weight }
            val newWeight = newSessionKeyInfo.services.maxOfOrNull { it.weight }
            if(newWeight != null && currentWeight != null && currentWeight > newWeight)
            {
                Logger2.logDebug(
                    "Current service priority is higher than new one. Skip setting session key."
                )
                // Because run is inline, this returns from setSessionKey2 itself, which skips both
                // the assignment and the save.
                return false;
            }
        }

        // Memory is updated before the store, under the same lock, so concurrent callers compare
        // against the newest key.
        sessionKeyInfo = newSessionKeyInfo
        sessionKeyPrefs.saveSessionKey(userId, newSessionKeyInfo)
        true;
    }
}
