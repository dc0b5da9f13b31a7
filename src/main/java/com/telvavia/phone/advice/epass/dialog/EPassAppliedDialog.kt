package com.telvavia.phone.advice.epass.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.telvavia.phone.advice.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.DialogEpassAppliedBinding

@AndroidEntryPoint
class EPassAppliedDialog: Hilt_EPassAppliedDialog(),View.OnClickListener {
    private var mBinding: DialogEpassAppliedBinding?=null


    private fun initView() {
        if (dialog != null) {
            dialog?.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.DKGRAY))
                it.requestFeature(Window.FEATURE_NO_TITLE)
                it.attributes.apply {
                    gravity = Gravity.BOTTOM
                    it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    val dpPixels =
                        4 * 15 // offset of 60dp from the bottom
                    y = (dpPixels * resources.displayMetrics.density).toInt()
                    it.attributes = this
                }
            }
        }
        mBinding?.apply {
            btnClose.setOnClickListener(this@EPassAppliedDialog)

            // Text after the first "of" is shown in bold, e.g. "Pass of X" gives temp = ["Pass ",
            // " X"] and "Pass   <b>  X </b> ". A name without a non-empty part after an "of" shows
            // with an empty bold part; "of" also matches inside words.
            val temp = mAstroName.split("of".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            val htmlAsString =  temp.getOrElse(0) { "" } +"  <b> "+temp.getOrElse(1) { "" }+" </b> "

            val htmlAsSpanned: Spanned = HtmlCompat.fromHtml(htmlAsString, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvAstroName.text= htmlAsSpanned
            tvMessage.text= mMessage

        }

    }

    companion object{
        const val TAG ="EPassAppliedDialog"
        /**
         * Shared by every instance; newInstance must run before the view is created, and a dialog
         * restored without one closes.
         */
        lateinit var mAstroName :String
        lateinit var mMessage :String

        private fun hasValues() = ::mAstroName.isInitialized

        fun newInstance(astroName: String, message: String): EPassAppliedDialog {
            val fragment = EPassAppliedDialog()
            mAstroName = astroName
            mMessage = message
            return fragment
        }
    }

    override fun onClick(view: View?) {
        if (activity != null) {

            when (view?.id) {
                R.id.btnClose -> {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A dialog restored in a new process, before any newInstance call, only closes.
        if (!hasValues()) {
            dismissAllowingStateLoss()
            return null
        }
        mBinding= DialogEpassAppliedBinding.inflate(inflater,container,false)
        initView()

        return mBinding?.root
    }
    override fun onStart() {
        super.onStart()
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width)
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        // Closes itself after 5 s; lifecycleScope cancels the wait if the dialog is destroyed
        // first, and the state-loss variant still dismisses after state is saved.
        lifecycleScope.launch{
            delay( 5000)
            dismissAllowingStateLoss()
        }

    }
}
