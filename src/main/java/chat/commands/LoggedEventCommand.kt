/*
 * Session event named by the login command's session-state key, with ServiceEntry.all as entries.
 */
package chat.commands

import app.chat.command.LoginSessionCommand
import app.enums.ServiceEntry

class LoggedEventCommand(logiEvent: LoginSessionCommand) : ChatCommand(), SessionEvent {
    override val name = logiEvent.sessionState.key
    override val entries = ServiceEntry.all
}
