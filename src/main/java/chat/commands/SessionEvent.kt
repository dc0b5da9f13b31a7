package chat.commands

import app.enums.ServiceEntry

/**
 * A command that the session is (again) logged in: it names the session and the services the
 * login applies to. Request and stat sending resume on it.
 */
interface SessionEvent {
    val name: String
    val entries: List<ServiceEntry>
}
