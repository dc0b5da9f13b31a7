package com.telvavia.phone.advice.session_booking.ui.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telvavia.phone.advice.main.network.NewApiInterface
import com.telvavia.phone.advice.session_booking.model.session_booking_history.BookingList

class SessionHistoryPagingSource(
    private val mNewApiInterface: NewApiInterface,
    private val mAuthorization: String?,
    private val userLoginId: Int
) : PagingSource<Int, BookingList>() {
    /**
     * Key stands for what if I want to load and the value type
     * and get response from the Paging source
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookingList> {
        try {
            // Start refresh at page 1 if undefined.
            val skip: Int = params.key ?: 1
            val limit: Int = params.loadSize
            val responseData = mNewApiInterface
                .getSessionBookingRechargeHistory(mAuthorization!!, userLoginId, skip, limit)
            if (responseData.isSuccessful) {
                val mSessionHistoryList: List<BookingList> =
                    responseData.body()?.data?.list ?: emptyList()
                // An empty page is the end: a null nextKey stops further appends.
                var nextKey = if (mSessionHistoryList.isEmpty()) {
                    null
                } else {
                    skip + 1
                }
                return LoadResult.Page(
                    mSessionHistoryList,
                    prevKey = null,
                    nextKey
                )
            } else {
                // there is an error
                return LoadResult.Error(Exception("Failed to load data"))
            }
        } catch (exception: Exception) {
            // Any thrown exception becomes an Error result rather than propagating out of load().
            return LoadResult.Error(exception)
        }
    }

    /**
     * Paginated data is refreshed when requested, pass a key to the load() method to specify what
     * content to load. To find the key to pass to load(), define a getRefreshKey() method.
     * Whenever content is invalidated, this function is called with the state that's available.
     * Based on the state, find the page that should be refreshed and return the key that should be
     * passed to the load() method
     * */
    override fun getRefreshKey(state: PagingState<Int, BookingList>): Int? {
        // A refresh with no anchor returns null, so load() restarts at page 1.
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // load() always sets prevKey to null, so this uses nextKey minus one. A page loaded with
        // key 2 has nextKey 3 and refreshes from 2. An empty last page has no nextKey and gives
        // null.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
