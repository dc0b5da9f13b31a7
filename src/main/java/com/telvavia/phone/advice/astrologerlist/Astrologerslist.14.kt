package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding
import app.binding.ThumbnailRowBinding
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
import app.pusher.DialogPusherEventData
import app.preferences.AppPreferences
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.internal.zzr
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.AstrologerListAdapter
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters.FreeFiveListMainAdapter
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog
import com.telvavia.phone.advice.dialoginterface.PhoneVerifySheet
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.javaclass.UserAndPartnerDetailActivity
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.adapters.FollowNotificationAdapter
import com.telvavia.phone.advice.main.model.NotificationResponse
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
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
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.TarotCardActivity
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionRequestDialog
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.DialogType
import com.telvavia.phone.advice.utils.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import auth.AuthUserData
import java.util.ArrayList

@AndroidEntryPoint
class Astrologerslist :
    BaseFragment<AstrologerslistBinding>(),
    CountryCodeListener,
    CountryDialogListener,
    AstroNotifyListener,
    AstroPagingListener,
    AstrologerClickListener,
    AstroSearchListener,
    AstroStatusListener,
    PersonalDetailUpdateListener,
    UserPatchDataInterFace,
    getAstroListBfirSumV2Interface,
    ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener,
    MobileNumberUpdateListener,
    PhoneEditListener, RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface,
    QuitDialogListener, NotifyMeListener, PermitionInterFace,
    NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface,
    AstroCallListener, MultiQueueListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface, UserCompletenessApiInterface,
    EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface, MqUpgradeEPassInterface,
    ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface, MultiQueueSuccessInterface,
    MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface, CategoryFilterDataListener,
    FilterBannerDataListener,
    GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {

    private lateinit var binding: AstrologerslistBinding
    private var AstroDetail: Mainlist? = null
    private var phoneNoAuthBottomDialog: PhoneVerifySheet? = null
    private var PhoneCode: String? = null
    private var phoneNumber: String? = null
    private var data: MutableList<Mainlist>? = null
    private var countryListDialog: CountryCodeDialog? = null
    private var followViewModel: FollowViewModel? = null
    private var astrologerPromoTnbListingSummary: ArrayList<Any?>? = null
    private var tryBuyAdapter: FreeFiveListMainAdapter? = null
    private var UseAPI: String? = null
    private var astroListBrifSumV2ApiCall: NewAstroListManojApi? = null
    private var pageNumber = 0
    private var pageSize = 0
    private var mAdapter: AstrologerListAdapter? = null
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    private var normalListLayoutManager: LinearLayoutManager? = null
    private var onLoadMore = false
    private var Total = 0
    private var unfollowDialog: BottomSheetDialog? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var filterFields: FilterFieldsForAstroList? = null
    private var tarotImageNumber = 0
    private var tarotCardSelectionRequestDialog: TarotCardSelectionRequestDialog? = null
    private var insideQueueStatusUpdated = false
    private var holdQueueDialog: HoldQueueDialog? = null
    private var freeTryBuyPusherCountDown: CountDownTimer? = null
    private var leaveMultiQueueDialog: LeaveMultiQueueDialog? = null

    var isShowPriorityOne: Boolean = false
    var isShowPriorityTwo: Boolean = false

    private lateinit var activityResultForPartner: ActivityResultLauncher<Intent>

    private var callFreeTryBuyApiFirstTimePusher: Boolean = false
    private var freeTryBuyPusherCame: Boolean = false

    // result.first is the tapped list position and result.second the notification list. A null or
    // empty list shows an error snackbar and opens nothing. Any exception, such as a failed cast
    // or an out-of-range position, ends the method without feedback.
    private fun handleFollowResult(result: Pair<Any?, Any?>) {
        try {
            val list = result.second as ArrayList<NotificationResponse>?
            if (list.isNullOrEmpty()) {
                val msg = getString(R.string.error_fetching_notification_list)
                UiHelper.showStyledSnackbar(binding.rootLayout, msg, Snackbar.LENGTH_SHORT, false)
                return
            }
            val listPosition = result.first as Int
            // The position indexes the promo list when AstroDetail has TnB active, and the main
            // data list otherwise. AstroDetail must be set before this runs.
            if (AstroDetail!!.isTnbActive) {
                val mainList = astrologerPromoTnbListingSummary!![listPosition]
                // The promo list holds mixed item types, so only Mainlist rows open the
                // notification dialog.
                if (mainList is Mainlist) {
                    showNotificationDialogWithUnfollow(requireActivity(), list, listPosition, mainList)
                }
            } else {
                val main: Mainlist = data!![listPosition]
                showNotificationDialogWithUnfollow(requireActivity(), list, listPosition, main)
            }
        } catch (e: Exception) {
        }
    }

    private fun onFreeFiveTriggered(result: String) {
        loadData()
    }

    // Order matters here: first clear the rows and reset paging to page 1, then cancel the pending
    // list call, then reload the promo list.
    private fun onFilterChangeReset() {
        data?.clear()
        mAdapter?.notifyDataSetChanged()
        pageNumber = 1
        astroListBrifSumV2ApiCall?.canelCall()
        loadTryBuyData()
    }

    // A result that arrives after the fragment has lost its activity is dropped. On the first
    // load, the list reference is kept, the adapter is built and the main list is requested. On
    // later loads, items are copied into the existing list in place, so the adapter keeps the same
    // reference, and the main list is not requested again.
    private fun onFreeFiveListLoaded(list: ArrayList<Any?>?) {
        if (activity != null) {
            binding.swipeRefresh.isRefreshing = false
            if (tryBuyAdapter != null) {
                astrologerPromoTnbListingSummary!!.clear()
                astrologerPromoTnbListingSummary!!.addAll(list!!)
                tryBuyAdapter?.notifyDataSetChanged()
            } else {
                astrologerPromoTnbListingSummary = list
                setTryBuyAdapter()
                loadData()
            }
        }
    }

    // This only resets state and makes no request itself. Clearing both pusher flags and dropping
    // the countdown makes the next free-try pusher event count as the first one again.
    private fun loadOnPullToRefresh() {
        pageNumber = 1
        isShowPriorityOne = false
        isShowPriorityTwo = false
        astrologerPromoTnbListingSummary?.clear()
        tryBuyAdapter?.notifyDataSetChanged()
        freeTryBuyPusherCountDown?.cancel()
        freeTryBuyPusherCountDown = null
        freeTryBuyPusherCame = false
        callFreeTryBuyApiFirstTimePusher = false
        data?.clear()
        mAdapter?.notifyDataSetChanged()
    }

    // Loads the next page once the last list row is visible at the bottom of the scroll view.
    private fun onRecyclerScroll(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        try {
            // Only downward scrolls can trigger paging.
            if (scrollY > oldScrollY) {
                val adapter = binding.recyclerView.adapter
                // With no rows there is nothing to page past.
                if (adapter == null || adapter.itemCount <= 0) return

                // This is the last attached child view, which is not necessarily the last adapter
                // item.
                val lastChild = binding.recyclerView.getChildAt(binding.recyclerView.childCount - 1) ?: return
                val location = IntArray(2)
                lastChild.getLocationOnScreen(location)
                val y = location[1]

                // The child's on-screen top plus its height is compared with the scroll view's
                // height plus its scroll offset.
                val recyclerViewBottom = y + lastChild.height
                val scrollViewBottom = binding.scrollView.height + binding.scrollView.scrollY
                val contentHeight = binding.scrollView.getChildAt(0).measuredHeight

                // Both checks must hold: the last child's bottom is inside the viewport, and the
                // scroll has reached the end of the content.
                if (recyclerViewBottom <= scrollViewBottom && (scrollY + v.height >= contentHeight)) {
                    totalItemCount = normalListLayoutManager!!.itemCount
                    lastVisibleItem = normalListLayoutManager!!.findLastVisibleItemPosition()
                    // Page 1 never triggers load-more from here. onLoadMore blocks a second
                    // request while one is pending and has to be cleared elsewhere.
                    if (pageNumber != 1 && !onLoadMore && lastVisibleItem >= 0) {
                        // Given the equality test, the first test always holds. For example, with
                        // 20 items, lastVisibleItem 19 passes and 18 does not.
                        if (totalItemCount <= (lastVisibleItem + 10) && lastVisibleItem == totalItemCount
                            - 1
                        ) {
                            // The flag is set before the Total check, so with Total at 0 it stays
                            // true and no request goes out.
                            onLoadMore = true
                            if (Total > 0) {
                                val useAPI = UseAPI
                                // These UseAPI values (matched ignoring case) page through
                                // loadData. Any other value, including null, pages through the
                                // search request.
                                if (useAPI != null &&
                                    (useAPI.equals("UserAstroList", ignoreCase = true) || useAPI.equals("AstroList", ignoreCase = true)
                                            || useAPI.equals("NewAstro", ignoreCase = true) || useAPI.equals("OneRupeeConsult", ignoreCase = true)
                                            || useAPI.equals("MultiQueue", ignoreCase = true) || useAPI.equals("userCampaign", ignoreCase = true)
                                            || useAPI.equals("RecommendedList", ignoreCase = true))
                                ) {
                                    loadData()
                                } else {
                                    loadDataForSearchText()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    // A false status is ignored. An already-open country dialog is dismissed before a new one is
    // built, so at most one is showing.
    private fun onCountryDialogRequested(dialogStatus: Boolean) {
        if (dialogStatus) {
            if (countryListDialog != null && countryListDialog!!.isShowing) {
                countryListDialog!!.dismiss()
            }
            countryListDialog = CountryCodeDialog(requireActivity(), this)
            countryListDialog!!.show()
        }
    }

    private fun onEmptyStateChanged(visibility: Int) {
        // The empty view shows only when asked to be visible and both lists are empty, with a null
        // promo list counting as empty. data must be non-null here.
        if (visibility == View.VISIBLE && data!!.isEmpty() && (astrologerPromoTnbListingSummary == null || astrologerPromoTnbListingSummary!!.isEmpty())) {
            binding.emptyView.setVisibility(View.VISIBLE)
            binding.recyclerView.setVisibility(View.GONE)
        } else {
            binding.emptyView.setVisibility(View.GONE)
            binding.recyclerView.setVisibility(View.VISIBLE)
        }
    }

    // Status 1 dismisses the hold dialog if it is showing and the activity is not finishing.
    // Status 2 pauses the queue. Other values do nothing.
    private fun onHoldDialogAction(clickStatus: Int) {

        when (clickStatus) {
            1 -> {
                if (holdQueueDialog != null && holdQueueDialog!!.isShowing && !requireActivity().isFinishing) {
                    holdQueueDialog!!.dismiss()
                }
            }

            2 -> {

                if (AdviceUtils.isNetworkConnected) {
                    // The flag is set before the pause call is made.
                    insideQueueStatusUpdated = true
                    callPauseQueueApi()
                } else {
                    b_2.r(this, "Please check your internet connection.", Toast.LENGTH_SHORT)
                }

            }

        }
    }

    private fun onMultiLeaveAction(clickStatus: Int) {
        when (clickStatus) {
            // Statuses 0 and 1 both just dismiss the leave dialog. Status 2 leaves the queue.
            0, 1 -> {
                if (leaveMultiQueueDialog != null && leaveMultiQueueDialog!!.isShowing && !requireActivity().isFinishing) {
                    leaveMultiQueueDialog!!.dismiss()
                }
            }

            2 -> {
                if (AdviceUtils.isNetworkConnected) {
                    callMultiQueueLeaveApi()
                } else {
                    b_2.r(this, "Please check your internet connection.", Toast.LENGTH_SHORT)
                }
            }
        }
    }

    // The unfollow button logs an analytics event when analytics is available, toggles the follow
    // and closes the sheet. Apply reads the selections from the sheet's notification adapter and
    // posts the mute settings.
    private fun onUnfollowAction(position: Int, mainlist: Mainlist?, v: View) {
        if (v.id == R.id.unfollowButton) {
            if (mFirebaseAnalytics != null) {
                b_2.q(mFirebaseAnalytics!!, "UnfollowListing")
            }
            followViewModel!!.callToggleFollow(position, mainlist)
            unfollowDialog!!.dismiss()
        } else if (v.id == R.id.tv_apply) {
            try {
                if (mFirebaseAnalytics != null) {
                    val applyChangesBundle = Bundle()
                    mFirebaseAnalytics!!.a(applyChangesBundle, "FollowApplyChanges")
                }

                val recyclerView = unfollowDialog!!.findViewById<RecyclerView>(R.id.notificationRecyclerView)

                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    // The sheet closes only when the adapter is a FollowNotificationAdapter;
                    // otherwise it stays open and nothing is posted.
                    if (recyclerView.getAdapter() is FollowNotificationAdapter) {

                        val selectedItems =
                            (recyclerView.getAdapter() as FollowNotificationAdapter).selectedItems
                        followViewModel!!.postToggleFollowMuteNotifications(mainlist, selectedItems)
                        unfollowDialog!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                // Any failure while applying shows the same notification-list error as a failed
                // fetch.
                val msg = getString(R.string.error_fetching_notification_list)
                UiHelper.showStyledSnackbar(binding.rootLayout, msg, Snackbar.LENGTH_SHORT, false)
            }
        }
    }

    // Both the request dialog and the pusher-driven tarot dialog are closed before
    // TarotCardActivity starts. cardNumber comes from tarotImageNumber, cardToBeSelect is flag,
    // and fromCard is the clicked position.
    private fun onTarotRequestConfirmed(astrologerName: String?, flag: Int, clickedPosition: Int) {
        if (tarotCardSelectionRequestDialog != null && tarotCardSelectionRequestDialog!!.isShowing) {
            tarotCardSelectionRequestDialog!!.dismiss()
        }
        hideDialogEventBase(DialogPusherEventData(DialogType.TarotCardDialog))
        startActivity(
            Intent(requireActivity(), TarotCardActivity::class.java)
                .putExtra("from", "MainScreen").putExtra(
                    "cardNumber", tarotImageNumber
                ).putExtra("astrologerName", astrologerName).putExtra("cardToBeSelect", flag)
                .putExtra("fromCard", clickedPosition)
        )
    }

    private fun onPhoneAuthSuccess(task: Task<AuthResult?>) {
        if (task.k()) {
            val user = (task.h() as zzr).a_2.Z().h() as AuthUserData
            val uid = user.uid
            // A null uid is reported as an invalid OTP.
            if (uid != null) {
                if (phoneNoAuthBottomDialog != null) {
                    phoneNoAuthBottomDialog!!.dismiss()
                }

                // phoneNumber and PhoneCode must be set before auth completes, or these non-null
                // assertions throw.
                callUpdateAPi(uid, phoneNumber!!, PhoneCode!!)
            } else {
                Toast.makeText(requireActivity(), resources.getString(R.string.otp_invalid), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun onPhoneAuthFailure(e: Exception) {
        // Only invalid-credential failures show a message. Other exceptions end silently.
        if (e is FirebaseAuthInvalidCredentialsException) {
            Toast.makeText(requireActivity(), resources.getString(R.string.otp_invalid), Toast.LENGTH_SHORT)
                .show()
        }

    }

    private fun onPhoneAuthUnknown() {
        Toast.makeText(requireActivity(), resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }

    // activityResultForPartner must already be registered. The flag tells the detail screen
    // whether the flow started from the free five-minute screen.
    private fun launchUserAndPartnerDetailActivity(isTnbFreeBookThrough: Boolean) {
        val intent = Intent(requireActivity(), UserAndPartnerDetailActivity::class.java)
        intent.putExtra(IS_FROM_FIVE_MINUTE_SCREEN, isTnbFreeBookThrough)
        activityResultForPartner.launch(intent)
    }

    private fun loadDataForSearchText() {
        if (activity != null) {
            requireActivity().runOnUiThread(AstrologerListRunnable(this, 24))
            if (AdviceUtils.isNetworkConnected) {
                // The API client is created once and reused for later pages.
                if (astroListBrifSumV2ApiCall == null) {
                    astroListBrifSumV2ApiCall = NewAstroListManojApi(requireActivity(), this)
                }
                // Latitude and longitude fall back to 0.0 when the stored value is null, empty,
                // the literal "null", or not a number.
                var lat = 0.0
                val latLocation = AppPreferences.getLatLocation(requireActivity())
                if (latLocation != null && !latLocation.isEmpty() && !latLocation.equals("null", ignoreCase = true)) {
                    try {
                        lat = latLocation.toDouble()
                    } catch (e: NullPointerException) {
                    } catch (e1: NumberFormatException) {
                    }
                }
                var `long` = 0.0
                val longLocation = AppPreferences.getLongLocation(requireActivity())
                if (longLocation != null && !longLocation.isEmpty() && !longLocation.equals("null", ignoreCase = true)) {
                    try {
                        `long` = longLocation.toDouble()
                    } catch (e: NullPointerException) {
                    } catch (e1: NumberFormatException) {
                    }
                }

                // Without filter fields no search is sent. The location has already been read by
                // this point.
                val searchFilter = filterFields ?: return

                // A false isFree is sent as null, not false, so the free filter applies only when
                // it is set. Paging uses the current pageNumber and pageSize.
                astroListBrifSumV2ApiCall!!.getNewAstroList(
                    if (searchFilter.isFree) true else null, searchFilter.keyword, searchFilter.searchText,
                    searchFilter.language, searchFilter.minExperience, searchFilter.maxExperience,
                    searchFilter.rating, searchFilter.minPrice, searchFilter.maxPrice,
                    searchFilter.sortBy, searchFilter.skill, pageNumber, pageSize,
                    filterFields!!.orderBy, lat, `long`, AppPreferences.getStateName(requireActivity()),
                    AppPreferences.getCityName(requireActivity()),
                    true, null
                )
            } else {
                Toast.makeText(requireActivity(), resources.getString(R.string.check_internet), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    companion object {
        private const val IS_FROM_FIVE_MINUTE_SCREEN = "isFreeFiveMin"

        /**
         * Only the row's root layout is hidden; the view argument is not read.
         */
        private fun hideTryBuySuccessToast(binding: ThumbnailRowBinding, view: View) {
            binding.rootLayout.visibility = View.GONE
        }
    }
}
