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

import android.content.Intent
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.app.JobIntentService
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.astronotifeapicall.astronotefygetapicall.AstroNotifyMeApiCall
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
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.apicall.UpdateNoApiCall
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.beans.IndexingAppDeta
import com.telvavia.phone.advice.dialoginterface.PhoneNumberInputDialog
import com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.Response
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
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
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.services.AppIndexingUpdateService
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionRequestDialog
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.voip.AgoraForegroundService
import java.util.HashSet

/**
 * Handlers check that activity is non-null before using views, resources or starting screens,
 * because callbacks can arrive after it has been detached.
 */
class Astrologerslist : Hilt_Astrologerslist(), AstroNotifyListener, AstroPagingListener, AstrologerClickListener,
    AstroSearchListener, AstroStatusListener, CountryDialogListener, CountryCodeListener,
    PersonalDetailUpdateListener, UserPatchDataInterFace, getAstroListBfirSumV2Interface,
    ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener,
    PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener, RecommendInterface,
    RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface,
    QuitDialogListener, NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface,
    ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener, MultiQueueListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface,
    MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener , GetPopUpForDIDUserConfirmationInterface , AddOrUpdateDIDUserInterface {

    // Set in MultiQueueCallToTheAstro and read with a non-null assertion in dismissQuitDialog.
    private var AstroDetail: Mainlist? = null
    private var astroClickPosition: Int = 0
    private var binding: AstrologerslistBinding? = null
    private var validationSummary: JoinQueueValidationSummary? = null
    private var updateNoApiCall: UpdateNoApiCall? = null
    private var userPatchApiCall: UserPatchApiCall? = null
    // These two flags keep the last choices made in the quit dialog.
    var tempIsOnce: Boolean = false
    var tempIsEveryTime: Boolean = false
    private var fromInsideList = false
    private var tarotCardSelectionRequestDialog: TarotCardSelectionRequestDialog? = null
    private var mobileNoUpdateDialog: PhoneNumberInputDialog? = null
    private var filterFields: FilterFieldsForAstroList? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var indexingAppDeta: IndexingAppDeta? = null
    private var consultationType : String? = null

    private var callApiForFirstTime: Boolean = false

    private var callFreeTryBuyApiFirstTimePusher: Boolean = false
    private var freeTryBuyPusherCountDown: CountDownTimer? = null
    private var freeTryBuyPusherCame: Boolean = false

    private fun showTarotRequestDialog(astrologerName: String?, consultType: Int, priceValue: Int) {

        if (activity != null) {
                try {
                    if (tarotCardSelectionRequestDialog?.isShowing == true) {
                        tarotCardSelectionRequestDialog?.dismiss()
                    }
                    tarotCardSelectionRequestDialog = null
                    // Any open dialog is dismissed and released first, so only one tarot request
                    // dialog is ever held. The overlay is shown together with it.
                    tarotCardSelectionRequestDialog = TarotCardSelectionRequestDialog(activity, astrologerName, TarotCardSelectionListener(this, astrologerName, consultType, priceValue)).also { it.show() }
                    binding?.tarotRequestOverlay?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
    }

    private fun showTryBuySuccessCustomToast() {
        if (activity == null) return

        try {
            // The custom toast view is inflated fresh each time and is not kept in the binding
            // field.
            val binding = ThumbnailRowBinding.inflate(LayoutInflater.from(activity))
            val typable = binding.rootLayout
            val textFollow = binding.subtitleText

            try {
                binding.thumbnailImage.setOnClickListener {

                }

                binding.badgeImage.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.text_box_follow))
                textFollow.text = "Call Extended"
                textFollow.setTextColor(ContextCompat.getColor(activity!!, R.color.white))

                typable.background = ContextCompat.getDrawable(activity!!, R.drawable.grad_app_core_green_radius8dp_rect)
                binding.titleText.text = "Great! You can continue your call."

                val toast = Toast(activity).apply {
                    duration = Toast.LENGTH_LONG
                    view = typable
                }
                toast.show()
            } catch (e:Exception) {}
        } catch (e: Exception){ }
    }

    private fun showUpdatePhoneNewDialog(astrologerLoginId: String) {

        // An open phone dialog is dismissed even when detached, but a new one is created only
        // while the activity exists.
        if (mobileNoUpdateDialog?.isShowing == true) {
            mobileNoUpdateDialog?.dismiss()
        }
        if (activity != null) {
            mobileNoUpdateDialog = PhoneNumberInputDialog(activity, this, this, astrologerLoginId, resources.getString(R.string.update_phone_number_dialog_text)).also { it.show() }
        }
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {

        if (activity != null) {
            if (AdviceUtils.isNetworkConnected) {
                mAuth!!.c(credential)
                    .n(requireActivity()) { task ->
                        if (task.isSuccessful) {
                            Toast.makeText(activity, resources.getString(R.string.number_verify_success), Toast.LENGTH_SHORT).show()
                        }
                    }
                    .d(M2.j_2.a) {
                        Toast.makeText(activity, resources.getString(R.string.number_not_verify_success), Toast.LENGTH_SHORT).show()
                    }
                    .a(M2.j_2.a) { }
            } else {
                // The offline branch uses the advice_app_not_working_vpn message, as the other
                // network checks here do.
                Toast.makeText(activity, resources.getString(R.string.advice_app_not_working_vpn), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private var mAuth: FirebaseAuth? = null

    private fun startDailyHoroscopeActivity(key: String, title: String) {
        if (activity != null) {
            val intent = Intent(activity, PickSignActivity::class.java)
            intent.putExtra(key, true)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    private fun startFullScreenActivity(response: Response?) {
        if (AdviceUtils.isNetworkConnected && activity != null) {
            var isCallAccepted = false
            if (response != null) {
                val voipCallResponse = response.voipCallResponse
                if (voipCallResponse != null) {
                    // Astrologer accepted but the customer has not yet: open the full screen incoming call
                    if (voipCallResponse.astrologerAccept == true
                        && voipCallResponse.customerAccept != true
                        && !voipCallResponse.channelName.isNullOrEmpty()
                        && !voipCallResponse.channelToken.isNullOrEmpty()
                        && !voipCallResponse.talkTime.isNullOrEmpty()
                        && !voipCallResponse.requestId.isNullOrEmpty()
                        && !AdviceUtils.isVoipCallActive) {
                        // All four call fields must be present, and no VoIP call may already be
                        // active. Otherwise a second full-screen call could be opened over the
                        // running one.
                        startActivity(getFullScreenIntent(response, voipCallResponse))
                    }
                    // The call button shows only once both sides have accepted.
                    if (voipCallResponse.astrologerAccept == true && voipCallResponse.customerAccept == true) {
                        isCallAccepted = true
                    }
                }
            }
            // This also runs for a null or incomplete response. In that case the button is hidden
            // and AgoraForegroundService is stopped.
            updateVoipCallButton(isCallAccepted)
        }
    }

    private fun startIndexing() {
        if (activity != null && indexingAppDeta != null) {
            try {
                val intent = Intent()
                intent.putExtra("indexingAppDeta", indexingAppDeta)
                // JobIntentService needs the same job id on every enqueue for one service class,
                // so this id must not differ between calls.
                JobIntentService.enqueueWork(requireActivity(), AppIndexingUpdateService::class.java, 42, intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun startTarotHoroscopeActivity(title: String) {
        if (activity != null) {
            val intent = Intent(activity, PickSignActivity::class.java)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    // Returns 0 when detached or when the package cannot be found, so callers cannot tell 0 from a
    // real version.
    private fun updateAvailableCheck(): Int {
        var versionCode = 0
        try {
            if (activity != null) {
                versionCode = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    private var filterCategoeryList : MutableList<CategoryNameListItem>? = null
    private var filterCategoryAdapter: FilterCategoryAdapter? = null
    private fun updateSelectionOfFilter(categorySelected: HashSet<String>?, topicSelected: HashSet<String>?) {
        var rescata = -1
        var restopi = -1
        var typ = 0
        var keybening = ""

        // The banner request depends on how narrow the selection is. Exactly one category and no
        // topic sends that category id. Exactly one topic and no category sends that topic id.
        // Anything else, including nothing or several ids, falls back to "InputAll". For example,
        // a category set of {"12"} and an empty topic set calls callCategoryBannerApi(12, null,
        // null). Ids must be decimal integer strings, or parseInt throws out of this method.
        if (categorySelected != null && categorySelected.size == 1 && (topicSelected == null || topicSelected.isEmpty())) {
            // The set has exactly one element here, so the loop just reads it.
            for(e in categorySelected){ keybening = e}
            // A blank id leaves typ at 0, so the all-filters banner is requested instead.
            if (keybening.isNotEmpty()) {
                rescata = Integer.parseInt(keybening)
                typ = 1
            }
        } else if ((categorySelected == null || categorySelected.isEmpty()) && topicSelected != null && topicSelected.size == 1) {
            for(e in topicSelected){ keybening = e}
            if (keybening.isNotEmpty()) {
                restopi = Integer.parseInt(keybening)
                typ = 2
            }
        }

        when(typ){
            0 -> { callCategoryBannerApi(null, null, "InputAll") }
            1 -> { callCategoryBannerApi(rescata, null, null) }
            2 -> { callCategoryBannerApi(null, restopi, null) }
        }


        // All category and topic flags are cleared first, so the passes below leave exactly the
        // ids in the two sets selected. InputAvail is selected only while filterFields.skill is
        // non-empty. Both filterCategoeryList and filterFields must already be set, or this
        // throws.
        for (item in filterCategoeryList!!){
            if(item.filterType.equals("AstroCategory", ignoreCase = true)) item.isSelected = false
            else if(item.filterType.equals("AstroTopic", ignoreCase = true)) item.isSelected = false
            else if(item.filterType.equals("InputAvail", ignoreCase = true)) item.isSelected = !filterFields!!.skill.isNullOrEmpty()
        }


        if (!categorySelected.isNullOrEmpty()){
            for(keyCat in categorySelected){
                for (item in filterCategoeryList!!){
                    // The ids are compared as text, so "12" matches id 12 but "012" does not.
                    if(item.filterType.equals("AstroCategory", ignoreCase = true) && item.astrologerCategoryId.toString().equals(keyCat, ignoreCase = true)){
                        item.isSelected = true
                    }
                }
            }
        }


        if (!topicSelected.isNullOrEmpty()){
            for(keyCat in topicSelected){
                for (item in filterCategoeryList!!){
                    if(item.filterType.equals("AstroTopic", ignoreCase = true) && item.astrologerTopicId.toString().equals(keyCat, ignoreCase = true)){
                        item.isSelected = true
                    }
                }
            }
        }

        // A specific category or topic replaces the "all" filter
        if (!categorySelected.isNullOrEmpty() || !topicSelected.isNullOrEmpty()) {
            for (item in filterCategoeryList!!){
                if(item.filterType.equals("InputAll", ignoreCase = true)){
                    if(item.isSelected){
                        item.isSelected = false
                    }
                    // Only the first "InputAll" item is cleared.
                    break
                }
            }
        }

        // filterCategoryAdapter must already exist, or the refresh throws.
        filterCategoryAdapter!!.notifyDataSetChanged()
    }

    private fun updateVoipCallButton(isCallAccepted: Boolean) {
        try {
            if (activity != null) {
                if (isCallAccepted) {
                    binding!!.voipCallButton.visibility = View.VISIBLE
                } else {
                    // Hiding the button also stops AgoraForegroundService. Any exception,
                    // including an unset binding, is ignored here.
                    binding!!.voipCallButton.visibility = View.GONE
                    val intent = Intent(activity, AgoraForegroundService::class.java)
                    requireActivity().stopService(intent)
                }
            }
        } catch (e: Exception) { }
    }

    private var multiQueueAstroCallNowDialog: QueueJoinConfirmDialog? = null

    override fun MultiQueueCallToTheAstro(astrologerData: Mainlist, consultationTypes: String?) {
        if (activity != null) {
            if (AdviceUtils.isNetworkConnected) {
                if (checkVpnCondition(activity)) {
                    // These are stored before the null check, so a null consultation type still
                    // replaces the earlier astrologer and type.
                    AstroDetail = astrologerData
                   consultationType = consultationTypes
                    // When the VPN check fails nothing happens at all. The toast below covers only
                    // the offline case.
                    if (consultationTypes != null) {
                        if (multiQueueAstroCallNowDialog?.isShowing == true) {
                            multiQueueAstroCallNowDialog?.dismiss()
                        }
                        // validationSummary must already be set by the join-queue validation, or
                        // this throws. The join always uses "Normal" and "None" and no e-pass,
                        // with a zero value.
                        callJoinConsultApi(validationSummary!!.astrologerLoginId, validationSummary!!.userLoginId,consultationTypes,"Normal","None",null,0 ,astrologerData.isTnbActive)
                    }

                }
            } else {
                Toast.makeText(activity, resources.getString(R.string.advice_app_not_working_vpn), Toast.LENGTH_SHORT).show() }
        }
    }

    fun callUpdateAPi(mobileNumber: String, countryCode: String, updateMethod : String) {
        if (activity != null) {
            try {
                if (AdviceUtils.isNetworkConnected) {
                    updateNoApiCall = UpdateNoApiCall(activity, this)
                    updateNoApiCall!!.signUpUser(mobileNumber, countryCode , updateMethod)
                } else {
                    Toast.makeText(activity, resources.getString(R.string.advice_app_not_working_vpn), Toast.LENGTH_SHORT).show() }
            } catch (e: Exception) {
               b_2.v(e)
            }
        }
    }

    override fun dismissQuitDialog(isIsNotify: Boolean, isOnce: Boolean, isEveryTime: Boolean) {
        if (activity != null) {
            val afterNotifyAstroApiCall = AstroNotifyMeApiCall(activity, astroClickPosition, this)
            // A true flag saves a new notify-me entry, and false updates the existing one. Both
            // paths keep the chosen flags in tempIsOnce and tempIsEveryTime.
            if (isIsNotify) {
                tempIsOnce = isOnce
                tempIsEveryTime = isEveryTime
                // astroClickPosition is passed in so the response can be tied back to the list
                // row. AstroDetail must have been set by an earlier call flow, or this throws.
                afterNotifyAstroApiCall.saveAstroNotifyMeApiCall(AstroDetail!!.astrologerLoginId, isOnce, isEveryTime)
            } else {
                tempIsOnce = isOnce
                tempIsEveryTime = isEveryTime
                afterNotifyAstroApiCall.updateAstroNotifyMeApiCall(AstroDetail!!.astrologerLoginId, isOnce, isEveryTime)
            }
        }
    }

    override fun getActiveCallChatError(error: String?) {
        // The error text is not used; only the fixed event name is passed on.
        b_2.q(mFirebaseAnalytics , "MQ_Active_CallChat_Api_Error")
    }

}
