/*
 * Chat command whose session-event name is the login session-state key; entries are
 * ServiceEntry.all.
 */
package chat.commands

import app.chat.command.LoginSessionCommand
import app.enums.ServiceEntry

class LogiEventCommand(logiEvent: LoginSessionCommand) : ChatCommand(), SessionEvent {
    override val name = logiEvent.sessionState.key
    override val entries = ServiceEntry.all
}
