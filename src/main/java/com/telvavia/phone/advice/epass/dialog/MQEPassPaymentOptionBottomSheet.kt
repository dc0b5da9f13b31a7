/*
 * Presents a dialog sheet that tells the user how many E-Passes joining a queue needs and offers
 * payment by loyalty points, by wallet, or a route to buying E-Passes, reporting the choice
 * through MqEPressPayDialogInterface. A caller builds it with the six-argument constructor.
 * onCreate closes any instance that lacks the callback, and onCreateView inflates the layout,
 * checks its children, wraps them in a binding and then calls initView. initView fills everything
 * once from a JoinQueueValidationSummary when one is given; otherwise it works from an
 * EPassValidationResponse, redrawing through callUpgradeData whenever the checkbox is toggled. The
 * pay-card handlers read the shared fields mNeedTotalEPass and isCheckBoxChecked at click time and
 * log an analytics event.
 */
package com.telvavia.phone.advice.epass.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import app.binding.MqEpassPaymentOptionBinding

import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sheet is its own View.OnClickListener, but only for the close icon; the pay cards, the buy
 * link and the checkbox get their own listeners inside initView.
 */
@AndroidEntryPoint
class MQEPassPaymentOptionBottomSheet() : Hilt_MQEPassPaymentOptionBottomSheet(), View.OnClickListener {
    /**
     * Set only by the secondary constructor; being lateinit, reading it on an instance made with
     * the no-argument constructor throws.
     */
    lateinit var mContext: Context
    /**
     * When non-null this summary wins: initView takes the one-shot path and ignores
     * ePassValidationSummary for display, though both are still passed on every pay click.
     */
    var validationSummary: JoinQueueValidationSummary? = null
    /**
     * Drives the checkbox path, used only when validationSummary is null; if both are null the
     * sheet shows only the layout's defaults and the close icon works.
     */
    var ePassValidationSummary: EPassValidationResponse? = null
    /**
     * Receives the pay and buy choices; onCreate checks isInitialized on this field to detect a
     * re-created instance.
     */
    lateinit var mExpressPayDialogInterface: MqEPressPayDialogInterface
    /**
     * Not read by the sheet itself; it is passed unchanged to getMqClickDetails.
     */
    var callSessionId: Int? = null
    /**
     * Three states matter: true and false pick the extra or all-E-Pass figures, while null matches
     * neither text branch, so required-points and required-balance texts keep their layout values;
     * the quantity falls back to astroEpassRequired for null. On the checkbox path it is
     * overwritten to true or false before first use.
     */
    var isCheckBoxChecked: Boolean? = null

    /**
     * The fragment manager re-creates a shown sheet through the no-argument constructor after a
     * configuration change or process death; its values are then unset and it closes in onCreate.
     */
    constructor(
        mContext: Context,
        validationSummary: JoinQueueValidationSummary?,
        ePassValidationSummary: EPassValidationResponse?,
        mExpressPayDialogInterface: MqEPressPayDialogInterface,
        callSessionId: Int?,
        isCheckBoxChecked: Boolean?
    ) : this() {
        this.mContext = mContext
        this.validationSummary = validationSummary
        this.ePassValidationSummary = ePassValidationSummary
        this.mExpressPayDialogInterface = mExpressPayDialogInterface
        this.callSessionId = callSessionId
        this.isCheckBoxChecked = isCheckBoxChecked
    }

    /**
     * Null until onCreateView builds it, so initView and anything going through mBinding?.apply do
     * nothing before then.
     */
    private var mBinding: MqEpassPaymentOptionBinding? = null
    /**
     * Quantity shown in every Qty text and sent with each pay or buy click; recomputed by
     * initView's direct path and by every callUpgradeData call, so a click always sends the latest
     * toggle's value.
     */
    private var mNeedTotalEPass: Int = 0
    /**
     * Lazy, so requireActivity is first called inside one of the try blocks below; if the sheet is
     * detached at that point, the IllegalStateException is caught and recorded instead of crashing
     * the click.
     */
    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireActivity()) }

    /**
     * Redraws the whole checkbox path from ePassValidationSummary and the current
     * isCheckBoxChecked. It runs once from initView and again on every toggle, so each branch sets
     * the visibility of every card it relies on rather than assuming the previous draw's state.
     */
    private fun callUpgradeData(mBinding: MqEpassPaymentOptionBinding) {
        // Example: with extraEpassesRequired 2 and astroEpassRequired 3, a checked box gives 2 and
        // an unchecked or null state gives 3; a missing response or field gives 0.
        mNeedTotalEPass =
            if (isCheckBoxChecked == true) ePassValidationSummary?.extraEpassesRequired ?: 0 else ePassValidationSummary?.astroEpassRequired ?: 0
        // The primary and secondary views always receive identical texts, so a change to one
        // wording has to be made in both places.
        mBinding.run {
            cardEPassUpgrade.visibility = View.VISIBLE
            tvPointsPerEPass.text = "Points per E-Pass : ${ePassValidationSummary?.lotaltyPerEpass}"
            tvPointsQty.text = "Qty : $mNeedTotalEPass"

            tvPointsPerEPassSecondary.text = "Points per E-Pass : ${ePassValidationSummary?.lotaltyPerEpass}"
            tvPointsQtySecondary.text = "Qty : $mNeedTotalEPass"

            // Required points follow the box: the extra-only total when checked, the all-E-Pass
            // total when unchecked.
            if (isCheckBoxChecked == true) {
                tvRequiredPoints.text = "Required Points : ${ePassValidationSummary?.extraRequiredLoyaltyPoints}"
                tvRequiredPointsSecondary.text = "Required Points : ${ePassValidationSummary?.extraRequiredLoyaltyPoints}"
            } else if (isCheckBoxChecked == false) {
                tvRequiredPoints.text = "Required Points : ${ePassValidationSummary?.allEpassLoyalty}"
                tvRequiredPointsSecondary.text = "Required Points : ${ePassValidationSummary?.allEpassLoyalty}"
            }

            // The insufficient-all card always quotes the all-E-Pass figures, whatever the box
            // says, because it appears only in the unchecked branch below.
            tvInsufficientRequiredPoints.text = "Required Points : ${ePassValidationSummary?.allEpassLoyalty}"

            tvInsufficientMyPoints.text = "My Points : ${ePassValidationSummary?.userLoyaltyPoints} (Insufficient Points)"

            // Any?.toString() turns a missing count into the word null, while the valueStr fields
            // below pass null to setText, which shows empty text.
            tvMyPoints.text = ePassValidationSummary?.userLoyaltyPoints.toString()
            tvMyPointsSecondary.text = ePassValidationSummary?.userLoyaltyPoints.toString()

            val perPoint = ePassValidationSummary?.pricePerEpass?.valueStr
            tvPricePerEPass.text = "Price per E-Pass : $perPoint"
            tvWalletQty.text = "Qty : $mNeedTotalEPass"


            tvPricePerEPassSecondary.text = "Price per E-Pass : $perPoint"
            tvWalletQtySecondary.text = "Qty : $mNeedTotalEPass"

            // Balances follow the same choice as the points: extraAmountRequired when checked,
            // amountRequiredAllEpass when unchecked.
            if (isCheckBoxChecked == true) {
                tvRequiredBalance.text = "Required Balance : ${ePassValidationSummary?.extraAmountRequired?.valueStr}"
                tvRequiredBalanceSecondary.text = "Required Balance : ${ePassValidationSummary?.extraAmountRequired?.valueStr}"
            } else if (isCheckBoxChecked == false) {
                tvRequiredBalance.text = "Required Balance : ${ePassValidationSummary?.amountRequiredAllEpass?.valueStr}"
                tvRequiredBalanceSecondary.text = "Required Balance : ${ePassValidationSummary?.amountRequiredAllEpass?.valueStr}"
            }

            tvInsufficientRequiredBalance.text = "Required Balance : ${ePassValidationSummary?.amountRequiredAllEpass?.valueStr}"

            tvInsufficientMyBalance.text = "My Balance : ${ePassValidationSummary?.userWalletBalance?.valueStr} (Insufficient balance)"

            tvMyBalance.text = ePassValidationSummary?.userWalletBalance?.valueStr
            tvMyBalanceSecondary.text = ePassValidationSummary?.userWalletBalance?.valueStr

            tvAstrologerInfo.text = ePassValidationSummary?.astrologerInfoMessage

            // The buy summary always uses the all-E-Pass amount, since the buy cards are shown
            // only when the box is unchecked.
            tvBuyEPassPrice.text = "Price per E-Pass : ${ePassValidationSummary?.pricePerEpass?.valueStr}"
            tvBuyEPassQty.text = "Qty : $mNeedTotalEPass"
            tvBuyEPassAmount.text = ePassValidationSummary?.amountRequiredAllEpass?.valueStr

            // With the box checked, the buy cards are hidden first so an earlier unchecked draw
            // that showed them does not remain. Then the wallet and loyalty sufficiency flags
            // choose which pay cards are shown. If both flags are false or null, no branch runs
            // and the pay and insufficient cards keep their previous state.
            if (isCheckBoxChecked == true) {
                cardBuyEPass.visibility = View.GONE
                cardInsufficientAll.visibility = View.GONE
                cardBuyEPassSummary.visibility = View.GONE
                // Both sources suffice: both pay cards are shown and neither warning.
                if (ePassValidationSummary?.isUserWalletBalanceSufficient == true &&
                    ePassValidationSummary?.isUserLoyaltySufficient == true
                ) {
                    cardLoyaltyInsufficient.visibility = View.GONE
                    cardWalletInsufficient.visibility = View.GONE
                    cardPayByLoyalty.visibility = View.VISIBLE
                    cardPayByWallet.visibility = View.VISIBLE
                } else if (ePassValidationSummary?.isUserWalletBalanceSufficient == false &&
                    ePassValidationSummary?.isUserLoyaltySufficient == true
                ) {
                    cardWalletInsufficient.visibility = View.VISIBLE
                    cardPayByWallet.visibility = View.GONE
                    cardLoyaltyInsufficient.visibility = View.GONE
                    cardPayByLoyalty.visibility = View.VISIBLE
                } else if (ePassValidationSummary?.isUserWalletBalanceSufficient == true &&
                    ePassValidationSummary?.isUserLoyaltySufficient == false
                ) {
                    cardLoyaltyInsufficient.visibility = View.VISIBLE
                    cardPayByLoyalty.visibility = View.GONE
                    cardWalletInsufficient.visibility = View.GONE
                    cardPayByWallet.visibility = View.VISIBLE
                }
            } else if (isCheckBoxChecked == false) {
                cardBuyEPass.visibility = View.GONE
                cardInsufficientAll.visibility = View.GONE
                cardBuyEPassSummary.visibility = View.GONE
                if (ePassValidationSummary?.isSufficientBalanceAllEpass == true &&
                    ePassValidationSummary?.isSufficientLoyaltyPointAllEpass == true
                ) {
                    cardLoyaltyInsufficient.visibility = View.GONE
                    cardWalletInsufficient.visibility = View.GONE
                    cardPayByLoyalty.visibility = View.VISIBLE
                    cardPayByWallet.visibility = View.VISIBLE
                } else if (ePassValidationSummary?.isSufficientBalanceAllEpass == false &&
                    ePassValidationSummary?.isSufficientLoyaltyPointAllEpass == true
                ) {
                    cardWalletInsufficient.visibility = View.VISIBLE
                    cardPayByWallet.visibility = View.GONE
                    cardLoyaltyInsufficient.visibility = View.GONE
                    cardPayByLoyalty.visibility = View.VISIBLE
                } else if (ePassValidationSummary?.isSufficientBalanceAllEpass == true &&
                    ePassValidationSummary?.isSufficientLoyaltyPointAllEpass == false
                ) {
                    cardLoyaltyInsufficient.visibility = View.VISIBLE
                    cardPayByLoyalty.visibility = View.GONE
                    cardWalletInsufficient.visibility = View.GONE
                    cardPayByWallet.visibility = View.VISIBLE
                } else {
                    cardWalletInsufficient.visibility = View.GONE
                    cardLoyaltyInsufficient.visibility = View.GONE
                    cardBuyEPass.visibility = View.VISIBLE
                    cardPayByLoyalty.visibility = View.GONE
                    cardPayByWallet.visibility = View.GONE
                    cardInsufficientAll.visibility = View.VISIBLE
                    cardBuyEPassSummary.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Suppresses lint's warning about the concatenated literal texts set below.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Inside apply, this is the binding, so the close listener needs the qualified this to
        // pass the sheet itself.
        mBinding?.apply {
            imgClose.setOnClickListener(this@MQEPassPaymentOptionBottomSheet)

            // Direct path: the figures come from the loyalty and wallet sub-summaries, and
            // isCheckBoxChecked stays as the constructor gave it because no checkbox listener is
            // attached on this path.
            if (validationSummary != null) {
                // Same selection as in callUpgradeData but with extraEpassRequired; for example
                // extraEpassRequired 1 and astroEpassRequired 4 give 1 when checked and 4
                // otherwise.
                mNeedTotalEPass =
                    if (isCheckBoxChecked == true) validationSummary?.extraEpassRequired ?: 0 else validationSummary?.astroEpassRequired ?: 0
                tvPointsPerEPass.text =
                    "Points per E-Pass : ${validationSummary?.userLoyaltySummary?.loyaltyPointPerEpass}"
                tvPointsQty.text = "Qty : $mNeedTotalEPass"

                tvPointsPerEPassSecondary.text =
                    "Points per E-Pass : ${validationSummary?.userLoyaltySummary?.loyaltyPointPerEpass}"
                tvPointsQtySecondary.text = "Qty : $mNeedTotalEPass"

                if (isCheckBoxChecked == true) {
                    tvRequiredPoints.text =
                        "Required Points : ${validationSummary?.userLoyaltySummary?.loyaltyPointRequired}"
                    tvRequiredPointsSecondary.text =
                        "Required Points : ${validationSummary?.userLoyaltySummary?.loyaltyPointRequired}"

                } else if (isCheckBoxChecked == false) {
                    tvRequiredPoints.text =
                        "Required Points : ${validationSummary?.userLoyaltySummary?.loyaltyPointRequiredAllEpass}"
                    tvRequiredPointsSecondary.text =
                        "Required Points : ${validationSummary?.userLoyaltySummary?.loyaltyPointRequiredAllEpass}"

                }

                // A null loyaltyPointAvailable renders as the word null through toString().
                tvMyPoints.text =
                    validationSummary?.userLoyaltySummary?.loyaltyPointAvailable.toString()
                tvMyPointsSecondary.text =
                    validationSummary?.userLoyaltySummary?.loyaltyPointAvailable.toString()

                // Holds the wallet's price per E-Pass as display text and is reused for the
                // primary and secondary price lines.
                val perPoint =
                    validationSummary?.userWalletDetail?.pricePerEpass?.valueStr

                tvPricePerEPass.text = "Price per E-Pass : $perPoint"

                tvWalletQty.text = "Qty : $mNeedTotalEPass"


                tvPricePerEPassSecondary.text = "Price per E-Pass : $perPoint"

                tvWalletQtySecondary.text = "Qty : $mNeedTotalEPass"
                if (isCheckBoxChecked == true) {
                    tvRequiredBalance.text =
                        "Required Balance : ${validationSummary?.userWalletDetail?.extraAmountRequired?.valueStr}"
                    tvRequiredBalanceSecondary.text =
                        "Required Balance : ${validationSummary?.userWalletDetail?.extraAmountRequired?.valueStr}"
                } else if (isCheckBoxChecked == false) {
                    tvRequiredBalance.text =
                        "Required Balance : ${validationSummary?.userWalletDetail?.amountRequiredAllEpass?.valueStr}"
                    tvRequiredBalanceSecondary.text =
                        "Required Balance : ${validationSummary?.userWalletDetail?.amountRequiredAllEpass?.valueStr}"
                }


                tvMyBalance.text = validationSummary?.userWalletDetail?.balance?.valueStr
                tvMyBalanceSecondary.text = validationSummary?.userWalletDetail?.balance?.valueStr
                // The insufficient-balance card, shown below when the wallet falls short, says so as on the upgrade path.
                tvInsufficientRequiredBalance.text = tvRequiredBalance.text
                tvInsufficientMyBalance.text = "My Balance : ${validationSummary?.userWalletDetail?.balance?.valueStr} (Insufficient balance)"
                // Copies texts set a few lines earlier, so this must stay after the
                // required-points and required-balance branches; with a null box state it copies
                // whatever the layout held.
                tvInsufficientRequiredPoints.text = tvRequiredPoints.text
                tvInsufficientMyPoints.text = "My Points : ${validationSummary?.userLoyaltySummary?.loyaltyPointAvailable} (Insufficient Points)"

                // This path only hides a pay card whose source is short and shows the matching
                // warning; it never sets a pay card to visible and never touches the buy cards, so
                // an affordable option keeps the layout's own visibility. If both flags are false
                // or null, nothing changes.
                if (isCheckBoxChecked == true) {

                    if (validationSummary?.userWalletDetail?.isSufficientBalance == true &&
                        validationSummary?.userLoyaltySummary?.isSufficientLoyaltyPoint == true
                    ) {
                        cardLoyaltyInsufficient.visibility = View.GONE
                        cardWalletInsufficient.visibility = View.GONE
                    } else if (validationSummary?.userWalletDetail?.isSufficientBalance == false &&
                        validationSummary?.userLoyaltySummary?.isSufficientLoyaltyPoint == true
                    ) {
                        cardWalletInsufficient.visibility = View.VISIBLE
                        cardPayByWallet.visibility = View.GONE
                    } else if (validationSummary?.userWalletDetail?.isSufficientBalance == true &&
                        validationSummary?.userLoyaltySummary?.isSufficientLoyaltyPoint == false
                    ) {
                        cardLoyaltyInsufficient.visibility = View.VISIBLE
                        cardPayByLoyalty.visibility = View.GONE
                    }


                } else if (isCheckBoxChecked == false) {

                    // Unchecked state uses the all-E-Pass flags; the branch structure mirrors the
                    // checked state above.
                    if (validationSummary?.userWalletDetail?.isSufficientBalanceAllEpass == true &&
                        validationSummary?.userLoyaltySummary?.isSufficientLoyaltyPointAllEpass == true
                    ) {
                        cardLoyaltyInsufficient.visibility = View.GONE
                        cardWalletInsufficient.visibility = View.GONE
                    } else if (validationSummary?.userWalletDetail?.isSufficientBalanceAllEpass == false &&
                        validationSummary?.userLoyaltySummary?.isSufficientLoyaltyPointAllEpass == true
                    ) {
                        cardWalletInsufficient.visibility = View.VISIBLE
                        cardPayByWallet.visibility = View.GONE
                    } else if (validationSummary?.userWalletDetail?.isSufficientBalanceAllEpass == true &&
                        validationSummary?.userLoyaltySummary?.isSufficientLoyaltyPointAllEpass == false
                    ) {
                        cardLoyaltyInsufficient.visibility = View.VISIBLE
                        cardPayByLoyalty.visibility = View.GONE
                    }
                }

                // Plain listeners here, not single-click wrappers. The last argument is 0, whereas
                // the checkbox path sends the available E-Pass count. The sheet is not dismissed
                // by the click.
                cardPayByLoyalty.setOnClickListener {
                    mExpressPayDialogInterface.getMqClickDetails(
                        "paybyloyaltypoints",
                        validationSummary,
                        ePassValidationSummary,
                        callSessionId,
                        isCheckBoxChecked,
                        mNeedTotalEPass,
                        0
                    )
                    // Analytics runs after the callback, so a failure here, caught and recorded,
                    // cannot stop the payment choice from being reported.
                    try {
                        mFirebaseAnalytics.a(
                            Bundle(),
                            "Express_LandW_Dialog_Loyalty"
                        )
                    } catch (error: Exception) {
                        CrashReporter.getInstance().recordException(error)
                    }
                }

                // Same as the loyalty card apart from the action string and the event name.
                cardPayByWallet.setOnClickListener {
                    mExpressPayDialogInterface.getMqClickDetails(
                        "paybywallet",
                        validationSummary,
                        ePassValidationSummary,
                        callSessionId,
                        isCheckBoxChecked,
                        mNeedTotalEPass,
                        0
                    )
                    try {
                        mFirebaseAnalytics.a(
                            Bundle(),
                            "Express_LandW_Dialog_Wallet"
                        )
                    } catch (error: Exception) {
                        CrashReporter.getInstance().recordException(error)
                    }
                }

            } else {
                // Checkbox path: the initial box state comes from how many E-Passes the user
                // already has, not from the constructor argument.
                if (ePassValidationSummary != null) {
                    ePassValidationSummary?.userAvailableEpasses
                    // A missing count counts as 0, which hides the option below.
                    val userAvailableEpasses =
                        ePassValidationSummary?.userAvailableEpasses ?: 0

                    // Example: 2 available passes show the row as "Use available 2 E-Pass" and
                    // start the state as true, so callUpgradeData picks the extra-only figures;
                    // with 0 the row is hidden and the all-E-Pass figures are used.
                    if (userAvailableEpasses > 0) {
                        layoutAvailableEPass.visibility = View.VISIBLE
                        val epassString =
                            buildString {
                                append("Use available ")
                                append(userAvailableEpasses)
                                append(" E-Pass")
                            }
                        tvAvailableEPass.text =
                            epassString
                        isCheckBoxChecked = true
                    } else {
                        layoutAvailableEPass.visibility = View.GONE
                        isCheckBoxChecked = false
                    }

                    // Draws once with the initial state; the listener below redraws on each
                    // toggle.
                    callUpgradeData(this)

                    // Inside this lambda this still refers to the binding from apply.
                    cbUseAvailableEPass.setOnCheckedChangeListener { _, isChecked ->
                        isCheckBoxChecked = isChecked

                        callUpgradeData(this@apply)
                    }

                    // The click reads isCheckBoxChecked and mNeedTotalEPass when it fires, so it
                    // reflects the last toggle, and it also passes the available E-Pass count, or
                    // 0 when unknown.
                    cardPayByLoyalty.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                            mExpressPayDialogInterface.getMqClickDetails(
                                "paybyloyaltypoints",
                                validationSummary,
                                ePassValidationSummary,
                                callSessionId,
                                isCheckBoxChecked,
                                mNeedTotalEPass,
                                ePassValidationSummary?.userAvailableEpasses ?: 0
                            )

                            try {
                                mFirebaseAnalytics.a(
                                    Bundle(),
                                    "Express_LandW_Dialog_Loyalty"
                                )
                            } catch (error: Exception) {
                                CrashReporter.getInstance().recordException(error)
                            }
                        }
                    }))

                    // Wallet counterpart of the loyalty card above, with its own action string and
                    // analytics event.
                    cardPayByWallet.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                            mExpressPayDialogInterface.getMqClickDetails(
                                "paybywallet",
                                validationSummary,
                                ePassValidationSummary,
                                callSessionId,
                                isCheckBoxChecked,
                                mNeedTotalEPass,
                                ePassValidationSummary?.userAvailableEpasses ?: 0
                            )

                            try {
                                mFirebaseAnalytics.a(
                                    Bundle(),
                                    "Express_LandW_Dialog_Wallet"
                                )
                            } catch (error: Exception) {
                                CrashReporter.getInstance().recordException(error)
                            }
                        }
                    }))

                    // Reachable only while the buy link is visible, which callUpgradeData allows
                    // only in the unchecked case where neither source suffices.
                    tvBuyEPass.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                            // The sheet closes before the buy flow starts; the quantity is read
                            // from the field, which dismissal does not clear.
                            // dismissAllowingStateLoss does not throw if the activity state has
                            // already been saved.
                            dismissAllowingStateLoss()
                            mExpressPayDialogInterface.getBuyEPass(mNeedTotalEPass)
                        }
                    }))

                }
            }
        }

        // Logged each time initView runs, which is once per created view, whichever path was taken
        // or if neither summary was present.
        try {
            mFirebaseAnalytics.a(
                Bundle(),
                "Express_LandW_Dialog"
            )
        } catch (error: Exception) {
            CrashReporter.getInstance().recordException(error)
        }

    }

    /**
     * Acts only while attached to an activity, and only for the close icon; clicks from any other
     * view set to this listener are ignored.
     */
    override fun onClick(v: View?) {
        if (getActivity() != null) {
            when (v?.id) {
                R.id.imgClose -> {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet re-created by the system has lost the values it was built with and only closes.
        if (!::mExpressPayDialogInterface.isInitialized) { dismissAllowingStateLoss(); return }
        // setStyle takes effect only before the dialog is built, which is why it is called here in
        // onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.MqEPassBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.mq_epass_payment_option, container, false)

        // Looks up a child that the layout must contain; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose result is dropped still make the layout fail fast if any of those views is
        // missing, even though the binding does not hold them.
        requireChild<ImageView>(R.id.imgEPass)
        requireChild<TextView>(R.id.tvEPassTitle)
        requireChild<TextView>(R.id.tvEPassSubtitle)
        val layoutAvailableEPass = requireChild<LinearLayout>(R.id.layoutAvailableEPass)
        val tvBuyEPass = requireChild<TextView>(R.id.tvBuyEPass)
        val cardBuyEPass = requireChild<MaterialCardView>(R.id.cardBuyEPass)
        val cardBuyEPassSummary = requireChild<MaterialCardView>(R.id.cardBuyEPassSummary)
        val cbUseAvailableEPass = requireChild<AppCompatCheckBox>(R.id.cbUseAvailableEPass)
        requireChild<AppCompatCheckBox>(R.id.cbUseEPassSecondary)
        requireChild<ConstraintLayout>(R.id.clContent)
        val cardEPassUpgrade = requireChild<MaterialCardView>(R.id.cardEPassUpgrade)
        requireChild<ImageView>(R.id.imgLoyalty)
        requireChild<ImageView>(R.id.imgLoyaltySecondary)
        requireChild<ImageView>(R.id.imgBuyEPass)
        val imgClose = requireChild<ImageView>(R.id.imgClose)
        requireChild<ImageView>(R.id.imgWallet)
        requireChild<ImageView>(R.id.imgWalletSecondary)
        requireChild<ImageView>(R.id.imgInsufficient)
        val cardLoyaltyInsufficient = requireChild<MaterialCardView>(R.id.cardLoyaltyInsufficient)
        val cardPayByLoyalty = requireChild<MaterialCardView>(R.id.cardPayByLoyalty)
        requireChild<TextView>(R.id.tvLoyaltyTitle)
        requireChild<TextView>(R.id.tvLoyaltyTitleSecondary)
        requireChild<TextView>(R.id.tvWalletTitle)
        requireChild<TextView>(R.id.tvWalletTitleSecondary)
        requireChild<TextView>(R.id.tvBuyEPassTitle)
        val tvInsufficientMyPoints = requireChild<TextView>(R.id.tvInsufficientMyPoints)
        val tvInsufficientMyBalance = requireChild<TextView>(R.id.tvInsufficientMyBalance)
        val tvInsufficientRequiredPoints = requireChild<TextView>(R.id.tvInsufficientRequiredPoints)
        val tvInsufficientRequiredBalance = requireChild<TextView>(R.id.tvInsufficientRequiredBalance)
        requireChild<TextView>(R.id.tvInsufficientTitle)
        val tvBuyEPassPrice = requireChild<TextView>(R.id.tvBuyEPassPrice)
        val tvBuyEPassQty = requireChild<TextView>(R.id.tvBuyEPassQty)
        val tvAvailableEPass = requireChild<TextView>(R.id.tvAvailableEPass)
        requireChild<TextView>(R.id.tvOrLoyalty)
        requireChild<TextView>(R.id.tvOrWallet)
        val tvPointsQtySecondary = requireChild<TextView>(R.id.tvPointsQtySecondary)
        val tvMyPointsSecondary = requireChild<TextView>(R.id.tvMyPointsSecondary)
        val tvPricePerEPassSecondary = requireChild<TextView>(R.id.tvPricePerEPassSecondary)
        val tvPointsPerEPassSecondary = requireChild<TextView>(R.id.tvPointsPerEPassSecondary)
        val tvRequiredPointsSecondary = requireChild<TextView>(R.id.tvRequiredPointsSecondary)
        val tvRequiredBalanceSecondary = requireChild<TextView>(R.id.tvRequiredBalanceSecondary)
        val tvMyBalanceSecondary = requireChild<TextView>(R.id.tvMyBalanceSecondary)
        val tvWalletQtySecondary = requireChild<TextView>(R.id.tvWalletQtySecondary)
        val tvAstrologerInfo = requireChild<TextView>(R.id.tvAstrologerInfo)
        val tvPointsQty = requireChild<TextView>(R.id.tvPointsQty)
        val tvMyPoints = requireChild<TextView>(R.id.tvMyPoints)
        val tvPricePerEPass = requireChild<TextView>(R.id.tvPricePerEPass)
        val tvPointsPerEPass = requireChild<TextView>(R.id.tvPointsPerEPass)
        requireChild<TextView>(R.id.tvSheetTitle)
        val tvBuyEPassAmount = requireChild<TextView>(R.id.tvBuyEPassAmount)
        val tvRequiredPoints = requireChild<TextView>(R.id.tvRequiredPoints)
        val tvRequiredBalance = requireChild<TextView>(R.id.tvRequiredBalance)
        val tvMyBalance = requireChild<TextView>(R.id.tvMyBalance)
        val tvWalletQty = requireChild<TextView>(R.id.tvWalletQty)
        requireChild<View>(R.id.dividerLoyalty)
        requireChild<View>(R.id.dividerLoyaltySecondary)
        requireChild<View>(R.id.dividerWallet)
        requireChild<View>(R.id.dividerWalletSecondary)
        requireChild<View>(R.id.dividerBuyEPass)
        val cardInsufficientAll = requireChild<MaterialCardView>(R.id.cardInsufficientAll)
        val cardWalletInsufficient = requireChild<MaterialCardView>(R.id.cardWalletInsufficient)
        val cardPayByWallet = requireChild<MaterialCardView>(R.id.cardPayByWallet)

        // The binding takes its views by position, so this argument order must match its
        // constructor exactly; the cast requires the layout's root to be a ConstraintLayout,
        // otherwise it throws ClassCastException.
        mBinding = MqEpassPaymentOptionBinding(
            view as ConstraintLayout,
            layoutAvailableEPass, tvBuyEPass, cardBuyEPass, cardBuyEPassSummary, cbUseAvailableEPass, cardEPassUpgrade,
            imgClose, cardLoyaltyInsufficient, cardPayByLoyalty, tvInsufficientMyPoints, tvInsufficientMyBalance,
            tvInsufficientRequiredPoints, tvInsufficientRequiredBalance, tvBuyEPassPrice, tvBuyEPassQty, tvAvailableEPass,
            tvPointsQtySecondary, tvMyPointsSecondary, tvPricePerEPassSecondary, tvPointsPerEPassSecondary,
            tvRequiredPointsSecondary, tvRequiredBalanceSecondary, tvMyBalanceSecondary, tvWalletQtySecondary,
            tvAstrologerInfo, tvPointsQty, tvMyPoints, tvPricePerEPass, tvPointsPerEPass, tvBuyEPassAmount,
            tvRequiredPoints, tvRequiredBalance, tvMyBalance, tvWalletQty,
            cardInsufficientAll, cardWalletInsufficient, cardPayByWallet
        )
        // initView must follow the assignment above, because it reaches every view through
        // mBinding?.apply and would otherwise do nothing.
        initView()
        return mBinding?.root
    }

    companion object {
        /** The use-available-E-Pass box was toggled: keeps the choice and redraws the options. */
        @JvmStatic
        fun onCheckBoxChanged(sheet: MQEPassPaymentOptionBottomSheet, binding: MqEpassPaymentOptionBinding, buttonView: CompoundButton?, isChecked: Boolean) {
            // The state is stored before the redraw because callUpgradeData reads
            // isCheckBoxChecked rather than the argument.
            sheet.isCheckBoxChecked = isChecked
            sheet.callUpgradeData(binding)
        }

        // the pay-by-loyalty and pay-by-wallet cards' steps on the direct path (the shared click listener's entry points)
        @JvmStatic
        fun onPayByLoyaltyClick(sheet: MQEPassPaymentOptionBottomSheet, view: View) {
            // Needs a sheet built with the full constructor, since reading the lateinit callback
            // on any other instance throws. As on the direct path, the last argument is 0, and the
            // quantity is whatever the sheet last computed.
            sheet.mExpressPayDialogInterface.getMqClickDetails(
                "paybyloyaltypoints",
                sheet.validationSummary,
                sheet.ePassValidationSummary,
                sheet.callSessionId,
                sheet.isCheckBoxChecked,
                sheet.mNeedTotalEPass,
                0
            )
            try {
                sheet.mFirebaseAnalytics.a(
                    Bundle(),
                    "Express_LandW_Dialog_Loyalty"
                )
            } catch (error: Exception) {
                CrashReporter.getInstance().recordException(error)
            }
        }

        @JvmStatic
        fun onPayByWalletClick(sheet: MQEPassPaymentOptionBottomSheet, view: View) {
            // Same as onPayByLoyaltyClick apart from the action string and analytics event; a
            // caught analytics failure is recorded and does not undo the callback.
            sheet.mExpressPayDialogInterface.getMqClickDetails(
                "paybywallet",
                sheet.validationSummary,
                sheet.ePassValidationSummary,
                sheet.callSessionId,
                sheet.isCheckBoxChecked,
                sheet.mNeedTotalEPass,
                0
            )
            try {
                sheet.mFirebaseAnalytics.a(
                    Bundle(),
                    "Express_LandW_Dialog_Wallet"
                )
            } catch (error: Exception) {
                CrashReporter.getInstance().recordException(error)
            }
        }
    }
}
