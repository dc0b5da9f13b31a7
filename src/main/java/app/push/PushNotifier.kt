package app.push

/**
 * The bug-report SDK's chat push registration: refresh() asks for the stored push token to be sent
 * to the server again, which the next sync does while [refreshPending] holds.
 */
class PushNotifier private constructor() {
    @Volatile
    @JvmField
    var refreshPending: Boolean = false

    fun refresh() {
        refreshPending = true
    }

    companion object {
        private val INSTANCE = PushNotifier()

        @JvmStatic
        fun getInstance(): PushNotifier = INSTANCE
    }
}
