/*
 * Shows a dialog asking the user to allow a permission, reporting the allow and close taps to
 * XiaomiPermissionInterface. onCreate sets a transparent, animated window and then inflates the
 * binding before wiring both buttons, which use single-click wrappers to filter out repeated taps.
 */
package com.telvavia.phone.advice.voip.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.binding.XiaomiPermissionDialogBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener

class XiaomiPermissionDialog(
    var mContext: Context,
    private val listener: XiaomiPermissionInterface,
) : AlertDialog(mContext) {


    private var binding: XiaomiPermissionDialogBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        val window = window
        window?.run {
            val layoutParams = attributes
            layoutParams.windowAnimations = R.style.DialogAnimationFadeInOut
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding = XiaomiPermissionDialogBinding.inflate(layoutInflater)
        val view = binding?.root
        setContentView(view)
        // An outside tap does not close the dialog, while the back key still can because
        // cancelable is left unchanged.
        setCanceledOnTouchOutside(false)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        // Only notifies the listener and does not dismiss the dialog itself, so the listener
        // decides what happens next.
        binding?.allowButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.onAllowPermissionCalled()
            }
        }))

        // The close button also leaves dismissing to the listener.
        binding?.close?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.onCloseCalled()
            }
        }))
    }
}
