/*
 * Bottom sheet showing a product image from the "productImage" argument, which closes through its
 * close button. onCreateView inflates the binding. When attached to an activity, onViewCreated
 * gets a FirebaseAnalytics instance and loads the image with Glide, then wires the close button.
 * show adds the fragment with a commit that tolerates state loss, and newInstance builds it
 * non-cancelable with an empty argument bundle.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.instabug.bug.q
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import databinding.DialogDoNotKnowRingSizeBinding

class DoNotKnowRingSizeDialog :BottomSheetDialogFragment(){
    /**
     * Set in onCreateView; the !! uses in onViewCreated hold because that callback runs after the
     * view is created.
     */
    private var binding: DialogDoNotKnowRingSizeBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogDoNotKnowRingSizeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity is null when the fragment is not attached; the analytics and image steps are
        // then skipped, but the close button is still wired.
        val context = activity
        if (context != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics!!.q("do_not_know_ring_size_dialog")
            }
            // newInstance puts no "productImage" entry, so this is null unless a caller adds it to
            // the arguments.
            val imageUrl = arguments?.getString("productImage")
            // Skipping the disk cache means the image is fetched again on each showing, and
            // fitCenter scales it to fit inside the view while keeping its aspect ratio.
            Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.product_placeholder)
                .error(R.drawable.product_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.fitCenterTransform())
                .into(
                    binding!!.productImage
                )
        }

        binding?.closeButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Since the dialog is non-cancelable, this click is the dismiss path set up here;
                // state loss is allowed as in show.
                dismissAllowingStateLoss()
            }
        }))
    }

    // Commits allowing state loss so showing after the state is saved does not crash
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val ft = fragmentManager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // A failed transaction is only recorded, so the dialog does not appear and the caller
            // gets no error.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        fun newInstance(): DoNotKnowRingSizeDialog {
            val dialogFragment = DoNotKnowRingSizeDialog()
            val args = Bundle()
            // Non-cancelable, so back press and taps outside the sheet do not dismiss it.
            dialogFragment.isCancelable = false
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
