/*
 * Applies a recharge-on-the-go status response to the home fragment. It dismisses any open dialog
 * that belongs to the same astrologer once that dialog's feature is reported inactive.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse

internal class RechargeOnTheGoResponseHandler(
    private val response: RechargeOnTheGoResponse,
    private val home: FragmentHome4
) {

    fun run() {
        if (!response.isTnbExtActive) {
            // the lateinit dialog may not have been created yet
            val extensionDialog = try {
                home.mExtensionAlertDialog
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // The id check keeps a dialog for another astrologer open; a null response id never
            // matches.
            if (extensionDialog != null &&
                extensionDialog.isShowing &&
                response.astrologerLoginId != null &&
                extensionDialog.astrologerLoginId == response.astrologerLoginId
            ) {
                extensionDialog.dismiss()
            }
        }

        // The ROTG dialog is checked separately, so one response can close both dialogs.
        if (!response.isRotgActive &&
            response.astrologerLoginId != null &&
            home.alertDialogROTG?.astrologerLoginId == response.astrologerLoginId
        ) {
            home.alertDialogROTG?.dismiss()
        }
    }
}
