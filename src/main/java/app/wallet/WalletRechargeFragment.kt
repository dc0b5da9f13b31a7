/*
 * Shows the user's wallet recharge packs, lets them pick one and an optional cashback or coupon,
 * checks that their profile has a name and email, and then hands a payment order to Juspay's
 * HyperServices. onCreateView builds the API callers and sends two requests: the wallet request
 * (Android id plus an optional max price) and the Juspay payload request.
 * getUserRechargePackSuccess fills rechargePacks and picks the selected pack.
 * changeSelectedPackView and updatePackInfo then render the price breakdown for selectedPackIndex,
 * which checkUserCompletness and onOrderSummaryV2Success read later. The cashback choice lives in
 * the global AdviceUtils.isCashbackSelected, so it outlives this fragment. onDestroy cancels the
 * held API calls and terminates HyperServices.
 */
package app.wallet

import app.binding.ItemDetailBinding
import app.callbacks.DispatchTask
import reporting.CrashReporter
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.datetime.CleverTapApi as EventTracker
import decoration.GridSpacingItemDecoration
import app.eventlog.FacebookEventLogger
import app.eventlog.FacebookSdkInitializer
import app.feedback.MultiTextWatcher
import app.listeners4.PatchDataListener
import app.listeners4.RechargePackListener
import app.preferences.AppPreferences
import app.recharge.adapter.RechargePackAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.dialoginterface.UserCompletenessDialog
import com.telvavia.phone.advice.main.viewmodel.RedeemCodeViewModel
import com.telvavia.phone.advice.paymentmodule.OrderDetailActivity
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.JuspayLoadApiInterface
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadapicall.JusPayloadApiCall
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.JusPayTranInitInterface
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitapicall.JusPayTranInitApiCall
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.OrderSummaryV2Interface
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2Data
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.UserRechargePackInterfaceV4
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackapiv4.UserRechargePackV4ApiCall
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackConfig
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserCompleteness
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserMyRechargeResponse
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserRechargeDetails
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.VirtualOderInterface
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualorderapicall.VirtualOrderApiCall
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.ralmerix.ConfirmWhatsAppClick
import com.telvavia.phone.advice.ralmerix.RalmeRixDialog
import com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted.ToggleWhatsAppOptedApiCall
import com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted.ToggleWhatsAppOptedInteface
import com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted.ToggleWhatsAppOptedResponse
import `in`.juspay.services.HyperServices
import java.text.DecimalFormat
import org.json.JSONObject
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The fragment is the listener for each API caller it builds. Every caller is created with this,
 * and its result comes back through one of the overridden interface methods below.
 */
class WalletRechargeFragment : BaseHiltFragment(), UserRechargePackInterfaceV4,
    RechargePackListener, JuspayLoadApiInterface,
    VirtualOderInterface, JusPayTranInitInterface, OrderSummaryV2Interface,PatchDataListener,
    UserPatchDataInterFace, OnlyRefreshTokeninterFace, ToggleWhatsAppOptedInteface,
  ConfirmWhatsAppClick {

    /**
     * Created in onCreateView. Being lateinit, any trackEvent or updateProfile call made before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var eventLogger: EventTracker
    /**
     * Reset to false at the start of every wallet response and set true once a pack is chosen
     * there. If the pack list is empty it stays false and the submit button stays disabled.
     */
    var packSelected: Boolean = false
    /**
     * Index into rechargePacks of the highlighted pack. updatePackInfo, checkUserCompletness and
     * onOrderSummaryV2Success all read it. It starts at 0, and a wallet response only overwrites
     * it when it selects a pack.
     */
    @JvmField var selectedPackIndex: Int = 0
    /**
     * Filled by callAdjustToken from the matching entry of rechargePackConfigs and forwarded to
     * the order detail screen as "primaryToken".
     */
    @JvmField var primaryAccessToken: String? = null
    @JvmField var secondaryAccessToken: String? = null
    /**
     * Cleared after the order detail screen is started.
     */
    @JvmField var pendingOrderId: String? = null
    /**
     * Read from the activity's intent. When its maxPrice is set, it goes with the wallet request
     * and changes the status text.
     */
    @JvmField var filterFields: FilterFieldsForAstroList? = null
    /**
     * Copied from the selected pack's paybleAmount in updatePackInfo and passed on as
     * "PayAbleAmount".
     */
    @JvmField var payableAmount: Double = 0.0

    var juspayPayloadApiCall: JusPayloadApiCall? = null
    @JvmField var virtualOrderApiCall: VirtualOrderApiCall? = null
    /**
     * Shares the rechargePacks list instance, so clearing and refilling that list followed by
     * notifyDataSetChanged is enough to redraw the grid.
     */
    var rechargePackAdapter: RechargePackAdapter? = null

    @JvmField val rechargePacks = ArrayList<RechargePack>()
    /**
     * Prints at most two decimals and drops trailing zeros. For example, 199.0 becomes "199", 10.5
     * becomes "10.5" and 35.82 stays "35.82".
     */
    val amountFormat = DecimalFormat("###.##")
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * showProgressDialog replaces this reference with a new dialog each time. An older dialog that
     * is still showing is no longer reachable, so callers dismiss before showing again.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Created in onCreateView. It is initiated when the payload response arrives, receives
     * process() after the transaction init succeeds, and is terminated in onDestroy.
     */
    var hyperServices: HyperServices? = null
    /**
     * String form of the selected pack's loyaltyPoint. updatePackInfo writes it only when the
     * points are nonzero, and onOrderSummaryV2Success copies it into the order summary.
     */
    var loyaltyPoints: String? = null
    /**
     * Total recharge count from the wallet response, passed on as "UserRechargeCount".
     */
    @JvmField var totalRechargeCount = 0
    var juspayInitApiCall: JusPayTranInitApiCall? = null
    lateinit var binding: ItemDetailBinding
    /**
     * Reset to false in onCreateView. When it is true, a passing completeness check starts the
     * transaction init request; otherwise only the spinner is shown.
     */
    @JvmField var initiatePayment = false
    /**
     * Set true once checkUserCompletness finds both name and email present.
     */
    @JvmField var addedToCart = false
    /**
     * Settings.Secure.ANDROID_ID, sent with every wallet request made here.
     */
    @JvmField var androidId: String? = ""
    /**
     * True while the selected pack has a nonzero cashback. beforeApplied uses it to decide whether
     * the cashback checkbox is shown.
     */
    var cashbackApplied = false;
    /**
     * Order id of the last successful transaction init.
     */
    @JvmField var orderId: String? = null
    lateinit var redeemCodeViewModel: RedeemCodeViewModel
    /**
     * Per-pack token entries. Each wallet response replaces the list, and callAdjustToken searches
     * it by userRechargePackId.
     */
    var rechargePackConfigs: MutableList<RechargePackConfig>? = null
    var refreshTokenApi: RefreshTokenOnlyApi? = null
    /**
     * Email typed into the completeness dialog. It is stored in preferences only when the patch
     * response marks the email as complete.
     */
    var pendingEmail: String? = null
    /**
     * Comes from the wallet response and is updated by the patch response. When it is null,
     * checkUserCompletness opens the dialog with every flag false.
     */
    var  userCompleteness: UserCompleteness? = null

    var userPatchApiCall: UserPatchApiCall? = null

    var userDetailsDialog: UserCompletenessDialog? = null
    /**
     * Intent extra "free_five". It is tracked as the "Source" of the recharge screen event and
     * forwarded to the order detail screen.
     */
    @JvmField var freeFive = false
    /**
     * Intent extra "Deeplink". onResume consumes it once when the network is available.
     */
    var deeplinkPending = false
    /**
     * Intent extras forwarded unchanged to the order detail screen; the id defaults to 0 when
     * absent.
     */
    @JvmField var astrologerLoginId: Int? = null
    @JvmField var astrologerName: String? = ""
    @JvmField var rechargePackApiCall: UserRechargePackV4ApiCall? = null
    @JvmField var pendingDialog: Dialog? = null
    var pendingCallback: Function2<Any?, Any?, Any?>? = null
    /**
     * Coupon sent in CreateUserRechargeOrder. beforeApplied sets it back to null.
     */
    var appliedCoupon: String? = null
    /**
     * Set by changeSelectedPackView and by the automatic selection in the wallet response. It is
     * sent with the add-to-cart event and decides the reported order value.
     */
    var selectedPackId = 0
    /**
     * Pack amount of the last pack chosen through changeSelectedPackView. It is used as the
     * analytics value for checkout and payment info.
     */
    var selectedPackValue = 0.0



    @JvmField var whatsAppDialog: RalmeRixDialog? = null
    /**
     * True only when the response flag is non-null and true. It is forwarded as "isMktRepeat".
     */
    @JvmField var isMarketingRepeatUser: Boolean? = false
    @JvmField var toggleWhatsAppApiCall: ToggleWhatsAppOptedApiCall? = null

    /** Told the outcome of a redeem code (failed, message), set by the redeem dialog's caller. */
    @JvmField var resultCallback: Function2<Any?, Any?, Any?>? = null

    /**
     * The WhatsApp toggle caller is built from the attach context, so it exists before any view is
     * created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        toggleWhatsAppApiCall = ToggleWhatsAppOptedApiCall(context, this)
    }
    /**
     * All setup runs only while the fragment has an activity. Otherwise just the inflated root is
     * returned, with no listeners, adapter or requests. The binding is inflated first because
     * every later step touches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemDetailBinding.inflate(inflater, container)

        if (activity != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

            try {
                val params = Bundle()
                firebaseAnalytics.a(params,"MyWallet_RechargeScreen")
            } catch (e: Exception){
                CrashReporter.getInstance().recordException(e)
            }
            redeemCodeViewModel =
                ViewModelProvider(requireActivity()).get(RedeemCodeViewModel::class.java)

            // API 33 and later go through WalletExtras. Older versions use the deprecated
            // getParcelable, and the !! on extras throws if the activity was started without any
            // extras.
            filterFields = if (Build.VERSION.SDK_INT >= 33) {
                WalletExtras.getFilterFields(requireActivity().intent.extras) as FilterFieldsForAstroList?
            } else
                @Suppress("DEPRECATION")
                requireActivity().intent.extras!!.getParcelable("filterFields")


            eventLogger = EventTracker.getInstance(activity)
            binding.includedRow.root.visibility = View.GONE


            initiatePayment = false
            addedToCart = false
            androidId = Settings.Secure.getString(
                requireActivity().contentResolver,
                Settings.Secure.ANDROID_ID
            )

            userPatchApiCall = UserPatchApiCall(requireActivity(), this)
            rechargePackApiCall = UserRechargePackV4ApiCall(requireActivity(), this)
            refreshTokenApi = RefreshTokenOnlyApi(requireActivity(), this)

            // The wallet request is sent only when a country short name is stored. maxPrice is
            // sent when present and null otherwise, and getTokenRefresh repeats the same branch.
            if (AppPreferences.getCountryShortName(requireActivity()) != null) {
                if (filterFields != null && filterFields?.maxPrice != null) {
                    rechargePackApiCall?.GetUserWalletData(
                        androidId,
                        filterFields?.maxPrice
                    );
                } else {
                    rechargePackApiCall?.GetUserWalletData(androidId, null);
                }
            }


            binding.toggleButton.setOnCheckedChangeListener(CheckedChangeListener2(this, 0))
            binding.inputField.setOnClickListener(WalletClickListener2(this, 3))
            binding.inputField.addTextChangedListener(MultiTextWatcher(this, 3))

            // A coupon code left in AdviceUtils.pendingCouponCode prefills the input unless it is
            // blank. onDestroy clears it.
            if (AdviceUtils.pendingCouponCode != null && AdviceUtils.pendingCouponCode?.trim()?.isNotEmpty() == true) {
                binding.inputField.setText(AdviceUtils.pendingCouponCode)
            }
            binding.panelLayout.visibility = View.GONE
            // The tag row shows only for country "IN", compared case-insensitively. A null country
            // compares unequal, so the row is hidden.
            if (AppPreferences.getCountryShortName(requireActivity())
                    .equals("IN", ignoreCase = true)
            ) {

                binding.tagRow.visibility = View.VISIBLE
            } else {
                binding.tagRow.visibility = View.GONE
            }

            // The Juspay payload is requested only when the network is up. Otherwise a toast is
            // shown and HyperServices is never initiated for this view.
            if (AdviceUtils.isNetworkAvailable) {
                juspayPayloadApiCall = JusPayloadApiCall(requireActivity(), this)
                juspayPayloadApiCall!!.loadJusPayload()

            } else {
                Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.NoInternet),
                    Toast.LENGTH_SHORT
                ).show()

            }


            // Intent extras are read inside a try block, and a NullPointerException is reported
            // instead of crashing the screen.
            try {
                freeFive = requireActivity().intent.getBooleanExtra("free_five", false)
                firebaseAnalytics.a(Bundle(), "NewWalletScreen")

                deeplinkPending = requireActivity().intent.getBooleanExtra("Deeplink", false)
                astrologerLoginId = requireActivity().intent.getIntExtra("AstrologerLoginId", 0)
                astrologerName = requireActivity().intent.getStringExtra("astrologerName")
                requireActivity().intent.getStringExtra("from")

            } catch (e: NullPointerException) {
                CrashReporter.getInstance().recordException(e)
            }


            // Starts empty, so callAdjustToken clears both tokens until a wallet response supplies
            // the real list.
            rechargePackConfigs = ArrayList()
            val properties2: HashMap<String, Any> = HashMap()
            properties2["Source"] = freeFive
            eventLogger.trackEvent("Recharge Screen", properties2)
            if (activity != null) {
                // HyperServices is built against the host activity. onJuspayLoadSuccess and
                // onJusPayTranInitSuccess dereference it with !!.
                hyperServices = HyperServices(requireActivity())
                binding.submitButton.setOnClickListener(WalletClickListener2(this, 0))
                binding.iconImage.setOnClickListener(WalletClickListener2(this, 1))

                // The submit button starts unfocusable, unclickable, disabled and dimmed.
                // setRechargeClick turns it on once a pack is selected.
                binding.submitButton.isFocusable = false
                binding.summaryText.setOnClickListener(WalletClickListener2(this, 2))
                binding.submitButton.isClickable = false
                binding.submitButton.isEnabled = false
                // The HTML u tag underlines the link-style text.
                binding.centerText.text=Html.fromHtml("<u>View Latest Transaction</u>")
                binding.submitButton.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_dim
                    )
                )
                if (activity != null) {
                    // Three-column grid with equal spacing taken from the _14sdp dimension; the
                    // decoration's third argument is true.
                    val layoutManager = GridLayoutManager(activity, 3)
                    binding.itemList.layoutManager = layoutManager
                    val spacingInPixels =
                        resources.getDimensionPixelSize(R.dimen._14sdp)
                    binding.itemList.addItemDecoration(
                        GridSpacingItemDecoration(
                            3,
                            spacingInPixels,
                            true
                        )
                    )
                    binding.itemList.layoutManager = layoutManager
                }
                rechargePackAdapter = RechargePackAdapter(requireActivity(), rechargePacks, this)
                binding.itemList.adapter = rechargePackAdapter
                // Both redeem observers are tied to viewLifecycleOwner, so they are removed when
                // the view is destroyed rather than when the fragment is.
                redeemCodeViewModel.redeemCodeMessage.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(this, 0)
                )


                redeemCodeViewModel.errorMessage.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(this, 1)
                )
                binding.footerLayout.setOnClickListener(SingleClickListener(this, 0))

            }

        }


            return binding.root
    }

    /**
     * Clears the global coupon so a later screen does not prefill it. It hides the keyboard and
     * spinner and cancels each API caller it holds so no callback reaches a dead fragment. It also
     * closes open dialogs and terminates HyperServices before super.onDestroy.
     */
    override fun onDestroy() {
        AdviceUtils.pendingCouponCode = null
        hideSoftWindowKeyboard()
        dismissProgressDialog()
        if (juspayPayloadApiCall != null) {
            juspayPayloadApiCall!!.canelCall()
        }
        if (refreshTokenApi != null) {
            refreshTokenApi!!.canelCall()

        }
        if (userPatchApiCall != null) {
            userPatchApiCall!!.canelCall()

        }

        if (userDetailsDialog != null && userDetailsDialog!!.isShowing) {
            userDetailsDialog!!.dismiss()
        }

        if (hyperServices != null) {
            hyperServices!!.terminate()
        }

        if (juspayInitApiCall != null) {
            juspayInitApiCall!!.canelCall()

        }
        if (rechargePackApiCall != null) {
            rechargePackApiCall!!.canelCall()

        }
        if (toggleWhatsAppApiCall != null) {
            toggleWhatsAppApiCall!!.canelCall()

        }
        if (whatsAppDialog != null && whatsAppDialog!!.isShowing) {
            whatsAppDialog!!.dismiss()
        }

        if (virtualOrderApiCall != null) {
            virtualOrderApiCall!!.canelCall()

        }
        super.onDestroy()
    }

    /**
     * The view goes away before the fragment does, so the spinner is dismissed here as well.
     */
    override fun onDestroyView() {
        dismissProgressDialog()
        super.onDestroyView()
    }



    /**
     * Uses the summary text's window token, which works whichever field currently has focus in the
     * same window.
     */
    fun hideSoftWindowKeyboard() {
        if (activity != null) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(binding.summaryText.windowToken, 0)
        }
    }

    /**
     * Dismisses only the dialog currently referenced, and only when it is showing.
     */
    fun dismissProgressDialog() {
        // Dismiss the ProgressDialog
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }



    /**
     * Builds a fresh spinner each call. A failure in show() is printed and the setup still
     * continues.
     */
    fun showProgressDialog() {
        progressDialog = ProgressDialog(activity)
        try {
            progressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // setContentView runs after show() because an AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier. The transparent window background
        // leaves only the custom layout visible, and setCancelable(false) blocks back and outside
        // taps.
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        if (progressDialog!!.window != null) {
            progressDialog!!.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
        progressDialog!!.setContentView(R.layout.view_progress_dialog_layout)
        progressDialog!!.setCancelable(false)
    }

    /**
     * Handles the reply to the completeness dialog's patch request. It merges the name and email
     * flags into userCompleteness, saves the email if confirmed, and reruns checkUserCompletness
     * so checkout can continue. Any server message is toasted afterwards.
     */
    override fun patchUserPersonalDataSuccess(userPatchMainDataNew: UserPatchMainDataNew?) {

        if (userPatchMainDataNew != null && activity != null) {
            if (userPatchMainDataNew.data != null) {
                val userCompleteness1 =
                    userPatchMainDataNew.data.userCompleteness
                if (userCompleteness1 != null) {
                    // Only name and email are copied from the response; isGender keeps its earlier
                    // value, false when the wallet response had no completeness.
                    if (userCompleteness == null) {
                        userCompleteness = UserCompleteness().apply { isGender = false }
                    }
                    userCompleteness!!.isName = userCompleteness1.name
                    userCompleteness!!.isEmailAddress = userCompleteness1.emailAddress
                    // The typed email is saved only when it is non-empty and the server reports
                    // the email as complete.
                    if (pendingEmail != null && !pendingEmail!!
                            .isEmpty() && userCompleteness1.emailAddress
                    )
                        AppPreferences.setUserEmailId(activity, pendingEmail)
                    // A rerun with both flags true proceeds toward payment; otherwise it opens the
                    // dialog again with the remaining gaps.
                    checkUserCompletness()
                }
                if (userPatchMainDataNew.message != null) {
                    Toast.makeText(activity, userPatchMainDataNew.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }


    }

    /**
     * Empty or null messages are dropped silently.
     */
    override fun pathUserPersonalDataError(message: String?) {
        if (activity != null && message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adapter callback. value is the tapped position, and only it and the pack id are used; the
     * name and array arguments are ignored.
     */
    override fun selectedRechargePack(
        value: Int,
        selectedPackId: Int,
        selectedPackName: Double?,
        selectedPackArrays: String?
    ) {
        if (activity != null) {
            changeSelectedPackView(value, selectedPackId)
        }
    }

    /**
     * Fills the pack grid from the wallet response and picks the selected pack: the first one the
     * server flagged, or else index 0. It then renders the price panel and stores
     * userCompleteness. A null response is ignored, and a response without data shows its message
     * or a generic error.
     */
    override fun getUserRechargePackSuccess(respB: UserMyRechargeResponse?) {
        packSelected = false

        if (respB == null)
            return

        if (respB.data != null) {

            // A true opted status checks the toggle and hides the bottom layout, while null or
            // false does the opposite. Setting isChecked programmatically fires the listener set
            // in onCreateView whenever the state changes.
            if (respB.data.userRechargeDetails.isAlreadyOptedStatus != null && respB.data.userRechargeDetails.isAlreadyOptedStatus) {
                binding.toggleButton.isChecked = true
                binding.bottomLayout.visibility = View.GONE
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.toggleButton.isChecked = false
            }
            isMarketingRepeatUser = respB.data.userRechargeDetails.isMktRepeatUser != null && respB.data.userRechargeDetails.isMktRepeatUser
            val packs: MutableList<RechargePack>? = respB.data.userRechargeDetails.rechargePack
            val rechargePacks = rechargePacks

            // The list is rebuilt only when the response carries packs. With a null pack list the
            // previous list and selection stay on screen.
            if (packs != null) {
                rechargePacks.clear()

                val appliedCoupon = AdviceUtils.emptyText
                totalRechargeCount =
                    respB.data.userRechargeDetails.totalNumberOfRecharge
                val packs1 = respB.data.userRechargeDetails.rechargePack
                rechargePackConfigs = respB.data.userRechargeDetails.rechargePackConfig
                if (packs1 != null) {
                    rechargePacks.addAll(packs1)
                }


                // The first pack the server flagged wins and the loop stops. For example, flags
                // [false, true, true] select index 1 and leave index 2 flagged but unused.
                for (p in packs1.indices) {
                    if (packs1[p].isSelected) {
                        packSelected = true
                        selectedPackIndex = p
                        selectedPackId = packs1[p].userRechargePackId
                        setRechargeClick()
                        callAdjustToken(selectedPackId)
                        changeSelectedPackView(selectedPackIndex, packs1[p].userRechargePackId)
                        break
                    }
                }

                // Fallback when nothing was flagged. It marks index 0 and enables checkout
                // directly, without going through changeSelectedPackView; updatePackInfo below
                // fills the panel. An empty list leaves nothing selected.
                if (!packSelected) {
                    if (packs1.size > 0) {
                        packs1[0].isSelected =true
                        packSelected = true
                        selectedPackIndex = 0
                        selectedPackId = packs1[0].userRechargePackId
                        setRechargeClick()
                        callAdjustToken(selectedPackId)
                    }
                }


                rechargePackAdapter?.notifyDataSetChanged()


            }
            binding.durationText.visibility = View.GONE
            // When a max price filter is present, the minimum comes from the selected pack's
            // amount truncated to an integer. For example, sign "$" and value 99.9 give "Recharge
            // must be $99 or more to consult".
            if (filterFields != null && filterFields?.maxPrice != null && selectedPackIndex < rechargePacks.size) {

                binding.statusText.text =
                    "Recharge must be ${rechargePacks[selectedPackIndex].packAmount.currencySign}${rechargePacks[selectedPackIndex].packAmount.value.toInt()} or more to consult"

            } else {
                binding.statusText.text =
                    resources.getText(R.string.Donthaverecharge)
            }

            // Guards the list access in updatePackInfo for the case where a reload shrank the list
            // below the kept index.
            if (selectedPackIndex < rechargePacks.size) {
                updatePackInfo()
            }
            val finalRespB: UserRechargeDetails = respB.data.userRechargeDetails
            // Overwrites any earlier completeness, possibly with null, which later makes
            // checkUserCompletness ask for every field.
            userCompleteness = finalRespB.userCompleteness
            if (activity != null) {
                requireActivity().runOnUiThread(DispatchTask(23,this,finalRespB))
            }



        } else {
            // data is null here, so the server message is preferred and the generic string is the
            // fallback.
            if (respB.message != null) {
                Toast.makeText(activity, respB.message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun getUserRechargePackError(error: String?) {

    }

    /**
     * Both arguments are ignored. Any refresh result, success or failure, triggers a fresh wallet
     * request with the same max-price rule as onCreateView.
     */
    override fun getTokenRefresh(
        onlyRefreshDataMain: OnlyRefreshDataMain?,
        errorMessage: String?
    ) {
        if (AppPreferences.getCountryShortName(activity) != null) {
            if (filterFields != null && filterFields?.maxPrice != null) {
                rechargePackApiCall?.GetUserWalletData(
                    androidId,
                    filterFields?.maxPrice
                )
            } else {
                rechargePackApiCall?.GetUserWalletData(androidId, null)
            }
        }
    }

    /**
     * Reverses the disabled state set in onCreateView, turning the submit button white on orange
     * and clickable.
     */
    fun setRechargeClick() {

        if (activity != null) {
            binding.submitButton.isFocusable = true
            binding.submitButton.isClickable = true
            binding.submitButton.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_white
                )
            )

            binding.submitButton.isEnabled = true
            binding.submitButton.setBackgroundResource(R.drawable.drawable_rech_orange)
        }

    }

    /**
     * Runs only when the response has data. It hides the cashback checkbox before posting
     * DispatchTask 24 with that data.
     */
    override fun onVirtualOrderSuccess(respB: VirtualOrderMainResponse?) {
        if (respB != null && respB.data != null) {
            binding.checkBox.visibility=View.GONE
            if (activity != null) {
                activity?.runOnUiThread(DispatchTask(24,this,respB.data))
            }
        }
    }

    /**
     * Posts DeferredWalletTask 1 and shows the error text as a toast.
     */
    override fun onVirtualOrderError(errorMessage: String?) {
        if (activity != null) {
            activity?.runOnUiThread(DeferredWalletTask(this,1))
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }




    /**
     * Builds the HyperServices initiate request from the payload response. The outer keys are
     * requestId, betaAssets and service, and the signed merchant fields go in the nested "payload"
     * object. A failure while building or initiating is only printed, with nothing shown to the
     * user.
     */
    override fun onJuspayLoadSuccess(respB: JusPayloadMainData?) {
        if (respB != null) {
            val respBResponseData = respB.data
            if (respBResponseData != null) {
                try {
                    firebaseAnalytics.a(Bundle(), "W_S_JuspayInitSuccess")
                    val payload = JSONObject()
                    val innerPayload = JSONObject()
                    payload.put("requestId", respBResponseData.requestId)
                    payload.put("betaAssets", respBResponseData.betaAssets)
                    payload.put("service", respBResponseData.jusPayService)
                        innerPayload.put("action", respBResponseData.action)
                        innerPayload.put(
                            "signaturePayload",
                            respBResponseData.signaturePayload
                        )
                        innerPayload.put("merchantKeyId", respBResponseData.merchantKeyId)
                        innerPayload.put("signature", respBResponseData.signature)
                        innerPayload.put("merchantId", respBResponseData.merchantId)
                        innerPayload.put("clientId", respBResponseData.clientId)
                        innerPayload.put("environment", respBResponseData.environment)

                    payload.put("payload", innerPayload)

                    hyperServices!!.initiate(payload, WalletPaymentCallback(this, 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Records an analytics event only, with no message on screen; HyperServices stays uninitiated
     * for this view.
     */
    override fun onJuspayLoadError(errorMessage: String?) {
        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics,"W_S_JuspayInitError")
    }

    /**
     * Switches the offer area to the cashback-applied state for the pack at position. It sets the
     * global cashback flags, hides the coupon input and shows the animation. For example, cashback
     * sign "$" and value 50.0 give "$50 cashback" and "You will get $50 extra with this recharge".
     */
    fun cashbackAvailableLayout(position: Int) {
        AdviceUtils.isCashbackSelected = true
        AdviceUtils.offerType = "Cashback"


        binding.inputField.visibility = View.GONE

        binding.valueText.text =
            "${rechargePacks[position].cashbackAmount.currencySign}${
                rechargePacks[position].cashbackAmount.value.toInt()
            } cashback"
        binding.valueText.textSize = 16f

        binding.valueText.visibility = View.VISIBLE
        binding.captionText.visibility = View.VISIBLE
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()

        binding.summaryText.visibility = View.GONE
        binding.iconImage.visibility = View.VISIBLE
        binding.durationText.visibility = View.VISIBLE
        binding.durationText.setBackgroundResource(R.drawable.rect_offer_applied)
        binding.durationText.text="Offer applied successfully"
        binding.captionText.text =
            "You will get ${rechargePacks[position].cashbackAmount.currencySign}${
                rechargePacks[position].cashbackAmount.value.toInt()
            } extra with this recharge"
        binding.actionLayout.setBackgroundResource(R.drawable.drawable_green_bg_with_green)
        binding.checkBox.visibility = View.GONE
        binding.detailRow.visibility = View.VISIBLE
    }

    /**
     * Turns the created order into a HyperServices process request and keeps its orderId. It then
     * logs checkout and payment-info analytics and shows panelLayout. A failure while building or
     * processing returns early, skipping analytics and the panel.
     */
    override fun onJusPayTranInitSuccess(respB: JuspayTranMainData?) {
        dismissProgressDialog()
        if (respB != null) {
            val respBResponseData = respB.data
            if (respBResponseData != null && respBResponseData.jusPayInitTranResult != null) {
                val payload = JSONObject()
                try {
                    val innerPayload = JSONObject()
                    payload.put("requestId", respBResponseData.jusPayInitTranResult.requestId)
                    payload.put("service", respBResponseData.jusPayInitTranResult.jusPayService)
                    payload.put("betaAssets", respBResponseData.jusPayInitTranResult.betaAssets)
                    innerPayload.put("action", respBResponseData.jusPayInitTranResult.action)
                    innerPayload.put(
                        "merchantId",
                        respBResponseData.jusPayInitTranResult.merchantId
                    )
                    innerPayload.put("clientId", respBResponseData.jusPayInitTranResult.clientId)
                    innerPayload.put("orderId", respBResponseData.jusPayInitTranResult.orderId)
                    orderId = respBResponseData.jusPayInitTranResult.orderId
                    // Only the amount's numeric value is sent, not its currency sign.
                    innerPayload.put("amount", respBResponseData.jusPayInitTranResult.amount.value)
                    innerPayload.put(
                        "customerId",
                        respBResponseData.jusPayInitTranResult.customerId
                    )
                    innerPayload.put(
                        "customerEmail",
                        respBResponseData.jusPayInitTranResult.emailAddress
                    )
                    innerPayload.put(
                        "customerMobile",
                        respBResponseData.jusPayInitTranResult.mobileNumber
                    )
                    innerPayload.put(
                        "orderDetails",
                        respBResponseData.jusPayInitTranResult.orderDetails
                    )
                    innerPayload.put(
                        "signature",
                        respBResponseData.jusPayInitTranResult.signature
                    )
                    innerPayload.put(
                        "merchantKeyId",
                        respBResponseData.jusPayInitTranResult.merchantKeyId
                    )
                    innerPayload.put(
                        "environment",
                        respBResponseData.jusPayInitTranResult.environment
                    )

                    payload.put("payload", innerPayload)


                    hyperServices!!.process(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Analytics run in their own try block so a logging failure cannot undo the
                // already started payment. If even the crash report fails, the method returns
                // before showing the panel.
                try {
                    dismissProgressDialog()
                    val `val` = Bundle()
                    `val`.putString(
                        "CustomerId_OrderId",
                        "" + respBResponseData.jusPayInitTranResult.customerId + " _ " + respBResponseData.jusPayInitTranResult.orderId
                    )
                    firebaseAnalytics.a(`val`, "W_S_RechargeScreen")
                    if (activity != null) {


                        val properties2: HashMap<String, Any> = HashMap()
                        properties2["Order Id"] = respBResponseData.jusPayInitTranResult.orderId

                        // Order Value is added only for India, and is fixed at 1 when
                        // selectedPackId is 15. Other countries omit it but still get "USD" as the
                        // currency type.
                        if (AppPreferences.getCountryShortName(requireActivity())
                                .equals("IN", ignoreCase = true)
                        ) {
                            if (selectedPackId == 15) {
                                properties2["Order Value"] = 1
                            } else {
                                properties2["Order Value"] = selectedPackValue
                            }
                        }
                        if (AppPreferences.getCountryShortName(requireActivity())
                                .equals("IN", ignoreCase = true)
                        ) {
                            properties2["Currency Type"] = "INR"
                        } else {
                            properties2["Currency Type"] = "USD"
                        }
                        properties2["Status"] = "Success"
                        eventLogger.trackEvent("Proceed to checkout", properties2)
                    }

                    // add_payment_info is sent only when a country is stored. It reports INR for
                    // "IN" and USD for every other stored country, with selectedPackValue as the
                    // value.
                    if (AppPreferences.getCountryShortName(activity) != null) {


                        if (AppPreferences.getCountryShortName(activity)
                                .equals("IN", ignoreCase = true)
                        ) {

                            val params = Bundle()
                            params.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                            params.putDouble(FirebaseAnalytics.Param.VALUE, selectedPackValue)
                            firebaseAnalytics.a(params,"add_payment_info")
                        } else {

                            val params = Bundle()
                            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                            params.putDouble(FirebaseAnalytics.Param.VALUE, selectedPackValue)
                            firebaseAnalytics.a(params,"add_payment_info")
                        }
                    }
                } catch (e: Exception) {
                    try {
                        CrashReporter.getInstance().recordException(e)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        return
                    }
                }
                try {
                    binding.panelLayout.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Dismisses the spinner and logs a failed checkout with an empty Order Id, following the same
     * value and currency rules as the success path. Analytics errors are reported, and the user
     * sees no message.
     */
    override fun onJusPayTranInitError(errorMessage: String?) {
        dismissProgressDialog()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, errorMessage)


        // Log failure event
        if (activity != null) {


            val properties2: HashMap<String, Any> = HashMap()
            properties2["Order Id"] = ""

            if (AppPreferences.getCountryShortName(requireActivity())
                    .equals("IN", ignoreCase = true)
            ) {
                if (selectedPackId == 15) {
                    properties2["Order Value"] = 1
                } else {
                    properties2["Order Value"] = selectedPackValue
                }
            }
            if (AppPreferences.getCountryShortName(requireActivity())
                    .equals("IN", ignoreCase = true)
            ) {
                properties2["Currency Type"] = "INR"
            } else {
                properties2["Currency Type"] = "USD"
            }

            properties2["Status"] = "Fail"

            try {
                firebaseAnalytics.a(bundle,"W_S_JuspayTransError")
                eventLogger.trackEvent("Proceed to checkout", properties2)
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
        }
    }

    fun updatePackInfo() {
        val rechargePacks: java.util.ArrayList<RechargePack> = rechargePacks;

        binding.actionRow.visibility = View.GONE


        // With the global cashback flag set, the applied-cashback layout is drawn for the same
        // index first.
        if (AdviceUtils.isCashbackSelected) {
            //cashback
            cashbackAvailableLayout(selectedPackIndex)
        }

        //loyalty Points
        if (rechargePacks[selectedPackIndex].loyaltyPoint.toInt() != 0) {
            // Written only for nonzero points, so a pack with zero points leaves the earlier
            // string in place.
            loyaltyPoints =
                rechargePacks[selectedPackIndex].loyaltyPoint.toString()
            binding.nameText.text =
                "Woohoo you got ${rechargePacks[selectedPackIndex].loyaltyPoint}" + " loyalty points!"
            binding.infoRow.visibility = View.VISIBLE

        } else binding.infoRow.visibility = View.GONE



        if (selectedPackIndex < rechargePacks.size) {
            binding.badgeText.text = rechargePacks[selectedPackIndex].packName
            if (rechargePacks[selectedPackIndex].packAmount != null) {
                binding.labelText.text =
                    (rechargePacks[selectedPackIndex].packAmount.currencySign + " "
                            + amountFormat.format(rechargePacks[selectedPackIndex].packAmount.value))
            }
            if (rechargePacks[selectedPackIndex].serviceTaxPercentage != null) {
                binding.dateText.text =
                    ("GST charges" + "" + " " + "(@" + amountFormat.format(
                        rechargePacks[selectedPackIndex].serviceTaxPercentage.value
                    ) + "" + "%)")
                binding.timeText.text =
                    (rechargePacks[selectedPackIndex].serviceTaxAmount.currencySign + ""
                            + " " + amountFormat.format(rechargePacks[selectedPackIndex].serviceTaxAmount.value))
            }

            // The cashback row appears only when the pack has a nonzero cashback and cashback is
            // currently selected; otherwise the row is hidden.
            if (rechargePacks[selectedPackIndex].cashbackAmount != null && rechargePacks[selectedPackIndex].cashbackAmount.value.toDouble() != 0.0 && AdviceUtils.isCashbackSelected) {
                    binding.detailRow.visibility=View.VISIBLE
                        binding.subtitleText.text =
                    (rechargePacks[selectedPackIndex].cashbackAmount.currencySign + " "
                            + amountFormat.format(rechargePacks[selectedPackIndex].cashbackAmount.value))
            } else binding.detailRow.visibility = View.GONE


            if (rechargePacks[selectedPackIndex].rechargeAmount != null) {
                binding.errorText.text =
                    (rechargePacks[selectedPackIndex].rechargeAmount.currencySign + " "
                            + amountFormat.format(rechargePacks[selectedPackIndex].rechargeAmount.value))
            }
            // The payable amount is stored for the order detail screen and shown in both countText
            // and headingText.
            if (rechargePacks[selectedPackIndex].paybleAmount != null) {
                payableAmount = rechargePacks[selectedPackIndex].paybleAmount.value
                binding.countText.text =
                    (rechargePacks[selectedPackIndex].paybleAmount.currencySign + " "
                            + amountFormat.format(rechargePacks[selectedPackIndex].paybleAmount.value))

                binding.headingText.text =
                    ("${rechargePacks[selectedPackIndex].paybleAmount.currencySign} ${
                        amountFormat.format(
                            rechargePacks[selectedPackIndex].paybleAmount.value
                        )
                    }")
            }


        }
    }

    /**
     * Once the order summary arrives, starts OrderDetailActivity with the summary and the selected
     * pack's values and tokens. It then resets the coupon UI through beforeApplied. A summary
     * without data shows an error toast instead.
     */
    override fun onOrderSummaryV2Success(respB: OrderSummaryV2MainResponse?) {
        if (activity != null) {
            if (respB != null) {
                val orderSummaryV2Data: OrderSummaryV2Data? = respB.data
                if (orderSummaryV2Data != null) {
                    requireActivity().runOnUiThread(DeferredWalletTask(this, 2))
                    val `val` = Intent(activity, OrderDetailActivity::class.java)
                    // The loyalty points are set on the summary before it is put into the intent,
                    // so the detail screen receives them.
                    orderSummaryV2Data.loyaltyPoint = loyaltyPoints
                    `val`.putExtra("OrderDetail", orderSummaryV2Data)
                    val rechargePacks: java.util.ArrayList<RechargePack> = rechargePacks
                    `val`.putExtra("RechargePackId", rechargePacks[selectedPackIndex].userRechargePackId)
                    `val`.putExtra("UserRechargeCount", totalRechargeCount)
                    `val`.putExtra("free_five", freeFive)
                    `val`.putExtra("AstrologerLoginId", astrologerLoginId)
                    `val`.putExtra("astrologerName", astrologerName)
                        `val`.putExtra(
                            "ValueSelected",
                            rechargePacks[selectedPackIndex].rechargeAmount.value
                        )
                        `val`.putExtra(
                            "PackValue",
                            rechargePacks[selectedPackIndex].packAmount.value
                        )
                    `val`.putExtra("PayAbleAmount", payableAmount)
                    `val`.putExtra("isMktRepeat", isMarketingRepeatUser)
                    `val`.putExtra("primaryToken", primaryAccessToken)
                    `val`.putExtra("secondaryToken", secondaryAccessToken)
                    startActivity(`val`)
                    pendingOrderId = null
                    binding.ratingText.text = "-"
                    binding.actionRow.visibility = View.GONE
                    beforeApplied()
                } else {
                    Toast.makeText(
                        activity,
                        "Some error occurred while transaction",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Posted after 2000 ms whether or not the summary had data, but only while attached.
            // Handler() binds to the calling thread's Looper, so this callback has to arrive on a
            // thread that has one.
            Handler().postDelayed(DeferredWalletTask(this, 3), 2000) // 2000 milliseconds = 2 seconds

        }
    }

    /**
     * Hands the error text to DispatchTask 22 on the UI thread.
     */
    override fun onOrderSummaryV2Error(errMsg: String?) {
        if (activity != null) {
            requireActivity().runOnUiThread(DispatchTask(22,this,errMsg))
        }
    }

    /**
     * Hides the keyboard for the focused view and clears WebView cookies. It then consumes a
     * pending deeplink by refreshing the real token, and getTokenRefresh reloads wallet data. The
     * flag is cleared after one attempt even when no token is stored, but it stays set while
     * offline so a later resume retries.
     */
    override fun onResume() {
        if (activity != null) {
            val view: View? = requireActivity().currentFocus
            if (view != null) {
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        try {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }

        try {
            if (AdviceUtils.isNetworkAvailable) {

                if (deeplinkPending) {
                    if (AppPreferences.getRealToken(activity) != null) {
                        val realToken: String? = AppPreferences.getRealToken(activity)
                        refreshTokenApi?.getRefreshTokenApi(realToken, "Real", true)
                    }
                    deeplinkPending = false
                }
            } else {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.NoInternet),
                    Toast.LENGTH_SHORT
                ).show()

            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        super.onResume()
    }

    /**
     * Makes positionAdapter the single selected pack and recomputes its cashback offer, value, id,
     * tokens and price panel. For example, cashback sign "$" and value 50 give the checkbox text
     * "Get $50 cashback in your wallet".
     */
    fun changeSelectedPackView(positionAdapter: Int, packId: Int) {
        // A zero cashback also resets the coupon UI through beforeApplied. That call repaints the
        // previous index, and updatePackInfo below repaints the new one.
        if (rechargePacks[positionAdapter].cashbackAmount.value != null && rechargePacks[positionAdapter].cashbackAmount.value.toDouble() != 0.0) {
            binding.checkBox.text =
                "Get ${rechargePacks[positionAdapter].cashbackAmount.currencySign}${rechargePacks[positionAdapter].cashbackAmount.value.toInt()} cashback in your wallet"
            cashbackApplied = true
            AdviceUtils.isCashbackSelected = true
        } else {
            cashbackApplied = false
            AdviceUtils.isCashbackSelected = false
            beforeApplied()
        }
        // Replaces the checkbox listener with one bound to this position.
        binding.checkBox.setOnCheckedChangeListener(
            CheckedChangeListener(
                positionAdapter,
                1,
                this
            )
        )


        selectedPackValue = rechargePacks[positionAdapter].packAmount.value.toDouble()
        selectedPackId = packId
        setRechargeClick()
        callAdjustToken(selectedPackId)
        // Every flag is cleared before one is set, so exactly one pack is marked selected when the
        // adapter redraws.
        for (i in rechargePacks.indices) {
            rechargePacks[i].setIsSelected(false)
        }
        rechargePacks[positionAdapter].setIsSelected(true)
        selectedPackIndex = positionAdapter
        updatePackInfo()

        rechargePackAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the offer area to its not-applied state by dropping the coupon, showing the empty
     * input and stopping the animation, then repaints the panel. Unchecking the checkbox fires its
     * listener if it was checked. requireActivity throws if this runs while detached.
     */
    fun beforeApplied() {
        appliedCoupon = null
        binding.inputField.setText("")
        binding.inputField.setVisibility(View.VISIBLE)
        binding.inputField.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_roman_silver))

        binding.valueText.text = ""
        binding.valueText.visibility = View.GONE
        binding.captionText.visibility = View.GONE
        binding.animationView.visibility = View.GONE
        binding.animationView.cancelAnimation()
        binding.summaryText.visibility = View.VISIBLE
        binding.iconImage.visibility = View.GONE
        binding.checkBox.setChecked(false)
        // The checkbox is shown again only while the selected pack offers cashback.
        if (cashbackApplied) binding.checkBox.visibility = View.VISIBLE else binding.checkBox.visibility = View.GONE
        binding.durationText.visibility = View.GONE
        binding.actionLayout.setBackgroundResource(R.drawable.input_field_background)
        updatePackInfo()
    }

    /**
     * Callback from the completeness dialog. When it reports data, the email is kept for
     * patchUserPersonalDataSuccess and a patch request is sent with the name, email and mobile
     * number.
     */
    override fun setUserInterFacePatchData(
        isDataAvailable: Boolean,
        nameText: String?,
        emailText: String?,
        mobileNumber: String?
    ) {
        if (isDataAvailable) {
            pendingEmail = emailText
            userPatchApiCall?.UserPatchDataAPiCall(nameText, emailText, mobileNumber, null, false, null)
        }
    }

    /**
     * Handles the WhatsApp opt-out confirmation. It closes the dialog and, when online, sets the
     * profile field "MSG-whatsapp" to false and asks the server to turn opt-in off. Offline, it
     * only shows a toast.
     */
    override fun getConfirmWhatsAppClick() {
        if (activity != null && whatsAppDialog!=null && whatsAppDialog?.isShowing == true) {
            whatsAppDialog?.dismiss()
        }
        if (AdviceUtils.isNetworkAvailable) {
            val params: MutableMap<String, Any> = HashMap()
            params["MSG-whatsapp"] = false
            eventLogger.updateProfile(params)
            toggleWhatsAppApiCall?.toggleWhatsAppOptedApiCall(false)
        } else {
            Toast.makeText(activity, resources.getString(R.string.NoInternet), Toast.LENGTH_SHORT).show()
        }
    }

    override fun setGetToggleWhatsAppOptedSucess(toggleWhatsAppOptedResponse: ToggleWhatsAppOptedResponse?) {
        if (toggleWhatsAppOptedResponse != null) {
            toggleWhatsAppOptedResponse.message

        }
    }

    /**
     * Failure text is shown as a long toast.
     */
    override fun setGetToggleWhatsAppError(msg: String?) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }



    /**
     * Gates checkout on the profile having both a name and an email; gender is only passed through
     * to the dialog. On success it logs add-to-cart events and sets addedToCart. If
     * initiatePayment is set, it shows a spinner and requests the transaction init; otherwise it
     * only shows the spinner. A missing check, or null completeness, opens UserCompletenessDialog
     * with the known flags, or all false.
     */
    fun checkUserCompletness() {
        if (activity != null) {
            val completeness = userCompleteness
            if (completeness != null) {
                if (completeness.isEmailAddress && completeness.isName) {
                    //For Meta Tag
                    try {
                        FacebookSdkInitializer.initialize(requireActivity().application)
                        val logger = FacebookEventLogger(requireActivity(), null)
                        // Follows the Facebook SDK crash-shield pattern. Logging is skipped when
                        // the logger is already flagged as crashing, and any throwable goes to
                        // handleThrowable instead of being rethrown.
                        if (!CrashShieldHandler.isObjectCrashing(logger)) {
                            try {
                                logger.logEvent(null, "fb_mobile_add_to_cart")
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, logger)
                            }
                        }
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    //For Google Analytics
                    try {
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + selectedPackId)
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PackName")
                        firebaseAnalytics.a(bundle,"WalletRecharge_Addtocart")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    addedToCart = true
                    // The order request carries the selected pack id, any applied coupon and the
                    // current cashback flag, and its reply arrives in onJusPayTranInitSuccess or
                    // onJusPayTranInitError. Offline, the new spinner is dismissed and a toast is
                    // shown.
                    if (initiatePayment) {
                        dismissProgressDialog()
                        showProgressDialog()
                        if (activity != null) {
                            if (AdviceUtils.isNetworkAvailable) {
                                juspayInitApiCall = JusPayTranInitApiCall(requireActivity(), this)
                                juspayInitApiCall!!
                                    .loadJusPayTranInit(
                                        JusPayTranMainRequest(
                                            CreateUserRechargeOrder(
                                                rechargePacks[selectedPackIndex].userRechargePackId,
                                                appliedCoupon,
                                                null,
                                                AdviceUtils.isCashbackSelected
                                            )
                                        )
                                    )
                            } else {
                                dismissProgressDialog()
                                Toast.makeText(
                                    activity, resources
                                        .getString(R.string.NoInternet),
                                    Toast.LENGTH_SHORT
                                ).show()

                            }
                        }
                    } else showProgressDialog()
                } else {
                    dismissProgressDialog()
                    userDetailsDialog =
                        null
                    userDetailsDialog = UserCompletenessDialog(
                        requireActivity(),
                        this,
                        completeness.isName,
                        completeness.isEmailAddress,
                        completeness.isGender
                    )
                    userDetailsDialog?.show()
                }
            } else {
                dismissProgressDialog()
                userDetailsDialog = null
                userDetailsDialog =
                    UserCompletenessDialog(
                        requireActivity(),
                        this,
                        false,
                        false,
                        false
                    )
                userDetailsDialog?.show()
            }
        }
    }


    /**
     * Copies both tokens from the first config whose pack id matches. For example, config ids [3,
     * 7] and pack 7 take the second entry's tokens. With no match both become empty strings, and
     * with a null config list the previous tokens are kept.
     */
    fun callAdjustToken(userRechargePackId: Int) {

        // Assign the Adjust tokens of the selected pack
        if (rechargePackConfigs != null) {
            for (i in rechargePackConfigs!!.indices) {
                if (userRechargePackId == rechargePackConfigs!![i].userRechargePackId) {
                    this.primaryAccessToken = rechargePackConfigs!![i].primaryAccessToken
                    this.secondaryAccessToken = rechargePackConfigs!![i].secondaryAccessToken
                    return
                }
            }
            this.primaryAccessToken = ""
            this.secondaryAccessToken = ""
        }
    }
}
