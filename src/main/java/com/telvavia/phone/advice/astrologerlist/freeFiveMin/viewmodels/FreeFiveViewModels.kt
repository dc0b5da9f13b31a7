/*
 * Loads astrologer listings through MainRepository's remote source and exposes the results to
 * observers as LiveData. getPopularAstrologer publishes a Loading state first, then posts the
 * mapped ApiState from a background coroutine. getPromoOrTryAndBuyAstrologers reads the bearer
 * token and saved preferences and requests a promo/try-and-buy summary for either the home or the
 * list page. For the home page it posts two titled lists, and for the list page it posts one flat
 * mixed list, toggling progress and posting error text on failure. Each request also rebuilds the
 * set of astrologer login ids that commaSepartedAstrologerLoginId joins into a string.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels

import android.app.Application
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.PopularAstrologerResponse
import com.telvavia.phone.advice.main.model.BaseResponseModel
import com.telvavia.phone.advice.main.model.tryAndBuy.AstrologerPromoTnbListingSummary
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.toApiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class FreeFiveViewModels @Inject constructor(
    private val application: Application,
    private var mMainRepository: MainRepository
) : AndroidViewModel(application)
{
    /**
     * Sent as the current page when categoryName is empty; LIST_MODULE is sent otherwise.
     */
    private val HOME_MODULE = "Home"
    private val LIST_MODULE = "List"
    var mPopularAstrologerResponse : MutableLiveData<ApiState<PopularAstrologerResponse>> = MutableLiveData()
    /**
     * Login ids from the latest successful summary, cleared on every failure path; it may hold
     * duplicates, which the getter at the end removes.
     */
    private val alreadyExistingAstrologer: ArrayList<Int> = arrayListOf()

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = _progress

    var isNewAstrologerStatus = false

    /**
     * Holds a mixed list: String header and footer entries alongside the list items, so observers
     * must check each element's type.
     */
    private val _AstrologerPromoTnbListingSummary = MutableLiveData<ArrayList<Any>?>()
    val mAstrologerPromoTnbListingSummary: LiveData<ArrayList<Any>?> = _AstrologerPromoTnbListingSummary

    private val _AstrologerPromoTnbList = MutableLiveData<Pair<String, ArrayList<Mainlist>>?>()
    val mAstrologerPromoTnbList: LiveData<Pair<String, ArrayList<Mainlist>>?> = _AstrologerPromoTnbList

    private val _AstrologerTryBuyList = MutableLiveData<Pair<String, ArrayList<Mainlist>>?>()
    val mAstrologerTryBuyList: LiveData<Pair<String, ArrayList<Mainlist>>?> = _AstrologerTryBuyList



    fun getPopularAstrologer(authorization: String, queryLanguageId: String, countryId: String) {
        // Set with value, not postValue, so this call must come from the main thread; the result
        // is posted later from the Default dispatcher.
        mPopularAstrologerResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val astrologerPromoTnbListingSummaryResponse = mMainRepository.mRemote.getPopularAstrologer(authorization, queryLanguageId, countryId)

                mPopularAstrologerResponse.postValue(astrologerPromoTnbListingSummaryResponse.toApiState())
            }catch (e: Exception)
            {
                // After an exception nothing more is posted, so observers keep seeing the Loading
                // state.
                e.printStackTrace()
            }
        }
    }


    fun getPromoOrTryAndBuyAstrologers(categoryName: String, isFreeConsultation: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // Token Check
                val token = AdviceUtils.getBearerToken(application)
                // Without a token the ids are cleared and an error is posted, but progress is
                // never switched on.
                if (token == null) {
                    alreadyExistingAstrologer.clear()
                    _errorMessage.postValue(application.getString(R.string.error_unathorized))
                    return@launch
                }

                _progress.postValue(true)

                val queryLanguageId = AppPreferences.getSelectedLanguageId(application)
                val countryId = AppPreferences.getCountryShortName(application)
                    ?.takeIf { it.isNotEmpty() } ?: "IN"
                val currentPage = if (TextUtils.isEmpty(categoryName)) HOME_MODULE else LIST_MODULE

                val response = mMainRepository.mRemote.getAstrologerPromoTnbListingSummary(
                    token, queryLanguageId, countryId, currentPage, isFreeConsultation
                )
                val apiState = response.toApiState()
                when (apiState) {
                    is ApiState.Success -> {

                        // Both casts are safe casts, so a payload of any other shape becomes null
                        // and takes the empty-result branch below.
                        val astrologerPromoTnbListingSummary = (apiState.data as? BaseResponseModel<*>)?.data as? AstrologerPromoTnbListingSummary

                        if (astrologerPromoTnbListingSummary != null) {

                            val isPromoActive = astrologerPromoTnbListingSummary?.userDetail?.isPromoActive ?: false
                            val isTnbActive = astrologerPromoTnbListingSummary?.userDetail?.isTnbActive ?: false
                            val freeFiveSectionTitle = astrologerPromoTnbListingSummary?.userDetail?.freeSectionTitle ?: ContextCompat.getString(application, R.string.empty_default)
                            val TryBuySectionTitle = astrologerPromoTnbListingSummary?.userDetail?.tryBuySectionTitle ?: ContextCompat.getString(application, R.string.empty_default)

                            val parsedList = ArrayList<Any>()

                            // Cleared before refilling so the ids reflect only this response; an
                            // astrologer present in both lists is added twice here.
                            alreadyExistingAstrologer.clear()
                            astrologerPromoTnbListingSummary?.promoList?.forEach{
                                it.isPromoActive = isPromoActive
                                alreadyExistingAstrologer.add(it.astrologerLoginId)
                            }
                            astrologerPromoTnbListingSummary?.tryBuyList?.forEach{
                                it.isTnbActive = isTnbActive
                                alreadyExistingAstrologer.add(it.astrologerLoginId)
                            }

                            // On the home page both titled lists are posted and the flat summary
                            // list is left untouched.
                            if (TextUtils.isEmpty(categoryName)) {
                                _AstrologerPromoTnbList.postValue(Pair(freeFiveSectionTitle, astrologerPromoTnbListingSummary?.promoList ?: arrayListOf()))
                                _AstrologerTryBuyList.postValue(Pair(TryBuySectionTitle, astrologerPromoTnbListingSummary?.tryBuyList ?: arrayListOf()))
                            } else {
                                // On the list page with try-and-buy active, entries are added only
                                // when the count is above zero; otherwise an empty list is posted.
                                // For example, a count of 3 gives [formatted header, each
                                // try-and-buy item, footer string].
                                if (isTnbActive) {

                                    val count = astrologerPromoTnbListingSummary?.userDetail?.countTryAndBuy
                                    if (count != null && count > 0) {
                                        val titleWithCount = String.format(
                                            ContextCompat.getString(application, R.string.title_with_count),
                                            TryBuySectionTitle,
                                            count
                                        )
                                        // parsedList is still empty at this point, so inserting at
                                        // index 0 is the same as appending.
                                        parsedList.add(0, titleWithCount)

                                        astrologerPromoTnbListingSummary?.tryBuyList?.let{ parsedList.addAll(it) }

                                        parsedList.add(ContextCompat.getString(application, R.string.smart_freefive_tryandbuy_astrologer_details_test))
                                    }
                                } else {
                                    astrologerPromoTnbListingSummary?.promoList?.let { parsedList.addAll(it) }
                                }

                                _AstrologerPromoTnbListingSummary.postValue(parsedList)
                            }
                        } else {
                            // On the home page only the promo list is reset, with an empty title;
                            // the try-and-buy list keeps its previous value, and the ids are not
                            // cleared on this path.
                            if (TextUtils.isEmpty(categoryName)) {
                                _AstrologerPromoTnbList.postValue(Pair("",arrayListOf()))
                            } else {
                                alreadyExistingAstrologer.clear()
                                _AstrologerPromoTnbListingSummary.postValue(arrayListOf())
                            }
                        }
                        // Reached after every success branch, so progress turns off whether or not
                        // a summary was present.
                        _progress.postValue(false)
                    }

                    else -> {
                        alreadyExistingAstrologer.clear()
                        // A missing message falls back to the unauthorized string.
                        _errorMessage.postValue(apiState.message ?: application.getString(R.string.error_unathorized)              )
                        _progress.postValue(false)
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while fetching or parsing ends here with the same cleanup
                // as an error state.
                alreadyExistingAstrologer.clear()
                _errorMessage.postValue(application.getString(R.string.error_unathorized)         )
                _progress.postValue(false)
            }
        }
    }

    /**
     * distinct keeps the first occurrence of each id in order, so ids [12, 7, 12] give "12,7", and
     * an empty list gives an empty string.
     */
    val commaSepartedAstrologerLoginId : String
        get() = alreadyExistingAstrologer.distinct().joinToString(",")


}
