/*
 * Handles the follow features for astrologers: toggling a follow, reading and saving that
 * astrologer's notification mute settings, styling a follow button, finding an astrologer's index
 * in lists, and paging followed astrologers with a name search. Each network call starts a
 * coroutine in viewModelScope on Dispatchers.IO. It reads a bearer token, calls
 * mMainRepository.mRemote, maps the response with ApiErrorMapper.toApiState and reports through
 * LiveData with postValue, because it runs off the main thread. Every request writes to the shared
 * progress and errorMessage streams, so an observer sees the events of all requests interleaved.
 * The paged list is combined with queryFlow, so a new query re-filters the cached pages without
 * loading them again.
 */
package com.telvavia.phone.advice.main.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import com.telvavia.phone.advice.main.model.follow.FollowToggleRespone
import com.telvavia.phone.advice.main.model.follow.NotificationResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.newProfile.adapters.FollowingAstrologerItemDataSource
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ApiErrorMapper
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Built by injection. application supplies the token lookup, strings and drawables, and
 * mMainRepository.mRemote makes every remote call. Coroutines launched in viewModelScope are
 * cancelled when the view model is cleared.
 */
class FollowViewModel @Inject constructor(
    private val application: Application,
    private var mMainRepository: MainRepository
) : AndroidViewModel(application) {

    /**
     * Posted only after mute settings are saved, and it carries the success_led string rather than
     * server data.
     */
    private val _successMessage = MutableLiveData<String>()
    /**
     * Shared by all three network calls. It receives the server's message when the mapped state
     * has one, otherwise the connection_error string.
     */
    private val _errorMessage = MutableLiveData<String>()
    /**
     * FollowingAstrologerItemDataSource receives this same object, so paging loads switch progress
     * on and off as well as the calls below.
     */
    private val _progress = MutableLiveData<Boolean>()
    /**
     * Pairs the caller's list position with the toggle result, so an adapter can update just that
     * row.
     */
    private val _followToggleResponse = MutableLiveData<Pair<Int, FollowToggleRespone>>()
    private val _followToggleResponseWithoutPosition = MutableLiveData<FollowToggleRespone>()
    /**
     * Same pairing as the toggle result, carrying the fetched notification settings for the row at
     * that position.
     */
    private val _notificationResponse =
        MutableLiveData<Pair<Int, ArrayList<NotificationResponse>>>()
    private val _notificationResponseWithoutPosition =
        MutableLiveData<ArrayList<NotificationResponse>>()

    val errorMessage: LiveData<String> = _errorMessage
    val followToggleResponse: LiveData<Pair<Int, FollowToggleRespone>> = _followToggleResponse
    val followToggleResponseWithoutPosition: LiveData<FollowToggleRespone> =
        _followToggleResponseWithoutPosition
    val notificationResponse: LiveData<Pair<Int, ArrayList<NotificationResponse>>> =
        _notificationResponse
    val notificationResponseWithoutPosition: LiveData<ArrayList<NotificationResponse>> =
        _notificationResponseWithoutPosition
    val progress: LiveData<Boolean> = _progress
    val successMessage: LiveData<String> = _successMessage

    /**
     * Used both as the page size and as the initial load size in getFollowedAstrologerwithSearch.
     */
    private val PAGE_SIZE = 20

    /**
     * Reads the id and current follow flag from the list item. The toInt conversion runs on the
     * caller's thread before the coroutine starts, outside its try block.
     */
    fun callToggleFollow(position: Int, data: Mainlist) {
        callToggleFollow(position, data.astrologerLoginId.toInt(), data.isFollow)
    }

    /**
     * Flips the follow state on the server. position picks the output: 0 or more goes to
     * followToggleResponse as (position, result), and a negative value such as -1 goes to
     * followToggleResponseWithoutPosition. Each failing path posts a single error and turns
     * progress off.
     */
    fun callToggleFollow(position: Int, astrologerLoginId: Int, isFollow: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _progress.postValue(true)

                // Records whether an outcome was already reported, so each path posts at most one
                // generic error.
                var isDone = false
                val bearerToken = AdviceUtils.getBearerToken(application)
                // Without a token nothing is sent. isDone stays false, and the check after this
                // block clears progress and posts connection_error.
                if (bearerToken != null) {
                    val map = HashMap<String, Any>()
                    map["AstrologerLoginId"] = astrologerLoginId
                    // The server gets the wanted new state, not the current one. For a followed
                    // astrologer isFollow is true, so IsFollow is sent as false, which unfollows.
                    map["IsFollow"] = !isFollow
                    val response = mMainRepository.mRemote.toggleFollow(bearerToken, map)

                    val state = ApiErrorMapper.toApiState(response)
                    // Progress is cleared as soon as the response is mapped, before any outcome is
                    // posted.
                    _progress.postValue(false)
                    when (state) {
                        is ApiState.Success -> {

                            // A success with a null body or null inner data is treated as a
                            // failure and posts connection_error.
                            state.data?.let {
                                val data = it.data
                                if (data != null) {
                                    if (position >= 0) {
                                        _followToggleResponse.postValue(Pair(position, data))
                                    } else {
                                        _followToggleResponseWithoutPosition.postValue(data)
                                    }
                                    isDone = true
                                }
                            }
                            if (!isDone) {
                                _errorMessage.postValue(application.getString(R.string.connection_error))
                            }
                        }
                        else -> {
                            // A non-success state shows its mapped message when it has one,
                            // otherwise the generic connection error.
                            state.message?.let {
                                _errorMessage.postValue(it)
                                isDone = true
                            }
                            if (!isDone) {
                                _errorMessage.postValue(application.getString(R.string.connection_error))
                            }
                        }
                    }
                    // Marks the request handled, so the no-token fallback below does not post a
                    // second error.
                    isDone = true
                }
                if (!isDone) {
                    _progress.postValue(false)
                    _errorMessage.postValue(application.getString(R.string.connection_error))
                }
            } catch (e: Exception) {
                // Anything thrown inside the block, by the remote call or by the mapping, ends
                // here with progress off and the generic error.
                _progress.postValue(false)
                _errorMessage.postValue(application.getString(R.string.connection_error))
            }
        }
    }

    /**
     * Overload that reads the astrologer id from the list item.
     */
    fun getToggleFollowNotifications(position: Int, data: Mainlist) {
        getToggleFollowNotifications(position, data.astrologerLoginId.toInt())
    }


    /**
     * Fetches one followed astrologer's notification settings. It routes the result by position
     * the same way as callToggleFollow: 0 or more goes to notificationResponse, negative goes to
     * notificationResponseWithoutPosition. Token, progress and error handling take the same steps.
     */
    fun getToggleFollowNotifications(position: Int, astrologerLoginId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _progress.postValue(true)

                var isDone = false
                val bearerToken = AdviceUtils.getBearerToken(application)
                if (bearerToken != null) {
                    val response = mMainRepository.mRemote.getToggleFollowNotifications(
                        bearerToken,
                        astrologerLoginId
                    )

                    val state = ApiErrorMapper.toApiState(response)
                    _progress.postValue(false)
                    when (state) {
                        is ApiState.Success -> {

                            // A null body or null list is reported as connection_error, while an
                            // empty but non-null list is still posted as a result.
                            state.data?.let {
                                val data = it.data
                                if (data != null) {
                                    if (position >= 0) {
                                        _notificationResponse.postValue(Pair(position, data))
                                    } else {
                                        _notificationResponseWithoutPosition.postValue(data)
                                    }
                                    isDone = true
                                }
                            }
                            if (!isDone) {
                                _errorMessage.postValue(application.getString(R.string.connection_error))
                            }
                        }
                        else -> {
                            state.message?.let {
                                _errorMessage.postValue(it)
                                isDone = true
                            }
                            if (!isDone) {
                                _errorMessage.postValue(application.getString(R.string.connection_error))
                            }
                        }
                    }
                    isDone = true
                }
                if (!isDone) {
                    _progress.postValue(false)
                    _errorMessage.postValue(application.getString(R.string.connection_error))
                }
            } catch (e: Exception) {
                _progress.postValue(false)
                _errorMessage.postValue(application.getString(R.string.connection_error))
            }
        }
    }

    /**
     * Overload that takes the astrologer id from the list item before sending the selection.
     */
    fun postToggleFollowMuteNotifications(
        currentAstrologer: Mainlist,
        selectedNotfications: HashMap<Int, NotificationResponse>
    ) {
        postToggleFollowMuteNotifications(
            currentAstrologer.astrologerLoginId.toInt(),
            selectedNotfications
        )
    }

    /**
     * Saves the chosen mute settings for one astrologer. Only the map's values are sent, not its
     * Int keys. The body holds AstrologerLoginId plus Data, a list with one key/value map per
     * setting. For example, two selections give Data = [{key=3, value=true}, {key=5,
     * value=false}].
     */
    fun postToggleFollowMuteNotifications(
        astrologerLoginId: Int,
        selectedNotfications: HashMap<Int, NotificationResponse>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _progress.postValue(true)

                var isDone = false
                val bearerToken = AdviceUtils.getBearerToken(application)
                // Inside this block the name it is shadowed by the inner let calls, so the token
                // is passed as bearerToken, smart-cast to non-null.
                bearerToken?.let {
                    val notificationsMap = HashMap<String, Any>()

                    notificationsMap["AstrologerLoginId"] = astrologerLoginId

                    val notificationList = ArrayList<HashMap<String, Any>>()

                    // Entries follow HashMap iteration order, so Data comes in no set order. An
                    // empty selection sends an empty Data list.
                    for (ntfIf in selectedNotfications.values) {
                        val notificationsMapTemp = HashMap<String, Any>()
                        // A null config id or mute flag leaves that key out of the entry. The
                        // entry is still added, even when both are null and it is empty.
                        ntfIf.followNotifyConfigId?.let {
                            notificationsMapTemp["key"] = it.toInt()
                        }
                        ntfIf.isMute?.let {
                            notificationsMapTemp["value"] = it
                        }

                        notificationList.add(notificationsMapTemp)
                    }
                    notificationsMap["Data"] = notificationList

                    val response =
                        mMainRepository.mRemote.postToggleFollowMuteNotifications(bearerToken, notificationsMap)

                    val state = ApiErrorMapper.toApiState(response)
                    _progress.postValue(false)
                    when (state) {
                        is ApiState.Success -> {

                            // On success only a fixed success string is posted. The returned data
                            // is checked for null but not passed on.
                            state.data?.let {
                                val data = it.data
                                if (data != null) {
                                    _successMessage.postValue(application.getString(R.string.success_led))
                                    isDone = true
                                }
                            }
                            if (!isDone) {
                                _errorMessage.postValue(application.getString(R.string.connection_error))
                            }
                        }
                        else -> {
                            state.message?.let {
                                _errorMessage.postValue(it)
                                isDone = true
                            }
                            if (!isDone) {
                                _errorMessage.postValue(application.getString(R.string.connection_error))
                            }
                        }
                    }
                    isDone = true
                }
                if (!isDone) {
                    _progress.postValue(false)
                    _errorMessage.postValue(application.getString(R.string.connection_error))
                }
            } catch (e: Exception) {
                _progress.postValue(false)
                _errorMessage.postValue(application.getString(R.string.connection_error))
            }
        }
    }

    /**
     * Restyles a follow button in place and touches the view directly, so it belongs on the main
     * thread. true shows the unfollow label with the red icon and the background tinted
     * cancel_txt_color. false shows the follow label with the plus icon and the same background
     * drawable tinted white.
     */
    fun changeFollowStatus(isFollow: Boolean, tvFollow: TextView) {
        try {
            if (isFollow) {
                val unfollowIcon: Drawable? =
                    ContextCompat.getDrawable(application, R.drawable.ic_themered_radius_2dp_back)
                val unfollowBGIcon: Drawable? =
                    ContextCompat.getDrawable(application, R.drawable.right_hairline_border_red_bg)
                val tintColor = ContextCompat.getColor(application, R.color.cancel_txt_color)
                // If either drawable fails to load, the view is left as it was.
                if (unfollowIcon != null && unfollowBGIcon != null) {
                    // mutate() gives this drawable its own state, so the tint does not reach other
                    // views that use the same drawable resource.
                    DrawableCompat.setTint(unfollowBGIcon.mutate(), tintColor)
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(unfollowIcon, null, null, null)
                    tvFollow.text = application.getString(R.string.unfollow)
                    tvFollow.background = unfollowBGIcon
                    tvFollow.visibility = View.VISIBLE
                }
            } else {
                val unfollowBGIcon: Drawable? = ContextCompat.getDrawable(
                    application,
                    R.drawable.right_hairline_border_red_bg
                )
                val followIcon: Drawable? =
                    ContextCompat.getDrawable(application, R.drawable.ic_plus_follow_white)
                if (followIcon != null && unfollowBGIcon != null) {
                    DrawableCompat.setTint(unfollowBGIcon.mutate(), Color.WHITE)
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(followIcon, null, null, null)
                    tvFollow.text = application.getString(R.string.follow_text)
                    tvFollow.background = unfollowBGIcon
                    tvFollow.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Returns a new LiveData on each call, which later receives every index whose
     * astrologerLoginId matches. For example, ids [5, 7, 5] searched for 5 give [0, 2], and no
     * match gives an empty list. LiveData keeps the posted value, so an observer attached after
     * the scan still receives it.
     */
    fun findPositionOnLiveShows(
        astrologerLoginId: Int,
        data: List<LiveStreamAstrologerBean>
    ): LiveData<ArrayList<Int>> {
        val mutableLiveData = MutableLiveData<ArrayList<Int>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val indices = arrayListOf<Int>()
                for (i in 0 until data.size) {
                    if (data[i].astrologerLoginId == astrologerLoginId) {
                        indices.add(i)
                    }
                }
                mutableLiveData.postValue(indices)
            } catch (e: Exception) {
            }
        }

        return mutableLiveData
    }

    /**
     * Returns a new LiveData that receives the index of the first Mainlist with a matching id,
     * skipping other item types. For [header, Mainlist id 3, Mainlist id 9] and id 9 the value is
     * 2. With no match nothing is posted, so the observer is never called.
     */
    fun findPositionPosition(
        astrologerLoginId: Int,
        data: List<Any>
    ): LiveData<Int> {
        val mutableLiveData = MutableLiveData<Int>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                for (i in 0 until data.size) {
                    if (data[i] is Mainlist) {
                        val astroId = (data[i] as Mainlist).astrologerLoginId
                        if (astroId != null && astroId == astrologerLoginId) {
                            mutableLiveData.postValue(i)
                            // Stops at the first match, so later duplicates of the same id are not
                            // reported.
                            break
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        return mutableLiveData
    }

    /**
     * Holds the search text for getFollowedAstrologerwithSearch. The initial empty string means no
     * filtering, and each new value re-runs the filter over the cached pages.
     */
    val queryFlow = MutableStateFlow("")


    /**
     * Each call builds its own Pager and data source. cachedIn keeps loaded pages in
     * viewModelScope, so a new collector of this flow reuses them instead of loading again.
     */
    fun getFollowedAstrologerwithSearch(): Flow<PagingData<Any>> {
        // initialLoadSize is set to PAGE_SIZE, so the first load fetches 20 items instead of
        // Paging's default of three pages' worth.
        val config = PagingConfig(
            pageSize = PAGE_SIZE,
            enablePlaceholders = false,
            initialLoadSize = PAGE_SIZE
        )
        val followingAstrologerPageItem =
            Pager(config, null, pagingSourceFactory = {
                FollowingAstrologerItemDataSource(
                    application,
                    mMainRepository,
                    _progress,
                )
            })
                .flow
                .cachedIn(viewModelScope)


        // re-filter the cached pages by name whenever the query changes
        return followingAstrologerPageItem.combine(queryFlow) { data, query ->
            var filteredData = data
            // Only pages already loaded are filtered. Matches further down appear as more pages
            // load.
            if (!TextUtils.isEmpty(query)) {
                filteredData = filteredData.filter {
                    var availableInList = true
                    // Items that are not Mainlist keep availableInList true, so they always pass
                    // the filter.
                    if (it is Mainlist) {
                        if (!TextUtils.isEmpty(it.firstName)) {
                            // Both sides are lowercased with Locale.ROOT, so matching ignores case
                            // whatever the device language. For example, query "Ra" matches
                            // firstName "Ravi" because "ravi" contains "ra".
                            availableInList = it.firstName.lowercase(Locale.ROOT).contains(
                                query.lowercase(Locale.ROOT),
                                false
                            )
                        } else {
                            availableInList = false
                        }
                        // lastName is checked only when firstName did not match. An empty first
                        // name with lastName "Sharma" still passes for query "ar", and an item
                        // with both names empty is dropped.
                        if (!TextUtils.isEmpty(it.lastName)) {
                            if (!availableInList) {
                                availableInList = it.lastName.lowercase(Locale.ROOT).contains(
                                    query.lowercase(Locale.ROOT),
                                    false
                                )
                            }
                        }
                    }
                    availableInList
                }
            }
            filteredData
        }
    }
}
