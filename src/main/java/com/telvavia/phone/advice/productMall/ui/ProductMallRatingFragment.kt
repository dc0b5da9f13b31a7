/*
 * Shows a cancelable bottom sheet where the user rates and reviews one purchased product passed in
 * through the fragment arguments. onAttach takes the host as the rating listener, onCreateView
 * inflates the binding, and onViewCreated reads the arguments, fills in the product name and
 * image, and wires the submit button. Submit hands the rating, review text, checkbox state, order
 * detail id and list position back to the listener. show adds the fragment with a commit that
 * tolerates state loss.
 */
package com.telvavia.phone.advice.productMall.ui

import app.binding.ProductMallRatingBinding
import cache.CacheStrategy
import reporting.CrashReporter
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.ProductMallRatingInterface
import com.telvavia.phone.advice.productSelling.apiCalls.productHistory.ListItem

class ProductMallRatingFragment : BottomSheetDialogFragment() {

    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }

    /**
     * Stays null when the host does not implement the interface, in which case submit clicks do
     * nothing.
     */
    private var listener: ProductMallRatingInterface? = null
    private var binding: ProductMallRatingBinding? = null

    companion object{
        /**
         * The bundle starts empty; callers must put historyData and historyDataPosition into it
         * before the view is created.
         */
        fun newInstance() : ProductMallRatingFragment {
            val args = Bundle()
            val fragment = ProductMallRatingFragment()
            fragment.isCancelable = true
            fragment.arguments = args
            return fragment

        }
    }


    override fun onAttach(context: Context) {
        try {
            // Only a host that implements the rating interface becomes the listener; any other
            // context is ignored.
            if (context is ProductMallRatingInterface) {
                listener = context
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProductMallRatingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private var historyData: ListItem?= null
    /**
     * Defaults to 0 when the arguments lack the key, because getInt returns 0 for a missing entry.
     */
    private var historyDataPosition: Int = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves the view unfilled if the fragment is no longer attached to an activity.
        val activity = activity ?: return
        var args: Bundle? = Bundle()
        mFirebaseAnalytics.a(args, "AyMall_rating_review_dialog")
        args = arguments
        if (args != null) {
            // The non-null cast throws if historyData is absent, so that key is a precondition of
            // showing this sheet.
            historyData = ((args.getParcelable<Parcelable>("historyData")) as ListItem)
            historyDataPosition = args.getInt("historyDataPosition")
            binding?.tvProductName?.text = historyData?.productName ?: ""

            // An empty or null image URL skips Glide and shows the no-photo drawable directly.
            if(!historyData?.productImage.isNullOrEmpty()) {
                try {
                    binding?.ivProduct?.let {
                        Glide.with(activity)
                            .load(historyData?.productImage ?: "")
                            .placeholder(R.drawable.ic_averta_no_photo_symbol)
                            .override(70, 60)
                            .diskCacheStrategy(CacheStrategy.STANDARD)
                            .error(R.drawable.ic_averta_no_photo_symbol)
                            .into(it)
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            } else {
                binding?.ivProduct?.setImageResource(R.drawable.ic_averta_no_photo_symbol)
            }
            binding?.btnSubmit?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // A rating of 0 stars, the untouched bar, sends nothing, so a review cannot be
                    // submitted without stars.
                    if ((binding?.ratingBar?.rating?.toDouble() ?: 0.0) > 0.0 ) {
                        // The review text is trimmed, and a missing order detail id is sent as 0.
                        listener?.onProductRatingClick(
                            binding?.ratingBar?.rating?.toDouble() ?: 0.0,
                            binding?.etReview?.text?.trim().toString(),
                            binding?.checkBox?.isChecked == true, historyData?.productOrderDetailId?: 0, historyDataPosition
                        )
                    }
                }
            }))
        }
    }

    /**
     * Adding through commitAllowingStateLoss lets the sheet be shown after the host saved its
     * state; an IllegalStateException is recorded instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().recordException(e)
        }
    }

}
