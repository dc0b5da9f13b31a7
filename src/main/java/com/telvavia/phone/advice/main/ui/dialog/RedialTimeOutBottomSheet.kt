/*
 * Shows a bottom sheet that the user cannot dismiss with back or an outside tap, offering to
 * redial the same astrologer. On display it logs an analytics event and applies two asset fonts.
 * It reads a MultiQueueRedialResponse from the arguments under "newRedialData" to fill the notice
 * text, the astrologer image and a one-letter avatar. Its three buttons log different analytics
 * events, and each reports true to the activity-scoped SharedViewModel, which the host screen
 * shares. The overridden show adds the sheet while allowing state loss.
 */
package com.telvavia.phone.advice.main.ui.dialog

import cache.CacheStrategy
import app.binding.FeatureItemBinding
import app.strings.StringSplitter
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.viewmodel.SharedViewModel
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse

class RedialTimeOutBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FeatureItemBinding
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private var josefinRegular: Typeface? = null
    private var josefinSemiBold: Typeface? = null
    private var multiQueueRedialResponse: MultiQueueRedialResponse? = null
    companion object {

        fun newInstance(): RedialTimeOutBottomSheet {
            val dialogFragment = RedialTimeOutBottomSheet()
            val bundle = Bundle()
            dialogFragment.isCancelable = false // ✅ prevent back/outside tap
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        binding = FeatureItemBinding.inflate(inflater, container)
        return binding.root
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics failures are only printed, so the sheet still renders. If getInstance throws,
        // the field stays null and the click handlers skip logging.
        try {
            if (activity != null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                mFirebaseAnalytics!!.a(Bundle(), "redial_option_missed_dialog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A local copy of the activity lets the compiler smart-cast it to non-null for the asset
        // and Glide calls below.
        val activity = activity
        if (activity != null) {
            // The regular face goes to the date and likes views; the semi-bold face goes to the
            // answer, comments, author, question and status views.
            josefinRegular = Typeface.createFromAsset(activity.assets, "OPEN-SANS-REGULAR.TTF")
            josefinSemiBold = Typeface.createFromAsset(activity.assets, "OPEN-SANS-SEMI-BOLD.TTF")
            binding.dateView.typeface = josefinRegular
            binding.likesView.typeface = josefinRegular
            binding.answerView.typeface = josefinSemiBold
            binding.commentsView.typeface = josefinSemiBold
            binding.authorView.typeface = josefinSemiBold
            binding.questionView.typeface = josefinSemiBold
            binding.statusView.typeface = josefinSemiBold
            if (arguments != null) {
                // If the key is absent the response stays null, and the whole text, image and
                // avatar block below is skipped.
                val mItem = requireArguments().getSerializable("newRedialData")
                if (mItem != null) {
                    multiQueueRedialResponse = mItem as MultiQueueRedialResponse
                }
            }

            multiQueueRedialResponse?.let { redialResponse ->
                val str =
                    "Redial with the same astrologer within <font color='#333333'>60 seconds</b></font> after the call disconnects."
                // Legacy HTML mode is what applies the font color to the "60 seconds" span.
                binding.dateView.text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)
                redialResponse.astrologerProfile?.let { iconUrl ->
                    if (iconUrl.isNotEmpty() && this.activity != null) {
                        try {
                            // Glide.with(activity) ties the request to the activity lifecycle. The
                            // URL is the bucket_img_url string followed by the profile path, so
                            // "base/" plus "p.png" gives "base/p.png". The same drawable serves as
                            // both placeholder and error image.
                            Glide.with(activity)
                                .load("${activity.resources?.getString(R.string.bucket_img_url)}" + redialResponse.astrologerProfile)
                                .centerCrop()
                                .placeholder(R.drawable.ic_empty_image)
                                .diskCacheStrategy(CacheStrategy.IMAGE_CACHE)
                                .error(R.drawable.ic_empty_image)
                                .into(binding.iconView)

                        } catch (e: Exception) {
                            // The catch only covers exceptions thrown while the request is being
                            // built. A failed download shows the error drawable instead of
                            // reaching this catch.
                            SharedHelpers.recordException(e)
                        }
                    }
                }

                // Set the initial text for authorView
                val userName = redialResponse.userName
                // The avatar shows the first character of the trimmed userName. It falls back to "A" when the
                // name is null, empty, or when StringSplitter.trim of it gives empty text.
                if (!userName.isNullOrEmpty()) {
                    binding.authorView.text = StringSplitter.trim(userName)
                        .toString().takeIf { it.isNotEmpty() }?.let { it.substring(0, 1) } ?: "A"
                } else {
                    binding.authorView.text = "A"
                }
            }

        }
        // The listeners are attached even when the activity was null and the views kept their
        // default text. The question view is cancel, the status view is redial and the thumbnail
        // is the cross.
        binding.questionView.setOnClickListener(onCancelClick)
        binding.statusView.setOnClickListener(onRedialClick)
        binding.thumbnailView.setOnClickListener(onCrossClick)
    }
    /**
     * These listener fields are created with the fragment, before onViewCreated. They read
     * mFirebaseAnalytics only when clicked. The three handlers differ only in the event name they
     * log, and each passes true to the view model.
     */
    @JvmField val onCrossClick = View.OnClickListener { view: View ->
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "redial_option_missed_cross") }
        mSharedViewModel.redialTimeOutItemClick(true)
    }

    @JvmField val onCancelClick = View.OnClickListener { view: View ->
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "redial_option_missed_cancel") }
        mSharedViewModel.redialTimeOutItemClick(true)
    }

    @JvmField val onRedialClick = View.OnClickListener { view: View? ->
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "redial_option_missed_redial") }
        mSharedViewModel.redialTimeOutItemClick(true)
    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after the host has saved its state. Any
     * IllegalStateException that is still raised is dropped, and the sheet is simply not shown.
     */
    override fun show(@NonNull manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // ignore
        }
    }
}
