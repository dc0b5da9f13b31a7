/*
 * Builds a toast with long duration, placed at the given gravity with zero offsets, whose content
 * is an inflated custom layout showing the message text.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast

import com.telvavia.phone.advice.databinding.DialogCustomToastBinding

 class CustomToast(context: Context, msg: String,gravityToast:Int): Toast(context) {
    init {
        setGravity(gravityToast, 0, 0)
        setDuration(LENGTH_LONG)
        val inflater = LayoutInflater.from(context)
        val toastBinding = DialogCustomToastBinding.inflate(inflater)
        toastBinding.tvMsg.text = msg
        setView(toastBinding.root)
    }
}
