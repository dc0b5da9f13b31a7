/*
 * Shows a non-cancelable sheet where the user picks one of three ways to join a consultation
 * queue: a normal online queue, an express queue paid for with E-Pass credit, or an offline queue.
 * onCreateView binds the layout into a QueueJoinDialog and calls initView. initView reads the
 * validation summary and the two channel statuses from the fragment arguments, fills the cards,
 * picks a default option and only then attaches the listeners. The three selection methods share
 * the binding, the statuses and mConsultationType, and each selecting call checks its own radio
 * and unchecks the other two. The join button reads which radio is checked and reports the choice
 * to the host's MultiQueueListener, together with the consultation type or the E-Pass box state.
 */
package com.telvavia.phone.advice.epass.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBindings
import app.binding.QueueJoinDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import crash.CrashReporter
import app.listeners4.MultiQueueListener
import java.util.Locale

/**
 * Bottom-sheet style dialog fragment that also serves as the click listener for its close and
 * recharge views. Its state lives in the fields below and is filled in initView, so the selection
 * methods only have an effect after onCreateView has run.
 */
class MultiQueueEPassJoinQueueBottomSheet : Hilt_MultiQueueEPassJoinQueueBottomSheet(),
    View.OnClickListener {
    /**
     * Server result that drives the cards, read from the "validationSummary" argument. While it is
     * null, initView wires no listeners and fills no cards.
     */
    private var joinQueueValidationSummary: JoinQueueValidationSummary? = null
    /**
     * Host callback, set in onAttach only when the host context implements MultiQueueListener.
     * While it is null, the join and recharge reports are skipped.
     */
    private var listener: MultiQueueListener? = null
    /**
     * Binding built in onCreateView. Each selection method and handleClick reads it into a local
     * and does nothing while it is null.
     */
    private var mBinding: QueueJoinDialog? = null
    /**
     * Starts as the "consultationType" argument and is overwritten by the selection methods
     * whenever only one channel decides it. handleJoinQueueClick passes on its current value. It
     * is compared with "Call" and "Chat" ignoring case.
     */
    private var mConsultationType: String? = null
    /**
     * Call channel status from the "phoneStatus" argument, folded in initView so later checks only
     * compare it with "Online" or "Offline". A null argument makes every such comparison false,
     * because Kotlin's nullable equals is true for null only against null.
     */
    private var phoneStatus: String? = ""
    /**
     * Chat channel status, read and folded the same way as phoneStatus.
     */
    private var chatStatus: String? = ""
    /**
     * Created on first use from the host activity, so it must not be touched before the fragment
     * is attached.
     */
    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireActivity()) }

    /**
     * Inflates the layout without attaching it to the container; the dialog uses the returned root
     * as its content.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.queue_join_dialog, container, false)

        // Looks up a child view of the layout and fails on the first one that is missing
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // Views are looked up by numeric id, except the two referenced by name. A lookup that
        // finds nothing throws at once, so a layout edit that drops a view fails here instead of
        // later in initView. Lookups with no variable only check that the view is present and are
        // not kept in the binding.
        val viewBar2 = required<RelativeLayout>(2131362003)
        val btnJoinQueue = required<MaterialButton>(2131362132)
        required<View>(2131362201)
        val ivChat = required<ImageView>(2131362353)
        val cardLayoutOffline = required<MaterialCardView>(2131362354)
        val tvChat = required<TextView>(2131362355)
        required<View>(2131362356)
        val checkBoxActive = required<AppCompatCheckBox>(2131362367)
        required<ConstraintLayout>(2131362469)
        required<ConstraintLayout>(2131362470)
        val epassCardConstraint = required<MaterialCardView>(2131362746)
        val viewExpressBottom = required<ConstraintLayout>(2131362803)
        required<View>(2131362810)
        val cardLayoutExpressJoin = required<MaterialCardView>(2131362804)
        val radioExpressJoin = required<AppCompatCheckBox>(2131362805)
        val linearLayoutEpassInfo = required<View>(2131362815)
        val cardNormalJoin = required<MaterialCardView>(2131362923)
        val ivPhone = required<ImageView>(2131363189)
        required<ImageView>(2131363191)
        required<ImageView>(2131363192)
        required<ImageView>(2131363193)
        required<ImageView>(2131363194)
        required<ImageView>(2131363202)
        required<ImageView>(2131363204)
        val imgCloseBtn = required<ImageView>(R.id.imgCloseBtn)
        val viewNormalBottom = required<ConstraintLayout>(2131363807)
        val radioChatJoin = required<AppCompatCheckBox>(2131363812)
        val viewChatBottom = required<ConstraintLayout>(2131363813)
        val radioNormalJoin = required<AppCompatCheckBox>(2131363808)
        required<LinearLayout>(2131364121)
        val viewChatHighlight = required<View>(2131364326)
        required<ImageView>(2131364718)
        val tvOfflineNumber = required<TextView>(2131364719)
        required<TextView>(2131364720)
        required<TextView>(2131365352)
        val tvLabelBalance = required<TextView>(2131365357)
        val tvLabelTalkTime = required<TextView>(2131365359)
        val tvPhone = required<TextView>(2131365364)
        val tvLabelQueueNumber = required<TextView>(2131365366)
        val tvLabelWaitTime = required<TextView>(2131365368)
        val tvLabelExpressQueue = required<TextView>(2131365369)
        val tvExpressLabelWaitTime = required<TextView>(2131365375)
        val tvLabelQueueNumberExpress = required<TextView>(2131365377)
        val textViewWalletAmount = required<TextView>(2131365654)
        val tvEpassBalance = required<TextView>(2131365694)
        val normalQueueNumberStrike = required<TextView>(2131365732)
        val normalQueueWaitTimeStrike = required<TextView>(2131365794)
        val tvBuyEpass = required<TextView>(2131365795)
        val tvExpressWaitTime = required<TextView>(2131365816)
        val tvExpressQueueNumber = required<TextView>(2131365817)
        val tvNormalQueueNumber = required<TextView>(2131366094)
        val tvRecharge = required<TextView>(R.id.tvRecharge)
        val tvTalkTime = required<TextView>(2131366256)
        val tvWaitTime = required<TextView>(2131366359)
        val viewNormalHighlight = required<View>(2131366978)
        val viewExpressHighlight = required<View>(2131366979)
        required<ImageView>(2131367097)
        required<TextView>(2131367098)
        val tvOfflineWaitTime = required<TextView>(2131367100)
        // The constructor takes the kept views in a fixed positional order, so adding or removing
        // a view means changing this list and QueueJoinDialog together. The cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        mBinding = QueueJoinDialog(
            root as ConstraintLayout,
            viewBar2, btnJoinQueue, ivChat, cardLayoutOffline, tvChat,
            checkBoxActive, epassCardConstraint, viewExpressBottom, cardLayoutExpressJoin,
            radioExpressJoin, linearLayoutEpassInfo, cardNormalJoin, ivPhone, imgCloseBtn,
            viewNormalBottom, radioChatJoin, viewChatBottom, radioNormalJoin, viewChatHighlight,
            tvOfflineNumber, tvLabelBalance, tvLabelTalkTime, tvPhone, tvLabelQueueNumber,
            tvLabelWaitTime, tvLabelExpressQueue, tvExpressLabelWaitTime,
            tvLabelQueueNumberExpress, textViewWalletAmount, tvEpassBalance,
            normalQueueNumberStrike, normalQueueWaitTimeStrike, tvBuyEpass, tvExpressWaitTime,
            tvExpressQueueNumber, tvNormalQueueNumber, tvRecharge, tvTalkTime, tvWaitTime,
            viewNormalHighlight, viewExpressHighlight, tvOfflineWaitTime
        )
        // initView runs before the root is returned, so the text, the default selection and the
        // listeners are all in place before the view is shown. It needs both the arguments and the
        // attached activity.
        initView()
        // The returned view is the inflated root that was passed into the binding.
        return mBinding?.root
    }

    companion object {
        /**
         * Returns a sheet with an empty arguments bundle. The caller still has to put
         * "validationSummary", "consultationType", "phoneStatus" and "chatStatus" into it before
         * the view is created, because initView reads them from there. Non-cancelable is set here
         * and again in onCreate.
         */
        fun newInstance(): MultiQueueEPassJoinQueueBottomSheet {
            val args = Bundle()
            val fragment = MultiQueueEPassJoinQueueBottomSheet()
            fragment.isCancelable = false
            fragment.arguments = args
            return fragment
        }

        // The deferred buy-button text of the E-Pass check box, as the shared dispatch runnable runs it
        @JvmStatic
        fun updateBuyEpassText(binding: QueueJoinDialog, astroEpassRequired: Int?) {
            // The text changes only if the box is still visible and enabled, so a selection method
            // that has just disabled the box keeps its own button text. With astroEpassRequired of
            // 3, the button reads "Buy 3 E-Pass & Jump the Queue".
            val checkBoxActive = binding.checkBoxActive
            if (checkBoxActive.visibility == View.VISIBLE && checkBoxActive.isEnabled) {
                binding.btnJoinQueue.setText("Buy " + astroEpassRequired + " E-Pass & Jump the Queue")
            }
        }

        // the three radios' checked-change steps and the cards' and join button's click steps (the shared listeners' entry points)
        @JvmStatic
        fun onExpressRadioChanged(sheet: MultiQueueEPassJoinQueueBottomSheet, buttonView: android.widget.CompoundButton, isChecked: Boolean) = sheet.expressJoinQueueRadioClick(isChecked)

        /**
         * Forwards unchecked events too; the instance method then decides whether to grey its card
         * or re-check its radio.
         */
        @JvmStatic
        fun onNormalRadioChanged(sheet: MultiQueueEPassJoinQueueBottomSheet, buttonView: android.widget.CompoundButton, isChecked: Boolean) = sheet.normalJoinQueueRadioClick(isChecked)

        @JvmStatic
        fun onJoinChatChanged(sheet: MultiQueueEPassJoinQueueBottomSheet, buttonView: android.widget.CompoundButton, isChecked: Boolean) = sheet.joinQueueChat(isChecked)

        /**
         * The click forwarders pass true as a literal, so tapping a card that is already selected
         * just runs the selection again.
         */
        @JvmStatic
        fun onExpressClick(sheet: MultiQueueEPassJoinQueueBottomSheet, view: View) = sheet.expressJoinQueueRadioClick(true)

        @JvmStatic
        fun onNormalJoinClick(sheet: MultiQueueEPassJoinQueueBottomSheet, view: View) = sheet.normalJoinQueueRadioClick(true)

        @JvmStatic
        fun onChatClick(sheet: MultiQueueEPassJoinQueueBottomSheet, view: View) = sheet.joinQueueChat(true)

        /**
         * The join button path: handleClick chooses between the normal/offline report and the
         * express report from the radio states.
         */
        @JvmStatic
        fun onJoinButtonClick(sheet: MultiQueueEPassJoinQueueBottomSheet, view: View) = sheet.handleClick()
    }

    /**
     * Captures the host as the listener before super.onAttach. A host that does not implement
     * MultiQueueListener leaves listener null; the join and recharge reports then do nothing, but
     * recharge still dismisses the sheet.
     */
    override fun onAttach(context: Context) {
        try {
            if (context is MultiQueueListener) {
                listener = context
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onAttach(context)
    }


    /**
     * setStyle has to run here, before the dialog is built, for SheetTheme to apply. With
     * isCancelable false, back presses and outside taps do not dismiss the sheet, which leaves the
     * close and recharge views as the ways out inside the sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SheetTheme)
        isCancelable = false
    }


    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. An IllegalStateException from the transaction is swallowed, and the
     * sheet is then simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
        }
    }


    /**
     * Fills the sheet and chooses the default option. Defaults are set before any checked-change
     * listener is attached, so setting radios and the E-Pass box during setup does not trigger
     * handlers; the selection methods needed here are called directly instead.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        val dialogMultiQueueJoinPayBinding = mBinding
        if (dialogMultiQueueJoinPayBinding != null) {
            val epassCardConstraint = dialogMultiQueueJoinPayBinding.epassCardConstraint
            // The E-Pass card is made visible whether or not a summary arrived; later branches
            // only change its colours and text.
            epassCardConstraint.visibility = View.VISIBLE
            joinQueueValidationSummary =
                arguments?.getSerializable("validationSummary") as JoinQueueValidationSummary?
            mConsultationType = arguments?.getString("consultationType")
            phoneStatus = arguments?.getString("phoneStatus")
            // Missing arguments leave these fields null, and every later status check then fails.
            chatStatus = arguments?.getString("chatStatus")
            // The comparison is case sensitive. "Join Queue" and "Busy" (a consultation on, its queue
            // taking joins, as the validation that opened this sheet says) are folded into "Online"
            // so every later check only needs to tell Online from Offline.
            if (phoneStatus.equals("Join Queue", false) || phoneStatus.equals("Busy", false)) {
                phoneStatus = "Online"
            }
            if (chatStatus.equals("Join Queue", false) || chatStatus.equals("Busy", false)) {
                chatStatus = "Online"
            }
            // Local copy used for the reads below. The listener lambdas read the field instead,
            // when they fire.
            val joinQueueValidationSummary1 = this.joinQueueValidationSummary
            if (this.joinQueueValidationSummary != null) {
                val ivClose = dialogMultiQueueJoinPayBinding.imgCloseBtn
                ivClose.setOnClickListener(this)
                val tvRecharge = dialogMultiQueueJoinPayBinding.tvRecharge
                tvRecharge.setOnClickListener(this)
                // A missing label falls back to an empty string, so the label view is cleared
                // instead of showing "null".
                val labelBalance: String = joinQueueValidationSummary1!!.labels.labelBalance ?: ""
                val tvLabelBalance = dialogMultiQueueJoinPayBinding.tvLabelBalance
                tvLabelBalance.text = labelBalance
                val labelTalkTime: String = joinQueueValidationSummary1.labels.labelTalkTime ?: ""
                val tvLabelTalkTime = dialogMultiQueueJoinPayBinding.tvLabelTalkTime
                tvLabelTalkTime.text = labelTalkTime
                val labelQueueNumber: String =
                    joinQueueValidationSummary1.labels.labelQueueNumber ?: ""
                val tvLabelQueueNumber = dialogMultiQueueJoinPayBinding.tvLabelQueueNumber
                tvLabelQueueNumber.text = labelQueueNumber
                val labelWaitTime: String = joinQueueValidationSummary1.labels.labelWaitTime ?: ""
                val tvLabelWaitTime = dialogMultiQueueJoinPayBinding.tvLabelWaitTime
                tvLabelWaitTime.text = labelWaitTime
                // Without a normal queue summary, these three views keep their layout text. Talk
                // time is suffixed with " mins", so a talkTime of 12 shows "12 mins".
                if (joinQueueValidationSummary1.userNormalQueueSummary != null) {
                    val tvNormalQueueNumber = dialogMultiQueueJoinPayBinding.tvNormalQueueNumber
                    tvNormalQueueNumber.text =
                        "" + joinQueueValidationSummary1.userNormalQueueSummary.strNormalQueueNumber
                    val tvWaitTime = dialogMultiQueueJoinPayBinding.tvWaitTime
                    tvWaitTime.text =
                        joinQueueValidationSummary1.userNormalQueueSummary?.strNormalQueueWaitTime
                    val tvTalkTime = dialogMultiQueueJoinPayBinding.tvTalkTime
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(joinQueueValidationSummary1.userNormalQueueSummary?.talkTime.toString())
                        .append(" mins")
                    tvTalkTime.text = stringBuilder.toString()
                }
                // The offline card stays only when the summary marks the astrologer offline and
                // carries an offline queue summary. The status blocks below can still hide it.
                val astrologerOffline = joinQueueValidationSummary1.isAstrologerOffline
                val cardLayoutOffline = dialogMultiQueueJoinPayBinding.cardLayoutOffline
                if (astrologerOffline && joinQueueValidationSummary1.userOfflineQueueSummary != null) {
                    val tvOfflineNumber = dialogMultiQueueJoinPayBinding.tvOfflineNumber
                    tvOfflineNumber.text =
                        joinQueueValidationSummary1.userOfflineQueueSummary?.strNormalQueueNumber
                    val tvOfflineWaitTime = dialogMultiQueueJoinPayBinding.tvOfflineWaitTime
                    tvOfflineWaitTime.text =
                        joinQueueValidationSummary1.userOfflineQueueSummary?.strNormalQueueWaitTime
                } else {
                    cardLayoutOffline.visibility = View.GONE
                }
                // The tvPhone/ivPhone pair describes the channel that is online and the
                // tvChat/ivChat pair the one that is offline, so when only chat is online the
                // pairs swap and tvPhone gets the chat label. With phone "Online" and chat
                // "Offline", tvPhone reads the call string followed by " (Online)". A folded
                // "Busy" status is shown as "(Online)". Pairs of equal statuses are handled in the
                // next block.
                if (phoneStatus.equals("Online", ignoreCase = true) && chatStatus.equals(
                        "Offline", ignoreCase = true
                    )
                ) {
                    val tvPhone = dialogMultiQueueJoinPayBinding.tvPhone
                    tvPhone.text = tvPhone.context.getString(R.string.call) + " (" + phoneStatus + ")"
                    val tvChat = dialogMultiQueueJoinPayBinding.tvChat
                    tvChat.text = tvChat.context.getString(R.string.chat) + " (" + chatStatus + ")"
                    if (mBinding != null && mBinding?.ivPhone != null) mBinding?.ivPhone?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.vector_normal_call
                        )
                    )
                    if (mBinding != null && mBinding?.ivChat != null) mBinding?.ivChat?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.offline_chat
                        )
                    )
                } else if (chatStatus.equals(
                        "Online",
                        ignoreCase = true
                    ) && phoneStatus.equals("Offline", ignoreCase = true)
                ) {
                    val tvPhone = dialogMultiQueueJoinPayBinding.tvPhone
                    tvPhone.text = tvPhone.context.getString(R.string.chat) + " (" + chatStatus + ")"
                    val tvChat = dialogMultiQueueJoinPayBinding.tvChat
                    tvChat.text = tvChat.context.getString(R.string.call) + " (" + phoneStatus + ")"
                    if (mBinding != null && mBinding?.ivPhone != null) mBinding?.ivPhone?.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.offline_chat)
                    )
                    if (mBinding != null && mBinding?.ivChat != null) mBinding?.ivChat?.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.vector_normal_call)
                    )
                }
                val cardOnline = dialogMultiQueueJoinPayBinding.cardNormalJoin
                val cardLayoutExpressJoin = dialogMultiQueueJoinPayBinding.cardLayoutExpressJoin
                // Both online: only tvPhone is relabelled, by the requested consultation type and
                // with the status lowercased. The offline card is hidden because there is no
                // offline queue to offer.
                if (chatStatus.equals("Online", ignoreCase = true) && phoneStatus.equals(
                        "Online", ignoreCase = true
                    )
                ) {
                    if (mConsultationType.equals("Call", ignoreCase = true)) {
                        val tvPhone = dialogMultiQueueJoinPayBinding.tvPhone
                        tvPhone.text = tvPhone.context.getString(R.string.call) + " (" + phoneStatus?.lowercase(
                            Locale.ROOT
                        ) + ")"
                        if (mBinding != null && mBinding?.ivChat != null) mBinding?.ivChat?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.vector_normal_call
                            )
                        )
                    } else {
                        val tvPhone = dialogMultiQueueJoinPayBinding.tvPhone
                        tvPhone.text = tvPhone.context.getString(R.string.chat) + " (" + chatStatus?.lowercase(
                            Locale.ROOT
                        ) + ")"
                        if (mBinding != null && mBinding?.ivPhone != null) mBinding?.ivPhone?.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.offline_chat)
                        )
                    }
                    cardLayoutOffline.visibility = View.GONE
                } else if (chatStatus.equals("Offline", ignoreCase = true) && phoneStatus.equals(
                        "Offline", ignoreCase = true
                    )
                ) {
                    // Both offline: tvChat is relabelled from the requested type. A type other
                    // than Call or Chat leaves that text as it was.
                    if (mConsultationType.equals("Chat", ignoreCase = true)) {
                        val tvChat = dialogMultiQueueJoinPayBinding.tvChat
                        tvChat.text = tvChat.context.getString(R.string.chat) + " (" + chatStatus?.lowercase(
                            Locale.ROOT
                        ) + ")"
                        if (mBinding != null && mBinding?.ivChat != null) mBinding?.ivChat?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.offline_chat
                            )
                        )
                    } else if (mConsultationType.equals(
                            "Call",
                            ignoreCase = true
                        )
                    ) {
                        val tvChat = dialogMultiQueueJoinPayBinding.tvChat
                        tvChat.text = tvChat.context.getString(R.string.call) + " (" + phoneStatus?.lowercase(
                            Locale.ROOT
                        ) + ")"
                        if (mBinding != null && mBinding?.ivChat != null) mBinding?.ivChat?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.vector_normal_call
                            )
                        )
                    }
                    // The normal and express cards are hidden and the offline option is selected
                    // directly. This happens before the express block, which skips its normal
                    // preselection in this case.
                    cardOnline.visibility = View.GONE
                    joinQueueChat(true)
                    cardLayoutExpressJoin.visibility = View.GONE
                }
                val userWalletDetail1 = joinQueueValidationSummary1.userWalletDetail
                // The wallet detail and its balance are read without null checks, so the summary
                // has to carry them.
                val balance = userWalletDetail1.balance.valueStr
                val textViewWalletAmount = dialogMultiQueueJoinPayBinding.textViewWalletAmount
                textViewWalletAmount.text = balance
                // The express card needs an express summary, the server's availability flag and at
                // least one channel that is not offline.
                val expressAvailable = joinQueueValidationSummary1.isIsExpressQueueAvailable() && !(phoneStatus.equals("Offline", ignoreCase = true) && chatStatus.equals("Offline", ignoreCase = true))
                // Express card setup. The normal queue's number and wait time are repeated on this
                // card with strike-through. The paint flags are OR-ed in so that flags already set
                // on those views are kept.
                if (joinQueueValidationSummary1.getUserExpressQueueSummary() != null && expressAvailable) {
                    cardLayoutExpressJoin.visibility = View.VISIBLE
                    val tvExpressWaitTime = dialogMultiQueueJoinPayBinding.tvExpressWaitTime
                    tvExpressWaitTime.text =
                        joinQueueValidationSummary1.getUserExpressQueueSummary()?.strExpressWaitingTime
                    val tvLabelExpressQueue = dialogMultiQueueJoinPayBinding.tvLabelExpressQueue
                    tvLabelExpressQueue.text = joinQueueValidationSummary1?.labels?.labelExpressQueue
                    val tvLabelQueueNumberExpress = dialogMultiQueueJoinPayBinding.tvLabelQueueNumberExpress
                    tvLabelQueueNumberExpress.text =
                        joinQueueValidationSummary1?.labels?.labelQueueNumber
                    val tvExpressLabelWaitTime = dialogMultiQueueJoinPayBinding.tvExpressLabelWaitTime
                    tvExpressLabelWaitTime.text = joinQueueValidationSummary1.labels.labelWaitTime
                    val queueNumber: String =
                        "" + joinQueueValidationSummary1.userNormalQueueSummary.strNormalQueueNumber
                    val normalQueueNumberStrike = dialogMultiQueueJoinPayBinding.normalQueueNumberStrike
                    normalQueueNumberStrike.setText(queueNumber)
                    val normalQueueWaitTimeStrike = dialogMultiQueueJoinPayBinding.normalQueueWaitTimeStrike
                    normalQueueWaitTimeStrike.setText(joinQueueValidationSummary1.userNormalQueueSummary?.strNormalQueueWaitTime)
                    normalQueueWaitTimeStrike.setPaintFlags(normalQueueWaitTimeStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                    normalQueueNumberStrike.setPaintFlags(normalQueueNumberStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                    val tvExpressQueueNumber = dialogMultiQueueJoinPayBinding.tvExpressQueueNumber
                    val radioExpressJoin = dialogMultiQueueJoinPayBinding.radioExpressJoin
                    // Queue not full: the express number is shown and the express radio is
                    // checked. No listener is attached yet, so this check does not run
                    // expressJoinQueueRadioClick.
                    if (!joinQueueValidationSummary1.isExpressQueueFull) {
                        val expressQueueNumber: String =
                            joinQueueValidationSummary1.getUserExpressQueueSummary()?.strExpressQueueNumber.toString()
                        tvExpressQueueNumber.text = expressQueueNumber
                        radioExpressJoin.isChecked = true
                        if (joinQueueValidationSummary1.getAstroEpassRequired() != null && joinQueueValidationSummary1.getExtraEpassRequired() != null) {
                            // toInt applies to the extra count only. Worked cases: astro 5 with
                            // extra 2 gives 3, so the info row shows "you have" with 3. Extra 0
                            // gives 5, which equals astro, so astro's 5 is shown. Extra 5 or more
                            // gives 0 or less, and the info row and its bar are hidden.
                            val remaining =
                                joinQueueValidationSummary1.getAstroEpassRequired()!! - joinQueueValidationSummary1.getExtraEpassRequired()!!
                                    .toInt()
                            val linearLayoutEpassInfo = dialogMultiQueueJoinPayBinding.linearLayoutEpassInfo
                            val viewBar2 = dialogMultiQueueJoinPayBinding.viewBar2
                            if (remaining > 0) {
                                viewBar2.visibility = View.VISIBLE
                                linearLayoutEpassInfo.visibility = View.VISIBLE
                                val tvEpassBalance = dialogMultiQueueJoinPayBinding.tvEpassBalance
                                // The first branch is reached only when the extra count is zero or
                                // negative, and it then shows the astrologer count itself. The
                                // second branch shows remaining, with two spaces after the opening
                                // text.
                                if (remaining >= joinQueueValidationSummary1.getAstroEpassRequired()!!) tvEpassBalance.text =
                                    getString(R.string.you_have) + " " + joinQueueValidationSummary1.getAstroEpassRequired() + " " + getString(
                                        R.string.epass_need_mins
                                    ) else {
                                    val stringBuilder = StringBuilder()
                                    stringBuilder.append(getString(R.string.you_have)).append("  ")
                                        .append(remaining).append(" ")
                                        .append(getString(R.string.epass_need_mins))
                                    tvEpassBalance.text = stringBuilder.toString()
                                }
                                // Pink card and buy icon whenever remaining is positive.
                                epassCardConstraint.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.pink_light_50
                                    )
                                )
                                val endDrawable = ContextCompat.getDrawable(
                                    requireContext(), R.drawable.epass_buy_blue
                                )
                                val tvBuyEpass = dialogMultiQueueJoinPayBinding.tvBuyEpass
                                tvBuyEpass.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    endDrawable, null, null, null
                                )
                            } else {
                                viewBar2.visibility = View.GONE
                                linearLayoutEpassInfo.visibility = View.GONE
                            }
                            // Express is the default only if the requested type's channel is
                            // online, for example type "Call" with phone "Online"; && binds
                            // tighter than ||. The box is checked first, so
                            // expressJoinQueueRadioClick takes its checked branch and sets the
                            // E-Pass card and button text. Otherwise normal join is selected.
                            if (mConsultationType.equals(
                                    "Call",
                                    ignoreCase = true
                                ) && phoneStatus.equals("Online", ignoreCase = true) || mConsultationType.equals(
                                    "Chat", ignoreCase = true
                                ) && chatStatus.equals("Online", ignoreCase = true)
                            ) {
                                dialogMultiQueueJoinPayBinding.checkBoxActive.isChecked = true
                                expressJoinQueueRadioClick(true)
                            } else {
                                // normalJoinQueueRadioClick also clears the express radio that was
                                // checked above.
                                normalJoinQueueRadioClick(true)
                            }
                        } else {
                            // Without both E-Pass counts, the express card is hidden and normal
                            // join replaces the express radio checked above.
                            cardLayoutExpressJoin.visibility = View.GONE
                            normalJoinQueueRadioClick(true)
                        }
                        // The express radio and card listeners are attached only in this not-full
                        // branch, so a full express card does not respond to clicks.
                        radioExpressJoin.setOnCheckedChangeListener { _, isChecked ->
                            expressJoinQueueRadioClick(
                                isChecked
                            )
                        }
                        cardLayoutExpressJoin.setOnClickListener { expressJoinQueueRadioClick(true) }
                        // Keeps the join button text in step with the E-Pass box. When checked, an
                        // extra count of 0 or less gives the join-only string; otherwise extra 2
                        // gives "Buy 2 E-Pass & Jump the Queue". When unchecked, the text update
                        // is posted to the main looper, so it runs after the current call chain
                        // returns. normalJoinQueueRadioClick and joinQueueChat disable the box
                        // right after unchecking it, so the posted check finds it disabled and
                        // their text stays.
                        dialogMultiQueueJoinPayBinding.checkBoxActive.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                if (joinQueueValidationSummary?.getUserExpressQueueSummary() != null && joinQueueValidationSummary?.getExtraEpassRequired() != null) if (joinQueueValidationSummary?.getExtraEpassRequired()!!
                                        .toInt() <= 0
                                ) dialogMultiQueueJoinPayBinding.btnJoinQueue.setText(getString(R.string.join_queue_only)) else {
                                    val stringBuilder = StringBuilder()
                                    stringBuilder.append("Buy ")
                                        .append(joinQueueValidationSummary?.getExtraEpassRequired())
                                        .append(" E-Pass & Jump the Queue")
                                    dialogMultiQueueJoinPayBinding.btnJoinQueue.setText(stringBuilder.toString())
                                }
                            } else {
                                if (joinQueueValidationSummary?.getUserExpressQueueSummary() != null && joinQueueValidationSummary?.getAstroEpassRequired() != null) {
                                    val astroEpassRequired =
                                        joinQueueValidationSummary?.getAstroEpassRequired()
                                    // The astrologer count is read when the box is unchecked, not
                                    // when the runnable runs.
                                    Handler(Looper.getMainLooper()).post {
                                        val checkBoxActive = dialogMultiQueueJoinPayBinding.checkBoxActive
                                        if (checkBoxActive.visibility == View.VISIBLE && checkBoxActive.isEnabled) {
                                            val stringBuilder = StringBuilder()
                                            stringBuilder.append("Buy ")
                                                .append(astroEpassRequired).append(" E-Pass & Jump the Queue")
                                            dialogMultiQueueJoinPayBinding.btnJoinQueue.setText(stringBuilder.toString())
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Full express queue: the number is replaced by "Queue full", the radio is
                        // unchecked and hidden, and normal join is selected. The struck wait time
                        // is hidden, but the struck queue number stays.
                        tvExpressQueueNumber.text = "Queue full"
                        radioExpressJoin.isChecked = false
                        normalJoinQueueRadioClick(true)
                        radioExpressJoin.visibility = View.GONE
                        normalQueueWaitTimeStrike.visibility = View.GONE
                        // The grey stroke and the full-queue background are applied only while an
                        // activity is attached.
                        if (activity != null) {
                            cardLayoutExpressJoin.setStrokeColor(
                                ColorStateList.valueOf(ContextCompat.getColor(getActivity()!!, R.color.grey_E6E9EC)))
                            val icQueueFull = ContextCompat.getDrawable(
                                getActivity()!!,
                                R.drawable.ic_bg_expess_queue_full
                            )
                            dialogMultiQueueJoinPayBinding.viewExpressBottom.setBackground(icQueueFull)
                        }
                    }
                } else {
                    // No express option: normal join is preselected, except when both channels
                    // are offline, where the offline option was already selected above.
                    cardLayoutExpressJoin.visibility = View.GONE
                    if (!(phoneStatus.equals("Offline", ignoreCase = true) && chatStatus.equals(
                            "Offline", ignoreCase = true
                        ))
                    ) {
                        normalJoinQueueRadioClick(true)
                    }
                }
                // The normal and offline listeners are attached whenever a summary exists, after
                // the defaults are chosen. The offline option is selected through viewChatBottom,
                // not through the offline card itself.
                dialogMultiQueueJoinPayBinding.radioNormalJoin.setOnCheckedChangeListener { compoundButton, b ->
                    normalJoinQueueRadioClick(
                        b
                    )
                }
                dialogMultiQueueJoinPayBinding.radioChatJoin.setOnCheckedChangeListener { compoundButton, b ->
                    joinQueueChat(
                        b
                    )
                }
                cardOnline.setOnClickListener { normalJoinQueueRadioClick(true) }
                dialogMultiQueueJoinPayBinding.viewChatBottom.setOnClickListener { joinQueueChat(true) }
                // The join button listener is wrapped by OnSingleClickListener.wrap before it
                // reaches handleClick.
                dialogMultiQueueJoinPayBinding.btnJoinQueue
                    .setOnClickListener(OnSingleClickListener.wrap(View.OnClickListener { handleClick() }))
            }
            // Runs even without a summary. An exception here is only printed and does not stop the
            // sheet from showing.
            try {
                val b = Bundle()
                mFirebaseAnalytics.a(b, "JoinExpressQue_Dialog")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With true, selects the normal online option: it resolves the consultation type, sets the
     * button text, highlights the normal card, shows the online label on the E-Pass card, unchecks
     * the other radios and disables the E-Pass box. With false, it greys the card or re-checks the
     * radio.
     */
    private fun normalJoinQueueRadioClick(isChecked: Boolean) {
        val dialogMultiQueueJoinPayBinding = mBinding
        if (dialogMultiQueueJoinPayBinding != null) {
            val radioNormalJoin = dialogMultiQueueJoinPayBinding.radioNormalJoin
            val viewNormalBottom = dialogMultiQueueJoinPayBinding.viewNormalBottom
            val cardNormalJoin = dialogMultiQueueJoinPayBinding.cardNormalJoin
            val radioChatJoin = dialogMultiQueueJoinPayBinding.radioChatJoin
            val radioExpressJoin = dialogMultiQueueJoinPayBinding.radioExpressJoin
            if (isChecked) {
                // Unless both channels are online, the type follows the online channel. A phone
                // status of Online gives "Call"; anything else, including both offline, gives
                // "Chat". With both online, the requested type is kept.
                if (!(phoneStatus.equals("Online", ignoreCase = true) && chatStatus.equals(
                        "Online", ignoreCase = true
                    ))
                ) {
                    mConsultationType =
                        if (phoneStatus.equals("Online", ignoreCase = true)) "Call" else "Chat"
                }
                var type = ""
                // The button names the type in lowercase. Phone Online with chat Offline gives
                // "Join online call queue immediately". With neither channel online the type is
                // empty, and the text has two spaces between "online" and "queue".
                type =
                    if (phoneStatus.equals("Online", ignoreCase = true) || chatStatus.equals(
                            "Online", ignoreCase = true
                        )
                    ) if (mConsultationType.equals(
                            "Call",
                            ignoreCase = true
                        )
                    ) "call" else "chat" else ""
                val text = "Join online " + type + " queue immediately"
                val textView = dialogMultiQueueJoinPayBinding.btnJoinQueue
                textView.setText(text)
                // Only the stroke and highlight colours are guarded by this check. The E-Pass card
                // changes below call requireContext without it.
                if (activity != null) {
                    cardNormalJoin.setStrokeColor(
                        ColorStateList.valueOf(ContextCompat.getColor(getActivity()!!, R.color.selected_join_now)))
                    dialogMultiQueueJoinPayBinding.viewNormalHighlight.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.selected_join_now
                        )
                    )
                    dialogMultiQueueJoinPayBinding.viewExpressHighlight.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.popup_bg
                        )
                    )
                    dialogMultiQueueJoinPayBinding.viewChatHighlight.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.popup_bg
                        )
                    )
                    viewNormalBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            getActivity()!!, R.color.colorPrimary
                        )
                    )
                }
                dialogMultiQueueJoinPayBinding.epassCardConstraint.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.gree_light_50
                    )
                )
                val endDrawable = ContextCompat.getDrawable(
                    requireContext(), R.drawable.epass_join_queue_immediate
                )
                val tvBuyEpass = dialogMultiQueueJoinPayBinding.tvBuyEpass
                tvBuyEpass.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    endDrawable, null, null, null
                )
                // A missing summary, label set or online label leaves spanned null, which clears
                // the view's text.
                var spanned: Spanned? = null
                if (joinQueueValidationSummary != null) if (joinQueueValidationSummary!!.labels != null) if (joinQueueValidationSummary!!.labels.labelAstroOnline != null) spanned =
                    HtmlCompat.fromHtml(
                        joinQueueValidationSummary!!.labels.labelAstroOnline,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                tvBuyEpass.text = spanned
                // Order matters. Once the listeners are attached, each assignment fires the
                // changed radio's listener, which re-enters a selection method. Each method's last
                // branch re-checks its own radio when neither other radio is checked, so
                // reordering these lines changes which handler runs and what state it sees.
                radioExpressJoin.isChecked = false
                radioNormalJoin.isChecked = true
                radioChatJoin.isChecked = false
                // Unchecking the box before disabling it lets the posted runnable from the box
                // listener find it disabled and leave this method's button text alone.
                dialogMultiQueueJoinPayBinding.checkBoxActive.isChecked = false
                dialogMultiQueueJoinPayBinding.checkBoxActive.isEnabled = false
            } else if (radioExpressJoin.isChecked || radioChatJoin.isChecked) {
                // Deselected while another option is checked: only the normal card's stroke and
                // bottom bar are greyed. The highlight views are reset by the method that selected
                // the other option.
                if (activity != null) {
                    cardNormalJoin.setStrokeColor(
                        ColorStateList.valueOf(ContextCompat.getColor(getActivity()!!, R.color.grey_E6E9EC)))
                    viewNormalBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            getActivity()!!, R.color.grey_F5F7F8
                        )
                    )
                }
            } else {
                // Unchecked while no other option is checked, as when the user taps the selected
                // normal radio: it is checked again, so the selection cannot be cleared.
                radioNormalJoin.isChecked = true
            }
        }
    }

    /**
     * With true, selects the offline option in the same way as normalJoinQueueRadioClick, but with
     * the offline label and the pink buy styling on the E-Pass card. With false, it greys the card
     * or re-checks the radio.
     */
    private fun joinQueueChat(isChecked: Boolean) {
        val dialogMultiQueueJoinPayBinding = mBinding
        if (dialogMultiQueueJoinPayBinding != null) {
            val radioChatJoin = dialogMultiQueueJoinPayBinding.radioChatJoin
            val viewChatBottom = dialogMultiQueueJoinPayBinding.viewChatBottom
            val cardOffline = dialogMultiQueueJoinPayBinding.cardLayoutOffline
            val radioNormalJoin = dialogMultiQueueJoinPayBinding.radioNormalJoin
            val radioExpressJoin = dialogMultiQueueJoinPayBinding.radioExpressJoin
            if (isChecked) {
                // Unless both channels are offline, the type follows the offline channel: a phone
                // status of Offline gives "Call", otherwise "Chat". With both offline, the
                // requested type is kept; initView relies on this when it selects this option for
                // that case.
                if (!(phoneStatus.equals("Offline", ignoreCase = true) && chatStatus.equals(
                        "Offline", ignoreCase = true
                    ))
                ) {
                    mConsultationType =
                        if (phoneStatus.equals("Offline", ignoreCase = true)) "Call" else "Chat"
                }
                val phoneOffline =
                    phoneStatus.equals("Offline", ignoreCase = true)
                val type: String
                // The button says "call" only when the phone is offline and the type is Call. Both
                // offline with type Call gives "Join offline call queue". Phone Online with chat
                // Offline sets the type to Chat and gives "Join offline chat queue anyway".
                type = if (phoneOffline && mConsultationType.equals(
                        "Call", ignoreCase = true
                    )
                ) "call" else "chat"
                if (phoneOffline && chatStatus.equals(
                        "Offline", ignoreCase = true
                    )
                ) {
                    val tvCall = dialogMultiQueueJoinPayBinding.btnJoinQueue
                    val text = "Join offline $type queue"
                    tvCall.text = text
                } else {
                    val tvCall = dialogMultiQueueJoinPayBinding.btnJoinQueue
                    val text1 = "Join offline $type queue anyway"
                    tvCall.text = text1
                }
                if (activity != null) {
                    cardOffline.setStrokeColor(
                        ColorStateList.valueOf(ContextCompat.getColor(getActivity()!!, R.color.selected_join_now)))
                    dialogMultiQueueJoinPayBinding.viewChatHighlight.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.selected_join_now
                        )
                    )
                    dialogMultiQueueJoinPayBinding.viewNormalHighlight.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.popup_bg
                        )
                    )
                    dialogMultiQueueJoinPayBinding.viewExpressHighlight.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.popup_bg
                        )
                    )
                    viewChatBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            getActivity()!!, R.color.colorPrimary
                        )
                    )
                }
                // The box is unchecked here and again before it is disabled. The second assignment
                // fires nothing, because the state is already false.
                dialogMultiQueueJoinPayBinding.checkBoxActive.isChecked = false
                dialogMultiQueueJoinPayBinding.epassCardConstraint.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.pink_light_50
                    )
                )
                val endDrawable = ContextCompat.getDrawable(
                    requireContext(), R.drawable.epass_buy_blue
                )
                val tvBuyEpass = dialogMultiQueueJoinPayBinding.tvBuyEpass
                tvBuyEpass.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    endDrawable, null, null, null
                )
                // A missing offline label leaves spanned null, which clears the text.
                var spanned: Spanned? = null
                if (joinQueueValidationSummary != null) if (joinQueueValidationSummary!!.labels != null) if (joinQueueValidationSummary!!.labels.labelAstroOffline != null) spanned =
                    HtmlCompat.fromHtml(
                        joinQueueValidationSummary!!.labels.labelAstroOffline,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                tvBuyEpass.text = spanned
                radioExpressJoin.isChecked = false
                radioNormalJoin.isChecked = false
                radioChatJoin.isChecked = true
                dialogMultiQueueJoinPayBinding.checkBoxActive.isChecked = false
                dialogMultiQueueJoinPayBinding.checkBoxActive.isEnabled = false
            } else if (radioExpressJoin.isChecked || radioNormalJoin.isChecked) {
                // The greying below happens only while an activity is attached.
                if (activity != null) {
                    val stateList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            getActivity()!!, R.color.grey_E6E9EC
                        )
                    )
                    // Deselecting the offline option greys the offline card stroke, and the normal
                    // card stroke unless normal join is the option now selected.
                    if (!radioNormalJoin.isChecked) dialogMultiQueueJoinPayBinding.cardNormalJoin.setStrokeColor(stateList)
                    cardOffline.setStrokeColor(stateList)
                    viewChatBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            getActivity()!!, R.color.grey_F5F7F8
                        )
                    )
                }
            } else {
                // Same re-check rule as the normal option: an offline radio unchecked with no
                // other option checked is checked again.
                radioChatJoin.isChecked = true
            }
        }
    }

    /**
     * With true, selects the express option; this needs a non-null summary, and without one only
     * the consultation type may change. It enables the E-Pass box, which the other two selection
     * methods disable. With false, it greys the card or re-checks the radio.
     */
    private fun expressJoinQueueRadioClick(isChecked: Boolean) {
        val dialogMultiQueueJoinPayBinding = mBinding
        if (dialogMultiQueueJoinPayBinding != null) {
            val radioNormalJoin = dialogMultiQueueJoinPayBinding.radioNormalJoin
            // This local holds the express card's bottom view, so its colour changes below apply
            // to the express card.
            val viewNormalBottom = dialogMultiQueueJoinPayBinding.viewExpressBottom
            val cardExpressJoin = dialogMultiQueueJoinPayBinding.cardLayoutExpressJoin
            val radioChatJoin = dialogMultiQueueJoinPayBinding.radioChatJoin
            val radioExpressJoin = dialogMultiQueueJoinPayBinding.radioExpressJoin
            val checkboxExpressPass = dialogMultiQueueJoinPayBinding.checkBoxActive
            if (isChecked) {
                // Same type rule as the normal option: when only one channel is online, the type
                // follows it.
                if (!(phoneStatus.equals("Online", ignoreCase = true) && chatStatus.equals(
                        "Online", ignoreCase = true
                    ))
                ) {
                    mConsultationType =
                        if (phoneStatus.equals("Online", ignoreCase = true)) "Call" else "Chat"
                }
                // These colour calls use requireActivity without an activity check, so they need
                // the fragment to be attached.
                if (joinQueueValidationSummary != null) {
                    cardExpressJoin.setStrokeColor(
                        ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.selected_join_now)))
                    dialogMultiQueueJoinPayBinding.viewExpressHighlight.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.selected_join_now
                        )
                    )
                    dialogMultiQueueJoinPayBinding.viewNormalHighlight.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.popup_bg
                        )
                    )
                    dialogMultiQueueJoinPayBinding.viewChatHighlight.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.popup_bg
                        )
                    )
                    viewNormalBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.colorPrimary
                        )
                    )
                    radioNormalJoin.isChecked = false
                    radioExpressJoin.isChecked = true
                    checkboxExpressPass.isEnabled = true
                    radioChatJoin.isChecked = false
                    // Box already checked on entry: the E-Pass card and button text are set from
                    // the extra count. Extra 0 or less gives a neutral card, the join icon and
                    // "Jump the Queue"; otherwise a pink card and "Buy <extra> E-Pass & Jump the
                    // Queue". The extra count is dereferenced with !!, so it must be non-null
                    // whenever an express summary exists.
                    if (checkboxExpressPass.isChecked) {
                        if (joinQueueValidationSummary?.getUserExpressQueueSummary() != null) {
                            if (joinQueueValidationSummary?.getExtraEpassRequired()!!.toInt() <= 0) {
                                dialogMultiQueueJoinPayBinding.epassCardConstraint.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.popup_bg
                                    )
                                )
                                val endDrawable = ContextCompat.getDrawable(
                                    requireContext(), R.drawable.ic_join
                                )
                                val tvBuyEpass = dialogMultiQueueJoinPayBinding.tvBuyEpass
                                tvBuyEpass.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    endDrawable, null, null, null
                                )
                                tvBuyEpass.text =
                                    HtmlCompat.fromHtml(joinQueueValidationSummary!!.labels.labelEpassInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                dialogMultiQueueJoinPayBinding.btnJoinQueue.setText("Jump the Queue")
                            } else {
                                val stringBuilder = StringBuilder()
                                stringBuilder.append("Buy ")
                                    .append(joinQueueValidationSummary?.getExtraEpassRequired())
                                    .append(" E-Pass & Jump the Queue")
                                dialogMultiQueueJoinPayBinding.btnJoinQueue
                                    .setText(stringBuilder.toString())
                                dialogMultiQueueJoinPayBinding.epassCardConstraint.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.pink_light_50
                                    )
                                )
                                val endDrawable = ContextCompat.getDrawable(
                                    requireContext(), R.drawable.epass_buy_blue
                                )
                                val tvBuyEpass = dialogMultiQueueJoinPayBinding.tvBuyEpass
                                tvBuyEpass.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    endDrawable, null, null, null
                                )
                                tvBuyEpass.text =
                                    HtmlCompat.fromHtml(joinQueueValidationSummary!!.labels.labelEpassInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            }
                        }
                    } else if (joinQueueValidationSummary?.getUserExpressQueueSummary() != null && joinQueueValidationSummary?.getAstroEpassRequired() != null) {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append("Buy ")
                            .append(joinQueueValidationSummary?.getAstroEpassRequired())
                            .append(" E-Pass & Jump the Queue")
                        dialogMultiQueueJoinPayBinding.btnJoinQueue.setText(stringBuilder.toString())
                    }
                    // The box is shown and checked on each selection. If it was unchecked, this
                    // fires the box listener; if it was already checked, nothing fires.
                    checkboxExpressPass.visibility = View.VISIBLE
                    checkboxExpressPass.isChecked = true
                }
            } else if (radioChatJoin.isChecked || radioNormalJoin.isChecked) {
                // Deselected while another option is checked: the express card is greyed and the
                // box disabled, so the box does not stay enabled under normal or offline join.
                if (activity != null) {
                    cardExpressJoin.setStrokeColor(
                        ColorStateList.valueOf(ContextCompat.getColor(getActivity()!!, R.color.grey_E6E9EC)))
                    viewNormalBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            getActivity()!!, R.color.grey_F5F7F8
                        )
                    )
                }
                checkboxExpressPass.isEnabled = false
            } else if (!radioChatJoin.isChecked && !radioNormalJoin.isChecked) {
                // Neither other option is checked, so the express radio is checked again.
                if (radioChatJoin.isChecked && radioNormalJoin.isChecked) return else radioExpressJoin.isChecked =
                    true
            }
        }
    }

    /**
     * Normal and offline joins share one report. Any other state, including express selected or no
     * radio checked, goes to the express report.
     */
    private fun handleClick() {
        val dialogMultiQueueJoinPayBinding = mBinding
        if (dialogMultiQueueJoinPayBinding != null) if (dialogMultiQueueJoinPayBinding.radioNormalJoin.isChecked || dialogMultiQueueJoinPayBinding.radioChatJoin.isChecked) handleJoinQueueClick() else handleExpressQueueClick()
    }

    /**
     * Reports an express join. action is "Chat" when chat is online and the type is Chat, "Call"
     * when the phone is online and the type is Call, and "Default" otherwise; phone Online, chat
     * Offline and type Call give "Call". The E-Pass box state is passed as the last argument.
     * Nothing is reported without both binding and summary, the sheet is not dismissed here, and
     * exceptions go to CrashReporter.
     */
    private fun handleExpressQueueClick() {
        try {
            val b = Bundle()
            mFirebaseAnalytics.a(b, "JoinExpressQue_Dialog_ExpressJoin")
            var action = ""
            action = if (chatStatus.equals(
                    "Online", ignoreCase = true
                ) && mConsultationType.equals("Chat", ignoreCase = true)
            ) "Chat" else if (phoneStatus.equals(
                    "Online", ignoreCase = true
                ) && mConsultationType.equals("Call", ignoreCase = true)
            ) "Call" else "Default"
            val dialogMultiQueueJoinPayBinding = mBinding
            if (dialogMultiQueueJoinPayBinding != null && joinQueueValidationSummary != null) {
                if (dialogMultiQueueJoinPayBinding.checkBoxActive.isChecked) {
                    listener?.onMultiExpressPassClick(
                        joinQueueValidationSummary?.astrologerLoginId,
                        joinQueueValidationSummary,
                        action, true
                    )
                    val b1 = Bundle()
                    mFirebaseAnalytics.a(b1, "JoinExpressQue_Express_Checked")
                } else {
                    listener?.onMultiExpressPassClick(
                        joinQueueValidationSummary?.astrologerLoginId,
                        joinQueueValidationSummary,
                        action, false
                    )
                    val b2 = Bundle()
                    mFirebaseAnalytics.a(b2, "JoinExpressQue_Express_UnCheck")
                }
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().sendEventLog(e)
        }

    }

    /**
     * Reports a normal or offline join with mConsultationType as last set by a selection method.
     * The report is skipped without a summary, but the analytics step after it still runs.
     */
    private fun handleJoinQueueClick() {
        if (joinQueueValidationSummary != null) {
            listener?.onJoinMultiQueueClick(
                joinQueueValidationSummary?.astrologerLoginId, joinQueueValidationSummary,
                mConsultationType
            )
        }
        try {
            val b = Bundle()
            mFirebaseAnalytics.a(b, "JoinExpressQue_Dialog_NormalJoin")
        } catch (e: Exception) {
            CrashReporter.getInstance().sendEventLog(e)
        }
    }

    /**
     * Only the close and recharge views use this listener, and nothing happens while the fragment
     * is detached. Close dismisses allowing state loss; recharge tells the listener first and then
     * dismisses.
     */
    override fun onClick(view: View?) {
        if (activity != null) {
            when (view?.id) {
                R.id.imgCloseBtn -> dismissAllowingStateLoss()
                R.id.tvRecharge -> {
                    listener?.onMultiQueueRechargeClick()
                    dismiss()
                }
            }
        }
    }
}
