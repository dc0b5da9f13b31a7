/*
 * Shows a bottom sheet that lets the user join an astrologer's queue either for free or through
 * the express lane paid in E-Passes, and reports the choice through JoinQueueActionInterface.
 * initView reads the Dataresponse once and picks which radio option starts checked. It also fills
 * in the queue numbers, wait times, E-Pass counts and button label, and writes balance and
 * talk-time HTML into AppConstants. The two radio handlers keep one of rbNormalJoin and
 * rbExpressJoin checked and restyle both cards, and each checkbox change calls back into these
 * handlers. The join button uses the checked radio to choose handleJoinQueueClick or
 * handleExpressQueueClick; the cross and recharge views go through onClick. A working sheet must
 * be built with the second constructor.
 */
package com.telvavia.phone.advice.epass.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import constants.AppConstants
import databinding.EPassJoinQueueBinding
import com.telvavia.phone.advice.expressqueue.expreessqueuedialog.JoinQueueActionInterface

/**
 * The sheet is itself the click listener for imgCross and tvRecharge; every other view gets a
 * lambda in initView.
 */
class EPassJoinQueueBottomSheet : Hilt_EPassJoinQueueBottomSheet, View.OnClickListener {
    private lateinit var mContext: Context
    /**
     * Receives every outcome of the sheet: normal join, express join and recharge. onCreate checks
     * whether it is initialized to tell a sheet built with arguments from one the system
     * re-created.
     */
    private lateinit var mJoinQueueActionInterface: JoinQueueActionInterface
    /**
     * Decides only how tvBalance and tvMaxTalkTime get filled: in chat mode they are set just when
     * an estimate with maxDuration exists; otherwise they are always set, with dash placeholders
     * when there is no estimate.
     */
    private var isChat = false
    /**
     * Source of every number and label the sheet shows. It is held only in this field, so it is
     * null after the no-argument constructor.
     */
    private val mPhoneConsultMainResponse: Dataresponse?
    private lateinit var mConsultationType: String

    /**
     * The fragment manager re-creates a shown sheet through this one after a configuration change
     * or process death; its values are then unset and it closes in onCreate.
     */
    constructor() : super() {
        mPhoneConsultMainResponse = null
    }

    /**
     * Constructor used to show the sheet. Its arguments live only in fields and are not put in the
     * fragment's arguments Bundle.
     */
    constructor(
        mContext: Context,
        mJoinQueueActionInterface: JoinQueueActionInterface,
        isChat: Boolean,
        mPhoneConsultMainResponse: Dataresponse?,
        mConsultationType: String
    ) : super() {
        this.mContext = mContext
        this.mJoinQueueActionInterface = mJoinQueueActionInterface
        this.isChat = isChat
        this.mPhoneConsultMainResponse = mPhoneConsultMainResponse
        this.mConsultationType = mConsultationType
    }

    /**
     * Resolved on first use with requireActivity, which throws IllegalStateException when no
     * activity is attached at that moment.
     */
    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }
    /**
     * Null until onCreateView. Every helper reads it through ?.let, so a call made without a view
     * does nothing.
     */
    private var mBinding: EPassJoinQueueBinding? = null
    /**
     * These four stay uninitialized when the matching estimate or wait time is missing. initView
     * tests each one with isInitialized before showing it.
     */
    private lateinit var mQueueNumber: String
    private lateinit var mWaitTime: String
    private lateinit var mExpressQueueNumber: String
    private lateinit var mExpressWaitTime: String

    companion object {
        const val TAG = "EPassJoinQueueBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet re-created by the system has lost the values it was built with and only closes.
        if (!::mJoinQueueActionInterface.isInitialized) { dismissAllowingStateLoss(); return }
        // setStyle takes effect only if called before the dialog is created, which is why it runs
        // here in onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.NormalBottomSheet
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment adds the returned root view itself.
        mBinding = EPassJoinQueueBinding.inflate(inflater, container, false)
        // initView must run after mBinding is set, since every listener and label goes through the
        // binding.
        initView()
        return mBinding?.root
    }

    /**
     * Turns a colon-separated duration into whole minutes, returned as a string. With three parts
     * it reads hours and minutes and ignores the third: "1:30:00" gives 60*1+30 = "90". With any
     * other count it reads only the first part as minutes: "45:00" and "45" both give "45". A part
     * that is not an integer throws NumberFormatException to the caller.
     */
    private fun changeToMin(mins: String): String {
        // dropLastWhile removes empty trailing pieces, so "45:" yields one part rather than two.
        val hm = mins.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val hour = if (hm.size == 3) {
            hm[0].toInt()
        } else {
            0
        }
        val minute = if (hm.size == 3) {
            hm[1].toInt()
        } else {
            hm[0].toInt()
        }
        return ((60 * hour) + minute).toString()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.let { dialogBining ->
            with(dialogBining) {
                imgCross.setOnClickListener(this@EPassJoinQueueBottomSheet)
                tvRecharge.setOnClickListener(this@EPassJoinQueueBottomSheet)

                // Checkbox listeners fire only when the checked state actually changes. Because of
                // this, the handlers can set both radios without looping more than once.
                rbNormalJoin.setOnCheckedChangeListener { _, p1 ->
                    normalJoinQueueRadioClick(p1)
                }
                rbExpressJoin.setOnCheckedChangeListener { _, p1 ->
                    expressJoinQueueRadioClick(p1)
                }

                // Tapping a card always selects its option, even when its radio already shows as
                // checked.
                cvNormalJoin.setOnClickListener {
                    normalJoinQueueRadioClick(true)
                }
                cvExpressJoin.setOnClickListener {
                    expressJoinQueueRadioClick(true)
                }
                // Chooses between the normal and express paths from the radios' state at the
                // moment of the tap.
                btnJoinQueue.setOnClickListener(OnSingleClickListener.wrap { handleClick() })

                // Keeps the button label in step with the use-E-Pass choice. When checked and the
                // user holds fewer passes than required, the label asks them to buy the
                // difference: required 3 and held 1 gives "Buy 2 E-Pass & Jump the Queue". With
                // enough passes it says "Jump the Queue". When unchecked it asks them to buy the
                // full required count. Without an express estimate the label is left as it is.
                rbUseEPass.setOnCheckedChangeListener { _, p1 ->
                    if (p1) {
                        if (mPhoneConsultMainResponse?.expressQueuedEstimate != null) {
                            if ((mPhoneConsultMainResponse.userCurrenrEpassQuantity.toInt()) < (mPhoneConsultMainResponse.requiredEpassQuantity.toInt())
                            ) {
                                val epassCount =
                                    (mPhoneConsultMainResponse.requiredEpassQuantity.toInt()) - (mPhoneConsultMainResponse.userCurrenrEpassQuantity.toInt())
                                btnJoinQueue.text = "Buy $epassCount E-Pass & Jump the Queue"
                            } else {
                                btnJoinQueue.text = "Jump the Queue"
                            }
                        }

                    } else {
                        if (mPhoneConsultMainResponse?.expressQueuedEstimate != null && mPhoneConsultMainResponse.requiredEpassQuantity != null) {
                            val requiredEpassQuantity =
                                mPhoneConsultMainResponse.requiredEpassQuantity
                            btnJoinQueue.text = "Buy $requiredEpassQuantity E-Pass & Jump the Queue"
                        }
                    }
                }

                // Picks the starting option. Normal is chosen in several cases: the astrologer has
                // not opted in to E-Pass, there is no express estimate or express wait, both
                // queues quote the same wait, or isUserAvailableForEpassJoin is missing, equals 2
                // or is above 2. Express opens checked only when the waits differ and that value
                // is below 2, for example 0 or 1.
                mPhoneConsultMainResponse?.let { mainResponse ->
                    if (mainResponse.hasAstrologerOptinEpass) {
                        if (mainResponse.expressQueuedEstimate != null) {
                            if (mainResponse.expressQueuedEstimate.waitTime?.timeInMinStr != null) {
                                // Equal wait strings mean the express lane saves no time, so the
                                // free queue is preselected.
                                if (mainResponse.callQueuedEstimate?.waitTime?.timeInMinStr == mainResponse.expressQueuedEstimate.waitTime.timeInMinStr) {
                                    normalJoinQueueRadioClick(true)
                                } else if (mainResponse.isUserAvailableForEpassJoin != null && mainResponse.isUserAvailableForEpassJoin.toInt() == 2) {
                                    normalJoinQueueRadioClick(true)
                                } else if (mainResponse.isUserAvailableForEpassJoin != null && mainResponse.isUserAvailableForEpassJoin.toInt() <= 2) {
                                    cvExpressJoin.visibility = View.VISIBLE
                                    layoutExpressJoin.visibility = View.VISIBLE
                                    // If this changes the state, rbExpressJoin's listener runs
                                    // expressJoinQueueRadioClick(true). That call makes rbUseEPass
                                    // visible and sets the button label, and the pass-count check
                                    // below then decides the final visibility and text.
                                    rbExpressJoin.isChecked = true
                                    val userCurrentEpassQuantity: Int =
                                        mainResponse.userCurrenrEpassQuantity.toInt()

                                    // The use-E-Pass row shows only when the user holds at least
                                    // one pass. Its text offers the required count when the user
                                    // holds enough, and otherwise the count they hold: required 3
                                    // with 5 held shows 3, while 2 held shows 2.
                                    if (userCurrentEpassQuantity > 0) {
                                        cvUseAvailableEPass.visibility = View.VISIBLE
                                        rbUseEPass.visibility = View.VISIBLE
                                        tvEPassNotAvailable.visibility = View.GONE

                                        if (userCurrentEpassQuantity >= mainResponse.requiredEpassQuantity.toInt()) {
                                            tvUseAvailableEPass.text =
                                                "${getString(R.string.use_avaiable)} ${mainResponse.requiredEpassQuantity} ${
                                                    getString(R.string.use_avaiable_e_pass)
                                                }"
                                        } else {
                                            tvUseAvailableEPass.text =
                                                "${getString(R.string.use_avaiable)} ${mainResponse.userCurrenrEpassQuantity} ${
                                                    getString(R.string.use_avaiable_e_pass)
                                                }"
                                        }

                                    } else {
                                        cvUseAvailableEPass.visibility = View.GONE
                                        rbUseEPass.visibility = View.GONE
                                        tvEPassNotAvailable.visibility = View.VISIBLE
                                    }

                                    // When isPassAvailable is set, it replaces the label with the
                                    // plain jump text. When it is not set and the user has too few
                                    // passes, the label asks for the shortfall. When it is not set
                                    // but the user has enough passes, the label from the radio
                                    // handlers stays unchanged.
                                    if (mainResponse.isPassAvailable) {
                                        btnJoinQueue.text = getString(R.string.jump_the_queue)
                                        tvEPassRequired.text =
                                            "E-Pass Required for ${mainResponse.astrologerName}: ${mainResponse.requiredEpassQuantity}"
                                    } else {
                                        if (userCurrentEpassQuantity < mainResponse.requiredEpassQuantity.toInt()) {
                                            val epassCount =
                                                (mainResponse.requiredEpassQuantity.toInt() - (mainResponse.userCurrenrEpassQuantity.toInt()))
                                            btnJoinQueue.text =
                                                "Buy $epassCount E-Pass & Jump the Queue"
                                            tvEPassRequired.text =
                                                "E-Pass Required for ${mainResponse.astrologerName}: ${mainResponse.requiredEpassQuantity}"
                                        }
                                    }
                                } else {
                                    normalJoinQueueRadioClick(true)
                                }
                            } else {
                                normalJoinQueueRadioClick(true)
                            }
                        } else {
                            normalJoinQueueRadioClick(true)
                        }
                    } else {
                        normalJoinQueueRadioClick(true)
                    }

                    // Each queue value is copied only when its estimate is present. A missing
                    // estimate leaves its lateinit field unset and its view untouched.
                    if (mainResponse.callQueuedEstimate != null) {
                        mQueueNumber = "${mainResponse.callQueuedEstimate.queueNumber}"
                        if (mainResponse.callQueuedEstimate.waitTime != null) {
                            mWaitTime = mainResponse.callQueuedEstimate.waitTime.timeInMinStr
                        }
                    }
                    if (mainResponse.expressQueuedEstimate != null) {
                        mExpressQueueNumber = "${mainResponse.expressQueuedEstimate.queueNumber}"
                        if (mainResponse.expressQueuedEstimate.waitTime != null) {
                            mExpressWaitTime = mainResponse.expressQueuedEstimate.waitTime.timeInMinStr
                        }
                    }
                    if (::mQueueNumber.isInitialized) {
                        tvNormalQueueNumber.text = mQueueNumber
                    }
                    if (::mWaitTime.isInitialized) {
                        // tvEPassWaitTime first gets plain text and then the same text with a
                        // strikethrough across its full length. The express card thus shows the
                        // normal wait crossed out next to tvExpressWaitTime.
                        tvNormalWaitTime.text = "$mWaitTime mins"
                        tvEPassWaitTime.text = "$mWaitTime mins"
                        val builder = "$mWaitTime mins"
                        val spannableString = SpannableString(builder)
                        spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tvEPassWaitTime.text = spannableString
                    }

                    // The old queue number is crossed out only when both queues have numbers:
                    // normal 12 and express 3 shows a struck 12 beside 3.
                    if (::mExpressQueueNumber.isInitialized) {
                        tvEPassQueueNumber.text = mExpressQueueNumber
                        if (::mQueueNumber.isInitialized) {
                            val spannableString = SpannableString(mQueueNumber)
                            spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvOldQueueNumber.text = spannableString
                        }
                    }
                    if (::mExpressWaitTime.isInitialized) {
                        tvExpressWaitTime.text = "$mExpressWaitTime mins"
                    }
                    // Balance and talk time are stored in AppConstants as HTML before being
                    // rendered, so those fields keep the values after the sheet closes.
                    if (isChat) {
                        if (mPhoneConsultMainResponse?.estimate != null) {
                            if (mainResponse.estimate.maxDuration != null) {
                                // changeToMin converts maxDuration here: "0:25:00" becomes "25",
                                // giving a bold 25 followed by " mins".
                                AppConstants.maxTalkTimeText =
                                    "<b><font color='#333333'>" + changeToMin(mainResponse.estimate.maxDuration) + "</b> mins"
                                AppConstants.balanceText =
                                    "<b><font color='#333333'>" + mainResponse.estimate.userWallet?.amount?.valueStr + "</b>"
                                tvBalance.text =
                                    (HtmlCompat.fromHtml(AppConstants.balanceText, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                tvMaxTalkTime.text =
                                    (HtmlCompat.fromHtml(AppConstants.maxTalkTimeText, HtmlCompat.FROM_HTML_MODE_LEGACY))
                            }
                        }
                    } else {
                        // The dash placeholders are used only when the whole estimate is missing.
                        // If an estimate exists but has no maxDuration, the views show whatever
                        // AppConstants already held.
                        if (mPhoneConsultMainResponse?.estimate != null) {
                            if (mainResponse.estimate.maxDuration != null) {
                                AppConstants.maxTalkTimeText =
                                    "<b><font color='#333333'>" + changeToMin(mainResponse.estimate.maxDuration) + "</b> mins"
                                AppConstants.balanceText =
                                    "<b><font color='#333333'>" + mainResponse.estimate.userWallet?.amount?.valueStr + "</b>"
                            }
                        } else {
                            AppConstants.balanceText =
                                "Your current balance is <b><font color='#333333'>-</b> and maximum talk time is <b><font color='#333333'>- </b> mins"
                            AppConstants.maxTalkTimeText = "<b><font color='#333333'>-</b> mins"
                        }
                        // FROM_HTML_MODE_LEGACY renders the b and font tags as bold and colored
                        // spans.
                        tvBalance.text = (HtmlCompat.fromHtml(
                            AppConstants.balanceText,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        ))
                        tvMaxTalkTime.text = (HtmlCompat.fromHtml(
                            AppConstants.maxTalkTimeText,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        ))
                    }
                }

            }

            // Logged each time the view is built. A failure here is only printed, so the sheet
            // still appears.
            try {
                mFirebaseAnalytics.logEvent(
                    "JoinExpressQue_Dialog",
                    Bundle()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Styles the normal card as active or inactive. When selected, it sets the free-queue label,
     * hides rbUseEPass, shows the not-available text and then sets the radios. Unchecking
     * rbExpressJoin calls expressJoinQueueRadioClick(false), which greys the express card.
     * Checking rbNormalJoin, if it was unchecked, runs this method once more with nothing left to
     * change, so the chain ends there.
     */
    private fun normalJoinQueueRadioClick(isChecked: Boolean) {
        mBinding?.let { dialogBinding ->
            with(dialogBinding) {
                if (isChecked) {
                    btnJoinQueue.text = getString(R.string.join_free_queue)
                    // With no activity attached, null is passed as the stroke color and the
                    // background stays unchanged.
                    cvNormalJoin.setStrokeColor(
                        activity?.resources?.let { ColorStateList.valueOf(it.getColor(R.color.epassJoinActiveStrokeColor)) })
                    activity?.let {
                        cvBackgroundNormalJoin.setBackgroundColor(
                            ContextCompat.getColor(
                                it,
                                R.color.epassJoinActiveBackground
                            )
                        )
                    }
                    rbUseEPass.visibility = View.GONE
                    tvEPassNotAvailable.visibility = View.VISIBLE

                    rbExpressJoin.isChecked = false
                    rbNormalJoin.isChecked = true

                } else {
                    cvNormalJoin.setStrokeColor(
                        activity?.resources?.let { it1 -> ColorStateList.valueOf(it1.getColor(R.color.epassJoinUnActiveStrokeColor)) })
                    activity?.let {
                        cvBackgroundNormalJoin.setBackgroundColor(
                            ContextCompat.getColor(
                                it,
                                R.color.white
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Counterpart of normalJoinQueueRadioClick for the express card. When selected, it shows the
     * yellow card image, sets both radios, works out the button label the same way rbUseEPass's
     * listener does and shows rbUseEPass. When deselected, it applies the inactive stroke and the
     * inactive drawable.
     */
    private fun expressJoinQueueRadioClick(isChecked: Boolean) {
        mBinding?.let { dialogBinding ->
            with(dialogBinding) {
                if (isChecked) {
                    cvBackGroundExpressJoin.setBackgroundResource(R.mipmap.ic_yellow_card)
                    // Unchecking rbNormalJoin runs normalJoinQueueRadioClick(false), which greys
                    // the normal card.
                    rbNormalJoin.isChecked = false
                    rbExpressJoin.isChecked = true
                    if (rbUseEPass.isChecked) {
                        if (mPhoneConsultMainResponse?.expressQueuedEstimate != null) {
                            if ((mPhoneConsultMainResponse.userCurrenrEpassQuantity.toInt()) < (mPhoneConsultMainResponse.requiredEpassQuantity.toInt())
                            ) {
                                val epassCount =
                                    (mPhoneConsultMainResponse.requiredEpassQuantity.toInt()) - (mPhoneConsultMainResponse.userCurrenrEpassQuantity.toInt())
                                btnJoinQueue.text = "Buy $epassCount E-Pass & Jump the Queue"
                            } else {
                                btnJoinQueue.text = "Jump the Queue"
                            }
                        }
                    } else {
                        if (mPhoneConsultMainResponse?.expressQueuedEstimate != null && mPhoneConsultMainResponse.requiredEpassQuantity != null) {
                            val requiredEpassQuantity =
                                mPhoneConsultMainResponse.requiredEpassQuantity

                            btnJoinQueue.text =
                                "Buy $requiredEpassQuantity E-Pass & Jump the Queue"
                        }
                    }
                    rbUseEPass.visibility = View.VISIBLE
                    tvEPassNotAvailable.visibility = View.GONE
                } else {
                    cvExpressJoin.setStrokeColor(
                        activity?.resources?.let { it1 -> ColorStateList.valueOf(it1.getColor(R.color.epassJoinUnActiveStrokeColor)) })
                    activity?.let {
                        cvBackGroundExpressJoin.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_epass_inactive
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The express path runs whenever rbNormalJoin is unchecked, including when neither radio is
     * checked.
     */
    private fun handleClick() {
        mBinding?.let { dialogBinding ->
            with(dialogBinding) {
                if (rbNormalJoin.isChecked) {
                    handleJoinQueueClick()
                } else {
                    handleExpressQueueClick()
                }
            }
        }
    }

    /**
     * If logging fails, Crashlytics records the error and the join still proceeds. The astrologer
     * login id comes from callQueuedEstimate, so when there is no call estimate the tap does
     * nothing beyond logging.
     */
    private fun handleJoinQueueClick() {
        try {
            mFirebaseAnalytics.logEvent(
                "JoinExpressQue_Dialog_NormalJoin",
                Bundle()
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        mPhoneConsultMainResponse?.callQueuedEstimate?.let { queuedEstimate ->
            mJoinQueueActionInterface.onJoinQueueClick(
                "${queuedEstimate.astrologerLoginId}",
                mPhoneConsultMainResponse,
                mConsultationType
            )
        }
    }

    /**
     * Both branches pass the same id, response and type to onExpresspassClick and differ only in
     * the last flag, which carries rbUseEPass's state. The id comes from callQueuedEstimate, so
     * even on the express path no callback happens without a call estimate. Any exception,
     * including one from the lazy analytics lookup, skips the callback and goes to Crashlytics.
     */
    private fun handleExpressQueueClick() {
        try {
            mFirebaseAnalytics.logEvent(
                "JoinExpressQue_Dialog_ExpressJoin",
                Bundle()
            )
            mBinding?.let { bindingDialog ->
                with(bindingDialog) {
                    if (rbUseEPass.isChecked) {
                        mFirebaseAnalytics.logEvent(
                            "JoinExpressQue_Express_Checked",
                            Bundle()
                        )
                        mPhoneConsultMainResponse?.callQueuedEstimate?.let { queuedEstimate ->
                            mJoinQueueActionInterface.onExpresspassClick(
                                "${queuedEstimate.astrologerLoginId}",
                                mPhoneConsultMainResponse,
                                mConsultationType, true
                            )
                        }
                    } else {
                        mFirebaseAnalytics.logEvent(
                            "JoinExpressQue_Express_UnCheck",
                            Bundle()
                        )
                        mPhoneConsultMainResponse?.callQueuedEstimate?.let { queuedEstimate ->
                            mJoinQueueActionInterface.onExpresspassClick(
                                "${queuedEstimate.astrologerLoginId}",
                                mPhoneConsultMainResponse,
                                mConsultationType,
                                false
                            )
                        }
                    }
                }
            }

        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Clicks are ignored while no activity is attached. The cross closes the sheet with
     * dismissAllowingStateLoss, which does not throw after state has been saved. Recharge calls
     * onRechargeClick before dismiss, so the listener runs while the sheet is still showing.
     */
    override fun onClick(view: View?) {
        activity?.let {
            when (view?.id) {
                R.id.imgCross -> {
                    mFirebaseAnalytics.logEvent(
                        "JoinExpressQue_Express_Cross_Click",
                        Bundle()
                    )
                    dismissAllowingStateLoss()
                }
                R.id.tvRecharge -> {
                    mJoinQueueActionInterface.onRechargeClick()
                    dismiss()
                    try {
                        mFirebaseAnalytics.logEvent(
                            "JoinExpressQue_Dialog_RechargeNow",
                            Bundle()
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

}
