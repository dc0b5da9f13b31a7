/*
 * Runs a full-screen, non-cancelable bottom sheet that lets the user send a gift after a
 * consultation, and starts a recharge through the Juspay HyperServices SDK when the gift cannot be
 * sent straight away. The builder setters must be called before the dialog is shown, because
 * onStart uses astrologerLoginId to request the gift list from RatingAndGiftingViewModel. Tapping
 * a gift asks that view model to validate it. A validation that carries an error code swaps the
 * send button for wallet balance and recharge packs. A recharge tap asks EPassViewModels for a
 * transaction, which HyperServices then processes. A successful process_result for the stored
 * orderId sends the selected gift a second later, and closing hands isFullyRated, cashbackAmount
 * and rating to showRatingDialog.
 */
package com.telvavia.phone.advice.ratingReview

import app.instance.NotificationActionHandler
import app.binding.RatingAndGiftingBinding
import app.preferences.AppPreferences

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseCode.bindingComponents.BindingBottomSheetDialog
import com.telvavia.phone.advice.baseCode.bindingExt.BindingAdapters
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.telvavia.phone.advice.ratingReview.adapter.GiftAdapter
import com.telvavia.phone.advice.ratingReview.adapter.HorizontalRechargeAdapter
import com.telvavia.phone.advice.ratingReview.viewmodel.RatingAndGiftingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.GridSpacingItemDecoration
import com.telvavia.phone.advice.utils.UiHelper
import com.telvavia.phone.advice.utils.WrapContentLinearLayoutManager

import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.juspay.services.HyperServices

import org.json.JSONObject

/**
 * Takes activity as both the context and the HyperServices host, and owner as the store for both
 * view models. showDialogListener is invoked on every process_result that reports an error and on
 * a successful one for the stored order. showRatingDialog receives isFullyRated, cashbackAmount
 * and rating when the close button is tapped, and is also handed to the cashback dialog.
 */
class RatingAndGiftingBottomSheetDialog(val activity: FragmentActivity, owner: ViewModelStoreOwner, val showDialogListener: () -> Unit, val showRatingDialog: (Boolean, String, Int) -> Unit): BindingBottomSheetDialog<RatingAndGiftingBinding, RatingAndGiftingViewModel>(activity) {

    /**
     * Handed as the last argument to each RatingAndGiftingViewModel request made in this dialog.
     */
    private val errorMessage by lazy { ContextCompat.getString(activity, R.string.clever_tap_error_message) }

    /**
     * Holds the order id of the transaction last handed to hyperServices.process. SDK events are
     * matched against it case-insensitively, and a process_result error resets it to null so later
     * events for that order no longer match.
     */
    var orderId: String? = null

    /**
     * Created on first use and passed to MainActivity in onStart. Its isInitialised state decides
     * whether the init payload is fetched, whether initiate runs, and whether a transaction is
     * processed.
     */
    private val hyperServices by lazy {
        HyperServices(activity)
    }

    /**
     * Inflated with a null parent when the dialog is constructed, so the views exist before
     * onCreate sets them as the content.
     */
    override val inflateBinding: RatingAndGiftingBinding =
        RatingAndGiftingBinding.bind(
            layoutInflater.inflate(
                R.layout.rating_and_gifting, null, false
        )
    )

    /**
     * Resolved from owner's ViewModelStore, so every dialog built with the same owner shares this
     * instance and whatever data it still holds. That is why onStart checks for an existing gift
     * list before fetching.
     */
    override val viewModel: RatingAndGiftingViewModel by lazy {
        ViewModelProvider(owner)[RatingAndGiftingViewModel::class.java]
    }

    /**
     * Resolved from the same owner and carries the payment init payload and transaction responses
     * observed in registerObserver.
     */
    private val epassViewModel by lazy {
        ViewModelProvider(owner)[EPassViewModels::class.java]
    }

    // Gift Related Variables etc
    private var operationType: String? = null
    /**
     * Sent with the gift post, both from the send button and after a recharge.
     */
    private var operationId: Int? = null
    /**
     * When this is null, onStart does not fetch the gift list.
     */
    private var astrologerLoginId: Int? = null
    /**
     * The gift list observer only applies a list while this is true, and sets it back to false
     * once a non-empty list has been applied.
     */
    private var isReset: Boolean = false

    /**
     * Carried unchanged to showRatingDialog on close and to the cashback dialog.
     */
    private var isFullyRated: Boolean = false
    /**
     * Passed along with isFullyRated; this dialog never changes it.
     */
    private var rating: Int = 0
    /**
     * The recharge adapter's tap handler declares a local of the same name, so a pack's cashback
     * never overwrites this value.
     */
    private var cashbackAmount: String = ""

    /**
     * Falls back to "IN" when no country short name is stored.
     */
    private val countryId by lazy {
        AppPreferences.getCountryShortName(activity) ?: "IN"
    }

    /**
     * Any case of "IN" gives "INR" (for example "in"), and every other country gives "USD". For
     * example, "US" maps to "USD".
     */
    private val currency by lazy {
        if (countryId.equals("IN", true)) {
            "INR"
        } else {
            "USD"
        }
    }

    /**
     * Follows the same test as currency and prefixes the wallet balance text.
     */
    private val currencyIcon by lazy {
        if (countryId.equals("IN", true)) {
            "₹"
        } else {
            "$"
        }
    }

    /**
     * Becomes an empty string when there is no token. onStart skips the gift list fetch in that
     * case, whereas the gift tap and the recharge-pack request read the token afresh.
     */
    private val authorization by lazy {
        AdviceUtils.getBearerToken(activity) ?: ""
    }

    /**
     * Converted with toInt at each request. onStart only fetches the gift list when this is
     * non-empty.
     */
    private val userLoginId by lazy {
        AppPreferences.getUserLoginId(activity) ?: ""
    }

    /**
     * A gift tap starts validation, and the result arrives through the giftSendValidation
     * observer, which decides between sending directly and recharging first.
     */
    private val giftAdapter by lazy {
        GiftAdapter(arrayListOf()) { gift ->
            val languageId = if (AppPreferences.getSelectedLanguageId(activity).isNullOrEmpty().not()) {
                AppPreferences.getSelectedLanguageId(activity)
            } else {
                "EN"
            }
            // Hides the previous pack's cashback note, since the pack list will be reloaded for
            // the new gift.
            inflateBinding.tvCashbackMessage.setVisibility(GONE)
            // Detaches the recharge action until the validation observer attaches it again, so a
            // pack chosen for an earlier gift cannot start a payment in the meantime.
            inflateBinding.tvRechargeAndSend.setOnClickListener(null)
            viewModel.validateSendAstrologerGift(
                AdviceUtils.getBearerToken(activity), languageId, userLoginId.toInt(), currency, gift.giftId,  errorMessage
            )
            val eventProps = clevertapHelper.createScreenParams("RatingInApp").apply {
                put("GiftName", gift.name)
                // GiftValue is only added when the gift has an amount.
                gift.amount?.toDouble()?.let { price ->
                    put("GiftValue", price)
                }
            }
            clevertapHelper.trackEvent("GiftSelected", eventProps)
        }
    }

    private val giftLayoutManager by lazy {
        // Lays the gifts out in a grid of 5 columns.
        GridLayoutManager(activity, 5)
    }

    private val rechargeLayoutManager by lazy {
        // Lays the recharge packs out in a single horizontal row.
        WrapContentLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * A pack tap only updates the cashback note; the payment itself starts from tvRechargeAndSend.
     */
    private val rechargeAdapter by lazy {
        HorizontalRechargeAdapter(arrayListOf()) { item ->
            val cashbackAmount = item.cashbackAmount
            // Treats a null or non-positive cashback as none, so 0.0 hides the note.
            val hasCashback = cashbackAmount != null && cashbackAmount > 0.0

            if (hasCashback) {
                // Uses "$" only when the pack currency is non-empty and, once trimmed, is not
                // "INR" in any case. For example, " inr " and an empty currency both give "₹",
                // while "USD" gives "$".
                val currency = if (item.currency.isNullOrEmpty().not() && item.currency.trim()
                        .equals("INR", true).not()
                ) "$" else "₹"
                // Joins the symbol and the whole-number cashback with a space; toInt drops the
                // fraction, so "$" with 50.75 becomes "$ 50".
                val amounts = String.format("%1\$s %2\$s", currency, cashbackAmount.toInt().toString())
                // Fills the string resource's placeholder with that amount and renders it as
                // compact HTML.
                val text = String.format(activity.getString(R.string.some_extra_amount_will_be_credited_after_successful_recharge), amounts)
                inflateBinding.tvCashbackMessage.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
                inflateBinding.tvCashbackMessage.setVisibility(VISIBLE)
            } else {
                inflateBinding.tvCashbackMessage.setVisibility(GONE)
            }
        }
    }

    /**
     * Receives HyperServices events; any exception while reading an event is caught and the event
     * is ignored.
     */
    private val hyperPaymentsCallbackAdapter by lazy {
        object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(data: JSONObject?, handler: JuspayResponseHandler?) {
                try {
                    // A null event ends handling at once.
                    val event = data ?: run {
                        return@onEvent
                    }
                    when {
                        event.has("event") -> {
                            when {
                                event.getString("event")
                                    .equals("initiate_result") -> {
                                    if (event.has("error") && event.getBoolean("error").not()) {
                                        if (event.has("status")) {
                                            event.getString("status")
                                        }
                                    }
                                }

                                event.getString("event")
                                    .equals("process_result") -> {
                                    if (event.has("error")) {
                                        // A failed process clears orderId, so a later hide_loader
                                        // for that order no longer dismisses the dialog.
                                        if (event.getBoolean("error")) {
                                            orderId = null
                                            showDialogListener.invoke()
                                        } else if (event.has("orderId")) {
                                            val notNullOrderId = event.getString("orderId")
                                            // Ignores results for any other order, comparing
                                            // case-insensitively, so "ORD1" matches "ord1". The
                                            // gift is sent through a post on the root view 1000 ms
                                            // after showDialogListener runs.
                                            if (orderId != null && notNullOrderId.equals(orderId, true)) {
                                                showDialogListener.invoke()
                                                // Sends the selected gift once the recharge has gone through
                                                inflateBinding.root.postDelayed({ sendGiftAfterRecharge() }, 1000)
                                            }
                                        }
                                    }
                                }

                                event.getString("event")
                                    .equals("hide_loader") -> {
                                    if (event.has("order_id")) {
                                        // Hides the progress bar for any order_id, but dismisses
                                        // only when the id matches the stored order.
                                        binding.progressBar.setVisibility(GONE)
                                        val notNullOrderId = event.getString("order_id")
                                        if (orderId != null && notNullOrderId.equals(orderId, true)) {
                                            dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Builds the "RatingInApp" screen parameters and tracks each named event in this dialog.
     */
    private val clevertapHelper by lazy { NotificationActionHandler(activity) }

    /**
     * Posts the gift even if no gift is selected, leaving that case to the view model, but only
     * logs SendGift when a selection exists.
     */
    private val sendGiftClickListener by lazy {
        object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                viewModel.postSendGiftAfterPostConsultation(
                    authorization, userLoginId.toInt(), astrologerLoginId, giftAdapter.selectedItem,
                    currency, operationType, operationId, errorMessage
                )
                giftAdapter.selectedItem?.let { item ->
                    val eventProps = clevertapHelper.createScreenParams("RatingInApp").apply {
                        put("GiftName", item.name)
                        item.amount?.toDouble()?.let { price ->
                            put("GiftValue", price)
                        }
                    }
                    clevertapHelper.trackEvent("SendGift", eventProps)
                }
            }
        }
    }

    private val rechargeAndSendClickListener by lazy {
        object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The pack comes from the adapter's own selection, not from the last tap handled
                // above.
                val notNullRechargeItem = rechargeAdapter.getSelectedRechargepack()
                if (notNullRechargeItem != null) {
                    val cashbackAmount = notNullRechargeItem.cashbackAmount
                    // Uses the same cashback rule as the pack tap, so a pack with a cashback of
                    // 0.0 is sent with the flag false.
                    val hasCashback = cashbackAmount != null && cashbackAmount > 0.0

                    // Asks for a transaction built from the pack id and cashback flag. The
                    // response is processed by the mJusPayTranMainDataResponse observer.
                    epassViewModel.getExpressPayInitTran(
                        JusPayTranMainRequest(
                            CreateUserRechargeOrder(
                                notNullRechargeItem.userRechargePackId, null, null, hasCashback
                            )
                        )
                    )
                    // Adds the gift name and value to the event only when a gift is selected.
                    val eventProps = clevertapHelper.createScreenParams("RatingInApp").apply {
                        put("RechargePackValue", notNullRechargeItem.amount)
                        put("RechargePackName", notNullRechargeItem.name)
                        giftAdapter.selectedItem?.let {
                            put("GiftName", it.name)
                            it.amount?.toDouble()?.let { amount ->
                                put("GiftValue", amount)
                            }
                        }
                    }
                    clevertapHelper.trackEvent("Recharge&Send", eventProps)
                } else {
                    // Without a selected pack, only the snackbar is shown and no request is made.
                    UiHelper.showStyledSnackbar(inflateBinding.root, activity.getString(R.string.please_select_a_recharge_pack), Snackbar.LENGTH_SHORT, false)
                }
            }
        }
    }

    /**
     * Binds every LiveData this dialog reacts to, using the dialog as lifecycle owner, then
     * fetches the SDK init payload if needed. onStart calls it on every start.
     */
    private fun registerObserver() {
        // Builds the initiate JSON as requestId, betaAssets and service, with the signed merchant
        // fields nested under "payload". The SDK is initiated only if it is not initialised yet.
        epassViewModel.mJusPayloadMainDataResponse.observe(this) { result ->
            try {
                when (result) {
                    is ApiState.Loading -> {
                    }
                    is ApiState.Success -> {
                        result.data?.data?.let { juspayLoadData ->
                            val finalPayload: JSONObject = JSONObject()
                            val juspayPayload: JSONObject = JSONObject()

                            finalPayload.put("requestId", juspayLoadData.requestId)
                            finalPayload.put("betaAssets", juspayLoadData.betaAssets)
                            finalPayload.put("service", juspayLoadData.jusPayService)

                            juspayPayload.put("action", juspayLoadData.action)
                            juspayPayload.put("signaturePayload", juspayLoadData.signaturePayload)
                            juspayPayload.put("merchantKeyId", juspayLoadData.merchantKeyId)
                            juspayPayload.put("signature", juspayLoadData.signature)
                            juspayPayload.put("merchantId", juspayLoadData.merchantId)
                            juspayPayload.put("clientId", juspayLoadData.clientId)
                            juspayPayload.put("environment", juspayLoadData.environment)

                            finalPayload.put("payload", juspayPayload)
                            if (hyperServices.isInitialised().not()) {
                                initailseHyperSdk(finalPayload)
                            }
                        }
                        // Posting null consumes the response so it is not replayed to a later
                        // observer; the null then falls into the else branch.
                        epassViewModel.mJusPayloadMainDataResponse.postValue(null)
                    }
                    else -> {}
                }
            } catch (_: Exception) {
            }
        }

        // Builds the process JSON from the transaction result, adding amount as a Double only when
        // present. If the SDK is not initialised, the transaction is not processed.
        epassViewModel.mJusPayTranMainDataResponse.observe(this) { result ->
            try {
                when (result) {
                    is ApiState.Success -> {
                        result.data?.data?.jusPayInitTranResult?.let { data ->
                            val finalPayload: JSONObject = JSONObject().apply {
                                put("requestId", data.requestId)
                                put("service", data.jusPayService)
                                put("betaAssets", data.betaAssets)
                            }

                            val juspayPayload: JSONObject = JSONObject().apply {
                                put("action", data.action)
                                put("merchantId", data.merchantId)
                                put("clientId", data.clientId)
                                put("orderId", data.orderId)
                                data.amount?.let { amount ->
                                    put("amount", amount.value.toDouble())
                                }
                                put("customerId", data.customerId)
                                put("customerEmail", data.emailAddress)
                                put("customerMobile", data.mobileNumber)
                                put("orderDetails", data.orderDetails)
                                put("signature", data.signature)
                                put("merchantKeyId", data.merchantKeyId)
                                put("environment", data.environment)
                            }
                            finalPayload.put("payload", juspayPayload)
                            if (hyperServices.isInitialised()) {
                                binding.progressBar.setVisibility(VISIBLE)
                                // orderId is stored before process runs, because the callback
                                // compares every result and hide_loader event against it.
                                orderId = data.orderId
                                hyperServices.process(finalPayload)
                            }
                        }
                        // Consumed the same way as the init payload.
                        epassViewModel.mJusPayTranMainDataResponse.postValue(null)
                    }
                    else -> {}
                }
            } catch (_: Exception) {
            }
        }


        // A validation carrying an error code switches the sheet to recharge mode and loads packs
        // priced for the selected gift. Without an error code, the recharge views are cleared and
        // the plain send button is shown.
        viewModel.giftSendValidation.observe(this) { result ->
            result?.let { validation ->
                validation.errorCode?.toInt()?.let { errorCode ->
                    inflateBinding.tvSendGift.setVisibility(GONE)
                    giftAdapter.changeBalanceStatus(false)
                    // The queue error code hides the wallet balance instead of showing it.
                    if (errorCode == viewModel.WHILE_IN_QUEUE_ERROR_CODE) {
                        inflateBinding.groupWalletBalance.setVisibility(GONE)
                    } else {
                        // Formats the balance to two decimals after the icon, so "$" with 7.456
                        // becomes "$ 7.46".
                        binding.tvWalletBalance.text =
                            String.format("%1\$s %2\$s", currencyIcon, String.format("%.2f", validation.userWalletBalance.toDouble()))
                        inflateBinding.groupWalletBalance.setVisibility(VISIBLE)
                    }
                    inflateBinding.groupRecharge.setVisibility(VISIBLE)
                    // Re-attaches the recharge action that the gift tap detached.
                    inflateBinding.tvRechargeAndSend.setOnClickListener(rechargeAndSendClickListener)

                    giftAdapter.selectedItem?.let { item ->
                        viewModel.getRechargePackListGiftWise(
                            AdviceUtils.getBearerToken(activity),
                            if (AppPreferences.getSelectedLanguageId(activity).isNullOrEmpty().not()) {
                                AppPreferences.getSelectedLanguageId(activity)
                            } else {
                                "EN"
                            },
                            item.amount,
                            userLoginId.toInt(),
                            currency,
                            errorMessage
                        )
                    }
                } ?: run {
                    inflateBinding.groupWalletBalance.setVisibility(GONE)
                    inflateBinding.groupRecharge.setVisibility(GONE)
                    // Empties the pack row so packs for a previous gift do not linger.
                    rechargeAdapter.addAll(arrayListOf())
                    giftAdapter.changeBalanceStatus(true)
                    inflateBinding.tvSendGift.setVisibility(VISIBLE)
                }

                // Cleared after every validation so the same one is not applied twice (the clear's
                // own null is not cleared again, which posted null after null without end).
                viewModel.giftingValidationClear()
            }
        }

        viewModel.rechargePackDetailsList.observe(this) { result ->
            // Cleared after a list (not after the clear's own empty list, which would clear without end).
            if (result.size != 0) {
                // The list is added before the clear, so the clear's empty list reaches the
                // observer only after the packs are shown.
                rechargeAdapter.addAll(result)
                viewModel.rechargePackListClear()
            }
        }

        // Applies a list only while isReset is true. An empty list leaves isReset set, so a later
        // list can still fill the sheet.
        viewModel.giftList.observe(this) { giftList ->
            if (isReset) {
                binding.tvSendGift.setVisibility(GONE)
                binding.groupRecharge.setVisibility(GONE)
                binding.groupWalletBalance.setVisibility(GONE)

                if (giftList.size > 0) {
                    // Uses the first gift's blessing message as the header text, skipping it when
                    // empty.
                    giftList[0].blessingMessage?.run {
                        if (TextUtils.isEmpty(this).not()) {
                            inflateBinding.tvBlessingMessage.setText(HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
                        }
                    }

                    giftList[0].profileImage?.run {
                        if (TextUtils.isEmpty(this).not()) {
                            // Builds the image URL by appending the profile image path to the
                            // s3_base_url string resource.
                            BindingAdapters.loadImage(
                                inflateBinding.ivAstroImage,
                                ContextCompat.getString(inflateBinding.ivAstroImage.context, R.string.s3_base_url) + this,
                            )
                        }
                    }

                    giftAdapter.addAll(giftList)
                    // Cleared here so later emissions of the shared list leave the sheet as it is.
                    isReset = false
                }
            }

        }

        // Shows each error message posted by the view model on the root view's window root.
        viewModel.errorMessage.observe(this) {
            UiHelper.showStyledSnackbar(
                inflateBinding.root.rootView, it, Snackbar.LENGTH_SHORT, false
            )
        }

        viewModel.progress.observe(this) {
            // Applies the posted value directly as the progress bar visibility, and it must not be
            // null.
            inflateBinding.progressBar.setVisibility(it!!)
            // Shows the recharge button again whenever the pack row is visible.
            if (inflateBinding.rvRecharge.getVisibility() == VISIBLE) {
                inflateBinding.tvRechargeAndSend.setVisibility(VISIBLE)
            }
        }

        viewModel.blessingMessageForScroll.observe(this) {
            if (inflateBinding.rvRecharge.getVisibility() == VISIBLE) {
                inflateBinding.tvRechargeAndSend.setVisibility(VISIBLE)
            }

            // A non-null pair closes this sheet and opens the cashback dialog with the pair's two
            // values plus the stored rating state.
            it?.run {
                dismiss()
                AdviceUtils.showCashbackDialog(
                    context, first, second, showRatingDialog, isFullyRated, cashbackAmount, rating
                )
                // Cleared after a blessing (not after the clear's own null, which would clear without end).
                viewModel.clearAllData()
            }
        }

        // The payload is fetched only before the SDK is initialised; the observer above then calls
        // initiate.
        if (hyperServices.isInitialised().not()) {
            epassViewModel.getJusPayload()
        }
    }

    /**
     * Starts the SDK with the given payload and routes its events to hyperPaymentsCallbackAdapter.
     */
    fun initailseHyperSdk(jsonPayload: JSONObject) {
        hyperServices.initiate(jsonPayload, hyperPaymentsCallbackAdapter)
    }

    /**
     * Returns whatever HyperServices.onBackPressed returns, so the caller can decide whether to
     * handle back itself.
     */
    fun isHyperServiceBackPressed(): Boolean {
        return hyperServices.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(inflateBinding.root)
        // Back presses and outside taps cannot close the sheet; only the close button, a matching
        // hide_loader, or a blessing result can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window?.setLayout(-1, -1)
    }

    override fun onStart() {
        super.onStart()
        try {
            if (activity is MainActivity) {
                // Hands this dialog's HyperServices to MainActivity; other hosts get nothing.
                activity.setCurrentHyperServices(hyperServices)
            }
            registerObserver()
            // Attaches each adapter only once, so a repeated onStart does not stack item
            // decorations or swap adapters.
            if (inflateBinding.rvGifts.adapter == null) {
                inflateBinding.rvGifts.run {
                    layoutManager = giftLayoutManager
                    addItemDecoration(GridSpacingItemDecoration(activity.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin_12)))
                    adapter = giftAdapter
                }
            }

            if (inflateBinding.rvRecharge.adapter == null) {
                inflateBinding.rvRecharge.run {
                    layoutManager = rechargeLayoutManager
                    adapter = rechargeAdapter
                }
            }

            astrologerLoginId?.run {
                if (TextUtils.isEmpty(authorization).not() && TextUtils.isEmpty(userLoginId).not()) {
                    // Skips the request when the shared view model already holds a gift list.
                    if (viewModel.giftList.value == null) {
                        viewModel.getPostConsultGiftListSummary(
                            authorization, userLoginId.toInt(), this, currency, errorMessage
                        )
                    }
                }
            }

            inflateBinding.tvSendGift.setOnClickListener(sendGiftClickListener)
            // Routes the close tap through handleCloseClick with this dialog.
            inflateBinding.ivClose.setOnClickListener { handleCloseClick(this, it) }
        } catch (_: Exception) {
        }
    }

    /**
     * Sets the reset state for the dialog.
     *
     * @param reset The value indicating whether the dialog should reset.
     * @return The current instance of the dialog.
     */
    fun reset(reset: Boolean): RatingAndGiftingBottomSheetDialog =
        apply { this.isReset = reset }

    /**
     * Must be set before the dialog starts, or no gift list is requested.
     */
    fun setAstrologerLoginId(notNullAstrologerLoginId: Int?): RatingAndGiftingBottomSheetDialog =
        apply { this.astrologerLoginId = notNullAstrologerLoginId }

    /**
     * Sets the value of the [cashbackAmount] variable.
     *
     * @param cashbackAmount The new value for the [cashbackAmount] variable.
     * @return The current instance of the dialog.
     */
    fun setCashbackAmount(cashbackAmount: String): RatingAndGiftingBottomSheetDialog =
        apply { this.cashbackAmount = cashbackAmount }

    /**
     * Sets the value of the `isFullyRated` property.
     *
     * @param isFullyRated The value indicating whether the review is fully rated.
     * @return The current instance of the dialog.
     */
    fun setFullyRated(isFullyRated: Boolean?): RatingAndGiftingBottomSheetDialog =
        apply { this.isFullyRated = isFullyRated ?: false }

    /**
     * Sets the operation ID for the dialog.
     *
     * @param notNullOperationId The ID of the operation.
     */
    fun setOperationId(notNullOperationId: Int?): RatingAndGiftingBottomSheetDialog =
        apply { this.operationId = notNullOperationId }

    /**
     * Sets the operation type of the dialog.
     *
     * @param notNullOperationType The operation type to be set.
     * @return The current instance of the dialog.
     */
    fun setOperationType(notNullOperationType: String?): RatingAndGiftingBottomSheetDialog =
        apply { this.operationType = notNullOperationType }

    /**
     * Sets the rating.
     *
     * @param rating The rating value to be set.
     * @return The current instance of the dialog.
     */
    fun setRating(rating: Int): RatingAndGiftingBottomSheetDialog =
        apply { this.rating = rating }

    /** Sends the selected gift once the recharge has gone through (the recharge button goes away). */
    internal fun sendGiftAfterRecharge() {
        // Removes the recharge button and its action so the same payment cannot be started again.
        // The gift is then posted with the still selected item.
        inflateBinding.tvRechargeAndSend.setVisibility(GONE)
        inflateBinding.tvRechargeAndSend.setOnClickListener(null)
        viewModel.postSendGiftAfterPostConsultation(
            authorization, userLoginId.toInt(), astrologerLoginId, giftAdapter.selectedItem,
            currency, operationType, operationId, errorMessage
        )
    }

    /**
     * handleCloseClick logs a "Close" button event, passes the rating state to showRatingDialog,
     * and then dismisses the dialog.
     */
    companion object {
        // The close button's tap (also the shared click listener's entry point for it).
        @JvmStatic
        fun handleCloseClick(dialog: RatingAndGiftingBottomSheetDialog, v: View) {
            with(dialog) {
                val eventProps = clevertapHelper.createScreenParams("RatingInApp").apply { put("ButtonName", "Close") }
                clevertapHelper.trackEvent("ButtonClicked", eventProps)
                showRatingDialog.invoke(isFullyRated, cashbackAmount, rating)
                dismiss()
            }
        }
    }
}
