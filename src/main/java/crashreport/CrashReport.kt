package crashreport

import list.ListItem2

/**
 * A crash as the early-crash sync sends it: the metadata of the app and user at the crash (null
 * when none was kept), when it was reported (epoch milliseconds as text), its title (the error as
 * JSON text) and the threads' details.
 */
class CrashReport(
    @JvmField val crashMetadata: Metadata?,
    @JvmField val reportedAt: String?,
    @JvmField val title: String?,
    @JvmField val threadsDetails: String?
) {
    /**
     * The metadata items (key and value), the application token they are reported under, and how
     * many fatal crashes the metadata was kept for.
     */
    class Metadata(
        @JvmField val applicationToken: String?,
        @JvmField val fatalCount: Long,
        private val items: List<ListItem2>
    ) {
        /** A new list of the items; [withEmpty] false leaves out those with no value. */
        fun getListItems(withEmpty: Boolean): MutableList<ListItem2> =
            items.filter { withEmpty || !it.value.isNullOrEmpty() }.toMutableList()
    }
}
