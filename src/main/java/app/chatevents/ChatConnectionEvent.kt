package app.chatevents

import listeners.ChatConnectionListener

/** The calls the chat SDK makes on its start listener, as actions a dispatcher runs on it. */
object ChatConnectionEvent {
    /** The local database is being upgraded (its stored data migrated) before the start ends. */
    @JvmField
    val ON_DATABASE_UPGRADE: (ChatConnectionListener) -> Unit = { it.onMigrationStarted() }
}
