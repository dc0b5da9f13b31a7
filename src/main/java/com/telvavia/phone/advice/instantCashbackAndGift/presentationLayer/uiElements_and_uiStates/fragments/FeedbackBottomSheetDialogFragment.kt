/*
 * Shows a bottom sheet that cannot be cancelled and stays expanded, where the user either rates a
 * finished chat or call consultation or, in read mode, views a rating already given. Consultation
 * details come from the arguments bundle through getters that re-read it on each access. The star
 * rating and the submit-enabled flag live in a view model obtained from the owner passed in, and
 * observers copy them into the stars and the button. onCreate wires the listeners, then initView
 * either fetches the stored review or prepares the review request that submitFeedback later sends.
 * Results leave through the constructor callbacks: rating details after a saved review, exit
 * details on close, and a notice after each submit attempt.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.FeedbackBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.addastrologercallreview.ApiCallAstrologerReview
import com.telvavia.phone.advice.apicall.addastrologercallreview.AstrologerReviewInterface
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain
import com.telvavia.phone.advice.apicall.viewrating.ViewRatingApiCall
import com.telvavia.phone.advice.apicall.viewrating.ViewRatingInterface
import com.telvavia.phone.advice.apicall.viewrating.viewratingbean.BaseRatingResponseModel
import com.telvavia.phone.advice.baseCode.bindingComponents.BindingBottomSheetDialog
import com.telvavia.phone.advice.baseCode.bindingComponents.Event
import com.telvavia.phone.advice.baseCode.bindingExt.BindingAdapters
import com.telvavia.phone.advice.baseCode.bindingExt.gone
import com.telvavia.phone.advice.baseCode.bindingExt.visible
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.FeedbackBottomSheetViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.KanhiyaRatingBar
import com.telvavia.phone.advice.utils.RatingChangedListener
import app.preferences.AppPreferences

/**
 * onUpdateClickRatingUi receives, in order: the rating (0 when unset), the cashback text, the
 * fully-rated and free flags, then the astrologer id, consultation type and chat log id from the
 * server's review details, the anonymous flag, the screen name, and the chat log id a second time.
 */
class FeedbackBottomSheetDialogFragment(
    val onUpdateClickRatingUi: (Int?, String?, Boolean?, Boolean?, Int?, String?, Int?, Boolean?, String, Int) -> Unit,
    val isExit: (String?, Boolean?) -> Unit,
    val activity: Activity,
    owner : ViewModelStoreOwner,
    private val submitClick: ((Boolean?) -> Unit)? = null
) :
    BindingBottomSheetDialog<FeedbackBottomSheetBinding, FeedbackBottomSheetViewModel>(activity) {

    /**
     * Resolved lazily through the owner given to the constructor, so its rating and canSubmit
     * values belong to that owner's scope and are shared with anything else that uses the same
     * owner.
     */
    override val viewModel: FeedbackBottomSheetViewModel by lazy {
        ViewModelProvider(owner).get(
            FeedbackBottomSheetViewModel::class.java
        )
    }



    /**
     * Each getter re-reads the bundle on every access. If arguments is null they all yield null;
     * otherwise a missing key yields the stated default of 0, an empty string or false.
     */
    private val callLogId: Int? get() = arguments?.getInt("CallLogId", 0)
    private val rating: Int? get() = arguments?.getInt("rating", 0)
    private val feedback: String? get() = arguments?.getString("feedback", "")
    private val astrologerName: String? get() = arguments?.getString("AstrologerName", "")
    private val astrologerLastName: String? get() = arguments?.getString("AstrologerLastName", "")
    private val consultationType: String? get() = arguments?.getString("consultationType", "")
    private val isFullyRated: Boolean? get() = arguments?.getBoolean("fullyRated", false)
    private val isFreeConsultation: Boolean? get() = arguments?.getBoolean("isFreeConsultation", false)
    private val cashbackAmount: String? get() = arguments?.getString("cashbackAmount", "")
    private val profileImage: String? get() = arguments?.getString("ProfileImage", "")
    private val isRead: Boolean? get() = arguments?.getBoolean("isRead", false)
    private val userConsultationId: Int? get() = arguments?.getInt("userConsultationId", 0)
    private val astrologerLoginId: Int? get() = arguments?.getInt("astrologerLoginId", 0)
    private val isRepeatUser: Boolean? get() = arguments?.getBoolean("isRepeatUser", false)
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Created only in rate mode by initView and stays null in read mode, which the safe calls in
     * dismiss and submitFeedback tolerate.
     */
    private var apiCallAstroReview: ApiCallAstrologerReview? = null
    /**
     * Read once in onCreate and applied to the anonymous box only at the end of initView.
     */
    private var isAnonymousUser: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps do not close the sheet, and the behavior settings in
        // bottomSheetBehaviorListener also stop dragging it away.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        isAnonymousUser = arguments?.getBoolean("isAnonymousUser", false)

        // Observers are attached before rating and canSubmit get their first values, so every
        // later change reaches the stars and the submit button.
        registerObservers()
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        rating?.let {
            try {
                // setValue stores the argument rating at once, whereas initView later posts the
                // same value again, or 0 when arguments is null.
                viewModel.rating.value = Event(it.toFloat())
            } catch (e: Exception) {
            }
        }
        binding.ratingBar.setOnRatingBarChangeListener(
            object : RatingChangedListener {
                override fun onRatingChanged(
                    ratingBar: KanhiyaRatingBar?,
                    rating: Float,
                    fromUser: Boolean
                ) {
                    // Only changes flagged as coming from the user are stored, so the observer's
                    // own setRating calls are not posted back when the bar reports them as not
                    // from the user.
                    if (fromUser) {
                        try {
                            viewModel.rating.postValue(Event(rating))
                            // Submit becomes possible when either a star is set or some text
                            // exists: rating 0 with the text "ok" gives true, while rating 0 with
                            // empty text gives false.
                            viewModel.canSubmit.postValue(rating.toInt() != 0 || binding.etFeedback.text.toString().isNotEmpty())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

            })
        binding.ivClose.setOnClickListener {
            close()
        }

        binding.btnSubmit.setOnClickListener {
            // The button is also disabled through the canSubmit observer, and this check repeats
            // that rule, so a click while the value is null or false does nothing.
            if (viewModel.canSubmit.value == true) {
                submitFeedback()
            }
        }

        // Keeps the sheet expanded while the feedback field is touched
        binding.etFeedback.setOnTouchListener { _, _ ->
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Returning false leaves the touch unconsumed, so the field still takes focus and
            // places its cursor as usual.
            false
        }

        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s.toString().isEmpty()) {
                    binding.etFeedback.clearFocus()
                }

                // canSubmit is false only when the text is empty and the stored rating is exactly
                // 0. A rating that has no value yet makes the comparison false, so an empty field
                // still enables submit.
                viewModel.canSubmit.postValue(!(s.toString().isEmpty() && viewModel.rating.value?.peekContent()?.toInt() == 0))

                // In read mode the submit button doubles as OK and must stay enabled, so this
                // later post overrides the one above.
                if (isRead == true)
                    viewModel.canSubmit.postValue(true)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The binding is passed along so that the companion rule can act on the box, and that rule
        // acts only on presses by the user.
        binding.cbAnonymous.setOnCheckedChangeListener { button, isChecked ->
            onAnonymousCheckChanged(binding, button, isChecked)
        }
        // initView must run after the listener setup, because its setText(feedback) fires the
        // TextWatcher above, which recomputes canSubmit from the restored text.
        initView()
        bottomSheetBehaviorListener()
    }

    override fun dismiss() {
        // Any pending review request is cancelled before the dialog goes away; in read mode the
        // reference is null and nothing is cancelled.
        apiCallAstroReview?.cancelCall()
        super.dismiss()
    }

    private fun bottomSheetBehaviorListener() {
        // Expanded, not draggable and not hideable, the sheet stays fully open, and the callback
        // registered below has empty bodies and changes nothing.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.flBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     *Click Method to Close the Dialog. Only Dialog is closed without API call
     */
    private fun close() {
        // isExit runs only when isRead is exactly false; with no arguments isRead is null, so the
        // dialog closes without notifying anyone. A null cashbackAmount is passed as the text
        // "null".
        if(isRead == false)
            isExit(cashbackAmount.toString(),isFreeConsultation)
        dismiss()
    }

    private fun initView() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // In read mode the form is locked, submit turns into an OK button that dismisses, and the
        // stored rating and review are fetched for userConsultationId.
        if (isRead == true) {
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "View_Rating_Dialog") }
            binding.tvTitle.text = context.getString(R.string.your_submitted_rating)
            binding.ratingBar.setIsIndicator(true)
            binding.etFeedback.isEnabled = false
            binding.etFeedback.isClickable = false
            binding.etFeedback.isFocusable = false
            binding.etFeedback.setBackgroundResource(R.drawable.rect_gray_shadow)
            binding.cbAnonymous.visibility = View.GONE
            binding.cbAnonymous.isEnabled = false
            binding.cbAnonymous.isClickable = false
            binding.cbAnonymous.isFocusable = false
            binding.btnSubmit.text = "OK"
            binding.btnSubmit.setBackgroundResource(R.drawable.orange_rect_btn)
            viewModel.canSubmit.postValue(true)
            ViewRatingApiCall(object : ViewRatingInterface {
                override fun onViewRatingError(error: String?) {
                    // A failed lookup closes the dialog rather than leaving an empty read-only
                    // form open.
                    dismiss()
                }

                override fun onViewRatingdata(getRatingResponse: BaseRatingResponseModel?) {
                    getRatingResponse?.let { response ->
                        if (!response.data.list.isNullOrEmpty()) {
                            response.data.list[0].rating?.let {
                                viewModel.rating.postValue(Event(it.toFloat()))
                            }
                            response.data.list[0].review?.let {
                                if (it.isNotEmpty())
                                    binding.etFeedback.setText(response.data.list[0].review.toString())
                            }
                            viewModel.canSubmit.postValue(true)
                        }
                    }
                }

            }, context).getreview(userConsultationId)
        }else {
            // The analytics event name depends on a case-insensitive match with "Chat"; any other
            // type, or a null one, is logged as a call.
            if (consultationType != null && consultationType.equals("Chat", true)) {
                mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "Chat_Astro_Rating_Dialog") }
            } else {
                mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "Call_Astro_Rating_Dialog") }
            }
            // The anonymous option is shown only to repeat users, yet its checked state is still
            // sent with every submission.
            if (isRepeatUser == true)
                binding.cbAnonymous.visibility = View.VISIBLE
            else
                binding.cbAnonymous.visibility = View.GONE
            apiCallAstroReview = ApiCallAstrologerReview(object : AstrologerReviewInterface {

                override fun onAstrologerReviewError(error: String?) {
                    try {

                        binding.progressCashback.gone()
                        if (!error.isNullOrEmpty()) {
                            // The toast appears at the top when no submitClick callback was given
                            // and at the bottom otherwise.
                            CustomToast(
                                context,
                                error,
                                if (submitClick == null) Gravity.TOP else Gravity.BOTTOM
                            ).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The progress indicator is hidden first. Any non-null response closes the dialog,
                // but the rating callback runs only when data and reviewDetails are both present.
                // A null response leaves the dialog open with the progress hidden.
                override fun onAstrologerReviewData(getconsultationreview: ChatApiMain?) {
                    try {
                        binding.progressCashback.gone()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (getconsultationreview != null) {
                        if (getconsultationreview.data != null) {
                            if (getconsultationreview.data.reviewDetails != null) {
                                // Records whether this submission gave exactly five stars; a
                                // rating of 4, for example, stores false.
                                AppPreferences.setFiveStarRated(
                                    context,
                                    viewModel.rating.value?.peekContent()?.toInt() == 5
                                )
                                AdviceUtils.lastFeedbackText = binding.etFeedback.text.toString()
                                AdviceUtils.lastChatLogId = getconsultationreview.data.reviewDetails.chatLogId
                                // A missing rating is passed as 0, and chatLogId fills both the
                                // seventh and the last parameter.
                                onUpdateClickRatingUi(
                                    viewModel.rating.value?.peekContent()?.toInt() ?: 0,
                                    cashbackAmount.toString(),
                                    isFullyRated,
                                    isFreeConsultation,
                                    getconsultationreview.data.reviewDetails.astrologerLoginId,
                                    getconsultationreview.data.reviewDetails.consultationType,
                                    getconsultationreview.data.reviewDetails.chatLogId,
                                    binding.cbAnonymous.isChecked,
                                    getconsultationreview.data.reviewDetails.screenName,
                                    getconsultationreview.data.reviewDetails.chatLogId
                                )
                            }
                        }
                        dismiss()
                    }
                }

            }, context)

        }
        try {
            if (profileImage != null) {
                // The image path is appended to the base_Img_url resource; a missing key yields an
                // empty path, so only the base string is loaded.
                BindingAdapters.loadImage(binding.ivAstroProfilePic,(context.resources.getString(R.string.base_Img_url)+profileImage))
            }

            // First and last names are joined with one space, so "A" and "B" give "A B". With no
            // first name the view is hidden even when a last name exists.
            if (!astrologerName.isNullOrEmpty()) {
                if (astrologerLastName.isNullOrEmpty()) {
                    binding.tvAstrologerName.text = astrologerName.toString()
                } else {
                    binding.tvAstrologerName.text = astrologerName + " " + astrologerLastName
                }
            } else {
                binding.tvAstrologerName.gone()
            }
            // Cashback counts as absent when it is empty or null, contains "null" in any case, or
            // equals "0"; a value such as "0.0" still shows the offer line.
            if (cashbackAmount.isNullOrEmpty() || cashbackAmount?.contains("null", true) == true || cashbackAmount == "0") {
                binding.tvSource.gone()
                if (isRead == true) {
                    binding.tvThankYou.text = context.getString(R.string.thank_you_for_your_g_feedback)
                }
            }else{
                // The amount is wrapped in a green font tag after the localized prefix and parsed
                // as legacy HTML.
                binding.tvSource.text = HtmlCompat.fromHtml(
                    context.getString(R.string.you_can_get_upto) + "<font color=#3D9C6C> " + cashbackAmount + " </font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                if (isRead == true) {
                    // In read mode the thank-you text gains a second line that names the refunded
                    // amount in the same green.
                    binding.tvThankYou.text = HtmlCompat.fromHtml(context.getString(R.string.thank_you_for_your_g_feedback) + "<br>" + context.getString(R.string.and_we_have_refunded) + "<font color=#3D9C6C> " + cashbackAmount + " </font>" + context.getString(R.string.to_your_wallet), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }

            // The argument rating is posted again here, or 0 when there are no arguments. Because
            // postValue is delivered later on the main thread, this value lands after the setValue
            // made in onCreate.
            rating?.let { viewModel.rating.postValue(Event(it.toFloat())) } ?: viewModel.rating.postValue(
                Event(0.toFloat())
            )
            // A null feedback leaves the field empty, and either way the TextWatcher recomputes
            // canSubmit.
            binding.etFeedback.setText(feedback)
            isAnonymousUser?.let {
                binding.cbAnonymous.isChecked = it
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun registerObservers() {
        viewModel.rating.observe(this,  {

            // A rating of zero shows the empty-star background and any other value shows the
            // filled one, before the bar itself is updated.
            if(it.peekContent().toFloat()==0f){
                binding.clRating.setBackgroundResource(R.drawable.ic_bg_star_empty)
            }else{
                binding.clRating.setBackgroundResource(R.drawable.ic_bg_star)
            }
            binding.ratingBar.setRating(it.peekContent().toFloat())
        })
        viewModel.canSubmit.observe(this, {
            // The button's enabled state follows canSubmit directly; read mode forces it to true
            // so that OK always works.
            binding.btnSubmit.isEnabled = it
        })
    }

    private fun submitFeedback() {
        // Only rate mode submits. In read mode the button acts as OK and just dismisses, and when
        // isRead is null nothing happens.
        if (isRead == false) {
            if (AdviceUtils.isNetworkConnected) {
                // A rating of 0 is refused with a toast even though canSubmit may already be true
                // from text alone, for example with the text "good" and no stars.
                if ((viewModel.rating.value?.peekContent()?.toInt() ?: 0) > 0) {
                    binding.progressCashback.visible()
                    // The request goes through the client built in initView, whose callbacks hide
                    // the progress and, on success, report the rating and dismiss.
                    apiCallAstroReview?.getAstrologerReview(
                        callLogId, binding.etFeedback.text.toString(),
                        viewModel.rating.value?.peekContent()?.toInt(),
                        consultationType, binding.cbAnonymous.isChecked
                    )
                    try {
                        // A null consultationType compares unequal to "Chat" here and therefore
                        // takes the else branch.
                        if (consultationType.equals("Chat", true)) {
                            mFirebaseAnalytics?.a(Bundle(),"Chat_Astro_Rating_Submit_Click")
                        } else {

                            mFirebaseAnalytics?.a(
                                Bundle(),
                                "Call_Astro_Rating_Submit_Click"
                            )
                        }
                    }catch (e:NullPointerException){
                        e.printStackTrace()
                    }

                } else {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.empty_rating),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } else {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.please_check_your_internet_connection_and_try_again),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // submitClick receives true after every rate-mode attempt, including the offline and
            // zero-rating cases in which no request is sent.
            submitClick?.invoke(true)
        } else {
            dismiss()
        }
    }
    /**
     * Created while this object is being constructed, through its layoutInflater.
     */
    override val inflateBinding: FeedbackBottomSheetBinding=FeedbackBottomSheetBinding.inflate(layoutInflater)

    companion object {
        // The anonymous box's check rule (also the shared checked-change listener's entry point for it).
        @JvmStatic
        fun onAnonymousCheckChanged(binding: FeedbackBottomSheetBinding, button: CompoundButton, isChecked: Boolean) {
            // The rule acts only when the box is pressed, so programmatic isChecked changes such
            // as the one in initView are ignored.
            if (button.isPressed) {
                binding.cbAnonymous.isChecked = isChecked
            }
        }

        // the close and submit buttons' steps and the feedback field's touch step (the shared listeners' entry points)
        @JvmStatic
        fun onCloseClick(fragment: FeedbackBottomSheetDialogFragment, view: View) {
            // Goes through close, so isExit follows the same isRead rule as the close icon.
            fragment.close()
        }

        @JvmStatic
        fun onSubmitClick(fragment: FeedbackBottomSheetDialogFragment, view: View) {
            // Mirrors the submit button's listener: nothing happens unless canSubmit is exactly
            // true.
            if (fragment.viewModel.canSubmit.value == true) {
                fragment.submitFeedback()
            }
        }

        @JvmStatic
        fun handleTouch(fragment: FeedbackBottomSheetDialogFragment, view: View, event: android.view.MotionEvent): Boolean {
            // Expands the sheet found from the root view's parent in the same way as the field's
            // touch listener, and returning false leaves the event to the view.
            val bottomSheetBehavior = BottomSheetBehavior.from(fragment.binding.root.parent as View)
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            return false
        }
    }
}
