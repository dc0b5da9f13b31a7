/*
 * Shows a title-less success dialog after an express payment, built from a view binding in
 * onCreate; init then wires its two taps, one opening the astrologer list in a new task and one
 * dismissing the dialog.
 */
package com.telvavia.phone.advice.expressqueue.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import databinding.ExpresspaysucessBinding

class ExpressPaySuccessDialog(val mContext: Context) : AlertDialog(mContext,R.style.CustomAlertDialog) {

private lateinit var binding: ExpresspaysucessBinding


    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private fun init() {
        binding.joinExpressQNowTxt.setOnClickListener {
            val intent=Intent(mContext, AstroListMainViewAll::class.java)
            // Combined with CLEAR_TASK and NEW_TASK, the list activity starts as the root of a
            // task whose existing activities are cleared, so Back does not return to earlier
            // screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("RechargeScreen", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            mContext.startActivity(intent)
        }

        binding.cancelDialogImage.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        if (window != null){
            window?.attributes?.windowAnimations = R.style.dialog_animation
        }
        // binding is lateinit, so it must be assigned here before init reads it.
        binding = ExpresspaysucessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only outside taps are blocked; Back can still cancel the dialog.
        setCanceledOnTouchOutside(false)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        init()
    }
}
