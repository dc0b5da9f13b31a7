/*
 * Parses a recharge-on-the-go JSON payload on an IO coroutine and takes at most one of two
 * actions. When isTnbExtActive is set with a login id, it plays try-buy audio and asks the
 * extension view model for a recharge pack id. Failing that, an active ROTG flag shows the ROTG
 * dialog on the UI thread. The parsed response then goes to home.updateRechargeOnTheGo on the main
 * thread. Any exception, including bad JSON, skips all of this without a message.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.google.gson.Gson
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse
import com.telvavia.phone.advice.voip.VoipCallingRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeOnTheGoLauncher(
    private val data: String,
    private val home: FragmentHome4
) {

    fun launch() {
        // A fresh scope is not tied to the fragment's lifecycle, so the work keeps running after
        // the fragment goes away; the isOnActivity checks are the only guard.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = Gson().fromJson(data, RechargeOnTheGoResponse::class.java)

                // The branches are checked in order, so a payload with both flags active takes
                // only the first one.
                when{
                    response.isTnbExtActive && response.astrologerLoginId !=null -> {
                        // The audio is requested even when the home is not on its activity; only
                        // the pack-id request checks isOnActivity.
                        VoipCallingRepository.emitPlayTryBuyAudio(true)
                        if (home.isOnActivity){
                            home.mExtensionViewModel.getRechargePackID(response.callSessionId,response.astrologerLoginId)
                        }
                    }
                    response.isRotgActive && home.isOnActivity && response.astrologerLoginId != null -> {
                        // The dialog has to be shown on the UI thread, and when home.activity is
                        // null the block is skipped without a message.
                        home.activity?.runOnUiThread{onRotgResponse(home,response)}
                    }
                }

                withContext(Dispatchers.Main){
                    home.updateRechargeOnTheGo(response)
                }
            } catch (e: Exception) {
                // Malformed payloads and dispatch failures are ignored
            }
        }
    }

    companion object{
        fun onRotgResponse(home: FragmentHome4, response: RechargeOnTheGoResponse) {
            showRotgDialog(home,response)
        }

        /**
         * Sets isCalledOnce and replaces home.alertDialogROTG with a new dialog, closing any old
         * one that is still showing, so at most one shows at a time. The ROTG audio is requested
         * before the isOnActivity check, so it plays even when no dialog is shown.
         */
        private fun showRotgDialog(home: FragmentHome4, response: RechargeOnTheGoResponse) {
            VoipCallingRepository.emitPlayROTGAudio(true)
            if (home.isOnActivity) {
                home.isCalledOnce = true
                val context = home.requireContext()
                val activity = home.requireActivity()
                home.alertDialogROTG?.takeIf { it.isShowing }?.dismiss()
                home.alertDialogROTG = ROTGAlertDialog(context, activity)

                // The login id is set before show, so the dialog has it from the moment it
                // appears.
                home.alertDialogROTG?.astrologerLoginId = response.astrologerLoginId

                home.alertDialogROTG?.apply {
                    if (!isShowing) show()
                }
            }
        }
    }
}
