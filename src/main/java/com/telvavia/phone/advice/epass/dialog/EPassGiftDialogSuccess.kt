/*
 * Shows a confirmation dialog after express passes are gifted, placed near the bottom of the
 * screen with the gifted count in its text. newInstance stores the listener and the count in
 * companion fields shared by all instances. Once started, the dialog waits five seconds, calls
 * getratingdata if a listener was set, and dismisses itself. Tapping OK only calls onConfirmClick
 * and leaves dismissal to the timer.
 */
package com.telvavia.phone.advice.epass.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.EPassGiftDialogSuccessBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.expressqueue.ConfirmGiftInterface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EPassGiftDialogSuccess() : Hilt_EPassGiftDialogSuccess(), View.OnClickListener {

    private var mBinding: EPassGiftDialogSuccessBinding? = null

    companion object {
        const val TAG = "EPassGiftDialogSucess"
        private lateinit var mListener: ConfirmGiftInterface
        /**
         * A count of zero or below keeps the layout's default text in tvYouUnclockEpass.
         */
        private var giftedEPassCount = 0
        fun newInstance(listener: ConfirmGiftInterface, count: Int
        ): EPassGiftDialogSuccess {
            val dialogFrag = EPassGiftDialogSuccess()
            this.mListener = listener
            giftedEPassCount = count
            return dialogFrag
        }

        private fun hasListener() = ::mListener.isInitialized
    }


    private fun initView() {

        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.DKGRAY))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

            dialog?.window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.BOTTOM // Dialog will appear at the bottom
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // Example: at density 2.75, 70 × 2.75 = 192.5, which truncates to 192 px; with
                // bottom gravity this lifts the dialog that far above the screen edge.
                val margin = (70 * resources.displayMetrics.density).toInt() // 70dp offset from the bottom
                layoutParams.y = margin
                window.attributes = layoutParams
            }
        }
        // Example: a count of 2 gives "You have unlocked 2 Express Pass".
        if(giftedEPassCount>0){
            mBinding?.tvYouUnclockEpass?.let {
                it.text="You have unlocked $giftedEPassCount Express Pass"
            }
        }
        mBinding?.let {
            it.tvTapOk.setOnClickListener(this)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = EPassGiftDialogSuccessBinding.inflate(inflater, container, false)
        mBinding = binding
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialogWidth = resources.getDimensionPixelSize(R.dimen.dp_298)
        this.dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)

        // Closes the dialog on its own after 5 seconds
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope, so destroying the fragment
            // cancels it. Each call to onStart, such as on returning from the background, launches
            // another timer.
            delay(5000)
            // Without a listener, the dialog still dismisses itself once the delay ends.
            if (hasListener()) mListener.getratingdata()
            this@EPassGiftDialogSuccess.dismissAllowingStateLoss()
        }
    }

    override fun onClick(view: View?) {
        activity?.let {
            when (view?.id) {
                R.id.tv_tap_ok -> {
                    // The dialog stays open after this tap; without a listener the tap does
                    // nothing.
                    if (hasListener()) mListener.onConfirmClick()
                }
            }
        }
    }

}
