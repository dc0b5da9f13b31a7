package app.task

import events.EventListener

/** A part of the chat client that handles bus commands (request queue, connection, channels, stats). */
interface CommandHandler : EventListener
