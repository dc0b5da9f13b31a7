/*
 * Groups the optional layout, options, defaults and result count of a form style.
 */
package app.message

internal data class MessageFormStyle(
    val layout: BugReportScreen?,
    val options: List<BugReportBody>?,
    val defaultOptions: List<ChannelDatabase>?,
    val resultCount: ChannelDatabase?
)
