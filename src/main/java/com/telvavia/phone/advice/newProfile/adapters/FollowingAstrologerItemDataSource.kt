/*
 * Loads the followed-astrologer list one page at a time from the remote repository and turns each
 * page into the mixed item list the followed-astrologer adapter expects. Each load fetches a
 * bearer token and calls the following endpoint with the page number and load size. It then maps
 * the response to an ApiState and, on success, works out the next key from the reported total. The
 * last page of followed astrologers is closed with a header and the suggested list. A shared
 * progress LiveData is set to true when a load starts and back to false on each return path.
 */
package com.telvavia.phone.advice.newProfile.adapters

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ApiErrorMapper

class FollowingAstrologerItemDataSource(
    private val application: Application,
    private val mMainRepository: MainRepository,
    private val progress: MutableLiveData<Boolean>
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // Paging passes a null key on the first load, so loading starts at page 1.
        val currentPage = params.key ?: STARTING_PAGE_INDEX

        try {
            progress.postValue(true)
            // Without a token no request is made, and the load ends as an error with the generic
            // message.
            val token = AdviceUtils.getBearerToken(application)
                ?: run {
                    progress.postValue(false)
                    return LoadResult.Error(Exception(application.getString(R.string.something_went_wrong_plz_try_again)))
                }

            val response = mMainRepository.mRemote.getFollowingAstrologers(
                token,
                "",
                "",
                currentPage,
                params.loadSize
            )
            
            val result = ApiErrorMapper.toApiState(response)
            
            when (result) {
                is ApiState.Success -> {
                    val data = result.data?.data
                    if (data != null) {
                        val astrologerList = mutableListOf<Mainlist>()
                        data.followingList?.let { astrologerList.addAll(it) }

                        val suggestedList = mutableListOf<Mainlist>()
                        data.suggestedList?.let { suggestedList.addAll(it) }

                        val total = data.pagination?.total?.toInt()

                        // More pages exist while the total exceeds the items fetched so far.
                        // Example: with a total of 25 and a load size of 10, page 1 gives 2 (25 −
                        // 10 = 15), page 2 gives 3 (5), and page 3 gives null (−5). A missing
                        // total also ends paging.
                        val nextKey: Int? =
                            if (total != null && total - currentPage * params.loadSize > 0) {
                                currentPage + 1
                            } else {
                                null
                            }


                        // The last page ends the followed list: append a header and the suggestions
                        val list = mutableListOf<Any>()
                        // A full page with more to follow holds only followed astrologers. Any other
                        // non-empty page adds the header, then the suggestions. An empty first page adds the -1
                        // marker, the header and the suggestions. An empty later page adds only
                        // the suggestions.
                        if (astrologerList.size == params.loadSize && nextKey != null) {
                            list.addAll(astrologerList)
                        } else {
                            if (astrologerList.isNotEmpty()) {
                                list.addAll(astrologerList)
                                // This string becomes a header row in the adapter because it is
                                // neither a Mainlist nor an Int.
                                list.add(application.getString(R.string.suggested_astrologer))
                            } else {
                                if (currentPage == 1) {
                                    // The Int marker makes the adapter show its empty-state row in
                                    // place of followed astrologers.
                                    list.add(FollowedAstrologerPagingAdapter.EMPTY_FOLLOWED_ASTROLOGER)
                                    list.add(application.getString(R.string.suggested_astrologer))
                                }
                            }
                            list.addAll(suggestedList)
                        }

                        progress.postValue(false)
                        
                        // Page 1 has no previous key; any later page points back to the page
                        // before it.
                        return LoadResult.Page(
                            data = list,
                            prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                            nextKey = nextKey
                        )
                    }
                }
                else -> {
                    // A failed result without a message, like a success with no data, falls
                    // through to the generic error below.
                    result.message?.let {
                        progress.postValue(false)
                        return LoadResult.Error(Exception(it))
                    }
                }
            }
            
            progress.postValue(false)
            return LoadResult.Error(Exception(application.getString(R.string.something_went_wrong_plz_try_again)))

        } catch (e: Exception) {
            progress.postValue(false)
            return LoadResult.Error(Exception(application.getString(R.string.something_went_wrong_plz_try_again)))

        }
    }

    /**
     * Reloads from the page nearest the anchor, using its prevKey + 1 or, failing that, its
     * nextKey − 1. Example: an anchor on a page whose prevKey is 2 reloads page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }
}
