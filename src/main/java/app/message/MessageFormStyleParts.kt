package app.message

// The parts of a message form item's style as the form sends them; each holds the sent value.

/** The item's layout, by its name. */
internal data class BugReportScreen(val value: String?)

/** One option the item offers. */
internal data class BugReportBody(val value: String?)

/** A default choice of the item, or its count of answers. */
internal data class ChannelDatabase(val value: Int?)
