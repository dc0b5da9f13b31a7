package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding
import app.binding.CardPairBinding
import app.binding.EmptyStateBinding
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
import app.core.dispatch.EventBus
import app.datetime.CleverTapApi
import app.preferences.AppPreferences
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifv2apicall.FreeConsultationListApiCall
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerApiCall
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterApiCall
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpApi
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueLeaveJoinApiCall
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newAstroList.ApiCallNewAstro
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall
import com.telvavia.phone.advice.apicall.recommendation.ApiCallRecommend
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.apicall.userakinstrologerlistcall.AstrologerAkinMyListV2APICall
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailapiV3
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.beans.IndexingAppDeta
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.GetOfferAstrologerSummaryApi
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import com.telvavia.phone.advice.voip.VoipFullScreenActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import java.util.ArrayList

import me.relex.circleindicator.CircleIndicator3

/**
 * Fragment that hands itself as the callback to every API call object it creates, so the responses
 * for all of those requests come back to this one instance.
 */
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener, CountryDialogListener,
    AstroNotifyListener, AstroPagingListener, AstrologerClickListener, AstroSearchListener,
    AstroStatusListener, PersonalDetailUpdateListener, UserPatchDataInterFace,
    getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener,
    MobileNumberUpdateListener, PhoneEditListener, RecommendInterface,
    RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick,
    TarotSelectionInterface, QuitDialogListener, NotifyMeListener, PermitionInterFace,
    NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,
    JoinQueueValidationInterface, AstroCallListener, MultiQueueListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface,
    MqUserAcceptChatInterface, UserCompletenessApiInterface,
    EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface,
    MultiQueueErrorInterface, MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface,
    AllMultiQueueInterface, UserCampaignInterface, CategoryFilterDataListener,
    FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {
    private lateinit var binding: AstrologerslistBinding

    private var handler: Handler? = null

    private var data: List<Mainlist>? = null
    private var filterFields: FilterFieldsForAstroList? = null
    private var showFilter = false
    private var UseAPI: String? = null
    private var CategoryName: String? = null
    private var screenTagCameFrom: String? = null
    private var countryname_st: String? = null
    private var androidId: String? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var isTryBuyShow = false
    private var tryBuyCategoryName: String? = null

    private var cleverTapAPI: CleverTapApi? = null

    private lateinit var updateBirthDeatilapi:UpdateBirthDetailapiV3
    private lateinit var newLoginOtpApi:NewLoginOtpApi
    var isFromFirebase:Boolean=false

    private lateinit var getAstroListApiCall:AstrologerAkinMyListV2APICall
    private lateinit var apiCallRecommend:ApiCallRecommend
    private lateinit var apiCallNewAstro:ApiCallNewAstro
    private lateinit var astroListBrifSumV2ApiCall: NewAstroListManojApi
    private lateinit var getOfferAstrologerSummaryApi: GetOfferAstrologerSummaryApi
    private lateinit var freeConsultationListApiCall:FreeConsultationListApiCall
    private lateinit var joinQueueConsultApiCall:JoinQueueConsultApiCall
    private lateinit var activeCallChatApiCall:ActiveCallChatApiCall
    private lateinit var userQueueSummaryApiCall:UserQueueSummaryApiCall
    private lateinit var mqUserAcceptChatApiCall:MqUserAcceptChatApiCall
    private lateinit var astrologerQueueSummaryApiCall:AstrologerQueueSummaryApiCall
    private lateinit var reactivateQueueApiCall:ReactivateQueueApiCall
    private lateinit var pauseQueueApiCall:PauseQueueApiCall
    private lateinit var resumeQueueApiCall:ResumeQueueApiCall
    private lateinit var ePassValidationApiCall:EPassValidationApiCall
    private lateinit var mainListMultiQueueLeaveJoinApiCall:AllMultiQueueLeaveJoinApiCall;
    private lateinit var categoryFilterApiCall:CategoryFilterApiCall
    private lateinit var filterBannerApiCall: FilterBannerApiCall
    private lateinit var userPatchApiCall: UserPatchApiCall
    private lateinit var indexingAppDeta: IndexingAppDeta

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
            AdviceUtils.reqplaceAvailableAstrologerInviteList = arrayListOf()
                binding.loaderLayout.visibility = View.VISIBLE
                setUpFreeFiveViewModelAndObserver()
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
        onboardingViewModel.lastRequest.observe( requireActivity()) { request ->
            request?.let {
                val userChipData = it.data
                // Only a non-null sessionId overwrites FILTER_PASSED_SESSION_ID. A null one leaves
                // the previous value in place.
                userChipData?.let { d ->
                    d.sessionId?.let { sessionId -> FILTER_PASSED_SESSION_ID = sessionId }
                }
            }
        }

        binding.filterButtonLayout.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                invokeCallFilterDialog();

            }
        }))

        binding.floatingCallAnimation.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the call screen only while a call is active and the screen is not already
                // shown. The activity check covers a click that arrives after detach.
                if (AdviceUtils.isVoipCallActive && activity != null && !AdviceUtils.isVoipScreenShown) {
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

    // Reconnects on each connectivity broadcast, but only for a user with a token.
    private val mChangeConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AppPreferences.getRealToken(context) != null && context != null) {
                try {
                    setPusherConnection()
                } catch (ignored: java.lang.Exception) {
                }
            }
        }
    }

    // Held on the class, so the value is shared by all instances and outlives any one fragment
    // view within the process.
    companion object {
        var FILTER_PASSED_SESSION_ID: String? = null
    }


}
