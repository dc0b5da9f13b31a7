package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding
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
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import com.telvavia.phone.advice.dialoginterface.OptionPickerDialog
import com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog
import com.telvavia.phone.advice.dialoginterface.QuitConfirmDialog
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.model.follow.NotificationResponse
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerInterface
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerInterface
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheet
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * Hilt entry point. It implements every listener and API interface itself, so `this` is handed to
 * adapters, dialogs and API calls as their callback target.
 */
@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener, CountryDialogListener,
    AstroNotifyListener, AstroPagingListener, AstrologerClickListener, AstroSearchListener,
    AstroStatusListener, PersonalDetailUpdateListener, UserPatchDataInterFace,
    getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener,
    PhoneEditListener, RecommendInterface, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails,
    MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener,
    NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface,
    ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener, MultiQueueListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface,
    MqUserAcceptChatInterface, UserCompletenessApiInterface,
    EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface,
    MultiQueueErrorInterface, MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface,
    AllMultiQueueInterface, UserCampaignInterface, CategoryFilterDataListener,
    FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {

    // This stays null until list data arrives. The paging listener dereferences it with !!, so it
    // must be set and non-empty before scrolling reaches the bottom.
    private var data: List<Mainlist>? = null
    private lateinit var binding: AstrologerslistBinding
    private var normalListLayoutManager: LinearLayoutManager? = null
    private var mAdapter: AstrologerListAdapter? = null
    private var consultationType: String? = null
    private var AstroDetail: Mainlist? = null
    private var alertDialog: ROTGAlertDialog? = null
    private var unfollowDialog: BottomSheetDialog? = null
    private var extensionDialog: ExtensionDialog? = null
    private var redialBottomSheet: RedialBottomSheet? = null
    private var joinMultipleAstrologerDialog: JoinMultipleAstrologerDialog? = null
    private var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog? = null
    private var multiQueueEPassJoinQueueBottomSheet: MultiQueueEPassJoinQueueBottomSheet? = null
    private var openSettingDialog: OpenSettingDialog? = null
    private var astroNotifyOtpOutDialog: OptionPickerDialog? = null
    private var astroNotifyMeDialog: QuitConfirmDialog? = null
    private var multiQueueAstroCallNowDialog: QueueJoinConfirmDialog? = null
    private var holdQueueDialog: HoldQueueDialog? = null
    private var multiQueueErrorDialog: MultiQueueErrorDialog? = null
    private var multiQueueSuccessDialog: MultiQueueSuccessDialog? = null
    private var leaveMultiQueueDialog: LeaveMultiQueueDialog? = null
    private var mainListSingleItem: ResponseItem? = null
    // lateinit: this must be registered before either popular-astrologer dialog can launch a
    // profile.
    lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>
    private fun setmAdapter() {
        // When the fragment is detached there is no context, so no adapter or scroll listener is
        // set up.
        val context: Context? = activity ?: return
        // This fragment is passed as both listener arguments, so adapter callbacks land in its
        // interface methods.
        val astrologerListAdapter = AstrologerListAdapter(context, data, this, this)
        mAdapter = astrologerListAdapter
        normalListLayoutManager = LinearLayoutManager(activity)
        binding.f.layoutManager = normalListLayoutManager
        binding.f.itemAnimator = DefaultItemAnimator()
        binding.f.adapter = mAdapter
        // Nested scrolling is off, so binding.i does the scrolling and receives the scroll events.
        // The paging listener below depends on those events.
        binding.f.isNestedScrollingEnabled = false
        // Paging: react when the list is scrolled to its bottom
        binding.i.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                if (scrollY > oldScrollY) {
                    // Bottom-of-scroll test: the first child's measured height minus the viewport
                    // height is the largest possible scrollY. With a child of 3000 px and a
                    // viewport of 1200 px, this fires once scrollY reaches 1800. The check assumes
                    // v is non-null and has a child at index 0.
                    if (scrollY >= v!!.getChildAt(0).measuredHeight - v.measuredHeight) {
                        // More pages exist only while the last item's pageNo differs from its
                        // totalPages. data must be non-null and non-empty here: the !! throws on
                        // null, and last() throws on an empty list.
                        if (data!!.last().pageNo != data!!.last().totalPages) {
                            if (NetworkUtil.isNetworkAvailable()) {
                                // A null or empty filter is replaced with the JSON empty object
                                // "{}", so filterData is never left null or blank after this
                                // point.
                                if (AstrologerDetails.getInstance()!!.filterData == null || AstrologerDetails.getInstance()!!.filterData.isEmpty()) {
                                    AstrologerDetails.getInstance()!!.filterData = "{}"
                                }
                            } else {
                                val mainlist = data!!.last()
                                val page = mainlist.currentPage + 1
                                mainlist.currentPage = page
                            }
                        }
                    }
                }
            }
        )
    }

    private fun settingDialog() {
        activity ?: return
        // Only one settings dialog is tracked: a showing one is dismissed and replaced by a fresh
        // instance on each call.
        if (openSettingDialog != null && openSettingDialog!!.isShowing) {
            openSettingDialog!!.dismiss()
        }
        openSettingDialog = null
        openSettingDialog = OpenSettingDialog(
            activity, "Permission Request",
            "We need you to grant permission \nfor  Post Notification",
            "Cancel", "Ok"
        )
        openSettingDialog!!.show()
    }

    private fun showCallNowDialog(response: JoinQueueValidationSummary) {
        if (multiQueueAstroCallNowDialog != null && multiQueueAstroCallNowDialog!!.isShowing) {
            multiQueueAstroCallNowDialog!!.dismiss()
        }
        // The old dialog is dismissed even when consultationType is null, but a new one is created
        // and shown only when it is set.
        if (consultationType != null) {
            multiQueueAstroCallNowDialog =
                QueueJoinConfirmDialog(
                    activity,
                    AstroDetail,
                    this,
                    response,
                    consultationType
                )
            multiQueueAstroCallNowDialog!!.show()
        }
    }

    private fun showHidde(count: Int) {
        // UI changes are posted to the main thread, so this can be called from background
        // callbacks. When detached (activity null), nothing happens.
        activity?.runOnUiThread {
            // The view is shown only for a count above 1. A count of 0 or 1 hides binding.f.
            if (count > 1) {
                binding.f.visibility = View.VISIBLE
            } else {
                binding.f.visibility = View.GONE
            }
        }
    }

    private fun showHoldDialog() {
        if (activity == null) return
        // The old dialog is dismissed only while the activity is not finishing. A new dialog is
        // still created and shown in every case once activity is non-null.
        if (holdQueueDialog != null && holdQueueDialog!!.isShowing && !activity!!.isFinishing) {
            holdQueueDialog!!.dismiss()
        }
        holdQueueDialog = HoldQueueDialog(activity, this).also { it.show() }
    }

    private fun showMultiLeaveQueue(msg: String?) {
        if (activity == null) return
        // Same rule as the hold dialog: skip dismissing while finishing, but always replace and
        // show the new dialog.
        if (leaveMultiQueueDialog != null && leaveMultiQueueDialog!!.isShowing && !activity!!.isFinishing) {
            leaveMultiQueueDialog!!.dismiss()
        }
        leaveMultiQueueDialog = LeaveMultiQueueDialog(activity, msg, this).also { it.show() }
    }

    private fun showMultiQueueEPassJoinQueueBottomSheet(response: JoinQueueValidationSummary) {
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws after
        // the host's state has been saved.
        if (multiQueueEPassJoinQueueBottomSheet != null && multiQueueEPassJoinQueueBottomSheet!!.isVisible) {
            multiQueueEPassJoinQueueBottomSheet!!.dismissAllowingStateLoss()
        }

        multiQueueEPassJoinQueueBottomSheet =
            MultiQueueEPassJoinQueueBottomSheet.newInstance().apply {
                // The validation response is passed through fragment arguments, so the sheet can
                // be recreated with the same data.
                arguments = createBundle(response)
                // Back press and outside taps cannot close this sheet. It closes only through its
                // own actions.
                isCancelable = false
                show(childFragmentManager, "")
            }
    }

    private fun showMultiQueueErrorDialog(title: String?, detailMsg: String?) {
        if (activity == null) return
        if (multiQueueErrorDialog != null && multiQueueErrorDialog!!.isShowing) {
            multiQueueErrorDialog!!.dismiss()
        }
        // Null or empty title and message fall back to fixed defaults, so the dialog never shows
        // blank text.
        val dialogTitle = if (!title.isNullOrEmpty()) title else "Error"
        val dialogMessage = if (!detailMsg.isNullOrEmpty()) detailMsg else "Something went wrong!"

        multiQueueErrorDialog = MultiQueueErrorDialog(
            activity,
            dialogTitle,
            dialogMessage,
            this
        ).apply { show() }
    }

    private fun showMultiQueueSuccessDialog(
        isCancellable: Boolean?,
        title: String?,
        message: String?,
        cta: String?,
        isIrish: Boolean
    ) {
        if (activity == null) return
        // Any previous instance is dismissed and released before the new one is created, so at
        // most one success dialog is tracked.
        if (multiQueueSuccessDialog != null) {
            if (multiQueueSuccessDialog!!.isShowing) {
                multiQueueSuccessDialog!!.dismiss()
            }
            multiQueueSuccessDialog = null
        }
        // isCancellable is nullable but forced with !!. A null value throws before any dialog is
        // built.
        multiQueueSuccessDialog =
            MultiQueueSuccessDialog(
                activity,
                isCancellable!!,
                title,
                message,
                cta,
                this,
                isIrish
            ).apply { show() }
    }

    private fun showNotificationDialogWithUnfollow(
        context: Context,
        notificationList: ArrayList<NotificationResponse>,
        position: Int,
        data: Mainlist
    ) {
        if (unfollowDialog != null && unfollowDialog!!.isShowing) {
            unfollowDialog!!.dismiss()
        }
        // Picking any option closes the dialog. unfollowDialog is assigned before show(), so it is
        // non-null by the time a click can arrive.
        val onItemClickListener = object : NotificationItemClickListener {
            override fun onOptionItemClick(optionsResponse: OptionsResponse) {
                unfollowDialog!!.dismiss()
            }
        }
        unfollowDialog = UiHelper.createNotificationsDialog(
            context, notificationList, onItemClickListener
        )
        unfollowDialog!!.show()
    }

    private fun showNotifyMeDialog2(
        isOtpEnabled: Boolean,
        isOtpOutEnabled: Boolean,
        data: Mainlist?
    ) {
        // Every exception here is caught and printed, so no dialog appears on failure. That
        // includes a null data, which throws at the !! below.
        try {
            if (astroNotifyMeDialog != null && astroNotifyMeDialog!!.isShowing) {
                astroNotifyMeDialog!!.dismiss()
            }
            if (astroNotifyOtpOutDialog != null && astroNotifyOtpOutDialog!!.isShowing) {
                astroNotifyOtpOutDialog!!.dismiss()
            }
            var astrologerName = data!!.firstName
            // The last name is appended with a space only when present. Otherwise the first name
            // is used alone.
            if (data.lastName != null) {
                astrologerName = astrologerName + " " + data.lastName
            }
            if (activity != null) {
                // Either OTP flag opens the option picker. Only when both are false is the confirm
                // dialog shown, and only that dialog uses the built name.
                if (isOtpEnabled || isOtpOutEnabled) {
                    astroNotifyOtpOutDialog =
                        OptionPickerDialog(
                            activity,
                            isOtpEnabled,
                            isOtpOutEnabled,
                            this
                        )
                    astroNotifyOtpOutDialog!!.show()
                } else {
                    astroNotifyMeDialog = QuitConfirmDialog(activity, astrologerName, this)
                    astroNotifyMeDialog!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPopularAstrologerDialog(
        list: List<Mainlist>,
        isMultiple: Boolean,
        campaignName: String?,
        locNudge: String?
    ) {
        // The null check short-circuits before requireActivity(), so that call cannot throw here.
        // A finishing activity also gets no dialog.
        if (activity == null || requireActivity().isFinishing) return

        if (isMultiple) {
            if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !requireActivity().isFinishing) {
                joinMultipleAstrologerDialog!!.dismiss()
            }
            // Every dialog action first dismisses this dialog, when showing and the activity is
            // not finishing, before navigating or starting a consult.
            joinMultipleAstrologerDialog = JoinMultipleAstrologerDialog(activity,
                list,
                locNudge,
                campaignName,
                false,
                object : JoinMultipleAstrologerInterface {
                    override fun clickOnJoinMultipleViewAll() {
                        activity?.let { activity ->
                            joinMultipleAstrologerDialog?.let { dialog ->
                                if (dialog.isShowing && !activity.isFinishing) {
                                    dialog.dismiss()
                                }
                            }
                            // screenTagCameFrom tells the destination which dialog the user came
                            // from. The popular-astrologer dialog sends "PopularAstrologerProfile"
                            // instead.
                            startActivity(
                                Intent(
                                    activity,
                                    MultiQueueAstrologerActivity::class.java
                                ).putExtra(
                                    "screenTagCameFrom",
                                    "JoinMultiAstrologerProfile"
                                )
                            )
                        }
                    }

                    override fun clickJoinMultipleAstrologer(astrologerId: Int?) {
                        activity?.let { activity ->
                            joinMultipleAstrologerDialog?.let { dialog ->
                                if (dialog.isShowing && !activity.isFinishing) {
                                    dialog.dismiss()
                                }
                            }
                            // someActivityResultLauncher is lateinit and must be registered before
                            // any profile click, or this launch throws. A profile opens through
                            // the launcher so its result returns here, while "view all" uses a
                            // plain startActivity.
                            someActivityResultLauncher.launch(
                                Intent(
                                    activity,
                                    AstroProfile::class.java
                                ).putExtra("AstrologerLoginId", astrologerId)
                                    .putExtra("Notification", false)
                                    .putExtra(
                                        "screenTagCameFrom",
                                        "JoinMultiAstrologerProfile"
                                    )
                            )
                        }
                    }

                    override fun clickOnCallChat(
                        position: Int,
                        mainlist: Mainlist?,
                        consultationType: String?
                    ) {
                        activity?.let { activity ->
                            joinMultipleAstrologerDialog?.let { dialog ->
                                if (dialog.isShowing && !activity.isFinishing) {
                                    dialog.dismiss()
                                }
                            }
                            // A consultation starts only if the VPN condition check passes. The
                            // dialog has already been dismissed either way.
                            if (invokeCheckVpnCondition(this@Astrologerslist, activity)) {
                                callConsultJoinPopupChatCallClick(
                                    position = position,
                                    mainlist = mainlist,
                                    context = this@Astrologerslist,
                                    consultationType = consultationType
                                )
                            }
                        }
                    }
                })

            // The dialog is always built but shown only when no extension dialog, alert dialog or
            // redial sheet is currently up. This keeps it from stacking on top of them.
            if (extensionDialog == null || !extensionDialog!!.isShowing) {
                if (alertDialog == null || !alertDialog!!.isShowing) {
                    if (redialBottomSheet == null || !redialBottomSheet!!.isVisible) {
                        joinMultipleAstrologerDialog?.show()
                    }
                }
            }
        } else {
            if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing && !requireActivity().isFinishing) {
                consultPopularAstrologerDialog!!.dismiss()
            }
            // mainListSingleItem must be set before the single-astrologer path runs. Its !! is
            // outside any try, so a null throws.
            consultPopularAstrologerDialog = ConsultPopularAstrologerDialog(activity,
                list,
                mainListSingleItem!!.astrologerName,
                false,
                object : ConsultPopularAstrologerInterface {
                    override fun clickOnPopularViewAll() {
                        activity?.let { activity ->
                            consultPopularAstrologerDialog?.let { dialog ->
                                if (dialog.isShowing && !activity.isFinishing) {
                                    dialog.dismiss()
                                }
                            }
                            startActivity(
                                Intent(
                                    activity,
                                    MultiQueueAstrologerActivity::class.java
                                ).putExtra(
                                    "screenTagCameFrom",
                                    "PopularAstrologerProfile"
                                )
                            )
                        }
                    }

                    override fun clickPopularAstrologer(astrologerId: Int?) {
                        activity?.let { activity ->
                            consultPopularAstrologerDialog?.let { dialog ->
                                if (dialog.isShowing && !activity.isFinishing) {
                                    dialog.dismiss()
                                }
                            }
                            someActivityResultLauncher.launch(
                                Intent(
                                    activity,
                                    AstroProfile::class.java
                                ).putExtra("AstrologerLoginId", astrologerId)
                                    .putExtra("Notification", false)
                                    .putExtra(
                                        "screenTagCameFrom",
                                        "PopularAstrologerProfile"
                                    )
                            )
                        }
                    }

                    override fun clickOnCallChat(
                        position: Int,
                        mainlist: Mainlist?,
                        consultationType: String?
                    ) {
                        activity?.let { activity ->
                            consultPopularAstrologerDialog?.let { dialog ->
                                if (dialog.isShowing && !activity.isFinishing) {
                                    dialog.dismiss()
                                }
                            }
                            // Same VPN gate as the multiple-astrologer call/chat path, ahead of
                            // the popular-astrologer consult flow.
                            if (invokeCheckVpnCondition(this@Astrologerslist, activity)) {
                                callConsultPopularAstrologerChatCallClick(
                                    position = position,
                                    mainlist = mainlist,
                                    context = this@Astrologerslist,
                                    consultationType = consultationType
                                )
                            }
                        }
                    }
                })

            // Same rule as the multiple-astrologer branch: build the dialog always, and show it
            // only when no extension, alert or redial UI is visible.
            if (extensionDialog == null || !extensionDialog!!.isShowing) {
                if (alertDialog == null || !alertDialog!!.isShowing) {
                    if (redialBottomSheet == null || !redialBottomSheet!!.isVisible) {
                        consultPopularAstrologerDialog?.show()
                    }
                }
            }
        }
    }

}
