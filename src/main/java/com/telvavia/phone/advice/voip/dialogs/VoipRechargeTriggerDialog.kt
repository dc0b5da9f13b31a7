/*
 * A bottom-anchored, non-modal dialog that offers recharge packs as radio buttons built from a
 * top-recharge-pack response, shows the checked pack's talk time and cashback, and hands the
 * chosen pack back through a callback. onCreate styles the window, inflates the binding, builds
 * the buttons, wires the action button, starts a two-minute countdown on that button's label, and
 * passes an analytics bundle. Generated radio button IDs are mapped to packs in
 * packRechargeDetails, and every display refresh and the click callback look up the pack by the
 * group's checked ID. The countdown is cancelled on click and in onStop.
 */
package com.telvavia.phone.advice.voip.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePackResponse
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.RechargePack
import databinding.VoipRechargeTriggerBinding
import app.preferences.AppPreferences

/**
 * onItemClick is invoked with 1 and the pack behind the checked button, or null when no mapped
 * button is checked.
 */
class VoipRechargeTriggerDialog(
    var mContext: Context,
    private var getTopRechargePackResponse: GetTopRechargePackResponse?,
    private val spaceFromBottom: Int,
    private val onItemClick: (Int, RechargePack?) -> Unit
) : AlertDialog(mContext) {
    /**
     * Holds the most recently created pack button and is reassigned on each loop pass; it stays
     * uninitialized when the pack list is empty.
     */
    private lateinit var radioButton: RadioButton
    private var binding: VoipRechargeTriggerBinding? = null
    /**
     * Keys are the view IDs generated for each radio button, so a pack is found only through its
     * button's ID.
     */
    private val packRechargeDetails = HashMap<Int, RechargePack>()
    private var timer: CountDownTimer? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Feature requests must come before super.onCreate and setContentView, or the window
        // rejects them.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window: Window? = this.window
        window?.apply {
            attributes.windowAnimations = R.style.DialogAnimation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With no dimming and FLAG_NOT_TOUCH_MODAL, touches outside the dialog reach the
            // windows behind it.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            val params = attributes
            params.apply {
                gravity = Gravity.BOTTOM
                decorView.setPadding(0, 0, 0, 0)
                copyFrom(attributes)
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // With bottom gravity, y lifts the dialog from the screen bottom, so a
                // spaceFromBottom of 200 raises it 200 pixels.
                y = spaceFromBottom
            }
            attributes = params
        }
        val binding = VoipRechargeTriggerBinding.inflate(layoutInflater, null, false)
        this.binding = binding
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // This has to run after binding is assigned, because it writes every view through binding.
        setRechargePackData(getTopRechargePackResponse)
        binding.actionButton.setOnClickListener(OnSingleClickListener.wrap(OnSingleClickListener {
            timer?.cancel()
            // If no button is checked, checkedRadioButtonId is -1, the map has no such key and the
            // callback receives a null pack.
            onItemClick.invoke(1, packRechargeDetails[this.binding?.packGroup?.checkedRadioButtonId])
        }))
        startProgressBar()
        try{
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle: Bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, AppPreferences.getCallSessionId(context).toString())
            mFirebaseAnalytics?.a(bundle, "ROTG_Prompt_Shown")
        }catch (e : Exception){
            // analytics failures must not affect the dialog
        }

    }

    private fun checkCashback() {
        // The line appears only when a cashback exists and its integer part is nonzero: a value of
        // 0.5 truncates to 0 and hides it, while 25.9 shows the sign followed by 25 Cashback.
        if (packRechargeDetails[binding?.packGroup?.checkedRadioButtonId]?.cashbackAmount != null && packRechargeDetails[binding?.packGroup?.checkedRadioButtonId]?.cashbackAmount?.value?.toInt() != 0) {
            binding?.cashbackText?.visibility = View.VISIBLE
            binding?.cashbackText?.text =
                "${packRechargeDetails[binding?.packGroup?.checkedRadioButtonId]?.cashbackAmount?.currencySign}${packRechargeDetails[binding?.packGroup?.checkedRadioButtonId]?.cashbackAmount?.value?.toInt()} Cashback"
        } else {
            binding?.cashbackText?.visibility = View.GONE
        }
    }

    private fun setRechargePackData(getTopRechargePackResponse: GetTopRechargePackResponse?) {
        // The !! throws a NullPointerException when the response, its data or its pack list is
        // null, so a dialog built from such a response fails in onCreate.
        for (i in getTopRechargePackResponse?.data?.rechargePackList?.indices!!) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_radio_button_packs)
            val radioButton = RadioButton(context).apply {
                background = drawable
                gravity = Gravity.CENTER
                // Only the first button starts checked, and the group adopts it as its checked ID
                // when it is added.
                if (i == 0) {
                    isChecked = true
                }
                // Math.round rounds half up, so an amount of 49.5 is shown as 50, and a null
                // amount value throws at the !!.
                text =
                    "${getTopRechargePackResponse.data?.rechargePackList?.get(i)?.amount?.currencySign} ${
                        Math.round(
                            getTopRechargePackResponse.data?.rechargePackList?.get(i)?.amount?.value!!
                        )
                    }"
                setTypeface(null, Typeface.BOLD)
                // Removing the radio circle leaves only the pack background drawable as the
                // selectable shape.
                buttonDrawable = null
                id = View.generateViewId()
                // Each button is 65dp wide and fills the group's height, with a 10dp gap on its
                // left.
                layoutParams = LinearLayout.LayoutParams(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        65f,
                        context.resources.displayMetrics
                    ).toInt(), ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    setMargins(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            context.resources.displayMetrics
                        ).toInt(), 0, 0, 0
                    )
                }
            }
            binding?.talkTimeText?.text = HtmlCompat.fromHtml(
                String.format(
                    radioButton.context.getString(R.string.talk_time_minutes),
                    packRechargeDetails[binding?.packGroup?.checkedRadioButtonId]?.talkTimeMinutes
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            this.radioButton = radioButton

            val rechargePack = getTopRechargePackResponse.data?.rechargePackList?.get(i)

            if (rechargePack != null) {
                // A null list entry still gets a button but no map entry, so checking it shows no
                // talk time value and hides the cashback line.
                packRechargeDetails[this.radioButton.id] = rechargePack
            }

            binding?.packGroup?.addView(radioButton)
        }
        // Runs after all buttons are added, so the checked ID now belongs to the first pack and
        // its talk time is shown.
        binding?.talkTimeText?.text = HtmlCompat.fromHtml(
            String.format(
                context.getString(R.string.talk_time_minutes),
                packRechargeDetails[binding?.packGroup?.checkedRadioButtonId]?.talkTimeMinutes
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        checkCashback()
        binding?.titleText?.text = getTopRechargePackResponse.data?.rechargeTitle
        binding?.topLineText?.text = HtmlCompat.fromHtml(
            getTopRechargePackResponse.data?.topLineMessage ?: "",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding?.descriptionText?.text = getTopRechargePackResponse.data?.rechargeDescription
        // The listener is attached only after the buttons exist, so each later selection change
        // refreshes the talk time and cashback for the newly checked pack.
        binding?.packGroup?.setOnCheckedChangeListener { _, _ ->
            binding?.talkTimeText?.text = HtmlCompat.fromHtml(
                String.format(
                    context.getString(R.string.talk_time_minutes),
                    packRechargeDetails[binding?.packGroup?.checkedRadioButtonId]?.talkTimeMinutes
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            checkCashback()
        }
    }

    private fun startProgressBar() {
        val UPDATE_INTERVAL : Long = 1000
        // Counts down 120000 ms in 1000 ms ticks, and the label shows whole seconds left: for
        // example, 119500 ms remaining gives 119.
        timer = object : CountDownTimer(2 * 60 * UPDATE_INTERVAL, UPDATE_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.actionButton?.text = String.format(
                    ContextCompat.getString(mContext, R.string.continue_getting_the_answer_timer),
                    (millisUntilFinished / UPDATE_INTERVAL).toInt()
                )
            }

            // When the count reaches zero, the label drops the number.
            override fun onFinish() {
                binding?.actionButton?.text =
                    ContextCompat.getString(mContext, R.string.continue_getting_the_answer)
            }
        }.start()
    }

    /**
     * Cancelling here stops label updates once the dialog is no longer visible.
     */
    override fun onStop() {
        timer?.cancel()
        super.onStop()
    }

    // The pack group's change, for the radio-group listener dispatcher
    companion object {
        /** Shows the checked pack's talk time and its cashback line. */
        @JvmStatic
        fun onPackChecked(dialog: VoipRechargeTriggerDialog, group: android.widget.RadioGroup?, checkedId: Int) {
            // Performs the same refresh as the in-class listener, reading the checked ID from the
            // dialog's own binding.
            dialog.binding?.talkTimeText?.text = HtmlCompat.fromHtml(
                String.format(
                    dialog.context.getString(R.string.talk_time_minutes),
                    dialog.packRechargeDetails[dialog.binding?.packGroup?.checkedRadioButtonId]?.talkTimeMinutes
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            dialog.checkCashback()
        }
    }
}
