/*
 * Holds three LiveData streams for one screen: ad banners, blog articles and a per-language
 * free-section summary. Banner and blog requests set Loading on the calling thread, call the
 * remote repository on the IO dispatcher, map the result through ApiErrorMapper and post it, or
 * post Error if the call throws. The free-section request reads the local cache first and only
 * goes to the server on a miss or, when online, a stale entry. A Success body from that fetch is
 * written back to the cache for the next read.
 */
package com.telvavia.phone.advice.main.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewMainDataBlogList
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.BaseAdBannerModel
import com.telvavia.phone.advice.main.db.FreeSectionEntity
import com.telvavia.phone.advice.main.db.LocalDataSource
import com.telvavia.phone.advice.main.model.freeSection.FreeSectionResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ApiErrorMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FreeViewModel @Inject constructor(
    application: Application,
    private var mMainRepository: MainRepository,
    private val localDataSource: LocalDataSource
) : AndroidViewModel(application), LifecycleObserver {
    var mBannersResponse = MutableLiveData<ApiState<BaseAdBannerModel>>()
    var mArticleResponse = MutableLiveData<ApiState<NewMainDataBlogList>>()
    /**
     * The mutable backing field stays private, so only this class posts free-section states and
     * observers read them through mFreeSectionResponse.
     */
    private val _mFreeSectionResponse = MutableLiveData<ApiState<FreeSectionResponse>>()
    val mFreeSectionResponse: LiveData<ApiState<FreeSectionResponse>>
        get() = _mFreeSectionResponse
    /**
     * Does nothing when internetConnectivity is false, so a cache miss while offline posts no
     * state at all and mFreeSectionResponse keeps its previous value.
     */
    private suspend fun getFreeSectionBannerBriefSummaryApi(
        mAuthentication: String,
        languageId: String,
        internetConnectivity: Boolean
    ) {
        withContext(Dispatchers.Default) {
            if (internetConnectivity) {
                try {
                    val result = mMainRepository.mRemote.getFreeSectionBannerBriefSummary(
                        mAuthentication,
                        languageId
                    )
                    // Every mapped state, errors included, is posted before any caching, so
                    // observers see server failures even though nothing is stored for them.
                    val apiState = ApiErrorMapper.toApiState(result)
                    _mFreeSectionResponse.postValue(apiState)
                    when (apiState) {
                        is ApiState.Success -> {
                            // Only a Success with non-null data reaches the cache, stored under
                            // its languageId, so a later readFreeSectionData for that language
                            // returns it.
                            apiState.data?.let { freeSectionResponse ->
                                localDataSource.insertFreeSectionData(
                                    FreeSectionEntity(
                                        freeSectionResponse,
                                        languageId
                                    )
                                )
                            }

                        }

                        else -> {}
                    }
                } catch (e: Exception) {
                    // Request or cache failures are ignored
                }
            }

        }
    }

    fun getAdBannerImageNew(countryId: String?, mAuthentication: String?, appVersion: String?) {
        // Assigning value directly needs a main-thread caller; the postValue from the IO coroutine
        // later replaces this Loading state.
        mBannersResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result =
                    mMainRepository.mRemote.getAdBannerImageNew(
                        mAuthentication,
                        "Android",
                        countryId,
                        "Galaxy",
                        AdviceUtils.repeatUser,
                        AdviceUtils.freeConsultation,
                        appVersion
                    )
                val errorMapper = ApiErrorMapper.toApiState(result)
                mBannersResponse.postValue(errorMapper)
            } catch (e: Exception) {
                // localizedMessage can be null, so toString is the fallback and the Error always
                // carries some text.
                mBannersResponse.postValue(ApiState.Error(e.localizedMessage ?: e.toString()))
            }
        }
    }

    fun getBlogsNew(mAuthentication: String?) {
        // Same Loading-then-post sequence as the banner request, so the same main-thread rule
        // applies.
        mArticleResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result =
                    mMainRepository.mRemote.getBlogs(
                        mAuthentication,
                    )
                val errorMapper = ApiErrorMapper.toApiState(result)
                mArticleResponse.postValue(errorMapper)
            } catch (e: Exception) {
                mArticleResponse.postValue(ApiState.Error(e.localizedMessage ?: e.toString()))
            }
        }
    }

    /**
     * Unlike the banner and blog requests, no Loading state is posted here, and a thrown exception
     * posts nothing.
     */
    fun getFreeSectionBannerBriefSummary(
        mAuthentication: String,
        languageId: String,
        internetConnectivity: Boolean
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Any exception from the cache read or the nested fetch lands in the empty
                    // catch below, so observers get no Error state.
                    val cachedFreeSectionData = localDataSource.readFreeSectionData(languageId)
                    if (cachedFreeSectionData == null) {
                        getFreeSectionBannerBriefSummaryApi(
                            mAuthentication,
                            languageId,
                            internetConnectivity
                        )
                    } else {
                        val currentTimestamp = System.currentTimeMillis()
                        // Integer division truncates to whole minutes. For example, 7,500,000 ms
                        // elapsed gives 125 minutes, which triggers a refresh, while 7,200,000 ms
                        // gives exactly 120 and keeps the cache. A modifiedAt later than now gives
                        // a negative value, so the cached data is posted.
                        val minuteDifference =
                            ((currentTimestamp - cachedFreeSectionData.freeSectionResponse.modifiedAt) / (1000 * 60)).toInt()
                        // Cached data older than two hours is refreshed from the server when online
                        if (minuteDifference > 120 && internetConnectivity) {
                            // The stale cached body is not posted first, so observers wait for the
                            // network result, and if that fetch throws they receive nothing.
                            getFreeSectionBannerBriefSummaryApi(
                                mAuthentication,
                                languageId,
                                internetConnectivity
                            )
                        } else {
                            // Recent cached data, or any cached data while offline, is posted as
                            // Success without contacting the server.
                            _mFreeSectionResponse.postValue(ApiState.Success(cachedFreeSectionData.freeSectionResponse))
                        }
                    }

                } catch (e: Exception) {
                }
            }
        }
    }
}
