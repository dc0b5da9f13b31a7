package app.storage

/** Receiver of the escaping step (backslashes, then commas) applied before list values are joined. */
class EscapingConverter
