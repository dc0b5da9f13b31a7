// Stand-in for androidx.paging (not served): the loaded pages and the last position read, which a
// source's getRefreshKey uses to pick the key a refresh starts from.
package androidx.paging

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    val leadingPlaceholderCount: Int
) {
    /** The page holding the item at anchorPosition, or the last page when it lies past them all. */
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null
        var index = anchorPosition - leadingPlaceholderCount
        for (page in pages) {
            if (index < page.data.size) return page
            index -= page.data.size
        }
        return pages.lastOrNull { it.data.isNotEmpty() }
    }
}
