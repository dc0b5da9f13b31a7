package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding
import app.datetime.CleverTapApi
import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstrologerClickListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.ChatAcceptListener
import app.listeners4.ChatConfirmListener
import app.listeners4.CountryCodeListener
import app.listeners4.CountryDialogListener
import app.listeners4.MobileNumberUpdateListener
import app.listeners4.MultiQueueListener
import app.listeners4.NotifyMeListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.QuitDialogListener
import app.preferences.AppPreferences
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.filterList.model.CategoryNameListItem
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.QueueStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.tarotSelection.pusherResponse.TarotPusherResponse
import com.telvavia.phone.advice.utils.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import kotlin.Pair

@AndroidEntryPoint
class Astrologerslist() : Hilt_Astrologerslist(), CountryCodeListener,
    CountryDialogListener, AstroNotifyListener, AstroPagingListener,
    AstrologerClickListener, AstroSearchListener,
    AstroStatusListener, PersonalDetailUpdateListener, UserPatchDataInterFace,
    getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener,
    MobileNumberUpdateListener, PhoneEditListener,
    RecommendInterface,
    RedialBottomSheetInterface, ExpressJoinConfirmationInterface, QuitDialogListener,
    RedialTimeOutBottomSheetInterface, UseEpassClickDetails,
    TarotSelectionInterface, MQConfirmUseEPassClick,
    NotifyMeListener, PermitionInterFace,
    NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface
    , AstroCallListener, MultiQueueListener, JoinQueueConsultInterface, LeaveMultiQueueInterface,
    MqRedialConsultationInterface, MqUserAcceptChatInterface, UserCompletenessApiInterface,
    EPassValidationInterface, ParentItemClickListener,
    MqEPressPayDialogInterface, MqUpgradeEPassInterface, ActiveCallChatInterface,
    MQEPassPackInterface, MultiQueueErrorInterface, MultiQueueSuccessInterface,
    MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {

    private lateinit var cleverTapAPI: CleverTapApi
    private lateinit var binding: AstrologerslistBinding
    private lateinit var filterCategoryAdapter: FilterCategoryAdapter
    private lateinit var filterCategoeryList: List<CategoryNameListItem>
    private var filterFields: FilterFieldsForAstroList? = null
    private var astrologerPromoTnbListingSummary: ArrayList<Any>? = null
    private lateinit var extensionViewModel: ExtensionViewModel
    private var tarotImageNumber: Int = 0
    private var isOnActivity = false
    private var alertDialog: ROTGAlertDialog? = null
    private var extensionDialog: ExtensionDialog? = null
    private var isTryBuyShow = false

    /** clever tap related apis **/
    private fun handleCleverTapRedirection() {
        cleverTapAPI.initialize()
        // Redirection maps delivered by CleverTap are handed to runInitMap.
        cleverTapAPI.setRedirectionListener { deeplinkMap ->
            runInitMap(deeplinkMap)
        }
    }

    private fun setFilterRecyclerData(mdl: CategoryNameListItem?) {
        // Promo listing and try-and-buy state are reset on every filter change and reloaded at the
        // end.
        isTryBuyShow = false
        astrologerPromoTnbListingSummary?.clear()
        binding.promoListingLayout.visibility = View.GONE
        if (mdl != null) {
            if (filterFields == null) {
                filterFields = FilterFieldsForAstroList()
            }
            var isMatch = false
            for (data in filterCategoeryList) {
                // Toggles only the first entry whose filter type matches the tapped one. Category
                // and topic entries must also match by id, using Objects.equals so that null ids
                // compare without throwing. InputAvail and InputAll match on type alone.
                if (mdl.filterType.equals("AstroCategory", true) && data.filterType.equals(
                        "AstroCategory",
                        true
                    )
                ) {
                    isMatch = Objects.equals(
                        data.astrologerCategoryId,
                        mdl.astrologerCategoryId
                    )
                    if (isMatch) {
                        data.isSelected = !data.isSelected
                        break
                    }
                } else if (mdl.filterType.equals(
                        "AstroTopic",
                        true
                    ) && data.filterType.equals("AstroTopic", true)
                ) {
                    isMatch = Objects.equals(data.astrologerTopicId, mdl.astrologerTopicId)
                    if (isMatch) {
                        data.isSelected = !data.isSelected
                        break
                    }
                } else if (mdl.filterType.equals("InputAvail", true) && data.filterType.equals(
                        "InputAvail",
                        true
                    )
                ) {
                    isMatch = true
                    data.isSelected = !data.isSelected
                    break
                } else if (mdl.filterType.equals("InputAll", true) && data.filterType.equals(
                        "InputAll",
                        true
                    )
                ) {
                    isMatch = true
                    data.isSelected = !data.isSelected
                    break
                }
            }
            // is all
            var isAllSelected = false
            for (data in filterCategoeryList) {
                if (data.filterType.equals("InputAll", true)) {
                    if (data.isSelected) {
                        isAllSelected = true
                        break
                    }
                }
            }
            // "InputAll" and the other filters exclude each other. Turning All on clears every
            // other filter, and turning any other filter on while All is set clears All. For
            // example, with All selected, tapping a category leaves only that category selected.
            if (mdl.filterType.equals("InputAll", true)) {
                if (isAllSelected) {
                    for (data in filterCategoeryList) {
                        if (!data.filterType.equals("InputAll", true)) {
                            data.isSelected = false
                        }
                    }
                }
            } else {
                if (isAllSelected) {
                    for (data in filterCategoeryList) {
                        if (data.filterType.equals("InputAll", true)) {
                            data.isSelected = false
                        }
                    }
                }
            }
            filterCategoryAdapter.notifyDataSetChanged()
            // The derived fields are cleared first and rebuilt from the current selection, so
            // values from deselected filters do not carry into the next request.
            filterFields?.keyword = null
            filterFields?.searchText = null
            filterFields?.languages = null
            filterFields?.countries = null
            filterFields?.skill = null
            // Sets drop duplicate ids. Category ids go into languages and keyword, and topic ids
            // go into countries and searchText.
            val astroCategory = HashSet<String>()
            val astroTopic = HashSet<String>()
            for (data in filterCategoeryList) {
                if (data.isSelected) {
                    if (data.filterType.equals("AstroCategory", true)) {
                        astroCategory.add(data.astrologerCategoryId.toString())
                    } else if (data.filterType.equals("AstroTopic", true)) {
                        astroTopic.add(data.astrologerTopicId.toString())
                    } else if (data.filterType.equals("InputAvail", true)) {
                        // Any selected InputAvail entry narrows the list to skill "Online".
                        filterFields?.skill = "Online"
                    } else if (data.filterType.equals("InputAll", true)) {
                        // no need to do any operation here....
                    }
                }
            }
            if (astroCategory.isNotEmpty()) {
                filterFields?.languages = astroCategory
                filterFields?.keyword = convertToString(astroCategory)
            }
            if (astroTopic.isNotEmpty()) {
                filterFields?.countries = astroTopic
                filterFields?.searchText = convertToString(astroTopic)
            }
            // A single category with no topic loads that category's banner, and a single topic
            // with no category loads that topic's banner. Any other mix, including nothing
            // selected, loads the "InputAll" banner. For example, categories {4} with no topics
            // gives a category banner for 4, while {4, 7} gives "InputAll".
            var bannerId = ""
            if (astroCategory.size == 1 && astroTopic.isEmpty()) {
                // The set holds exactly one element here, so the loop just extracts it.
                for (data in astroCategory) {
                    bannerId = data
                }
                callCategoryBannerApi(bannerId.toInt(), null, null)
            } else if (astroCategory.isEmpty() && astroTopic.size == 1) {
                for (data in astroTopic) {
                    bannerId = data
                }
                callCategoryBannerApi(null, bannerId.toInt(), null)
            } else {
                callCategoryBannerApi(null, null, "InputAll")
            }
            // Stops any running refresh indicator before the list is reloaded with the new
            // filters.
            binding.swipeRefreshLayout.isRefreshing = false
            loadOnPullToRefresh()
            loadTryBuyData()
            setRedDotCondition()
        }
    }

    private fun setPusherTarotResponse(message: String) {
        try {
            val pusherResopnse = Gson().fromJson(message, TarotPusherResponse::class.java)
            if (pusherResopnse != null && pusherResopnse.data != null) {
                if (pusherResopnse.data.selectedCards != null && pusherResopnse.data.selectedCards.isNotEmpty()) {
                    if (pusherResopnse.data.selectedCards[0] != null) {
                        // A push whose first card has the call session id already stored has been
                        // shown before, so only the tarot button and red dot are shown.
                        if (pusherResopnse.data.selectedCards[0].callSessionId != AppPreferences.getTarotCardCallId(
                                activity
                            )
                        ) {
                            tarotImageNumber = pusherResopnse.data.layoutNumber
                            // The session id is stored only when the popup is actually shown. A
                            // push received while not on the activity leaves it unstored, so the
                            // same session can still open the popup later.
                            if (isOnActivity) {
                                AppPreferences.setTarotCardCallId(
                                    pusherResopnse.data.selectedCards[0].callSessionId, activity
                                )
                                // The card total is read from the last selected card, not the
                                // first.
                                val totalCards =
                                    pusherResopnse.data.selectedCards[pusherResopnse.data.selectedCards.size - 1].totalCards
                                val maxCard = pusherResopnse.data.maxCard
                                conditionToShowTarotPopup(totalCards, maxCard)
                                binding.tarotButton.visibility = View.GONE
                                binding.tarotRedDot.visibility = View.INVISIBLE
                            } else {
                                // show red dot to inform user
                                binding.tarotButton.visibility = View.VISIBLE
                                binding.tarotRedDot.visibility = View.VISIBLE
                            }
                        } else {
                            binding.tarotButton.visibility = View.VISIBLE
                            binding.tarotRedDot.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    private fun setQueuePusherLogic(message: QueueStatusPusherResponse) {

        // Only dialogs opened for the astrologer named in the push are dismissed. Dialogs for
        // other astrologers stay open.
        alertDialog?.let {
            if (it.isShowing) {
                if (alertDialog!!.astrologerLoginId != null) {
                    if (alertDialog!!.astrologerLoginId!!.equals(message.astrologerLoginId)) {
                        alertDialog!!.dismiss()
                    }
                }

            }
        }
        extensionDialog?.let {
            if (it.isShowing) {
                if (extensionDialog!!.getAstrologerLoginId() != null) {
                    if (extensionDialog!!.getAstrologerLoginId().equals(message.astrologerLoginId)) {
                        extensionDialog!!.dismiss()
                    }
                }

            }
        }
    }


    // show the tryandBuy icon
    private fun setUpExtensionVisibility(status: Boolean) {
        if (status) {
            binding.tryBuyIcon.visibility = View.VISIBLE
        } else {
            binding.tryBuyIcon.visibility = View.GONE
        }
    }


    private fun showExtensionError(error: String) {
        // The error is shown inside the extension dialog while it is visible, and as a snackbar
        // otherwise.
        val dialog = extensionDialog
        if (dialog != null && dialog.isShowing()) {
            dialog.showErrorMessage(error)
        } else {
            UiHelper.showStyledSnackbar(binding.rootLayout, error, Snackbar.LENGTH_SHORT, false)
        }
    }


    private fun onExtendTryAndBuyClick(apiResult: Pair<*, *>, view: View) {
        // The second element of the pair must be a Data; any other type throws ClassCastException
        // here. A null call session id makes no extend request.
        if ((apiResult.second as Data).callSessionId != null) {
            extensionViewModel.extendTryAndBuyChat((apiResult.second as Data).callSessionId)
        }
    }
}
