// Stand-in for androidx.paging (not served): page sizes of a Pager.
package androidx.paging

class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3
)
