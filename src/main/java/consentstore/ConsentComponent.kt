package consentstore

import com.instabug.bug.userConsent.UserConsent

/**
 * The consent store: the consent levels it keeps for the user.
 */
class ConsentComponent(@JvmField val levels: Any?) {
    // the user consents of the report screen, by key, in the order they were added
    private val userConsents = LinkedHashMap<String, UserConsent>()

    /** The user consents by key; the report screen shows them as check boxes. */
    fun getUserConsents(): Map<String, UserConsent> = synchronized(userConsents) { LinkedHashMap(userConsents) }
}
