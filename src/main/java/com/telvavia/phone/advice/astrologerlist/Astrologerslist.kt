package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding

import app.listeners4.PhoneAuthListener
import app.listeners4.AstroCallListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstroSearchListener
import app.listeners4.CountryDialogListener
import app.listeners4.QuitDialogListener
import app.listeners4.AstrologerClickListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.CountryCodeListener
import app.listeners4.MultiQueueListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.ChatConfirmListener
import app.listeners4.ChatAcceptListener
import app.listeners4.NotifyMeListener
import app.listeners4.AstrologerActionListener
import app.listeners4.MobileNumberUpdateListener
import listeners.TotalAstrologerListListener
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.VerificationCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.telvavia.phone.advice.adapters.AstrologerListAdapter
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifv2apicall.FreeConsultationListApiCall
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerApiCall
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterBanner.model.DataItem
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterApiCall
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.filterList.model.CategoryNameListItem
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpApi
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackApiCall
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueLeaveJoinApiCall
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinApiCall
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newAstroList.ApiCallNewAstro
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall
import com.telvavia.phone.advice.apicall.recommendation.ApiCallRecommend
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.apicall.UpdateNoApiCall
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiCall
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.apicall.userakinstrologerlistcall.AstrologerAkinMyListV2APICall
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailapiV3
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters.FreeFiveListMainAdapter
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.beans.IndexingAppDeta
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog
import com.telvavia.phone.advice.dialoginterface.PhoneNumberInputDialog
import com.telvavia.phone.advice.dialoginterface.MultiQueueNeedRechargeDialog
import com.telvavia.phone.advice.dialoginterface.PhoneVerifySheet
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentConfirmDialog
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet
import com.telvavia.phone.advice.epass.dialog.MQEPassUpGradeDialog
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEPassDialog
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
import com.telvavia.phone.advice.multiQueue.MultiQueueListAdapter
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.RedialConsultationMultiQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstroQueueSummaryItem
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstrologerData
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ThingsToKnowDialog
import com.telvavia.phone.advice.panchang.viewmodel.GetOfferAstrologerSummaryApi
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheet
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheet
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialingDialog
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionRequestDialog
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionApiCall
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.voip.dialogs.PermissionSettingDialog
import com.telvavia.phone.advice.voip.dialogs.VpnDetectionDialog
import com.telvavia.phone.advice.voip.dialogs.XiaomiPermissionDialog
import dagger.hilt.android.AndroidEntryPoint
import datetime.AnalyticsApi
import app.instance.NotificationActionHandler
import com.telvavia.phone.advice.dialoginterface.AstrologerBusyDialog
import com.telvavia.phone.advice.dialoginterface.AstroNotifyMeDialog
import com.telvavia.phone.advice.dialoginterface.AstroNotifyOptOutDialog
import com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog
import com.telvavia.phone.advice.dialoginterface.BirthDetailDialog
import com.telvavia.phone.advice.dialoginterface.InfoDialog
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog
import java.util.ArrayList

/**
 * One instance of this class is the callback for every interface listed here. Where two of them
 * declare a member with the same signature, a single override serves both, so both callers reach
 * the same body. Injection into fields is done by the Hilt_Astrologerslist base, so injected
 * members are not ready before its lifecycle callback has run.
 */
@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener, CountryDialogListener,
    AstroNotifyListener, AstroPagingListener,
    AstrologerClickListener, AstroSearchListener, AstroStatusListener,
    PersonalDetailUpdateListener, UserPatchDataInterFace, getAstroListBfirSumV2Interface,
    ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener,
    PhoneAuthListener, MobileNumberUpdateListener, AstrologerActionListener, RecommendInterface, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails,
    MQConfirmUseEPassClick, TarotSelectionInterface,QuitDialogListener, NotifyMeListener, PermitionInterFace, NewLoginOtpInterface,
    UserQueueSummaryInterface, AstrologerQueueSummaryInterface, ReactivateQueueInterface,
    PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener,
    MultiQueueListener, JoinQueueConsultInterface, LeaveMultiQueueInterface,
    MqRedialConsultationInterface, MqUserAcceptChatInterface, UserCompletenessApiInterface,
    EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface,
    MultiQueueErrorInterface, MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface,
    AllMultiQueueInterface, UserCampaignInterface, CategoryFilterDataListener,
    FilterBannerDataListener,GetPopUpForDIDUserConfirmationInterface,AddOrUpdateDIDUserInterface {

    // Reading this before the layout is inflated and assigned throws
    // UninitializedPropertyAccessException. The same holds for every lateinit property below.
    private lateinit var binding: AstrologerslistBinding

    private lateinit var url: String
    // Kotlin does not allow lateinit on primitive types, so these counters and flags start at 0 or
    // false and are readable at any time.
    private var pageNumber = 0
    private var pageSize = 0
    private var AddSize = 0
    private var currentSize = 0
    private var searchCheck = false
    private lateinit var mAuth: FirebaseAuth
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var dialog: ProgressDialog

    private lateinit var getAstroListApiCall: AstrologerAkinMyListV2APICall
    private var onLoadMore = false
    private var Total = 0
    private lateinit var getOfferAstrologerSummaryApi: GetOfferAstrologerSummaryApi

    // Astrologer list adapter and listeners
    private lateinit var mAdapter: AstrologerListAdapter
    private lateinit var astroListClickLisner: AstrologerClickListener
    private lateinit var getTotalListOfAstrologerToShowLisner: TotalAstrologerListListener
    // Nullable and starts as null, so readers must handle the case where no astrologer has been
    // picked yet.
    private var AstroDetail: Mainlist? = null
    private var astrologerPromoTnbListingSummary: ArrayList<Any>? = null
    private lateinit var astrologerFilterDialog: AstrologerFilterDialog

    //Follow Api Call
    private lateinit var followViewModel: FollowViewModel

    // Extension Api Call
    private lateinit var extensionViewModel: ExtensionViewModel

    // NewAstroApi
    private lateinit var apiCallNewAstro: ApiCallNewAstro

    // Get Astrologer Consultation Type

    private lateinit var consultationType: String

    // Add Country code Dialog Listener
    private lateinit var PhoneCode: String
    private lateinit var countryListDialog: CountryCodeDialog

    // show dialog when birth detail is required

    private lateinit var userPersonalDataDialog: BirthDetailDialog

    // update birth detail
    private lateinit var userPatchApiCall: UserPatchApiCall
    private lateinit var updateBirthDeatilapi: UpdateBirthDetailapiV3

    // Foucs on mobile while adding phone number
    private lateinit var countryname_st: String
    private lateinit var phoneNoAuthBottomDialog: PhoneVerifySheet

    private lateinit var tarotSelectionChannel: String
    private lateinit var mAstrologerName: String
    private var tarotImageNumber = 0

    //Recommend API Call

    private lateinit var apiCallRecommend: ApiCallRecommend

    // Unfollow Dialog
    private lateinit var unfollowDialog: BottomSheetDialog

    // update mobile number
    private lateinit var mobileNoUpdateDialog: PhoneNumberInputDialog
    private lateinit var updateNoApiCall: UpdateNoApiCall

    // Notification listener call notify api

    private var isNotificationCompulsory = false
    private lateinit var astroNotifyMeDialog: AstroNotifyMeDialog
    private lateinit var astroNotifyOtpOutDialog: AstroNotifyOptOutDialog

    // Redial View
    private lateinit var redialBottomSheet: RedialBottomSheet
    private lateinit var redialingDialog: RedialingDialog
    private lateinit var redialTimeOutBottomSheet: RedialTimeOutBottomSheet

    // Not private, so code outside this class can read or replace the launcher. Launchers must be
    // registered before the component reaches STARTED; launching one that was never assigned
    // throws.
    lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>

    // Show view to user how to use epass on
    private lateinit var mUseEPassDialog: UseEPassDialog

    private var isUserAskedForPermission = false

    //Tarot Selection
    private lateinit var tarotSelectionApiCall: TarotSelectionApiCall
    private lateinit var tarotCardSelectionRequestDialog: TarotCardSelectionRequestDialog

    // Public and mutable, so callers outside the class can set it before the screen uses it.
    var isFromFirebase: Boolean = false
    private lateinit var freeFiveViewModels: FreeFiveViewModels

    // UserCompleteNess Api Call
    private lateinit var userCompletenessApiCall: UserCompletenessApiCall

    // Each launcher is registered once and kept in a field so that the same registration is reused
    // on every launch.
    private lateinit var activityResultForPartner: ActivityResultLauncher<Intent>
    private lateinit var activityResultExpressPay: ActivityResultLauncher<Intent>
    private lateinit var activityResultForThankYou: ActivityResultLauncher<Intent>

    // multi queue

    private lateinit var multiQueueLeaveJoinApiCall: MultiQueueLeaveJoinApiCall
    private lateinit var validationSummary: JoinQueueValidationSummary
    private lateinit var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog

    // JoinQueue
    private lateinit var handler: Handler
    // A CountDownTimer keeps firing after the screen is gone unless cancel() is called. Because
    // this one is lateinit, calling cancel() before it is assigned throws.
    private lateinit var multiQueueEstimatePusher: CountDownTimer

    //Dialog
    private lateinit var multiQueueAstroCallNowDialog: QueueJoinConfirmDialog

    //Dialog
    private lateinit var chatSuccessDialog: InfoDialog

    // Inner List Api

    private lateinit var userQueueSummaryApiCall: UserQueueSummaryApiCall

    // Phone Permission Dialog
    private lateinit var permissionSettingDialog: PermissionSettingDialog

    // Queued List Api Call
    private lateinit var astrologerQueueSummaryApiCall: AstrologerQueueSummaryApiCall
    private lateinit var redialConsultationMultiQueueApiCall: RedialConsultationMultiQueueApiCall

    // price filter Api Call
    private lateinit var categoryFilterApiCall: CategoryFilterApiCall
    // Typed as read-only List, so updates replace the whole reference rather than editing it in
    // place.
    private lateinit var filterCategoeryList: List<CategoryNameListItem>

    // multi queue search
    private var isAnyCallItemPresent: Boolean = false

    // init type
    private var isJoinCallQueue = false
    private var isJoinChatQueue = false

    // new Multi Queue list

    private lateinit var multiQueueAdapter: MultiQueueListAdapter
    // This is the same Mainlist type that is imported above and used by AstroDetail. The fully
    // qualified name does not refer to a different class.
    private lateinit var data: List<com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist>

    private var fromInsideList = false
    private var subListClick = false
    // ArrayList rather than List, so the contents can be changed in place through this reference.
    private lateinit var multiQueueListItemAstrologer: ArrayList<ResponseItem>
    private lateinit var userAstrologerQueueSummary: List<UserAstroQueueSummaryItem>
    private lateinit var userAstrologerSubItem: UserAstrologerData
    private var insideQueueStatusUpdated = false

    // HoldQueue

    private lateinit var holdQueueDialog: HoldQueueDialog

    // LeaveMultiQueue
    private lateinit var leaveMultiQueueDialog: LeaveMultiQueueDialog

    // ThingsToKnow

    private lateinit var thingsToKnowDialog: ThingsToKnowDialog
    private lateinit var joinMultipleAstrologerDialog: JoinMultipleAstrologerDialog

    // MQLayout manager

    private lateinit var mqLayoutManager: LinearLayoutManager

    // MQAstrologerchat

    private lateinit var activeCallChatApiCall: ActiveCallChatApiCall

    // MQValidaite Epass Api Call

    private lateinit var ePassValidationApiCall: EPassValidationApiCall

    // pass index when e pass validate
    private var posetionAstroData: Int = 0
    private lateinit var mainListSingleItem: ResponseItem

    // Enable callApi First Time
    private var callApiForFirstTime = false

    //MQExpress Pass
    private lateinit var mqePassPackApiCall: MQEPassPackApiCall

    // Express Dialog
    private lateinit var multiQueueEPassJoinQueueBottomSheet: MultiQueueEPassJoinQueueBottomSheet
    private lateinit var mEPassUpGradeDialog: MQEPassUpGradeDialog

    // Public and mutable, so other classes can set these priority flags directly.
    var isShowPriorityOne = false
    var isShowPriorityTwo = false

    // Upgrade Epass
    private lateinit var multiQueueNeedRechargeDialog: MultiQueueNeedRechargeDialog
    private lateinit var mEPassPaymentOptionBottomSheet: MQEPassPaymentOptionBottomSheet
    private lateinit var mEPassPaymentConfirmDialog: MQEPassPaymentConfirmDialog
    private lateinit var mqUpgradeEPassApiCall: MqUpgradeEPassApiCall

    // error Toast
    private lateinit var multiQueueSuccessDialog: MultiQueueSuccessDialog
    private lateinit var multiQueueErrorDialog: MultiQueueErrorDialog

    // MainListMultiQueueLeaveApiCAll

    private lateinit var mainListMultiQueueLeaveJoinApiCall: AllMultiQueueLeaveJoinApiCall
    private lateinit var extensionDialog: ExtensionDialog
    private lateinit var alertDialog: ROTGAlertDialog

    private var showFilter = false
    // Nullable Boolean, so there are three states: null until first assigned, then true or false.
    // A check like `== true` treats null the same as false.
    private var showFullItem: Boolean? = null
    private lateinit var SCREEN_TYPE: String
    private lateinit var screenTagCameFrom: String
    private lateinit var CategoryName: String
    private lateinit var DefaultContext: String
    private var IsFromRecommended: Boolean = false
    private var IsSharePartnerDetail: Boolean = false

    private lateinit var chatStatus: String
    private lateinit var phoneStatus: String

    // campaign api

    private lateinit var astroListBrifSumV2ApiCall: NewAstroListManojApi
    private var isCalledOnce: Boolean = false

    // filter
    private lateinit var filterFields: FilterFieldsForAstroList
    private lateinit var cleverTapAPI: AnalyticsApi
    // Plain Boolean fields like this one are read and written on whatever thread runs the callback
    // that touches them, with no synchronisation.
    private var isOnActivity: Boolean = false

    // multiQueueSelection banner
    private lateinit var tryBuyCategoryName: String
    private var isTryBuyShow: Boolean = false

    // banner card
    private lateinit var clevertapHelper: NotificationActionHandler
    private lateinit var indexingAppDeta: IndexingAppDeta

    // data item for filter
    private var filterBannerApiCall: FilterBannerApiCall? = null
    private var filterCategoryBannerAdapter: FilterCategoryBannerAdapter? = null
    // Starts as an empty list rather than null, so anything that reads it before the banner
    // response arrives sees zero items instead of failing.
    private var filterBannerData: MutableList<DataItem> = mutableListOf()

    // Recycler View Paging For Try And Pay Queue
    private var totalItemCount = 0
    private var lastVisibleItem = 0
    // A val fixed at 0 that is never reassigned.
    private val visibleThreshold = 0

    // RecyclerView for TabCategoryName

    private var filterCategoryAdapter: FilterCategoryAdapter? = null

    private lateinit var freeConsultationListApiCall: FreeConsultationListApiCall
    // Public and mutable, like isCallInitFromPopup below, so the screen that opens this one can
    // set it.
    var fromExpressPayScreen = false

    // phonenumber select
    private var mVerificationId: String = ""
    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    private lateinit var mCallbacks: VerificationCallbacks
    private lateinit var phoneNumber: String
    // Null means no contacts have been loaded, which is a separate case from an empty list.
    private var contactsList: List<String>? = null
    var isCallInitFromPopup = false

    // newToken
    private lateinit var newLoginOtpApi: NewLoginOtpApi

    // rotg toast
    private lateinit var astroBusyDialog: AstrologerBusyDialog

    // Reactivate Queue
    private lateinit var reactivateQueueApiCall: ReactivateQueueApiCall

    // PauseQueue
    private lateinit var pauseQueueApiCall: PauseQueueApiCall

    // ResumeQueue
    private lateinit var resumeQueueApiCall: ResumeQueueApiCall

    // join from normal Astrologer List
    private lateinit var joinQueueValidationApiCall: JoinQueueValidationApiCall

    // join consult after call dialog
    private lateinit var joinQueueConsultApiCall: JoinQueueConsultApiCall

    // leave queue api Call
    private lateinit var leaveMultiQueueApiCall: LeaveMultiQueueApiCall

    // mq accept chat
    private lateinit var mqUserAcceptChatApiCall: MqUserAcceptChatApiCall

    // mcBanner
    private var rotgChannel = ""

    // microphone and all Permission
    private var callFreeTryBuyApiFirstTimePusher = false
    // Nullable, unlike multiQueueEstimatePusher, so `?.cancel()` is safe even if the timer was
    // never started.
    private var freeTryBuyPusherCountDown: CountDownTimer? = null
    private var freeTryBuyPusherCame = false
    // A registered receiver can only be unregistered with the same instance, which is why it is
    // kept in a field. Unregistering an instance that is not registered throws
    // IllegalArgumentException.
    private lateinit var mChangeConnectionReceiver: BroadcastReceiver
    private lateinit var mAcceptChatDialog: AcceptChatDialog
    // Takes an Array<String>, so all requested permissions are launched together in one request,
    // and the result maps each permission to its own grant.
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var permissionsForCallLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var openSettingDialog: OpenSettingDialog
    private lateinit var UseAPI: String

    // Public and mutable, so code outside this class can change these flags.
    var tempIsOnce: Boolean = false
    var tempIsEveryTime: Boolean = false

    private lateinit var notifyAstrologerCallType: String

    private lateinit var xiaomiPermissionDialog: XiaomiPermissionDialog

    // VPN
    private lateinit var vpnDetectionDialog: VpnDetectionDialog

    private var isPaidUser = false
    // Stays null until the list is first built, so anything that updates it must check for null.
    private var tryBuyAdapter: FreeFiveListMainAdapter? = null

    // Horizental
    private var tryBuyLayoutManager: LinearLayoutManager? = null
    private var normalListLayoutManager: LinearLayoutManager? = null

    // androidId
    private lateinit var androidId: String

    // dont call checkInDatabase Multiple Times
    private var alreadyCheckedOnce: Boolean? = null
    private var astroClickPosition: Int = 0
    private lateinit var MultiQueueRechargeResult: ActivityResultLauncher<Intent>


    companion object{
        // A private const, inlined wherever it is used. It is only visible inside this class, so
        // any other code that needs to match it has to use its own copy of the value.
        private const val REQUEST_CONTACT_PICKER = 1

    }


}
