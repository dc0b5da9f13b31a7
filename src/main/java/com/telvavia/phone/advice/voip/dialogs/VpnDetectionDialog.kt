/*
 * Shows a full-screen-styled dialog after a VPN is detected, logs that it was shown, and reports
 * the continue tap to VpnDetectionInterface. The dialog cannot be cancelled by the back key or an
 * outside tap, so continue is the only way out the user has.
 */
package com.telvavia.phone.advice.voip.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.binding.VpnDetectionDialogBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener

class VpnDetectionDialog(
    var mContext: Context,
    private val listener: VpnDetectionInterface,
) : AlertDialog(mContext) {


    /**
     * Left null until onCreate inflates it, so every later access goes through a safe call.
     */
    private var binding: VpnDetectionDialogBinding? = null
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

        binding = VpnDetectionDialogBinding.inflate(layoutInflater)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        binding?.let {
            setContentView(it.root)
            setCanceledOnTouchOutside(false)
            // Also blocks the back key, unlike the other dialogs here.
            setCancelable(false)

            mFirebaseAnalytics?.let { analytics ->
                SharedHelpers.logEvent(analytics, "vpn_detection_dialog_shown")
            }

            // The single-click wrapper filters out repeated taps, so onContinueCalled fires once
            // per deliberate press; the dialog stays open unless the listener closes it.
            it.continueButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.onContinueCalled()
                }
            }))
        }
    }
}
