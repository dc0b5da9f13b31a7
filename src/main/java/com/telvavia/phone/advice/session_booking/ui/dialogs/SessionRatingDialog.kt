/*
 * Shows a full-screen dialog that asks the user to rate a finished session with the advisor it
 * names. onCreate reads the session id, name and image URL from the arguments, and onCreateView
 * inflates the binding; onViewCreated then fills in the name and image and wires both buttons to
 * onClick. A valid submit sends the rating and the trimmed review text through the activity-scoped
 * SessionBookingViewModel, hides the keyboard and records analytics events. Closing records its
 * own event and dismisses.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import app.binding.SessionRatingBinding
import app.preferences.AppPreferences
import app.instance.NotificationActionHandler
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils

class SessionRatingDialog : DialogFragment(), View.OnClickListener {
    /**
     * Scoped to the host activity, so the review call made here reaches the same view model
     * instance the activity and its other fragments use.
     */
    private val mSessionBookingViewModel: SessionBookingViewModel by activityViewModels()
    /**
     * Set from the arguments in onCreate; getInt yields 0 when the key is absent, so this stays
     * null only when the dialog has no arguments at all.
     */
    private var mCallSessionID: Int? = null
    private var mAstrologerImg: String? = null
    private var mAstroName: String? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mBinding: SessionRatingBinding
    /**
     * Created in onCreate only when an activity is attached; onClick uses it for both tracked
     * taps.
     */
    private lateinit var clevertapHelper: NotificationActionHandler
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }
        initView()
    }

    private fun initView() {
        mBinding.submitButton.setOnClickListener(this)
        mBinding.closeButton.setOnClickListener(this)
        mBinding.astrologerName.text = mAstroName
        // With no image URL the ImageView keeps what the layout gives it; Glide shows ic_d1 only
        // while a given URL loads.
        mAstrologerImg?.let {
            if (activity != null) {
                Glide.with(requireActivity()).load(it).placeholder(R.drawable.ic_d1).into(mBinding.astrologerImage)
            }
        }
    }

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SessionRatingBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Sized in onStart because the dialog's window exists by then; MATCH_PARENT both ways
        // covers the screen, and the transparent background lets the layout draw its own frame.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(R.style.FullScreenDialogTheme, R.style.FullScreenDialogTheme)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeButton -> {
                val bundle: MutableMap<String, Any?> = clevertapHelper.createScreenParams("MySessions")
                bundle["ButtonName"] = "RatingPopupClosed"
                clevertapHelper.trackEvent("ButtonClicked", bundle)
                dismiss()
            }

            R.id.submitButton -> {
                activity?.let { mContext ->
                    if (mBinding.ratingBar.rating == 0.0F) {
                        AppUtils.showToast(mContext, "Please add rating")
                    } else {
                        if (AdviceUtils.isInternetAvailable) {
                            // Both ids are needed for the request; if either is null the tap ends
                            // here with no message.
                            if (AppPreferences.getuserLoginId(mContext) != null && mCallSessionID != null) {
                                // The float rating is truncated to an Int, so 3.5 stars is sent as
                                // 3; the stored login id string is parsed with toInt.
                                mSessionBookingViewModel.setAstrologerSessionReview(
                                    mCallSessionID!!,
                                    mBinding.reviewEditText.text.toString().trim(),
                                    mBinding.ratingBar.rating.toInt(),
                                    AppPreferences.getuserLoginId(mContext)!!.toInt(),
                                    AdviceUtils.getTokenHeader(mContext)
                                )
                                // The submit button's window token is used to close the soft
                                // keyboard that the review field may have opened.
                                val view = mBinding.submitButton
                                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(view.windowToken, 0)
                                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "complete_session_rating_submit")
                                val bundle: MutableMap<String, Any?> = clevertapHelper.createScreenParams("MySessions")
                                bundle["Rating"] = mBinding.ratingBar.rating
                                bundle["ConsultationType"] = "MySessions"
                                bundle["Consultation Category Type"] = "MySessions"
                                // Sent as a string, so session 42 becomes "42".
                                bundle["RatingConsultationId"] = mCallSessionID.toString()
                                bundle["screen"] = "SessionDialog"
                                clevertapHelper.trackEvent("RatingSubmitted", bundle)
                            }
                        } else {
                            AppUtils.showToast(mContext, mContext.resources.getString(R.string.error_404_internet))
                        }
                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mAstrologerImg = it.getString("astrologerImg")
            mCallSessionID = it.getInt("callSessionID")
            mAstroName = it.getString("astroName")
        }
        if (activity != null) {
            clevertapHelper = NotificationActionHandler(requireActivity())
        }
    }
}
