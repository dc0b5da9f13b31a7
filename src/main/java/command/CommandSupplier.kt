package command

import app.chat.command.ReceiveCommand

/** Produces the command a send task got back (blocking until it has it). */
fun interface CommandSupplier {
    fun get(): ReceiveCommand
}
