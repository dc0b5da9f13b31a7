package com.telvavia.phone.advice.expressqueue

import app.recharge.adapter.RechargePackAdapter
import app.datetime.CleverTapApi as CleverTapClient
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.dialoginterface.DialogUtils
import com.telvavia.phone.advice.dialoginterface.UserCompletenessDialog
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.viewmodel.RedeemCodeViewModel
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.UserRechargePackInterfaceV4
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackapiv4.UserRechargePackV4ApiCall
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackConfig
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserCompleteness
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserMyRechargeResponse
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserRechargeDetails
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.VirtualOderInterface
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderData
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualorderapicall.VirtualOrderApiCall
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.InputDialogFactory
import app.crash7.IgnoredCrashSources as CrashGuard
import app.binding.DialogRowBinding
import decoration.GridSpacingItemDecoration
import app.eventlog.FacebookEventLogger
import app.eventlog.FacebookSdkInitializer
import app.listeners4.PatchDataListener
import app.listeners4.RechargePackListener
import com.telvavia.phone.advice.utils.NetworkChecker
import app.preferences.AppPreferences
import app.ui.callbacks.ShortcutBuilderHelper
import shortcuts.ShortcutSetup
import textutils.EditTextHelper
import java.text.DecimalFormat
import java.util.Collections

/**
 * The fragment is itself the callback target of every API helper it builds and of the pack
 * adapter: each helper is constructed with this, and results come back through the interface
 * overrides below (wallet data, token refresh, virtual order, user patch, pack selection). A
 * helper that answers after the fragment has left its activity reaches methods that mostly guard
 * on activity being non-null.
 */
class MyWalletExpressDealNri : Fragment(), RechargePackListener, OnlyRefreshTokeninterFace, PatchDataListener,
    UserPatchDataInterFace, UserRechargePackInterfaceV4, VirtualOderInterface {
    var josefinSansBold: Typeface? = null
    var josefinRegular: Typeface? = null
    var typeJosefinSemiBold: Typeface? = null
    /**
     * Id of the currently selected pack. It is set on every selection, used to look up the pack's
     * tokens in callAdjustToken, and forwarded as the RechargePackId extra.
     */
    private var rechargePackId = 0
    private var astrologerName: String? = ""
    private var type: String? = null
    private lateinit var binding: DialogRowBinding
    private var refreshTokenOnlyApi: RefreshTokenOnlyApi? = null
    private var astrologerLoginId: Int? = null
    private var categoryName: String? = null
    /**
     * Fixed at 0 and forwarded unchanged as the paid200point extra when the recharge screen is
     * opened.
     */
    private val paid200point: Int = 0
    private var primaryToken: String? = null
    private var secondaryToken: String? = null
    /**
     * Copied from the free_five intent extra in onCreateView and passed back out under the same
     * key.
     */
    private var from = false
    /**
     * Index into userRechargePack of the pack the summary describes. It starts at 0, and
     * updatePackInfo, updateDataWithDiscount and cashbackAvailableLayout all index the list with
     * it, so it has to point at an existing entry whenever they run.
     */
    private var positionSelected = 0
    /**
     * Wallet balance plus the selected pack's amount, computed at the end of setData and read only
     * by the minutes text in getUserRechargePackSuccess.
     */
    private var totalAmount = 0.0
    private var totalNumberOfRecharge = 0
    private var isFromLiveStream = false
    var androidId: String? = ""
    private var typetoken: String? = null
    private var filterFields: FilterFieldsForAstroList? = null
    /**
     * One-shot flag from the Deeplink extra. onResume clears it after starting the token refresh,
     * so only the first resume takes the refresh path and later resumes load the wallet directly.
     */
    private var deeplink = false
    /**
     * The adapter receives this exact list instance in init, so after init the list is changed in
     * place (clear, addAll, isSelected flags) and never reassigned. Assigning a new list would
     * leave the adapter drawing the old one.
     */
    private var userRechargePack: ArrayList<RechargePack>? = ArrayList()

    // Keeps the shared connectivity flag in step with network changes.
    private val mChangeConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity != null) {
                AdviceUtils.isNetworkConnected = NetworkChecker.isConnected(requireActivity())
            }
        }
    }
    /**
     * Per-pack configuration entries holding access tokens, replaced on each wallet response and
     * searched by callAdjustToken.
     */
    private var rechargePackConfig: List<RechargePackConfig>? = null
    private var isMarketingRepeatUser: Boolean? = false
    private var isSelected = false
    private lateinit var adapter: RechargePackAdapter
    private var cleverTapAPI: CleverTapClient? = null
    /**
     * Formats amounts with at most two decimals and no trailing zeros or grouping: 350.0 becomes
     * "350", 49.5 becomes "49.5" and 1234.567 becomes "1234.57".
     */
    private val dateFormat = DecimalFormat("###.##")
    /**
     * Holds the selected list position converted to a Double, set in changeSelectedPackView and
     * forwarded as the valueSelected extra.
     */
    private var valueSelected = 0.0
    private var valueStr_st: String? = null
    /**
     * Amount the user will pay. updatePackInfo sets it from the pack, and a successful virtual
     * order overwrites it with the discounted figure; it reaches the recharge screen only while a
     * coupon is applied.
     */
    private var totalPayableAmount = 0.0
    private var userCompletenessEmailAndNameDialog: UserCompletenessDialog? = null
    /**
     * Whether the selected pack carries a non-zero cashback. The text watcher and beforeApplied
     * use it to decide whether the cashback checkbox comes back after the coupon UI is reset.
     */
    private var showCheckBox = false
    /**
     * True only between a successful virtual order and the next edit of the code field.
     * checkUserCompletness sends the coupon code, payable amount and loyalty points only while it
     * is true, and changeSelectedPackView clears the coupon UI when it is set.
     */
    private var isCouponApplied = false
    private var mDiscountCode: String? = null
    /**
     * Profile completeness flags. They come from the wallet response in setData and are updated by
     * patchUserPersonalDataSuccess; while null, the pay button opens the profile dialog with every
     * flag false.
     */
    private var userCompleteness: UserCompleteness? = null
    /**
     * Loyalty points as text. checkUserCompletness parses it with Integer.parseInt when a coupon
     * is applied, so it must then hold a plain integer string.
     */
    private var loyaltyPoints: String? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var redeemCodeViewModel: RedeemCodeViewModel? = null
    private var userRechargePackV4ApiCall: UserRechargePackV4ApiCall? = null
    private var virtualOrderApiCall: VirtualOrderApiCall? = null
    private var userPatchApiCall: UserPatchApiCall? = null
    /**
     * Created on the first redeem tap and reused afterwards, so the same dialog instance is shown
     * each time.
     */
    private var redeemCodeDialog: Dialog? = null
    private var email: String? = null
    /**
     * Captured from the redeem dialog when a code is submitted. The redeem observers call it with
     * true and the message on failure, or with false and the message on success, to report the
     * outcome back to the dialog.
     */
    private var redeemCodeErrorSuccessListener: ((Boolean, String) -> Unit)? = null

    /**
     * Rewrites the price summary from a virtual order response. Negative and positive discounts
     * are handled in that order, and a later branch overwrites labels and
     * AdviceUtils.appliedOfferType set by an earlier one. For example, with a 500 recharge, a
     * positive discount of 50 and cashback selected, statusOne shows 450, valueThree shows 50 and
     * the offer type ends up as "Cashback".
     */
    fun updateDataWithDiscount(virtualOrderData: VirtualOrderData) {
        activity?.let {
            binding.noteTwo.text = virtualOrderData.packName
            // Whether the loyalty banner shows is decided by the selected pack in the list, but
            // the points shown and stored come from the order response.
            if (userRechargePack!![positionSelected].loyaltyPoint != 0) {
                loyaltyPoints = virtualOrderData.loyaltyPoint.toString()
                binding.noteOne.text = "Woohoo you got ${virtualOrderData.loyaltyPoint} loyalty points!"
                binding.topLayout.visibility = View.VISIBLE
            } else {
                binding.topLayout.visibility = View.GONE
            }

            // A non-zero negative discount lowers the price. The discounted figure is pack amount
            // minus discount, e.g. 500 - 100 gives "400" for discountedAmountText.
            if (virtualOrderData.negativeDiscountAmount != null && virtualOrderData.negativeDiscountAmount!!.value.toDouble() != 0.0) {
                binding.rowOne.visibility = View.VISIBLE
                AdviceUtils.appliedOfferType = "Discount Applied"
                binding.valueOne.text = "Discount applied"
                binding.valueTwo.text =
                    " - " + virtualOrderData.negativeDiscountAmount!!.currencySign + " " + dateFormat.format(
                        virtualOrderData.negativeDiscountAmount!!.value
                    )
                binding.rowThree.visibility = View.VISIBLE
                virtualOrderData.packAmount?.let {
                    val totalAmount =
                        virtualOrderData.packAmount!!.value.toDouble() - virtualOrderData.negativeDiscountAmount!!.value.toDouble()
                    InstabugReporter.setAmountText(
                        virtualOrderData.packAmount!!.currencySign,
                        " ",
                        dateFormat.format(totalAmount),
                        binding.discountedAmountText
                    )
                }
            }
            // A non-zero positive discount adds talktime instead. It reuses rowOne, overwrites the
            // label from the branch above and hides rowThree, so when both discounts are non-zero
            // this branch decides what is shown.
            if (virtualOrderData.positiveDiscountAmount != null && virtualOrderData.positiveDiscountAmount!!.value.toDouble() != 0.0) {
                binding.rowOne.visibility = View.VISIBLE
                AdviceUtils.appliedOfferType = "Extra Talktime"
                binding.valueOne.text = "Extra Talktime"
                InstabugReporter.setAmountText(
                    virtualOrderData.rechargeAmount!!.currencySign,
                    " ",
                    dateFormat.format(virtualOrderData.positiveDiscountAmount!!.value),
                    binding.valueTwo
                )

                binding.rowThree.visibility = View.GONE

            }

            virtualOrderData.rechargeAmount?.let {
                // With cashback selected, the talktime shown is the recharge amount minus the
                // positive discount, e.g. 500 - 50 = 450, and the cashback figure goes to
                // valueThree. Otherwise the full recharge amount is shown and the cashback row is
                // hidden.
                if (virtualOrderData.positiveDiscountAmount != null && virtualOrderData.positiveDiscountAmount!!.value.toDouble() != 0.0 && AdviceUtils.isCashbackSelected) {
                    binding.rowTwo.visibility = View.VISIBLE
                    AdviceUtils.appliedOfferType = "Cashback"
                    val totalTalktime =
                        virtualOrderData.rechargeAmount!!.value.toDouble() - virtualOrderData.positiveDiscountAmount!!.value.toDouble()
                    InstabugReporter.setAmountText(
                        virtualOrderData.rechargeAmount!!.currencySign,
                        " ",
                        dateFormat.format(totalTalktime),
                        binding.statusOne
                    )
                    InstabugReporter.setAmountText(
                        virtualOrderData.rechargeAmount!!.currencySign,
                        " ",
                        dateFormat.format(virtualOrderData.positiveDiscountAmount!!.value),
                        binding.valueThree
                    )
                } else {
                    binding.rowTwo.visibility = View.GONE
                    InstabugReporter.setAmountText(
                        virtualOrderData.rechargeAmount!!.currencySign,
                        " ",
                        dateFormat.format(virtualOrderData.rechargeAmount!!.value),
                        binding.statusOne
                    )
                }
            }

            virtualOrderData.packAmount?.let {
                InstabugReporter.setAmountText(
                    virtualOrderData.packAmount!!.currencySign,
                    " ",
                    dateFormat.format(virtualOrderData.packAmount!!.value),
                    binding.titleText
                )
            }
            // The payable amount also becomes totalPayableAmount and the pay button's text, so the
            // button shows the discounted price once a coupon is applied.
            virtualOrderData.paybleAmount?.let {
                totalPayableAmount = virtualOrderData.paybleAmount!!.value.toDouble()
                InstabugReporter.setAmountText(
                    virtualOrderData.paybleAmount!!.currencySign,
                    " ",
                    dateFormat.format(virtualOrderData.paybleAmount!!.value),
                    binding.detailOne
                )
                binding.actionText.text =
                    virtualOrderData.paybleAmount!!.currencySign + " ${dateFormat.format(virtualOrderData.paybleAmount!!.value)}"
            }
        }
    }

    /**
     * Shows the selected pack's cashback as an applied offer in the coupon area: it hides the code
     * field, shows the cashback amount, plays the animation and shows the remove icon. The amount
     * is cut to a whole number with toInt, so a value of 49.9 appears as 49. The pack at the
     * position must have a cashbackAmount, and the method sets AdviceUtils.isCashbackSelected so
     * later summary updates keep the cashback row.
     */
    private fun cashbackAvailableLayout(positionSelected: Int) {
        AdviceUtils.isCashbackSelected = true
        AdviceUtils.appliedOfferType = "Cashback"
        binding.inputField.visibility = View.GONE
        binding.labelOne.text =
            userRechargePack!![positionSelected].cashbackAmount!!.currencySign + "${
                userRechargePack!![positionSelected].cashbackAmount!!.value.toInt()
            } cashback"
        binding.labelOne.textSize = 16f
        binding.labelOne.visibility = View.VISIBLE
        binding.labelTwo.visibility = View.VISIBLE
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
        binding.subtitleText.visibility = View.GONE
        binding.iconImage.visibility = View.VISIBLE
        binding.labelThree.visibility = View.VISIBLE
        binding.labelThree.setBackgroundResource(R.drawable.green_gradient)
        binding.labelThree.text = "Offer applied successfully"
        binding.labelTwo.text =
            "You will get " + userRechargePack!![positionSelected].cashbackAmount!!.currencySign +
                    "${
                        userRechargePack!![positionSelected].cashbackAmount!!.value.toInt()
                    } extra with this recharge"
        binding.rowLayout.setBackgroundResource(R.drawable.green_border)
        binding.checkBox.visibility = View.GONE
        binding.rowTwo.visibility = View.VISIBLE
    }
    /**
     * Registered as a field initializer, which runs while the fragment is constructed, so the
     * launcher exists before the fragment starts, as registerForActivityResult requires. Only the
     * live-stream path in checkUserCompletness launches through it, and its result goes to
     * handleStartResult.
     */
    private val startRechargeActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleStartResult(result) }
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun createShorcut() {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = requireActivity().getSystemService("shortcut") as ShortcutManager
            ShortcutSetup.prepare()
            shortcutManager.dynamicShortcuts = Collections.singletonList(
                ShortcutBuilderHelper.withRank(
                    ShortcutBuilderHelper.withDisabledMessage(
                        ShortcutBuilderHelper.withLongLabel(
                            ShortcutBuilderHelper.withShortLabel(
                                ShortcutBuilderHelper.newBuilder(requireActivity())
                                    .setIntents(
                                        arrayOf(
                                            Intent(requireActivity().applicationContext, MainActivity::class.java)
                                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                .setAction(Intent.ACTION_VIEW),
                                            Intent(requireActivity().applicationContext, MyWallet::class.java)
                                                .setAction("RANDOM")
                                        )
                                    )
                                    .setIcon(DialogUtils.createShortcutIcon(requireActivity()))
                            )
                        )
                    )
                ).build()
            )
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun removeShorcuts() {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager =
                requireActivity().getSystemService("shortcut") as ShortcutManager

            shortcutManager.disableShortcuts(listOf("MyWallet"))
            shortcutManager.removeAllDynamicShortcuts()
        }
    }

    /**
     * Setup order matters here: the receiver registered below is unregistered in onDestroy, the
     * pack list is replaced before init so the adapter receives the final instance, and init runs
     * last because it needs the binding, the view model and the API helpers. If the fragment has
     * no activity, nothing is initialized and only the inflated root is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRowBinding.inflate(inflater, container)
        activity?.let {
            userRechargePackV4ApiCall = UserRechargePackV4ApiCall(it, this)
            // The device's Settings.Secure android_id, sent with every wallet data request.
            androidId = Settings.Secure.getString(it.contentResolver, "android_id")
            val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            it.registerReceiver(mChangeConnectionReceiver, filter)
            userRechargePack = ArrayList()
            redeemCodeViewModel = ViewModelProvider(it).get(RedeemCodeViewModel::class.java)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            // All intent extras are read inside one try, so a NullPointerException partway through
            // is reported to InstabugReporter and leaves the remaining extras at their defaults.
            try {
                mFirebaseAnalytics.logEvent("MyWallet_Recharge_NRI", Bundle())
                from = it.intent.getBooleanExtra("free_five", false)
                deeplink = it.intent.getBooleanExtra("Deeplink", false)
                astrologerLoginId = it.intent.getIntExtra("AstrologerLoginId", 0)
                astrologerName = it.intent.getStringExtra("astrologerName")
                type = it.intent.getStringExtra("Type")
                categoryName = it.intent.getStringExtra("CategoryName")
                filterFields = it.intent.getParcelableExtra<FilterFieldsForAstroList>("filterFields")
                isFromLiveStream = it.intent.getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false)
            } catch (e: NullPointerException) {
                InstabugReporter.reportException(e)
            }
            rechargePackConfig = ArrayList()
            cleverTapAPI = CleverTapClient.getInstance(it)
            init()
        }
        return binding.root
    }

    /**
     * Cancels the wallet and patch requests so they no longer call back into this fragment,
     * dismisses an open profile dialog, and unregisters the receiver registered in onCreateView.
     * Unregistering happens only when the activity is still reachable.
     */
    override fun onDestroy() {
        userRechargePackV4ApiCall?.canelCall()
        userPatchApiCall?.canelCall()
        if (userCompletenessEmailAndNameDialog != null && userCompletenessEmailAndNameDialog!!.isShowing) {
            userCompletenessEmailAndNameDialog!!.dismiss()
        }
        activity?.unregisterReceiver(mChangeConnectionReceiver)
        super.onDestroy()
    }

    /**
     * Repeats the request cancellation and dialog dismissal at detach time; the receiver is left
     * to onDestroy.
     */
    override fun onDetach() {
        userRechargePackV4ApiCall?.canelCall()
        userPatchApiCall?.canelCall()
        if (userCompletenessEmailAndNameDialog != null && userCompletenessEmailAndNameDialog!!.isShowing) {
            userCompletenessEmailAndNameDialog!!.dismiss()
        }
        super.onDetach()
    }

    /**
     * Sets fonts, the grid, the adapter and every click and text listener, and starts observing
     * the redeem results. The pay button starts disabled and grey; setRechargeClick enables it
     * once a pack is selected.
     */
    private fun init() {
        if (activity != null) {
            josefinRegular = Typeface.createFromAsset(requireActivity().assets, "OPEN-SANS-REGULAR.TTF")

            josefinSansBold = Typeface.createFromAsset(requireActivity().assets, "OPEN-SANS-BOLD.TTF")

            typeJosefinSemiBold = Typeface.createFromAsset(requireActivity().assets, "OPEN-SANS-SEMI-BOLD.TTF")
            userPatchApiCall = UserPatchApiCall(requireActivity(), this)
            binding.detailSix.typeface = typeJosefinSemiBold
            binding.hintFour.typeface = josefinRegular
            binding.submitButton.typeface = josefinSansBold
            binding.detailTwo.typeface = josefinRegular
            binding.hintTwo.typeface = typeJosefinSemiBold
            binding.detailThree.typeface = typeJosefinSemiBold
            binding.submitButton.isFocusable = false
            binding.submitButton.isClickable = false
            binding.submitButton.isEnabled = false
            binding.detailFour.typeface = josefinSansBold
            binding.detailFive.typeface = josefinSansBold
            binding.hintThree.typeface = josefinRegular
            binding.hintThree.text = Html.fromHtml("<u>View Latest Transaction</u>")
            // The grid uses three columns, and the spacing decoration is given the same span count
            // so its gaps line up with the columns.
            val gridLayoutManager =
                GridLayoutManager(requireContext(), 3)
            binding.listView.setLayoutManager(gridLayoutManager)
            val spanCount = 3
            val spacing = resources.getDimensionPixelSize(R.dimen.dp5)
            val includeEdge = true
            binding.listView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    includeEdge
                )
            )

            binding.listView.setLayoutManager(gridLayoutManager)
            binding.submitButton.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray
                )
            )
            binding.hintThree.setOnClickListener { openPassbookClick(it) }
            binding.iconImage.setOnClickListener { removeCouponClick(it) }
            // The adapter shares userRechargePack and calls back into this fragment through
            // selectedRechargePack when a pack is tapped.
            adapter = RechargePackAdapter(
                requireActivity(),
                userRechargePack!!,
                this
            )
            binding.listView.adapter = adapter
            binding.submitButton.setOnClickListener { checkUserCompletnessClick(it) }
            binding.inputField.setOnClickListener { focusCouponField(it) }

            // Any edit of the promo code cancels an applied coupon: isCouponApplied goes false,
            // the field and frame return to their normal colors and the checkbox follows
            // showCheckBox. beforeApplied's setText("") also passes through here.
            binding.inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    isCouponApplied = false
                    activity?.let {

                        binding.inputField.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.blue6
                            )
                        )
                        binding.labelThree.visibility = View.GONE
                        binding.rowLayout.setBackgroundResource(R.drawable.green_dashed)
                    }
                    if (showCheckBox) {
                        binding.checkBox.visibility = View.VISIBLE
                    } else {
                        binding.checkBox.visibility = View.GONE
                    }
                    // A visible remove icon means the code was shown as applied or rejected, so
                    // editing swaps it back for the apply button.
                    if (binding.iconImage.visibility == View.VISIBLE) {
                        binding.iconImage.visibility = View.GONE
                        binding.subtitleText.visibility = View.VISIBLE
                    }

                    // The apply button's background tells an empty field from a non-empty one.
                    if (EditTextHelper.isEmpty(binding.inputField)) {
                        binding.subtitleText.background =
                            requireActivity().getDrawable(R.drawable.blue_other_bg_adveik)
                    } else {
                        binding.subtitleText.background =
                            requireActivity().getDrawable(R.drawable.blue_btn_bg_adviek)
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
            binding.subtitleText.setOnClickListener { applyCouponClick(it) }
            binding.hintThree.text = Html.fromHtml("<u>View Latest Transaction</u>")
            // The view model is scoped to the activity, and both observers are tied to the view
            // lifecycle, so results stop arriving here once the view is destroyed.
            redeemCodeViewModel!!.redeemCodeMessage.observe(viewLifecycleOwner) { handleRedeemSuccess(it) }
            redeemCodeViewModel!!.errorMessage.observe(viewLifecycleOwner) { handleRedeemFailure(it) }
            // The redeem dialog hands back the entered code and a result listener. The listener is
            // kept for the observers, the code is posted to the view model, and the outcome later
            // arrives in handleRedeemSuccess or handleRedeemFailure. Any exception in this click
            // is swallowed.
            binding.bottomLayout.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    try {
                        if (redeemCodeDialog == null) {
                            redeemCodeDialog =
                                InputDialogFactory.createInputDialog(requireActivity()) { redeemCode, listener ->
                                    try {
                                        redeemCodeErrorSuccessListener = listener
                                        redeemCodeViewModel!!.postRedeemCode(redeemCode)
                                    } catch (st: Exception) {

                                    }
                                }
                        }
                        // An already showing dialog is dismissed before show is called, so a
                        // second tap shows it again.
                        if (redeemCodeDialog!!.isShowing) {
                            redeemCodeDialog!!.dismiss()
                        }
                        redeemCodeDialog!!.show()
                        // The Adjust click event goes out only for a user with a non-empty login
                        // id; the CleverTapClient event below goes out either way.
                        if (activity != null && !TextUtils.isEmpty(
                                AppPreferences.getUserLoginId(
                                    requireActivity()
                                )
                            )
                        ) {
                            val event = AdjustEvent("ADJUST_REDEEM_CLICK_TOKEN")
                            val userLoginId =
                                AppPreferences.getUserLoginId(requireActivity())
                            event.addCallbackParameter("userloginid", userLoginId)
                            event.addCallbackParameter("platform", "Android")
                            event.addCallbackParameter("app_version", "18.5")
                            event.addCallbackParameter("screen", "Wallet")
                            Adjust.trackEvent(event)
                        }
                        val params = HashMap<String, Any?>()
                        params["ButtonName"] = "RedeemRewards"
                        params["Platform"] = "Android"
                        params["AppVersion"] = "18.5".toDouble()
                        params["screen"] = "Wallet"
                        cleverTapAPI!!.pushEvent("ButtonClicked", params)
                    } catch (e: Exception) {

                    }
                }
            })
        }
    }

    /**
     * Switches the coupon area to its applied state: the typed code moves into labelOne, the field
     * is hidden and the remove icon appears. The summary figures are written separately by
     * updateDataWithDiscount.
     */
    fun afterApplied() {
        binding.inputField.visibility = View.GONE
        binding.labelOne.text = binding.inputField.text.toString()
        binding.labelOne.visibility = View.VISIBLE
        binding.labelTwo.visibility = View.VISIBLE
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
        binding.subtitleText.visibility = View.GONE
        binding.iconImage.visibility = View.VISIBLE
        binding.labelThree.visibility = View.VISIBLE
        binding.labelThree.setBackgroundResource(R.drawable.green_gradient)
        binding.labelThree.text = "Promo Code Applied Successfully"
        binding.rowLayout.setBackgroundResource(R.drawable.green_border)
    }

    /**
     * Returns the coupon area to its entry state and redraws the summary from the selected pack.
     * Clearing the field also fires the text watcher, which sets isCouponApplied to false. The
     * cashback flag is left as it is, so when it is still on, updatePackInfo puts the cashback
     * layout straight back.
     */
    fun beforeApplied() {
        mDiscountCode = null
        binding.inputField.setText("")
        binding.inputField.visibility = View.VISIBLE
        binding.inputField.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue6))
        binding.labelOne.text = ""
        binding.labelOne.visibility = View.GONE
        binding.labelTwo.visibility = View.GONE
        binding.animationView.visibility = View.GONE
        binding.animationView.cancelAnimation()
        binding.subtitleText.visibility = View.VISIBLE
        binding.iconImage.visibility = View.GONE
        binding.checkBox.isChecked = false
        if (showCheckBox) {
            binding.checkBox.visibility = View.VISIBLE
        } else {
            binding.checkBox.visibility = View.GONE
        }
        binding.labelThree.visibility = View.GONE
        binding.rowLayout.setBackgroundResource(R.drawable.green_dashed)
        updatePackInfo()
    }
    /**
     * Only a press that checks the box shows the cashback layout. Unchecking, or a change made in
     * code such as beforeApplied's isChecked = false, just clears the shared cashback flag.
     */
    fun onCashbackToggled(
        position: Int, compoundButton: CompoundButton, isChecked: Boolean
    ) {
        if (compoundButton.isPressed && isChecked) {
            cashbackAvailableLayout(position)
        } else {
            AdviceUtils.isCashbackSelected = false
        }
    }
    /**
     * Hides the keyboard using the apply button's window token.
     */
    fun hideSoftWindowKeyboard(){
        if(activity!=null){
            val  imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(binding.subtitleText.getWindowToken(), 0)
        }
    }
    private fun openPassbookClick(view: View) {
        startActivity(Intent(activity, UserPassbookActivity:: class.java))
    }

    /**
     * The cashback flag is cleared before beforeApplied so that its updatePackInfo call does not
     * redraw the cashback layout.
     */
    private fun removeCouponClick(view: View) {
        AdviceUtils.isCashbackSelected = false
        beforeApplied()
    }

    private fun checkUserCompletnessClick(view: View) {
        checkUserCompletness()
    }

    /**
     * Clearing focus first makes requestFocus take effect even when the field already has focus.
     */
    private fun focusCouponField(view: View) {
        binding.inputField.clearFocus()
        binding.inputField.requestFocus()
    }

    /**
     * Analytics are logged and the keyboard is hidden on every tap. The code is checked only when
     * the field is not empty, the network flag is set and positionSelected is inside the list, by
     * sending a virtual order request for the selected pack id with the typed code and 0. The
     * answer arrives in onVirtualOrderSuccess or onVirtualOrderError.
     */
    private fun applyCouponClick(view: View) {
        if(activity!=null){
            if (activity is NewWalletNriActivity && binding.inputField.text != null && !EditTextHelper.isEmpty(
                    binding.inputField
                )
            ) {
                val walletActivity = activity as NewWalletNriActivity
                val promoParams = HashMap<String, Any>()
                promoParams["PromoCode"] = binding.inputField.text.toString()
                val eventParams = walletActivity.eventTracker.createScreenParams("Wallet")
                eventParams.putAll(promoParams)
                walletActivity.eventTracker.trackEvent("PromoCode", eventParams)
            }
            val bundleval = Bundle()
            mFirebaseAnalytics.logEvent("WalletRecharge_ApplyCouponCode", bundleval)
            hideSoftWindowKeyboard()
            if (!TextUtils.isEmpty(binding.inputField.text)) {
                if (AdviceUtils.isNetworkConnected) {
                    if (virtualOrderApiCall == null) {
                        virtualOrderApiCall = VirtualOrderApiCall(requireActivity(), this)
                    }
                    if (positionSelected >= 0 && positionSelected < userRechargePack!!.size) {
                        virtualOrderApiCall!!.getVirtualOrder(
                            VirtualBeanRequest(
                                userRechargePack!![positionSelected].userRechargePackId,
                                binding.inputField.text.toString(),
                                0
                            )
                        )
                    }
                } else {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.no_internet_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    /**
     * The payload's first item is the redeemed code and its second is a message cast to String.
     * The dialog's listener is told of success (false) first; if the listener is missing or the
     * cast fails, the method returns without analytics or reload. Afterwards the wallet is
     * reloaded, passing filterFields.maxPrice when it is present, so the new balance and packs are
     * shown.
     */
    private fun handleRedeemSuccess(payload: Pair<*, *>) {
        val localActivity = try {
            redeemCodeErrorSuccessListener!!.invoke(false, payload.second as String)
            activity
        } catch (sst: Exception) { return }
        val discountCode = payload.first
        try {
            if (localActivity != null && !TextUtils.isEmpty(
                    AppPreferences.getUserLoginId(
                        activity
                    )
                )
            ) {
                val event = AdjustEvent("ADJUST_REDEEM_RESULT_TOKEN")
                val userLoginId =
                    AppPreferences.getUserLoginId(activity)
                event.addCallbackParameter("userloginid", userLoginId)
                event.addCallbackParameter("Redeemed", "1")
                event.addCallbackParameter("CouponCodeValue", discountCode as String?)
                event.addCallbackParameter("platform", "Android")
                event.addCallbackParameter("app_version", "18.5")
                event.addCallbackParameter("screen", "Wallet")
                Adjust.trackEvent(event)
            }
            val params = HashMap<String, Any?>()
            params["RedeemCode"] = discountCode
            params["RedeemAmount"] = payload.second
            params["Platform"] = "Android"
            params["AppVersion"] = "18.5".toDouble()
            params["screen"] = "RedeemGift"
            cleverTapAPI!!.pushEvent("RedeemGiftSuccess", params)
            if (filterFields != null && filterFields!!.maxPrice != null) userRechargePackV4ApiCall!!.GetUserWalletData(
                androidId,
                filterFields!!.maxPrice
            ) else userRechargePackV4ApiCall!!.GetUserWalletData(androidId, null)
        } catch (st: Exception) {

        }
    }


    /**
     * Mirrors handleRedeemSuccess with the listener told of failure (true) and Redeemed set to
     * "0", and no wallet reload follows.
     */
    private fun handleRedeemFailure(payload: Pair<*, *>) {
        val localActivity = try {
            redeemCodeErrorSuccessListener!!.invoke(true, payload.second as String)
            activity
        } catch (sst: Exception) { return }
        val discountCode = payload.first
        try {
            if (localActivity != null && !TextUtils.isEmpty(
                    AppPreferences.getUserLoginId(
                        activity
                    )
                )
            ) {
                val event = AdjustEvent("ADJUST_REDEEM_RESULT_TOKEN")
                val userLoginId =
                    AppPreferences.getUserLoginId(activity)
                event.addCallbackParameter("userloginid", userLoginId)
                event.addCallbackParameter("Redeemed", "0")
                event.addCallbackParameter("CouponCodeValue", discountCode as String?)
                event.addCallbackParameter("platform", "Android")
                event.addCallbackParameter("app_version", "18.5")
                event.addCallbackParameter("screen", "Wallet")
                Adjust.trackEvent(event)
            }
            val params = HashMap<String, Any?>()
            params["RedeemCode"] = discountCode
            params["RedeemAmount"] = payload.second
            params["Platform"] = "Android"
            params["AppVersion"] = "18.5".toDouble()
            params["screen"] = "RedeemGift"
            cleverTapAPI!!.pushEvent("RedeemGiftFailure", params)
        } catch (st: Exception) {

        }
    }

    /**
     * Passes the recharge screen's outcome on to the host activity with an intent carrying the
     * logged-in user name, then finishes the activity. RESULT_OK and RESULT_CANCELED are
     * forwarded; any other result code finishes without setting a result.
     */
    private fun handleStartResult(result: ActivityResult) {
        activity?.let {
            val intent =
                InstabugReporter.createIntent(
                "userName",
                AppPreferences.getLoggedInUserName(it)
            )
            if (result.resultCode == Activity.RESULT_OK) {
                it.setResult(Activity.RESULT_OK, intent)
            } else if (result.resultCode == Activity.RESULT_CANCELED) it.setResult(
                Activity.RESULT_CANCELED,
                intent
            )
            it.finish()
        }

    }

    /**
     * Stores the trimmed discount code and writes the success message. When both discounts are
     * non-zero, the extra talktime message overwrites the discount one. afterApplied must run
     * before updateDataWithDiscount because afterApplied copies the typed code into labelOne,
     * which the summary does not touch.
     */
    private fun onCouponApplied(virtualOrderData: VirtualOrderData) {
        if (virtualOrderData.userRechargeDiscountCode != null) {
            mDiscountCode = virtualOrderData.userRechargeDiscountCode!!.trim()
            if (virtualOrderData.negativeDiscountAmount != null && virtualOrderData.negativeDiscountAmount!!.value.toDouble() != 0.0) {
                binding.labelTwo.text =
                    "You've got " + virtualOrderData.negativeDiscountAmount!!.valueStr + " discount."
            }
            if (virtualOrderData.positiveDiscountAmount != null && virtualOrderData.positiveDiscountAmount!!.value.toDouble() != 0.0) {
                binding.labelTwo.text =
                    "You've got " + virtualOrderData.positiveDiscountAmount!!.valueStr + " extra talk time."
            }
        }
        afterApplied()
        updateDataWithDiscount(virtualOrderData)
        val applyCouponSuccessBundle = Bundle()
        applyCouponSuccessBundle.putString("item_name", binding.inputField.text.toString())
        mFirebaseAnalytics.logEvent("Coupon_Code_Apply_Success", applyCouponSuccessBundle)
        val params = HashMap<String, Any>()
        params["Coupon Name"] = binding.inputField.text.toString()
        params["Status"] = "Success"
        cleverTapAPI!!.pushEvent("Coupon Code Apply Click", params)
    }

    /**
     * Each resume disables the pay button again until a wallet response selects a pack. On the
     * deeplink path, the stored real token is refreshed if present, otherwise the splash token
     * with the last argument false, and the wallet loads from getTokenRefresh. Otherwise the
     * wallet loads directly, but only once a country short name is stored.
     */
    override fun onResume() {
        activity?.let {
            binding.submitButton.isFocusable = false
            binding.submitButton.isClickable = false
            binding.submitButton.isEnabled = false
            binding.submitButton.setTextColor(ContextCompat.getColor(it, R.color.gray))
            binding.submitButton.setBackgroundResource(R.drawable.dark_button_c)
            try {
                if (AdviceUtils.isNetworkConnected) {
                    if (deeplink) {
                        if (AppPreferences.getRealToken(it) != null) {
                            val currentLoginToken =
                                AppPreferences.getRealToken(it)
                            typetoken = "Real"
                            refreshTokenOnlyApi =
                                RefreshTokenOnlyApi(
                                    it, this
                                )
                            refreshTokenOnlyApi?.getRefreshTokenApi(
                                currentLoginToken,
                                typetoken,
                                true
                            )
                        } else {
                            val currentLoginToken =
                                AppPreferences.getSplashToken(it)
                            typetoken = "Access"
                            refreshTokenOnlyApi =
                                RefreshTokenOnlyApi(
                                    it, this
                                )
                            refreshTokenOnlyApi?.getRefreshTokenApi(
                                currentLoginToken,
                                typetoken,
                                false
                            )
                        }
                        deeplink = false
                    } else {
                        if (AppPreferences.getCountryShortName(it) != null) {
                            // A still-pending wallet request is cancelled before a new one starts,
                            // so repeated resumes leave one request in flight.
                            userRechargePackV4ApiCall!!.canelCall()
                            if (filterFields != null && filterFields!!.maxPrice != null) {
                                userRechargePackV4ApiCall!!.GetUserWalletData(
                                    androidId,
                                    filterFields!!.maxPrice
                                )
                            } else {
                                userRechargePackV4ApiCall!!.GetUserWalletData(androidId, null)
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.no_internet_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } catch (ex: Exception) {
                InstabugReporter.logException(ex)
            }

        }
        super.onResume()
    }

    /**
     * The refreshed token data is not read here; the callback only starts the wallet load, with
     * the same country and maxPrice rules as onResume.
     */
    override fun getTokenRefresh(
        onlyRefreshDataMain: OnlyRefreshDataMain,
        currentLoginToken: String?,
    ) {
        if (AppPreferences.getCountryShortName(activity) != null) {
            if (filterFields != null && filterFields!!.maxPrice != null) {
                userRechargePackV4ApiCall!!.GetUserWalletData(
                    androidId,
                    filterFields!!.maxPrice
                )
            } else {
                userRechargePackV4ApiCall!!.GetUserWalletData(androidId, null)
            }
        }
    }

    /**
     * Coupon state is recorded on the calling thread, and the UI work is posted with
     * runOnUiThread. A null response changes nothing, and a response whose data or payable amount
     * is null throws on the non-null assertions.
     */
    override fun onVirtualOrderSuccess(getVirtualOder: VirtualOrderMainResponse?) {
        if (getVirtualOder != null) {
            val virtualOrderData = getVirtualOder.data!!
            isCouponApplied = true
            totalPayableAmount = virtualOrderData.paybleAmount!!.value.toDouble()
            loyaltyPoints = virtualOrderData.loyaltyPoint.toString()
            binding.checkBox.visibility = View.GONE
            activity?.let {
                it.runOnUiThread { onCouponApplied(virtualOrderData) }
            }
        }
    }

    /**
     * Applies the profile flags returned by the patch call, creating the completeness object with
     * isGender false if none exists yet. The entered email is stored in preferences only when the
     * server marks the email as present. checkUserCompletness then runs again, so a now-complete
     * profile goes straight on to payment.
     */
    override fun patchUserPersonalDataSuccess(getUserPatchMainDataNew: UserPatchMainDataNew?) {
        if (getUserPatchMainDataNew != null && getUserPatchMainDataNew.data != null) {
            if (getUserPatchMainDataNew.data!!.userCompleteness != null) {
                if (userCompleteness == null) {
                    userCompleteness = UserCompleteness().apply { isGender = false }
                }
                userCompleteness?.isName = getUserPatchMainDataNew.data!!
                    .userCompleteness!!.name
                userCompleteness?.isEmailAddress = getUserPatchMainDataNew.data!!
                    .userCompleteness!!.emailAddress
                if (email != null && !email!!.isEmpty() && getUserPatchMainDataNew.data
                        ?.userCompleteness!!.emailAddress!!
                ) {
                    AppPreferences.setUserEmailId(activity, email)
                }
                checkUserCompletness()
            }
            if (getUserPatchMainDataNew.message != null) {
                Toast.makeText(activity, getUserPatchMainDataNew.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun pathUserPersonalDataError(error: String?) {
        if (error != null && !error.isEmpty()) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Marks the code as rejected in red and shows the remove icon, so the user can clear it
     * through removeCouponClick. The toast with the server's error is shown from the calling
     * thread, outside the posted block.
     */
    override fun onVirtualOrderError(error: String?) {
        if (activity != null) {
            requireActivity().runOnUiThread {
                binding.inputField.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.calling_background
                    )
                )
                binding.labelThree.visibility = View.VISIBLE
                binding.labelThree.setBackgroundResource(R.drawable.red_gradient)
                binding.labelThree.text = "This promo code is not applicable"

                binding.rowLayout.setBackgroundResource(R.drawable.red_border)
                binding.checkBox.visibility = View.GONE
                binding.iconImage.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                val applyCouponFailBundle = Bundle()
                mFirebaseAnalytics.logEvent("Coupon_Code_Apply_Fail", applyCouponFailBundle)
                val params = HashMap<String, Any>()
                params["Coupon Name"] = binding.inputField.text.toString()
                params["Status"] = "Fail"
                cleverTapAPI!!.pushEvent("Coupon Code Apply Click", params)
            }
            Toast.makeText(
                activity,
                error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Makes the pack at position the selected one. A non-zero cashback clears an applied coupon,
     * offers the checkbox and turns the cashback flag on; otherwise any coupon is cleared through
     * beforeApplied.
     */
    private fun changeSelectedPackView(position: Int, selectedRechargePackId: Int) {
        // A pack counts as having cashback only when its cashbackAmount and value exist and the
        // value is non-zero.
        if (userRechargePack!![position].cashbackAmount != null && userRechargePack!![position].cashbackAmount!!.value != null && userRechargePack!![position].cashbackAmount!!.value.toDouble() != 0.0) {
            binding.checkBox.text =
                "Get " + userRechargePack!![position].cashbackAmount!!.currencySign.toString() + userRechargePack!![position].cashbackAmount!!.value.toInt()
                    .toString() + " cashback in your wallet"
            showCheckBox = true
            if (isCouponApplied) {
                beforeApplied()
            }
            AdviceUtils.isCashbackSelected = true
        } else {
            showCheckBox = false
            AdviceUtils.isCashbackSelected = false
            beforeApplied()
        }
        // The listener is set again on every selection so that it captures the current position.
        binding.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCashbackToggled(position, compoundButton, isChecked)
        }
        valueSelected = position.toDouble()
        rechargePackId = selectedRechargePackId
        setRechargeClick()
        callAdjustToken(rechargePackId)
        // Clearing every flag before setting one keeps exactly one pack marked selected for the
        // adapter to draw.
        for (index in userRechargePack!!.indices) {
            userRechargePack!![index].isSelected = false
        }
        userRechargePack!![position].isSelected = true
        positionSelected = position
        updatePackInfo()
        adapter.notifyDataSetChanged()
    }
    /**
     * Gates payment on profile completeness. With both name and email present, it logs the
     * add-to-cart events and opens RechargeWallet with the pack, caller context and coupon extras;
     * otherwise it shows the profile dialog. The dialog is built once, so it keeps the flags it
     * had when first created.
     */
    private fun checkUserCompletness() {
        if (activity != null) {
            if (userCompleteness != null) {
                if (userCompleteness!!.isEmailAddress && userCompleteness!!.isName) {
                    if (activity is NewWalletNriActivity) {
                        (activity as NewWalletNriActivity).buttonClickedEvent(
                            "ProceedToPay",
                            null,
                            null
                        )
                    }
                    try {
                        FacebookSdkInitializer.initialize(requireActivity().application)
                        val loggerActivity: FragmentActivity = requireActivity()
                        val fbEventLogger = FacebookEventLogger(loggerActivity, null)
                        if (!CrashGuard.isCrashing(fbEventLogger)) {
                            try {
                                fbEventLogger.logEvent(null, "fb_mobile_add_to_cart")
                            } catch (e: Throwable) {
                                CrashGuard.handle(fbEventLogger, e)
                            }
                        }
                    } catch (e: Exception) {
                        InstabugReporter.logException(e)
                    }
                    try {
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,
                                rechargePackId.toString() + "")
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PackName")
                        mFirebaseAnalytics.logEvent("MyWalletRecharge_NRI_AddToCart", bundle)
                    } catch (e: Exception) {
                        InstabugReporter.logException(e)
                    }
                    val intent = Intent(activity, RechargeWallet:: class.java)
                    intent.putExtra("TotalNumberOfRecharge",totalNumberOfRecharge)
                    intent.putExtra("RechargePackId", rechargePackId)
                        .putExtra("AstrologerLoginId", astrologerLoginId)
                        .putExtra("free_five", from)
                        .putExtra("astrologerName", astrologerName)
                    intent.putExtra("Type", type)
                        .putExtra("CategoryName", categoryName)
                    intent.putExtra("filterFields", filterFields)
                        .putExtra("RechargeValue", valueStr_st)
                    intent.putExtra("valueSelected", valueSelected)
                        .putExtra("paid200point", paid200point)
                    intent.putExtra("isMktRepeat", isMarketingRepeatUser)
                    intent.putExtra("primaryToken", primaryToken)
                    intent.putExtra("secondaryToken", secondaryToken)
                    // Coupon-dependent extras carry real values only while isCouponApplied is
                    // true: with a coupon giving a payable of 450, PybleAmt is 450.0 and Dcoupon
                    // is the typed code; without one they are 0.0, 0 and "".
                    intent.putExtra("PybleAmt", if (isCouponApplied) totalPayableAmount else 0.0)
                    intent.putExtra("Loyalty", if (isCouponApplied) Integer.parseInt(loyaltyPoints) else 0)
                    intent.putExtra(
                        "Dcoupon",
                        if (isCouponApplied) binding.inputField.text.toString() else ""
                    )
                    // From a live stream, the screen is launched for a result so that
                    // handleStartResult can pass it back and close this activity; otherwise it is
                    // a plain start.
                    if (isFromLiveStream) {
                        intent.putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, true)
                        startRechargeActivity.launch(intent)
                    } else {
                        startActivity(intent)
                    }
                } else {
                    if (userCompletenessEmailAndNameDialog == null) {
                        userCompletenessEmailAndNameDialog =
                            UserCompletenessDialog(
                                requireActivity(),
                                this,
                                userCompleteness!!.isName,
                                userCompleteness!!.isEmailAddress,
                                userCompleteness!!.isGender
                            )
                    }
                    userCompletenessEmailAndNameDialog!!.show()
                }
            } else {
                if (userCompletenessEmailAndNameDialog == null) {
                    userCompletenessEmailAndNameDialog =
                        UserCompletenessDialog(
                            requireActivity(),
                            this, false, false, false
                        )
                }
                userCompletenessEmailAndNameDialog!!.show()
            }
        }

    }


    /**
     * The adapter's packPriority is used directly as the list position, and packValue and amount
     * are not read. Nothing happens while the fragment is detached.
     */
    override fun selectedRechargePack(
        packPriority: Int,
        selectedRechargePackId: Int,
        packValue: Double,
        amount: String,
    ) {
        if(activity!=null){
            changeSelectedPackView(packPriority, selectedRechargePackId)

        }
    }

    override fun getUserRechargePackError(error: String?) {}
    /**
     * Replaces the pack list with the response's packs and selects one: the first pack flagged
     * selected by the server goes through changeSelectedPackView, and without a flagged pack the
     * first one is selected with only the flag, id, button text, enabled button and tokens set.
     * For example, flags false, true, false select position 1. setData and the minutes text then
     * run whenever data is present.
     */
    override fun getUserRechargePackSuccess(userMyRechargeResponse: UserMyRechargeResponse?) {
        isSelected = false
        if (userMyRechargeResponse != null) {
            if (userMyRechargeResponse.data != null) {
                if (userMyRechargeResponse.data!!.userRechargeDetails
                        .rechargePack != null
                ) {
                    userRechargePack!!.clear()
                    AdviceUtils.walletLabel
                    isMarketingRepeatUser =
                        userMyRechargeResponse.data!!
                            .userRechargeDetails.isMktRepeatUser != null && userMyRechargeResponse.data!!
                            .userRechargeDetails.isMktRepeatUser!!
                    totalNumberOfRecharge = userMyRechargeResponse.data!!
                        .userRechargeDetails.totalNumberOfRecharge
                    val reachargePackList = userMyRechargeResponse.data!!
                        .userRechargeDetails.rechargePack
                    rechargePackConfig =
                        userMyRechargeResponse.data!!
                            .userRechargeDetails.rechargePackConfig
                    if (reachargePackList != null) {
                        userRechargePack!!.addAll(reachargePackList)
                    }
                    var selectedPackPosition = -1
                    if (reachargePackList != null) {
                        for (rechargePack in reachargePackList) {
                            // The counter starts at -1 and is incremented before the check, so it
                            // equals the current pack's index.
                            selectedPackPosition = selectedPackPosition.inc()
                            if (rechargePack.isSelected){
                                isSelected = true
                                positionSelected = selectedPackPosition
                                rechargePackId = rechargePack.userRechargePackId
                                binding.actionText.text =
                                    rechargePack.paybleAmount!!.currencySign+ " " + dateFormat.format(
                                        rechargePack.paybleAmount!!.value
                                    )
                                setRechargeClick()
                                callAdjustToken(rechargePackId)
                                changeSelectedPackView(positionSelected, rechargePack.userRechargePackId)
                                break
                            }
                        }
                    }
                    // The fallback to the first pack adapts to an empty list by skipping the
                    // selection entirely, which leaves the pay button disabled.
                    if (!isSelected && reachargePackList!!.size > 0) {
                        reachargePackList[0].isSelected = true
                        isSelected = true
                        positionSelected = 0
                        rechargePackId = reachargePackList[0].userRechargePackId
                        binding.actionText.text =
                            reachargePackList[0].paybleAmount!!.currencySign + " " + dateFormat.format(
                                reachargePackList[0].paybleAmount!!.value
                            )
                        setRechargeClick()
                        callAdjustToken(rechargePackId)
                    }
                    adapter.notifyDataSetChanged()
                }
                setData(userMyRechargeResponse.data!!.userRechargeDetails)
                // Minutes are the floor of totalAmount divided by maxPrice. For example, 500.0 /
                // 20 gives 25.0, shown as "25.0 minutes" because a Double is printed. totalAmount
                // is set in setData, which is called just above.
                if (filterFields != null && filterFields!!.maxPrice != null) {
                   binding.detailTwo.text =(
                            "Consult with Aarav for "+
                                    Math.floor(
                                (totalAmount) / filterFields!!
                                    .maxPrice!!.toDouble()
                            ).toString() + " minutes")


                } else {
                    // Without a maxPrice filter, the generic consult text resource is shown
                    // instead of a minute count.
                    binding.detailTwo.text = (( resources.getText(R.string.consult_with_astrologer) ))
                }
            } else if (userMyRechargeResponse.message != null) {
                Toast.makeText(
                    activity,
                    userMyRechargeResponse.message, Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(activity, resources.getString(R.string.issue_fetching_details), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Called back by the profile dialog. Only when the first flag is true is the entered email
     * kept for patchUserPersonalDataSuccess and the name, email and address sent through the patch
     * call.
     */
    override fun setUserInterFacePatchData(
        astrologerName: Boolean,
        astrName: String?,
        userEmail: String?,
        address: String?,
    ) {
        if (astrologerName) {
            email = userEmail
            userPatchApiCall!!.UserPatchDataAPiCall(
                astrName,
                userEmail,
                address,
                null,
                false,
                null
            )
        }
    }

    /**
     * Redraws the summary from the selected pack alone, hiding the coupon discount row. When the
     * cashback flag is on, the cashback layout is applied first, and the payable amount and pay
     * button text are reset to the pack's own price.
     */
    fun updatePackInfo() {
        if (userRechargePack != null) {
            binding.rowOne.visibility = View.GONE
            if (AdviceUtils.isCashbackSelected) {
                cashbackAvailableLayout(positionSelected)
            }
            // The loyalty banner shows only for a pack with non-zero points, and the points are
            // kept as text for the recharge extras.
            if (userRechargePack!![positionSelected].loyaltyPoint != 0) {
                loyaltyPoints = userRechargePack!![positionSelected].loyaltyPoint.toString()
                binding.noteOne.text ="Woohoo you got ${userRechargePack!![positionSelected].loyaltyPoint} loyalty points!"
                binding.topLayout.visibility = View.VISIBLE
            } else {
                binding.topLayout.visibility = View.GONE
            }
            if (positionSelected < userRechargePack!!.size) {
                binding.noteTwo.text =( userRechargePack!![positionSelected].packName)
                if (userRechargePack!![positionSelected].packAmount != null) {
                    InstabugReporter.setAmountText(
                        userRechargePack!![positionSelected].packAmount!!.currencySign,
                        " ",
                        dateFormat.format(
                            userRechargePack!![positionSelected].packAmount!!.value
                        ),
                        binding.titleText
                    )

                }
                // The cashback row shows the pack's cashback only while the shared cashback flag
                // is on.
                if (userRechargePack!![positionSelected].cashbackAmount != null && userRechargePack!![positionSelected]
                    .cashbackAmount!!.value.toDouble() != 0.0
                    && AdviceUtils.isCashbackSelected
                ) {
                    binding.rowTwo.visibility = View.VISIBLE
                    InstabugReporter.setAmountText(
                        userRechargePack!![positionSelected].cashbackAmount!!.currencySign,
                        " ",
                        dateFormat.format(
                            userRechargePack!![positionSelected].cashbackAmount!!.value
                        ),
                        binding.valueThree
                    ) }else {
                    binding.rowTwo.visibility = View.GONE
                }
                if (userRechargePack!![positionSelected].rechargeAmount != null) {
                    InstabugReporter.setAmountText(
                        userRechargePack!![positionSelected].rechargeAmount!!.currencySign,
                        " ",
                        dateFormat.format(userRechargePack!![positionSelected].rechargeAmount!!
                            .value),
                        binding.statusOne
                    ) }
                // totalPayableAmount is reset to the undiscounted payable here, so removing a
                // coupon also removes its price from the next payment.
                if (userRechargePack!![positionSelected].paybleAmount != null) {
                    totalPayableAmount = userRechargePack!![positionSelected].paybleAmount!!.value.toDouble()
                    InstabugReporter.setAmountText(
                        userRechargePack!![positionSelected].paybleAmount!!.currencySign,
                        " ",
                        dateFormat.format(userRechargePack!![positionSelected].paybleAmount!!
                            .value),
                        binding.detailOne
                    )
                    binding.actionText.text =
                        userRechargePack!![positionSelected].paybleAmount!!.currencySign + " " + dateFormat.format(
                            userRechargePack!![positionSelected].paybleAmount!!.value
                        )
                }
            }
        }
    }
    /**
     * Enables the pay button and gives it its active color and background; onResume and init set
     * the disabled counterpart.
     */
    private fun setRechargeClick() {
        activity?.let{
            binding.submitButton.isFocusable = true
            binding.submitButton.isClickable = true
            binding.submitButton.setTextColor(
                ContextCompat.getColor(
                    it, R.color.radhe_radhe
                )
            )
            binding.submitButton.isEnabled = true
            binding.submitButton.setBackgroundResource(R.drawable.button_bg_sky6)

        }
    }
    /**
     * Copies the primary and secondary tokens of the config entry whose pack id matches, stopping
     * at the first match. With no match both become empty strings; with no config loaded the
     * previous tokens stay.
     */
    private fun callAdjustToken(rechargePackId: Int) {
        if (rechargePackConfig != null) {
            for (index in rechargePackConfig!!.indices) {
                if (rechargePackId == rechargePackConfig!![index].userRechargePackId) {
                    primaryToken = rechargePackConfig!![index].primaryAccessToken
                    secondaryToken = rechargePackConfig!![index].secondaryAccessToken
                    return
                }
            }
            primaryToken = ""
            secondaryToken = ""
        }
    }
    /**
     * Takes the profile completeness, shows the first-recharge text only when it is not empty and
     * a wallet amount exists, and shows the balance and hides the loader only when the balance
     * text is not empty. totalAmount is computed even without an activity, counting a missing
     * balance or pack amount as 0.
     */
    private fun setData(rechargeDetailsData: UserRechargeDetails) {
        activity?.let {
            userCompleteness = rechargeDetailsData.userCompleteness
            if (rechargeDetailsData.userWalletAmount != null) {
                val firstRechargeDiscountLeftText =
                    rechargeDetailsData.firstRechargePackLeftText
                if (firstRechargeDiscountLeftText != null && firstRechargeDiscountLeftText.isNotEmpty()) {
                    binding.detailThree.visibility = View.VISIBLE
                    binding.detailThree.text =( firstRechargeDiscountLeftText)
                    if (AppPreferences.getCountryShortName(context)
                            .equals(
                                "IN",
                                ignoreCase = true
                            )
                    ) {
                        rechargeDetailsData.firstRechargePackLeftCount
                        AdviceUtils.walletLabel
                    } else {
                        rechargeDetailsData.firstRechargePackLeftCount
                        AdviceUtils.walletLabel
                    }
                } else {
                    binding.detailThree.visibility = View.GONE
                    binding.detailThree.text = ""
                }
            }
            if (rechargeDetailsData.userWalletAmount != null && rechargeDetailsData.userWalletAmount!!.valueStr.isNotEmpty()) {
                binding.detailFour.text =(
                    rechargeDetailsData.userWalletAmount!!.valueStr)

                binding.walletLoader.visibility = View.GONE
            }
        }
        // totalAmount is the wallet balance plus the selected pack's amount, e.g. 150 + 350 = 500.
        // It feeds the minutes text.
        val packAmount = userRechargePack!!.getOrNull(positionSelected)?.packAmount?.value?.toDouble() ?: 0.0
        totalAmount = (rechargeDetailsData.userWalletAmount?.value?.toDouble() ?: 0.0) + packAmount
    }

    /**
     * Static forwarders give code outside the class access to the private handlers; each takes the
     * fragment instance as its first argument and calls the member of the same purpose.
     */
    companion object {
        // The virtual order's main-thread step, as DispatchRunnable runs it: the coupon shows as applied.
        @JvmStatic
        fun handleVirtualOrderSuccess(screen: MyWalletExpressDealNri, virtualOrderData: VirtualOrderData) {
            screen.onCouponApplied(virtualOrderData)
        }

        // the coupon, pay and passbook clicks, the redeem results and the recharge screen's result (the shared listeners' entry points)
        @JvmStatic
        fun removeCouponClick(screen: MyWalletExpressDealNri, view: View) = screen.removeCouponClick(view)

        @JvmStatic
        fun checkUserCompletenessClick(screen: MyWalletExpressDealNri, view: View) = screen.checkUserCompletnessClick(view)

        @JvmStatic
        fun focusCouponField(screen: MyWalletExpressDealNri, view: View) = screen.focusCouponField(view)

        @JvmStatic
        fun applyCouponClick(screen: MyWalletExpressDealNri, view: View) = screen.applyCouponClick(view)

        @JvmStatic
        fun openPassbookClick(screen: MyWalletExpressDealNri, view: View) = screen.openPassbookClick(view)

        @JvmStatic
        fun handleRedeemSuccess(screen: MyWalletExpressDealNri, payload: Pair<*, *>) = screen.handleRedeemSuccess(payload)

        @JvmStatic
        fun handleRedeemFailure(screen: MyWalletExpressDealNri, payload: Pair<*, *>) = screen.handleRedeemFailure(payload)

        @JvmStatic
        fun handleActivityResult(screen: MyWalletExpressDealNri, result: ActivityResult) = screen.handleStartResult(result)
    }
}
