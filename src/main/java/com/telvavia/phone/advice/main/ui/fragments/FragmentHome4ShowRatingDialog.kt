/*
 * Prepares a post-consultation rating prompt for FragmentHome4. It saves the call log id, fills
 * the feedback bottom sheet's arguments and layout, then replaces the shared UiHelper.snackbar
 * with an indefinite custom snackbar showing the astrologer's name, photo and a star bar. Star
 * touches reach onSnackbarRatingChanged, the close button dismisses the snackbar and clears the
 * shared reference, and a MainActivity host receives a visibility event. Nothing runs unless data
 * is present, the fragment is attached and its state is not saved, and the sheet is not already
 * showing.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.getconsultationreview.ReviewConsultationData
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.utils.NonSwipeSnackbarBehavior
import com.telvavia.phone.advice.utils.RatingTouchListener
import com.telvavia.phone.advice.utils.UiHelper
import binding.SnackbarCustomTitBottomBinding1
import app.preferences.AppPreferences
import app.support2.AppHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * activityRequired serves only the MainActivity event at the end; the fragment's own activity is
 * checked separately in the guard.
 */
internal suspend fun FragmentHome4.showRatingDialogCoroutine(consultationData: ReviewConsultationData?,activityRequired: FragmentActivity) {
    // The isShowing check stops a repeat call from resetting content and arguments on a sheet that
    // is already visible.
    if (
        consultationData != null &&
        activity != null &&
        isAdded &&
        !isDetached &&
        !isStateSaved &&
        !feedbackBottomSheetDialogFragment.isShowing
    ) {
        // The integer id is stored as its decimal text, so 42 is saved as "42".
        AppPreferences.setCallChatLogId(requireContext(),
            consultationData.callChatLogId.toString()
        )

        feedbackBottomSheetDialogFragment.arguments = (
            consultationData.let {
                // Starts the form unread, with rating 0 and empty feedback.
                Bundle().apply {
                    putBoolean("isRead", false)
                    putInt("userConsultationId", it.userConsultationId.toInt())
                    putInt("rating", 0)
                    putString("feedback", "")
                    // A null or empty cashback amount is stored as an empty string, never null.
                    putString("cashbackAmount", if (!it.cashbackAmount.isNullOrEmpty()) it.cashbackAmount else "")
                    putInt("CallLogId", it.callChatLogId)
                    putString("ProfileImage", it.profileImage)
                    putString("AstrologerName", it.astrologerFirstName)
                    putString("AstrologerLastName", it.astrologerLastName)
                    putString("consultationType", it.consultationType)
                    putBoolean("isAnonymousUser", it.anonymous)
                    // Stored as the inverse of newUser.
                    putBoolean("isRepeatUser", !it.newUser)
                    putBoolean("fullyRated", it.fullyRated)
                    putBoolean("isFreeConsultation", it.freeConsultation)
                    putInt("astrologerLoginId", it.astrologerLoginId)
                }
            }
        )

        // The sheet is then held expanded, neither draggable nor hideable, with the keyboard
        // forced visible.
        feedbackBottomSheetDialogFragment.setContentView(feedbackBottomSheetDialogFragment.inflateBinding.root)
        feedbackBottomSheetDialogFragment.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        feedbackBottomSheetDialogFragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        feedbackBottomSheetDialogFragment.behavior.isDraggable = false
        feedbackBottomSheetDialogFragment.behavior.isHideable = false

        // toString turns a null part into the text "null", so first "A" with a null last name
        // gives "A null".
        val astrologerName =
            consultationData.astrologerFirstName.toString() + " " + consultationData.astrologerLastName.toString()
        // The profile path is appended to the base URL string resource; a null path becomes the
        // text "null".
        val astrologerImage =
            "${getString(R.string.app_website_base_url)}" + consultationData.profileImage.toString()

        val snackbar: Snackbar? = UiHelper.snackbar
        val errorRoot = mBinding.rootLayout

        // Create and customize the new snackbar
        UiHelper.snackbar = Snackbar.make(errorRoot, "", Snackbar.LENGTH_INDEFINITE)

        // Inflate the custom layout for the snackbar
        val inflater: LayoutInflater = LayoutInflater.from(errorRoot.context)
        // With a null parent and attachToParent false, the layout is inflated detached and added
        // to the snackbar view below.
        val layoutSnackbar: ViewGroup? = null
        val layoutSnackbarBinding: SnackbarCustomTitBottomBinding1 = SnackbarCustomTitBottomBinding1.inflate(inflater, layoutSnackbar, false)

        val onRatingChangeListener: (Float) -> Unit = { ratingCount ->
            onSnackbarRatingChanged(ratingCount)
        }

        UiHelper.snackbar?.view?.setBackgroundColor(Color.TRANSPARENT)
        UiHelper.snackbar?.behavior =
            NonSwipeSnackbarBehavior()
        // Throws if the snackbar view is not a FrameLayout inside a CoordinatorLayout.
        val snackbarView = UiHelper.snackbar?.view as FrameLayout
        val params = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
        // Raises the snackbar 150 pixels above its previous bottom margin, so a margin of 0
        // becomes 150.
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            params.bottomMargin + 150
        )
        // Reassigning layoutParams is what applies the changed margin.
        snackbarView.layoutParams = params
        snackbarView.setPadding(0, 0, 0, 0)

        // Setup the views in the snackbar
        layoutSnackbarBinding.closeBtn.setOnClickListener {
            // Clearing the shared reference after dismissing keeps later code from acting on the
            // closed snackbar.
            UiHelper.snackbar?.dismiss()
            UiHelper.snackbar = null
        }

        // The listener gets the rating callback plus the root, close button, image, star bar and
        // name views.
        layoutSnackbarBinding.starRatingBar.onTouchEventListener =
            RatingTouchListener({ _, rating, _ -> onRatingChangeListener(rating) }, AppHelper(layoutSnackbarBinding.root,
                layoutSnackbarBinding.closeBtn, layoutSnackbarBinding.imgView, layoutSnackbarBinding.starRatingBar, layoutSnackbarBinding.nameTV))
        layoutSnackbarBinding.nameTV.text = astrologerName
        // Skips the disk cache, shows the placeholder while loading and on failure, and crops the
        // photo to a circle.
        Glide.with(errorRoot.context)
            .load(astrologerImage)
            .placeholder(R.drawable.error_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.error_placeholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(layoutSnackbarBinding.imgView)

        // Set the custom view in the snackbar
        snackbarView.addView(layoutSnackbarBinding.root, 0)
        // The custom layout sits at index 0, beneath the stock snackbar views.
        UiHelper.snackbar?.show()
        // Only a MainActivity host receives the event with consultation type and screen name.
        if (activityRequired is MainActivity) {
            activityRequired.ratingDialogVisibleEvent(consultationData.consultationType, consultationData.reviewScreenName)
        }
    }
}
