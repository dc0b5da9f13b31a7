package events

/** The result a chat event request gives back (the event's own type says what it holds). */
interface EventResult
