package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding
import survey.mcq.OptionClickListener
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
import app.listeners4.RefreshTokenListener as TotalAstrologerListListener
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks as VerificationCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.tasks.TaskExecutors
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
import app.datetime.CleverTapApi as AnalyticsApi
import app.instance.NotificationActionHandler
import com.telvavia.phone.advice.dialoginterface.AstrologerBusyDialog
import com.telvavia.phone.advice.dialoginterface.AstroNotifyMeDialog
import com.telvavia.phone.advice.dialoginterface.AstroNotifyOptOutDialog
import com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog
import com.telvavia.phone.advice.dialoginterface.BirthDetailDialog
import com.telvavia.phone.advice.dialoginterface.InfoDialog
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog
import java.util.ArrayList
import app.listeners4.AstrologerClickListener as ActivityTabListener
import app.listeners4.PhoneEditListener
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.UiHelper
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.multiQueue.MultiQueueChildAdapter
import app.tasks2.PhoneAuthExecutor
import app.onboarding.screens.LocationFragment
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks as PhoneAuthCallbacks
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import tasks.TaskExecutorPool as UiExecutors
import com.google.firebase.auth.PhoneAuthProvider as PhoneVerifier
import preconditions.Checks
import app.preferences.AppPreferences
import com.google.firebase.auth.PhoneAuthOptions as PhoneVerificationOptions
import java.util.concurrent.TimeUnit
import app.datetime.CleverTapApi
import consult.ConsultType
import app.astro.login.AstroLoginLauncher
import android.net.Uri
import android.provider.Settings
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest
import com.telvavia.phone.advice.voip.dialogs.CallPermissionInterface
import com.telvavia.phone.advice.voip.dialogs.XiaomiPermissionInterface
import java.util.HashMap
import android.content.ContentProviderOperation
import android.provider.ContactsContract
import android.view.inputmethod.InputMethodManager
import app.datetime.CleverTapApi as s_2
import app.pusher.DialogPusherEventData
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.Response
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.VoipCallResponse
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.DialogType
import com.telvavia.phone.advice.voip.VoipFullScreenActivity
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.utils.ConsultationType
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import app.binding.IconTextBinding
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.main.adapters.ParentHomeAdapter2
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse
import com.telvavia.phone.advice.tarotSelection.CallTarotRequestActivity
import com.telvavia.phone.advice.voip.VoipCallingRepository
import reporting.CrashReporter
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import android.text.TextUtils
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignActivity
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.javaclass.BlogDescription
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity
import com.telvavia.phone.advice.productMall.ui.WishListActivity
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity
import com.telvavia.phone.advice.productMall.ui.YogiMallListActivity
import com.telvavia.phone.advice.productSelling.ui.MyProductOrdersActivity
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity
import com.telvavia.phone.advice.videoSection.VideoList
import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.multiQueue.QueueStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data
import com.telvavia.phone.advice.tarotSelection.pusherResponse.TarotPusherResponse
import java.util.HashSet
import java.util.Objects
import kotlin.Pair
import android.content.DialogInterface
import com.telvavia.phone.advice.dialoginterface.AstroNotifyMeDialog as QuitConfirmDialog
import com.telvavia.phone.advice.dialoginterface.AstroNotifyOptOutDialog as OptionPickerDialog
import com.telvavia.phone.advice.main.model.follow.FollowToggleRespone
import app.binding.ThumbnailRowBinding
import androidx.core.widget.NestedScrollView
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.internal.zzr
import com.telvavia.phone.advice.javaclass.UserAndPartnerDetailActivity
import com.telvavia.phone.advice.main.adapters.FollowNotificationAdapter
import com.telvavia.phone.advice.tarotSelection.TarotCardActivity
import auth.AuthUserData
import androidx.core.text.HtmlCompat
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.telvavia.phone.advice.multiQueue.CommonErrorClass
import com.telvavia.phone.advice.utils.AdviceEventType
import app.gallaro.DispatchRunnable
import org.json.JSONException
import com.telvavia.phone.advice.main.model.follow.NotificationResponse
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerInterface
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerInterface
import android.view.LayoutInflater
import androidx.core.app.JobIntentService
import com.google.firebase.auth.PhoneAuthCredential
import com.telvavia.phone.advice.apicall.astronotifeapicall.astronotefygetapicall.AstroNotifyMeApiCall
import com.telvavia.phone.advice.services.AppIndexingUpdateService
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity
import com.telvavia.phone.advice.voip.AgoraForegroundService
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinResponse
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallSummary
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveChatSummary
import com.telvavia.phone.advice.apicall.filterBanner.model.FilterBannerResponse
import com.telvavia.phone.advice.apicall.filterList.model.FilterCategoryResponse
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveThankyouActivity
import com.telvavia.phone.advice.javaclass.Thank_You
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.MultiEPassValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses.JoinQueueConsultResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryResponse
import com.telvavia.phone.advice.reDial.NewThankYouActivity
import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotefiyMainData
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationResponse
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackResponse
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MultiQueueUserAcceptChat
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MultiQueueRedialConsultationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass.UpgradeEPassResponse
import app.core.dispatch.Subscribe
import app.pusher.PusherEventData
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.Estimate
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryResponse
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueResponse
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignListResponse
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignMainResponse
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.CardSelection
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest
import app.listeners4.RefreshTokenListener
import monitoring.DispatchTask
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserRequestBody
import com.telvavia.phone.advice.apicall.filterBanner.AddOrUpdateDIDUserConfirmationApiCall
import app.binding.CardPairBinding
import app.binding.EmptyStateBinding
import app.core.dispatch.EventBus
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import me.relex.circleindicator.CircleIndicator3
import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.multiQueue.MultiQueueAction
import android.graphics.drawable.Drawable
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.PhoneAuthProvider
import com.telvavia.phone.advice.apicall.didApiCall.AddorUpdateDIDUserResponse
import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompleteResponse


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
    FilterBannerDataListener,GetPopUpForDIDUserConfirmationInterface,AddOrUpdateDIDUserInterface, PhoneEditListener {

    // Reading this before the layout is inflated and assigned throws
    // UninitializedPropertyAccessException. The same holds for every lateinit property below.
    internal lateinit var binding: AstrologerslistBinding

    private var url: String? = "https://www.consultapp.example/talk-to-astrologers"

    // Kotlin does not allow lateinit on primitive types, so these counters and flags start at a
    // value and are readable at any time; pages count from 1.
    private var pageNumber = 1

    private var pageSize = 10

    private var currentSize = 0

    private var searchCheck = false

    private lateinit var mAuth: FirebaseAuth

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private val firebaseAnalytics: FirebaseAnalytics get() = mFirebaseAnalytics

    private var dialog: ProgressDialog? = null

    private var getAstroListApiCall: AstrologerAkinMyListV2APICall? = null

    private var onLoadMore = false

    private var Total = 0

    private var getOfferAstrologerSummaryApi: GetOfferAstrologerSummaryApi? = null

    private var mAdapter: AstrologerListAdapter? = null

    private var astroListClickLisner: AstrologerClickListener? = null

    private lateinit var getTotalListOfAstrologerToShowLisner: TotalAstrologerListListener

    // Nullable and starts as null, so readers must handle the case where no astrologer has been
    // picked yet.
    private var AstroDetail: Mainlist? = null

    // Mixed-type list shown by tryBuyAdapter while TnB is active. Only its Mainlist entries are
    // astrologers, so every read checks the type before using one.
    internal var astrologerPromoTnbListingSummary: ArrayList<Any> = ArrayList()

    internal lateinit var astrologerFilterDialog: AstrologerFilterDialog

    //Follow Api Call
    private lateinit var followViewModel: FollowViewModel

    // Extension Api Call
    private lateinit var extensionViewModel: ExtensionViewModel

    private var apiCallNewAstro: ApiCallNewAstro? = null

    private var consultationType: String? = null

    private var PhoneCode: String? = null

    private var countryListDialog: CountryCodeDialog? = null

    private var userPersonalDataDialog: BirthDetailDialog? = null

    // update birth detail
    private lateinit var userPatchApiCall: UserPatchApiCall

    private var updateBirthDeatilapi: UpdateBirthDetailapiV3? = null

    private var countryname_st: String? = null

    private var phoneNoAuthBottomDialog: PhoneVerifySheet? = null

    private var tarotSelectionChannel: String? = null

    private var mAstrologerName: String? = null

    // Stays at -1 until a tarot image number is assigned.
    private var tarotImageNumber = -1

    private var apiCallRecommend: ApiCallRecommend? = null

    private var unfollowDialog: BottomSheetDialog? = null

    private var mobileNoUpdateDialog: PhoneNumberInputDialog? = null

    private var updateNoApiCall: UpdateNoApiCall? = null

    // Notification listener call notify api

    private var isNotificationCompulsory = false

    private var astroNotifyMeDialog: AstroNotifyMeDialog? = null

    private var astroNotifyOtpOutDialog: AstroNotifyOptOutDialog? = null

    private var redialBottomSheet: RedialBottomSheet? = null

    private var redialingDialog: RedialingDialog? = null

    private var redialTimeOutBottomSheet: RedialTimeOutBottomSheet? = null

    // Follow state from the opened screen is applied only on RESULT_OK and only when both the id
    // and the follow flag are present. Anything else is ignored.
    internal var someActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null && result.data!!.extras != null) {
                    val extras = result.data!!.extras
                    val isFollow: Boolean
                    val astroId: Int
                    val snackBar = UiHelper.snackbar
                    if (extras!!.containsKey("ASTROLOGER_LOGIN_ID") && result.data!!.extras!!.containsKey(
                            "ASTROLOGER_FOLLOW"
                        )
                    ) {
                        astroId = result.data!!.extras!!.getInt("ASTROLOGER_LOGIN_ID")
                        isFollow =
                            result.data!!.extras!!.getBoolean("ASTROLOGER_FOLLOW", false)
                        // An id of -1 means no astrologer, so no lookup is made.
                        if (astroId != -1) {
                            val liveData =
                                followViewModel.findPositionPosition(
                                    astroId,
                                    data
                                )
                            // Observing on viewLifecycleOwner drops the observer when the view is
                            // destroyed. A row is then never updated after the list is gone.
                            liveData.observe(viewLifecycleOwner) { position ->
                                updateFollowStatus(isFollow, position)
                            }
                        }
                    }
                }
            }
        }

    private var mUseEPassDialog: UseEPassDialog? = null

    private var isUserAskedForPermission = false

    //Tarot Selection
    private lateinit var tarotSelectionApiCall: TarotSelectionApiCall

    private var tarotCardSelectionRequestDialog: TarotCardSelectionRequestDialog? = null

    // Public and mutable, so callers outside the class can set it before the screen uses it.
    var isFromFirebase: Boolean = false

    private lateinit var freeFiveViewModels: FreeFiveViewModels

    // UserCompleteNess Api Call
    private lateinit var userCompletenessApiCall: UserCompletenessApiCall

    // The shared callback class picks its handler by the index passed in
    private val activityResultForPartner: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { AstrologerListCallbacks(this, 0).onActivityResult(it) }
        )

    // Index 1 of the shared callbacks. Each launcher's index must stay distinct and match the
    // branch in AstrologerListCallbacks, or results reach the wrong handler.
    private val activityResultExpressPay: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { AstrologerListCallbacks(this, 1).onActivityResult(it) }
        )

    // Index 2. Like every launcher here, it is registered in a field initializer so registration
    // happens before the fragment is started, which the Activity Result API requires.
    private val activityResultForThankYou: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { AstrologerListCallbacks(this, 2).onActivityResult(it) }
        )

    // multi queue

    private lateinit var multiQueueLeaveJoinApiCall: MultiQueueLeaveJoinApiCall

    private var validationSummary: JoinQueueValidationSummary? = null

    private var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog? = null

    private var handler: Handler? = null

    private var multiQueueEstimatePusher: CountDownTimer? = null

    private var multiQueueAstroCallNowDialog: QueueJoinConfirmDialog? = null

    private var chatSuccessDialog: InfoDialog? = null

    // Inner List Api

    private lateinit var userQueueSummaryApiCall: UserQueueSummaryApiCall

    private var permissionSettingDialog: PermissionSettingDialog? = null

    private var astrologerQueueSummaryApiCall: AstrologerQueueSummaryApiCall? = null

    private lateinit var redialConsultationMultiQueueApiCall: RedialConsultationMultiQueueApiCall

    // price filter Api Call
    private lateinit var categoryFilterApiCall: CategoryFilterApiCall

    private var filterCategoeryList : MutableList<CategoryNameListItem>? = null

    // multi queue search
    private var isAnyCallItemPresent: Boolean = false

    // init type
    private var isJoinCallQueue = false

    private var isJoinChatQueue = false

    // new Multi Queue list

    private lateinit var multiQueueAdapter: MultiQueueListAdapter

    internal lateinit var data: MutableList<Mainlist>

    private var fromInsideList = false

    private var subListClick = true

    private var multiQueueListItemAstrologer: ArrayList<ResponseItem> = arrayListOf()

    private var userAstrologerQueueSummary: MutableList<UserAstroQueueSummaryItem> = arrayListOf()

    private var userAstrologerSubItem: UserAstrologerData? = null

    private var insideQueueStatusUpdated = false

    private var holdQueueDialog: HoldQueueDialog? = null

    private var leaveMultiQueueDialog: LeaveMultiQueueDialog? = null

    private var thingsToKnowDialog: ThingsToKnowDialog? = null

    private var joinMultipleAstrologerDialog: JoinMultipleAstrologerDialog? = null

    private var mqLayoutManager: LinearLayoutManager? = null

    // MQAstrologerchat

    private lateinit var activeCallChatApiCall: ActiveCallChatApiCall

    // MQValidaite Epass Api Call

    private lateinit var ePassValidationApiCall: EPassValidationApiCall

    // pass index when e pass validate
    private var posetionAstroData: Int = 0

    private var mainListSingleItem: ResponseItem? = null

    // Enable callApi First Time
    private var callApiForFirstTime = false

    //MQExpress Pass
    private lateinit var mqePassPackApiCall: MQEPassPackApiCall

    private var multiQueueEPassJoinQueueBottomSheet: MultiQueueEPassJoinQueueBottomSheet? = null

    private var mEPassUpGradeDialog: MQEPassUpGradeDialog? = null

    internal var isShowPriorityOne = false

    internal var isShowPriorityTwo = false

    private var multiQueueNeedRechargeDialog: MultiQueueNeedRechargeDialog? = null

    private var mEPassPaymentOptionBottomSheet: MQEPassPaymentOptionBottomSheet? = null

    private var mEPassPaymentConfirmDialog: MQEPassPaymentConfirmDialog? = null

    private var mqUpgradeEPassApiCall: MqUpgradeEPassApiCall? = null

    private var multiQueueSuccessDialog: MultiQueueSuccessDialog? = null

    private var multiQueueErrorDialog: MultiQueueErrorDialog? = null

    private var mainListMultiQueueLeaveJoinApiCall: AllMultiQueueLeaveJoinApiCall? = null

    private var extensionDialog: ExtensionDialog? = null

    private var alertDialog: ROTGAlertDialog? = null

    private var showFilter = false

    // Nullable Boolean: true shows the whole queue list, false only its first item.
    private var showFullItem: Boolean? = true

    private lateinit var SCREEN_TYPE: String

    private var screenTagCameFrom: String? = "AstrologerList"

    private var CategoryName: String? = null

    private var DefaultContext: String? = null

    private var IsFromRecommended: Boolean = false

    private var IsSharePartnerDetail: Boolean = false

    private var chatStatus: String? = null

    private var phoneStatus: String? = null

    internal var astroListBrifSumV2ApiCall: NewAstroListManojApi? = null

    private var isCalledOnce: Boolean = false

    internal var filterFields: FilterFieldsForAstroList? = null

    private lateinit var cleverTapAPI: AnalyticsApi

    // Plain Boolean fields like this one are read and written on whatever thread runs the callback
    // that touches them, with no synchronisation.
    private var isOnActivity: Boolean = false

    private var tryBuyCategoryName: String? = "Trial Offer"

    private var isTryBuyShow: Boolean = false

    // banner card
    private lateinit var clevertapHelper: NotificationActionHandler

    private var indexingAppDeta: IndexingAppDeta? = null

    // data item for filter
    private var filterBannerApiCall: FilterBannerApiCall? = null

    private lateinit var filterCategoryBannerAdapter: FilterCategoryBannerAdapter

    // Starts as an empty list rather than null, so anything that reads it before the banner
    // response arrives sees zero items instead of failing.
    private var filterBannerData: MutableList<DataItem> = mutableListOf()

    // Recycler View Paging For Try And Pay Queue
    private var totalItemCount = 0

    private var lastVisibleItem = 0

    private val visibleThreshold = 10

    private lateinit var filterCategoryAdapter: FilterCategoryAdapter

    private var freeConsultationListApiCall: FreeConsultationListApiCall? = null

    internal var fromExpressPayScreen = false

    private var mVerificationId: String? = null

    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    private lateinit var mCallbacks: VerificationCallbacks

    private var phoneNumber: String? = null

    // Null means no contacts have been loaded, which is a separate case from an empty list.
    private var contactsList: List<String>? = null

    internal var isCallInitFromPopup = false

    // newToken
    private lateinit var newLoginOtpApi: NewLoginOtpApi

    private var astroBusyDialog: AstrologerBusyDialog? = null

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

    private var mqUserAcceptChatApiCall: MqUserAcceptChatApiCall? = null

    // mcBanner
    private var rotgChannel = ""

    // microphone and all Permission
    private var callFreeTryBuyApiFirstTimePusher = false

    // Nullable, unlike multiQueueEstimatePusher, so `?.cancel()` is safe even if the timer was
    // never started.
    internal var freeTryBuyPusherCountDown: CountDownTimer? = null

    private var freeTryBuyPusherCame = false

    // Keeps the shared isInternetAvailable flag current on each connectivity broadcast. onResume
    // also re-reads it.
    private val mChangeConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    AdviceUtils.isInternetAvailable = app.strings.AppUtils.isNetworkAvailable(requireActivity())
                }
            }
        }
    }

    private var mAcceptChatDialog: AcceptChatDialog? = null

    // Index 3. Permission results arrive as a map of permission name to granted flag.
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            { AstrologerListCallbacks(this, 3).onActivityResult(it) }
        )

    // Index 4. This is a separate launcher from index 3, so call permissions are handled apart
    // from the general request.
    private val permissionsForCallLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            { AstrologerListCallbacks(this, 4).onActivityResult(it) }
        )

    private var openSettingDialog: OpenSettingDialog? = null

    // Read by callChatScreen. Only "OneRupeeConsult" changes the chat intent.
    private var UseAPI: String? = null

    // Public and mutable, so code outside this class can change these flags.
    var tempIsOnce: Boolean = false

    var tempIsEveryTime: Boolean = false

    // Holds the flag of the last notify tap. It may have been rewritten to "Busy" for free or TNB
    // astrologers.
    private var notifyAstrologerCallType: String? = null

    private var xiaomiPermissionDialog: XiaomiPermissionDialog? = null

    private var vpnDetectionDialog: VpnDetectionDialog? = null

    private var isPaidUser = false

    // Stays null until the list is first built, so anything that updates it must check for null.
    private var tryBuyAdapter: FreeFiveListMainAdapter? = null

    private lateinit var tryBuyLayoutManager: LinearLayoutManager

    private var normalListLayoutManager: LinearLayoutManager? = null

    private var androidId: String? = null

    private var alreadyCheckedOnce: Boolean? = false

    private var astroClickPosition: Int = 0

    // Index 5.
    private val MultiQueueRechargeResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { AstrologerListCallbacks(this, 5).onActivityResult(it) }
        )

    // Updates one row in place. A null or out-of-range position throws inside the try and is
    // dropped, so nothing changes and nothing is reported.
    private fun updateFollowStatus(isFollow: Boolean, position: Int?) {
        try {
            // Turning off change animations makes notifyItemChanged rebind the row without a
            // cross-fade. The setting stays off for the rest of the list's life.
            val animator: RecyclerView.ItemAnimator? = binding.recyclerView.itemAnimator
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
            data[position!!].setFollow(isFollow)
            adapter!!.notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }

    // Builds a new blocking spinner each call and overwrites any previous reference.
    private fun ShowDialog() {
        if (activity != null) {
            dialog = ProgressDialog(activity)
            // A failure to show is reported and setup continues, so the style and layout below
            // still run on the unshown dialog.
            try {
                dialog!!.show()
            } catch (e: Exception) {
                com.instabug.bug.SharedHelpers.recordException(e)
            }
            dialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            // ColorDrawable(0) is fully transparent, so only the custom layout is visible. The
            // window can be null, hence the check.
            if (dialog!!.window != null) dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog!!.setContentView(R.layout.loading_gif_dialog)
            // The back button and outside taps cannot dismiss it. It stays up until closed in
            // code.
            dialog!!.setCancelable(false)
        }
    }

    // Switches the multi-queue panel from the list to one astrologer's detail view and rebuilds
    // its buttons and listeners. Callers must set userAstrologerSubItem before calling, because
    // most steps below dereference it with !! whether or not mainListSingleItem is set. The method
    // does nothing while the fragment is not attached to an activity.
    private fun addItemInSubList() {
        if (activity != null) {
            fromInsideList = true
            binding!!.multiQueueLayout.queueListLayout.visibility = View.GONE
            binding!!.multiQueueLayout.queueDetailLayout.visibility = View.VISIBLE
            val location = IntArray(2)
            binding.multiQueueLayout.queueDetailLayout.getLocationOnScreen(location)

            if (mainListSingleItem != null) {
                if (mainListSingleItem!!.astrologerName != null && !mainListSingleItem!!.astrologerName!!.isEmpty()) {
                    binding.multiQueueLayout.astrologerNameText.text = mainListSingleItem!!.astrologerName
                }
                if (mainListSingleItem!!.profileImage != null && !mainListSingleItem!!.profileImage!!.isEmpty()) {
                    // The image path is appended to the R.string.s3 string and loaded at 60 by 60,
                    // using avataro as the fallback drawable. Nothing is loaded when profileImage
                    // is null or empty, so the previous image stays in the view.
                    com.bumptech.glide.Glide.with(this)
                        .load(resources.getString(R.string.s3) + mainListSingleItem!!.profileImage)
                        .circleCrop().placeholder(R.drawable.avataro).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).error(R.drawable.avataro)
                        .override(60, 60).into(binding.multiQueueLayout.astrologerImage)
                }

                // The ePass tag and the upgrade button are never shown together. The upgrade
                // button appears only when the user has no ePass yet and isEpassUpgradeble is
                // true.
                if (userAstrologerSubItem!!.userQueueStatusSummary.isEpass) {
                    binding.multiQueueLayout.ePassTag.visibility = View.VISIBLE
                    binding.multiQueueLayout.upgradeEPassButton.visibility = View.GONE
                } else {
                    binding.multiQueueLayout.ePassTag.visibility = View.GONE
                    if (userAstrologerSubItem!!.userQueueStatusSummary.isEpassUpgradeble) {
                        binding.multiQueueLayout.upgradeEPassButton.visibility = View.VISIBLE
                    } else {
                        binding.multiQueueLayout.upgradeEPassButton.visibility = View.GONE
                    }
                }
            }


            // A null or empty member list leads to the empty-queue layout, with the status message
            // rendered from HTML in place of the recycler.
            if (userAstrologerQueueSummary != null && !userAstrologerQueueSummary!!.isEmpty()) {
                binding.multiQueueLayout.queueMembersLayout.visibility = View.VISIBLE
                binding.multiQueueLayout.emptyQueueLayout.visibility = View.GONE

                // The inactive-users line needs both a count above zero and a non-empty message;
                // if either is missing the line is hidden.
                if (userAstrologerSubItem!!.totalInactiveUsers != null
                    && userAstrologerSubItem!!.totalInactiveUsers!!.toInt() > 0
                    && userAstrologerSubItem!!.totalInactiveUsersMessage != null
                    && !userAstrologerSubItem!!.totalInactiveUsersMessage!!.isEmpty()){
                    binding.multiQueueLayout.inactiveUsersText.visibility = View.VISIBLE
                    binding.multiQueueLayout.inactiveUsersText.text = "" + userAstrologerSubItem!!.totalInactiveUsersMessage
                }else{
                    binding.multiQueueLayout.inactiveUsersText.visibility = View.GONE
                }

                // A new adapter is built on every call from the current summary list and status,
                // so the recycler always shows this call's data and never a previous adapter's.
                val childItemAdapter = MultiQueueChildAdapter(
                    activity,
                    userAstrologerQueueSummary,
                    userAstrologerSubItem!!.userQueueStatusSummary
                )
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.multiQueueLayout.queueRecyclerView.layoutManager = layoutManager
                binding.multiQueueLayout.queueRecyclerView.adapter = childItemAdapter
                binding.multiQueueLayout.queueListHeader.visibility = View.VISIBLE
            } else {
                binding.multiQueueLayout.queueListHeader.visibility = View.GONE
                binding.multiQueueLayout.queueMembersLayout.visibility = View.GONE
                binding.multiQueueLayout.emptyQueueLayout.visibility = View.VISIBLE
                binding.multiQueueLayout.queueStatusText.text =
                    Html.fromHtml("" + userAstrologerSubItem!!.userQueueStatusSummary.queueStatusMessage)
            }

            // The same layout is reused on every call, so all status buttons are hidden first.
            // Without this reset, a button from an earlier status would stay visible next to the
            // one picked below.
            binding.multiQueueLayout.callNowButton.visibility = View.GONE
            binding.multiQueueLayout.chatNowButton.visibility = View.GONE
            binding.multiQueueLayout.resumeButton.visibility = View.GONE
            binding.multiQueueLayout.rechargeButton.visibility = View.GONE
            binding.multiQueueLayout.pauseButton.visibility = View.GONE
            binding.multiQueueLayout.pauseDisabledButton.visibility = View.GONE

            // Exactly one of the two leave buttons is visible, chosen by allowedCancel. This runs
            // before the status switch, which never touches either leave button.
            if (userAstrologerSubItem!!.userQueueStatusSummary.allowedCancel) {
                binding.multiQueueLayout.leaveButton.visibility = View.VISIBLE
                binding.multiQueueLayout.leaveDisabledButton.visibility = View.GONE
            } else {
                binding.multiQueueLayout.leaveButton.visibility = View.GONE
                binding.multiQueueLayout.leaveDisabledButton.visibility = View.VISIBLE
            }

            if (userAstrologerSubItem != null && userAstrologerSubItem!!.userQueueStatusSummary != null) {
                // Show the action button that matches the user's current queue status
                when (userAstrologerSubItem!!.userQueueStatusSummary.callStatusId) {
                    19 -> {
                        binding.multiQueueLayout.resumeButton.visibility = View.VISIBLE
                    }
                    22 -> {
                        if (userAstrologerSubItem!!.userQueueStatusSummary.consultationType.equals(
                                "Call",
                                ignoreCase = true
                            )
                        ) {
                            binding.multiQueueLayout.callNowButton.visibility = View.VISIBLE
                        } else {
                            binding.multiQueueLayout.chatNowButton.visibility = View.VISIBLE
                        }
                    }
                    25 -> {
                        binding.multiQueueLayout.rechargeButton.visibility = View.VISIBLE
                    }
                    26 -> {
                        binding.multiQueueLayout.rechargeButton.visibility = View.VISIBLE
                    }
                    27 -> {
                        binding.multiQueueLayout.resumeButton.visibility = View.VISIBLE
                    }
                    else -> {
                        if (userAstrologerSubItem!!.userQueueStatusSummary.allowedPaused != null && userAstrologerSubItem!!.userQueueStatusSummary.allowedPaused!!) {
                            binding.multiQueueLayout.pauseButton.visibility = View.VISIBLE
                        } else {
                            binding.multiQueueLayout.pauseDisabledButton.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // setOnClickListener replaces any earlier listener, so calling this method repeatedly
            // does not stack handlers on the same button.
            binding.multiQueueLayout.leaveButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    // Without mainListSingleItem there is no name for the leave dialog, so the tap
                    // is ignored.
                    if (mainListSingleItem != null) {
                        showMultiLeaveQueue(mainListSingleItem!!.astrologerName)
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Inside_Leave_Click")
                    }
                }
            }))
            binding.multiQueueLayout.resumeButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    // When offline, a short toast is shown and no request is sent. The flag is
                    // also left unchanged.
                    if (AdviceUtils.isNetworkAvailable) {
                        // The inside-status flag is raised before the request is invoked, so it is
                        // already set by the time any response comes back. Upgrade ePass below
                        // does not set it.
                        insideQueueStatusUpdated = true
                        callResumeQueueApi()
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Inside_Resume_Click")
                    } else {
                        com.instabug.bug.SharedHelpers.showToast(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            binding.multiQueueLayout.rechargeButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        insideQueueStatusUpdated = true
                        callMultiQueueRecharge()
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Inside_Recharge_Click")
                    } else {
                        com.instabug.bug.SharedHelpers.showToast(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            binding.multiQueueLayout.pauseButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    showHoldDialog()
                    com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Inside_Pause_Click")
                }
            }))
            // Call Now and Chat Now send the same reactivate-queue request; only the analytics
            // event name differs.
            binding.multiQueueLayout.callNowButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        insideQueueStatusUpdated = true
                        callReactivateQueueApi()
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Inside_CallNow_Click")
                    } else {
                        com.instabug.bug.SharedHelpers.showToast(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            binding.multiQueueLayout.chatNowButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        insideQueueStatusUpdated = true
                        callReactivateQueueApi()
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Inside_ChatNow_Click")
                    } else {
                        com.instabug.bug.SharedHelpers.showToast(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))

            // The profile screen is opened through someActivityResultLauncher rather than a plain
            // startActivity, so its result comes back to this screen. The name-text listener below
            // does the same thing with a different event name.
            binding.multiQueueLayout.astrologerImage.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        // The !! on the launcher, on mainListSingleItem and on firebaseAnalytics
                        // throw NullPointerException, which is caught here. If any of them is null
                        // the tap only prints a stack trace, and the analytics event after the
                        // launch is skipped as well.
                        try {
                            someActivityResultLauncher!!.launch(
                                Intent(
                                    activity,
                                    AstroProfile::class.java
                                ).putExtra(
                                    "AstrologerLoginId", mainListSingleItem!!.astrologerLoginId
                                ).putExtra(
                                    "screenTagCameFrom",
                                    "QueueToProfile"
                                )
                            )
                            firebaseAnalytics!!.a(Bundle(), "MQ_Inside_AstrologerPic_Click")
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    } else {
                        com.instabug.bug.SharedHelpers.showToast(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            binding.multiQueueLayout.astrologerNameText.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        try {
                            someActivityResultLauncher!!.launch(
                                Intent(
                                    activity,
                                    AstroProfile::class.java
                                ).putExtra(
                                    "AstrologerLoginId", mainListSingleItem!!.astrologerLoginId
                                ).putExtra(
                                    "screenTagCameFrom",
                                    "QueueToProfile"
                                )
                            )
                            firebaseAnalytics!!.a(Bundle(), "MQ_Inside_AstrologerName_Click")
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    } else {
                        com.instabug.bug.SharedHelpers.showToast(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            // Upgrading starts with the ePass validation request and does not go straight to an
            // upgrade.
            binding.multiQueueLayout.upgradeEPassButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        callEPassValidationApi()
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "MQ_Inside_EPass_Click")
                    } else {
                        com.instabug.bug.SharedHelpers.showToast(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
        }
    }

    // Both join flags are cleared first, so they are reset even when no dialog appears. The notify
    // dialog opens only when the network is available and AstroDetail is set. In every other case,
    // including a working network with a null AstroDetail, control reaches the slow-internet
    // toast.
    private fun afterNotifyCondition(){
        isJoinChatQueue = false
        isJoinCallQueue = false
        if (AdviceUtils.isNetworkAvailable) {
            if (AstroDetail != null) {
                showNotifyMeDialog2(
                    AstroDetail!!.notifyMe,
                    AstroDetail!!.everyTime,
                    AstroDetail!!
                )
                // Returning here keeps the slow-internet toast from showing on top of the dialog.
                return
            }
        }
        Toast.makeText(
            activity,
            resources.getString(R.string.slow_internet),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun callActiveCallChatApi() {
        // The stored login id must be a numeric string. toInt throws NumberFormatException
        // otherwise.
        if (AppPreferences.getUserLoginId(activity) != null) {
            activeCallChatApiCall.getActiveCallChat(
                AppPreferences.getUserLoginId(activity)!!
                    .toInt()
            )
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_Active_CallChat_Api_Call")
        }
    }

    private fun callCategoryBannerApi(
        integer: Int?,
        integer1: Int?,
        s1: String?
    ) {
        if (activity != null) {
            // An empty or missing saved language falls back to "EN", so the banner request always
            // carries a language.
            var languageId: String? = ""
            if (AppPreferences.getSelectedLanguageId(requireActivity()) != null && (!AppPreferences.getSelectedLanguageId(
                    requireActivity()
                ).isEmpty())
            ) {
                languageId = AppPreferences.getSelectedLanguageId(requireActivity())
            } else {
                languageId = "EN"
            }
            filterBannerApiCall!!.getCategoryFilterApiData(
                AppPreferences.getCountryShortName(activity),
                languageId,
                integer,
                integer1,
                s1
            )
        }
    }

    // A list button's click: keeps the flag that callChatNotifyListClick routes by and the astrologer
    // the later steps read, then routes it on the UI thread.
    private fun notifyListClick(
        astroClickPosition: Int,
        mainlist: Mainlist, NotificationFlag: String?, isApiCallNeedToHit: Boolean
    ) {
        hideSoftWindowKeyboard()
        // Taps from the list always clear the popup flag, so only a popup-driven path leaves it
        // true.
        isCallInitFromPopup = false
        this.notifyAstrologerCallType = NotificationFlag
        if (activity != null) {
            AstroDetail = mainlist
            this.astroClickPosition = astroClickPosition
            phoneStatus = mainlist.getPhoneStatus()
            chatStatus = mainlist.getChatStatus()
            // Astrologers offering free or TNB consultations are treated as busy instead of offline
            if ((mainlist.isProvideFreeConsultation() == true || mainlist.isTnbActive() == true) &&
                (notifyAstrologerCallType!!.equals("Offline Chat", ignoreCase = true) ||
                notifyAstrologerCallType!!.equals("Offline Call", ignoreCase = true))
            )
                notifyAstrologerCallType = "Busy"
            // The runnable receives the NotificationFlag argument, not the field. So after the
            // rewrite to "Busy" above, the field and the runnable can hold different values.
            activity!!.runOnUiThread(
                AstrologerListSummaryRunnable(
                    this,
                    astroClickPosition,
                    mainlist,
                    NotificationFlag,
                    isApiCallNeedToHit,
                    0
                )
            )
        }
    }

    // Routes a list click by notifyAstrologerCallType; callType is only passed on to
    // callPermissionDialog. Call branches go through checkAndRequestPermissions, chat branches
    // straight to callOrQueueFunction and skip the full-screen check.
    private fun callChatNotifyListClick(position: Int, listData: Mainlist, callType: String, isFromCallButton: Boolean) {
        when (notifyAstrologerCallType) {

            "Join Call Queue" -> {
                // When the full-screen permission is needed, only the dialog appears; flags,
                // analytics and consultationType stay unchanged for this click. The 0 marks this
                // list entry point; the popup handler passes 1.
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, isFromCallButton, 0)
                }else{
                    isJoinChatQueue = false
                    isJoinCallQueue = true
                    // Positions 0 to 15 get their own event name, e.g. 3 logs
                    // "Astro_Click_Join_Queue_3", while 16 or -1 log plain
                    // "Astro_Click_Join_Queue".
                    if (position <= 15 && position >= 0) {
                        // Analytics errors are caught so they never stop the consultation flow.
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    consultationType = ConsultationType.CALL.consultationType
                    checkAndRequestPermissions()
                }
            }
            "Join Chat Queue" -> {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Click_Chat_OnList_JoinQuue")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                consultationType = ConsultationType.CHAT.consultationType
                isJoinChatQueue = true
                isJoinCallQueue = false
                callOrQueueFunction()
            }
            "Offline Chat" -> {
                // Flags and consultationType change only when chatStatus is Offline in any case;
                // otherwise they keep what an earlier click set.
                if (listData.chatStatus.equals(
                        "Offline",
                        ignoreCase = true
                    )
                ) {
                    isJoinChatQueue = true
                    isJoinCallQueue = false
                    consultationType = "Chat"
                }

                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                callOrQueueFunction()
            }
            "Offline Call" -> {
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, isFromCallButton, 0)
                }else{
                    // As with Offline Chat, state changes only when phoneStatus is Offline.
                    if (listData.phoneStatus.equals(
                            "Offline",
                            ignoreCase = true
                        )
                    ) {
                        isJoinChatQueue = false
                        isJoinCallQueue = true
                        consultationType = "Call"
                    }

                    if (position <= 15 && position >= 0) {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    checkAndRequestPermissions()
                }
            }
            "Busy" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                // The previous busy dialog is dismissed first so only one is on screen.
                if (astroBusyDialog != null && (astroBusyDialog as AstrologerBusyDialog).isShowing
                ) {
                    (astroBusyDialog as AstrologerBusyDialog).dismiss()
                }

                // A new dialog is built only while the fragment is attached to an activity.
                if (activity != null) {
                    astroBusyDialog = AstrologerBusyDialog(activity!!, listData, "Busy")
                    (astroBusyDialog as AstrologerBusyDialog).show()
                }
            }
            "Call" -> {
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, isFromCallButton, 0)
                }else {
                    isJoinChatQueue = false
                    isJoinCallQueue = false
                    if (position <= 15 && position >= 0) {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Call_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Call")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    consultationType = ConsultationType.CALL.consultationType
                    checkAndRequestPermissions()
                }
            }

            "Chat" -> {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Click_Chat_On_List")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isJoinChatQueue = false
                isJoinCallQueue = false
                consultationType = ConsultationType.CHAT.consultationType
                callOrQueueFunction()
            }

            "NoteFiction" -> {
                // for runtime permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
                    try {
                        if (ContextCompat.checkSelfPermission(
                                activity!!,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            // permission of notification is already allowed
                            afterNotifyCondition()
                        } else {
                            // Set before checkPermission so the permission result is handled as
                            // mandatory.
                            isNotificationCompulsory = true
                            checkPermission()
                        }
                    } catch (e: Exception) {
                        // A null activity or any other failure ends up here and the notify flow
                        // stops.
                        e.printStackTrace()
                    }
                } else {
                    // Below API 33 notifications need no runtime grant, so the flow continues
                    // directly.
                    afterNotifyCondition()
                }
            }

            else -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                // Any unrecognised type clears both queue flags and hands off to the login flow.
                newLoginFlow()
            }
        }
    }

    private fun callChatScreen(response: ChatStatusPusherResponse, b1: Boolean?) {
        if (activity != null) {
            val cintent_chat : Intent = Intent(activity, ChatScreenActivity::class.java)
            cintent_chat.putExtra("AstrologerName", response.getAstrologerName())
            cintent_chat.putExtra("ChannelName", response.getChannelUrl())
            cintent_chat.putExtra("UserChatId", response.getSendbirdUserId())
            cintent_chat.putExtra("AstroChatId", response.getSendbirdAstroId())
            cintent_chat.putExtra("ChatTime", response.getMaxDuration())
            cintent_chat.putExtra("AstroLoginId", response.getAstrologerLoginId())
            cintent_chat.putExtra("ChatLogId", response.getChatLogId())
            cintent_chat.putExtra("userActiveChatData", response)
            cintent_chat.putExtra("userAcceptChat", b1)
            cintent_chat.putExtra("ProfileImage", response.getAstrologerProfileImage())
            // intentCalledFrom is added only for the "OneRupeeConsult" flow, compared ignoring
            // case. For any other value the chat screen gets no such extra.
            if (UseAPI != null && (!UseAPI!!.isEmpty()) && UseAPI!!.equals(
                    "OneRupeeConsult",
                    ignoreCase = true
                )
            ) {
                cintent_chat.putExtra("intentCalledFrom", UseAPI)
            }
            startActivity(cintent_chat)
        }
    }

    private fun callDialogMethod() {
        if (activity != null) {
            if (validationSummary != null && validationSummary!!.getUserNormalQueueSummary() != null) {
                // chatStatus is force-unwrapped, so it must already be set
                // (callChatNotifyListClick sets it from the tapped astrologer). A queue number of
                // 0 with a non-offline chat status shows the confirm dialog. A positive number or
                // an offline status shows the e-pass bottom sheet instead.
                if (validationSummary!!.getUserNormalQueueSummary().getNormalQueueNumber() == 0 && !chatStatus!!.equals(
                        "Offline",
                        ignoreCase = true
                    )
                ) {
                    // An already showing dialog is dismissed before it is replaced, so at most one
                    // confirm dialog is on screen.
                    if (multiQueueAstroCallNowDialog != null && multiQueueAstroCallNowDialog!!.isShowing) {
                        multiQueueAstroCallNowDialog!!.dismiss()
                    }
                    // With no consultationType, nothing is shown in this branch.
                    if (consultationType != null) {
                        multiQueueAstroCallNowDialog = QueueJoinConfirmDialog(
                            activity,
                            AstroDetail,
                            this,
                            validationSummary,
                            consultationType
                        )
                        multiQueueAstroCallNowDialog!!.show()
                    }
                } else if (validationSummary!!.getUserNormalQueueSummary()
                        .getNormalQueueNumber() > 0 || chatStatus!!.equals(
                        "Offline",
                        ignoreCase = true
                    )
                ) {
                    // The previous sheet is dismissed with state loss allowed, so this cannot
                    // throw after the host's state has been saved.
                    if (multiQueueEPassJoinQueueBottomSheet != null) {
                        multiQueueEPassJoinQueueBottomSheet!!.dismissAllowingStateLoss()
                    }
                    multiQueueEPassJoinQueueBottomSheet =
                        MultiQueueEPassJoinQueueBottomSheet.newInstance()
                    val bundle = Bundle()
                    bundle.putSerializable("validationSummary", validationSummary)
                    bundle.putString("consultationType", consultationType)
                    bundle.putString("phoneStatus", phoneStatus)
                    bundle.putString("chatStatus", chatStatus)
                    multiQueueEPassJoinQueueBottomSheet!!.setArguments(bundle)
                    // The sheet cannot be dismissed by back or outside tap. It closes only through
                    // its own actions.
                    multiQueueEPassJoinQueueBottomSheet!!.setCancelable(false)
                    multiQueueEPassJoinQueueBottomSheet!!.show(childFragmentManager, "")
                }
            }
        }
    }

    private fun callEPassPackApi(i: Int, z: Boolean) {
        if (activity != null) {
            mqePassPackApiCall = MQEPassPackApiCall(activity, this)
            mqePassPackApiCall.getMQEPassPack(i, z)
        }
    }

    private fun callEPassPurchaseRedirection(
        i: Int,
        z: Boolean,
        i1: Int,
        z2: Boolean,
        z3: Boolean
    ) {
        if (activity != null) {
            // When the VPN check fails, the flow stops here and no request is made.
            if (!checkVpnCondition(
                    requireActivity()
                )
            ) return
            // The currency override and every country other than "IN" go to the pack API with the
            // upgrade flag z3. Only "IN" without the override opens the payment screen, whose
            // result comes back through activityResultExpressPay.
            if (AdviceUtils.DefaultCurrencyOverride) {
                callEPassPackApi(i, z3)
            } else if (!(AppPreferences.getCountryShortName(activity) != null && AppPreferences.getCountryShortName(
                    activity
                ) == "IN")
            ) {
                callEPassPackApi(i, z3)
            } else {
                val intent = Intent(activity, EPassPaymentDetailsActivity::class.java)
                intent.putExtra("IS_REQUIRED_E_PASS", true)
                intent.putExtra("class", "Expressdialog")
                // i is the total e-passes needed and i1 is how many the user already holds.
                intent.putExtra("Total_EPass_Need", i)
                intent.putExtra("User_Have_EPass_Count", i1)
                intent.putExtra("E_PASS_USED_LAYOUT", z)
                intent.putExtra("Check_Upgrade_Check_View", z2)
                intent.putExtra("upgradeEPass", z3)
                activityResultExpressPay.launch(intent)
            }
        }
    }

    private fun callEPassValidationApi() {
        if (activity != null) {
            // The queue item must carry a call session id, because the `!!` throws on null.
            ePassValidationApiCall.getEPassValidation(mainListSingleItem!!.getCallSessionId()!!)
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_EPass_Validation_Api_Call")
        }
    }

    private fun callEstimateApi() {
        if (AppPreferences.getUserLoginId(activity) != null) {
            userQueueSummaryApiCall.userQueueSummary(
                AppPreferences.getUserLoginId(
                    activity
                )!!.toInt()
            )
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_Astrologer_List_Api_Call")
        }
    }

    private fun callFilterDialog() {
        if (activity != null) {
            astrologerFilterDialog =
                AstrologerFilterDialog(requireActivity(), filterFields, AstrologerslistFilterListener(this))
            astrologerFilterDialog.show()
        }
    }

    // Validates the phone auth options and starts SMS verification of the number
    private fun callFireBaseAuth(s1: String?, s2: String?) {
        // The guard checks the PhoneCode field, while the dial code actually used is the s1
        // argument.
        if (PhoneCode != null && (s2 != null) && activity != null) {
            Checks.checkNotNull(mAuth)
            // The number is built as "+" + dial code + local number. For example, "91" and
            // "9876543210" give "+919876543210".
            val completed = "+" + s1 + s2
            // Converting seconds to seconds leaves the value unchanged: the timeout is 80 seconds,
            // which is inside the 0 to 120 range checked below.
            val timeout: Long = TimeUnit.SECONDS.convert(80L, TimeUnit.SECONDS)
            Checks.checkNotNullWithMessage(mCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()")
            Checks.checkNotNullWithMessage(
                activity,
                "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()"
            )
            // Verification callbacks are delivered on the main thread through this executor.
            val mainThreadExecutor: PhoneAuthExecutor = UiExecutors.mainThread
            if (timeout >= 0L && timeout <= 120L) {
                Checks.checkNotEmpty(
                    completed,
                    "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()"
                )
                PhoneVerifier.verifyPhoneNumber(PhoneVerificationOptions.newBuilder(mAuth).setPhoneNumber(completed).setTimeout(timeout, TimeUnit.SECONDS).setActivity(activity!!).setCallbacks(mCallbacks).build())
            } else {
                // Auto-retrieval timeouts outside 0 to 120 seconds are rejected before any
                // verification starts.
                throw IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout")
            }
        }
    }

    // Throttles try-buy reloads to one 15 s window: data loads at once, and the null check means a
    // second call while a window is open starts no new timer.
    private fun callHandlerFreeTryBuy() {
        if (freeTryBuyPusherCountDown == null) {
            // The first load is immediate; the timer only governs follow-up loads.
            loadTryBuyData()
            // 15000 ms total; ticks fire every 1000 ms but onTick is empty, so only onFinish
            // matters.
            freeTryBuyPusherCountDown = object : CountDownTimer(15000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    freeTryBuyPusherCountDown?.cancel()
                    freeTryBuyPusherCountDown = null
                    callFreeTryBuyApiFirstTimePusher = false
                    // Only reloads if a push arrived during the window, so any number of pushes
                    // inside one 15 s window cause at most one extra loadTryBuyData call.
                    if (freeTryBuyPusherCame) {
                        freeTryBuyPusherCame = false
                        loadTryBuyData()
                    }
                }
            }
            freeTryBuyPusherCountDown?.start()
        }
    }

    // Same 15 s throttle as the try-buy timer, but nothing loads up front; the list refresh
    // happens only when the window ends.
    private fun callHandlerPusherEstimate() {
        if (multiQueueEstimatePusher == null) {
            multiQueueEstimatePusher = object : CountDownTimer(15 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    multiQueueEstimatePusher?.cancel()
                    multiQueueEstimatePusher = null
                    callApiForFirstTime = true
                    // The refresh runs after the timer is cancelled and cleared, so the next
                    // pusher can open a new window.
                    refreshListApiCall()
                }
            }
            multiQueueEstimatePusher?.start()
        }
    }

    private fun callJoinConsultApi(
        i: Int,
        i1: Int,
        s1: String?,
        s2: String?,
        s3: String?,
        integer: Int?,
        i2: Int,
        z: Boolean
    ) {
        if (activity != null) {
            if (!checkVpnCondition(
                    requireActivity()
                )
            ) return
            var isNotiEnable = true
            // Notifications became a runtime permission on Android 13 (API 33). On older versions
            // they count as enabled without a check.
            if (Build.VERSION.SDK_INT >= 33) {
                val notiPermission: Array<String> = AdviceUtils.getNotificationPermissions()
                isNotiEnable = AdviceUtils.hasPermissions(
                    activity,
                    notiPermission
                )
            }
            // Both permission states are reported with the join request but do not block it.
            val isMicEnable =
                AdviceUtils.hasPermissions(activity, AdviceUtils.getRecordAudioPermissions())
            // Platform and language are fixed to "Android" and "En", and the two null arguments
            // are always sent empty from here.
            joinQueueConsultApiCall.joinQueueConsult(
                i,
                i1,
                s1,
                "Android",
                "En",
                IsSharePartnerDetail,
                updateAvailableCheck(),
                null,
                null,
                s2,
                s3,
                integer,
                i2,
                AstroDetail!!.getAstrologerCampaignId(),
                z,
                screenTagCameFrom,
                isNotiEnable,
                isMicEnable
            )
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_Join_Consult_Api_Call")
        }
    }

    private fun callJoinQueueValidation(integer: Int?) {
        if (activity != null) {
            mFirebaseAnalytics.logEvent(
                "MQ_Join_Validation_Api_Called",
                Bundle()
            )
            // A new API call object is made for each validation, bound to the current activity.
            joinQueueValidationApiCall = JoinQueueValidationApiCall(activity, this)
            joinQueueValidationApiCall.joinQueueValidation(
                integer,
                AppPreferences.getUserLoginId(activity)!!.toInt(), consultationType,
                "Android", "EN", IsSharePartnerDetail, updateAvailableCheck(),
                0, 0, AstroDetail!!.isTnbActive
            )
        }
    }

    // Returns from the queue view to the list and clears fromInsideList so later handling treats
    // the user as outside the list.
    private fun callLeaveQueueExit() {
        fromInsideList = false
        binding.queueLayout.listContainer.visibility = View.VISIBLE
        binding.queueLayout.queueContainer.visibility = View.GONE
    }

    private fun callMultiQueueLeaveApi() {
        if (activity != null) {
            leaveMultiQueueApiCall = LeaveMultiQueueApiCall(activity, this)
            leaveMultiQueueApiCall.leaveMultiQueue(mainListSingleItem!!.getCallSessionId()!!)
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_Leave_Api_Called")
        }
    }

    private fun callMultiQueueRecharge() {
        if (activity != null) {
            val walletIntent = if (AdviceUtils.DefaultCurrencyOverride) {
                Intent(activity, MyWallet::class.java)
            } else {
                if (AppPreferences.getCountryShortName(activity) != null && AppPreferences.getCountryShortName(
                        activity
                    ).equals("IN", ignoreCase = true)
                ) {
                    // Only the Indian wallet screen receives the filter fields. Their max price is
                    // refreshed from AdviceUtils first, so the wallet sees the current selection.
                    filterFields!!.maxPrice = AdviceUtils.selectedMaxPrice?.toDoubleOrNull()
                    Intent(activity, NewWalletActivity::class.java)
                        .putExtra("filterFields", filterFields)
                        .putExtra(
                            "AstrologerName",
                            AdviceUtils.selectedAstrologerName
                        )
                } else {
                    Intent(activity, MyWallet::class.java)
                }
            }
            // Every wallet variant gets this flag, so the wallet can tell a multi-queue top-up
            // apart from a normal one.
            walletIntent.putExtra("fromMultiQueueRecharge", true)
            MultiQueueRechargeResult.launch(walletIntent)
        }
    }

    private fun callOrQueueFunction() {
        if (activity == null) return
        // A consultation goes ahead only when the location has been sent before and both fine and
        // coarse location are granted. Otherwise the location screen is shown first.
        if (activity!!.getSharedPreferences("IS_LOCATION_SENT", Context.MODE_PRIVATE)
                .getBoolean("IS_LOCATION_SENT", false) &&
            ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Analytics failures are caught, so logging can never block the call flow.
            try {
                val bundle = Bundle()
                if (AstroDetail!!.getLastName() != null) {
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_NAME,
                        "${AstroDetail!!.getFirstName()}${AstroDetail!!.getLastName()}"
                    )
                } else {
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_NAME,
                        AstroDetail!!.getFirstName()
                    )
                }
                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    AstroDetail!!.getAstrologerLoginId().toString()
                )
                mFirebaseAnalytics.logEvent("AstroList_CallButton", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When payments are flagged off, the user gets only a maintenance toast and no
            // completeness check runs.
            if (AdviceUtils.paymentFlag) {
                checkUserCompleteness()
            } else {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.payments_maintainance),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // The location screen is pushed onto the back stack, so back returns to the list.
            // State loss is allowed, so this cannot throw after the state has been saved.
            activity!!.supportFragmentManager.beginTransaction()
                .add(R.id.mainlayout, LocationFragment()).addToBackStack("Te.I")
                .commitAllowingStateLoss()
        }
    }

    private fun callPauseQueueApi() {
        if (activity != null) {
            // mainListSingleItem must be set before any of the pause, resume, reactivate or
            // sub-list calls. It is lateinit and throws if read while unset.
            pauseQueueApiCall.pauseQueue(mainListSingleItem!!.callSessionId)
            SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Pause_Api_Call")
        }
    }

    private fun callPermissionDialog(
        pos: Int,
        listData: Mainlist,
        callType: String,
        isFromCallButton: Boolean,
        calledFrom: Int
    ) {
        activity?.let { activity ->
            xiaomiPermissionDialog =
                XiaomiPermissionDialog(
                    activity,
                    object : XiaomiPermissionInterface {
                        override fun onAllowPermissionCalled() {
                            this@Astrologerslist.activity?.let {
                                // The dialog is closed before the MIUI permission editor opens, so
                                // it isn't left showing on return.
                                closeXiaomiDialog()
                                AdviceUtils.openMiuiPermissionEditor(it)
                            }
                        }

                        override fun onCloseCalled() {
                            closeXiaomiDialog()
                            // calledFrom picks which consult flow resumes after the dialog closes.
                            // 0 replays the list click with the stored AstroDetail, 1 the join
                            // popup, 2 the popular-astrologer popup. Any other value only closes
                            // the dialog.
                            when (calledFrom) {
                                0 -> {
                                    callChatNotifyListClick(
                                        pos,
                                        AstroDetail!!,
                                        callType,
                                        isFromCallButton
                                    )
                                }

                                1 -> {
                                    handleConsultJoinPopupClick(pos, listData, this@Astrologerslist, callType)
                                }

                                2 -> {
                                    runConsultPopularAstrologerChatCallClick(
                                        pos,
                                        listData,
                                        this@Astrologerslist,
                                        callType
                                    )
                                }
                            }
                        }
                    })
            xiaomiPermissionDialog?.show()
        }
    }

    private fun callPermissionSettingDialog(permission: String) {
        activity?.let { activity ->
            if (permissionSettingDialog != null && permissionSettingDialog?.isShowing == true) {
                permissionSettingDialog?.dismiss()
            }
            permissionSettingDialog = null
            permissionSettingDialog = PermissionSettingDialog(activity,
                resources.getString(R.string.access_barred),
                resources.getString(R.string.permitted_to_access) + " " + permission + ".",
                resources.getString(R.string.cancel), resources.getString(R.string.settings),
                object : CallPermissionInterface {
                    override fun onAllowPermissionCalled() {
                        this@Astrologerslist.activity?.let {
                            if (permissionSettingDialog?.isShowing == true) {
                                permissionSettingDialog?.dismiss()
                            }

                            // The request is recorded before the user leaves for system settings.
                            isUserAskedForPermission = true
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A "package" URI with this app's own package name opens the app's
                            // details page in system settings.
                            val uri = Uri.fromParts(
                                "package",
                                it.packageName,
                                null
                            )
                            intent.data = uri
                            it.startActivity(intent)
                        }
                    }

                    override fun onCloseCalled() {
                        if (permissionSettingDialog?.isShowing == true) {
                            permissionSettingDialog?.dismiss()
                        }
                        // Closing without going to settings still continues into the call or queue
                        // flow.
                        callOrQueueFunction()
                    }
                })
            permissionSettingDialog?.show()
        }
    }

    private fun callPopularAstrologerLeave(
        consultStatus: Boolean,
        firstSpeciality: String,
        secondSpeciality: String
    ) {
        activity?.let { activity ->
            val languageName = if (!AppPreferences.getSelectedLanguageId(activity).isNullOrEmpty()) {
                AppPreferences.getSelectedLanguageId(activity)
            } else {
                "EN"
            }
            val countryName = if (!AppPreferences.getCountryShortName(activity).isNullOrEmpty()) {
                AppPreferences.getCountryShortName(activity)
            } else {
                "IN"
            }
            val stateName: String? = if (!AppPreferences.getStateName(activity).isNullOrEmpty()) {
                AppPreferences.getStateName(activity)
            } else {
                null
            }
            multiQueueLeaveJoinApiCall =
                MultiQueueLeaveJoinApiCall(requireActivity(), this)
            // An empty login id skips the request. The id is parsed with toInt, so it has to be
            // numeric.
            AppPreferences.getUserLoginId(activity)?.let { idUser ->
                if (idUser.isNotEmpty()) {
                    multiQueueLeaveJoinApiCall.getLeaveQueueAstrologerBriefSummary(
                        languageName,
                        idUser.toInt(),
                        countryName,
                        stateName,
                        1,
                        10,
                        consultStatus,
                        firstSpeciality,
                        secondSpeciality
                    )
                }
            }
        }
    }

    private fun callReactivateQueueApi() {
        if (activity != null) {
            reactivateQueueApiCall.reactivateQueue(mainListSingleItem!!.callSessionId)
            SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Reactivate_Api_Call")
        }
    }

    private fun callRedialApiMethod(
        consultationId: Int,
        sourceId: Int,
        consultationThroughEPass: Boolean
    ) {
        if (AdviceUtils.isNetworkConnected) {
            // A new call object is made for each redial. The redial dialog is hidden only once the
            // request is issued; when offline it stays open and only the toast shows.
            redialConsultationMultiQueueApiCall =
                RedialConsultationMultiQueueApiCall(activity, this)
            redialConsultationMultiQueueApiCall.redialConsultationMultiQueue(
                consultationId,
                sourceId,
                consultationThroughEPass
            )

            hideRedialDialog()

            SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Redial_Api_Call")
        } else {
            SharedHelpers.showToast(
                this,
                "Please check your internet connection.",
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun callResumeQueueApi() {
        if (activity != null) {
            resumeQueueApiCall.resumeQueue(mainListSingleItem!!.callSessionId)
            SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Resume_Api_Call")
        }
    }

    private fun callSendOtpApi(isResend: Boolean) {
        if (activity != null) {

            // Device id order: androidId when non-empty, else AdviceUtils.deviceId, else an empty
            // string after the Play Services check. A null id is never sent.
            var deviceId: String? = AdviceUtils.deviceId

            if (!androidId.isNullOrEmpty()) {
                deviceId = androidId.toString()
            } else if (deviceId.isNullOrEmpty()) {
                AdviceUtils.checkPlayServicesAvailability(activity)
                deviceId = ""
            }

            SharedHelpers.logEvent(mFirebaseAnalytics, "ls_generate_otp_click")

            // Sending and resending differ only in the fifth argument, passed as the string "true"
            // or "false".
            if (isResend) {
                newLoginOtpApi.sendSignInOtp(
                    phoneNumber,
                    PhoneCode,
                    AppPreferences.getCountryShortName(activity),
                    "Android",
                    "true",
                    deviceId
                )
            } else {
                newLoginOtpApi.sendSignInOtp(
                    phoneNumber,
                    PhoneCode,
                    AppPreferences.getCountryShortName(activity),
                    "Android",
                    "false",
                    deviceId
                )
            }
        }
    }

    private fun callSubQueueListApi() {
        if (activity != null) {
            // subListClick is reset before the request goes out. astrologerQueueSummaryApiCall
            // must already exist, or the !! throws.
            subListClick = false
            astrologerQueueSummaryApiCall!!.astrologerQueueSummary(mainListSingleItem!!.callSessionId)
            SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Sub_List_Api_Call")
        }
    }

    private fun callTarotRequest() {
        if (activity != null) {
            tarotSelectionApiCall =
                TarotSelectionApiCall(requireActivity(), this@Astrologerslist)
            val tarotCardRequest = TarotCardRequest()
            // cards is set to null explicitly.
            tarotCardRequest.cards = null
            tarotSelectionApiCall.tarotSelection(tarotCardRequest)
        }
    }

    // Collects only the permissions still missing on this OS version. When none are missing the
    // call or queue flow starts at once; otherwise it is not started here.
    private fun checkAndRequestPermissions() {
        if (activity == null) return
        val permissionsToRequest = mutableListOf<String>()

        // Check Notification permission (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                activity as Context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        // FOREGROUND_SERVICE_MICROPHONE exists only from Android 14, so it is checked only there.
        // RECORD_AUDIO is checked on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            ContextCompat.checkSelfPermission(
                activity as Context,
                Manifest.permission.FOREGROUND_SERVICE_MICROPHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
        }

        if (ContextCompat.checkSelfPermission(
                activity as Context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.RECORD_AUDIO)
        }
        if (permissionsToRequest.isEmpty()) {
            // All needed permissions granted -> call
            callOrQueueFunction()
        } else {
            permissionsForCallLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    /*
       * POST_NOTIFICATIONS is a new permission introduced in Android 13.
       * POST_NOTIFICATIONS is a runtime permission which mean that the app should ask permission
       * from the user to use this feature.
       * this method asks that permission.
       * */
    private fun checkPermission() {
        try {
            // Check the build version if build is >= 33 then ask the permission otherwise not.
            if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Check if our app has the permission or not.
                if (ContextCompat.checkSelfPermission(
                        activity as Context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Launch request for permission.
                    requestPermissionLauncher.launch(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    )
                    mFirebaseAnalytics.a(
                        Bundle(),
                        "P_N_Astro_List_Screen"
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so the screen carries on without the
            // notification permission.
            e.printStackTrace()
        }
    }

    private fun checkPermissionContact(): Boolean {
        val write = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_CONTACTS
        )
        val read = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        )

        // Both read and write contact access are required; either one alone gives false.
        return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED
    }

    private fun checkUserCompleteness() {
        if (activity != null) {
            userCompletenessApiCall = UserCompletenessApiCall(requireActivity(), this)
            try {
                val userLoginId = AppPreferences.getUserLoginId(activity)
                // A null or blank id skips the request. A non-numeric id fails in toInt and is
                // ignored by the catch below.
                if (userLoginId != null && userLoginId.trim().isNotEmpty()) {
                    userCompletenessApiCall.getUserCompleteness(
                        userLoginId.toInt()
                    )
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private fun checkViewHolderAvailAndPerformClick(listing: RecyclerView): Boolean {
        // Returns null when the row at the stored position isn't laid out, for example when
        // scrolled off screen. In that case no click happens and the method returns false.
        val holder = listing.findViewHolderForAdapterPosition(astroClickPosition)
        if (holder != null) {
            // The screen tag is compared case-insensitively with CALL. Any other tag, including
            // null, clicks the default button view instead.
            val view: View = if (AstroLoginLauncher.screenTag
                    .equals(ConsultType.CALL.name, true)
            ) {
                holder.itemView.findViewById(R.id.ivCall)
            } else {
                holder.itemView.findViewById(R.id.clDefaultButtonView)
            }
            // Replays the tap on the row's own button, so the normal click handling runs rather
            // than a separate path.
            view.performClick()
            return true
        }
        return false
    }

    private fun checkVpnCondition(ctx: Context): Boolean {
        // The snackbar helper may be evaluated twice, once per comparison. Result 1 blocks, result
        // 2 blocks and opens the VPN dialog, and any other result lets the flow continue.
        if (AdviceUtils.showPermissionSnackbar(ctx, binding.snackbarAnchor) == 1) {
            return false
        } else if (AdviceUtils.showPermissionSnackbar(ctx, binding.snackbarAnchor) == 2) {
            openVpnDetectionDialog()
            return false
        }
        return true
    }

    private fun closeVpnDetectionDialog() {
        if (vpnDetectionDialog != null && vpnDetectionDialog?.isShowing == true) {
            vpnDetectionDialog?.dismiss()
        }
    }

    private fun closeXiaomiDialog() {
        if (xiaomiPermissionDialog != null && xiaomiPermissionDialog?.isShowing == true) {
            xiaomiPermissionDialog?.dismiss()
        }
    }

    private fun conditionToShowTarotPopup(cardCount: Int, selectionType: Int) {
        try {
            // Falls back to the label "Astrologer" when no astrologer name is stored.
            if (!mAstrologerName.isNullOrEmpty()) {
                showTarotRequestDialog(
                    mAstrologerName ?: "",
                    cardCount,
                    selectionType
                )
            } else {
                showTarotRequestDialog(
                    "Astrologer",
                    cardCount,
                    selectionType
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun consultJoinPopupChatCallClick(
        pos: Int,
        mainlist: Mainlist,
        consultStatus: String
    ) {
        activity?.let { activity ->
            isCallInitFromPopup = true
            hideSoftWindowKeyboard()
            AstroDetail = mainlist
            astroClickPosition = pos
            // Only the join-popup path stores phoneStatus. Apart from that, the two popup paths
            // differ only in the runnable's last argument, 1 here and 0 below.
            phoneStatus = consultStatus
            activity.runOnUiThread(
                AstrologerListMainlistRunnable(
                    this,
                    consultStatus,
                    pos,
                    mainlist,
                    1
                )
            )
        }
    }

    private fun consultPopularAstrologerChatCallClick(
        pos: Int,
        mainlist: Mainlist,
        consultStatus: String
    ) {
        activity?.let { activity ->
            isCallInitFromPopup = true
            hideSoftWindowKeyboard()
            AstroDetail = mainlist
            astroClickPosition = pos
            activity.runOnUiThread(
                AstrologerListMainlistRunnable(
                    this,
                    consultStatus,
                    pos,
                    mainlist,
                    0
                )
            )
        }
    }

    // Builds the "Consultation initiate" event from state left by the last click. AstroDetail must
    // be set first, or the !! throws. astroClickPosition is sent as the card number, so a click
    // path that skips setting it reports a stale position.
    private fun consultationInitiate(consultType: String?, reason: String?, consultStatus: String?) {
        val hashMap = HashMap<String, Any?>()
        if (consultType != null) {
            hashMap["Consultation Type"] = consultType
        }
        hashMap["Source"] = "Astro List"
        // Either queue flag turns the category into "joinQ"; only when both are false is it
        // "Normal".
        if (isJoinCallQueue || isJoinChatQueue) {
            hashMap["Consultation Category"] = "joinQ"
        } else {
            hashMap["Consultation Category"] = "Normal"
        }
        if (!screenTagCameFrom.isNullOrEmpty()){
            hashMap["Consultation Category Type"] = screenTagCameFrom
        }

        hashMap["Card Number"] = astroClickPosition
        // The queue number is always 0 from this screen.
        hashMap["Queue Number"] = 0

        hashMap["Category"] = AstroDetail!!.astroCategoryNameDltd
        // Optional keys are left out rather than sent empty, except Status, which is put even when
        // null.
        if (reason != null && !reason.isEmpty()) {
            hashMap["Reason"] = reason
        }
        hashMap["Status"] = consultStatus
        hashMap["Platform"] = "Android"
        try {
            hashMap["AppVersion"] = "18.5"
        } catch (ignored: Exception) {
        }
        hashMap["screen"] = "AstrologerListView"

        cleverTapAPI
            .pushEvent("Consultation initiate", hashMap)
    }

    // Does nothing unless AdviceUtils.isQueueEstimateEnabled. With a zero delay the runnable still
    // runs later, on a following pass of the current thread's looper, not inline.
    private fun getQueueEstimateTime(showWaitTimeLogic: Boolean) {
        if (AdviceUtils.isQueueEstimateEnabled) {
            Handler().postDelayed(
                AstrologerListRunnable(
                    this,7
                ),
                (if (showWaitTimeLogic) 400 else 0).toLong()
            )
        }
    }

    // Null and false both allow the request. The flag is set before the context check, so a call
    // made while the fragment has no context still uses up the single attempt.
    private fun didUserConfirmation() {
        if (alreadyCheckedOnce != true) {
            alreadyCheckedOnce = true
            context?.let {
                GetPopUpForDIDUserConfirmationApiCall(
                    it,
                    this
                ).getPopUpForDIDUserConfirmationApiCall()
            }
        }

    }

    // A queue number of 0 opens the detail flow for chat and the call-now dialog otherwise. A
    // positive number opens the detail flow only for chat with a non-offline chat status, and
    // shows the e-pass sheet otherwise. A negative number does nothing.
    private fun handleUserNormalQueue(
        summary: JoinQueueValidationSummary,
        showCallDeclineLogic: Boolean
    ) {
        val normalQueueNumber = summary.userNormalQueueSummary.normalQueueNumber
        if (normalQueueNumber == 0) {
            // A null consultationType does not equal "CHAT", so it takes the call path.
            if (consultationType.equals("CHAT", true)) {
                launchUserAndPartnerDetailActivity(showCallDeclineLogic)
            } else
                showCallNowDialog(summary)
        } else if (normalQueueNumber > 0) {
            // A null chatStatus does not equal "Offline", so it counts as not offline here.
            if (consultationType.equals("CHAT", true) &&
                !chatStatus.equals("Offline", true)
            ) {
                launchUserAndPartnerDetailActivity(showCallDeclineLogic)
            } else {
                showMultiQueueEPassJoinQueueBottomSheet(summary)
            }
        }
    }

    // Builds the properties for the initiate-success event. Null optional arguments are left out,
    // and an empty reason or empty screen tag is left out too.
    private fun consultationInitiateSuccess(
        response: String?,
        status: String,
        queueNumber: Int?,
        astroId: Int?
    ) {

        val cleverTapDefaultInstance = cleverTapAPI
        val prop = HashMap<String, Any?>()

        consultationType?.let {
            prop["Consultation Type"] = it
        }
        prop["Source"] = "Astro List"

        screenTagCameFrom?.let {
            if (it.isNotEmpty()) {
                prop["Consultation Category Type"] = screenTagCameFrom
            }
        }

        // Either queue flag marks the consultation as "joinQ"; only when both are false is it
        // "Normal".
        if (isJoinCallQueue || isJoinChatQueue) {
            prop["Consultation Category"] = "joinQ"
        } else {
            prop["Consultation Category"] = "Normal"
        }

        queueNumber?.let {
            prop["Queue Number"] = it
        }
        astroId?.let {
            prop["Astro Id"] = it
        }
        // Language, price and expertise are sent only once AstroDetail has been set.
        AstroDetail?.let {
            prop["Language"] = it.languageDltd
            prop["Price"] = it.phoneCharge.value
            prop["Expertise"] = it.astroCategoryNameDltd
        }
        response?.let {
            if (it.isNotEmpty()) {
                prop["Reason"] = it
            }
        }
        prop["Status"] = status
        prop["Platform"] = "Android"
        try {
            prop["AppVersion"] = "18.5"
        } catch (_: Exception) {
        }
        prop["screen"] = "AstrologerListView"

        cleverTapDefaultInstance.o("Consultation initiate Success", prop)


    }

    // Joins with "," and no spaces, with no trailing comma. The order follows HashSet iteration,
    // which is not fixed, so {"a","b"} may give "a,b" or "b,a". An empty set gives "".
    private fun convertToString(stringsSet: HashSet<String>): String {
        val stringBuilder = StringBuilder()
        var i = 0
        val iterator: Iterator<*> = stringsSet.iterator()
        while (iterator.hasNext()) {
            // The comma is left off only when the counter reaches the last index, so the counter
            // must advance exactly once per element.
            if (i == stringsSet.size - 1) {
                stringBuilder.append(iterator.next())
            } else {
                stringBuilder.append(iterator.next()).append(",")
            }
            i++
        }
        return stringBuilder.toString()
    }

    // Sends the "Consultation Status" event with the same source, category and platform keys as
    // the initiate event.
    private fun consultationStatus(
        consultationType: String?,
        consultationId: Int,
        astrologerId: String,
        callDuration: String,
        status: String?
    ) {

        val cleverTapDefaultInstance = cleverTapAPI
        val prop = HashMap<String, Any?>()

        consultationType?.let {
            prop["Consultation Type"] = it
        }
        prop["Source"] = "Astro List"

        screenTagCameFrom?.let {
            if (it.isNotEmpty()) {
                prop["Consultation Category Type"] = screenTagCameFrom
            }
        }

        if (isJoinCallQueue || isJoinChatQueue) {
            prop["Consultation Category"] = "joinQ"
        } else {
            prop["Consultation Category"] = "Normal"
        }


        prop["Consultation Id"] = consultationId
        // astrologerId must be numeric text, because toFloat throws NumberFormatException
        // otherwise.
        prop["Astro Id"] = astrologerId.toFloat()
        // The duration is converted to minutes and sent as a Float.
        prop["Max Duration"] = AppUtils.timeToMinutes(callDuration).toFloat()
        prop["Status"] = status
        prop["Platform"] = "Android"
        try {
            prop["AppVersion"] = "18.5"
        } catch (_: Exception) {
        }
        prop["screen"] = "AstrologerListView"

        cleverTapDefaultInstance.o("Consultation Status", prop)


    }

    // The keys must match what the receiving screen reads. A null status is stored as a null
    // string, not left out.
    private fun createBundle(summary: JoinQueueValidationSummary):
            Bundle {
        val bundle = Bundle()
        bundle.putSerializable(
            "validationSummary",
            summary
        )
        bundle.putString("consultationType", consultationType)
        bundle.putString("phoneStatus", phoneStatus)
        bundle.putString("chatStatus", chatStatus)
        return bundle
    }

    // Matches the display name exactly and returns true when at least one row matches. A null
    // cursor from the query counts as not present. The cursor is closed by use before the result
    // is returned.
    private fun isContactPresent(name: String?): Boolean {
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME
        )
        val selection = "${ContactsContract.Contacts.DISPLAY_NAME} = ?"
        val selectionArgs = arrayOf(name)

        val cursor = requireContext().contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor?.use {
            return it.count > 0
        }

        return false
    }

    // Writes one new raw contact with a fixed display name and every entry of phoneNumbers as a
    // mobile number. Null or empty input writes nothing. Any failure in the batch is caught and
    // only printed, so the caller is never told whether the contact was written.
    private fun insertContactWithMultipleNumbers(phoneNumbers: List<String>?) {
        if (phoneNumbers.isNullOrEmpty()) {
            return
        }
        try {
            // The raw-contact insert must stay at index 0, because every later row takes its
            // RAW_CONTACT_ID by back-reference to the result of operation 0. Putting anything
            // before it would attach the name and numbers to the wrong row.
            val ops = ArrayList<ContentProviderOperation>()

            // Create a new contact entry
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build()
            )

            // Insert the contact's name
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        "Skyward Guide"
                    )
                    .build()
            )

            // Insert multiple phone numbers
            for (phoneNumber in phoneNumbers) {
                // Each number gets its own Phone data row on the same raw contact. Duplicates in
                // the list are inserted as separate rows.
                ops.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                        )
                        .withValue(
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            phoneNumber
                        )
                        .withValue(
                            ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                        )
                        .build()
                )
            }

            // Apply the batch operation
            requireContext().contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Case-insensitive, so "Online" and "ONLINE" both match. Null gives false.
    private fun isStatusOnline(phoneStatus: String?): Boolean {
        phoneStatus?.let {
            return it.equals("online", true)
        }
        return false
    }

    // Does nothing when no dialog was created or it is already hidden.
    private fun dismissDialog() {
        val dialog = dialog ?: return
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    // Shown only while attached to an activity. The sheet is not cancelable, so it can close only
    // through its own actions. Its reference is kept in mEPassPaymentOptionBottomSheet.
    private fun ePassDialogCall(
        summary: JoinQueueValidationSummary?,
        response: EPassValidationResponse?,
        astrologerLoginId: Int,
        joinCall: Boolean
    ) {
        if (activity != null) {
            val bottomSheet =
                MQEPassPaymentOptionBottomSheet(
                    requireActivity(), summary, response, this@Astrologerslist,
                    astrologerLoginId, joinCall
                )
            mEPassPaymentOptionBottomSheet = bottomSheet
            bottomSheet.setCancelable(false)
            bottomSheet.show(childFragmentManager, "EPassPaymentOption")
        }
    }

    // The extra keys must match the names VoipFullScreenActivity reads. isFromApi marks the launch
    // as coming from this response rather than another path.
    private fun getFullScreenIntent(response: Response, voipCallResponse: VoipCallResponse): Intent {
        val intent = Intent(activity, VoipFullScreenActivity::class.java)
        intent.putExtra("isFromApi", true)
        intent.putExtra("AstrologerLoginId", response.astrologerLoginId)
        intent.putExtra("AstrologerName", response.astrologerName)
        intent.putExtra("CallsessionId", response.callSessionId)
        intent.putExtra("ProfileImage", response.astrologerProfileImage)
        intent.putExtra("ChannelId", voipCallResponse.channelName)
        intent.putExtra("ChannelToken", voipCallResponse.channelToken)
        intent.putExtra("MaxDuration", voipCallResponse.talkTime)
        intent.putExtra("isAstrologerAccepted", voipCallResponse.astrologerAccept)
        intent.putExtra("isUserAccepted", voipCallResponse.customerAccept)
        intent.putExtra("RequestId", voipCallResponse.requestId)
        return intent
    }

    // Runs only while attached. The call object is kept in mqUpgradeEPassApiCall so it stays
    // referenced after this method returns.
    private fun getMultiQueueUpgrade(planId: Int, planAmount: String?, queueId: Int) {

        if (activity != null) {
            mqUpgradeEPassApiCall = MqUpgradeEPassApiCall(activity, this)
            mqUpgradeEPassApiCall?.mqUpgradeEPass(planId, planAmount, queueId)
            SharedHelpers.logEvent(
                mFirebaseAnalytics,
                "MQ_Upgrade_EPass_Api_Call"
            )
        }
    }

    // The result is truncated, not rounded: 10 dp at density 2.75 is 27.5, which gives 27 px.
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    // The list's pusher channels: connect, subscribe (events go out on the EventBus as
    // PusherEventData), unsubscribe, and the dialog-hide events.
    private fun setPusherConnection() {
        val pusher = com.telvavia.phone.advice.baseclass.PusherManager.pusherInstance ?: return
        if (pusher.connection?.state != com.pusher.client.connection.ConnectionState.CONNECTED) pusher.connect()
    }

    private fun unSubscribeChannel(channelName: String?) {
        val pusher = com.telvavia.phone.advice.baseclass.PusherManager.pusherInstance ?: return
        if (!channelName.isNullOrEmpty() && pusher.getChannel(channelName) != null) pusher.unsubscribe(channelName)
    }

    private fun subscribePusherChannel(pusherType: AdviceEventType?, channelName: String?, eventName: String?) {
        val pusher = com.telvavia.phone.advice.baseclass.PusherManager.pusherInstance ?: return
        if (channelName == null) return
        if (pusher.getChannel(channelName) != null) pusher.unsubscribe(channelName)
        pusher.subscribe(channelName).bind(eventName) { event ->
            val data = event.data
            if (data != null && pusherType != null) EventBus.getDefault().post(PusherEventData(data, pusherType))
        }
    }

    private fun hideDialogEventBase(pusherDialogType: DialogPusherEventData) {
        EventBus.getDefault().post(pusherDialogType)
    }

    // The keyboard is hidden only when a view holds focus, since its window token is needed.
    private fun hideSoftWindowKeyboard() {
        if (activity != null) {
            val methodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (methodManager != null && methodManager.isActive && activity?.currentFocus != null
            ) methodManager.hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken,
                0
            )
        }
    }

    // dismissAllowingStateLoss avoids an exception when the fragment state is already saved.
    // hideDialogEventBase runs even when there is no sheet or it is not visible.
    private fun hideRedialDialog() {
        redialBottomSheet?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }
        hideDialogEventBase(DialogPusherEventData(DialogType.RedialDialog))
    }

    // Popup counterpart of callChatNotifyListClick: it dispatches on callType, passes 1 to
    // callPermissionDialog, closes the join-multiple dialog before proceeding, and its fallback
    // opens LoginSignUpActivity directly.
    private fun consultJoinPopupChatCallClick(
        callType: String,
        position: Int,
        listData: Mainlist
    ) {
        when (callType) {
            "Offline" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                if (astroBusyDialog != null && (astroBusyDialog as AstrologerBusyDialog).isShowing
                ) {
                    (astroBusyDialog as AstrologerBusyDialog).dismiss()
                }

                if (activity != null) {

                    // Uses the stored AstroDetail, not listData, for the dialog.
                    astroBusyDialog = AstrologerBusyDialog(activity!!, AstroDetail, "Offline")
                    (astroBusyDialog as AstrologerBusyDialog).show()
                }
            }

            "Busy" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                if (astroBusyDialog != null && (astroBusyDialog as AstrologerBusyDialog).isShowing
                ) {
                    (astroBusyDialog as AstrologerBusyDialog).dismiss()
                }

                if (activity != null) {

                    astroBusyDialog = AstrologerBusyDialog(activity!!, AstroDetail, "Busy")
                    (astroBusyDialog as AstrologerBusyDialog).show()
                }
            }

            "Join Call Queue" -> {
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, false, 1)
                }else{

                isJoinChatQueue = false
                isJoinCallQueue = true
                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The join dialog is dismissed only while showing and while the activity is not
                // finishing.
                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }

                consultationType = "Call"
                checkAndRequestPermissions()
            }
            }
            "Join Chat Queue" -> {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Click_Chat_OnList_JoinQuue")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }
                consultationType = ConsultationType.CHAT.consultationType
                isJoinChatQueue = true
                isJoinCallQueue = false
                callOrQueueFunction()

            }

            "Call" -> {
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, false, 1)
                }else{
                isJoinChatQueue = false
                isJoinCallQueue = false
                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Call_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Call")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }

                consultationType = ConsultationType.CALL.consultationType
                checkAndRequestPermissions()
            }
            }

            "Chat" -> {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Click_Chat_On_List")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }

                isJoinChatQueue = false
                isJoinCallQueue = false
                consultationType = ConsultationType.CHAT.consultationType
                callOrQueueFunction()
            }

            else -> {
                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }
                isJoinChatQueue = false
                isJoinCallQueue = false
                // Unlike the list handler, this fallback starts the login screen instead of
                // calling newLoginFlow.
                startActivity(Intent(activity, LoginSignUpActivity::class.java))
            }

        }
    }

    private val poPupularAstroLeaveLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Missing extras fall back to empty strings, and the leave call still runs with
                // true.
                var astrologerName = ""
                var joinTitle = ""
                if (result.data != null) {
                    astrologerName =
                        result.data?.getStringExtra("astrologerName") ?: ""
                    joinTitle =
                        result.data?.getStringExtra("joinTitleMessage") ?: ""
                }
                // Non-OK results are ignored, so cancelling the screen never triggers a leave.
                callPopularAstrologerLeave(true, astrologerName, joinTitle)
            }
        }

    private fun handleConsultPopularClick(
        clickType: String,
        position: Int,
        mainlist: Mainlist
    ) {
        when (clickType) {
            "Call" -> {
                // When this check is true, the analytics and both queue flags are skipped.
                // callPermissionDialog gets the position, item and click type so the flow can
                // resume later.
                if (AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)) {
                    callPermissionDialog(position, mainlist, clickType, false, 2)
                } else {
                    isJoinChatQueue = false
                    isJoinCallQueue = false
                    // Positions 0 to 15 inclusive get their own event name, and every other
                    // position shares one. For example, position 3 logs "Astro_Click_Call_3" and
                    // position 16 logs "Astro_Click_Call".
                    if(position <= 15 && position >=0) {
                        // Analytics failures are caught so logging can never block the
                        // consultation flow.
                        try {
                            mFirebaseAnalytics.a(Bundle(),"Astro_Click_Call_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(
                                Bundle(),
                                "Astro_Click_Call"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    consultPopularAstrologerDialog?.let {
                        // requireActivity throws if the fragment is detached, so this assumes the
                        // click arrives while the fragment is attached.
                        if (it.isShowing && !requireActivity().isFinishing) {
                            it.dismiss()
                        }
                    }
                    // consultationType must be set before the permission request, because the
                    // permission launcher continues into callOrQueueFunction.
                    consultationType = ConsultationType.CALL.consultationType
                    checkAndRequestPermissions()
                }
            }

            "Offline" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false

                // Any open busy dialog is dismissed before the reference is replaced, so only one
                // is on screen at a time.
                astroBusyDialog?.let {
                    if(it.isShowing) {
                        it.dismiss()
                    }
                }

                // The Offline dialog shows AstroDetail, not the mainlist argument. AstroDetail
                // must already hold the tapped astrologer.
                activity?.let {
                    astroBusyDialog =
                        AstrologerBusyDialog(it, AstroDetail, "Offline")
                    astroBusyDialog?.show()
                }
            }

            "Busy" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                astroBusyDialog?.let {
                    if(it.isShowing) {
                        it.dismiss()
                    }
                }
                activity?.let {
                    // Like Offline, this uses AstroDetail. No dialog appears if the fragment has
                    // no activity.
                    astroBusyDialog = AstrologerBusyDialog(it, AstroDetail, "Busy")
                    astroBusyDialog?.show()
                }
            }

            "Chat" -> {
                // Chat skips both the Redmi full-screen check and the permission request and goes
                // straight to callOrQueueFunction.
                try {
                    mFirebaseAnalytics.a(Bundle(),"Click_Chat_On_List")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                consultPopularAstrologerDialog?.let {
                    if (it.isShowing && !requireActivity().isFinishing) {
                        it.dismiss()
                    }
                }
                isJoinChatQueue = false
                isJoinCallQueue = false
                consultationType = ConsultationType.CHAT.consultationType
                callOrQueueFunction()
            }

            "Join Call Queue" -> {
                if (AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)) {
                    callPermissionDialog(position, mainlist, clickType, false, 2)
                } else {
                    isJoinChatQueue = false
                    // Only the call-queue flag is set, so callOrQueueFunction can tell a queue
                    // join from a direct call once permissions return.
                    isJoinCallQueue = true
                    if(position <= 15 && position >=0) {
                        try {
                            mFirebaseAnalytics.a(Bundle(),"Astro_Click_Join_Queue_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(
                                Bundle(),
                                "Astro_Click_Join_Queue"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    consultPopularAstrologerDialog?.let {
                        if (it.isShowing && !requireActivity().isFinishing) {
                            it.dismiss()
                        }
                    }
                    consultationType = "Call"
                    checkAndRequestPermissions()
                }
            }

            "Join Chat Queue" -> {
                try {
                    // Join Chat Queue logs two events: this fixed one and the position-based one
                    // below.
                    mFirebaseAnalytics.a(Bundle(),"Click_Chat_OnList_JoinQuue")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if(position <= 15 && position >=0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(),"Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(
                            Bundle(),
                            "Astro_Click_Join_Queue"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                consultPopularAstrologerDialog?.let {
                    if (it.isShowing && !requireActivity().isFinishing) {
                        it.dismiss()
                    }
                }
                consultationType = ConsultationType.CHAT.consultationType
                // Both flags are set just before callOrQueueFunction, so the values it sees always
                // come from this click.
                isJoinChatQueue = true
                isJoinCallQueue = false
                callOrQueueFunction()
            }
            else -> {
                consultPopularAstrologerDialog?.let {
                    if (it.isShowing && !requireActivity().isFinishing) {
                        it.dismiss()
                    }
                }
                isJoinChatQueue = false
                isJoinCallQueue = false
                // Any other clickType clears both queue flags and opens LoginSignUpActivity.
                startActivity(Intent(activity, LoginSignUpActivity::class.java))
            }
        }
    }

    /**
     * Hide the loaders after the multi-astrologer response.
     */
    private fun hideLoadersAfterMultiResponse() {
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Notify adapter about newly inserted multi-queue items and scroll to the inserted position.
     */
    private fun insertMultiAstrologerItems() {
        // mAdapter must already be set; the !! throws otherwise. The list then scrolls to
        // currentSize, where the new page begins.
        mAdapter!!.notifyItemRangeInserted(currentSize, data.size - currentSize)
        binding.recyclerView.scrollToPosition(currentSize)
    }

    /**
     * Hide loading indicators on astro list API failure.
     */
    private fun hideLoaderOnAstroListError() {
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Hide loading indicators on astro list API success.
     */
    private fun hideLoadersOnAstroListSuccess() {
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Notify adapter about newly inserted astro items and scroll to the inserted position.
     */
    private fun insertAstroListItems() {
        // Same notification and scroll as the multi-queue insert. It requires mAdapter to be
        // non-null.
        mAdapter!!.notifyItemRangeInserted(currentSize, data.size - currentSize)
        binding.recyclerView.scrollToPosition(currentSize)
    }

    /**
     * Hide the DID popup loader overlay.
     */
    private fun hideDidPopupLoader() {
        binding.includeLayout.didLoader.visibility = View.GONE
    }

    /**
     * Hide loading indicators on recommend API failure.
     */
    private fun hideLoaderOnRecommendError() {
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Hide loading indicators on recommend API success.
     */
    private fun hideLoadersOnRecommendSuccess() {
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Notify adapter about newly inserted recommendations and scroll to the inserted position.
     */
    private fun insertRecommendItems() {
        // Same insert pattern for recommendations. It requires mAdapter to be non-null.
        mAdapter!!.notifyItemRangeInserted(currentSize, data.size - currentSize)
        binding.recyclerView.scrollToPosition(currentSize)
    }

    /**
     * Hide loading indicators on campaign API success.
     */
    private fun hideLoadersOnCampaignSuccess() {
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Notify adapter about newly inserted campaign items and scroll to the inserted position.
     */
    private fun insertCampaignItems() {
        // Same insert pattern for campaign items. It requires mAdapter to be non-null.
        mAdapter!!.notifyItemRangeInserted(currentSize, data.size - currentSize)
        binding.recyclerView.scrollToPosition(currentSize)
    }

    /**
     * Hide refresh indicators after a refresh operation completes.
     */
    private fun hideRefreshLoaders() {
        // Stops the pull-to-refresh spinner as well as the main loader, so swipe refreshes do not
        // leave the spinner running.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressLayout.visibility = View.GONE
    }

    /**
     * Swap the main loader for the list loader while loading search results.
     */
    private fun showSearchEmptyState() {
        // The main loader is swapped for the list loader, so a search keeps the existing list on
        // screen.
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.VISIBLE
    }

    /**
     * Refresh the astrologer item at posetionAstroData.
     */
    private fun notifyAstroStatusChanged1() {
        // mAdapter must be non-null. The position is read when this method is called, not when it
        // was assigned.
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Refresh the astrologer item at posetionAstroData.
     */
    private fun notifyAstroStatusChanged2() {
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Refresh the astrologer item at posetionAstroData.
     */
    private fun notifyAstroStatusChanged3() {
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Refresh the astrologer item at posetionAstroData.
     */
    private fun notifyAstroStatusChanged4() {
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Handle the astrologer detail result and continue call/share flows based on returned data.
     */
    private val astroDetailLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data

                // Nothing happens when the fragment is detached or the result has no extras.
                if (activity != null && data != null && data.extras != null) {
                    // Defaults to false when the key is absent. It is stored before
                    // callDialogMethod so that method sees the new value.
                    IsSharePartnerDetail = data.getBooleanExtra("IsSharePartnerDetail", false)
                    callDialogMethod()
                }
            }
        }

    /**
     * Handle results from express E-Pass join flow; optionally trigger upgrade or show failure messaging.
     */
    private val eligibleForEPassLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (activity != null && result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    val upgradeEPass =
                        result.data?.getBooleanExtra("upgradeEPass", false)
                            ?: false
                    multiQueueEPassJoinQueueBottomSheet?.let {
                        if (it.isVisible) {
                            // State loss is allowed because this callback can run after the host
                            // state is saved, where a plain dismiss would throw.
                            it.dismissAllowingStateLoss()
                        }
                    }
                    // If this check fails, nothing else happens and no message is shown.
                    if (checkVpnCondition(requireActivity())) {
                        // Set before either API call so their callbacks can see the flow came from
                        // the express pay screen.
                        fromExpressPayScreen = true
                        if (AdviceUtils.isJoinAllowed) {
                            if (upgradeEPass) {
                                // Upgrade passes "None" and 0 and relies on mainListSingleItem
                                // being initialized.
                                getMultiQueueUpgrade(
                                    mainListSingleItem!!.callSessionId,
                                    "None",
                                    0
                                )
                            } else {
                                // A null consultationType silently skips the join call.
                                consultationType?.let {
                                    callJoinConsultApi(
                                        validationSummary!!.astrologerLoginId,
                                        validationSummary!!.userLoginId,
                                        it,
                                        "Express",
                                        "None",
                                        null,
                                        0,
                                        validationSummary!!.isTnb
                                    )
                                }

                            }
                        } else {
                            Toast.makeText(
                                activity,
                                resources.getString(2132017296),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                }
            }
        }

    /**
     * Handle POST_NOTIFICATIONS permission response and perform state/routing updates accordingly.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { map ->
            if (activity != null) {
                // Iterate to find notification permission result
                for ((keyName, value) in map) {
                    // Only handle notification permission key
                    if (keyName.equals(Manifest.permission.POST_NOTIFICATIONS, ignoreCase = true)) {
                        if(value) {
                            // Notification permission granted
                            SharedHelpers.logEvent(mFirebaseAnalytics, "P_N_Allow_Astro_List_Screen")
                            // Runs only when notification permission is granted. Denial paths
                            // never reach it.
                            afterNotifyCondition()
                        } else {
                            // A denial while the rationale can still be shown is recorded in
                            // AppPreferences. A later denial with no rationale and that flag set
                            // counts as permanent, and only then can the settings dialog open.
                            if(shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                AppPreferences.setPostNotificationPermission(requireActivity())
                                AdviceUtils.notificationRationaleShown = true
                            }
                            // The settings dialog opens only when isNotificationCompulsory is
                            // true. Otherwise a permanent denial is just logged.
                            if(!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) && AppPreferences.isPostNotificationPermission(requireActivity()) && isNotificationCompulsory) {
                                settingDialog()
                            }
                            SharedHelpers.logEvent(mFirebaseAnalytics, "P_N_Deny_Astro_List_Screen")
                        }
                        // Only the first POST_NOTIFICATIONS entry is handled. Other keys in the
                        // map are never acted on.
                        return@registerForActivityResult
                    }
                }
            }
        }

    /**
     * Handle refresh signal and re-run the list API.
     */
    private val refreshStatusLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reloads the list. Other results leave the current data in place.
                refreshListApiCall()
            }
        }

    /**
     * Handles a chat-status push given as JSON. Any accept dialog is closed and dropped first, so
     * at most one AcceptChatDialog is ever referenced. If the chat has not ended, the queue and
     * success/error dialogs are closed. A user acceptance then opens the chat screen directly,
     * while an astrologer acceptance asks the user through a new AcceptChatDialog.
     */
    private fun onChatStatusPusher(s1: String?) {
        try {
            val response = Gson().fromJson(s1, ChatStatusPusherResponse::class.java)
            if (mAcceptChatDialog != null) {
                if (mAcceptChatDialog!!.isShowing) {
                    mAcceptChatDialog!!.dismiss()
                }
                // Cleared even when it was not showing, so a later push never reuses a dialog
                // built for an older response.
                mAcceptChatDialog = null
            }
            // For an ended chat, removing the accept dialog is the only effect.
            if (!response.isChatEnded) {
                if (chatSuccessDialog != null && chatSuccessDialog!!.isShowing) {
                    chatSuccessDialog!!.dismiss()
                }
                if (multiQueueSuccessDialog != null && multiQueueSuccessDialog!!.isShowing) {
                    multiQueueSuccessDialog!!.dismiss()
                }
                if (multiQueueErrorDialog != null && multiQueueErrorDialog!!.isShowing) {
                    multiQueueErrorDialog!!.dismiss()
                }
                if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                    consultPopularAstrologerDialog!!.dismiss()
                }
                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }
                if (response.isUserAccepted) {
                    if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                        consultPopularAstrologerDialog!!.dismiss()
                    }
                    if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                        joinMultipleAstrologerDialog!!.dismiss()
                    }
                    callChatScreen(response, true)
                } else if (response.isAstrologerAccepted) {
                    if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                        consultPopularAstrologerDialog!!.dismiss()
                    }
                    if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                        joinMultipleAstrologerDialog!!.dismiss()
                    }
                    // The dialog is built even when the fragment is not in front, but it is shown
                    // only while isOnActivity. It stays referenced, so the next push still
                    // dismisses it.
                    mAcceptChatDialog = AcceptChatDialog(activity, response.astrologerName, this, response)
                    if (!mAcceptChatDialog!!.isShowing && isOnActivity) {
                        // show() can throw when the host window is no longer valid. The error is
                        // reported rather than crashing the list.
                        try {
                            mAcceptChatDialog!!.show()
                        } catch (e1: Exception) {
                            CrashReporter.getInstance().recordException(e1)
                        }
                    }
                }
            }
        } catch (e1: Exception) {
            // A malformed or null payload ends here. It is only printed, and any dialogs already
            // dismissed stay dismissed.
            e1.printStackTrace()
        }
    }

    private fun notifyAstroItemChanged() {
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Refreshes the same stored row as notifyAstroItemChanged.
     */
    private fun notifyAstroItemChangedFromStatus() {
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Requires tryBuyAdapter to be non-null. refreshAstrologerList sets it to null before
     * reloading, and the !! throws if this runs in that window.
     */
    private fun notifyTryBuyItemChanged(position: Int) {
        tryBuyAdapter!!.notifyItemChanged(position)
    }

    /**
     * Handles a recharge push. The try-and-buy extension is checked before recharge-on-the-go, and
     * either one needs a non-null astrologerLoginId and the fragment in front. This handler has no
     * catch, so a malformed or null payload throws to the caller.
     */
    private fun onRechargeOnTheGoResponse(s1: String?) {
        val response = Gson().fromJson(s1, RechargeOnTheGoResponse::class.java)
        if (response.isTnbExtActive && isOnActivity && response.astrologerLoginId != null) {
            VoipCallingRepository.emitPlayTryBuyAudio(true)
            if (isOnActivity) {
                // The audio cue is emitted first, then the extension offer is requested by call
                // session and astrologer.
                extensionViewModel.getRechargePackID(response.callSessionId, response.astrologerLoginId)
            }
        } else if (response.isRotgActive && isOnActivity && response.astrologerLoginId != null) {
            VoipCallingRepository.emitPlayROTGAudio(true)
            if (isOnActivity) {
                isCalledOnce = true
                // Each push closes any showing dialog, then builds a new one and replaces the
                // reference, so the check below can close what is on screen.
                alertDialog?.takeIf { it.isShowing }?.dismiss()
                alertDialog = ROTGAlertDialog(requireActivity(), requireActivity())
                alertDialog!!.astrologerLoginId = response.astrologerLoginId
                if (!alertDialog!!.isShowing) {
                    alertDialog!!.show()
                }
            }
        }
        // Runs regardless of the branches above. A push with isRotgActive false closes the dialog
        // only when it belongs to the same astrologer, so a dialog for another astrologer stays
        // open.
        if (!response.isRotgActive) {
            if (alertDialog != null && alertDialog!!.isShowing && alertDialog!!.astrologerLoginId != null
                && response.astrologerLoginId != null
                && alertDialog!!.astrologerLoginId == response.astrologerLoginId
            ) {
                alertDialog!!.dismiss()
            }
        }
        // Same rule for the extension dialog: it closes only when its astrologerLoginId equals the
        // one in the push.
        if (!response.isTnbExtActive) {
            if (extensionDialog != null && extensionDialog!!.isShowing
                && extensionDialog!!.astrologerLoginId != null && response.astrologerLoginId != null
                && extensionDialog!!.astrologerLoginId == response.astrologerLoginId
            ) {
                extensionDialog!!.dismiss()
            }
        }
    }

    /**
     * Redial pushes are parsed and handed on. Parse errors are printed and the push is otherwise
     * ignored.
     */
    private fun onRedialConsultationPusher(s1: String?) {
        try {
            newCallCheckRedialMethod(Gson().fromJson(s1, MultiQueueRedialResponse::class.java))
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    private fun showContactSavedToast(toastBinding: IconTextBinding) {
        toastBinding.titleText.text = "Contact saved successfully"
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastBinding.rootLayout
        toast.show()
    }

    /**
     * Notifies the click listener before opening the profile. The profile is launched for a
     * result, so this screen gets control back when it closes.
     */
    private fun openAstrologerProfile(position: Int, mainlist: Mainlist) {
        astroListClickLisner?.onClickAstrologer(position, mainlist)
        val intent = Intent(activity, AstroProfile::class.java)
        intent.putExtra("astroProfileCalledFrom", "list")
        val useApi = UseAPI
        // The local copy lets the null check smart-cast. The match ignores case, so
        // "onerupeeconsult" also adds the "from" extra.
        if (useApi != null && useApi.isNotEmpty() && UseAPI.equals("OneRupeeConsult", ignoreCase = true)) {
            intent.putExtra("from", "OneRupeeConsult")
        }
        intent.putExtra("AstrologerLoginId", mainlist.astrologerLoginId)
        intent.putExtra(ParentHomeAdapter2.IS_FROM_TRY_AND_BUY, mainlist.isTnbActive)
        intent.putExtra("screenTagCameFrom", screenTagCameFrom)
        intent.putExtra("Notification", false)
        someActivityResultLauncher.launch(intent)
    }

    private fun onCountrySelected(bean: countryBean) {
        showUpdatePhoneNewDialog(bean.isoCode)
    }

    /**
     * The pair is not read, so every request runs callOrQueueFunction.
     */
    private fun onCallOrQueueRequested(pair: Pair<*, *>?) {
        callOrQueueFunction()
    }

    // Pull-to-refresh: reloads the list whose API call matches the current UseAPI mode
    private fun refreshAstrologerList() {
        if (AdviceUtils.isInternetConnected) {
            val s1 = UseAPI
            val listApiCall = astroListBrifSumV2ApiCall
            val akinListApiCall = getAstroListApiCall
            val recommendApiCall = apiCallRecommend
            val freeConsultationApiCall = freeConsultationListApiCall
            val multiQueueApiCall = mainListMultiQueueLeaveJoinApiCall
            val offerSummaryApi = getOfferAstrologerSummaryApi
            // Each mode reloads only when its API call object exists and reports running;
            // otherwise only the spinner stops. The empty mode reloads the search results instead
            // of the try-and-buy data.
            if (s1 != null && s1.isEmpty() && listApiCall != null && listApiCall.isrunning()) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                loadDataForSearchText()
            } else if (s1 != null && s1.equals("UserAstroList", ignoreCase = true)
                && akinListApiCall != null && akinListApiCall.isrunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                // The old adapter is dropped so loadTryBuyData starts without it.
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("AstroList", ignoreCase = true)
                && listApiCall != null && listApiCall.isrunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("RecommendedList", ignoreCase = true)
                && recommendApiCall != null && recommendApiCall.isrunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("NewAstro", ignoreCase = true)
                && recommendApiCall != null && recommendApiCall.isrunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("OneRupeeConsult", ignoreCase = true)
                && freeConsultationApiCall != null && freeConsultationApiCall.isRunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("MultiQueue", ignoreCase = true)
                && multiQueueApiCall != null && multiQueueApiCall.isRunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("userCampaign", ignoreCase = true)
                && offerSummaryApi != null && offerSummaryApi.isRunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // Queue state is refreshed only when multi-queue is enabled and a real token exists.
            // Otherwise the global flag is switched off and every queue list, including
            // AdviceUtils.itemSet, is emptied with both panels hidden.
            if (AdviceUtils.isMultiQueueEnabled && AppPreferences.getRealToken(activity) != null) {
                getQueueEstimateTime(false)
            } else {
                AdviceUtils.isMultiQueueEnabled = false
                binding.multiQueueLayout.queueSummaryLayout.visibility = View.GONE
                binding.multiQueueLayout.queueListLayout.visibility = View.GONE
                // Both lateinit lists must be initialised before a refresh reaches this branch, or
                // it throws.
                multiQueueListItemAstrologer.clear()
                userAstrologerQueueSummary.clear()
                AdviceUtils.itemSet.clear()
                updateVoipCallButton(false)
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            // When offline, the spinner is stopped and a short message from a resource id is
            // shown, with no reload.
            Toast.makeText(activity, resources.getString(2132017296), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * tarotImageNumber is sent as 0 until it has been set.
     */
    private fun openTarotRequest(view: View?) {
        startActivity(
            Intent(activity, CallTarotRequestActivity::class.java)
                .putExtra("astrologerName", mAstrologerName).putExtra("tarotImageNumber", tarotImageNumber)
        )
    }

    private fun hideStatusOverlay() {
        binding.statusOverlay.visibility = View.GONE
    }

    /**
     * Contacts are read only when permission is already held. Otherwise permission is requested,
     * and nothing is read during this call.
     */
    private fun onContactSaveClick(view: View?) {
        if (checkPermissionContact()) {
            readContacts()
        } else {
            requestPermission()
        }
    }

    private fun openVpnDetectionDialogAction() {
        // The activity is null once the fragment is detached, and requireActivity() below would
        // throw, so the whole restart is skipped.
        if (activity != null) {

            closeVpnDetectionDialog()

            // This flag lives in AdviceUtils, outside this fragment, so it is cleared before the
            // restart or it would stay set.
            AdviceUtils.isVpnDetected = false

            // Restart from the main screen and drop the current task stack
            val intent = Intent(activity, MainActivity::class.java)
            startActivity(intent)
            // finishAffinity also closes every activity below this one in the same affinity, so
            // only the newly started MainActivity remains.
            requireActivity().finishAffinity()
        }
    }

    private fun performClickAdapterAction(view: RecyclerView) {
        checkViewHolderAvailAndPerformClick(view)
    }

    private fun pusherGetEventDataAction(status: String) {
        lodaAstroStatus(status)
    }

    private fun rechargeNewFlowAction(intent: Intent) {
        // Only these host activities expose an activityHandler. Any other host yields null, and
        // the recharge intent is dropped without launching.
        val activityHandler = when (activity) {
            is RecommendAstroListMainViewAll -> (activity as RecommendAstroListMainViewAll).activityHandler
            is FreeAstroListMainViewAllActivity -> (activity as FreeAstroListMainViewAllActivity).activityHandler
            is AstroListMainViewAll -> (activity as AstroListMainViewAll).activityHandler
            is SearchAstro -> (activity as SearchAstro).activityHandler
            is GetOfferAstrologerActivity -> (activity as GetOfferAstrologerActivity).activityHandler
            else -> {
                null
            }
        }
        // Both pending flags are set before the launch, so they are already true when the launched
        // flow returns. With no handler, they are left unchanged.
        if (activityHandler != null) {
            AstroLoginLauncher.isLoginPending = true
            AstroLoginLauncher.isResultPending = true
            activityHandler.launchIntent(intent)

        }
    }

    //Search text interface listen.
    private fun searchAstroNameAction(list: FilterFieldsForAstroList) {
        // The old results are cleared and the adapter is told at once, so the list shows empty
        // while the new search loads.
        if (data != null) {
            data!!.clear()
        }
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
        // Paging restarts at 1 for every new search term, so later pages continue from the new
        // results.
        pageNumber = 1
        // An analytics failure is caught and printed, so it never stops the search from loading.
        try {
            val b = Bundle()
            b.putString("search_term", list.searchText)
            mFirebaseAnalytics.a(b, "search")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This runs only when there is more than one queue item. The section is reset to its
        // collapsed "View More" state before the search results reload.
        if (multiQueueListItemAstrologer.size > 1) {
            binding.multiQueueLayout.viewMoreText.setText("View More")
            binding.multiQueueLayout.viewMoreArrow.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_drop_down))
            showFullItem = false
            setMultiQueueData()
        }

        loadDataForSearchText()
    }

    /**
     * Opens the screen that matches the click action of an in-app notification payload.
     */
    private fun handleCleverTapRedirection(map: HashMap<String, String>) {
        try {
            var clickAction = ""
            var dailyHoroPageType = ""
            var name = ""
            var url = ""
            var isSignUp = ""
            var astroCategoryId = ""
            var astroTopicId = ""
            var articleId = ""
            var astrologerLoginId = ""
            var astroCampaignId = ""
            var productTypeId = ""
            var groupName = ""
            var headingNameFromNotification = ""
            var webIpl = ""
            var signUpRequired = ""
            var entry: Map.Entry<String, String>
            var k: String
            var v: String
            val it: Iterator<Map.Entry<String, String>> = map.entries.iterator()
            while (it.hasNext()) {
                entry = it.next()
                k = entry.key
                v = entry.value
                if (k.equals("ClickAction", ignoreCase = true)) {
                    clickAction = v
                }
                if (k.equals("Heading", ignoreCase = true)) {
                    dailyHoroPageType = v
                }
                if (k.equals("ClickUrl", ignoreCase = true)) {
                    url = v
                }
                if (k.equals("IsSignUp", ignoreCase = true)) {
                    isSignUp = v
                }
                if (k.equals("AstroCategoryId", ignoreCase = true)) {
                    astroCategoryId = v
                }
                if (k.equals("GroupName", ignoreCase = true)) {
                    groupName = v
                }
                if (k.equals("AstroTopicId", ignoreCase = true)) {
                    astroTopicId = v
                }
                if (k.equals("Name", ignoreCase = true)) {
                    name = v
                }
                if (k.equals("AstrologerLoginId", ignoreCase = true)) {
                    astrologerLoginId = v
                }
                if (k.equals("ArticleId", ignoreCase = true)) {
                    articleId = v
                }
                if (k.equals("AstroCampaignId", ignoreCase = true)) {
                    astroCampaignId = v
                }
                if (k.equals("ProductTypeId", ignoreCase = true)) {
                    productTypeId = v
                }
                if (k.equals("headingName", ignoreCase = true)) {
                    headingNameFromNotification = v
                }
                if (k.equals("webUrl", ignoreCase = true)) {
                    webIpl = v
                }
                if (k.equals("signUpRequired", ignoreCase = true)) {
                    signUpRequired = v
                }
            }
            if (clickAction != null) {
                val bundle = Bundle()
                mFirebaseAnalytics.a(bundle, "InApp_$clickAction")
                when (clickAction) {
                    "BlogArticle" -> {
                        startActivity(
                            Intent(activity, BlogDescription::class.java)
                                .putExtra("ArticleId", articleId.toInt())
                                .putExtra("Notification", false)
                        )
                    }
                    "AstrologerProfile" -> try {
                        someActivityResultLauncher.launch(
                            Intent(
                                activity,
                                AstroProfile::class.java
                            )
                                .putExtra("AstrologerLoginId", astrologerLoginId.toInt())
                                .putExtra("Notification", false)
                                .putExtra("screenTagCameFrom", clickAction)
                        )
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    "Recommended" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(
                                Intent(
                                    activity,
                                    RecommendAstroListMainViewAll::class.java
                                )
                                    .putExtra("CategoryName", name)
                                    .putExtra("screenTagCameFrom", clickAction)
                            )
                        else
                            openLoginScreen()
                    }
                    "AstrologerAstroTopic" -> {
                        try {
                            val filterFields = FilterFieldsForAstroList()
                            filterFields.searchText = astroTopicId
                            val countries: HashSet<String> = HashSet()
                            countries.add(astroTopicId)
                            filterFields.countries = countries
                            startActivity(
                                Intent(
                                    activity,
                                    AstroListMainViewAll::class.java
                                )
                                    .putExtra("filterFields", filterFields)
                                    .putExtra("CategoryName", name)
                                    .putExtra("screenTagCameFrom", name)
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                    "AstrologerAstroCategory" -> {
                        try {
                            val filterFields = FilterFieldsForAstroList()
                            filterFields.keyword = astroCategoryId
                            val languages: HashSet<String> = HashSet()
                            languages.add(astroCategoryId)
                            filterFields.languages = languages
                            startActivity(
                                Intent(
                                    activity,
                                    AstroListMainViewAll::class.java
                                )
                                    .putExtra("filterFields", filterFields)
                                    .putExtra("CategoryName", groupName)
                                    .putExtra("screenTagCameFrom", groupName)
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                    "Wallet" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            if (AdviceUtils.useMyWallet)
                                startActivity(Intent(activity, MyWallet::class.java))
                            else if (AppPreferences.getCountryShortName(activity)
                                    ?.equals("IN", ignoreCase = true) == true
                            ) startActivity(
                                Intent(
                                    activity,
                                    NewWalletActivity::class.java
                                ).putExtra("filterFields", filterFields)
                            ) else
                                startActivity(Intent(activity, MyWallet::class.java))
                        } else
                            openLoginScreen()
                    }
                    "Calrolix" -> {
                        val intent7 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        val bundle5 = Bundle()
                        bundle5.putString("conditionzero", "tab0")
                        bundle5.putBoolean("Notification", false)
                        intent7.putExtras(bundle5)
                        startActivity(intent7)
                    }
                    "Matchmaking" -> {
                        val intent6 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        val bundle4 = Bundle()
                        bundle4.putString("conditionone", "tab1")
                        intent6.putExtras(bundle4)
                        startActivity(intent6)
                    }
                    "Webview" -> {
                        if (isSignUp != null) {
                            if (isSignUp.equals("true", ignoreCase = true)) {
                                if (AppPreferences.getRealToken(activity) != null) {
                                    val intent10 = Intent(
                                        activity,
                                        IPLWebViewActivity::class.java
                                    )
                                    intent10.putExtra("Heading", dailyHoroPageType)
                                    intent10.putExtra(
                                        "Url",
                                        AppUtils.buildEntryTokenUrl(
                                            url,
                                            AppPreferences.getRealToken(activity).toString()
                                        )
                                    )
                                    startActivity(intent10)
                                } else
                                    openLoginScreen()
                            } else {
                                if (AppPreferences.getRealToken(activity) != null) {
                                    val intent11 = Intent(
                                        activity,
                                        IPLWebViewActivity::class.java
                                    )
                                    intent11.putExtra("Heading", dailyHoroPageType)
                                    intent11.putExtra("Url", url)
                                    startActivity(intent11)
                                } else {
                                    val intent12 = Intent(
                                        activity,
                                        IPLWebViewActivity::class.java
                                    )
                                    intent12.putExtra("Heading", dailyHoroPageType)
                                    intent12.putExtra("Url", url)
                                    startActivity(intent12)
                                }
                            }
                        } else {
                            if (AppPreferences.getRealToken(activity) != null) {
                                val intent13 = Intent(
                                    activity,
                                    IPLWebViewActivity::class.java
                                )
                                intent13.putExtra("Heading", dailyHoroPageType)
                                intent13.putExtra("Url", url)
                                startActivity(intent13)
                            } else {
                                val intent14 = Intent(
                                    activity,
                                    IPLWebViewActivity::class.java
                                )
                                intent14.putExtra("Heading", dailyHoroPageType)
                                intent14.putExtra("Url", url)
                                startActivity(intent14)
                            }
                        }
                    }
                    "astrologerLive" -> {
                        startActivity(
                            Intent(
                                activity,
                                LiveStreamAstrologerListActivity::class.java
                            )
                        )
                    }
                    "DailyHoroscope" -> {
                        val intent17 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        intent17.putExtra("conditionone", "tab3")
                        startActivity(intent17)
                    }
                    "LoyaltyWallet", "UserLoyality" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(
                                Intent(
                                    activity,
                                    UserLoyaltyStatusActivity::class.java
                                )
                            )
                        else
                            startActivity(
                                Intent(
                                    activity,
                                    LoyaltyScreenActivity::class.java
                                )
                            )
                    }
                    "OneRupeeNoConsultation" -> {
                        val intent = Intent(activity, FreeConsultationActivity::class.java)
                        intent.putExtra("screenTagCameFrom", clickAction)
                        startActivity(intent)
                    }
                    "UserDailyHoroscope" -> startDailyHoroscopeActivity(
                        "daily",
                        resources.getString(R.string.dailyHoroId)
                    )
                    "EPassPurchase" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent1 =
                                if (AppPreferences.getCountryShortName(activity)
                                        ?.equals("IN", ignoreCase = true) == true
                                ) Intent(
                                    activity,
                                    MyWalletRechargeDeals::class.java
                                )
                                else Intent(activity, NewWalletNriActivity::class.java)
                            intent1.putExtra("from", "FreeBanner")
                            intent1.putExtra("callClass", "ExPressPay")
                            startActivity(intent1)
                        } else
                            openLoginScreen()
                    }
                    "DailyHoroscopeWeekly" -> startDailyHoroscopeActivity(
                        "weekly",
                        resources.getString(R.string.dailyHoroId)
                    )
                    "DailyHoroscopeMonthly" -> startDailyHoroscopeActivity(
                        "monthly",
                        resources.getString(R.string.dailyHoroId)
                    )
                    "DailyHoroscopeYearly" -> startDailyHoroscopeActivity(
                        "yearly",
                        resources.getString(R.string.dailyHoroId)
                    )
                    "TarotReading", "Tarot" -> {
                        val intent24 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        intent24.putExtra("Notification", false)
                        intent24.putExtra("conditionone", "tab4")
                        startActivity(intent24)
                    }
                    "OneCardReading" -> startActivity(
                        Intent(
                            activity,
                            SingleCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.tarotReading))
                    )
                    "ThreeCardReading" -> startActivity(
                        Intent(
                            activity,
                            ThreeCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.oneMindOneQuestionString))
                    )
                    "LoveCardReading", "LoveTarotReading" -> startActivity(
                        Intent(
                            activity,
                            ThreeCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.careerLoveMoney))
                    )
                    "WellnessCardReading", "WellnessTarotReading" -> startActivity(
                        Intent(
                            activity,
                            ThreeCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.wellness))
                    )
                    "StateOfMindReading" -> startActivity(
                        Intent(
                            activity,
                            ThreeCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.bodyMindSpirit))
                    )
                    "FreeAstrologyConsultation", "FreeAstrologyCategory" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent26 = Intent(
                                activity,
                                FreeAstroListMainViewAllActivity::class.java
                            )
                            intent26.putExtra("tryAndBuy", false)
                            intent26.putExtra("screenTagCameFrom", clickAction)
                            startActivity(intent26)
                        } else
                            openLoginScreen()
                    }
                    "YogiiMall" -> {
                        startActivity(Intent(activity, YogiMallActivity::class.java))
                    }
                    "YogiiMallCategory" -> {
                        val intent = Intent(activity, YogiMallListActivity::class.java)
                        intent.putExtra("productCategory", productTypeId.toInt())
                        startActivity(intent)
                    }
                    "YogiiMallCampaign" -> {
                        val intent = Intent(activity, YogiMallListActivity::class.java)
                        intent.putExtra("productCampaign", productTypeId.toInt())
                        startActivity(intent)
                    }
                    "YogiiMallProduct" -> {
                        val intent = Intent(activity, ProductMallDetailsActivity::class.java)
                        intent.putExtra("productItemId", productTypeId.toInt())
                        startActivity(intent)
                    }
                    "YogiiMallProductItem" -> {
                        val intent = Intent(activity, ProductMallDetailsActivity::class.java)
                        intent.putExtra("productItemUnitMappingId", productTypeId.toInt())
                        startActivity(intent)
                    }
                    "YogiiMallCart" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(Intent(activity, ProductMallCartActivity::class.java))
                        else
                            startActivity(Intent(activity, YogiMallActivity::class.java))
                    }
                    "YogiiMallWishList" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(Intent(activity, WishListActivity::class.java))
                        else
                            startActivity(Intent(activity, YogiMallActivity::class.java))
                    }
                    "OrderHistory" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(Intent(activity, MyProductOrdersActivity::class.java))
                        else
                            startActivity(Intent(activity, YogiMallActivity::class.java))
                    }
                    "MyConsultation" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(Intent(activity, ActivityMyConsultationNew::class.java))
                        else
                            openLoginScreen()
                    }
                    "UpcomingSession" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent = Intent(activity, MySessionsActivity::class.java)
                            intent.putExtra("from", 1)
                            startActivity(intent)
                        } else
                            openLoginScreen()
                    }
                    "CompletedSession" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent = Intent(activity, MySessionsActivity::class.java)
                            intent.putExtra("from", 4)
                            startActivity(intent)
                        } else
                            openLoginScreen()
                    }
                    "CancelledSession" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent = Intent(activity, MySessionsActivity::class.java)
                            intent.putExtra("from", 6)
                            startActivity(intent)
                        } else
                            openLoginScreen()
                    }
                    "UserCampaign" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            try {
                                startActivity(
                                    Intent(activity, GetOfferAstrologerActivity::class.java)
                                        .putExtra("CategoryName", groupName)
                                        .putExtra("screenTagCameFrom", groupName)
                                )
                            } catch (e: Exception) {
                            }
                        } else
                            openLoginScreen()
                    }
                    "TrialOffer" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent = Intent(
                                activity,
                                FreeAstroListMainViewAllActivity::class.java
                            )
                            if (TextUtils.isEmpty(groupName)) {
                                intent.putExtra(
                                    "CategoryName",
                                    requireActivity().getString(R.string.ats)
                                )
                                    .putExtra("screenTagCameFrom", "InAppTryBuy")
                            } else {
                                intent.putExtra("CategoryName", groupName)
                                if (groupName != null && !groupName.isEmpty()) {
                                    intent.putExtra("screenTagCameFrom", groupName)
                                } else {
                                    intent.putExtra("screenTagCameFrom", "InAppTryBuy")
                                }
                            }
                            intent.putExtra("tryAndBuy", true)
                            intent.putExtra("showFilter", false)
                            startActivity(intent)
                        } else {
                            val intent = Intent(activity, AstroListMainViewAll::class.java)
                            if (groupName != null && !groupName.isEmpty()) {
                                intent.putExtra("screenTagCameFrom", groupName)
                            } else {
                                intent.putExtra("screenTagCameFrom", getString(R.string.ats))
                            }
                            startActivity(intent)
                        }
                    }
                    "TarotMonthly" -> startTarotHoroscopeActivity(resources.getString(R.string.monthly_string_id))
                    "Video" -> startActivity(Intent(requireActivity(), VideoList::class.java))
                    "ZodiacSign" -> startActivity(
                        Intent(activity, ZodiacSignActivity::class.java)
                    )
                    "LoveCompatibilty" -> startActivity(
                        Intent(activity, LoveCompatibilityActivity::class.java)
                    )
                    "TarotYearly" -> startTarotHoroscopeActivity(
                        resources.getString(R.string.yearlyStringId)
                    )
                    "Numerology" -> startActivity(Intent(activity, NumerologySplash::class.java))
                    "ChineseHoroscope" -> startActivity(
                        Intent(activity, ChineseHoroscopeActivity::class.java)
                    )
                    "GiftExpressPass" -> startActivity(
                        Intent(activity, EPassListActivity::class.java)
                    )
                    "Rechargehistory" -> {
                        if (AppPreferences.getRealToken(activity) != null) startActivity(
                            Intent(
                                activity,
                                UserPassbookActivity::class.java
                            )
                        )
                    }
                    "NewWallet" -> {
                        if (AppPreferences.getRealToken(activity) != null) startActivity(
                            if (AppPreferences.getCountryShortName(activity)
                                    ?.equals("IN", ignoreCase = true) == true
                            ) Intent(
                                activity,
                                MyWalletRechargeDeals::class.java
                            ).putExtra("from", "FreeBannerWallet") else Intent(
                                activity,
                                NewWalletNriActivity::class.java
                            ).putExtra("from", "FreeBannerWallet")
                        ) else
                            openLoginScreen()
                    }
                    "Youniverse" -> startActivity(Intent(activity, VedicHomeActivity::class.java))
                    "PanchangScreen" -> {
                        val intent22 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        intent22.putExtra("conditionone", "tab5")
                        startActivity(intent22)
                    }
                    "WebView" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            var webHeader: String
                            webHeader =
                                if (headingNameFromNotification == null) resources.getString(
                                    R.string.about
                                ) else headingNameFromNotification
                            val intentIPL = Intent(activity, IPLWebViewActivity::class.java)
                            intentIPL.putExtra("headingName", webHeader)
                            intentIPL.putExtra("webUrl", webIpl)
                            intentIPL.putExtra("signUpRequired", signUpRequired)
                            intentIPL.putExtra(
                                "from",
                                "InAppNotification"
                            )
                            startActivity(intentIPL)
                        } else {
                            if (signUpRequired.equals("true", ignoreCase = true)) {
                                openLoginScreen()
                            } else {
                                var webHeader: String
                                webHeader =
                                    if (headingNameFromNotification == null) resources.getString(
                                        R.string.about
                                    ) else headingNameFromNotification
                                val intentIPL = Intent(activity, IPLWebViewActivity::class.java)
                                intentIPL.putExtra("headingName", webHeader)
                                intentIPL.putExtra("webUrl", webIpl)
                                intentIPL.putExtra("signUpRequired", signUpRequired)
                                intentIPL.putExtra(
                                    "from",
                                    "InAppNotification"
                                )
                                startActivity(intentIPL)
                            }
                        }
                    }
                    "AstrologerCampaign" -> {
                        val intent5 = Intent(
                            activity,
                            AstroListMainViewAll::class.java
                        )
                        if (name == null || name.isEmpty()) name = resources.getString(R.string.ats)
                        AdviceUtils.boxedCountTwo = astroCampaignId.toInt()
                        intent5.putExtra("CategoryName", name)
                        intent5.putExtra("Notification", false)
                        intent5.putExtra("UseAPI", "OneRupeeConsult")
                        intent5.putExtra("screenTagCameFrom", name)
                        startActivity(intent5)
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /** clever tap related apis **/
    private fun handleCleverTapRedirection() {
        cleverTapAPI.resumeInApps()
        // Redirection maps delivered by CleverTap (in-app button taps) are handed to the map overload.
        cleverTapAPI.setInAppButtonListener { deeplinkMap ->
            handleCleverTapRedirection(deeplinkMap)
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
            for (data in filterCategoeryList!!) {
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
            for (data in filterCategoeryList!!) {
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
                    for (data in filterCategoeryList!!) {
                        if (!data.filterType.equals("InputAll", true)) {
                            data.isSelected = false
                        }
                    }
                }
            } else {
                if (isAllSelected) {
                    for (data in filterCategoeryList!!) {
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
            for (data in filterCategoeryList!!) {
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
                if (extensionDialog!!.astrologerLoginId != null) {
                    if (extensionDialog!!.astrologerLoginId == message.astrologerLoginId) {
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
            extensionViewModel.extendTryAndBuyChat((apiResult.second as Data).callSessionId!!)
        }
    }

    // Closes every dialog that may still be open, then shows the extension prompt.
    private fun dismissDialogsAndShowExtension(data: Pair<*, *>) {
        // Each open dialog is closed first so the extension prompt is the only one on screen.
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        if (alertDialog != null && alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        if (astroNotifyMeDialog != null && astroNotifyMeDialog?.isShowing == true) {
            astroNotifyMeDialog?.dismiss()
        }
        if (userPersonalDataDialog != null && userPersonalDataDialog?.isShowing == true) {
            userPersonalDataDialog?.dismiss()
        }
        if (unfollowDialog != null && unfollowDialog?.isShowing == true) {
            unfollowDialog?.dismiss()
        }
        if (thingsToKnowDialog != null && thingsToKnowDialog?.isShowing == true) {
            thingsToKnowDialog?.dismiss()
        }
        if (tarotCardSelectionRequestDialog != null && tarotCardSelectionRequestDialog?.isShowing == true) {
            tarotCardSelectionRequestDialog?.dismiss()
        }
        if (redialingDialog != null && redialingDialog?.isShowing == true) {
            redialingDialog?.dismiss()
        }
        // These three report their showing state through their `dialog` property rather than on
        // themselves.
        if (phoneNoAuthBottomDialog != null && phoneNoAuthBottomDialog?.dialog?.isShowing == true) {
            phoneNoAuthBottomDialog?.dismiss()
        }
        if (openSettingDialog != null && openSettingDialog?.isShowing == true) {
            openSettingDialog?.dismiss()
        }
        if (permissionSettingDialog != null && permissionSettingDialog?.isShowing == true) {
            permissionSettingDialog?.dismiss()
        }
        if (mUseEPassDialog != null && mUseEPassDialog?.isShowing == true) {
            mUseEPassDialog?.dismiss()
        }
        if (multiQueueSuccessDialog != null && multiQueueSuccessDialog?.isShowing == true) {
            multiQueueSuccessDialog?.dismiss()
        }
        if (
            multiQueueNeedRechargeDialog != null && multiQueueNeedRechargeDialog?.isShowing == true
        ) {
            multiQueueNeedRechargeDialog?.dismiss()
        }
        if (multiQueueErrorDialog != null && multiQueueErrorDialog?.isShowing == true) {
            multiQueueErrorDialog?.dismiss()
        }
        if (multiQueueAstroCallNowDialog != null && multiQueueAstroCallNowDialog?.isShowing == true) {
            multiQueueAstroCallNowDialog?.dismiss()
        }
        if (mobileNoUpdateDialog != null && mobileNoUpdateDialog?.isShowing == true) {
            mobileNoUpdateDialog?.dismiss()
        }
        if (mEPassUpGradeDialog != null && mEPassUpGradeDialog?.dialog?.isShowing == true) {
            mEPassUpGradeDialog?.dismiss()
        }
        if (mEPassPaymentConfirmDialog != null && mEPassPaymentConfirmDialog?.dialog?.isShowing == true) {
            mEPassPaymentConfirmDialog?.dismiss()
        }
        if (mAcceptChatDialog != null && mAcceptChatDialog?.isShowing == true) {
            mAcceptChatDialog?.dismiss()
        }
        if (leaveMultiQueueDialog != null && leaveMultiQueueDialog?.isShowing == true) {
            leaveMultiQueueDialog?.dismiss()
        }
        if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog?.isShowing == true) {
            joinMultipleAstrologerDialog?.dismiss()
        }
        if (holdQueueDialog != null && holdQueueDialog?.isShowing == true) {
            holdQueueDialog?.dismiss()
        }
        if (countryListDialog != null && countryListDialog?.isShowing == true) {
            countryListDialog?.dismiss()
        }
        if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog?.isShowing == true) {
            consultPopularAstrologerDialog?.dismiss()
        }
        if (chatSuccessDialog != null && chatSuccessDialog?.isShowing == true) {
            chatSuccessDialog?.dismiss()
        }
        if (astroNotifyOtpOutDialog != null && astroNotifyOtpOutDialog?.isShowing == true) {
            astroNotifyOtpOutDialog?.dismiss()
        }
        // Dismissed again regardless of the check above. Calling dismiss on a closed dialog has no
        // visible effect.
        alertDialog?.dismiss()
        // The previous prompt is closed before the field is overwritten, so no earlier instance is
        // left showing without a reference.
        extensionDialog?.dismiss()
        // Without a host activity no prompt is built, but the dialogs above are still closed.
        if (activity != null) {
            // The pair must hold an Int in first (the astrologer login id) and a Data in second.
            // Any other type throws ClassCastException here.
            extensionDialog = ExtensionDialog(requireActivity(),
                (data.second as Data).extentionHeader,
                (data.second as Data).extentionMessage,
                (data.second as Data).remainingDuration,
                AstrologerListPairClickListener(this, data, 1)).apply { astrologerLoginId = data.first as Int }
            extensionDialog?.show()
        }
    }

    // Only a true result closes the prompt and shows the success toast. False leaves the prompt
    // open, and with no prompt nothing happens even on true.
    private fun onExtensionTryBuyResult(data: Boolean) {
        extensionDialog?.let { tryAgainDialog ->
           if (data) {
               extensionDialog?.dismiss()
               showTryBuySuccessCustomToast()
           }
        }
    }

    private fun onFollowUndoClick(data: Pair<*, *>, it: View) {
        // Inside let, `it` is the analytics instance, not the clicked view, and the call is
        // skipped when analytics was never set.
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "UNDO") }
        // The undo re-toggles the same position in whichever list is active, so it re-follows the
        // astrologer just unfollowed. A non-Mainlist entry at that position is ignored.
        if (AstroDetail!!.isTnbActive()) {
            val astroDetail = astrologerPromoTnbListingSummary[data.first as Int]
            if (astroDetail is Mainlist) {
                followViewModel.callToggleFollow(data.first as Int, astroDetail)
            }
        } else {
            // data.first is a list position, not an astrologer id. An index past the end throws
            // here, because this path is not wrapped in try.
            followViewModel.callToggleFollow(data.first as Int, this.data[data.first as Int])
        }
    }

    private fun onFollowChanged(data: Pair<*, *>) {
        // Any failure in this block, such as a bad position or payload type, is swallowed, leaving
        // the item and snackbar unchanged.
        try {
            // Change animations are turned off before notifyItemChanged so a follow-state rebind
            // updates the row in place instead of cross-fading it. This stays off for the recycler
            // from then on.
            val itemAnimator = binding.recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }

            // A missing response or follow status leaves the row and snackbar untouched.
            val result = data.second as FollowToggleRespone?
            if (result == null || result.followStatus == null) return
            val astroId = data.first as Int
            // The item must be updated in the list its adapter reads, and the matching adapter
            // notified. Otherwise the row keeps its old state until it is rebound.
            if (AstroDetail!!.isTnbActive()) {
                val astroDetail = astrologerPromoTnbListingSummary[astroId]
                if (astroDetail is Mainlist) {
                    astroDetail.setFollow(result.followStatus)
                    tryBuyAdapter!!.notifyItemChanged(astroId)
                }
            } else {
                this.data[astroId].setFollow(result.followStatus)
                mAdapter!!.notifyItemChanged(astroId)
            }
            // A follow shows the server's message, while an unfollow offers an undo instead.
            if (result.followStatus == true) {
                UiHelper.showCustomSnackbar(
                    binding.rootLayout,
                    result.message
                )
            } else {
                // Unfollowed: offer an undo with the astrologer's name, or a generic label when there is none
                val astroName = StringBuilder()
                if (AstroDetail!!.isTnbActive()) {
                    val astroDetail = astrologerPromoTnbListingSummary[astroId]
                    if (astroDetail is Mainlist) {
                        // The last name is added only after a first name. For example, "Ravi" with
                        // "Kumar" gives "Ravi Kumar", "Ravi" with an empty last name gives "Ravi",
                        // and an empty first name gives nothing, even with a last name.
                        if (!TextUtils.isEmpty(astroDetail.firstName)) {
                            astroName.append(astroDetail.firstName)
                            if (!TextUtils.isEmpty(astroDetail.lastName)) {
                                astroName.append(" ")
                                astroName.append(astroDetail.lastName)
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(this.data[astroId].firstName)) {
                        astroName.append(this.data[astroId].firstName)
                        if (!TextUtils.isEmpty(this.data[astroId].lastName)) {
                            astroName.append(" ")
                            astroName.append(this.data[astroId].lastName)
                        }
                    }
                }
                // This also covers a TnB entry that is not a Mainlist, which leaves the name
                // empty.
                if (TextUtils.isEmpty(astroName)) {
                    astroName.append(getString(2132017526))
                }
                // The built name fills the template's placeholder. The undo reuses the same
                // position pair, so it relies on the list not having shifted since the toggle.
                UiHelper.showActionSnackbar(
                    String.format(
                        getString(2132019473),
                        astroName
                    ),
                    binding.rootLayout,
                    View.OnClickListener { view ->
                        onFollowUndoClick(data, view)
                    }
                )

            }
        } catch (e: Exception) { }
    }

    private fun showStyledMessage(message: String) {
        UiHelper.showStyledSnackbar(binding.rootLayout, message, -1, false)
    }

    private fun showPlainMessage(msg: String) {
        UiHelper.showSnackbar(binding.rootLayout, msg)
    }

    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
    private fun setProgressVisibility(b: Boolean) {
        if (b) binding.progressBar.visibility = android.view.View.VISIBLE
        else binding.progressBar.visibility = android.view.View.GONE
    }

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

    // What the filter dialog's listener (AstrologerslistFilterListener) resets and triggers
    internal val adapter: AstrologerListAdapter? get() = mAdapter
    internal fun resetTryBuyShow() { isTryBuyShow = false }
    internal fun clearSearchCheck() { searchCheck = false }
    @JvmName("applyFilterFields") internal fun setFilterFields(fields: FilterFieldsForAstroList?) { filterFields = fields }
    internal fun triggerSetUpdateTopFilter() = setUpdateTopFilter()
    internal fun triggerSetRedDotCondition() = setRedDotCondition()
    internal fun resetPageIndex() { pageNumber = 1 }
    internal fun clearFreeTryBuyPusherCountDown() { freeTryBuyPusherCountDown = null }
    internal fun resetFreeTryBuyPusherCame() { freeTryBuyPusherCame = false }
    internal fun resetCallFreeTryBuyApiFirstTimePusher() { callFreeTryBuyApiFirstTimePusher = false }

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
                astrologerPromoTnbListingSummary!!.addAll(list!!.filterNotNull())
                tryBuyAdapter?.notifyDataSetChanged()
            } else {
                astrologerPromoTnbListingSummary = list as ArrayList<Any>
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
                    SharedHelpers.showToast(this, "Please check your internet connection.", Toast.LENGTH_SHORT)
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
                    SharedHelpers.showToast(this, "Please check your internet connection.", Toast.LENGTH_SHORT)
                }
            }
        }
    }

    // The unfollow button logs an analytics event when analytics is available, toggles the follow
    // and closes the sheet. Apply reads the selections from the sheet's notification adapter and
    // posts the mute settings.
    private fun onUnfollowAction(position: Int, mainlist: Mainlist?, v: View) {
        if (v.id == R.id.unfollowAstrologer) {
            if (mFirebaseAnalytics != null) {
                SharedHelpers.logEvent(mFirebaseAnalytics!!, "UnfollowListing")
            }
            followViewModel!!.callToggleFollow(position, mainlist!!)
            unfollowDialog!!.dismiss()
        } else if (v.id == R.id.applyChanges) {
            try {
                if (mFirebaseAnalytics != null) {
                    val applyChangesBundle = Bundle()
                    mFirebaseAnalytics!!.a(applyChangesBundle, "FollowApplyChanges")
                }

                val recyclerView = unfollowDialog!!.findViewById<RecyclerView>(R.id.notificationType)

                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    // The sheet closes only when the adapter is a FollowNotificationAdapter;
                    // otherwise it stays open and nothing is posted.
                    if (recyclerView.getAdapter() is FollowNotificationAdapter) {

                        val selectedItems =
                            (recyclerView.getAdapter() as FollowNotificationAdapter).selectedItems
                        followViewModel!!.postToggleFollowMuteNotifications(mainlist!!, selectedItems)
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
    internal fun onTarotRequestConfirmed(astrologerName: String?, flag: Int, clickedPosition: Int) {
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
        if (task.isSuccessful) {
            val user = (task.result as zzr).a_2.Z().h() as AuthUserData
            val uid = user.token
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

    /**
     * Takes a URL-encoded JSON payload that carries many astrologers. It updates four fields per
     * matching item and posts one UI refresh per changed field, using modes 0 to 3.
     */
    private fun lodaAstroStatus(intent: String?) {
        try {
            intent?.let {
                val http = JSONObject(URLDecoder.decode(it, "UTF-8")).apply {
                    // apply is inline, so this `return` leaves lodaAstroStatus itself, not just
                    // the lambda. An empty object ends the whole update with nothing changed.
                    if (length() == 0) return
                }
                // connectionStatus holds a JSON array encoded as a string, so it is parsed a
                // second time. A missing key or malformed array throws and is reported below.
                val jsonArray: JSONArray = JSONArray(http.getString("connectionStatus"))
                if (jsonArray.length() == 0) {
                    return
                }
                data?.let { originalList ->
                    for (originalListPosition in originalList.indices) {
                        // Check if the astrologer is in the response
                        for (responseListPosition in 0 until jsonArray.length()) {
                            // There is no break after a match, so every response entry is compared
                            // with every list item. If one id appears twice in the response, the
                            // later entry's values win. A null astrologerLoginId throws here and
                            // stops the scan for all remaining items, but updates already copied
                            // in stay.
                            if (originalList[originalListPosition].astrologerLoginId!!.toInt() == jsonArray.getJSONObject(
                                    responseListPosition
                                ).getInt("AstrologerLoginId")
                            ) {
                                // `!` applies to the incoming flag before `==`, so this is true
                                // exactly when the incoming IsLiveCall differs from the stored
                                // one. For example, incoming true and stored false gives `false ==
                                // false`, which is true, so the item is updated.
                                if (!jsonArray.getJSONObject(responseListPosition)
                                        .getBoolean("IsLiveCall") == originalList[originalListPosition].isLiveCall
                                ) {
                                    originalList[originalListPosition].isLiveCall =
                                        jsonArray.getJSONObject(responseListPosition).getBoolean("IsLiveCall")
                                    // The runnable gets no index argument. posetionAstroData is
                                    // set just before each post, and a later match in this loop
                                    // can overwrite it before earlier posted runnables run.
                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            0
                                        )
                                    )
                                }
                                // Same inverted comparison as for IsLiveCall. It is true only when
                                // the incoming IsLiveChat differs from the stored value.
                                if (!jsonArray.getJSONObject(responseListPosition)
                                        .getBoolean("IsLiveChat") == originalList[originalListPosition].isLiveChat
                                ) {
                                    originalList[originalListPosition].isLiveChat =
                                        jsonArray.getJSONObject(responseListPosition).getBoolean("IsLiveChat")
                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            1
                                        )
                                    )
                                }
                                // Kotlin `!=` on strings compares content, not identity. A null
                                // stored status differs from any incoming text.
                                if (jsonArray.getJSONObject(responseListPosition)
                                        .getString("PhoneStatus") != originalList[originalListPosition].phoneStatus
                                ) {
                                    originalList[originalListPosition].phoneStatus =
                                        jsonArray.getJSONObject(responseListPosition).getString("PhoneStatus")
                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            2
                                        )
                                    )
                                }
                                if (jsonArray.getJSONObject(responseListPosition)
                                        .getString("ChatStatus") != originalList[originalListPosition].chatStatus
                                ) {
                                    originalList[originalListPosition].chatStatus =
                                        jsonArray.getJSONObject(responseListPosition).getString("ChatStatus")
                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            3
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Parse and lookup failures are recorded, not rethrown. Items changed before the
            // failure keep their new values.
            CrashReporter.getInstance().recordException(ex)
        }
    }

    private fun rechargeNewFlow() {
        // multiQueueNeedRechargeDialog must already be created, or this throws. The callback is
        // wired before show so its actions are live when the dialog appears.
        multiQueueNeedRechargeDialog!!.apply {
            rechargeBinding = AstrologerListCallbacks(this@Astrologerslist, 14)
            show()
        }
    }

    private fun openLoginScreen() {
        activity?.let {
            startActivity(Intent(it, LoginSignUpActivity::class.java))
        }
    }

    private fun openPhoneAuthBottomSheet(phoneNumber: String?) {
        activity?.let { fragmentActivity ->
            phoneNoAuthBottomDialog?.dismiss()
            phoneNoAuthBottomDialog = PhoneVerifySheet(phoneNumber, this, this)
            if (!phoneNoAuthBottomDialog!!.isAdded) {
                phoneNoAuthBottomDialog!!.show(fragmentActivity.supportFragmentManager, "UpdatePhoneNoDialog")
            }
        }
    }

    private fun newCallCheckRedialMethod(response: MultiQueueRedialResponse?) {
        activity?.let { fragmentActivity ->
            if (alertDialog != null && alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
            if (extensionDialog != null && extensionDialog!!.isShowing) {
                extensionDialog!!.dismiss()
            }
            // Nothing is shown unless both callLogId and callSessionId are non-zero. The dialogs
            // dismissed above stay closed either way.
            if (response != null && response.callLogId != 0 && response.callSessionId != 0) {
                val timeinSeconds = AdviceUtils.parseDurationSeconds(response.redialWaitingTime)

                // A positive wait reuses one RedialBottomSheet and replaces its arguments. A zero
                // or negative wait goes to the time-out sheet instead.
                if (timeinSeconds > 0) {
                    redialBottomSheet = redialBottomSheet ?: RedialBottomSheet.newInstance()
                    val bundle = Bundle()
                    bundle.putSerializable("newRedialData", response)
                    redialBottomSheet!!.arguments = bundle
                    if (!redialBottomSheet!!.isAdded && !fragmentActivity.isFinishing) {

                        // show can throw once the activity has saved its state. The exception is
                        // only printed, and no sheet appears.
                        try {
                            redialBottomSheet!!.show(
                                fragmentActivity.supportFragmentManager, "redialBottomSheet"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    newCallRedialOutPopup(response)

                }
            }


        }
    }

    private fun newCallRedialOutPopup(response: MultiQueueRedialResponse?) {
        activity?.let { fragmentActivity ->
            redialTimeOutBottomSheet = RedialTimeOutBottomSheet.newInstance()
            val bundle = Bundle()
            bundle.putSerializable("newRedialData", response)
            redialTimeOutBottomSheet!!.arguments = bundle
            if (!redialTimeOutBottomSheet!!.isAdded && !fragmentActivity.isFinishing) {
                try {
                    redialTimeOutBottomSheet!!.show(
                        fragmentActivity.supportFragmentManager, "redialTimeOutBottomSheet"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun newUpdatePhoneConsultData(queue: JoinQueueValidationSummary?) {
        try {
            activity?.let { fragmentActivity ->
                if (!fragmentActivity.isFinishing) {
                    // AstroDetail must hold the selected astrologer before this runs. If it is
                    // null, the exception is swallowed and nothing happens.
                    val isFreeConsulFBTile: Boolean =
                        AstroDetail!!.isProvideFreeConsultation

                    queue?.let {
                        // An offline astrologer whose userOfflineQueueSummary is null falls
                        // through to the normal-queue branch.
                        if (it.isAstrologerOffline && it.userOfflineQueueSummary != null) {
                            showMultiQueueEPassJoinQueueBottomSheet(it)
                        } else if (it.userNormalQueueSummary != null) {
                            handleUserNormalQueue(it, isFreeConsulFBTile)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun refreshListApiCall() {
        // fromInsideList selects which list the refresh reloads.
        if (fromInsideList)
            callSubQueueListApi()
        else
            callEstimateApi()
    }

    private fun newSetPusherRedialConsultationResponse(sub: String?) {
        // runOnUiThread is reached only while attached. With no activity, the push is dropped.
        activity?.runOnUiThread(AstrologerListStringRunnable(this, sub, 2))
    }

    /**
     * Takes a URL-encoded JSON payload for a single astrologer. It updates the main list first,
     * then the first matching Mainlist in the promo list.
     */
    private fun newLoadAstroStatus(intent: String?) {
        intent?.let {

            var astrologerLoginId: Int? = 0
            var phoneStatus: String? = null
            var chatStatus: String? = ""
            var tileText = ""
            try {
                // This local `data` shadows the field; `this.data` below is the fragment's list.
                // If the list is null, the promo pass is skipped as well.
                val data = JSONObject(URLDecoder.decode(it, "UTF-8"))
                if (data.length() == 0 || this.data == null)
                    return

                astrologerLoginId = data.getInt("AstrologerLoginId")
                // PhoneStatus may be absent or JSON null, and null means "leave phone status
                // untouched". ChatStatus and TileText are required: without them getString throws
                // and the whole update is dropped.
                phoneStatus = if (data.has("PhoneStatus") && !data.isNull("PhoneStatus"))
                    data.getString("PhoneStatus")
                else
                    null
                chatStatus = data.getString("ChatStatus")
                tileText = data.getString("TileText")
                this.data?.let { originalList ->
                    for (originalListPosition in originalList.indices) {

                        if (originalList[originalListPosition].astrologerLoginId!!.toInt() == astrologerLoginId) {
                            if (phoneStatus != null) {
                                if (phoneStatus != originalList[originalListPosition].phoneStatus) {
                                    originalList[originalListPosition].phoneStatus = phoneStatus
                                    // When both statuses read "Join Queue" (case-insensitive),
                                    // only waitTime is written to the item. The local tileText
                                    // changes, but the item's tileText keeps its old value.
                                    if ((phoneStatus != null && phoneStatus.equals(
                                            "Join Queue",
                                            true
                                        ) && chatStatus.equals("Join Queue", true))
                                    ) {
                                        originalList[originalListPosition].waitTime = HtmlCompat.fromHtml(
                                            "Wait until the astrologer is free", 0
                                        ).toString()
                                        tileText = "Wait until the astrologer is free"
                                    } else {
                                        // Flag 0 is legacy HTML mode, and toString drops markup.
                                        // For example, "<b>Busy</b>" becomes "Busy".
                                        originalList[originalListPosition].tileText = HtmlCompat.fromHtml(
                                            tileText,
                                            0
                                        ).toString()
                                    }

                                    posetionAstroData = originalListPosition
                                    handler!!.post(
                                        AstrologerListRunnable(
                                            this,
                                            19
                                        )
                                    )
                                }
                            }
                            // The nullable equals handles a null on either side and is
                            // case-sensitive. This block runs independently of the phone block, so
                            // one payload can post both mode 19 and mode 20.
                            if (!chatStatus.equals(originalList[originalListPosition].chatStatus)) {
                                originalList[originalListPosition].chatStatus = chatStatus
                                if ((phoneStatus != null && phoneStatus.equals(
                                        "Join Queue",
                                        true
                                    ) && chatStatus.equals("Join Queue", true))
                                ) {
                                    originalList[originalListPosition].waitTime = HtmlCompat.fromHtml(
                                        "Wait until the astrologer is free", 0
                                    ).toString()
                                    tileText = "Wait until the astrologer is free"
                                } else {
                                    originalList[originalListPosition].tileText = HtmlCompat.fromHtml(
                                        tileText,
                                        0
                                    ).toString()
                                }

                                posetionAstroData = originalListPosition
                                handler!!.post(
                                    AstrologerListRunnable(
                                        this,
                                        20
                                    )
                                )

                            }

                        }
                    }
                }
            } catch (ex: Exception) {
                CrashReporter.getInstance().recordException(ex)
                // On a parse failure the promo pass is skipped entirely.
                return
            }
            try {
                // Failures return before this point, so the id here is 0 only if the payload
                // itself carried 0.
                if (astrologerLoginId == 0)
                    return

                if (null != astrologerPromoTnbListingSummary)
                    if (!astrologerPromoTnbListingSummary.isNullOrEmpty()) {
                        for (originalListPosition in 0 until astrologerPromoTnbListingSummary!!.size) {
                            val astroItem = astrologerPromoTnbListingSummary!![originalListPosition]
                            // The promo list is typed Any; only Mainlist entries are matched. The
                            // loop stops at the first matching item.
                            if (astroItem is Mainlist) {
                                if (astroItem.astrologerLoginId?.toInt() == astrologerLoginId &&
                                    tryBuyLayoutManager != null
                                ) {

                                    astroItem.phoneStatus = phoneStatus
                                    astroItem.chatStatus = chatStatus
                                    handler!!.post(
                                        AstrologerListIndexRunnable(
                                            this,
                                            originalListPosition,
                                            1
                                        )
                                    )
                                    // gridTopY holds the container's bottom edge on screen, which
                                    // is its top y plus its height. For example, a top of -300 and
                                    // a height of 250 give -50. A value ≤ 0 means the container
                                    // has scrolled fully above the screen.
                                    val gridLocation = IntArray(2)
                                    binding!!.tryBuyContainer.getLocationOnScreen(gridLocation)
                                    val gridTopY = gridLocation[1] + binding!!.tryBuyContainer.height

                                    val isFirstItemVisible =
                                        normalListLayoutManager!!.findFirstVisibleItemPosition() == 0
                                    // The container counts as stuck above only while the normal
                                    // list also shows its first item.
                                    val isTryBuyStuckHiddenAbove = gridTopY <= 0 && isFirstItemVisible
                                    val isAstroOnline = isStatusOnline(phoneStatus) || isStatusOnline(chatStatus)
                                    if (!isTryBuyStuckHiddenAbove && !isAstroOnline) {
                                        // The first qualifying push triggers callHandlerFreeTryBuy
                                        // at once. While callFreeTryBuyApiFirstTimePusher stays
                                        // true, later pushes only set freeTryBuyPusherCame.
                                        if (!callFreeTryBuyApiFirstTimePusher) {
                                            freeTryBuyPusherCame = false
                                            callFreeTryBuyApiFirstTimePusher = true
                                            callHandlerFreeTryBuy()
                                        } else freeTryBuyPusherCame = true

                                    }
                                    break
                                }
                            }
                        }
                    }

            } catch (e: Exception) {

            }

        }

    }

    private fun newRechargeOnTheGoResponse(status: String?) {
        try {
            // Exceptions are swallowed, so a failed post shows no feedback.
            activity?.runOnUiThread(AstrologerListStringRunnable(this, status, 3))

        } catch (ex: Exception) {
        }
    }

    private fun redialTimeEvent(isAffirmative: Boolean, isCancelRequest: Boolean, statement: String?) {
        val actionEvent = HashMap<String, Any?>()
        if (isAffirmative) {
            if (isCancelRequest) {
                // "Redialed" is recorded only for an affirmative answer that is not a cancel
                // request. Every other combination records "Cancel".
                actionEvent["Action"] = "Cancel"
            } else {
                actionEvent["Action"] = "Redialed"
            }
        } else {
            actionEvent["Action"] = "Cancel"
        }
        actionEvent["Status"] = statement
        cleverTapAPI!!.o("initiateRedialCalls", actionEvent)
    }

    private fun requestPermission() {
        // Request code 1; the grant result is delivered to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS), 1)
    }

    private fun openVpnDetectionDialog() {
        activity?.let { fragmentActivity ->
            vpnDetectionDialog = VpnDetectionDialog(fragmentActivity, AstrologerListCallbacks(this, 11))
            vpnDetectionDialog?.show()
        }
    }

    private fun readContacts() {
        try {
            mFirebaseAnalytics!!.a(Bundle(), "did_contact_save_click")
            // The insert intent with the contact-directory type opens a new-contact editor
            // prefilled with a name. Only the first entry of contactsList becomes the phone
            // number. When the list is empty, no number is prefilled.
            val intent = Intent(Intent.ACTION_INSERT)
            intent.type = "vnd.android.cursor.dir/contact"
            intent.putExtra(ContactsContract.Intents.Insert.NAME, "Starline")
            if (contactsList != null && contactsList!!.isNotEmpty()) {
                intent.putExtra(
                    ContactsContract.Intents.Insert.PHONE, contactsList!![0])
            }
            // Any failure, including having no app that handles the insert, is swallowed without
            // feedback.
            startActivityForResult(intent, 1)
        } catch (exp: Exception) {
        }
    }

    private fun newLoginFlow() {
        val activity = activity
        if (activity != null) {
            // Only these two host activities start the login flow. Any other host does nothing.
            if (activity is AstroListMainViewAll) {
                activity.loginNewFlow()
            } else if (activity is SearchAstro) {
                activity.loginNewFlow()
            }
        }
    }

    private fun newChatStatusPusher(chatPusher:String?) {
        activity?.runOnUiThread(AstrologerListStringRunnable(this, chatPusher, 1))
    }

    private lateinit var astroDetail: Mainlist

    // The event is pushed only when attached and when cleverTapAPI is set. The follow-up runnable
    // runs 2000 ms later on the main looper.
    private fun setCleverTapRedirection() {
        if (getActivity() != null) {
            cleverTapAPI?.let {
                it.pushEvent("AstrologerList", null)
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(AstrologerListRunnable(this, 15), 2000)
            }
        }
    }

    private fun setFilterRecyclerData() {
        if (activity != null) {
            filterCategoryAdapter = FilterCategoryAdapter(
                requireActivity(),
                filterCategoeryList.orEmpty(),
                AstrologerListCallbacks(this, 7),
            )
            binding.filterRecyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.filterRecyclerView.adapter = filterCategoryAdapter
            // Called after the adapter is attached, so the restored language and country selection
            // applies to it.
            setUpdateTopFilter()
        }
    }

    // Rebuilds the multi-queue section from multiQueueListItemAstrologer, showing all items or
    // only the first one depending on showFullItem.
    private fun setMultiQueueData() {
        if (activity != null) {
            fromInsideList = false
            isAnyCallItemPresent = false
            binding.multiQueueLayout.multiQueueContainer.visibility = View.VISIBLE
            // Outside the sub-list: the entries show (an empty summary had hidden their layout).
            binding.multiQueueLayout.queueListLayout.visibility = View.VISIBLE
            binding.multiQueueLayout.queueDetailLayout.visibility = View.GONE
            // Caps the container height at half of AdviceUtils.minYear.
            binding.multiQueueLayout.multiQueueContainer.maxHeight = AdviceUtils.minYear / 2
            val tempList = ArrayList<ResponseItem>()
            // showFullItem starts true (the whole list) until a toggle or a longer list collapses it.
            if (showFullItem!!) {
                tempList.addAll(multiQueueListItemAstrologer)
            } else {
                // Collapsed view shows only the first queue item. An empty source list leaves
                // tempList empty.
                if (multiQueueListItemAstrologer.isNotEmpty()) {
                    tempList.add(multiQueueListItemAstrologer[0])
                }
            }
            // Scans the full list, not tempList, so call detection and the ROTG subscription also
            // cover items hidden in the collapsed view.
            for (i in 0 until multiQueueListItemAstrologer.size) {
                val item = multiQueueListItemAstrologer[i]
                if ("Call".equals(item.consultationType, ignoreCase = true)) {
                    isAnyCallItemPresent = true
                }
                // Every status-1 call item overwrites rotgChannel and the stored call session id,
                // so with several matches the last one in the list wins. Nothing is subscribed
                // unless isOnActivity is true.
                if (item.queueStatusId == 1 && item.consultationType.equals(
                        "Call",
                        ignoreCase = true
                    ) && isOnActivity
                ) {
                    setROTGPusher(item.callSessionId)
                    val context = context
                    AppPreferences.setCallSessionId(item.callSessionId, context)
                }
            }
            // A null layout manager marks the first setup, so the layout manager and the click
            // listener are attached only once per view.
            if (binding.multiQueueLayout.multiQueueRecyclerView.layoutManager == null) {
                mqLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.multiQueueLayout.multiQueueRecyclerView.layoutManager = mqLayoutManager
                binding.multiQueueLayout.thingsToKnowButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        if (activity != null) {
                            // Any dialog already showing is dismissed before it is replaced, so
                            // two never stack.
                            if (thingsToKnowDialog != null && thingsToKnowDialog!!.isShowing && !requireActivity().isFinishing) {
                                thingsToKnowDialog!!.dismiss()
                            }
                            thingsToKnowDialog = ThingsToKnowDialog(requireActivity())
                            thingsToKnowDialog!!.show()
                        }
                    }
                }))
            }
            // The adapter is created once; later calls only refresh its items.
            if (binding.multiQueueLayout.multiQueueRecyclerView.adapter == null) {
                multiQueueAdapter = MultiQueueListAdapter(activity, tempList, this, true)
                binding.multiQueueLayout.multiQueueRecyclerView.adapter = multiQueueAdapter
            } else {
                (binding.multiQueueLayout.multiQueueRecyclerView.adapter as MultiQueueListAdapter).refreshList(tempList)
            }
        }
        // Outside the activity check, so this runs on every call, even when detached.
        didUserConfirmation()
    }

    // Subscribes the per-astrologer queue channels and the user-level chat, redial and tarot
    // channels needed by the current queue items.
    private fun setMultiplePusher() {
        if (activity != null) {
            setPusherConnection()
            var isTarotCall = false
            var isChatTarget = false
            var isCallTarget = false
            for (i in multiQueueListItemAstrologer.indices) {
                val multiQueueListItem = multiQueueListItemAstrologer[i]
                val joinQueStatus =
                    "AstroQueueStatus-" + multiQueueListItem.astrologerLoginId
                val newJoinQueueNotifyChannel =
                    "UserQueueEstimateChannel-" + multiQueueListItem.astrologerLoginId + "-" + AppPreferences.getUserLoginId(
                        activity
                    )
                // Shared set of channel names already subscribed, so calling this again for the
                // same astrologer adds no duplicate subscription. For astrologer 42 and user 7 the
                // names are "AstroQueueStatus-42" and "UserQueueEstimateChannel-42-7".
                val connectioPool: MutableSet<String> = AdviceUtils.itemSet
                if (!connectioPool.contains(joinQueStatus)) {
                    subscribePusherChannel(
                        AdviceEventType.NewJoinQueStatus,
                        joinQueStatus,
                        "AstroQueueStatusChanged"
                    )
                    connectioPool.add(joinQueStatus)
                }
                if (!connectioPool.contains(newJoinQueueNotifyChannel)) {
                    subscribePusherChannel(
                        AdviceEventType.JoinQueStatus,
                        newJoinQueueNotifyChannel,
                        "UserQueueEstimate"
                    )
                    connectioPool.add(newJoinQueueNotifyChannel)
                }
                if (multiQueueListItem.consultationType.equals(
                        "Chat",
                        ignoreCase = true
                    )
                ) {
                    isChatTarget = true
                } else if (multiQueueListItem.consultationType.equals("Call", ignoreCase = true)
                ) {
                    isCallTarget = true
                }
                // A call item at queue number 0 triggers the tarot request and the tarot channel
                // once after the loop, however many such items exist.
                if (multiQueueListItem.queueNumber == 0 && multiQueueListItem.consultationType.equals(
                        "Call",
                        ignoreCase = true
                    )
                ) {
                    isTarotCall = true
                }
                // Takes the name from the last call item at queue number 0 whose status is 1 or
                // 17.
                if (multiQueueListItem.consultationType.equals(
                        "Call",
                        ignoreCase = true
                    ) && multiQueueListItem.queueNumber == 0 && (multiQueueListItem.queueStatusId == 1 || multiQueueListItem.queueStatusId == 17)
                ) {
                    mAstrologerName = multiQueueListItem.astrologerName
                }
            }
            if (isTarotCall) {
                callTarotRequest()
                // The tarot channel needs a token and a non-empty login id; without them only the
                // tarot request is made.
                if (AppPreferences.getRealToken(activity) != null && AppPreferences.getUserLoginId(
                        activity
                    ) != null && !AppPreferences.getUserLoginId(activity)!!.isEmpty()
                ) {
                    setTarotPusher(AppPreferences.getUserLoginId(activity))
                }
            }
            // One user-level channel serves all chat items, so it is subscribed once per call of
            // this method, however many chat items there are.
            if (isChatTarget) {
                val csChatStatusUser: String =
                    "ChatStatus-" + AppPreferences.getUserLoginId(activity)
                subscribePusherChannel(
                    AdviceEventType.ChatStatus,
                    csChatStatusUser,
                    "ChatStatusChanged"
                )
            }
            // Likewise one redial channel for the user covers every call item.
            if (isCallTarget) {
                val csRedialConsultation: String =
                    "RedialConsultation-" + AppPreferences.getUserLoginId(activity)
                subscribePusherChannel(
                    AdviceEventType.NewUserRedial,
                    csRedialConsultation,
                    "RedialConsultationTrigger"
                )
            }
        }
    }

    // Maps a multi-queue error code to a dialog. Codes not listed fall through to the generic
    // error dialog.
    private fun setNewMultiQueueErrorDialogValidation(cec: CommonErrorClass) {
        if (activity != null) {
            when (cec.errorCode) {
                101, 106, 123, 135 -> {
                    showMultiQueueErrorDialog(cec.errorUserTitle, cec.errorUserMessage)
                }
                166, 149 -> {
                    // Codes 166 and 149 show the recharge dialog only when both title and message
                    // are non-null; otherwise nothing is shown.
                    if (cec.errorUserTitle != null && cec.errorUserMessage != null) {
                        // Any recharge dialog still showing is dismissed before the reference is
                        // replaced, so only one is ever open.
                        if (multiQueueNeedRechargeDialog != null && multiQueueNeedRechargeDialog!!.isShowing) multiQueueNeedRechargeDialog!!.dismiss()
                        // The offer charge wins when it is non-null and nonzero, otherwise the
                        // regular phone charge is used. For example, an offer of 0.0 with a phone
                        // charge of 25.0 gives maxPrice 25.0. filterFields and AstroDetail must
                        // already be set, or this throws.
                        if (AstroDetail!!.offerPhoneCharge.value != null && AstroDetail!!.offerPhoneCharge.value != 0.0) {
                            filterFields!!.maxPrice = AstroDetail!!.offerPhoneCharge.value
                        } else {
                            filterFields!!.maxPrice = AstroDetail!!.phoneCharge.value
                        }
                        multiQueueNeedRechargeDialog = MultiQueueNeedRechargeDialog(
                            activity,
                            cec.errorUserTitle, cec.errorUserMessage,
                            filterFields,
                            AstroDetail!!.astrologerLoginId,
                            "AstroList",
                            AstroDetail!!.firstName + " " + AstroDetail!!.lastName
                        )
                        // Runs after the new dialog is assigned to multiQueueNeedRechargeDialog.
                        rechargeNewFlow()
                    }
                }
                else -> {
                    showMultiQueueErrorDialog(cec.errorUserTitle, cec.errorUserMessage)
                }
            }
        }
    }

    // Switches the astrologer status channel between the paid and new-user variants and
    // resubscribes the shared status channel.
    private fun setPusherForAstrologer() {
        // Unsubscribe before reassigning: the channel name depends on isPaidUser, so this must
        // still see the previous name. Swapping the order would leave the old channel subscribed.
        unSubscribeChannel(AdviceUtils.ASTROLOGER_CONNECTION_CHANNEL)
        unSubscribeChannel("AstroConnStatus")
        val astroStatusEventName = if (isPaidUser) {
            "updateAstrologerConnStatusV3"
        } else {
            "updateAstrologerConnStatusNewUserV2"
        }
        AdviceUtils.ASTROLOGER_CONNECTION_CHANNEL =
            if (isPaidUser) "astrologerConnStatusChannelV3" else "astrologerConnStatusChannelNewUserV2"
        subscribePusherChannel(
            AdviceEventType.AstrologerStatus,
            AdviceUtils.ASTROLOGER_CONNECTION_CHANNEL,
            astroStatusEventName
        )
        subscribePusherChannel(
            AdviceEventType.NewAstrologerStatus,
            "AstroConnStatus",
            "AstroConnStatusChanged"
        )
    }

    private fun setQueuePusherLogic(data: String?) {
        // Gson returns null for null input, and then nothing happens. Any later event takes the
        // same first-time/estimate branch as in setUserQueueData.
        val userRegisterResponse =
            Gson().fromJson(data, QueueStatusPusherResponse::class.java)
        if (userRegisterResponse != null) {
            if (callApiForFirstTime) {
                callApiForFirstTime = false
                refreshListApiCall()
            } else {
                callHandlerPusherEstimate()
            }
            if (activity != null) {
                // UI work is posted to the UI thread and only when the fragment is attached. The
                // refresh or estimate call above runs either way.
                requireActivity().runOnUiThread(DispatchRunnable(15, this, userRegisterResponse))
            }
        }
    }

    private fun setROTGPusher(msgId: Int) {
        val rotgEventName = "RotgTriggered"
        // For session 123 the channel is "CallSession-123". It is kept in rotgChannel.
        rotgChannel = "CallSession-" + msgId
        subscribePusherChannel(AdviceEventType.RechargeOnTheGo, rotgChannel, rotgEventName)
    }

    // Any one active filter shows the dot; the first match returns, so the checks' order does not
    // change the outcome.
    private fun setRedDotCondition() {
        /*
        * Check the filters array
        * as per that show or hide red dot
        * */
        if (filterFields != null && filterFields!!.languages != null && filterFields!!.languages!!
                .isNotEmpty()
        ) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        if (filterFields != null && filterFields!!.countries != null && filterFields!!.countries!!
                .isNotEmpty()
        ) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        if (filterFields != null && filterFields!!.language != null && filterFields!!.language!!.isNotEmpty()) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        // && binds tighter than ||, so this lights the dot for minExperience alone, or for
        // minPrice and maxPrice together. A minPrice with a null maxPrice does not count.
        if (filterFields != null && filterFields!!.minExperience != null || filterFields != null && filterFields!!.minPrice != null && filterFields!!.maxPrice != null) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        if (filterFields != null && filterFields!!.skill != null && filterFields!!.skill!!.isNotEmpty()) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        if (filterFields != null && filterFields!!.orderBy != null && filterFields!!.orderBy!!.isNotEmpty()) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        binding.filterBar.redDot.visibility = View.GONE
    }

    private fun setTarotPusher(astrologerId: String?) {
        tarotSelectionChannel = "NotifySelectTarotCardChannel-" + astrologerId
        // Unsubscribing first keeps a repeated call for the same id from stacking a second
        // subscription.
        unSubscribeChannel(tarotSelectionChannel)
        subscribePusherChannel(
            AdviceEventType.TarotRequest,
            tarotSelectionChannel,
            "NotifySelectTarotCardChannelEventName"
        )
    }

    private fun setTryBuyAdapter() {
        if (activity != null) {
            tryBuyAdapter = FreeFiveListMainAdapter(
                activity, astrologerPromoTnbListingSummary, this, this
            )
            // A vertical list with nested scrolling off, so it scrolls with its parent.
            tryBuyLayoutManager = LinearLayoutManager(activity)
            binding.tryBuyRecyclerView.layoutManager = tryBuyLayoutManager
            binding.tryBuyRecyclerView.itemAnimator = DefaultItemAnimator()
            binding.tryBuyRecyclerView.adapter = tryBuyAdapter
            binding.tryBuyRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun setUpExtension() {
        // Scoped to this fragment, unlike the follow and free-five view models, which are scoped
        // to the activity and shared with it.
        extensionViewModel = ViewModelProvider(this).get(ExtensionViewModel::class.java)
        // Observe the progress LiveData
        extensionViewModel.progress.observe(viewLifecycleOwner, AstrologerListObserver(this, 8))

        // Observe the error message LiveData
        extensionViewModel.errorMessage.observe(
            viewLifecycleOwner,
            AstrologerListObserver(this, 9)
        )
        extensionViewModel.rechargePackResponse.observe(viewLifecycleOwner, AstrologerListObserver(this, 10))
        extensionViewModel.extendDurationResponse.observe(viewLifecycleOwner, AstrologerListObserver(this, 11))
    }

    /**
     * Setup FollowViewModel and observe LiveData
     */
    private fun setUpFollowViewModelAndObserver() {
        if (activity != null) {
            // Activity-scoped, so the follow state outlives this fragment's view. Observers use
            // viewLifecycleOwner and are removed with the view.
            followViewModel = ViewModelProvider(requireActivity()).get(
                FollowViewModel::class.java
            )

            // Observe the LiveData from FollowViewModel
            followViewModel.followToggleResponse.observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 2)
            )
            followViewModel.errorMessage.observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 3)
            )
            followViewModel.successMessage.observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 4)
            )
            followViewModel.progress.observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 5)
            )
            followViewModel.notificationResponse.observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 6)
            )
        }
    }

    private fun setUpFreeFiveViewModelAndObserver() {
        if (activity != null) {
            // Activity-scoped like FollowViewModel; error and listing observers are tied to the
            // view lifecycle.
            freeFiveViewModels = ViewModelProvider(
                requireActivity()
            ).get(
                FreeFiveViewModels::class.java
            )
            freeFiveViewModels.errorMessage
                .observe(viewLifecycleOwner, AstrologerListObserver(this, 0))
            freeFiveViewModels.mAstrologerPromoTnbListingSummary.observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 1)
            )
        }
    }

    private fun setUpdateTopFilter() {
        try {
            if (filterFields != null) {
                val languages: HashSet<String>? = filterFields!!.languages
                val countries: HashSet<String>? = filterFields!!.countries
                // Both non-empty branches pass both sets as they are, so one set may be null or
                // empty. Only when both are null or empty is the selection cleared with nulls.
                if (!languages.isNullOrEmpty()) {
                    updateSelectionOfFilter(languages, countries)
                } else if (!countries.isNullOrEmpty()) {
                    updateSelectionOfFilter(languages, countries)
                } else {
                    updateSelectionOfFilter(null, null)
                }
            }
        } catch (e: NumberFormatException) {
        }
    }

    private fun setUserQueueData(data: String) {
        try {
            val jsonObj = JSONObject(data)
            if (jsonObj.has("userQueueEstimate")) {
                val jsonObject = jsonObj.getJSONObject("userQueueEstimate")
                // A missing or zero AstrologerLoginId makes no refresh call. Malformed JSON is
                // ignored and changes nothing.
                var astrologerLoginId = 0
                if (jsonObject.has("AstrologerLoginId")) astrologerLoginId =
                    jsonObject.getInt("AstrologerLoginId")
                if (astrologerLoginId != 0) {
                    if (callApiForFirstTime) {
                        callApiForFirstTime = false
                        refreshListApiCall()
                    } else {
                        callHandlerPusherEstimate()
                    }
                }
            }
        } catch (j :JSONException) {
        }
    }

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
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                // The list's paging step (AstrologerListCallbacks' scroll listener): the next page at the bottom
                onRecyclerScroll(v!!, scrollX, scrollY, oldScrollX, oldScrollY)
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
                            if (AdviceUtils.isNetworkConnected) {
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
            requireActivity(), "Permission Request",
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
            // The list shows while it holds an astrologer; a count of 0 hides binding.f.
            if (count > 0) {
                binding.f.visibility = View.VISIBLE
            } else {
                binding.f.visibility = View.GONE
            }
            // no astrologer (a search or filter that matches none) shows the empty state instead
            onEmptyStateChanged(if (count > 0) View.GONE else View.VISIBLE)
        }
    }

    private fun showHoldDialog() {
        if (activity == null) return
        // The old dialog is dismissed only while the activity is not finishing. A new dialog is
        // still created and shown in every case once activity is non-null.
        if (holdQueueDialog != null && holdQueueDialog!!.isShowing && !activity!!.isFinishing) {
            holdQueueDialog!!.dismiss()
        }
        holdQueueDialog = HoldQueueDialog(requireActivity(), AstrologerListCallbacks(this, 6)).also { it.show() }
    }

    private fun showMultiLeaveQueue(msg: String?) {
        if (activity == null) return
        // Same rule as the hold dialog: skip dismissing while finishing, but always replace and
        // show the new dialog.
        if (leaveMultiQueueDialog != null && leaveMultiQueueDialog!!.isShowing && !activity!!.isFinishing) {
            leaveMultiQueueDialog!!.dismiss()
        }
        leaveMultiQueueDialog = LeaveMultiQueueDialog(requireActivity(), msg, AstrologerListCallbacks(this, 8)).also { it.show() }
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
                show(this@Astrologerslist.childFragmentManager, "")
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
            requireActivity(),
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
                requireActivity(),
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
        // Unfollow and Apply changes go to onUnfollowAction. unfollowDialog is assigned before
        // show(), so it is non-null by the time a click can arrive.
        val onItemClickListener = OptionClickListener(position, this, 4, data)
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
            joinMultipleAstrologerDialog = JoinMultipleAstrologerDialog(requireActivity(),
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
                            if (checkVpnCondition(requireActivity())) {
                                consultJoinPopupChatCallClick(position, mainlist!!, consultationType!!)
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
            consultPopularAstrologerDialog = ConsultPopularAstrologerDialog(requireActivity(),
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
                            if (checkVpnCondition(requireActivity())) {
                                consultPopularAstrologerChatCallClick(position, mainlist!!, consultationType!!)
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

    private fun showTarotRequestDialog(astrologerName: String?, consultType: Int, priceValue: Int) {

        if (activity != null) {
                try {
                    if (tarotCardSelectionRequestDialog?.isShowing == true) {
                        tarotCardSelectionRequestDialog?.dismiss()
                    }
                    tarotCardSelectionRequestDialog = null
                    // Any open dialog is dismissed and released first, so only one tarot request
                    // dialog is ever held. The overlay is shown together with it.
                    tarotCardSelectionRequestDialog = TarotCardSelectionRequestDialog(requireActivity(), astrologerName!!, TarotCardSelectionListener(this, astrologerName, consultType, priceValue)).also { it.show() }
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
                mAuth!!.signInWithCredential(credential)
                    .addOnCompleteListener(requireActivity()) { task ->
                        if (task.isSuccessful) {
                            Toast.makeText(activity, resources.getString(R.string.number_verify_success), Toast.LENGTH_SHORT).show()
                        }
                    }
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                        Toast.makeText(activity, resources.getString(R.string.number_not_verify_success), Toast.LENGTH_SHORT).show()
                    }
                    .addOnCanceledListener(TaskExecutors.MAIN_THREAD) { }
            } else {
                // The offline branch uses the advice_app_not_working_vpn message, as the other
                // network checks here do.
                Toast.makeText(activity, resources.getString(R.string.advice_app_not_working_vpn), Toast.LENGTH_SHORT).show()
            }
        }
    }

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

    override fun MultiQueueCallToTheAstro(astrologerData: Mainlist, consultationTypes: String?) {
        if (activity != null) {
            if (AdviceUtils.isNetworkConnected) {
                if (checkVpnCondition(requireActivity())) {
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
               SharedHelpers.recordException(e)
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
        SharedHelpers.logEvent(mFirebaseAnalytics , "MQ_Active_CallChat_Api_Error")
    }

    // Syncs the call, chat and queue state shown on screen with the server. A null response or
    // missing data counts as "not in queue" and clears all queue state.
    override fun getActiveCallChatResponse(response: ActiveCallChatResponse?) {
        if (activity != null) {
            if (response != null && response.data != null && response.data.response != null) {
                mFirebaseAnalytics.a(Bundle(), "MQ_Active_CallChat_Api_Success")
                val data = response.data.response
                // Shared flag, set before any branch runs. The queue check at the end of this
                // method reads the value written here.
                AdviceUtils.isUserInQueue = data.isUserInQueue
                val activeCallSummary: ActiveCallSummary? = data.activeCallSummary
                val activeChatSummary: ActiveChatSummary? = data.activeChatSummary
                mAstrologerName = data.astrologerName
                if (activeChatSummary != null) {
                    val chatResponse = ChatStatusPusherResponse()
                    chatResponse.channelUrl = activeChatSummary.chatChannelUrl
                    chatResponse.sendbirdUserId = activeChatSummary.sendbirdUserId
                    chatResponse.sendbirdAstroId = activeChatSummary.sendbirdAstroId
                    chatResponse.astrologerName = data.astrologerName
                    chatResponse.maxDuration = data.maxDuration
                    chatResponse.astrologerLoginId = data.astrologerLoginId
                    chatResponse.chatLogId = activeChatSummary.chatLogId
                    chatResponse.astrologerProfileImage = data.astrologerProfileImage
                    // User acceptance wins over astrologer acceptance. If the user already
                    // accepted, the chat screen opens directly. If only the astrologer accepted,
                    // the user is asked to accept.
                    if (activeChatSummary.userAccept != null && activeChatSummary.userAccept) {
                        if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                            consultPopularAstrologerDialog?.dismiss()
                        }
                        if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                            joinMultipleAstrologerDialog?.dismiss()
                        }
                        callChatScreen(chatResponse, true)
                    } else if (activeChatSummary.astrologerAccept != null && activeChatSummary.astrologerAccept) {
                        if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                            consultPopularAstrologerDialog?.dismiss()
                        }
                        if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                            joinMultipleAstrologerDialog?.dismiss()
                        }
                        // Only one accept dialog is tracked, so any dialog already showing is
                        // closed before it is replaced. Failures are logged instead of thrown.
                        if (mAcceptChatDialog != null && mAcceptChatDialog!!.isShowing) {
                            try {
                                mAcceptChatDialog?.dismiss()
                            } catch (e: Exception) {
                                CrashReporter.getInstance().logException(e)
                            }
                        }
                        mAcceptChatDialog = AcceptChatDialog(
                            activity,
                            response.data.response.astrologerName,
                            this@Astrologerslist, chatResponse
                        )
                        if (!mAcceptChatDialog!!.isShowing) {
                            try {
                                mAcceptChatDialog?.show()
                            } catch (e: Exception) {
                                CrashReporter.getInstance().logException(e)
                            }
                        }
                    }
                }
                if (activeCallSummary != null) {
                    if (response.data.response.consultationType.equals(
                            "Call",
                            ignoreCase = true
                        )
                    ) {

                        //CHECK-ME ACTIVE ROTG IS - TRUE OR FALSE
                        if (response.data.response.isRotgActive && data.astrologerLoginId != null) {
                            try {
                                // A null session id is stored as 0. An exception anywhere in this
                                // block is caught below, and the ROTG dialog step is then skipped
                                // for this response.
                                AppPreferences.setCallSessionId(
                                    response.data.response.callSessionId?.toInt() ?: 0,
                                    context
                                )
                                if (!isCalledOnce) {
                                    isCalledOnce = true
                                    alertDialog?.dismiss()
                                    // The dialog is created and tagged with the astrologer id even
                                    // when showRotgDialog is false. This lets the dismissal check
                                    // below match it by astrologer.
                                    alertDialog = ROTGAlertDialog(requireContext(), requireActivity())
                                    alertDialog?.let {
                                        it.astrologerLoginId = data.astrologerLoginId
                                        if (!it.isShowing) {
                                            if (AdviceUtils.showRotgDialog) {
                                                it.show()
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        //CHECK-ME ACTIVE TNB(extension popup) OR NOT
                        else if (data.isTnbActive && data.callSessionId != null && data.activeCallSummary != null && data.activeCallSummary.redialTalkTime == null && data.activeCallSummary.redialTimeLeft == null && data.astrologerLoginId != null) {
                            extensionViewModel.getRechargePackID(
                                data.callSessionId,
                                data.astrologerLoginId
                            )
                        }

                        //CHECK-ME CHECK IF AFTER ON ROTG KILL ID REMOVE DIALOG
                        if (!response.data.response.isRotgActive) {
                            alertDialog?.let {
                                if (it.isShowing) {
                                    if (it.astrologerLoginId != null && data.astrologerLoginId != null) {
                                        if (it.astrologerLoginId == data.astrologerLoginId) {
                                            it.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                        //CHECK-ME CHECK IF ON/OFF TNB(extension popup) THEN REMOVE DIALOG
                        if (!response.data.response.isTnbActive) {
                            extensionDialog?.let {
                                if (it.isShowing) {
                                    if (it.astrologerLoginId != null && data.astrologerLoginId != null) {
                                        if (it.astrologerLoginId == data.astrologerLoginId) {
                                            it.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                        // Runs for every "Call" response that has an active call summary, whatever
                        // the ROTG or TNB state.
                        startFullScreenActivity(response.data.response)
                    } else {
                        updateVoipCallButton(false)
                    }

                    // Redial handling needs both the talk time and the time left. It applies
                    // whether or not the consultation type is "Call".
                    if (activeCallSummary.redialTalkTime != null && activeCallSummary.redialTimeLeft != null) {
                        val mqRedialChatResponse = MultiQueueRedialResponse()
                        mqRedialChatResponse.userName = data.userName
                        mqRedialChatResponse.astrologerProfile = data.astrologerProfileImage
                        mqRedialChatResponse.callLogId = activeCallSummary.callLogId
                        mqRedialChatResponse.callSessionId = data.callSessionId
                        mqRedialChatResponse.redialMessage = activeCallSummary.redialMessage
                        mqRedialChatResponse.astrologerLoginId = data.astrologerLoginId
                        mqRedialChatResponse.astrologerName = data.astrologerName
                        mqRedialChatResponse.redialTalkTime = activeCallSummary.redialTalkTime
                        mqRedialChatResponse.redialWaitingTime = activeCallSummary.redialTimeLeft
                        mqRedialChatResponse.userLoginId = data.userLoginId

                        newCallCheckRedialMethod(mqRedialChatResponse)
                    }
                } else {
                    updateVoipCallButton(false)
                }


                // When in the queue, the estimated waiting times are fetched. Otherwise the queue
                // views are hidden and the local lists and the shared AdviceUtils.itemSet are
                // emptied.
                if (AdviceUtils.isUserInQueue) {
                    // Getting Estimated wait time list
                    callEstimateApi()
                } else {
                    binding.multiQueueLayout.queueHeader.visibility = View.GONE
                    binding.multiQueueLayout.queueList.visibility = View.GONE
                    multiQueueListItemAstrologer.clear()
                    userAstrologerQueueSummary.clear()
                    AdviceUtils.itemSet.clear()
                    updateVoipCallButton(false)
                }
            } else {
                AdviceUtils.isUserInQueue = false
                binding.multiQueueLayout.queueHeader.visibility = View.GONE
                binding.multiQueueLayout.queueList.visibility = View.GONE
                multiQueueListItemAstrologer.clear()
                userAstrologerQueueSummary.clear()
                AdviceUtils.itemSet.clear()
                updateVoipCallButton(false)
            }
        }
    }

    // ============  ALL MultiQueue ================//
    override fun getAllMultiAstrologerError(message: String?) {
        // Treated as an empty result. Setting onLoadMore to true ends paging, the same as on every
        // other failure path.
        if (activity != null) {
            onLoadMore = true
            showHidde(0)
            if (message != null) {
                SharedHelpers.showToast(this, message, 0)
            }
        }
    }

    // Merges one page of the multi-queue astrologer list into data and advances paging. It mirrors
    // getAstrolistBrifV2Success, plus the CleverTap step after page 2.
    override fun getAllMultiAstrologerResponse(response: MultiQueueLeaveJoinResponse?) {
        if (activity != null) {
            requireActivity().runOnUiThread(AstrologerListRunnable(this, 10))
            if (response != null) {
                if (response.data != null && response.data.list != null) {
                    // currentSize is taken before the merge. For example, with 20 entries held
                    // and 10 returned, currentSize is 20.
                    currentSize = data.size
                    data.let {
                        response.data.list.let { list ->
                            if (list.isNotEmpty()) {
                                // Taken from the first item of each non-empty page, so every later
                                // page overwrites it.
                                isPaidUser = list[0].isPaidUser
                                setPusherForAstrologer()
                            }
                            for (mainlist in list) {
                                // Duplicates are detected with Mainlist's equals, so an astrologer
                                // returned on two pages appears once.
                                if (!data.contains(mainlist)) {
                                    data.add(mainlist)
                                }
                            }
                        }
                    }
                    Total = response.data.pagination.total
                    // Indexing runs once, after a search returns results. searchCheck is cleared
                    // first, so later pages of the same search do not index again.
                    if (searchCheck && Total > 0) {
                        searchCheck = false
                        try {
                            indexingAppDeta!!.defaultContext = DefaultContext
                            indexingAppDeta!!.url = url
                            startIndexing()
                        } catch (npe: NullPointerException) {
                            npe.printStackTrace()
                        }
                    }
                    // The first page creates the pusher connection and the adapter. Later pages
                    // only refresh the existing adapter, and do nothing if it was never created.
                    if (pageNumber == 1) {
                        setPusherConnection()
                        setmAdapter()
                    } else {
                        if (mAdapter != null) {
                            requireActivity().runOnUiThread(AstrologerListRunnable(this, 11))
                        }
                    }
                    // Pages hold up to 10 items, so a shorter page is the last one. For example, 7
                    // items sets this to true and paging stops; exactly 10 keeps it false.
                    onLoadMore = response.data.list.size < 10

                    if (response.data.pagination.total == 0 && response.data.pagination.total == 10) {
                        onLoadMore = true
                    }

                    // pageNumber is checked before the increment, so this runs on the response for
                    // page 2, and only when the user is not in a queue.
                    if (pageNumber == 2 && !AdviceUtils.isUserInQueue) {
                        setCleverTapRedirection()

                    }
                    pageNumber++
                    showHidde(Total)
                } else {
                    onLoadMore = true
                    if (response.message != null && activity != null) {
                        Toast.makeText(
                            activity,
                            response.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                onLoadMore = true
                showHidde(0)
            }
        }
    }

    //=================  APP UPDATE ============//
    override fun getAppUpdateBirthDetail(
        detail: UpdateBirthDetail?,
        message: String?
    ) {
        // Whatever the outcome of the birth-detail update, join-queue validation for AstroDetail
        // runs afterwards. AstroDetail must be initialised before this callback, or the lateinit
        // access throws.
        if (activity != null) {
            if (detail != null) {
                if (consultationType != null) {
                    // A successful chat update is only logged. Other consultation types show the
                    // server's message instead.
                    if (consultationType.equals("Chat", ignoreCase = true)) {
                        try {
                            mFirebaseAnalytics.a(
                                Bundle(),
                                "Dob_Submit_Chat_Api_Success"
                            )
                        } catch (npe: NullPointerException) {
                            npe.printStackTrace()
                        }
                    } else {
                        if (detail.message != null) {
                            Toast.makeText(
                                activity,
                                detail.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            } else {
                if (message != null) {
                    SharedHelpers.showToast(
                        this,
                        message,
                        0
                    )
                }
            }
            callJoinQueueValidation(AstroDetail!!.astrologerLoginId)
        }
    }

    override fun getAstrolistBrifV2Error(message: String?) {
        if (activity != null) {
            onLoadMore = true
            requireActivity().runOnUiThread(AstrologerListRunnable(this, 5))
            showHidde(0)
            if (message != null) {
                if (activity != null) {
                    SharedHelpers.showToast(this, message, 0)
                }
            }
        }
    }

    // Same paging and merge rules as getAllMultiAstrologerResponse: currentSize is captured
    // before the merge, duplicates are skipped, and pages shorter than 10 end paging.
    override fun getAstrolistBrifV2Success(brifv: MainlistdataBrifv2?) {
        if (activity != null) {
            requireActivity().runOnUiThread(AstrologerListRunnable(this, 17))
            if (brifv != null) {
                if (brifv.data != null && brifv.data.list != null) {
                    currentSize = data.size
                    data.let {
                        brifv.data.list.let { list ->
                            if (list.isNotEmpty()) {
                                isPaidUser = list[0].isPaidUser
                                setPusherForAstrologer()
                            }
                            for (mainlist in list) {
                                if (!data.contains(mainlist)) {
                                    data.add(mainlist)
                                }
                            }
                        }
                    }
                    Total = brifv.data.pagination.total
                    if (searchCheck && Total > 0) {
                        searchCheck = false
                        try {
                            indexingAppDeta!!.defaultContext = DefaultContext
                            indexingAppDeta!!.url = url
                            startIndexing()
                        } catch (npe: NullPointerException) {
                            npe.printStackTrace()
                        }
                    }
                    if (pageNumber == 1) {
                        setPusherConnection()
                        setmAdapter()
                    } else {
                        if (mAdapter != null) {
                            requireActivity().runOnUiThread(
                                AstrologerListRunnable(
                                    this,
                                    18
                                )
                            )
                        }
                    }
                    onLoadMore = brifv.data.list.size < 10
                    if (brifv.data.pagination.total == 0 && brifv.data.pagination.total == 10) {
                        onLoadMore = true

                    }
                    pageNumber++
                    showHidde(Total)
                } else {
                    onLoadMore = true
                    if (brifv.message != null && activity != null) {
                        Toast.makeText(
                            activity,
                            brifv.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                onLoadMore = true
                showHidde(0)
            }
        }
    }

    // On error the sub-list click flag is set and the failure is logged to analytics. No message
    // is shown to the user.
    override fun getAstrologerQueueSummaryError(message: String?) {
        subListClick = true
        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Sub_List_Api_Error")
    }

    /**
     * Returns this fragment as the paging listener.
     */
    fun getFilterUpdateLisner(): AstroPagingListener? {
        return this
    }

    override fun getAstrologerQueueSummaryResponse(response: UserQueueSummaryResponse?) {
        // Set before any checks, so it is true even when the response or its data is null.
        subListClick = true
        if (response != null && response.data != null) {
            // A summary with userLoginId of zero or less, or no summary at all, takes the
            // leave-exit path instead of rebuilding the sub list.
            if (response.data.userQueueStatusSummary != null && response.data.userQueueStatusSummary.userLoginId > 0) {
                userAstrologerSubItem = response.data
                // userAstrologerQueueSummary is lateinit, so it must be assigned before this
                // callback runs; calling clear() on an unassigned lateinit throws.
                userAstrologerQueueSummary.clear()
                // A null summary list leaves the sub list empty, but addItemInSubList still runs
                // on the cleared list.
                if (userAstrologerSubItem!!.userAstroQueueSummary != null) userAstrologerQueueSummary.addAll(response.data.userAstroQueueSummary)
                addItemInSubList()

            } else {
                callLeaveQueueExit()
            }
            SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Sub_List_Api_Success")
        }

    }

    override fun getBuyEPass(requiredEpass: Int) {
        callEPassPurchaseRedirection(requiredEpass, false, 0, false, true)
    }

    override fun getCategoryFilter(response: FilterCategoryResponse?, type: String?) {
        // Nothing happens when the fragment is not attached to an activity.
        activity?.let {
            if (response != null) {
                filterCategoeryList = response.categoryNameList
                // A null or empty category list hides both the category strip and the banner area.
                if (filterCategoeryList == null || filterCategoeryList!!.isEmpty()) {
                    binding.ctlCatagory.visibility = View.GONE
                    binding.bannerLay.visibility = View.GONE
                } else {
                    binding.ctlCatagory.visibility = View.VISIBLE
                    binding.list.visibility = View.VISIBLE
                    binding.includeFilterAll.allLay.visibility = View.GONE
                    binding.includeFilterAll.filterBtn.setImageResource(R.drawable.ic_filter_b)

                    setFilterRecyclerData()
                }
            } else {
                binding.ctlCatagory.visibility = View.GONE
                binding.bannerLay.visibility = View.GONE
            }
            // Runs on every path, including when the response is null.
            setRedDotCondition()
        }
    }

    override fun getEPassValidationError(message: String?) {
        SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Epass_Validation_Api_Error")
    }

    override fun getEPassValidationResponse(response: MultiEPassValidationResponse?, epassCount: Int) {
        activity?.let {
            if(response != null && response.data != null) {
                // errorCode 404 is not shown as an error and is logged as success. The response
                // block below is checked independently, so an error and an upgrade can both be
                // handled.
                if(response.data.error !=null && response.data.error.errorCode!=404){
                    showMultiQueueErrorDialog(response.data.error.errorUserTitle,response.data.error.errorUserMessage)
                    SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Epass_Validation_Error_Api")
                }else {
                    SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Epass_Validation_Api_Success")
                }
                if(response.data.response != null) {
                    if(response.data.response.isEpassUpgradeble) {
                        // With no extra passes required, the upgrade dialog opens directly with
                        // the astrologer's required count and the user's available count.
                        if(response.data.response.extraEpassesRequired == 0) {
                            val requiredEPass = response.data.response.astroEpassRequired
                            val availableEpass = response.data.response.userAvailableEpasses
                            // Any visible upgrade dialog is dismissed first so only one is shown.
                            // Dismissing allowing state loss avoids an exception if state was
                            // already saved.
                            if(mEPassUpGradeDialog != null && mEPassUpGradeDialog?.isVisible == true) {
                                mEPassUpGradeDialog?.dismissAllowingStateLoss()
                            }
                            mEPassUpGradeDialog = MQEPassUpGradeDialog.newInstance(this,"None",epassCount, true,requiredEPass, availableEpass, true)
                            // Not cancelable, so the user must choose an option inside the dialog.
                            mEPassUpGradeDialog?.isCancelable = false
                            mEPassUpGradeDialog?.show(childFragmentManager, "EPassUpGradeDialog")
                        } else {
                            // If either the wallet or the loyalty balance is sufficient, the same
                            // ePassDialogCall runs. Only when both are insufficient does it
                            // redirect to buying passes.
                            if( response.data.response.isUserWalletBalanceSufficient && response.data.response.isUserLoyaltySufficient) {
                                ePassDialogCall(null, response.data.response, epassCount, false)
                            } else if( response.data.response.isUserWalletBalanceSufficient && !response.data.response.isUserLoyaltySufficient) {
                                ePassDialogCall(null, response.data.response, epassCount, false)
                            } else if( !response.data.response.isUserWalletBalanceSufficient && response.data.response.isUserLoyaltySufficient) {
                                ePassDialogCall(null, response.data.response, epassCount, false)
                            } else {
                                // The redirection passes the astroEpassRequired count and the
                                // userAvailableEpasses count.
                                callEPassPurchaseRedirection(response.data.response.astroEpassRequired, false, response.data.response.userAvailableEpasses, true, true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getFilterBannerFilter(response: FilterBannerResponse?, type: String?) {
        // A null or empty banner list hides the banner area.
        if (response != null && response.data != null && !response.data.isEmpty()) {
            binding.bannerLay.visibility = View.VISIBLE
            // A new list is built for each response, so a new adapter never shares data with the
            // previous one.
            filterBannerData = ArrayList()
            filterBannerData.addAll(response.data)
             filterCategoryBannerAdapter = FilterCategoryBannerAdapter(filterBannerData)
            binding.bannerVP.adapter = filterCategoryBannerAdapter
            // The indicator is bound after the adapter is set so it reads the new page count.
            binding.bannerIndicator.setViewPager(binding.bannerVP)
        } else {
            binding.bannerLay.visibility = View.GONE
        }
    }

    override fun getJoinQueueConsultError(message: String?) {
        activity?.let {
            // A failed request is reported with "Fail" and null queue number and astrologer id,
            // matching the shape of the success report.
            consultationInitiateSuccess("Api Error","Fail",null,null)
            SharedHelpers.showToast(this,message,0)
            SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Join_Consult_Api_Error")
        }
    }

    override fun getJoinQueueConsultResponse(response: JoinQueueConsultResponse?) {
        activity?.let {
            // Read once per response, so every branch below uses the same preference value.
            val isNewDialogChecked = AppPreferences.isNewDialogChecked(requireActivity())
            if (response != null && response.data != null) {
                if (response.data.error != null) {
                    setNewMultiQueueErrorDialogValidation(response.data.error)
                    consultationInitiateSuccess("Api Error","Fail",null,null)
                    SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Join_Consult_Error_Api")
                } else if (response.data.success != null && response.data.response != null) {
                    // Both flags are set before branching on queueNumber, so every success path
                    // marks the queue and consult as joined.
                    AdviceUtils.isQueueJoined = true
                    AdviceUtils.isConsultJoined = true
                    // A queueNumber of 0 takes the immediate path and a positive one the queued
                    // path. A negative value shows nothing but still reaches the estimate call and
                    // success event below.
                    if (response.data.response.queueNumber == 0) {
                        if (consultationType.equals("Call", ignoreCase = true)) {
                            if (response.data.response.isUserAlreadyOnConsultation) {
                                if(response.data.success != null) {
                                    // When the new-dialog preference is on or the call started
                                    // from the popup, success is shown in place. Otherwise
                                    // callPopularAstrologerLeave is called with true.
                                    if (isNewDialogChecked || isCallInitFromPopup){
                                        showMultiQueueSuccessDialog(response.data.success.isIsShowInfo,response.data.success.infoMessage,response.data.success.message,response.data.success.title,true)
                                    }else {
                                        callPopularAstrologerLeave(true, response.data.response.astrologerName, response.data.success.title)
                                    }
                                }
                            } else {
                                if (response.data.response.isIsRedialAllowed) {
                                    val iThankyou = Intent(requireActivity(), NewThankYouActivity::class.java)
                                    // Only an exact, case-insensitive "OneRupeeConsult" adds the
                                    // "from" extra; any other UseAPI value sends no "from" extra.
                                    if (UseAPI != null && UseAPI!!.isNotEmpty() && UseAPI.equals(
                                            "OneRupeeConsult",
                                            ignoreCase = true
                                        )
                                    ) iThankyou.putExtra(
                                        "from",
                                        "OneRupeeConsult"
                                    )
                                    iThankyou.putExtra("AstroDetail", AstroDetail)
                                    iThankyou.putExtra("redialTimeNew", response.data.response)
                                    iThankyou.putExtra("joinTitleMessage", response.data.success.title)
                                    // The thank-you screen is launched for a result only when
                                    // neither the new-dialog preference nor the popup start is
                                    // set. The free-five branch above always uses startActivity.
                                    if (isNewDialogChecked || isCallInitFromPopup)
                                        startActivity(iThankyou)
                                    else
                                        activityResultForThankYou.launch(iThankyou)
                                } else if (AstroDetail!!.isProvideFreeConsultation) {
                                    val iThankyou = Intent(requireActivity(), FreeFiveThankyouActivity::class.java)
                                    if (UseAPI != null && UseAPI!!.isNotEmpty() && UseAPI.equals(
                                            "FreeFiveConsult",
                                            ignoreCase = true
                                        )
                                    ) iThankyou.putExtra(
                                        "from",
                                        "FreeFiveConsult"
                                    )
                                    iThankyou.putExtra("AstroDetail", AstroDetail)
                                     startActivity(iThankyou)
                                } else {
                                    val iThankyou = Intent(requireActivity(), Thank_You::class.java)
                                    if (UseAPI != null && UseAPI!!.isNotEmpty() && UseAPI.equals(
                                            "OneRupeeConsult",
                                            ignoreCase = true
                                        )
                                    ) iThankyou.putExtra(
                                        "from",
                                        "OneRupeeConsult"
                                    )
                                    iThankyou.putExtra("AstroDetail", AstroDetail)
                                    iThankyou.putExtra("joinTitleMessage", response.data.success.title)
                                    if (isNewDialogChecked || isCallInitFromPopup)
                                        startActivity(iThankyou)
                                    else
                                        activityResultForThankYou.launch(iThankyou)
                                }
                            }

                        } else {
                            // The chat dialog is created once and then reused. A later response's
                            // redial message, name and title are not applied to an existing
                            // dialog; it is only re-shown if not already showing.
                            if (chatSuccessDialog != null) {
                                if (!chatSuccessDialog!!.isShowing) {
                                    chatSuccessDialog!!.show()
                                }
                            } else {
                                val chatSuccess = InfoDialog(requireActivity(), this, response.data.response.redialMessage, response.data.response.astrologerName, response.data.success.title)
                                chatSuccessDialog = chatSuccess
                                chatSuccess.show()
                            }
                        }
                    } else if (response.data.response.queueNumber > 0) {
                        if(response.data.success != null) {
                            if (isNewDialogChecked || isCallInitFromPopup){
                                showMultiQueueSuccessDialog(response.data.success.isIsShowInfo,response.data.success.infoMessage,response.data.success.message,response.data.success.title,true)

                            }else {
                                callPopularAstrologerLeave(true, response.data.response.astrologerName, response.data.success.title)
                            }
                        }
                    }
                    // Both calls run on every success path, whatever queueNumber or consultation
                    // type was handled above.
                    callEstimateApi()
                    consultationInitiateSuccess("","Success",response.data.response.queueNumber,response.data.response.astrologerLoginId)
                    SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Join_Consult_Api_Success")
                }
            }
        }

    }

    override fun getJoinQueueValidationError(message: String?) {
        activity?.let {
            dismissDialog()
            consultationInitiate(consultationType,"Api Error","fail")
            SharedHelpers.showToast(this,message,0)
            SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Join_Validation_Api_Error")
        }
    }

    override fun getJoinQueueValidationResponse(response: JoinQueueValidationResponse?) {
        activity?.let {
            dismissDialog()
            // When isIsSuccess is false or data is null, only the progress dialog is dismissed and
            // nothing is reported.
            if (response != null && response.isIsSuccess) {
                if (response.data != null) {
                    if (response.data.error != null) {
                        setNewMultiQueueErrorDialogValidation(response.data.error)
                        // The error code is sent as a string, while the success path sends an
                        // empty code.
                        consultationInitiate(consultationType,""+response.data.error.errorCode,"fail")
                        SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Join_Validation_Error")
                    } else if (response.data.joinQueueValidationSummary != null) {
                        // Stored for later steps, since newUpdatePhoneConsultData receives only
                        // this summary.
                        validationSummary = response.data.joinQueueValidationSummary
                        newUpdatePhoneConsultData(validationSummary)
                        consultationInitiate(consultationType,"","Success")
                        SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Join_Validation_Success")
                    }
                }
            }
        }
    }

    override fun getLeaveMultiQueueError(message: String?) {
        activity?.let {
            // The isFinishing check avoids dismissing a dialog whose activity window is already
            // going away.
            if(leaveMultiQueueDialog != null && leaveMultiQueueDialog?.isShowing == true && !requireActivity().isFinishing) {
                leaveMultiQueueDialog?.dismiss()
            }
            SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Leave_Api_Error")
        }
    }

    override fun getLeaveMultiQueueResponse(response: LeaveMultiQueueResponse?) {
        activity?.let {
            if(leaveMultiQueueDialog != null && leaveMultiQueueDialog?.isShowing == true && !requireActivity().isFinishing) {
                leaveMultiQueueDialog?.dismiss()
            }
            if(response != null && response.data != null) {
                // As with validation, 404 is excluded from the error dialog, and the success
                // branch is evaluated regardless of the error.
                if(response.data.error != null && response.data.error.errorCode !=404) {
                    showMultiQueueErrorDialog(response.data.error.errorUserTitle,response.data.error.errorUserMessage)
                    SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Leave_Api_Error")
                }
                if (response.data.isResponse && response.data.success != null) {
                    // Exit handling runs before the popular-astrologer call, which gets false and
                    // empty name and title on leave.
                    callLeaveQueueExit()
                    callPopularAstrologerLeave(false,"","")
                    SharedHelpers.logEvent(mFirebaseAnalytics,"MQ_Leave_Api_Success")
                }
            }
        }
    }

    override fun getMQConfirmUseEPassClick(ePassType: String?, ePassCount: Int?, ePassLimit: Int?) {
        activity?.let {
            if (mEPassUpGradeDialog != null && mEPassUpGradeDialog?.isVisible == true) {
                mEPassUpGradeDialog?.dismissAllowingStateLoss()
            }
            // Existing dialogs are dismissed before the VPN check, so when the check fails no pass
            // dialog remains on screen.
            if (mUseEPassDialog != null && mUseEPassDialog!!.isShowing) mUseEPassDialog?.dismiss()
            if(checkVpnCondition(requireActivity())) {
                mUseEPassDialog = UseEPassDialog(requireActivity(), this, ePassType, ePassCount, ePassLimit)
                mUseEPassDialog?.show()
            }
        }

    }

    // Multi Queue call back
    override fun getMQEPassPackResponse(
        response: MQEPassPackResponse?,
        ePassCount: Int, upgradeEpass: Boolean
    ) {
        // Nothing happens when the host is detached or the response has no data.
        if (activity != null) {
            if (response?.data != null) {
                val intent = Intent(activity, RechargeWallet::class.java)
                // The amount object and its value are both passed. The recharge screen gets the
                // pack as a whole and the preselected value separately.
                intent.putExtra(
                    "TotalNumberOfRecharge",
                    response.data.amount
                )
                intent.putExtra(
                    "RechargePackId",
                    response.data.userRechargePackId
                )
                intent.putExtra("valueSelected", response.data.amount.value)
                intent.putExtra("EPassDirection", true)
                intent.putExtra("expressBuyPass", true)
                intent.putExtra("EPassCount", ePassCount)
                intent.putExtra("upgradeEPass", upgradeEpass)
                // The result comes back through activityResultExpressPay, not this method.
                activityResultExpressPay.launch(intent)
            }
        }

    }

    override fun getMobileNumberUpdateData(bean: UpdateMobileMainBean?, extra: String?) {
        if (activity != null) {
            if (bean != null && bean.data != null) {
                // The stored number is "+" plus the code plus the bare number. The bare number is
                // stored apart from it, and the code alone is stored too.
                AppPreferences.setMobileNumber(
                    activity,
                    "+$PhoneCode" + bean.data.phoneNumber
                )
                AppPreferences.setMobileNumberCode(activity, PhoneCode)
                AppPreferences.setMobileNumberDeactivate(
                    activity,
                    bean.data.phoneNumber
                )
                // The verify sheet is dismissed on every successful update, before the flow check.
                if (phoneNoAuthBottomDialog != null) {
                    phoneNoAuthBottomDialog!!.dismiss()
                }
                // The number is already saved at this point. Outside the mobile-update flow the
                // user still gets the error toast.
                if (AdviceUtils.isMobileUpdateFlow) {
                    ShowDialog()
                    checkUserCompleteness()
                } else {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun getMqClickDetails(
        selectedOption: String?,
        summary: JoinQueueValidationSummary?,
        response: EPassValidationResponse?, userId : Int?, astroId: Boolean?,
        listCount: Int?, groupId: Int?
    ) {
        if (activity != null) {
            // dismissAllowingStateLoss avoids an exception if state was already saved.
            if (mEPassPaymentOptionBottomSheet != null && mEPassPaymentOptionBottomSheet!!.isVisible) {
                mEPassPaymentOptionBottomSheet!!.dismissAllowingStateLoss()
            }
            // Nothing is shown when checkVpnCondition returns false.
            if(checkVpnCondition(requireActivity())){
                // A null selectedOption throws. Only "paybyloyaltypoints", in any case, picks
                // Loyalty. Every other value, empty included, picks Wallet.
                mEPassPaymentConfirmDialog =
                    if (selectedOption!!.equals(
                            "paybyloyaltypoints",
                            ignoreCase = true
                        )
                    ) {
                        MQEPassPaymentConfirmDialog.newInstance(
                            summary, response, "Loyalty",
                            this, userId, astroId, listCount, groupId
                        )
                    } else {
                        MQEPassPaymentConfirmDialog.newInstance(
                            summary, response, "Wallet",
                            this, userId, astroId, listCount, groupId
                        )
                    }
                // Not cancelable, so the user must leave through the dialog's own actions.
                mEPassPaymentConfirmDialog!!.setCancelable(false)
                mEPassPaymentConfirmDialog!!.show(
                    childFragmentManager, "EPassPaymentConfirmDialog"
                )
            }

        }
    }

    override fun getMqRedialConsultationError(error: String?, partial: Boolean?) {
        if (activity != null) {
            // A null partial throws before the failure is recorded.
            redialTimeEvent(true, partial!!, "fail")
        }
    }

    override fun getMqRedialConsultationResponse(
        response: MultiQueueRedialConsultationResponse?, partial: Boolean?
    ) {
        if (activity != null) {
            // The error block and the redial block are not exclusive. After an error dialog, a
            // non-null redialConsultation still drives the dialog or success path below. A 404
            // error code shows no dialog and logs no failure.
            if (response?.data != null && response.data.response != null) {
                    if (response.data.error != null) {
                        if (response.data.error.errorCode != 404) {
                            val fireAnalytics = Bundle()
                            mFirebaseAnalytics.a(
                                fireAnalytics, "redial_api_failure"
                            )
                            redialTimeEvent(
                                true,
                                partial!!, "fail"
                            )
                            showMultiQueueErrorDialog(
                                response.data.error.errorUserTitle,
                                response.data.error.errorUserMessage
                            )
                        }
                    }
                    if (response.data.response.redialConsultation != null) {
                        // Only a true value opens the redialing dialog, sets the global redial
                        // flag and refreshes the queue estimate. False falls through to the
                        // success dialog, and only when a success payload exists.
                        if (response.data.response.redialConsultation!!) {
                            val redialingDialog = RedialingDialog(requireActivity(), response.data)
                            this.redialingDialog = redialingDialog
                            redialingDialog.show()
                            AdviceUtils.isRedialActive = true
                            getQueueEstimateTime( true)
                            redialTimeEvent(
                                true,
                                partial!!, "Success"
                            )
                        } else  if (response.data.success != null) {
                            showMultiQueueSuccessDialog(
                                response.data.success.isIsShowInfo,
                                response.data.success.infoMessage,
                                response.data.success.message,
                                response.data.success.title, false
                            )
                        }
                        // Logged whenever redialConsultation is non-null, true or false.
                        com.instabug.bug.SharedHelpers.logEvent(
                            mFirebaseAnalytics, "redial_api_success"
                        )
                    }
            }
            // This runs whatever the response held, even with null data. A null partial throws
            // here, so callers must always pass it.
            if (!partial!!) {
                refreshListApiCall()
            }
        }
    }

    override fun getMqUpgradeEPassError(error: String?) {
        com.instabug.bug.SharedHelpers.logEvent(
            mFirebaseAnalytics, "MQ_Upgrade_EPass_Api_Error"
        )
    }

    override fun getMqUpgradeEPassResponse(response: UpgradeEPassResponse?) {
        if (activity != null) {
            if (response?.data != null) {
                if (response.data.error != null) {
                    showMultiQueueErrorDialog(
                        response.data.error.errorUserTitle,
                        response.data.error.errorUserMessage
                    )
                    com.instabug.bug.SharedHelpers.logEvent(
                        mFirebaseAnalytics, "MQ_Upgrade_EPass_Error_Api"
                    )
                }
                // Error and success are checked apart, so both dialogs can appear for one
                // response. The list is refreshed before the success dialog opens.
                if (response.data.success != null) {
                    refreshListApiCall()
                    showMultiQueueSuccessDialog(
                        response.data.success.isIsShowInfo,
                        response.data.success.infoMessage,
                        response.data.success.message, response.data.success.title, false
                    )
                    com.instabug.bug.SharedHelpers.logEvent(
                        mFirebaseAnalytics, "MQ_Upgrade_EPass_Api_Success"
                    )
                }
            }
        }
    }

    override fun getMqUserAcceptChatError(error: String?) {
        com.instabug.bug.SharedHelpers.logEvent(
            mFirebaseAnalytics, "MQ_Chat_AcceptReject_Api_Error"
        )
    }

    override fun getMqUserAcceptChatResponse(
        chat: MultiQueueUserAcceptChat?,
        response: ChatStatusPusherResponse?
    ) {
        if (activity != null) {
            if (chat?.data != null) {
                // A 404 error code is ignored here without a dialog or log.
                if (chat.data.error != null) {
                    // Handle case where there is an error
                    if(chat.data.error.errorCode!=404) {
                        showMultiQueueErrorDialog(
                            chat.data.error.errorUserTitle,
                            chat.data.error.errorUserMessage
                        )
                        com.instabug.bug.SharedHelpers.logEvent(
                            mFirebaseAnalytics, "MQ_Chat_AcceptReject_Error_Api"
                        )
                    }
                }
                if (chat.data.success != null) {
                    // Handle success case
                    showMultiQueueSuccessDialog(
                        chat.data.success.isIsShowInfo,
                        chat.data.success.infoMessage,
                        chat.data.success.message, chat.data.success.title, false
                    )
                    refreshListApiCall()
                    val fireAnalytics = Bundle()
                    mFirebaseAnalytics.a(
                        fireAnalytics, "MQ_Chat_AcceptReject_Api_Success"
                    )
                    // The success path needs a non-null pusher response, or it throws. It always
                    // reports type "Chat" with status "Reject".
                    consultationStatus(
                        "Chat", response!!.chatLogId, "" + response.astrologerLoginId,
                        response.maxDuration, "Reject"
                    )
                }
            }
        }
    }

    // Express Pay callback
    override fun getMultiQueueExpressClickDetails(
        selectedOption: String?, summary: JoinQueueValidationSummary?,
        response: EPassValidationResponse?, eppresBalance: Int?,
        astroId: Boolean?, groupId: Int?, listCount: Int?
    ) {
        // Any open confirm dialog is closed first, even if the VPN check then blocks the join.
        if (mEPassPaymentConfirmDialog?.isVisible == true) {
            mEPassPaymentConfirmDialog?.dismiss()
        }
        if(checkVpnCondition(requireActivity())){
            // A summary means join the queue directly. Without one, a non-null response means the
            // pass must be upgraded first.
            if (summary != null) {
                // With no consultationType set, the join is silently skipped. groupId must be
                // non-null here, and AstroDetail must already be initialised.
                if (consultationType != null) {
                    callJoinConsultApi(
                        summary.astrologerLoginId, summary.userLoginId, consultationType!!,
                        "Express",
                        selectedOption,
                        summary.reduceTime,
                        groupId!!, AstroDetail!!.isTnbActive
                    )
                }
            } else if (response != null && activity != null) {
                // The old upgrade dialog is dropped before a new one is made, so only one is
                // tracked.
                if (mEPassUpGradeDialog != null && mEPassUpGradeDialog?.isVisible == true) {
                    mEPassUpGradeDialog?.dismissAllowingStateLoss()
                }
                val upGradeDialog = MQEPassUpGradeDialog.newInstance(
                    this,
                    selectedOption,
                    eppresBalance,
                    astroId,
                    groupId,
                    listCount,
                    false
                )
                mEPassUpGradeDialog = upGradeDialog
                mEPassUpGradeDialog?.apply {
                    isCancelable = false
                    show(childFragmentManager, "EPassUpGradeDialog")
                }
            }
        }

    }

    override fun getNotifyMeData(
        data: NotefiyMainData?,
        error: String?,
        selectedPosition: Int,
        fromRedial: String
    ) {
        if (activity != null) {
            // On a successful "update" the values come from tempIsOnce and tempIsEveryTime, not
            // from the response, so those fields must be set before the call. A failed update
            // gets the error toasts below.
            if (fromRedial.equals("update", ignoreCase = true) && error.equals("success", ignoreCase = true)) {
                val firebaseAnalytics = Bundle()
                mFirebaseAnalytics.a(firebaseAnalytics, "astrologer_online_notify_click")
                Toast.makeText(
                    activity,
                    activity!!.resources.getString(R.string.update_success_text),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // AstroDetail.isTnbActive picks which list and adapter the position refers to.
                // Positions from one list must not be applied to the other.
                if(AstroDetail!!.isTnbActive){
                    // Rows outside the list size are skipped. A non-Mainlist entry is not changed,
                    // but its row is still redrawn.
                    if (tryBuyAdapter != null && selectedPosition < astrologerPromoTnbListingSummary.size) {
                        val item = astrologerPromoTnbListingSummary[selectedPosition]
                        if (item is  Mainlist) {
                            item.notifyMe = tempIsOnce
                            item.everyTime = tempIsEveryTime
                        }
                        tryBuyAdapter!!.notifyItemChanged(selectedPosition)
                    }
                }else {
                    if (mAdapter != null && selectedPosition < this.data.size) {
                        this.data.get(selectedPosition).notifyMe = tempIsOnce
                        this.data.get(selectedPosition).everyTime = tempIsEveryTime
                        mAdapter!!.notifyItemChanged(selectedPosition)
                    }
                }

            } else if (data != null) {
                // A non-null data with a null inner data ends here with no toast and no update.
                if (data.data != null) {
                    val firebaseAnalytics = Bundle()
                    mFirebaseAnalytics.a(firebaseAnalytics, "astrologer_online_notify_click")
                    Toast.makeText(
                        activity,
                        activity!!.resources.getString(R.string.update_success_text),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (AstroDetail!!.isTnbActive){
                        if (tryBuyAdapter != null && selectedPosition < astrologerPromoTnbListingSummary.size) {
                            val item = astrologerPromoTnbListingSummary[selectedPosition]
                            if (item is  Mainlist) {
                                item.notifyMe = data.data.isActive
                                item.everyTime = data.data.everyTime
                            }
                            tryBuyAdapter!!.notifyItemChanged(selectedPosition)
                        }
                    } else {
                        if (mAdapter != null && selectedPosition < this.data.size) {
                            this.data.get(selectedPosition).notifyMe = data.data.isActive
                            this.data.get(selectedPosition).everyTime = data.data.everyTime
                            mAdapter!!.notifyItemChanged(selectedPosition)
                        }
                   }
                }
            }else if (error != null) {
                // Only "fail", in any case, gives the generic toast. Any other error text is
                // passed on unchanged.
                if (error.equals("fail", ignoreCase = true)) {
                    Toast.makeText(
                        activity,
                        activity!!.resources.getString(R.string.string_something_went_wrong_single_line),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    com.instabug.bug.SharedHelpers.showToast(
                        this,
                        error,
                        0
                    )
                }
            } else if (data?.message != null) {
                Toast.makeText(activity, data.message.toString(), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(
                    activity,
                    activity!!.resources.getString(R.string.string_something_went_wrong_single_line),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun getPauseQueueResponseError(error: String?) {
        if (activity != null) {
            // Dismiss only while the dialog shows and the activity is not finishing, so no window
            // is dismissed during teardown.
            if (holdQueueDialog != null && holdQueueDialog!!.isShowing && !(activity!!.isFinishing)) {
                holdQueueDialog!!.dismiss()
            }
            com.instabug.bug.SharedHelpers.logEvent(
                mFirebaseAnalytics, "MQ_Pause_Api_Error"
            )
        }
    }

    override fun getPauseQueueResponseResponse(response: PauseQueueResponse?) {
        if (activity != null) {
            if (holdQueueDialog != null && holdQueueDialog!!.isShowing && !(activity!!.isFinishing)) {
                holdQueueDialog!!.dismiss()
            }
            if (response?.data != null) {
                if (response.data.error != null) {
                    if (response.data.error.errorCode != 404) {
                        showMultiQueueErrorDialog(
                            response.data.error.errorUserTitle,
                            response.data.error.errorUserMessage
                        )
                        com.instabug.bug.SharedHelpers.logEvent(
                            mFirebaseAnalytics, "MQ_Pause_Error_Api"
                        )
                    }
                }
                if (response.data.success != null) {
                    showMultiQueueSuccessDialog(
                        response.data.success.isIsShowInfo,
                        response.data.success.infoMessage,
                        response.data.success.message, response.data.success.title, false
                    )
                    // A successful pause reloads the sub-queue list, not the full astrologer list.
                    callSubQueueListApi()
                    com.instabug.bug.SharedHelpers.logEvent(
                        mFirebaseAnalytics, "MQ_Pause_Api_Success")
                }
            }
        }
    }

    override fun getPopUpForDIDUserConfirmationResponse(
        getPopUpForDIDUserConfirmationResponse: GetPopUpForDIDUserConfirmationResponse?,
        error: String?
    ) {
        // Only the response object decides what is shown here, and the error string is not read. A
        // null response, or a response with null data, hides the whole container.
        getPopUpForDIDUserConfirmationResponse?.let {
            if(it.data !=null) {
                val isAlreadyResponded: Boolean? = it.data.isAlreadyResponded
                val isDIDNumberChanged: Boolean? = it.data.isDidNumberChanged
                // A null isAlreadyResponded counts as not yet responded, so the prompt is shown. A
                // null isDidNumberChanged counts as unchanged, so the container is hidden.
                if (isAlreadyResponded != null && isAlreadyResponded) {
                    if (isDIDNumberChanged == null || !isDIDNumberChanged) {
                        binding.layoutDid.didContainer.visibility = View.GONE
                    } else {
                        binding.layoutDid.didPrompt.visibility = View.VISIBLE
                        // Post the runnable eight seconds after the prompt becomes visible. It
                        // keeps a reference to this fragment until it runs, so it may run after
                        // the view is gone.
                        Handler(Looper.getMainLooper()).postDelayed(AstrologerListRunnable(this@Astrologerslist,21), 8000)
                        binding.layoutDid.didContainer.visibility = View.VISIBLE
                        // The numbers are kept only when the container is shown. The hidden paths
                        // leave any earlier list in place.
                        contactsList =
                            getPopUpForDIDUserConfirmationResponse.data!!.didNumber
                    }
                } else {
                    binding.layoutDid.didPrompt.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed(AstrologerListRunnable(this@Astrologerslist,21), 8000)
                    binding.layoutDid.didContainer.visibility = View.VISIBLE
                    contactsList =
                        getPopUpForDIDUserConfirmationResponse.data!!.didNumber
                }
            } else {
                binding.layoutDid.didContainer.visibility = View.GONE
            }

        }?:kotlin.run {
            binding.layoutDid.didContainer.visibility = View.GONE
        }


    }

    override fun getPopularAstrologerResponse(response: MultiQueueLeaveJoinResponse?, showInfo: Boolean, infoMessage: String?, message: String?) {
        // The dialog opens only while attached and only for a non-empty list.
        if (activity != null && response != null && response.data != null && response.data?.list != null && !response.data?.list.isNullOrEmpty()) {
            showPopularAstrologerDialog(response.data?.list ?: emptyList(), showInfo, infoMessage, message)
        }
    }

    /**
     *  Hear we manage all the pusher and take decession according to pusher event type
     */

    @Subscribe
    fun getPusherEventResponse(event: PusherEventData) {
        // Event types are matched by ordinal; ordinal 1 also runs the queue logic of ordinal 4
        when (event.pusherType!!.ordinal) {
            0 -> {
                val payload = event.data
                lodaAstroStatus(payload)
            }

            1 -> {
                val payload = event.data
                // The list and the estimate timer are the main thread's.
                activity?.runOnUiThread {
                    newLoadAstroStatus(payload)
                    setQueuePusherLogic(payload)
                }
            }

            2 -> {
                val payload = event.data
                // Pusher events come on its own thread; the popup and the tarot button are the main thread's.
                activity?.runOnUiThread { setPusherTarotResponse(payload) }
            }

            4 -> {
                val payload = event.data
                // Its estimate timer needs the main thread's looper.
                activity?.runOnUiThread { setQueuePusherLogic(payload) }
            }

            3 -> {
                val payload = event.data
                // Its refresh timer needs the main thread's looper.
                activity?.runOnUiThread { setUserQueueData(payload) }
            }

            7 -> {
                val payload = event.data
                newChatStatusPusher(payload)
            }

            8 -> {
                val payload = event.data
                newSetPusherRedialConsultationResponse(payload)
            }

            9 -> {
                val payload = event.data
                newRechargeOnTheGoResponse(payload)
            }

            else -> {

            }
        }
    }

    override fun getReactivateQueueResponseResponse(response: ReactivateQueueResponse?) {
        if (activity != null && response != null && response.data != null) {
            // Error code 404 is ignored entirely, with no dialog and no event. Code 166 reloads
            // the list before the error dialog is shown. A response carrying both error and
            // success runs both branches.
            if (response.data?.error != null && response.data?.error?.errorCode != 404) {
                if (response.data?.error?.errorCode == 166) {
                    refreshListApiCall()
                }
                showMultiQueueErrorDialog(
                    response.data?.error?.errorUserTitle,
                    response.data?.error?.errorUserMessage
                )
                SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Reactivate_Error_Api")
            }

            // The success dialog and refresh run only while a queue item is selected. Without one,
            // a success is silently dropped.
            if (mainListSingleItem != null) {
                if (response.data?.success != null) {
                    showMultiQueueSuccessDialog(
                        response.data?.success?.isIsShowInfo == true,
                        response.data?.success?.infoMessage,
                        response.data?.success?.message,
                        response.data?.success?.title,
                        false
                    )

                    refreshListApiCall()
                    SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Reactivate_Api_Success")
                }
            }
        }
    }

    // The failure is only logged to analytics, and no message is shown to the user.
    override fun getReactivateQueueResponseError(errorMessage: String?) {
        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Reactivate_Api_Error")
    }

    override fun getRecommendSuccess(brifv: MainlistdataBrifv2?) {
        if (activity != null) {
            activity?.runOnUiThread(AstrologerListRunnable(this, 13))
            if (brifv != null) {
                if (brifv.data != null && brifv.data!!.list != null) {
                    // currentSize is read before merging, so it holds the old row count. For
                    // example, with 20 rows shown and a page of 10, currentSize is 20 and data
                    // grows to at most 30.
                    currentSize = data.size

                    val list = brifv.data!!.list

                    if (list != null && list.isNotEmpty()) {
                        // The paid-user flag for the whole list is taken from the first item only.
                        isPaidUser = list[0].isPaidUser
                        setPusherForAstrologer()
                    }

                    if (list != null) {
                        // Duplicates are detected through Mainlist equality. Rows already in data
                        // are kept in place and not replaced by the newer copy.
                        for (mainlist in list) {
                            if (!data.contains(mainlist))
                                data.add(mainlist)
                        }
                    }
                    // The pagination total must be present. The !! here throws, and the exception
                    // is not caught.
                    Total = brifv.data!!.pagination!!.total!!
                    // Indexing starts at most once per search, since searchCheck is cleared first,
                    // and only when the search found results. If indexingAppDeta is null, the
                    // NullPointerException is caught and indexing is skipped.
                    if (searchCheck && Total > 0) {
                        searchCheck = false
                        try {
                            indexingAppDeta!!.defaultContext = DefaultContext
                            indexingAppDeta!!.url = url
                            startIndexing()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }

                    // pageNumber is still 1 only for the first successful page. That page opens
                    // the pusher connection and builds the adapter. Later pages only post an
                    // update, and only once an adapter exists.
                    if (pageNumber == 1) {
                        setPusherConnection()
                        setmAdapter()
                    } else if (mAdapter != null) {
                        activity?.runOnUiThread(AstrologerListRunnable(this, 14))
                    }
                    // A page with fewer than 10 items is treated as the last one, so onLoadMore
                    // turns true and stays true. For example, 7 items sets it true, while exactly
                    // 10 leaves it false and allows one more request, which may come back empty.
                    // Every failure path below also sets it true.
                    onLoadMore = brifv.data!!.list!!.size < 10

                    if (brifv.data!!.pagination!!.total == 0 && brifv.data!!.pagination!!.total == 10) {
                        onLoadMore = true
                    }

                    // pageNumber is checked before the increment below, so this runs on the
                    // response for the second page, and only while multi-queue is off.
                    if (pageNumber == 2 && !AdviceUtils.isMultiQueueEnabled) {
                        setCleverTapRedirection()
                    }

                    // pageNumber advances only after a page is merged. Error and null-response
                    // paths leave it unchanged, so the next request asks for the same page again.
                    pageNumber++
                    showHidde(Total)
                } else {
                    onLoadMore = true
                    // A server message takes precedence. The generic text is shown only when no
                    // message came back.
                    brifv.message?.takeIf { activity != null }?.let {
                        Toast.makeText(activity, brifv.message, Toast.LENGTH_SHORT).show()
                    } ?: run {
                        Toast.makeText(activity, resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                onLoadMore = true
                showHidde(0)
            }
        }
    }

    override fun getRecommendError(errorMessage: String?) {
        if (activity != null) {
            // A failed request ends paging and hides the list content with a zero count. The error
            // text, if any, is then shown.
            activity?.runOnUiThread(AstrologerListRunnable(this, 25))
            onLoadMore = true
            showHidde(0)
            errorMessage?.let { SharedHelpers.showToast(this, it, 0) }
        }
    }

    // This callback has no activity check, unlike the reactivate handler. Its success branch also
    // does not require a selected queue item.
    override fun getResumeQueueResponseResponse(response: ResumeQueueResponse?) {
        if (response != null && response.data != null) {
            if (response.data?.error != null && response.data?.error?.errorCode != 404) {
                if (response.data?.error?.errorCode == 166) {
                    refreshListApiCall()
                }
                showMultiQueueErrorDialog(
                    response.data?.error?.errorUserTitle,
                    response.data?.error?.errorUserMessage
                )
                SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Resume_Error_Api")
            }

            if (response.data?.success != null) {
                showMultiQueueSuccessDialog(
                    response.data?.success?.isIsShowInfo == true,
                    response.data?.success?.infoMessage,
                    response.data?.success?.message,
                    response.data?.success?.title,
                    false
                )

                refreshListApiCall()
                SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Resume_Api_Success")
            }
        }
    }

    override fun getResumeQueueResponseError(errorMessage: String?) {
        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Resume_Api_Error")
    }

    override fun getTarotCardSelectionResponse(response: TarotListMainResponse?) {
        if (activity != null) {
            if (response != null && response.data != null && response.data?.cardSelection != null && response.data?.cardSelection?.isNotEmpty() == true) {
                if (response.data?.cardSelection?.get(0) != null) {
                    // A new call session id is stored, and the tarot popup is shown once for it
                    // while the inline layout stays hidden. A repeat of the same id shows the
                    // inline layout instead. layoutNumber and maxCard must be non-null, or this
                    // throws.
                    if ((response.data?.cardSelection?.get(0) as CardSelection).callSessionId != AppPreferences.getTarotCardCallId(activity!!)) {
                        AppPreferences.setTarotCardCallId((response.data?.cardSelection?.get(0) as CardSelection).callSessionId, activity!!)
                        tarotImageNumber = response.data!!.layoutNumber!!
                        // The popup uses totalCards from the last selection in the list, not the
                        // first.
                        conditionToShowTarotPopup((response.data?.cardSelection?.get(response.data?.cardSelection?.size?.minus(1)!!) as CardSelection).totalCards, response.data?.maxCard!!)
                        binding.tarotCardLayout.visibility = View.GONE
                    } else {
                        binding.tarotCardLayout.visibility = View.VISIBLE
                        val lastIndex = response.data?.cardSelection?.size?.minus(1) ?: 0
                        // The indicator is shown only while the latest selection is valid and its
                        // card has not been picked yet.
                        if ((response.data?.cardSelection?.get(lastIndex) as CardSelection).isValid && !(response.data?.cardSelection?.get(lastIndex) as CardSelection).isCardSelected) {
                            binding.tarotSelectIndicator.visibility = View.VISIBLE
                        } else {
                            binding.tarotSelectIndicator.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    binding.tarotCardLayout.visibility = View.GONE
                }
            } else {
                binding.tarotCardLayout.visibility = View.GONE
            }
        }
    }

    override fun getUserCampaignSuccess(response: UserCampaignMainResponse?) {
        if (activity != null) {
            activity?.runOnUiThread(AstrologerListRunnable(this, 8))
            if (response != null) {
                if (response.data != null) {
                    if (response.data?.list != null && response.data?.list?.isNotEmpty() == true) {
                        currentSize = data.size

                        val list = ArrayList<Mainlist>()

                        // Campaign rows come only from the first list entry: offerAstrologers
                        // first, then otherOfferAstrologers, in that order.
                        if (response.data!!.list?.get(0) != null && (response.data!!.list?.get(0) as UserCampaignListResponse).offerAstrologers != null) {
                            (response.data!!.list?.get(0) as UserCampaignListResponse).offerAstrologers?.let { list.addAll(it) }
                        }

                        if (response.data!!.list?.get(0) != null && (response.data!!.list?.get(0) as UserCampaignListResponse).otherOfferAstrologers != null) {
                            (response.data!!.list?.get(0) as UserCampaignListResponse).otherOfferAstrologers?.let { list.addAll(it) }
                        }

                        // As in the recommend path, the paid-user flag comes from the first merged
                        // item.
                        if (list.isNotEmpty()) {
                            isPaidUser = list[0].isPaidUser
                            setPusherForAstrologer()
                        }

                        for (mainlist in list) {
                            if (!data.contains(mainlist))
                                data.add(mainlist)
                        }

                        // The cast throws if the total is null or not an Int.
                        Total = response.data!!.pagination!!.total as Int
                        if (searchCheck && Total > 0) {
                            searchCheck = false
                            try {
                                indexingAppDeta!!.defaultContext = DefaultContext
                                indexingAppDeta!!.url = url
                                startIndexing()
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        }

                        if (pageNumber == 1) {
                            setPusherConnection()
                            setmAdapter()
                        } else if (mAdapter != null) {
                            activity?.runOnUiThread(AstrologerListRunnable(this, 9))
                        }

                        // The same rule as the recommend path applies here: fewer than 10 merged
                        // items marks the last page.
                        onLoadMore = list.size < 10

                        if (response.data!!.pagination!!.total == 0 && response.data!!.pagination!!.total == 10) {
                            onLoadMore = true
                        }

                        if (pageNumber == 2 && !AdviceUtils.isMultiQueueEnabled) {
                            setCleverTapRedirection()
                        }

                        pageNumber++
                        showHidde(Total)
                    }
                } else {
                    onLoadMore = true
                    response.message?.takeIf { activity != null }?.let {
                        Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                onLoadMore = true
                showHidde(0)
            }
        }
    }

    // This mirrors the recommend error path, except that no runnable is posted before paging is
    // stopped.
    override fun getUserCampaignError(errorMessage: String?) {
        if (activity != null) {
            onLoadMore = true
            showHidde(0)
            errorMessage?.let {
                SharedHelpers.showToast(this, it, 0)
            }
        }
    }

    override fun getUserQueueSummaryResponseResponse(response: AstrologerQueueSummaryResponse?) {
        if (activity != null) {
            if (response != null && response.data != null) {
                if (response.data?.response != null && response.data?.response?.isNotEmpty() == true) {
                    // A non-empty summary switches multi-queue on app-wide through AdviceUtils. It
                    // also fully replaces the local queue list rather than appending to it.
                    AdviceUtils.isMultiQueueEnabled = true
                    multiQueueListItemAstrologer.clear()
                    multiQueueListItemAstrologer.addAll(response.data?.response as Iterable<ResponseItem>)
                    // The expand control appears only when UseAPI is set and there is more than
                    // one queue item. showFullItem is reset to false just above, so the collapsed
                    // "View More" state is always the one applied here.
                    if (!UseAPI.isNullOrEmpty() && multiQueueListItemAstrologer.size > 1) {
                        binding.multiQueueLayout.viewMoreText.text = "View More"
                        binding.multiQueueLayout.viewMoreIcon.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_down_blue))
                        showFullItem = false
                        binding.multiQueueLayout.viewMoreLayout.visibility = View.VISIBLE
                        if (showFullItem == true) {
                            val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_up_layout_blue)
                            binding.multiQueueLayout.viewMoreText.text = "View Less"
                            binding.multiQueueLayout.viewMoreIcon.setImageDrawable(drawable)
                            binding.multiQueueLayout.expandIcon.setImageDrawable(drawable)
                        } else {
                            val drawable = ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_down_blue
                            )
                            binding.multiQueueLayout.viewMoreText.text = "View More"
                            binding.multiQueueLayout.viewMoreIcon.setImageDrawable(drawable)
                            binding.multiQueueLayout.expandIcon.setImageDrawable(drawable)
                        }
                    } else {
                        binding.multiQueueLayout.viewMoreLayout.visibility = View.GONE
                        val drawable = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_down_blue
                        )
                        binding.multiQueueLayout.expandIcon.setImageDrawable(drawable)
                    }
                    setMultiQueueData()
                    setMultiplePusher()
                    // Counts below 10 are shown with a leading zero. For example, 3 items gives
                    // "(03)", while 12 items gives "(12)".
                    if (multiQueueListItemAstrologer.size < 10) {
                        if (multiQueueListItemAstrologer.isEmpty()) {
                            binding.multiQueueLayout.queueTitle.text = resources.getString(R.string.my_queue_text)
                        } else {
                            binding.multiQueueLayout.queueTitle.text =
                                resources.getString(R.string.my_queue_text) + " (" + "0" + multiQueueListItemAstrologer.size + ")"
                        }

                    } else {
                        binding.multiQueueLayout.queueTitle.text =
                            resources.getString(R.string.my_queue_text) + " (" + multiQueueListItemAstrologer.size + ")"
                    }

                } else {
                    // An empty summary clears every piece of queue state, including the shared
                    // AdviceUtils.itemSet. It also closes any open alert, hides the tarot card and
                    // turns off the VoIP call button.
                    alertDialog?.dismiss()

                    AdviceUtils.isMultiQueueEnabled = false
                    binding.multiQueueLayout.queueListLayout.visibility = View.GONE
                    binding.multiQueueLayout.queueActionLayout.visibility = View.GONE
                    multiQueueListItemAstrologer.clear()
                    userAstrologerQueueSummary.clear()
                    AdviceUtils.itemSet.clear()
                    binding.multiQueueLayout.queueTitle.text = resources.getString(R.string.my_queue_text)
                    binding.tarotCardLayout.visibility = View.GONE
                    updateVoipCallButton(false)
                }
                SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Astrologer_List_Api_Success")
            } else {
                // A missing body only resets the title and hides the tarot card.
                // isMultiQueueEnabled and the cached queue lists keep their previous values.
                binding.multiQueueLayout.queueTitle.text = resources.getString(R.string.my_queue_text)
                binding.tarotCardLayout.visibility = View.GONE
            }
        }
    }

    override fun getUserQueueSummaryResponseError(errorMessage: String?) {
        if (activity != null) {
            SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Astrologer_List_Api_Error")
            binding.multiQueueLayout.queueTitle.text = activity!!.resources.getString(R.string.my_queue_text)
            binding.tarotCardLayout.visibility = View.GONE
        }
    }

    override fun getUserUpdatePersonalDetail(
        isSuccess: Boolean?,
        name: String?,
        gender: String?,
        estimate: Estimate?,
        isRefreshMqApi: Boolean
    ) {
        if (activity != null) {
            // A null isSuccess throws. On failure, the name and gender are sent again through the
            // patch call, with the other fields passed as null.
            if (!isSuccess!!) {
                userPatchApiCall.UserPatchDataAPiCall(
                    null,
                    null,
                    null,
                    name,
                    false,
                    gender
                )
            }
        }
    }

    /**
     * Returns this fragment as its own search listener, so callers do not need to cast it.
     */
    fun getsearchTextLisner(): AstroSearchListener {
        return this
    }

    override fun getUserUpdatePersonalDetailNew(
        success: Boolean?,
        message: String?,
        phone: String?,
        estimatePrice: Estimate?,
        body: UpdateBirthDetailsRequest?,
    ) {
        // The request body is forwarded unchanged. updateBirthDeatilapi must already exist when
        // this callback fires, or the not-null assertion throws.
        updateBirthDeatilapi!!.UpdateBirthDetailapimain(body)
    }

    override fun getclickdetailsexpass(msg: String?) {
        // A null activity means the fragment is detached. Both the dialog and the refresh need it,
        // so the call stops here.
        if (activity == null) return
        // This dismisses only a dialog that is still showing, so a repeated callback does nothing
        // to an already closed dialog.
        if (mUseEPassDialog != null && mUseEPassDialog!!.isShowing) {
            mUseEPassDialog!!.dismiss()
        }
        // The list is reloaded after every e-pass click result, whether or not a dialog was open.
        refreshListApiCall()
    }

    override fun isChatAccept(
        isAccept: Boolean,
        error: Boolean,
        response: ChatStatusPusherResponse?,
    ) {
        // Stops when detached, because opening the chat screen and calling the API both need the
        // activity.
        if (activity == null) return
        // This acts only when both the error flag is set and a response exists. Accept opens the
        // chat screen. Reject reports the rejection through mqUserAcceptChatApiCall instead.
        if (error && response != null) {
            if (isAccept) {
                callChatScreen(response, false)
            } else {
                // Assumes mqUserAcceptChatApiCall was created before any reject arrives. The
                // not-null assertion throws otherwise.
                mqUserAcceptChatApiCall!!.mqUserAcceptChat(
                    response,
                    false,
                )
                SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_User_Reject_Chat_Api_Call")
            }
        }
        // The accept/reject dialog is closed on every path, including when the error flag is false
        // or the response is null.
        hideDialogEventBase(
            DialogPusherEventData(DialogType.AstrologerAcceptReject),
        )
    }

    // Closes the dialog named by a pusher status event if it is still on screen.
    @Subscribe
    fun hideDialogFromPusherStatus(dialogEvent: DialogPusherEventData) {
        // Each type closes only its own dialog, and only if that dialog exists and is on screen.
        // Events for other dialog types are ignored.
        when (dialogEvent.pusherDialogType) {
            DialogType.AstrologerAcceptReject -> {
                // Plain dialogs are checked with isShowing, while the bottom sheets below use the
                // fragment's isVisible.
                if (mAcceptChatDialog != null && mAcceptChatDialog!!.isShowing) {
                    mAcceptChatDialog!!.dismiss()
                }
            }

            DialogType.RedialDialog -> {
                // The bottom sheets are fragments, and pusher events can arrive after state has
                // been saved. dismissAllowingStateLoss does not throw IllegalStateException in
                // that case, where a plain dismiss would. isVisible skips sheets that are not
                // shown or not attached.
                if (redialBottomSheet != null && redialBottomSheet!!.isVisible) {
                    redialBottomSheet!!.dismissAllowingStateLoss()
                }
            }

            DialogType.OutRedialDialog -> {
                if (redialTimeOutBottomSheet != null && redialTimeOutBottomSheet!!.isVisible) {
                    redialTimeOutBottomSheet!!.dismissAllowingStateLoss()
                }
            }

            DialogType.TarotCardDialog -> {
                if (tarotCardSelectionRequestDialog != null && tarotCardSelectionRequestDialog!!.isShowing) {
                    tarotCardSelectionRequestDialog!!.dismiss()
                }
            }

            else -> {}
        }
    }

    // Requests the next page from the list API chosen by UseAPI.
    fun loadData() {
        // Stops when detached, because every branch reads preferences and builds helpers from the
        // activity.
        if (activity == null) return
        // This posts to the UI thread before the network check, so it runs whether or not a
        // request follows.
        activity!!.runOnUiThread(AstrologerListRunnable(this, 16))
        // Without a network, only a toast is shown. No request goes out, and pageNumber and
        // pageSize are left as they are.
        if (AdviceUtils.isNetworkAvailable) {
            when {
                // The branches are tried in order and the first match wins. Every comparison
                // ignores case, so "astrolist" selects the same endpoint as "AstroList". A null or
                // unmatched UseAPI sends no request and leaves the loading view unchanged.
                UseAPI?.equals("UserAstroList", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    // Each API helper is created on first use and then reused for later pages and
                    // refreshes. It is bound to the activity that was current when it was created.
                    if (getAstroListApiCall == null) {
                        getAstroListApiCall = AstrologerAkinMyListV2APICall(activity!!, this)
                    }
                    getAstroListApiCall!!.AstrologerslistApiCall(
                        AppPreferences.getCountryShortName(activity!!),
                        pageNumber,
                        pageSize,
                        AppPreferences.getStateName(activity!!),
                    )
                }

                // Coordinates are sent only when both stored values exist, as checked below.
                UseAPI?.equals("AstroList", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (astroListBrifSumV2ApiCall == null) {
                        astroListBrifSumV2ApiCall = NewAstroListManojApi(activity!!, this)
                    }
                    // Only this branch sends null coordinates, and it does so when either stored
                    // value is missing. The other branches fall back to 0.0 for each missing value
                    // on its own. So the same stored state can reach different endpoints as null
                    // here and as 0.0 elsewhere.
                    if (AppPreferences.getLatLocation(activity!!) != null && AppPreferences.getLongLocation(activity!!) != null) {
                        var latloc = 0.0
                        var longLoc = 0.0
                        // An empty string or the literal text "null", in any case, skips parsing
                        // and leaves 0.0. A value that fails to parse is swallowed and also leaves
                        // 0.0. For example, "12.97" is sent as 12.97, but "abc" or "" is sent as
                        // 0.0.
                        if (AppPreferences.getLatLocation(activity!!)!!
                                .isNotEmpty() &&
                            !AppPreferences.getLatLocation(activity!!)!!.equals("null", ignoreCase = true)
                        ) {
                            try {
                                latloc = AppPreferences.getLatLocation(activity!!)!!.toDouble()
                            } catch (e: NullPointerException) {
                            } catch (e: NumberFormatException) {
                            }
                        }
                        if (AppPreferences.getLongLocation(activity!!)!!
                                .isNotEmpty() &&
                            !AppPreferences.getLongLocation(activity!!)!!.equals("null", ignoreCase = true)
                        ) {
                            try {
                                longLoc = AppPreferences.getLongLocation(activity!!)!!.toDouble()
                            } catch (e: NullPointerException) {
                            } catch (e: NumberFormatException) {
                            }
                        }
                        // Nothing is requested while filterFields is null, even though the loading
                        // view has already been made visible.
                        filterFields?.let {
                            astroListBrifSumV2ApiCall!!.getNewAstroList(
                                if (it.isFree == true) true else null,
                                it.keyword,
                                it.searchText,
                                it.language,
                                it.minExperience,
                                it.maxExperience,
                                it.rating,
                                it.minPrice,
                                it.maxPrice,
                                it.sortBy,
                                it.skill,
                                pageNumber,
                                pageSize,
                                filterFields!!.orderBy,
                                latloc,
                                longLoc,
                                AppPreferences.getStateName(activity!!),
                                AppPreferences.getCityName(activity!!),
                                false,
                                freeFiveViewModels!!.commaSepartedAstrologerLoginId,
                            )
                        }
                    } else {
                        filterFields?.let {
                            astroListBrifSumV2ApiCall!!.getNewAstroList(
                                if (it.isFree == true) true else null,
                                it.keyword,
                                it.searchText,
                                it.language,
                                it.minExperience,
                                it.maxExperience,
                                it.rating,
                                it.minPrice,
                                it.maxPrice,
                                it.sortBy,
                                it.skill,
                                pageNumber,
                                pageSize,
                                filterFields!!.orderBy,
                                null,
                                null,
                                AppPreferences.getStateName(activity!!),
                                AppPreferences.getCityName(activity!!),
                                false,
                                freeFiveViewModels!!.commaSepartedAstrologerLoginId,
                            )
                        }
                    }
                }

                // Recommendations take the country, free flag and skill, but no keyword, price or
                // rating filters.
                UseAPI?.equals("RecommendedList", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (apiCallRecommend == null) {
                        apiCallRecommend = ApiCallRecommend(activity!!, this)
                    }
                    var latloc = 0.0
                    var longLoc = 0.0
                    // Each coordinate is checked and parsed on its own, so a valid latitude with a
                    // missing longitude sends the latitude and 0.0.
                    if (AppPreferences.getLatLocation(activity!!) != null && !AppPreferences.getLatLocation(activity!!)!!.isEmpty() &&
                        !AppPreferences.getLatLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            latloc = AppPreferences.getLatLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    if (AppPreferences.getLongLocation(activity!!) != null &&
                        !AppPreferences.getLongLocation(activity!!)!!.isEmpty() &&
                        !AppPreferences.getLongLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            longLoc = AppPreferences.getLongLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    // As above, nothing is requested while filterFields is null.
                    filterFields?.let {
                        apiCallRecommend!!.getRecommendData(
                            AppPreferences.getCountryShortName(activity!!),
                            if (it.isFree == true) true else null,
                            filterFields!!.skill,
                            pageNumber,
                            pageSize,
                            latloc,
                            longLoc,
                            AppPreferences.getStateName(activity!!),
                            AppPreferences.getCityName(activity!!),
                        )
                    }
                }

                // Same coordinate handling as RecommendedList, with the full filter set.
                UseAPI?.equals("NewAstro", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (apiCallNewAstro == null) {
                        apiCallNewAstro = ApiCallNewAstro(activity!!, this)
                    }
                    var latloc = 0.0
                    var longLoc = 0.0
                    if (AppPreferences.getLatLocation(activity!!) != null && !AppPreferences.getLatLocation(
                            activity!!,
                        )!!.isEmpty() &&
                        !AppPreferences.getLatLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            latloc = AppPreferences.getLatLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    if (AppPreferences.getLongLocation(activity!!) != null && !AppPreferences.getLongLocation(activity!!)!!.isEmpty() &&
                        !AppPreferences.getLongLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            longLoc = AppPreferences.getLongLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    filterFields?.let {
                        // Unlike the other branches, isFree is passed through unchanged here. So
                        // false reaches this endpoint as false, not null, and a null stays null.
                        apiCallNewAstro!!.getNewAstroList(
                            it.isFree,
                            it.keyword,
                            it.searchText,
                            it.language,
                            it.minExperience,
                            it.maxExperience,
                            it.rating,
                            it.minPrice,
                            it.maxPrice,
                            it.sortBy,
                            it.skill,
                            pageNumber,
                            pageSize,
                            filterFields!!.orderBy,
                            latloc,
                            longLoc,
                            AppPreferences.getStateName(activity!!),
                            AppPreferences.getCityName(activity!!),
                        )
                    }
                }

                // Same coordinate handling as RecommendedList, plus AdviceUtils.boxedCountTwo as
                // the last argument.
                UseAPI?.equals("OneRupeeConsult", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (freeConsultationListApiCall == null) {
                        freeConsultationListApiCall = FreeConsultationListApiCall(activity!!, this)
                    }
                    var latloc = 0.0
                    var longLoc = 0.0
                    if (AppPreferences.getLatLocation(activity!!) != null && !AppPreferences.getLatLocation(
                            activity!!,
                        )!!.isEmpty() &&
                        !AppPreferences.getLatLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            latloc = AppPreferences.getLatLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    if (AppPreferences.getLongLocation(activity!!) != null && !AppPreferences.getLongLocation(activity!!)!!.isEmpty() &&
                        !AppPreferences.getLongLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            longLoc = AppPreferences.getLongLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    filterFields?.let {
                        freeConsultationListApiCall!!.freeConsultationList(
                            if (it.isFree == true) true else null,
                            it.keyword,
                            it.searchText,
                            it.language,
                            it.minExperience,
                            it.maxExperience,
                            it.rating,
                            it.minPrice,
                            it.maxPrice,
                            it.sortBy,
                            it.skill,
                            pageNumber,
                            pageSize,
                            filterFields!!.orderBy,
                            latloc,
                            longLoc,
                            AppPreferences.getStateName(activity!!),
                            AppPreferences.getCityName(activity!!),
                            AdviceUtils.boxedCountTwo,
                        )
                    }
                }

                // This branch uses no filterFields, so it requests even when those are null.
                UseAPI?.equals("MultiQueue", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (mainListMultiQueueLeaveJoinApiCall == null) {
                        mainListMultiQueueLeaveJoinApiCall = AllMultiQueueLeaveJoinApiCall(activity!!, this)
                    }
                    // A missing or empty language id falls back to "EN".
                    val langId = if (AppPreferences.getSelectedLanguageId(activity!!) != null && !AppPreferences.getSelectedLanguageId(activity!!)!!.isEmpty()) {
                        AppPreferences.getSelectedLanguageId(activity!!)
                    } else {
                        "EN"
                    }
                    // A missing or empty country falls back to "IN". The userCampaign branch
                    // passes the stored country with no such fallback.
                    val countryName = if (AppPreferences.getCountryShortName(activity!!) != null && !AppPreferences.getCountryShortName(activity!!)!!.isEmpty()) {
                        AppPreferences.getCountryShortName(activity!!)
                    } else {
                        "IN"
                    }
                    // An empty state name is sent as null rather than as an empty string.
                    val stateName = if (AppPreferences.getStateName(activity!!) != null && !AppPreferences.getStateName(activity!!)!!.isEmpty()) {
                        AppPreferences.getStateName(activity!!)
                    } else {
                        null
                    }
                    val loginId = AppPreferences.getUserLoginId(activity!!)
                    // A request is only made when a login id is stored. toInt throws
                    // NumberFormatException if that id is not a decimal Int, for example text or
                    // anything above 2147483647. Nothing here catches that exception.
                    if (loginId != null && !loginId.isEmpty()) {
                        mainListMultiQueueLeaveJoinApiCall!!.getAllMultiQueueAstrologerBriefSummary(
                            langId,
                            loginId.toInt(),
                            countryName,
                            stateName,
                            pageNumber,
                            pageSize,
                        )
                    }
                }

                UseAPI?.equals("userCampaign", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    // Same "EN" fallback as the MultiQueue branch. The country and state are
                    // passed as stored.
                    val langId = if (AppPreferences.getSelectedLanguageId(activity!!) != null && !AppPreferences.getSelectedLanguageId(activity!!)!!.isEmpty()) {
                        AppPreferences.getSelectedLanguageId(activity!!)
                    } else {
                        "EN"
                    }
                    // Created lazily and reused, like the other helpers.
                    if (getOfferAstrologerSummaryApi == null) {
                        getOfferAstrologerSummaryApi = GetOfferAstrologerSummaryApi(activity!!, this)
                    }
                    val loginId = AppPreferences.getUserLoginId(activity!!)
                    // Without a stored login id, no request is made. As in the MultiQueue branch,
                    // toInt throws on a non-numeric id.
                    if (loginId != null && !loginId.isEmpty()) {
                        getOfferAstrologerSummaryApi!!.getAstrologerInCampaign(
                            loginId.toInt(),
                            AdviceUtils.boxedCountTwo,
                            AppPreferences.getStateName(activity!!),
                            AppPreferences.getCountryShortName(activity!!),
                            langId,
                            pageNumber,
                            pageSize,
                        )
                    }
                }
            }
        } else {
            // Calling resources here assumes the fragment is still attached, which the activity
            // check at the top of loadData covers.
            Toast.makeText(activity!!, resources.getString(R.string.NoInternetconnection), Toast.LENGTH_SHORT).show()
        }
    }

    fun loadTryBuyData() {
        // Without an activity nothing happens; when loading is blocked the user only gets a toast.
        if (activity != null)
            if (AdviceUtils.canLoadData) {
                // Try-and-buy mode fetches the promo list for tryBuyCategoryName; otherwise the
                // full list is loaded.
                if (isTryBuyShow) {
                    freeFiveViewModels.getPromoOrTryAndBuyAstrologers(tryBuyCategoryName!!, false)
                } else {
                    loadData()
                }
            } else {
                Toast.makeText(
                        activity,
                        resources.getString(2132017296),
                        Toast.LENGTH_SHORT
                ).show()
            }
    }

    override fun multiRedialBottomSheetListener(
            integerData: Int,
            extraData: Int,
            response: MultiQueueRedialResponse?
    ) {
        if (activity != null) {
            // Codes outside 0 to 3 are ignored.
            when (integerData) {
                0 -> {
                    // Code 0 is the success path: close the dialog, record the success, then
                    // refresh the list.
                    hideRedialDialog()
                    redialTimeEvent(true, true, "Success")
                    refreshListApiCall()
                }

                1 -> {
                    callRedialApiMethod(
                            response!!.callLogId,
                            response.callSessionId,
                            true
                    )
                }

                2 -> {
                    callRedialApiMethod(
                            response!!.callLogId,
                            response.callSessionId,
                            false
                    )
                }

                3 -> {
                    // The time-out popup needs the response data, so it is shown only when one is
                    // present; the list refreshes either way.
                    hideRedialDialog()
                    if (response != null) {
                        newCallRedialOutPopup(response)
                    }
                    refreshListApiCall()
                }
            }
        }
    }

    override fun multiRedialOutBottomSheetListener() {
        if (activity != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // once the state has been saved.
            if (redialTimeOutBottomSheet?.isVisible == true) {
                redialTimeOutBottomSheet?.dismissAllowingStateLoss()
            }
            // The pusher-driven copy of the dialog is hidden too, and the outcome is recorded as a
            // failure.
            hideDialogEventBase(DialogPusherEventData(DialogType.OutRedialDialog))
            redialTimeEvent(false, false, "fail")
        }
    }

    override fun notifyastroclick(positionGetType: Int, mainlist: Mainlist?, openChatCallFlag: String?, isMultiQueueAstro: Boolean) {
        if (activity != null) {
            // A click goes through only when checkVpnCondition passes; otherwise it is dropped.
            if (checkVpnCondition(activity as Context)) {
                notifyListClick(positionGetType, mainlist!!, openChatCallFlag, isMultiQueueAstro)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1 returns from saving the app contact
        if (requestCode == 1) {
            // Only a confirmed contact triggers the number insert, hides the save banner and
            // reports the confirmation; otherwise the user just sees a toast.
            val isContactAdded = isContactPresent("Astroyogi")
            if (isContactAdded) {
                // contactsList is lateinit, so it must be assigned before request 1 returns, or
                // this throws UninitializedPropertyAccessException.
                insertContactWithMultipleNumbers(contactsList)
                binding.headerLayout.saveContactBanner.setVisibility(View.GONE)
                AddOrUpdateDIDUserConfirmationApiCall(
                        requireContext(),
                        this
                ).addOrUpdateDIDUserConfirmation(AddOrUpdateDIDUserRequestBody(true))
                val iconTextBinding =
                        IconTextBinding.inflate(layoutInflater)
                // The row binding is inflated now but handed over only after 3000 ms, on the main
                // looper.
                Handler(Looper.getMainLooper()).postDelayed(
                        DispatchRunnable(
                                17,
                                this,
                                iconTextBinding
                        ), 3000
                )
            } else {
                Toast.makeText(context, "Failed to add contact", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement RefreshTokenListener; attaching to any other host
        // records the cast failure and then rethrows it, so the fragment never attaches.
        try {
            getTotalListOfAstrologerToShowLisner = context as RefreshTokenListener
        } catch (ex: ClassCastException) {
            CrashReporter.getInstance().recordException(ex)
            throw ClassCastException(
                    "$context must implement AstroNotifection and GetTotalListOfAstrologerToShowLisner"
            )
        }
    }

    override fun onChatConfirm(orderId: String?, astrologerId: String?) {
        if (activity != null) {
            // The queue estimate is fetched on every confirm; the leave prompt below is shown only
            // if the user has not opted out and the call did not start from the popup.
            getQueueEstimateTime(true)
            if (!AppPreferences.isJoinMultipleQueueDoNotShow(requireActivity()) && !isCallInitFromPopup) {
                callPopularAstrologerLeave(true, orderId!!, astrologerId!!)
            }

        }

    }

    override fun onClickAstrologer(positionGetType: Int, mainlist: Mainlist?) {
        if (activity != null) {
            // screenTagCameFrom is nullable, so the category value may be null.
            val map: MutableMap<String, Any?> = HashMap()
            map["Consultation Category Type"] = screenTagCameFrom
            if (activity is AstroListMainViewAll) {
                (activity as AstroListMainViewAll?)!!.tileClickedEvent(
                        (positionGetType + 1).toString() + "", map
                )
            } else if (activity is RecommendAstroListMainViewAll) {
                (activity as RecommendAstroListMainViewAll?)!!.tileClickedEvent(
                        (positionGetType + 1).toString() + "", map
                )
            }
            // Positions 0 to 15 inclusive get an indexed event name, e.g. position 3 logs
            // "Astro_Click_Profile_3"; negative positions or 16 and above share the plain
            // "Astro_Click_Profile" name.
            if (positionGetType <= 15 && positionGetType >= 0) {
                // Analytics failures are caught and printed so the click still reaches the
                // dispatch below.
                try {
                    mFirebaseAnalytics.a(
                            Bundle(),
                            "Astro_Click_Profile_" + positionGetType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Astro_Click_Profile")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // runOnUiThread runs the task immediately when already on the UI thread, otherwise it
            // posts it.
            activity?.runOnUiThread(
                    DispatchTask(
                            positionGetType,
                            this,
                            3,
                            mainlist
                    )
            )

        }
    }

    override fun onClickCountryCode(givenObject: countryBean) {
        if (activity != null) {
            activity?.runOnUiThread(
                    DispatchRunnable(
                            13,
                            this,
                            givenObject
                    )
            )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAuth = FirebaseAuth.getInstance()
        // DefaultContext is lateinit and is assigned only here, so it must not be read before
        // onCreate.
        DefaultContext = resources.getString(2132017837)
        if (arguments != null) {
            // A missing argument or bundle leaves IsFromRecommended false.
            IsFromRecommended = requireArguments().getBoolean("IsFromRecommended", false)
        }
        runCallbackFireBase()
        // Set last, after the Firebase callbacks are registered.
        isOnActivity = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false. The view is returned and attached by the fragment machinery, not
        // by inflate.
        val rootView = inflater.inflate(2131558587, container, false)

        // Every required child view must exist; otherwise the missing id's resource name is reported
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Result not kept. The lookup only enforces that the view exists, and these views are not
        // passed to the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131361822) ?: missingView(2131361822)
        val loaderLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131361823)
            ?: missingView(2131361823)
        val floatingCallAnimation = ViewBindings.findChildViewById<LottieAnimationView>(rootView, 2131361941)
            ?: missingView(2131361941)
        ViewBindings.findChildViewById<FrameLayout>(rootView, 2131362918) ?: missingView(2131362918)
        ViewBindings.findChildViewById<ImageView>(rootView, 2131363405) ?: missingView(2131363405)
        val circleIndicator = ViewBindings.findChildViewById<CircleIndicator3>(rootView, 2131363451)
            ?: missingView(2131363451)
        val filterButtonLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131364065)
            ?: missingView(2131364065)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = rootView as ConstraintLayout
        ViewBindings.findChildViewById<LinearLayout>(rootView, 2131364104) ?: missingView(2131364104)
        ViewBindings.findChildViewById<LinearLayout>(rootView, 2131364105) ?: missingView(2131364105)
        val mainRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131364203)
            ?: missingView(2131364203)
        val secondaryRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131364204)
            ?: missingView(2131364204)
        val emptyStateView = ViewBindings.findChildViewById<View>(rootView, 2131364373)
            ?: missingView(2131364373)
        // An included layout is bound through its own binding class on the found child view.
        val emptyStateBinding = EmptyStateBinding.bind(emptyStateView)
        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(rootView, 2131364407)
            ?: missingView(2131364407)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, 2131364795)
            ?: missingView(2131364795)
        val backLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131364985)
            ?: missingView(2131364985)
        val filterRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131365010)
            ?: missingView(2131365010)
        val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, 2131365282)
            ?: missingView(2131365282)
        val subtitleText = ViewBindings.findChildViewById<TextView>(rootView, 2131365981)
            ?: missingView(2131365981)
        val titleText = ViewBindings.findChildViewById<TextView>(rootView, 2131366126)
            ?: missingView(2131366126)
        ViewBindings.findChildViewById<TextView>(rootView, 2131366201) ?: missingView(2131366201)
        val infoText = ViewBindings.findChildViewById<TextView>(rootView, 2131366264)
            ?: missingView(2131366264)
        val filterContainerLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131366994)
            ?: missingView(2131366994)
        val cardPairView = ViewBindings.findChildViewById<View>(rootView, 2131367005)
            ?: missingView(2131367005)
        val cardPairBinding = CardPairBinding.bind(cardPairView)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, 2131367036)
            ?: missingView(2131367036)

        // Arguments are positional and must follow the binding constructor's order exactly. Views
        // of the same type can be swapped without a compile error.
        binding = AstrologerslistBinding(
            rootLayout, loaderLayout, floatingCallAnimation,
            circleIndicator, filterButtonLayout, mainRecyclerView, secondaryRecyclerView, emptyStateBinding,
            nestedScrollView, progressBar, backLayout, filterRecyclerView, swipeRefreshLayout,
            subtitleText, titleText, infoText, filterContainerLayout, cardPairBinding,
            viewPager
        )

        // Created before the activity check so that it is initialised even when the method returns
        // early.
        indexingAppDeta = IndexingAppDeta()

        // With no activity, the bare view is returned before any API object, click listener, bus
        // registration or receiver is set up. Only binding and indexingAppDeta are initialised on
        // this path.
        if (activity == null) {
            return binding.root
        }
        // From here on this instance receives events posted on the default bus.
        EventBus.getDefault().register( this)
        AppUtils.loadPreferenceKeys(activity)

        cleverTapAPI = CleverTapApi.getDefaultInstance(activity)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

        updateBirthDeatilapi = UpdateBirthDetailapiV3(requireActivity(),this)
        newLoginOtpApi = NewLoginOtpApi(requireActivity(),this)
        // Read once per view creation, so a preference change is picked up only on the next
        // onCreateView.
        isFromFirebase = AppPreferences.isOtpFirebase(requireActivity())
        androidId = Settings.Secure.getString(requireActivity().applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID)


        // Called once here. The connectivity receiver calls it again on each network change.
        setPusherConnection()

        // createFromAsset throws if this asset file is absent.
        val myCustomFont = Typeface.createFromAsset(requireActivity().assets, "OPEN-SANS-SEMI-BOLD.TTF")
        binding.titleText.typeface = myCustomFont
        binding.subtitleText.typeface = myCustomFont

        // CONNECTIVITY_ACTION fires on network changes. The receiver is registered on the
        // activity, not on the fragment.
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        requireActivity().registerReceiver(mChangeConnectionReceiver, intentFilter)


        // The no-argument Handler constructor binds to the current thread's looper, which here is
        // the main thread.
        handler = Handler()


        // Every call object is built before any request is sent. categoryFilterApiCall in
        // particular must exist before the filter request below.
        getAstroListApiCall = AstrologerAkinMyListV2APICall(requireActivity(),this)
        apiCallRecommend = ApiCallRecommend(requireActivity(), this)
        apiCallNewAstro = ApiCallNewAstro(requireActivity(),this);
        astroListBrifSumV2ApiCall = NewAstroListManojApi(requireActivity(),this)
        getOfferAstrologerSummaryApi = GetOfferAstrologerSummaryApi(requireActivity(),this)
        freeConsultationListApiCall = FreeConsultationListApiCall(requireActivity(),this)
        joinQueueConsultApiCall = JoinQueueConsultApiCall(requireActivity(),this)
        activeCallChatApiCall = ActiveCallChatApiCall(requireActivity(),this)
        userQueueSummaryApiCall= UserQueueSummaryApiCall(requireActivity(),this)
        mqUserAcceptChatApiCall = MqUserAcceptChatApiCall(requireActivity(),this)
        astrologerQueueSummaryApiCall = AstrologerQueueSummaryApiCall(requireActivity(),this)
        reactivateQueueApiCall = ReactivateQueueApiCall(requireActivity(),this)
        pauseQueueApiCall = PauseQueueApiCall(requireActivity(),this)
        resumeQueueApiCall = ResumeQueueApiCall(requireActivity(),this)
        ePassValidationApiCall = EPassValidationApiCall(requireActivity(),this)
        mainListMultiQueueLeaveJoinApiCall= AllMultiQueueLeaveJoinApiCall(requireActivity(),this)
        categoryFilterApiCall = CategoryFilterApiCall(requireActivity(),this)
        filterBannerApiCall = FilterBannerApiCall(requireActivity(),this)

        // All arguments are optional. With no bundle, showFilter stays false, the string fields
        // stay null, and filterFields is filled in further down.
        val bundle = arguments
        if (bundle != null) {
            showFilter = bundle.getBoolean("showFilter", false)
            UseAPI = bundle.getString("UseAPI")
            filterFields = bundle.getParcelable("filterFields")
            CategoryName = bundle.getString("CategoryName")
            screenTagCameFrom = bundle.getString("screenTagCameFrom")
            // tryBuyCategoryName is set only for a non-empty category. Otherwise it stays null.
            if (CategoryName != null && !CategoryName!!.isEmpty()) {
                tryBuyCategoryName = CategoryName.toString()
            }
        }


        if (showFilter) {
            // "EN" is used when the stored language id is null or empty.
            var selectedLangId = "EN"
            if (AppPreferences.getSelectedLanguageId(requireActivity())!= null
                && !AppPreferences.getSelectedLanguageId(requireActivity()).isEmpty()) {
                selectedLangId = AppPreferences.getSelectedLanguageId(requireActivity())
            }
            categoryFilterApiCall.getCategoryFilterApiData(selectedLangId)

        } else {
            // When filters are off, both the list and its container are hidden so they take no
            // space.
            binding.filterRecyclerView.visibility = View.GONE
            binding.filterContainerLayout.visibility = View.GONE
        }


        countryname_st = AppPreferences.getCountryShortName(requireActivity())
        // Replaced with a fresh instance when the arguments carried none, so it is non-null from
        // here on.
        if (filterFields == null) filterFields = FilterFieldsForAstroList()
        userPatchApiCall = UserPatchApiCall(requireActivity(),this)
        // Starts empty on every view creation.
        data = ArrayList<Mainlist>()


        // Hidden at first. Only the pull-to-refresh path below shows it before reloading.
        binding.loaderLayout.visibility = View.GONE
        setUpFreeFiveViewModelAndObserver()

        if (AppPreferences.getRealToken(requireActivity()) != null) {
            // `&&` binds tighter than `||`. With a token, UseAPI null gives true,
            // "recommendedlist" in any case gives false, "" gives false, and any other non-empty
            // value gives true. Without a token the flag stays false.
            if (UseAPI == null || !UseAPI!!.equals("RecommendedList", ignoreCase = true) && !UseAPI!!.isEmpty()) {
                isTryBuyShow = true
            } else {
                isTryBuyShow = false
            }
        }

        /** Pull To refresh on Layout */
        binding.swipeRefreshLayout.setOnRefreshListener{
            // Refresh clears the shared invite list first so the reload starts from nothing.
            AdviceUtils.reqplaceAvailableAstrologerInviteList = arrayListOf<Any?>()
                binding.loaderLayout.visibility = View.VISIBLE
                loadTryBuyData()
                // The swipe spinner is stopped at once. loaderLayout is the visible progress
                // indicator during the reload.
                binding.swipeRefreshLayout.isRefreshing = false
            }

        // Runs after isTryBuyShow and tryBuyCategoryName are settled above.
        loadTryBuyData()

        binding.backLayout.setOnClickListener {
            findNavController().popBackStack()
        }

        // The ViewModel is scoped to the activity, so its lastRequest is the one shared by every
        // fragment in that activity.
        val onboardingViewModel = ViewModelProvider(requireActivity()).get(UserOnboardingViewModel::class.java)

        // The observer is tied to the activity's lifecycle rather than to this fragment's view.
        // What the view model posts here is the (language, location) pair it last saved; it holds
        // no session id, so FILTER_PASSED_SESSION_ID keeps its previous value.
        onboardingViewModel.lastRequest.observe( requireActivity()) { request ->
            request?.let {
            }
        }

        binding.filterButtonLayout.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                callFilterDialog();

            }
        }))

        binding.floatingCallAnimation.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the call screen only while a call is active and the screen is not already
                // shown. The activity check covers a click that arrives after detach.
                if (AdviceUtils.isVoipCallActive && activity != null && !AdviceUtils.isVoipScreenOpen) {
                    val intent: Intent = Intent(activity, VoipFullScreenActivity::class.java)
                    // Lets the call screen know it was opened from the floating animation.
                    intent.putExtra("isFromFloating", true)
                    startActivity(intent)
                }
            }
        }))

        setUpFollowViewModelAndObserver()

        setUpExtension()

        return binding.root
    }

    override fun onDestroy() {
        dismissDialog()

        // Each request this screen may have started is cancelled here, since the fragment
        // implements their result interfaces and should not receive results once it is destroyed.
        // A null field means that request was never created, so there is nothing to cancel.
        if (updateNoApiCall != null) {
            // Some call classes expose canelCall and others cancelCall; each field is cancelled
            // through the name its own class declares, so check the class before renaming or
            // swapping a call.
            updateNoApiCall!!.canelCall()
        }

        // Plain dialogs are dismissed only while isShowing is true, so a dialog that was created
        // but never shown, or was already closed, is left alone.
        if (mUseEPassDialog != null && mUseEPassDialog!!.isShowing){
            mUseEPassDialog!!.dismiss()
        }
        if (chatSuccessDialog != null && chatSuccessDialog!!.isShowing){
            chatSuccessDialog!!.dismiss()
        }
        if (updateBirthDeatilapi != null){
            updateBirthDeatilapi!!.canelCall()
        }
        if (mqUserAcceptChatApiCall != null) {
            mqUserAcceptChatApiCall!!.cancelCall()
        }
        if (this::userQueueSummaryApiCall.isInitialized) {
            userQueueSummaryApiCall!!.cancelCall()
        }
        if (astrologerQueueSummaryApiCall != null) {
            astrologerQueueSummaryApiCall!!.cancelCall()
        }
        if (this::reactivateQueueApiCall.isInitialized) {
            reactivateQueueApiCall!!.cancelCall()
        }
        if (this::pauseQueueApiCall.isInitialized) {
            pauseQueueApiCall!!.cancelCall()
        }
        if (this::resumeQueueApiCall.isInitialized) {
            resumeQueueApiCall!!.cancelCall()
        }
        if (this::ePassValidationApiCall.isInitialized) {
            ePassValidationApiCall!!.cancelCall()
        }
        if (this::leaveMultiQueueApiCall.isInitialized) {
            leaveMultiQueueApiCall!!.cancelCall()
        }

        if (this::userCompletenessApiCall.isInitialized) {
            userCompletenessApiCall!!.canelCall()
        }

        if (mqUpgradeEPassApiCall != null) {
            mqUpgradeEPassApiCall!!.cancelCall()
        }
        if (this::joinQueueValidationApiCall.isInitialized) {
            joinQueueValidationApiCall!!.cancelCall()
        }
        if (this::joinQueueConsultApiCall.isInitialized) {
            joinQueueConsultApiCall!!.cancelCall()
        }
        if (astroListBrifSumV2ApiCall != null) {
            astroListBrifSumV2ApiCall!!.canelCall()
        }
        if (getOfferAstrologerSummaryApi != null) {
            getOfferAstrologerSummaryApi!!.cancelCall()
        }

        if (freeConsultationListApiCall != null) {
            freeConsultationListApiCall!!.cancelCall()
        }

        if (getAstroListApiCall != null) {
            getAstroListApiCall!!.canelCall()
        }

        if (apiCallRecommend != null) {
            apiCallRecommend!!.canelCall()
        }
        if (apiCallNewAstro != null) {
            apiCallNewAstro!!.canelCall()
        }
        if (this::activeCallChatApiCall.isInitialized) {
            activeCallChatApiCall!!.cancelCall()
        }
        // Bottom sheets and fragment-based dialogs are checked with isVisible and closed with
        // dismissAllowingStateLoss, because by onDestroy the fragment's state may already have
        // been saved, and a plain dismiss after that point throws IllegalStateException. Losing
        // the dialog's own saved state is acceptable here since the fragment is being destroyed.
        if (mEPassPaymentOptionBottomSheet != null && mEPassPaymentOptionBottomSheet!!.isVisible) {
            mEPassPaymentOptionBottomSheet!!.dismissAllowingStateLoss()
        }
        if (multiQueueEPassJoinQueueBottomSheet != null && multiQueueEPassJoinQueueBottomSheet!!.isVisible) {
            multiQueueEPassJoinQueueBottomSheet!!.dismissAllowingStateLoss()
        }

        if (redialBottomSheet != null && redialBottomSheet!!.isVisible) {
            redialBottomSheet!!.dismissAllowingStateLoss()
        }

        if (redialTimeOutBottomSheet != null && redialTimeOutBottomSheet!!.isVisible) {
            redialTimeOutBottomSheet!!.dismissAllowingStateLoss()
        }

        if (this::redialConsultationMultiQueueApiCall.isInitialized) {
            redialConsultationMultiQueueApiCall!!.cancelCall()
        }
        if (redialingDialog != null && redialingDialog!!.isShowing) {
            redialingDialog!!.dismiss()
        }

        // mEPassUpGradeDialog uses the fragment dialog API, so it follows the same isVisible and
        // dismissAllowingStateLoss rule as the bottom sheets rather than the isShowing check used
        // for plain dialogs.
        if (mEPassUpGradeDialog != null && mEPassUpGradeDialog!!.isVisible) {
            mEPassUpGradeDialog!!.dismissAllowingStateLoss()
        }

        if (thingsToKnowDialog != null && thingsToKnowDialog!!.isShowing) {
            thingsToKnowDialog!!.dismiss()
        }
        if (holdQueueDialog != null && holdQueueDialog!!.isShowing) {
            holdQueueDialog!!.dismiss()
        }
        if (leaveMultiQueueDialog != null && leaveMultiQueueDialog!!.isShowing) {
            leaveMultiQueueDialog!!.dismiss()
        }
        // Two leave/join requests are tracked separately, one MultiQueueLeaveJoinApiCall and one
        // AllMultiQueueLeaveJoinApiCall; both need cancelling because either may be in flight.
        if (this::multiQueueLeaveJoinApiCall.isInitialized) {
            multiQueueLeaveJoinApiCall!!.cancelCall()
        }

        if (mainListMultiQueueLeaveJoinApiCall != null) {
            mainListMultiQueueLeaveJoinApiCall!!.cancelCall()
        }
        if (this::mqePassPackApiCall.isInitialized) {
            mqePassPackApiCall!!.cancelCall()
        }
        if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
            consultPopularAstrologerDialog!!.dismiss()
        }
        if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
            joinMultipleAstrologerDialog!!.dismiss()
        }

        if (filterBannerApiCall != null) {
            filterBannerApiCall!!.cancelCall()
        }
        if (this::categoryFilterApiCall.isInitialized) {
            categoryFilterApiCall!!.cancelCall()
        }

        closeVpnDetectionDialog()
        closeXiaomiDialog()
        // Drop the loaded list entries so they are not held by this fragment after it is
        // destroyed.
        data = ArrayList()
        AstroDetail = null
        // Stop receiving events for this fragment
        EventBus.getDefault().unregister(this)
        // super.onDestroy runs only after every call, dialog, list reference and event
        // registration owned here has been released.
        super.onDestroy()
    }

    override fun onDestroyView() {
        // activity is null once the fragment is detached, so dismissDialog runs here only while a
        // host activity is still present. onDestroy calls dismissDialog again without this check.
        if (activity != null) {
            dismissDialog()
        }
        // onDestroy does not touch extensionDialog, so it is closed here, when the view is torn
        // down.
        if (extensionDialog != null && extensionDialog!!.isShowing) {
            extensionDialog!!.dismiss()
        }
        // The dialogs above are closed before super.onDestroyView tears down the view hierarchy.
        super.onDestroyView()
    }

    // Cancels the in-flight list and offer calls so their callbacks do not arrive after detach.
    // Then it closes dialogs and drops the list data, and calls super last.
    override fun onDetach() {
        dismissDialog()
        if (astroListBrifSumV2ApiCall != null) astroListBrifSumV2ApiCall!!.canelCall()
        if (getOfferAstrologerSummaryApi != null) getOfferAstrologerSummaryApi!!.cancelCall()
        if (freeConsultationListApiCall != null) freeConsultationListApiCall!!.cancelCall()
        if (getAstroListApiCall != null) getAstroListApiCall!!.canelCall()
        if (userPersonalDataDialog != null && userPersonalDataDialog!!.isShowing) userPersonalDataDialog!!.dismiss()
        // Pairs with mChangeConnectionReceiver, which calls requireActivity and would throw if it
        // ran after detach.
        if (activity != null) activity!!.unregisterReceiver(mChangeConnectionReceiver)
        data = ArrayList()
        AstroDetail = null
        super.onDetach()
    }

    // Dismisses the dialog only while the activity is not finishing. Any exception is reported,
    // not rethrown.
    override fun onErrorDismiss() {
        try {
            if (activity != null && !requireActivity().isFinishing) if (multiQueueErrorDialog != null && multiQueueErrorDialog!!.isShowing) multiQueueErrorDialog!!.dismiss()
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    // Stores the item and its position for later callbacks. An already-followed astrologer has its
    // notifications toggled. Otherwise a follow is sent, together with the "Follow" click event
    // and analytics.
    override fun onFollowAstrologer(position: Int, item: Mainlist) {
        AstroDetail = item
        astroClickPosition = position

        if (item.isFollow()) {
            followViewModel!!.getToggleFollowNotifications(position, item)
        } else {
            val activity: FragmentActivity = requireActivity()
            if (activity is UserMyAstroList) {
                activity.buttonClickedEvent("Follow")
            }
            if (mFirebaseAnalytics != null) {
                SharedHelpers.logEvent(mFirebaseAnalytics, "FollowListing")
            }
            followViewModel!!.callToggleFollow(position, item)
        }
    }

    // Acts only when a VPN check passes. It joins as "Normal" with no reduce time. It assumes
    // AstroDetail was set by an earlier list click, because the !! throws on null.
    override fun onJoinMultiQueueClick(position: Int?, item: JoinQueueValidationSummary, consultationType: String?) {
        if (activity != null && checkVpnCondition(activity!!)) {
            // Kept so that onResume can tell whether a "Call" consultation was in progress.
            this.consultationType = consultationType
            if (multiQueueEPassJoinQueueBottomSheet != null) multiQueueEPassJoinQueueBottomSheet!!.dismissAllowingStateLoss()
            if (AdviceUtils.isInternetAvailable) {
                if (consultationType != null) callJoinConsultApi(
                    item.astrologerLoginId,
                    item.userLoginId,
                    consultationType,
                    "Normal",
                    "None",
                    null,
                    0,
                    AstroDetail!!.isTnbActive
                )
            } else {
                Toast.makeText(
                    activity, resources.getString(R.string.INTERNET_MESSAGE),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onMultiExpressPassClick(
        position: Int?,
        item: JoinQueueValidationSummary?,
        consultationType: String?,
        isNewRedemption: Boolean?
    ) {
        if (activity != null && checkVpnCondition(activity!!)) {
            if (multiQueueEPassJoinQueueBottomSheet != null && multiQueueEPassJoinQueueBottomSheet!!.isVisible) multiQueueEPassJoinQueueBottomSheet!!.dismissAllowingStateLoss()

            if (item != null) {
                this.consultationType = consultationType
                // A new redemption that needs zero extra e-passes joins straight away as
                // "Express", passing the reduce time given by validation.
                if (item.extraEpassRequired != null && item.extraEpassRequired == 0 && isNewRedemption == true) {
                    if (consultationType != null) callJoinConsultApi(
                        item.astrologerLoginId,
                        item.userLoginId,
                        consultationType, "Express",
                        "None",
                        item.reduceTime, 0,
                        AstroDetail!!.isTnbActive
                    )
                } else {
                    if (isNewRedemption != null) {
                        if (isNewRedemption) {
                            // The three branches below all make the same call. The e-pass dialog
                            // opens when either the wallet balance or the loyalty points are
                            // enough. The purchase flow opens only when both fall short.
                            if (item.userWalletDetail.isSufficientBalance && item.userLoyaltySummary.isSufficientLoyaltyPoint) {
                                ePassDialogCall(item, null, 0, true)
                            } else if (item.userWalletDetail.isSufficientBalance && !item.userLoyaltySummary.isSufficientLoyaltyPoint) {
                                ePassDialogCall(item, null, 0, true)
                            } else if (!item.userWalletDetail.isSufficientBalance && item.userLoyaltySummary.isSufficientLoyaltyPoint) {
                                ePassDialogCall(item, null, 0, true)
                            } else {
                                // Missing counts are treated as 0. earningVal is the required
                                // count minus the extra count, e.g. 5 required and 2 extra gives
                                // 3, while the redirect still asks for 5. If astroEpassRequired is
                                // missing, both values are 0.
                                val astroBal = if (item.extraEpassRequired != null) item.extraEpassRequired else 0
                                val earningVal = if (item.astroEpassRequired != null) {
                                    item.astroEpassRequired - astroBal
                                } else 0

                                callEPassPurchaseRedirection(if (item.astroEpassRequired != null) item.astroEpassRequired else 0, true, earningVal, false, false)
                            }
                        } else {
                            // Same rule as above, but using the all-e-pass flags. Here the
                            // purchase redirect always passes 0 as the earning value.
                            if (item.userWalletDetail.isSufficientBalanceAllEpass && item.userLoyaltySummary.isSufficientLoyaltyPointAllEpass) {
                                ePassDialogCall(item, null, 0, false)
                            } else if (item.userWalletDetail.isSufficientBalanceAllEpass && !item.userLoyaltySummary.isSufficientLoyaltyPointAllEpass) {
                                ePassDialogCall(item, null, 0, false)
                            } else if (!item.userWalletDetail.isSufficientBalanceAllEpass && item.userLoyaltySummary.isSufficientLoyaltyPointAllEpass) {
                                ePassDialogCall(item, null, 0, false)
                            } else {
                                callEPassPurchaseRedirection(if (item.astroEpassRequired != null) item.astroEpassRequired else 0, false, 0, false, false)
                            }
                        }
                    }
                }
            }
        }
    }

    // The old-wallet flag always opens MyWallet. Otherwise only country "IN" opens
    // NewWalletActivity. Any other country, or none, falls back to MyWallet.
    override fun onMultiQueueRechargeClick() {
        if (activity != null) {
            val intent: Intent = if (AdviceUtils.isOldWalletEnabled) {
                Intent(activity, MyWallet::class.java)
            } else {
                if (AppPreferences.getCountryShortName(activity!!) != null && AppPreferences.getCountryShortName(activity!!).equals("IN", ignoreCase = true)) Intent(activity, NewWalletActivity::class.java)
                else Intent(activity, MyWallet::class.java)
            }
            intent.putExtra("from", "recharge now (joinq)")
            startActivity(intent)
        }
    }

    // mainListSingleItem changes only for an in-range position. An out-of-range position keeps the
    // earlier selection, and the action still runs against it.
    override fun onParentItemClick(position: Int, action: MultiQueueAction) {
        if (AdviceUtils.isInternetAvailable) {
            if (!multiQueueListItemAstrologer.isEmpty()) {
                if (position >= 0 && position < multiQueueListItemAstrologer.size) {
                    if (multiQueueListItemAstrologer[position] != null)  mainListSingleItem = multiQueueListItemAstrologer[position]
                }

                when (action) {
                    MultiQueueAction.ReActivateChat -> {
                        callReactivateQueueApi()
                        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Reactivate_Chat_Click")
                    }

                    MultiQueueAction.ReActivateCall -> {
                        callReactivateQueueApi()
                        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Reactivate_Call_Click")
                    }

                    MultiQueueAction.MultiQueueEPass -> {
                        callEPassValidationApi()
                        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_List_EPass_Click")
                    }

                    MultiQueueAction.MultiQueueRecharge -> {
                        callMultiQueueRecharge()
                        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_List_Recharge_Click")
                    }

                    MultiQueueAction.MultiQueueResume -> {
                        callResumeQueueApi()
                        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_List_Resume_Click")
                    }

                    MultiQueueAction.SubList -> {
                        // The sub-list is fetched only while subListClick is set, but the
                        // analytics event is sent either way.
                        if (subListClick) callSubQueueListApi()
                        SharedHelpers.logEvent(mFirebaseAnalytics, "MQ_Sub_List_Click")
                    }

                    MultiQueueAction.AstrologerProfile -> {
                        // Errors while opening the profile are swallowed, so a bad click never
                        // crashes the list.
                        try {
                            if (mainListSingleItem != null) {
                                someActivityResultLauncher.launch(Intent(activity, AstroProfile::class.java).putExtra("AstrologerLoginId", mainListSingleItem!!.astrologerLoginId).putExtra("screenTagCameFrom", "QueueToProfile"))
                                mFirebaseAnalytics!!.a(Bundle(), "MQ_Astro_List_Profile_Click")
                            }
                        } catch (e: Exception) {
                        }
                    }

                    else -> {
                    }
                }
            }
        } else SharedHelpers.showToast(this, "Please check your internet connection.", 0)
    }

    // Pairs with onResume. isOnActivity is true only between onResume and onPause, and the channel
    // is unsubscribed while the fragment is not in front.
    override fun onPause() {
        super.onPause()
        if (cleverTapAPI != null) cleverTapAPI!!.pause()
        isOnActivity = false
        unSubscribeChannel(rotgChannel)
    }

    // isAuth true means a code must be sent or re-sent, and false means strOtp must be checked.
    // The Firebase path needs mVerificationId; without it, nothing happens. The other path checks
    // the code together with the number and dial code saved in onPhoneNoUpdate.
    override fun onPhoneNoAuth(strOtp: String?, isAuth: Boolean, strPhoneNo: String?) {
        if (isFromFirebase) {
            if (isAuth) callFireBaseAuth(PhoneCode, phoneNumber) else {
                if (mVerificationId != null) {
                    val credential = PhoneAuthProvider.getCredential(mVerificationId!!, strOtp)
                    signInWithPhoneAuthCredential(credential)
                }
            }
        } else {
            if (isAuth) callSendOtpApi(true)
            else callUpdateAPi(strOtp!!, phoneNumber!!, PhoneCode!!)
        }
    }

    override fun onPhoneNoEditClick() {
        showUpdatePhoneNewDialog(countryname_st!!)
    }

    // Invalid input, a null country or a detached fragment is ignored. The dial code and number
    // are kept here because onPhoneNoAuth reads them in the next step.
    override fun onPhoneNoUpdate(strPhoneNo: String?, countryBean: countryBean?, isValid: Boolean) {
        if (isValid && countryBean != null && activity != null) {
            PhoneCode = countryBean.dialCode
            val callNumber = PhoneCode
            phoneNumber = strPhoneNo

            if (isFromFirebase) {
                callFireBaseAuth(callNumber, phoneNumber)
                openPhoneAuthBottomSheet(phoneNumber)
            } else callSendOtpApi(false)
        }
    }

    // After a denial, the first one only shows a toast and records that it happened. Later denials
    // open the settings dialog instead.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        /*Check if the requestCode is for contact*/
        if (requestCode == 1) {
            //check if the permission is granted or not
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Call function for getting contact
                readContacts()
            } else if (!AppPreferences.isPermissionContacts(requireContext())) {
                Toast.makeText(requireContext(), "Permission Denied!", Toast.LENGTH_SHORT).show()
                AppPreferences.setPermissionContacts(requireContext())
            } else {
                settingDialog(" Contacts")
            }
        }
    }

    // Re-reads connectivity on every resume, and clears isCalledOnce so each visible session
    // starts fresh.
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            AdviceUtils.isInternetAvailable = app.strings.AppUtils.isNetworkAvailable(requireActivity())
            isCalledOnce = false
            isOnActivity = true

            // The queue state is refreshed only while the user is in a multi-queue (the last queue
            // summary, here, on the home or a profile, had entries) and holds a token. Otherwise every
            // queue list, including the shared AdviceUtils list, is emptied and the queue views are hidden.
            if (AdviceUtils.isMultiQueueEnabled && AppPreferences.getRealToken(activity!!) != null) {
                getQueueEstimateTime(false)
            } else {
                AdviceUtils.isMultiQueueEnabled = false
                binding.multiQueueLayout.multiQueueList.visibility = View.GONE
                binding.multiQueueLayout.multiQueueBadge.visibility = View.GONE
                multiQueueListItemAstrologer.clear()
                userAstrologerQueueSummary.clear()
                AdviceUtils.queueAstrologerList.clear()
                updateVoipCallButton(false)
            }
            // Re-sends the tarot request on return when a "Call" consultation is pending and its
            // label is still shown.
            if (consultationType != null && !consultationType!!.isEmpty() && consultationType.equals("Call", ignoreCase = true) && binding.consultationTypeText.visibility == View.VISIBLE) {
                callTarotRequest()
            }
            if (redialBottomSheet != null) redialBottomSheet!!.dismissAllowingStateLoss()
            // The flag is cleared before calling, so the call-or-queue flow resumes only once
            // after a permission prompt.
            if (isUserAskedForPermission) {
                isUserAskedForPermission = false
                callOrQueueFunction()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    // Builds the phone-auth callbacks only while attached. If there is no activity, `mCallbacks`
    // keeps its previous value, which may be null.
    fun runCallbackFireBase() {
        activity?.let {
            mCallbacks = object : PhoneAuthCallbacks() {
                override fun onVerificationCompleted(PhoneAuthCredential: PhoneAuthCredential) {
                    if (AdviceUtils.firebaseEventsEnabled) SharedHelpers.logEvent(
                        mFirebaseAnalytics,
                        "Phone_No_Updated_AutoVerify"
                    )
                    // Auto-verification skips manual OTP entry and signs in with the delivered
                    // credential.
                    signInWithPhoneAuthCredential(PhoneAuthCredential)
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    activity?.let {
                        if (AdviceUtils.firebaseEventsEnabled) SharedHelpers.logEvent(
                            mFirebaseAnalytics,
                            "OTP_Validation_Failed"
                        )
                        // Only these two failure types get a toast. Any other `FirebaseException`
                        // is logged as an analytics event and shows nothing to the user.
                        if (e is FirebaseAuthInvalidCredentialsException) {
                            Toast.makeText(
                                activity,
                                resources.getString(R.string.errorinvalidotpnumber),
                                Toast.LENGTH_LONG
                            ).show()
                            // Invalid request
                        } else if (e is FirebaseTooManyRequestsException) {
                            Toast.makeText(
                                activity,
                                resources.getString(R.string.error_quota_exceede),
                                Toast.LENGTH_LONG
                            ).show()

                        }
                    }

                }

                override fun onCodeSent(
                    s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken
                ) {

                    if (AdviceUtils.firebaseEventsEnabled) SharedHelpers.logEvent(
                        mFirebaseAnalytics,
                        "Phone_No_Update_Otp_Send"
                    )
                    // The verification id is kept so that a code the user types in later can be
                    // checked against this request.
                    mVerificationId = s
                }

                override fun onCodeAutoRetrievalTimeOut(s: String) {
                    if (AdviceUtils.firebaseEventsEnabled) SharedHelpers.logEvent(
                        mFirebaseAnalytics,
                        "Ph_Update_AutoRetrievalTimeOut"
                    )

                }
            }
        }

    }

    // The two view groups are never shown together. When `b` is true, `k` is shown and `j` and `l`
    // are hidden; when it is false, the reverse.
    private fun countryDialogResult(b: Boolean) {
        if (activity != null) {
            if(b){
                binding.k.k.visibility = View.VISIBLE
                binding.k.j.visibility = View.GONE
                binding.k.l.visibility = View.GONE
            }else{
                binding.k.k.visibility = View.GONE
                binding.k.j.visibility = View.VISIBLE
                binding.k.l.visibility = View.VISIBLE
            }
        }
    }

    // An error message in `data` takes priority over the top-level message. Either way, join-queue
    // validation follows.
    override fun patchUserPersonalDataSuccess(upmdm: UserPatchMainDataNew?) {

        activity?.let {
            if (upmdm != null) {
                if (upmdm.data.error != null) {
                    if (upmdm.data.error.message != null)
                        Toast.makeText(
                            activity,
                            upmdm.data.error.message,
                            Toast.LENGTH_SHORT
                        ).show()
                } else {
                    if (upmdm.message != null) Toast.makeText(
                        activity,
                        upmdm.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            // This runs whether or not the patch reported an error. `AstroDetail` must already be
            // set here, because `!!` throws on null.
            callJoinQueueValidation(AstroDetail!!.astrologerLoginId)
        }
    }

    override fun pathUserPersonalDataError(error: String?) {
        activity?.let {
            // A null or empty error shows nothing.
            if (error != null) {
                if (error.isNotEmpty())
                    SharedHelpers.showToast(this, error, 0)
            }
        }
    }

    // Clicks the item at astroClickPosition, scrolling to it first when its view holder is not laid out yet
    fun performClickAdapter() {
        val recyclerViewAstro = binding.f
        if (recyclerViewAstro != null) {
            val viewHolder = checkViewHolderAvailAndPerformClick(recyclerViewAstro)
            // `!= true` treats both false and null as "no view holder yet", so the
            // scroll-and-retry path covers both.
            if(viewHolder != true){
                recyclerViewAstro.scrollToPosition(astroClickPosition)
                // Posting defers the retry until after the scroll has been laid out, so the target
                // row can have a view holder.
                recyclerViewAstro.post(DispatchRunnable(14, this, recyclerViewAstro))
            }
        }
    }

    override fun permitionGrantedCheck(isCheck: Boolean, permission: String?) {
        // Only a grant tagged "Permission" (any case) triggers a re-check. Other grants are
        // ignored.
        if (isCheck && permission.equals("Permission", ignoreCase = true)) {
            checkPermission()
        }
    }

    fun pusherGetEventData(eventName: String?) {
        // Event data is handed to the UI thread. A null event name is dropped, and any exception
        // is printed rather than thrown.
        try {
            activity?.let {
                if (eventName != null) {
                    it.runOnUiThread(AstrologerListStringRunnable(this, eventName, 4))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun searchAstroName(filterFields: FilterFieldsForAstroList) {
        activity?.let {
            this.filterFields = filterFields
            // A non-empty `sortBy` is treated as a name search. It marks the list as a search
            // result, clears the free-only filter and records the query. `indexingAppDeta` must be
            // non-null on this path.
            if (filterFields.sortBy != null && filterFields.sortBy.isNotEmpty()) {
                searchCheck = true
                filterFields.isFree = false
                indexingAppDeta!!.searchQuery = filterFields.sortBy
            }
            // The filter fields are passed to the UI thread after any search changes above are
            // applied to them.
            activity?.runOnUiThread(DispatchRunnable(16, this, filterFields))
        }


    }

    fun setAstroListClickLisner(astroListClickLisner: ActivityTabListener?) {
        this.astroListClickLisner = astroListClickLisner
    }

    // An OTP generation failure is only logged. The user sees no message here.
    override fun setLoginOtpError(error: String?) {
        SharedHelpers.logEvent(
            mFirebaseAnalytics,
            "ls_generate_otp_fail"
        )
    }

    override fun setLoginOtpResponse(loginmsresponse: loginmsresponse?) {
        activity?.let {
            // The success event is logged for every response, including ones whose status is not
            // 1.
            SharedHelpers.logEvent(
                mFirebaseAnalytics,
                "ls_generate_otp_success"
            )
            if (loginmsresponse != null) {
                if (loginmsresponse.data != null) {
                    // Status 1 opens the OTP bottom sheet for the stored `phoneNumber`. Other
                    // statuses show the server message only when it is non-empty.
                    if (loginmsresponse.data.status == 1) {
                        openPhoneAuthBottomSheet(phoneNumber)
                    } else {
                        if (loginmsresponse.data.message != null && loginmsresponse.data.message.isNotEmpty())
                            Toast.makeText(
                                activity,
                                loginmsresponse.data.message,
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
        }

    }

    override fun showCountryDialog(b: Boolean) {
        activity?.let {
            activity?.runOnUiThread {countryDialogResult(b)  }
        }

    }

    // A filter change is not a search, so `searchCheck` is cleared before the new fields are
    // applied.
    override fun updateFilterChange(filterFields: FilterFieldsForAstroList?) {
        searchCheck = false
        activity?.let {
            this.filterFields = filterFields
            activity?.runOnUiThread(AstrologerListRunnable(this, 4))
        }
    }

    override fun userCompleteNessSuccess(ucr: UserCompleteResponse?) {
        activity?.let {
            if (ucr != null && ucr.data != null) {
                // Missing place or date of birth only blocks a "Call" consultation. Every other
                // type goes straight to join-queue validation.
                if (!ucr.data.isPlaceOfBirth || !ucr.data.isDateOfBirth) {
                    if (consultationType != null && consultationType.equals(
                            "Call",
                            ignoreCase = true
                        )
                    ) {
                        // Any previous birth-detail dialog is dismissed and dropped first, so only
                        // one is ever on screen.
                        if (userPersonalDataDialog != null) {
                            if (userPersonalDataDialog?.isShowing == true) userPersonalDataDialog?.dismiss()
                            userPersonalDataDialog = null
                        }
                        if (AstroDetail != null) {
                            userPersonalDataDialog = BirthDetailDialog(
                                activity,
                                object : PersonalDetailUpdateListener {
                                    override fun getUserUpdatePersonalDetail(
                                        isSuccess: Boolean?,
                                        date: String?, time: String?, estimate: Estimate?,
                                        openBirthDetail: Boolean
                                    ) {
                                        // When the dialog succeeds, validation runs right away.
                                        // Otherwise only the date and time are sent through the
                                        // patch call, whose success handler then runs validation.
                                        if (isSuccess == true) {
                                            if (AstroDetail != null) {
                                                callJoinQueueValidation(AstroDetail?.astrologerLoginId)
                                            }
                                        } else {
                                            userPatchApiCall.UserPatchDataAPiCall(
                                                null, null, null,
                                                date, false, time
                                            )
                                        }

                                    }

                                    // The newer callback sends the whole birth-detail request to
                                    // the update API. It does not start validation itself.
                                    override fun getUserUpdatePersonalDetailNew(
                                        isSuccess: Boolean?,
                                        date1: String?, time1: String?,
                                        estimate: Estimate?,
                                        updateBirthDetail: UpdateBirthDetailsRequest?
                                    ) {
                                        updateBirthDeatilapi!!.UpdateBirthDetailapimain(
                                            updateBirthDetail
                                        )

                                    }

                                }, AstroDetail!!.isProvideFreeConsultation
                            )
                            userPersonalDataDialog?.show()
                        }
                    } else {
                        if (AstroDetail != null) {
                            callJoinQueueValidation(AstroDetail?.astrologerLoginId)
                        }
                    }

                } else {
                    if (AstroDetail != null) {
                        callJoinQueueValidation(AstroDetail?.astrologerLoginId)
                    }
                }

            }
        }

    }

    override fun userCompleteNessError(error: String?) {
    }

    override fun getMQEPassPackError(error: String?) {
    }

    // The permission message ends with `title`. Any dialog already showing is dismissed and
    // replaced, so two never stack.
    private fun settingDialog(title: String?) {
        activity?.let {
            if (openSettingDialog != null && openSettingDialog?.isShowing == true) openSettingDialog?.dismiss()
            openSettingDialog = null
            openSettingDialog = OpenSettingDialog(
                requireActivity(), resources.getString(R.string.permission_required), resources.getString(
                    R.string.please_give_the_necessary_permission_to_record_audio
                ) + title, resources.getString(R.string.app_settings), resources.getString(
                    R.string.go_to_your_app_settings_then_tap_permissions_then_allow_the_necessary_permission
                )
            )
            openSettingDialog?.show()
        }
    }

    override fun getPopularAstrologerError(error: String?) {
    }

    override fun getTarotCardSelectionError(error: String?) {
    }

    override fun addOrUpdateDIDUserResponse(
        addorUpdateDIDUserResponse: AddorUpdateDIDUserResponse?,
        type: String?
    ) {
    }

    override fun permissionDenied(isCheck: String, permission: String) {}

    override fun permissionGranted(isCheck: String) {}

    // A popular astrologer's row: its picture opens the profile, its call or chat button consults
    override fun onClickPopularAstrologer(position: Int, astro: Mainlist?) {
        astro?.let { openAstrologerProfile(position, it) }
    }

    override fun clickOnCallChat(position: Int, astro: Mainlist?, type: String?) {
        if (astro != null && type != null) handleConsultPopularClick(type, position, astro)
    }

    override fun onSuccessDismiss(isCheck: Boolean) {
        try {
            // The dialog is only touched while the host activity exists and is not finishing. Any
            // exception is recorded rather than thrown.
            if (activity != null && !requireActivity().isFinishing) {
                if (multiQueueSuccessDialog != null && multiQueueSuccessDialog?.isShowing == true) {
                    multiQueueSuccessDialog?.dismiss()
                }
                // The tooltip is shown on the adapter only when the global flag asks for it. If
                // the adapter is null, nothing happens.
                if(AdviceUtils.showMultiQueueToolTip){
                    multiQueueAdapter?.setToolTip(true)
                }
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    // Stop work is handed to the UI thread first. Both countdown timers are then cancelled and
    // cleared so that no tick runs after stop.
    override fun onStop() {
        activity?.let {
            activity?.runOnUiThread(AstrologerListRunnable(this, 12))
        }
        multiQueueEstimatePusher?.cancel()
        multiQueueEstimatePusher = null
        // Pusher flags are reset, so after the next start the first-time API calls and free-try
        // pusher handling begin again from a clean state.
        callApiForFirstTime = true
        freeTryBuyPusherCountDown?.cancel()
        freeTryBuyPusherCountDown = null
        freeTryBuyPusherCame = false
        callFreeTryBuyApiFirstTimePusher = false
        super.onStop()
        // This is cleared after `super.onStop()`, so code running during the base stop still sees
        // the fragment as active.
        isOnActivity = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the notification handler and reports a screen-load event tagged
        // "AstrologerListView" each time the view is created.
        if (requireActivity() != null) {
            clevertapHelper = NotificationActionHandler(
                requireActivity()
            )
            clevertapHelper.register()
            val map = clevertapHelper.createScreenParams("AstrologerListView")
            map["ScreenInApp"] = "AstrologerListView"
            clevertapHelper.trackEvent(
                "ScreenLoadDoneInApp",
                map
            )
        }

        binding.multiQueueLayout.queueDetailBack.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                activity?.let {
                    fromInsideList = false
                    // Leaving the inside-list view swaps back to the list (the entry's details hidden).
                    binding.multiQueueLayout.queueListLayout.visibility = View.VISIBLE
                    binding.multiQueueLayout.queueDetailLayout.visibility = View.GONE
                    // The estimate API is re-invoked only if the queue status changed while inside
                    // the list. The flag is cleared first, so one change triggers one call.
                    if(insideQueueStatusUpdated){
                        insideQueueStatusUpdated = false
                        callEstimateApi()
                    }

                }
            }

        }))
        binding.h.y.setOnClickListener(AstrologerListClickListener(this, 0))
        // The tarot card strip and button of a call on open the call's card requests.
        binding.tarotCardLayout.setOnClickListener(AstrologerListClickListener(this, 1))
        binding.tarotButton.setOnClickListener(AstrologerListClickListener(this, 1))
        binding.multiQueueLayout.viewMoreLayout.setOnClickListener(OnSingleClickListener.wrap(object :OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                activity?.let {
                    var drawable : Drawable? = null
                    // Collapsing happens only when there is more than one queue item. With a
                    // single item, the label and `showFullItem` stay as they are.
                    if(showFullItem==true){
                        drawable = ContextCompat.getDrawable(binding.a.context, R.drawable.icon_arrow_down)
                        if(multiQueueListItemAstrologer.size>1){
                            binding.multiQueueLayout.viewMoreText.text = "View More"
                            showFullItem = false
                            setMultiQueueData()
                        }
                    }else{
                        drawable = ContextCompat.getDrawable(binding.a.context,R.drawable.icon_up_arrow)
                        binding.multiQueueLayout.viewMoreText.text = "View Less"
                        showFullItem = true
                        setMultiQueueData()
                    }
                    // Both arrow views always receive the same icon, so they stay in step with
                    // each other.
                    binding.multiQueueLayout.viewMoreIcon.setImageDrawable(drawable)
                    binding.multiQueueLayout.expandIcon.setImageDrawable(drawable)
                }

            }

        }))



    }

    companion object{
        /** Entry point for the astrologer click DispatchTask runs later: the row's profile opens. */
        @JvmStatic
        fun onClickAstrologerAt(activity: Astrologerslist, position: Int, item: Mainlist) =
            activity.openAstrologerProfile(position, item)

        // A private const, inlined wherever it is used. It is only visible inside this class, so
        // any other code that needs to match it has to use its own copy of the value.
        private const val REQUEST_CONTACT_PICKER = 1

        /**
         * Only these three permissions are mapped, and any other entry in list is ignored. Names
         * always come out in this fixed order, whatever the input order: [RECORD_AUDIO,
         * POST_NOTIFICATIONS] gives "Notification, Record Audio". An empty or unmatched list gives
         * an empty builder.
         */
        private fun getStringBuilder(list: List<String>): StringBuilder {
            // Create a list to store the permission names
            val permissionNames = mutableListOf<String>()

            // Check for specific permissions and add their user-friendly names
            if (list.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionNames.add("Notification")
            }
            if (list.contains(Manifest.permission.RECORD_AUDIO)) {
                permissionNames.add("Record Audio")
            }
            if (list.contains(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)) {
                permissionNames.add("Microphone")
            }

            // Join the permission names with a comma and space
            val permissionsString = permissionNames.joinToString(", ")

            // Return the formatted string as a StringBuilder
            return StringBuilder(permissionsString)
        }

        private const val IS_FROM_FIVE_MINUTE_SCREEN = "isFreeFiveMin"

        /**
         * Only the row's root layout is hidden; the view argument is not read.
         */
        private fun hideTryBuySuccessToast(binding: ThumbnailRowBinding, view: View) {
            binding.rootLayout.visibility = View.GONE
        }


        fun newInstance(): Astrologerslist {
            return Astrologerslist()
        }

        // Targets of the shared Java dispatchers (AstrologerListRunnable, AstrologerListCallbacks,
        // AstrologerListObserver, ...). Each forwards to the member that does the work.

        @JvmStatic
        fun runLoadAstroStatusOnce(fragment: Astrologerslist) = fragment.notifyAstroStatusChanged1()

        @JvmStatic
        fun runLoadAstroStatusSecond(fragment: Astrologerslist) = fragment.notifyAstroStatusChanged2()

        @JvmStatic
        fun runLoadAstroStatusLate(fragment: Astrologerslist) = fragment.notifyAstroStatusChanged3()

        @JvmStatic
        fun callLoadAstroStatus(fragment: Astrologerslist) = fragment.notifyAstroStatusChanged4()

        @JvmStatic
        fun handleFilterChange(fragment: Astrologerslist) = fragment.onFilterChangeReset()

        @JvmStatic
        fun runAstrolistBrifV2Error(fragment: Astrologerslist) = fragment.hideLoaderOnAstroListError()

        @JvmStatic
        fun callLeaveQueueExit2(fragment: Astrologerslist) = fragment.callLeaveQueueExit()

        @JvmStatic
        fun invokeActiveCallChatApi(fragment: Astrologerslist) = fragment.callActiveCallChatApi()

        @JvmStatic
        fun handleUserCampaignSuccess(fragment: Astrologerslist) = fragment.hideLoadersOnCampaignSuccess()

        @JvmStatic
        fun runUserCampaignSuccess(fragment: Astrologerslist) = fragment.insertCampaignItems()

        @JvmStatic
        fun runGetAllMultiAstrologerResponseAgain(fragment: Astrologerslist) = fragment.hideLoadersAfterMultiResponse()

        @JvmStatic
        fun runGetAllMultiAstrologerResponse(fragment: Astrologerslist) = fragment.insertMultiAstrologerItems()

        /** Posted from onStop: the status overlay goes before the timers are cancelled. */
        @JvmStatic
        fun runOnStop(fragment: Astrologerslist) = fragment.hideStatusOverlay()

        @JvmStatic
        fun onRecommendSuccess(fragment: Astrologerslist) = fragment.hideLoadersOnRecommendSuccess()

        @JvmStatic
        fun runRecommendSuccess(fragment: Astrologerslist) = fragment.insertRecommendItems()

        /** Posted 2 s after the list's CleverTap event: the list is shown again from the top. */
        @JvmStatic
        fun runSetCleverTapRedirection(fragment: Astrologerslist) {
            if (fragment.activity != null && fragment.mAdapter != null) {
                fragment.binding.recyclerView.scrollToPosition(0)
            }
        }

        @JvmStatic
        fun runLoadData(fragment: Astrologerslist) = fragment.hideRefreshLoaders()

        @JvmStatic
        fun runAstrolistBrifV2SuccessFirst(fragment: Astrologerslist) = fragment.hideLoadersOnAstroListSuccess()

        @JvmStatic
        fun runAstrolistBrifV2Success(fragment: Astrologerslist) = fragment.insertAstroListItems()

        @JvmStatic
        fun runNewLoadAstroStatus(fragment: Astrologerslist) = fragment.notifyAstroItemChanged()

        @JvmStatic
        fun runNewLoadAstroStatusRefresh(fragment: Astrologerslist) = fragment.notifyAstroItemChangedFromStatus()

        @JvmStatic
        fun runPopUpForDIDUserConfirmationResponse(fragment: Astrologerslist) = fragment.hideDidPopupLoader()

        /** The free try-and-buy countdown ended: the try-and-buy strip is loaded again. */
        @JvmStatic
        fun runHandlerFreeTryBuy(fragment: Astrologerslist) {
            if (fragment.activity != null) fragment.loadTryBuyData()
        }

        /** The queue-estimate wait ended: the queue list is fetched again. */
        @JvmStatic
        fun runHandlerPusherEstimate(fragment: Astrologerslist) {
            if (fragment.activity != null) fragment.refreshListApiCall()
        }

        @JvmStatic
        fun runLoadDataForSearchText(fragment: Astrologerslist) = fragment.showSearchEmptyState()

        @JvmStatic
        fun runRecommendError(fragment: Astrologerslist) = fragment.hideLoaderOnRecommendError()

        @JvmStatic
        fun runRechargeNewFlow(fragment: Astrologerslist, intent: Intent) = fragment.rechargeNewFlowAction(intent)

        @JvmStatic
        fun handleFilterRecyclerItem(fragment: Astrologerslist, item: CategoryNameListItem?) = fragment.setFilterRecyclerData(item)

        @JvmStatic
        fun handleHoldDialog(fragment: Astrologerslist, holdFrom: Int) = fragment.onHoldDialogAction(holdFrom)

        /** Partner details came back: the consult dialog goes on with them. */
        @JvmStatic
        fun onNewActivityResult(fragment: Astrologerslist, result: ActivityResult) {
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && fragment.activity != null && data?.extras != null) {
                fragment.IsSharePartnerDetail = data.getBooleanExtra("IsSharePartnerDetail", false)
                fragment.callDialogMethod()
            }
        }

        /** Express pay finished: the queue list and wallet state are fetched again. */
        @JvmStatic
        fun handleActivityResult(fragment: Astrologerslist, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK && fragment.activity != null) {
                fragment.fromExpressPayScreen = true
                fragment.refreshListApiCall()
            }
        }

        @JvmStatic
        fun handleActivityResult(fragment: Astrologerslist, toastBinding: IconTextBinding) = fragment.showContactSavedToast(toastBinding)

        /** Back from the thank-you screen: the list is reloaded. */
        @JvmStatic
        fun runOnNewActivityResult(fragment: Astrologerslist, result: ActivityResult) {
            if (fragment.activity != null) fragment.refreshAstrologerList()
        }

        /** Contact permissions: contacts are read once both are granted. */
        @JvmStatic
        fun onPermissionsResult(fragment: Astrologerslist, result: Map<String, Boolean>) {
            if (fragment.activity != null && result.isNotEmpty() && result.values.all { it }) {
                fragment.readContacts()
            }
        }

        /** Call permissions: the call or queue request goes on once all are granted. */
        @JvmStatic
        fun runInitMap(fragment: Astrologerslist, result: Map<String, Boolean>) {
            if (fragment.activity == null) return
            if (result.values.all { it }) {
                fragment.callOrQueueFunction()
            } else {
                fragment.callPermissionSettingDialog(result.filterValues { !it }.keys.joinToString(", ") { it.substringAfterLast('.') })
            }
        }

        /** Back from the multi-queue recharge: the queue list is fetched again. */
        @JvmStatic
        fun runInitActivityResult(fragment: Astrologerslist, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK && fragment.activity != null) fragment.refreshListApiCall()
        }

        @JvmStatic
        fun handleSignInFallback(fragment: Astrologerslist) = fragment.onPhoneAuthUnknown()

        @JvmStatic
        fun handleSignInTask(fragment: Astrologerslist, task: Task<AuthResult?>) = fragment.onPhoneAuthSuccess(task)

        @JvmStatic
        fun runSignInFailure(fragment: Astrologerslist, e: Exception) = fragment.onPhoneAuthFailure(e)

        @JvmStatic
        fun callOpenVpnDetectionDialog(fragment: Astrologerslist) = fragment.openVpnDetectionDialogAction()

        @JvmStatic
        fun runOnCreateView(fragment: Astrologerslist) = fragment.refreshAstrologerList()

        @JvmStatic
        fun onListScrolled(fragment: Astrologerslist, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
            fragment.onRecyclerScroll(v, scrollX, scrollY, oldScrollX, oldScrollY)

        @JvmStatic
        fun onMultiLeaveQueue(fragment: Astrologerslist, leave: Int) = fragment.onMultiLeaveAction(leave)

        @JvmStatic
        fun onTextUpdate(fragment: Astrologerslist, text: String?) = fragment.onFreeFiveTriggered(text ?: "")

        @JvmStatic
        fun onListUpdate(fragment: Astrologerslist, list: ArrayList<Any?>?) = fragment.onFreeFiveListLoaded(list)

        @JvmStatic
        fun onPairUpdate(fragment: Astrologerslist, pair: Pair<*, *>) = fragment.onFollowChanged(pair)

        @JvmStatic
        fun onMessageUpdate(fragment: Astrologerslist, message: String?) = fragment.showPlainMessage(message ?: "")

        @JvmStatic
        fun onErrorUpdate(fragment: Astrologerslist, message: String?) = fragment.showStyledMessage(message ?: "")

        @JvmStatic
        fun onFlagUpdate(fragment: Astrologerslist, flag: Boolean?) = fragment.setProgressVisibility(flag == true)

        @JvmStatic
        fun onResultUpdate(fragment: Astrologerslist, pair: Pair<Any?, Any?>) = fragment.handleFollowResult(pair)

        @JvmStatic
        fun onResponseUpdate(fragment: Astrologerslist, pair: Pair<*, *>?) = fragment.onCallOrQueueRequested(pair)

        @JvmStatic
        fun onLoadingUpdate(fragment: Astrologerslist, loading: Boolean?) = fragment.setUpExtensionVisibility(loading == true)

        @JvmStatic
        fun onStatusUpdate(fragment: Astrologerslist, error: String?) = fragment.showExtensionError(error ?: "")

        @JvmStatic
        fun onDataUpdate(fragment: Astrologerslist, pair: Pair<*, *>) = fragment.dismissDialogsAndShowExtension(pair)

        @JvmStatic
        fun onStateUpdate(fragment: Astrologerslist, extended: Boolean?) = fragment.onExtensionTryBuyResult(extended == true)

        @JvmStatic
        fun handlePusherTarotResponse(fragment: Astrologerslist, message: String?) {
            if (message != null) fragment.setPusherTarotResponse(message)
        }

        @JvmStatic
        fun runNewChatStatusPusher(fragment: Astrologerslist, message: String?) = fragment.onChatStatusPusher(message)

        @JvmStatic
        fun handlePusherRedialConsultation(fragment: Astrologerslist, message: String?) = fragment.onRedialConsultationPusher(message)

        @JvmStatic
        fun callNewRechargeOnTheGoResponse(fragment: Astrologerslist, message: String?) = fragment.onRechargeOnTheGoResponse(message)

        @JvmStatic
        fun runPusherGetEventData(fragment: Astrologerslist, eventName: String?) {
            if (eventName != null) fragment.pusherGetEventDataAction(eventName)
        }

        @JvmStatic
        fun runShowHidden(fragment: Astrologerslist, count: Int) = fragment.showHidde(count)

        @JvmStatic
        fun onNewLoadAstroStatus(fragment: Astrologerslist, position: Int) = fragment.notifyTryBuyItemChanged(position)

        @JvmStatic
        fun runOnViewCreated(fragment: Astrologerslist, v: View) = fragment.onContactSaveClick(v)

        @JvmStatic
        fun onCreateViewClick(fragment: Astrologerslist, v: View) = fragment.openTarotRequest(v)

        @JvmStatic
        fun runTryBuySuccessClick(binding: ThumbnailRowBinding, v: View) = hideTryBuySuccessToast(binding, v)

        @JvmStatic
        fun onFollowClickWithPair(fragment: Astrologerslist, pair: Pair<*, *>, v: View) = fragment.onFollowUndoClick(pair, v)

        @JvmStatic
        fun runSetUpExtensionClick(fragment: Astrologerslist, pair: Pair<*, *>, v: View) = fragment.onExtendTryAndBuyClick(pair, v)

        @JvmStatic
        fun runConsultPopularAstrologerChatCallClick(position: Int, mainlist: Mainlist, fragment: Astrologerslist, clickType: String) =
            fragment.handleConsultPopularClick(clickType, position, mainlist)

        @JvmStatic
        fun handleConsultJoinPopupClick(position: Int, mainlist: Mainlist, fragment: Astrologerslist, callType: String) =
            fragment.consultJoinPopupChatCallClick(callType, position, mainlist)

        @JvmStatic
        fun runCallChatNotifyListClick(fragment: Astrologerslist, position: Int, mainlist: Mainlist, callType: String, isFromCallButton: Boolean) =
            fragment.callChatNotifyListClick(position, mainlist, callType, isFromCallButton)

        @JvmStatic
        fun handleItemClick(fragment: Astrologerslist, position: Int, mainlist: Mainlist?, v: View) = fragment.onUnfollowAction(position, mainlist, v)

        @JvmStatic
        fun onClickCountryCodeAt(fragment: Astrologerslist, bean: countryBean) = fragment.onCountrySelected(bean)

        @JvmStatic
        fun callPerformClickAdapter(fragment: Astrologerslist, view: RecyclerView) = fragment.performClickAdapterAction(view)

        @JvmStatic
        fun callSetQueuePusherLogic(fragment: Astrologerslist, message: QueueStatusPusherResponse) = fragment.setQueuePusherLogic(message)

        @JvmStatic
        fun callSearchAstroName(fragment: Astrologerslist, filterFields: FilterFieldsForAstroList) = fragment.searchAstroNameAction(filterFields)


        @JvmStatic
        fun getUpdateBirthDetailApi(astrologerslist:Astrologerslist): UpdateBirthDetailapiV3 {
            return astrologerslist.updateBirthDeatilapi!!
        }

        var FILTER_PASSED_SESSION_ID: String? = null

        // the tarot request step of the card selection listener
        @JvmStatic
        fun runShowTarotRequestDialog(fragment: Astrologerslist, astrologerName: String?, cardNumber: Int, fromCard: Int) =
            fragment.showTarotRequestDialog(astrologerName, cardNumber, fromCard)
    }
}
