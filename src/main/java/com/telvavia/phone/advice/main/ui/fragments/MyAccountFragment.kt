/*
 * Shows the signed-in user's account screen: name, email, phone and a one-letter avatar, plus rows
 * that open wallet, passbook, sessions, orders, profile and other activities. loadData asks
 * MyAccountViewModel for the personal details with the bearer token, and the observer registered
 * in onCreateView takes the ApiState result, stores the name and login id in AppPreferences and
 * hands the data to setData. The isApiCalledOnRefresh flag lets only one request run at a time:
 * loadData sets it and the observer clears it. The first load comes from onCreateView, or from
 * onResume while AdviceUtils.reloadProfileOnResume is set. Clicks send a label event through
 * MainActivity on an IO coroutine while navigation runs on the caller's thread, and two result
 * launchers pass their results to the companion functions.
 */
package com.telvavia.phone.advice.main.ui.fragments

import app.binding.FragmentMyAccountBinding
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.PersonalData
import com.telvavia.phone.advice.astrologerlist.UserMyAstroList
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities.CashbackListActivity
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.javaclass.PaymentActivity
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.viewmodel.HomeViewModel
import com.telvavia.phone.advice.main.viewmodel.MyAccountViewModel
import com.telvavia.phone.advice.main.viewmodel.SharedViewModel
import com.telvavia.phone.advice.newProfile.ui.FollowedAstrologersActivity
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.productSelling.ui.MyProductOrdersActivity
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity
import com.telvavia.phone.advice.session_booking.ui.activity.PendingPaymentsActivity
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRechargeHistoryActivity
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import drawable.TextDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preferences.AppPreferences

/**
 * Hilt entry point built on the generated superclass with the layout id; the fragment is also the
 * click listener for every row and the swipe-refresh listener.
 */
@AndroidEntryPoint
class MyAccountFragment : Hilt_MyAccountFragment(R.layout.fragment_my_account),View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener{

    /**
     * Assigned in onCreateView; onViewCreated, onPause, onResume and onRefresh all read it, so
     * none of them may run before the view is bound.
     */
    private lateinit var mBinding: FragmentMyAccountBinding
    /**
     * Built and connected in onCreate only when an activity is attached, and disconnected in
     * onDestroy; nothing else in this class uses it.
     */
    private var mGoogleApiClient: GoogleApiClient?=null
    /**
     * Filled from Settings.Secure.ANDROID_ID in onCreate and tried first as the device identifier
     * in getUserWalletData; it stays "" when no activity was attached, and that sends the wallet
     * request on to the advertising id.
     */
    private var androidId:String? = ""
    /**
     * loadData sends a request only while this is false and sets it to true first; the observer
     * clears it on Success, Error and any other non-Loading state. Two quick swipes, for example,
     * send one request, because the second finds the flag set.
     */
    private var isApiCalledOnRefresh = false
    /**
     * Set on the first Success and kept on the fragment instance, so a view rebuilt later, for
     * example on return from the back stack, skips the initial load in onCreateView.
     */
    private var isUserDataReceived = false
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Scoped to this fragment; the two below are activity-scoped, so the logout flag and wallet
     * data posted here reach anything else that holds the same activity instances.
     */
    private val mMyAccountViewModel: MyAccountViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mHomeViewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token:String = AdviceUtils.emptyText

        val mContext : Context? = activity
        if(mContext!=null) {
            // Read here so getUserWalletData can later choose between this id and the advertising
            // id.
            androidId = Settings.Secure.getString(mContext.contentResolver,Settings.Secure.ANDROID_ID)
            // Default sign-in options that also request the account email; they configure the
            // client built on the next statement.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
            mGoogleApiClient = GoogleApiClient.Builder(mContext)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()
            mGoogleApiClient?.connect()
        }
    }
    /**
     * Inflates and binds the layout, registers the details observer and starts the first load
     * unless onResume will do it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMyAccountBinding.bind(inflater.inflate(
            R.layout.fragment_my_account,
            container,
            false
        ))

        // The attached activity, seen as `it`, is the context for AppPreferences inside the
        // observer; with no activity at this point, no observer is registered and responses never
        // reach the screen.
        activity?.let {
            // Observed with the view's lifecycle owner, so the observer is removed when this view
            // is destroyed.
            mMyAccountViewModel.mUserPersonDetailsResponse.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiState.Success -> {
                        // Both flags change before setData runs, so a null payload still counts as
                        // received and still frees the guard for the next refresh.
                        isUserDataReceived = true
                        isApiCalledOnRefresh = false
                        mBinding.swipeRefreshLayout.apply {
                            isRefreshing = false
                            destroyDrawingCache()
                            clearAnimation()
                        }
                        mBinding.swipeRefreshLayout.isRefreshing = false
                        // A null outer or inner data leaves the views as they are, although the
                        // spinner has already been stopped.
                        val mUserPersonalDetailModel: PersonalData? = response.data?.data
                        if (mUserPersonalDetailModel != null) {
                            if (mUserPersonalDetailModel.firstName != null) {
                                // The first name is stored here and again in setData; the login id
                                // is stored as a string.
                                AppPreferences.setLoggedInUserName(it, mUserPersonalDetailModel.firstName)
                            }
                            if (mUserPersonalDetailModel.userLoginId != null) {
                                AppPreferences.setUserLoginId(it, mUserPersonalDetailModel.userLoginId.toString())
                            }

                            setData(mUserPersonalDetailModel)
                        }
                    }

                    is ApiState.Error -> {
                        // Clearing the guard lets the next swipe or resume try again; the spinner
                        // was already hidden when onRefresh ran.
                        isApiCalledOnRefresh = false
                        if (response.message != null) {
                            // A message of "fail", in any letter case, or a null message shows the
                            // slow_data string; any other message is shown as it is.
                            if (response.message.equals("fail", ignoreCase = true)) {
                                activity?.let { AppUtils.showToast(it, resources.getString(R.string.slow_data)) }
                            } else {
                                activity?.let { AppUtils.showToast(it, response.message) }
                            }
                        } else {
                            activity?.let { AppUtils.showToast(it, resources.getString(R.string.slow_data)) }
                        }
                    }

                    is ApiState.Loading -> {
                    }

                    else -> {
                        // Any other ApiState subtype also frees the guard; only Loading leaves it
                        // set.
                        isApiCalledOnRefresh = false
                    }
                }

            }
        }

        // When reloadProfileOnResume is true, onResume loads instead, so the check avoids two
        // calls. When it is false, the first view loads here and a later view of the same instance
        // loads nothing once isUserDataReceived is true.
        if (!AdviceUtils.reloadProfileOnResume && !isUserDataReceived) {
            loadData()
        }

        return mBinding.root
    }

    override fun onDestroy() {
        // Disconnects the client built in onCreate before the fragment finishes its own teardown.
        mGoogleApiClient?.disconnect()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the spinner and its animation whenever the screen leaves the foreground, so it is
        // not left showing when the user returns.
        mBinding.swipeRefreshLayout.apply {
            isRefreshing = false
            destroyDrawingCache()
            clearAnimation()
        }
    }

    /**
     * Hides the spinner at once instead of waiting for the response, then calls loadData, which
     * does nothing if the user is not logged in or a request is still pending.
     */
    override fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing =false
        loadData()
        // Any exception in the analytics step, including access to mFirebaseAnalytics before
        // onViewCreated assigned it, goes to Crashlytics instead of ending the refresh.
        try {
            if (activity != null) {
                val params = Bundle()
                mFirebaseAnalytics.a(params, "My_Account_Screen")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.swipeRefreshLayout.apply {
            isRefreshing = false
            destroyDrawingCache()
            clearAnimation()
        }
        // While the global flag stays true, every resume tries a reload, still subject to the
        // in-flight guard in loadData.
        if(AdviceUtils.reloadProfileOnResume){
            loadData()
        }

        activity?.let{
            AppPreferences.getCountryShortName(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Left unassigned when no activity is attached; onRefresh catches the resulting exception.
        activity?.let { mFirebaseAnalytics = FirebaseAnalytics.getInstance(it) }

        // The screen-load event is sent only when the host is MainActivity and is tagged with
        // SCREEN_TYPE.
        if(activity is MainActivity) {
            val params = hashMapOf<String, Any>()
            params["ScreenInApp"] = SCREEN_TYPE
            activity?.let { (it as MainActivity).pushCustomEvent("ScreenLoadDoneInApp", SCREEN_TYPE, params)}
        }

        // The regular font is applied across the whole layout first, so the semibold font on the
        // name must be set after it to take effect.
        TarotFontsHelper.setFont(mBinding.root, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, mBinding.tvUserName)

        // Every row routes to onClick, which dispatches on view id; a new row needs both a
        // listener here and a branch there.
        mBinding.tvLoyaltyProgram.setOnClickListener(this)
        mBinding.tvPassbookHistory.setOnClickListener(this)
        mBinding.btnWallet.setOnClickListener(this)
        mBinding.tvLiveStreamTransaction.setOnClickListener(this)
        mBinding.tvInstantCashback.setOnClickListener(this)
        mBinding.tvEditProfile.setOnClickListener(this)
        mBinding.tvMyConsultation.setOnClickListener(this)
        mBinding.tvPaymentDercipt.setOnClickListener(this)
        mBinding.editIV.setOnClickListener(this)
        mBinding.changePic.setOnClickListener(this)
        mBinding.myAstrologers.setOnClickListener(this)
        mBinding.myFollowedAstrologers.setOnClickListener(this)
        mBinding.swipeRefreshLayout.setOnRefreshListener(this)
        mBinding.mySession.setOnClickListener(this)
        mBinding.findMore.setOnClickListener(this)
        mBinding.myPendingPayments.setOnClickListener(this)
        mBinding.myRechargeHistory.setOnClickListener(this)

    }

    /**
     * Sends the details request, whose result arrives through the observer in onCreateView.
     */
    private fun loadData(){

        // launchWhenStarted holds the block until the lifecycle is at least STARTED, so a call
        // from onCreateView runs only once the fragment has started.
        lifecycleScope.launchWhenStarted {
            val mContext:Context? = activity
            if(mContext!=null) {
                if (AdviceUtils.isUserLoggedIn && !isApiCalledOnRefresh) {
                    // Set before the view model call so that a second loadData in the meantime is
                    // ignored.
                    isApiCalledOnRefresh = true
                    mMyAccountViewModel.getUserPersonalDetail(AdviceUtils.getBearerToken(mContext))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData(mUserPersonalDetailModel: PersonalData) {
        mBinding.swipeRefreshLayout.isRefreshing = false
        // The name is built only when a first name exists: first name, a space, then the last name
        // if present. First name "X" and last name "Y" give "X Y"; a null last name gives "X "
        // with a trailing space.
        val mUserName = StringBuilder()

        if (mUserPersonalDetailModel.firstName != null) {
            mUserName.append(mUserPersonalDetailModel.firstName)
            mUserName.append(" ")
            if (mUserPersonalDetailModel.lastName != null) {
                mUserName.append(mUserPersonalDetailModel.lastName)
            }
            if(mUserPersonalDetailModel.firstName!=null){
                activity?.let { AppPreferences.setLoggedInUserName(it,mUserPersonalDetailModel.firstName) }
            }
            mBinding.tvUserName.text = mUserName.toString()
        }
        // A null email leaves whatever text the view already showed.
        if (mUserPersonalDetailModel.emailAddress != null) {
            mBinding.tvEmail.text = mUserPersonalDetailModel.emailAddress
        }
        // Both parts must be present. Code 91 and number 12345 are stored as "+9112345" with no
        // space and shown as "+91 12345" with one.
        if (mUserPersonalDetailModel.phoneCode != null && mUserPersonalDetailModel.phoneNumber != null) {
            activity?.let {
                AppPreferences.setMobileNumber(
                    it,
                    "+" + mUserPersonalDetailModel.phoneCode + mUserPersonalDetailModel.phoneNumber
                )
                AppPreferences.setMobileNumberCode(it, mUserPersonalDetailModel.phoneCode)
                AppPreferences.setMobileNumberDeactivate(it, mUserPersonalDetailModel.phoneNumber)
                mBinding.tvPhoneNumber.text =
                    "+" + mUserPersonalDetailModel.phoneCode + " " + mUserPersonalDetailModel.phoneNumber
                AppPreferences.setMobileNumberCode(it, mUserPersonalDetailModel.phoneCode)
                AppPreferences.setMobileNumberDeactivate(
                    it,
                    mUserPersonalDetailModel.phoneNumber
                )
            }
        }

        // The avatar letter is the first character of the built name, so it exists only when a
        // first name was present; an empty first name gives a space as the letter.
        if(mUserName.toString().isNotEmpty()){
            val drawable = TextDrawable.builder()
                .font(TarotFontsHelper.opensans_bold)
                .textColor(ContextCompat.getColor(mBinding.root.context, R.color.colorallegro))
                .bold(true)
                .build(
                    ContextCompat.getColor(mBinding.root.context, R.color.colorBG),
                    mUserName.toString().substring(0, 1)
                )

            mBinding.profileImage.setImageDrawable(drawable)
        }

    }

    /**
     * Works in two parts: a coroutine on Dispatchers.IO that sends the click label, and a dispatch
     * on the view id, run directly in onClick, that opens the target screen. Navigation does not
     * wait for the label event.
     */
    override fun onClick(mView: View?) {
        lifecycleScope.launch(Dispatchers.IO) {

            val scopeAction = {
                val linearLayout = mView as? LinearLayout
                linearLayout?.let { layout ->
                    val childCount = layout.childCount
                    // Stays empty when the clicked view is a LinearLayout with no TextView child,
                    // and the check below then sends no event.
                    var buttonName = ""
                    var viewName = ""

                    // Only the first TextView child gives the label; a row whose first text is "My
                    // Sessions" sends "MySessions".
                    for (i in 0 until childCount) {
                        val childView = layout.getChildAt(i)
                        if (childView is TextView) {
                            viewName = childView.text.toString()
                            // replace removes every space, and trim then removes any remaining
                            // leading or trailing whitespace such as tabs or newlines.
                            val noEmptySpace = viewName.replace(" ", "")
                            buttonName = noEmptySpace.trim()
                            break
                        }
                    }

                    if (activity is MainActivity) {
                        if (buttonName.isNotEmpty()) {
                            activity?.let {
                                (it as MainActivity).buttonClickedEvent(
                                    buttonName,
                                    SCREEN_TYPE
                                )
                            }
                        }
                    }
                }
            }

            scopeAction.invoke()
        }

        // Ids without a branch, such as a row added without one, fall through and open nothing.
        when (mView?.id) {
            R.id.btnWallet -> {
                activity?.let { startActivity(Intent(it, UserLoyaltyStatusActivity::class.java)) }
            }

            R.id.tvLiveStreamTransaction -> {
                activity?.let { startActivity(Intent(it, EPassListActivity::class.java)) }
            }
            R.id.tvInstantCashback -> {
                activity?.let { startActivity(Intent(it, CashbackListActivity::class.java)) }
            }

            R.id.tvEditProfile -> openProfileActivity()

            R.id.tvMyConsultation -> {
                // Opened through startForResult, so a RESULT_OK return runs
                // onAccountLauncherResult and reloads the wallet data.
                activity?.let { startForResult.launch(Intent(it, ActivityMyConsultationNew::class.java)) }
            }

            R.id.tvPaymentDercipt -> {
                activity?.let { startActivity(Intent(it, PaymentActivity::class.java)) }
            }

            // The wallet target depends on these checks in order: useNriWallet wins; otherwise
            // country "IN", in any case, opens MyWalletRechargeDeals; any other country, including
            // null, opens NewWalletNriActivity. Each target gets the same "from" extra.
            R.id.tvLoyaltyProgram -> {
                activity?.let {
                    if (AdviceUtils.useNriWallet) {
                        startActivity(
                            Intent(it, NewWalletNriActivity::class.java)
                                .putExtra("from", "MyAccountWallet")
                        )
                    } else if (AppPreferences.getCountryShortName(it) != null &&
                        AppPreferences.getCountryShortName(it).equals("IN", ignoreCase = true)
                    ) {
                        startActivity(
                            Intent(it, MyWalletRechargeDeals::class.java)
                                .putExtra("from", "MyAccountWallet")
                        )
                    } else {
                        startActivity(
                            Intent(it, NewWalletNriActivity::class.java)
                                .putExtra("from", "MyAccountWallet")
                        )
                    }

                }
            }

            R.id.tvPassbookHistory -> {
                // Unlike the other branches, this one uses requireContext, which throws when the
                // fragment is not attached instead of doing nothing.
                startActivity(Intent(requireContext(), UserPassbookActivity::class.java))
            }

            // The edit icon, the change-picture view and the edit-profile row all share
            // openProfileActivity and its login check.
            R.id.editIV -> openProfileActivity()

            R.id.changePic -> openProfileActivity()

            R.id.myAstrologers -> {
                activity?.let {
                    startActivity(Intent(it, UserMyAstroList::class.java))
                }
            }

            R.id.myFollowedAstrologers -> {
                activity?.let {
                    startActivity(Intent(it, FollowedAstrologersActivity::class.java))
                }
            }

            // This row and the three below open their screens only for a logged-in user and
            // otherwise show the noUserFound toast.
            R.id.myPendingPayments -> {
                activity?.let {
                    if (AdviceUtils.isUserLoggedIn) {
                        startActivity(Intent(it, PendingPaymentsActivity::class.java))
                    } else {
                        AppUtils.showToast(it, resources.getString(R.string.noUserFound))
                    }
                }
            }

            R.id.mySession -> {
                activity?.let {
                    if (AdviceUtils.isUserLoggedIn) {
                        startActivity(Intent(it, MySessionsActivity::class.java))
                    } else {
                        AppUtils.showToast(it, resources.getString(R.string.noUserFound))
                    }
                }
            }

            R.id.findMore -> {
                activity?.let {
                    if (AdviceUtils.isUserLoggedIn) {
                        startActivity(Intent(it, MyProductOrdersActivity::class.java))
                    } else {
                        AppUtils.showToast(it, resources.getString(R.string.noUserFound))
                    }
                }
            }

            R.id.myRechargeHistory -> {
                activity?.let {
                    if (AdviceUtils.isUserLoggedIn) {
                        startActivity(Intent(it, SessionRechargeHistoryActivity::class.java))
                    } else {
                        AppUtils.showToast(it, resources.getString(R.string.noUserFound))
                    }
                }
            }
        }
    }

    /**
     * Screen label sent with both the screen-load event and each button event.
     */
    val SCREEN_TYPE = "MyAccount"


    /**
     * Logged-in users reach the profile through resultLauncher, so a logout there can reach
     * SharedViewModel; other users get the loginRequired toast, a different string from the
     * noUserFound toast used in onClick.
     */
    private fun openProfileActivity() {
        if (AdviceUtils.isUserLoggedIn) {
            activity?.let { resultLauncher.launch(Intent(it, UserProfileMergedActivity::class.java)) }
        } else {
            activity?.let { AppUtils.showToast(it, resources.getString(R.string.loginRequired)) }
        }
    }

    /**
     * Registered while the fragment's fields are set at construction, as registerForActivityResult
     * must be called before the fragment is created; the result goes to onResultLauncherResult.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onResultLauncherResult(this@MyAccountFragment, result)
        }

    /**
     * Picks the device identifier for the wallet request: androidId if it is non-empty, else a
     * non-empty advertising id, else no request is made. With androidId "" and an advertising id
     * "abc", for example, the second branch sends "abc".
     */
    private fun getUserWalletData() {
        val mContext = activity
        if (mContext == null) {
            return
        }

        val advertisingID = AdviceUtils.advertisingId

        when {
            !androidId.isNullOrEmpty() -> {
                mHomeViewModel.getUserWalletData(
                    AppPreferences.getCountryShortName(mContext),
                    AdviceUtils.getBearerToken(mContext),
                    androidId
                )
            }
            advertisingID?.isNotEmpty() == true -> {
                mHomeViewModel.getUserWalletData(
                    AppPreferences.getCountryShortName(mContext),
                    AdviceUtils.getBearerToken(mContext),
                    advertisingID
                )
            }
            else -> {
                // This branch sends no wallet request; it only calls these two helpers with the
                // activity.
                AdviceUtils.checkPlayServicesAvailability(mContext)
                AdviceUtils.runInBackground(mContext)

            }
        }
    }

    /**
     * Public launcher used by the consultation row; its results go to onAccountLauncherResult.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAccountLauncherResult(this@MyAccountFragment, it)
        }

    companion object {
        // The two launchers' result steps (also the result dispatcher's entry points)
        @JvmStatic
        fun onResultLauncherResult(owner: MyAccountFragment, result: ActivityResult): Unit = with(owner) {
            // Only a RESULT_OK return with data updates SharedViewModel; a missing LOGOUT extra
            // defaults to false, so false is posted. with(owner) gives these functions access to
            // the fragment's private members.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    mSharedViewModel.isLogOutUser(
                        data.getBooleanExtra(
                            UserProfileMergedActivity.LOGOUT,
                            false
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun onAccountLauncherResult(owner: MyAccountFragment, it: ActivityResult): Unit = with(owner) {
            // The wallet reload runs before and outside the try, so only the extra check and the
            // snackbar step are covered by the empty catch.
            if (it.resultCode == Activity.RESULT_OK) {
                getUserWalletData()
                try {
                    val intent: Intent? = it.data
                    if (intent != null) {
                        // Both the presence check and a true value are required; the shared
                        // snackbar is dismissed only when it exists and is showing.
                        if (intent.hasExtra(UiHelper.BALANCE_UPDATE) &&
                            intent.getBooleanExtra(UiHelper.BALANCE_UPDATE, false)
                        ) {
                            val snackbar = UiHelper.snackbar
                            if (snackbar != null && snackbar.isShown()) {
                                snackbar.dismiss()
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
