/*
 * Shows a bottom sheet where the user enters a code sent to +countryCode phoneNumber, with a
 * countdown before another request. newInstance fills fields and arguments; onAttach keeps the
 * context and loads the slide animations; onViewCreated binds views, hands clicks to
 * ChannelUpsertType and pin completion to MandatoryCheckCallback, builds the delivery label, then
 * resets and starts the countdown. startTimer needs those views and animations, so it can run only
 * after onViewCreated. The companion's activeTimer holds the newest timer any instance started.
 */
package app.helpers2

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.dialoginterface.DialogKeyListener
import com.telvavia.phone.advice.dialoginterface.DialogShowListener
import com.telvavia.phone.advice.dialoginterface.SheetStateCallback
import com.poovam.pinedittextfield.LinePinField
import app.blog.MandatoryCheckCallback
import app.listeners4.OtpRequestListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.di.ConditionalAction
import app.timer.ScreenCountdownTimer

class OtpDialogFragment : BottomSheetDialogFragment() {
    lateinit var phoneNumber: String
    lateinit var countryCode: String
    /**
     * Also set from outside, as BackgroundTask kind 0 does with an auto-filled code; reading it
     * before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var otpValue: String
    lateinit var pinField: LinePinField
    /**
     * Bound to view id resendLayout, a different view from the one the resendLayout field holds
     * (resend_layout).
     */
    lateinit var resendButton: RelativeLayout
    lateinit var timerLayout: RelativeLayout
    lateinit var resendLayout: RelativeLayout
    lateinit var resendContainer: LinearLayout
    lateinit var hintText: TextView
    lateinit var timerText: TextView
    lateinit var infoText: TextView
    lateinit var smsOption: RelativeLayout
    lateinit var whatsappOption: RelativeLayout

    lateinit var smsLabel: TextView
    lateinit var slideIn: Animation
    lateinit var slideOut: Animation

    /**
     * Length of the next countdown in milliseconds; 0 until resetTimer sets 30000.
     */
    var timeoutMillis: Long = 0L
    private var ownTimer: CountDownTimer? = null
    /**
     * False only until the first startTimer; later calls run the slide animations.
     */
    var timerStarted: Boolean = false
    /**
     * Starts at 2 and drops by one per startTimer, so the first countdown leaves 1 and one resend
     * leaves 0.
     */
    var resendCount: Int = 2
    var isVerified: Boolean = false
    var requestListener: PhoneEditListener? = null
    lateinit var callbacks: PhoneAuthListener
    lateinit var requestData: OtpRequestListener
    /**
     * Set in onAttach; applyStyledText and BackgroundTask's snackbar read it, so both need the
     * fragment attached.
     */
    lateinit var attachedContext: Context


    /**
     * Must precede startTimer: the 30 * 1000 = 30000 ms set here is what the next
     * ScreenCountdownTimer receives.
     */
    fun resetTimer() {
        timerText.text = "00:00 s"
        timerLayout.visibility = View.GONE
        timeoutMillis = 30 * 1000L
    }


    companion object {
        /**
         * Held in the companion, so it is shared by all instances; onDestroy and onDetach cancel
         * only the timer their own instance started.
         */
        var activeTimer: CountDownTimer? = null   // keep one timer reference
        fun newInstance(
            phoneNumber: String,
            countryCode: String,
            requestData: OtpRequestListener,
            requestListener: PhoneEditListener,
            callbacks: PhoneAuthListener
        ): OtpDialogFragment {
            // The bundle keeps the number and country code; other inputs live only in fields.
            val args = Bundle()
            args.putString("phone_number", phoneNumber)
            args.putString("country_code", countryCode)
            val fragment = OtpDialogFragment().apply {
                this.resendCount=2
                this.isVerified=false
                this.callbacks = callbacks
                this.phoneNumber = phoneNumber
                this.countryCode = countryCode
                this.requestData = requestData
                this.requestListener = requestListener
                this.arguments = args
                // onCreateDialog sets isCancelable back to true, so this false holds only until
                // the dialog is created.
                this.isCancelable = false
            }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
        slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        Typeface.createFromAsset(context.assets, "OPEN-SANS-REGULAR.TTF")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // let assigns only non-null values, so a missing key keeps what newInstance set; after the
        // system recreates the fragment, only these two fields come back.
        arguments?.getString("phone_number")?.let { phoneNumber = it }
        arguments?.getString("country_code")?.let { countryCode = it }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val bottomSheetBehavior = dialog.behavior

        // The sheet opens collapsed; SheetStateCallback receives this same behavior object.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        isCancelable = true

        bottomSheetBehavior.addBottomSheetCallback(SheetStateCallback(bottomSheetBehavior))

        dialog.setOnShowListener(DialogShowListener(3))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists here because DialogFragment creates it before onCreateView, so
        // the resize mode is set before the layout is inflated.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return inflater.inflate(R.layout.custom_otp_dialog, container, false)


    }

    override fun onDestroy() {
        ownTimer?.cancel()
        if (activeTimer === ownTimer) activeTimer = null
        super.onDestroy()
    }

    /**
     * Repeats onDestroy's steps; whichever runs second finds the timer already cancelled and
     * activeTimer already cleared or owned by another instance.
     */
    override fun onDetach() {
        ownTimer?.cancel()
        if (activeTimer === ownTimer) activeTimer = null
        super.onDetach()
    }
    override fun onResume() {
        super.onResume()
        // Set on every resume, replacing any key listener the dialog already had.
        dialog?.setOnKeyListener(DialogKeyListener(2))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        timerLayout = view.findViewById(R.id.timerLayout)
        val headerView = view.findViewById<TextView>(R.id.header1_text_view)
        headerView.visibility = View.GONE
        pinField = view.findViewById(R.id.pinField2)
        infoText = view.findViewById(R.id.timer_text)
        // A completed pin goes to MandatoryCheckCallback kind 7 with this fragment.
        pinField.onTextCompleteListener = MandatoryCheckCallback(this, 7)
        resendButton = view.findViewById(R.id.resendLayout)
        val processBar = view.findViewById<ProgressBar>(R.id.socket_connecting_progress_bar)
        resendContainer = view.findViewById(R.id.modeLayout)
         smsLabel = view.findViewById( R.id.tv_sms)
        smsOption = view.findViewById( R.id.smsLayout)
        whatsappOption = view.findViewById( R.id.whatsappLayout)
        // Each clickable view gets a ChannelUpsertType with this fragment: SMS option 0, WhatsApp
        // option 1, resend button 2, close icon 3.
        smsOption.setOnClickListener(ChannelUpsertType(this, 0))
        whatsappOption.setOnClickListener(ChannelUpsertType(this, 1))
        applyStyledText(attachedContext, "SMS", smsLabel)

        resendLayout = view.findViewById(R.id.resend_layout)
        timerText = view.findViewById(R.id.timer_text_value)


        hintText = view.findViewById(R.id.timer_prefix)

        resendButton.setOnClickListener(ChannelUpsertType(this, 2))



        view.findViewById<ImageView>(R.id.close_otp_dialog).setOnClickListener(ChannelUpsertType(this, 3))
        // resetTimer must run first so startTimer counts 30 s rather than 0 ms.
        resetTimer()
        startTimer()
    }

    /**
     * Any option except whatsapp, in any letter case, is formatted into you_will_receive_the;
     * whatsapp uses you_will_receive_the1 with no argument. Span ranges come from part lengths: if
     * part1 has 20 chars and part2 is " +919876543210 " (15 chars), the number is bold white over
     * 20 to 35, and part3 from 35 to the end is bold, underlined, coloured buy_credits and
     * clickable.
     */
    fun applyStyledText(context: Context, option: String, view: TextView) {
        var part1 = getString(R.string.you_will_receive_the, option)
        if (option.equals("whatsapp", ignoreCase = true)) {
            part1 = getString(R.string.you_will_receive_the1)
        }
        val part2 = " +$countryCode$phoneNumber "
        val part3 = getString(R.string.incurring_the_expense)

        // With kind 2, a tap calls ConditionalAction(this, 2) as a function, and drawing only adds
        // underline.
        val clickableSpan = ClickableLinkSpan(ConditionalAction(this, 2),2)
        val ss = SpannableStringBuilder().apply {
            append(part1)
            append(part2)
            append(part3)
            val startPart2 = part1.length
            val endPart2 = startPart2 + part2.length
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color_white)), 0, startPart2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), startPart2, endPart2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color_white)), startPart2, endPart2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), endPart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), endPart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.buy_credits)), endPart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(clickableSpan, endPart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }



        view.text = ss
        // Without LinkMovementMethod, taps on the TextView would not reach the clickable span.
        view.movementMethod = LinkMovementMethod.getInstance()


    }




    /**
     * Every call cancels this instance's previous timer before starting a new one, so one instance
     * runs at most one countdown, and publishes it as activeTimer.
     */
    fun startTimer() {
        // Reduce resend count
        resendCount--
        timerLayout.visibility = View.GONE

        // From the second call on, the channel choices slide out and the resend area slides in.
        if (timerStarted) {
            // Animate mode layout out, and resend layout in
            resendContainer.startAnimation(slideOut)
            resendContainer.visibility = View.GONE

            resendLayout.visibility = View.VISIBLE
            resendLayout.startAnimation(slideIn)
        } else {
            timerStarted = true
        }

        ownTimer?.cancel()
        // start() returns the timer itself, so ownTimer holds the running countdown.
        ownTimer = ScreenCountdownTimer(timeoutMillis, 6, this).start()
        activeTimer = ownTimer
    }

    /**
     * Commits with commitAllowingStateLoss, so showing after state is saved does not throw; an
     * IllegalStateException is caught, and the sheet then stays hidden.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }



}
