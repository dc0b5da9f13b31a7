/*
 * Shows a bottom sheet that the user cannot dismiss by back press or outside touch, offering to
 * redial the same astrologer, built from a MultiQueueRedialResponse read from the fragment
 * arguments. onViewCreated fills the views and starts a countdown. Each tick marks the wait as
 * pending, and when it finishes it reports code 3 to the shared view model without any click. The
 * cancel, redial and cross clicks go through companion functions. Each one logs an analytics
 * event, stops the timer and reports a code to SharedViewModel.multiQueueRedialItemClick, chosen
 * by whether the countdown is still running.
 */
package com.telvavia.phone.advice.main.ui.dialog

import cache.CacheStrategy
import app.binding.ListItemBinding
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.viewmodel.SharedViewModel
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import crash.CrashReporter

class RedialBottomSheet  : BottomSheetDialogFragment() {

    private lateinit var binding: ListItemBinding
    private val mSharedViewModel:SharedViewModel by activityViewModels()
    private var josefinSemiBold: Typeface? = null
    private var josefinRegular: Typeface? = null
    /**
     * Read from the "newRedialData" argument. While null, no text, image or timer is set up and
     * every click handler does nothing.
     */
    private var multiQueueRedialResponse: MultiQueueRedialResponse? = null
    /**
     * Countdown length in seconds. The 60 default is replaced by the parsed redialWaitingTime
     * whenever a response is present.
     */
    private var seconds: Int = 60
    private var countDownTimer: CountDownTimer? = null
    /**
     * True from the first tick until the countdown finishes. It decides which code each click
     * reports.
     */
    private var isTimePending: Boolean = false
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics


    // Turns an "hours:minutes" string into text such as "1hr 5min" or "5min".
    private fun formatTime(time: String): String {
        // Input without a colon makes timeArray[1] throw, and non-numeric parts make toInt throw.
        // Both exceptions propagate to onViewCreated.
        val timeArray = time.split(":").toTypedArray()
        val hour = timeArray[0].toInt()
        val minute = timeArray[1].toInt()
        // For example "0:45" gives "45min", and "0:00" falls through both branches and keeps
        // "0min".
        var formattedTime = "0min"
        if (hour > 0) {
            formattedTime = "$hour" + "hr" + " " + "$minute" + "min"

        } else if (minute > 0) {
            formattedTime = "$minute" + "min"

        }
        return formattedTime
    }
    companion object {
        /**
         * The returned Bundle holds no "newRedialData" entry, so the response must be put into the
         * arguments before the view is created, or the sheet stays blank.
         */
        fun newInstance(): RedialBottomSheet {
            val args = Bundle()
            val fragment = RedialBottomSheet()
            fragment.isCancelable = false
            fragment.arguments = args

            return fragment
        }

        // The cancel, redial and cross buttons' steps (also the click dispatcher's entry points)
        @JvmStatic
        fun onCancelClick(owner: RedialBottomSheet, view: View?): Unit = with(owner) {
            // Cancel and cross report the same codes: 2 while the countdown runs, 0 after it has
            // finished.
            val redialResponse = multiQueueRedialResponse
            if (redialResponse != null) {
                SharedHelpers.logEvent(
                    mFirebaseAnalytics, "redial_dialog_cancel_click");
                // Cancelling first stops onFinish from also sending code 3 after the user has
                // already chosen.
                countDownTimer?.cancel()
                if (isTimePending) {
                    // astrologerLoginId.toInt() throws if the id is not numeric.
                    mSharedViewModel?.multiQueueRedialItemClick(2,redialResponse.astrologerLoginId.toInt(),redialResponse)
                } else {
                    mSharedViewModel?.multiQueueRedialItemClick(0,redialResponse.astrologerLoginId.toInt(),redialResponse)
                }
            }
        }

        @JvmStatic
        fun onRedialClick(owner: RedialBottomSheet, view: View?): Unit = with(owner) {
            val multiQueueRedialResponse = multiQueueRedialResponse
            if (multiQueueRedialResponse != null) {
                SharedHelpers.logEvent(
                    mFirebaseAnalytics, "redial_dialog_redial_click");
                countDownTimer?.cancel()
                // Redial reports 1 while the countdown runs, and 3 afterwards, which is the same
                // code onFinish sends on its own.
                if (isTimePending) {
                    mSharedViewModel?.let { it.multiQueueRedialItemClick(1,multiQueueRedialResponse.astrologerLoginId.toInt(),multiQueueRedialResponse) }
                } else {
                    mSharedViewModel?.let { it.multiQueueRedialItemClick(3,multiQueueRedialResponse.astrologerLoginId.toInt(),multiQueueRedialResponse) }
                }
            }
        }

        @JvmStatic
        fun onCrossClick(owner: RedialBottomSheet, view: View?): Unit = with(owner) {
            val redialResponse = multiQueueRedialResponse
            if (redialResponse != null) {
                SharedHelpers.logEvent(
                    mFirebaseAnalytics, "redial_dialog_cross_click");
                countDownTimer?.cancel()
                if (isTimePending) {
                    mSharedViewModel?.multiQueueRedialItemClick(2,redialResponse.astrologerLoginId.toInt(),redialResponse)
                } else {
                    mSharedViewModel?.multiQueueRedialItemClick(0,redialResponse.astrologerLoginId.toInt(),redialResponse)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding.inflate(inflater, container)

        return binding.rootLayout
    }

    /**
     * Stops the timer so onFinish cannot update views or notify the view model once the fragment
     * has left its activity.
     */
    override fun onDetach() {
        countDownTimer?.cancel()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics setup failures are printed and ignored so the rest of the view still gets
        // built.
        try {
            activity?.let {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)

                val bundle = Bundle()
                mFirebaseAnalytics.a(bundle, "redial_dialog");
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        val arguments = arguments
        if (arguments != null) {
            // A stored value that is not a MultiQueueRedialResponse makes the cast throw a
            // ClassCastException.
            val obj = requireArguments().getSerializable("newRedialData")
            if (obj != null) {
                multiQueueRedialResponse = obj as MultiQueueRedialResponse
            }
        }
        // Both fonts are loaded from the activity's assets, so labels keep their default typeface
        // when there is no activity.
        activity?.let {
            josefinRegular = Typeface.createFromAsset(it.assets, "OPEN-SANS-REGULAR.TTF")
            josefinSemiBold = Typeface.createFromAsset(it.assets, "OPEN-SANS-SEMI-BOLD.TTF")

            binding.labelFour.typeface = josefinRegular
            binding.labelTwo.typeface = josefinRegular
            binding.labelNine.typeface = josefinSemiBold
            binding.labelEight.typeface = josefinSemiBold
            binding.labelOne.typeface = josefinSemiBold
            binding.labelSix.typeface = josefinSemiBold
            binding.labelFive.typeface = josefinRegular
            binding.labelSeven.typeface = josefinRegular
            binding.labelThree.typeface = josefinRegular

        }



        multiQueueRedialResponse?.let {
            // The wait time is parsed before the timer is built, because the timer's total
            // duration is seconds times 1000 milliseconds.
            seconds = AdviceUtils.parseDurationSeconds(it.redialWaitingTime)

            val htmlTextRedial: Spanned = Html.fromHtml(
                "Redial instantly to get connected with <font color='#333333'>${it.astrologerName}</b></font> again."
            )
            binding.labelFive.text = htmlTextRedial

            val astroller_profilekey = it.astrologerProfile
            // The image is requested only for a non-empty profile key. The key is appended to the
            // image_url string resource, and any exception is sent to CrashReporter instead of
            // being thrown.
            if ((!astroller_profilekey.isNullOrEmpty())) {
                try {
                    activity?.let { fragmentActivity ->
                        Glide.with(fragmentActivity)
                            .load(fragmentActivity.resources.getString(R.string.image_url) + it.astrologerProfile)
                            .centerCrop().diskCacheStrategy(CacheStrategy.value)
                            .placeholder(R.drawable.ic_user_img)
                            .error(R.drawable.ic_user_img).into(binding.imageOne)
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }

            val userName = it.userName
            // Shows the user's first character as an initial, falling back to "A" when the name is
            // null, empty or only whitespace.
            if ((!userName.isNullOrEmpty() && it.userName.trim().isNotEmpty())) {
                binding.labelNine.text = it.userName.substring(0, 1)
            } else {
                binding.labelNine.text = "A"
            }

            val redialTalkTime = it.redialTalkTime
            if (!redialTalkTime.isNullOrEmpty()) {
                val redialTime = formatTime(it.redialTalkTime)
                binding.labelEight.text = redialTime
            }

            // Ticks every 1000 ms. With seconds = 30 the timer runs for 30000 ms.
            countDownTimer = object : CountDownTimer(
                (seconds * 1000L), 1000
            ) {
                override fun onFinish() {
                    // The activity check skips the UI changes and the view model call when the
                    // fragment is no longer attached.
                    activity?.let { fragmentActivity ->
                        isTimePending = false
                        binding.labelTwo.text = "Redial in 0 s"
                        binding.labelTwo.visibility = View.GONE

                        val drawable =  ContextCompat.getDrawable(
                            fragmentActivity,
                            R.drawable.button_red_bg
                        )
                        // After the wait, labelSix switches to the button_red_bg background and a
                        // grey text color, and labelTwo is hidden.
                        binding.labelSix.background = drawable

                        var textColor = Color.parseColor("#bcbcbc")
                        binding.labelSix.setTextColor(textColor)
                        // Reports code 3 on its own once the countdown ends, the same code a
                        // redial click sends after the wait.
                        mSharedViewModel.multiQueueRedialItemClick(3,it.astrologerLoginId.toInt(),it)
                    }

                }

                override fun onTick(millisUntilFinished: Long) {
                    isTimePending = true
                    // Integer division truncates, so 4500 ms remaining shows "Redial in 4 s".
                    binding.labelTwo.text = "Redial in " + millisUntilFinished / 1000 + " s"
                }
            }.start()

        }
        // Every listener is attached even when no response was read. In that case the handlers
        // return without doing anything.
        binding.labelOne.setOnClickListener(View.OnClickListener { view ->
            onCancelClick(this@RedialBottomSheet, view)
        })
        binding.labelSix.setOnClickListener(View.OnClickListener { view ->
            onRedialClick(this@RedialBottomSheet, view)
        })

        binding.imageTwo.setOnClickListener(View.OnClickListener { view ->
            onCrossClick(this@RedialBottomSheet, view)
        })
    }
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Adds the sheet with commitAllowingStateLoss so showing it after the host's state is
            // saved does not throw. In that case the transaction may be lost on state restore, and
            // any IllegalStateException from the manager is swallowed.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }
}
