package events

import command.Command

/**
 * A listener on the chat SDK's command bus. Listeners override one of the three entry points;
 * the bus calls onEvent, which reaches the overridden one. Each must call its completion function
 * once it has handled the command (the defaults complete at once).
 */
interface EventListener {
    fun onEvent(command: Command, onFinished: Function0<*>) {
        handleCommand(command) { onFinished() }
    }

    fun handleCommand(command: Command, next: () -> Unit) {
        onEvent2(command, next)
    }

    fun onEvent2(command: Command, function: () -> Unit) {
        function()
    }
}
