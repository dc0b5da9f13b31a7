package app.analytics2

import app.holder.Compressor

/**
 * The informal user id: the first UUID handed out on this install, kept in the core settings
 * once and never replaced by later ones.
 */
object InformalUserIdProvider {
    private const val KEY_INFORMAL_UUID = "ib_informal_uuid"

    /** Stores uuid as the informal id unless one is stored already; nothing before the SDK is built. */
    @JvmStatic
    fun createInformalUuidIfAbsent(uuid: String?) {
        val preferences = Compressor.getInstance()?.preferences ?: return
        if (uuid != null && preferences.getString(KEY_INFORMAL_UUID, null) == null) {
            preferences.edit().putString(KEY_INFORMAL_UUID, uuid).apply()
        }
    }
}
