/*
 * When a dialog is dismissed, kind 0 reports a denial with empty strings to BaseLocationFragment,
 * and any other kind checks location permission again.
 */
package com.telvavia.phone.advice.baseclass

import android.content.DialogInterface

class DialogDismissListener internal constructor(
    private val owner: BaseLocationFragment,
    private val kind: Int = 0,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> owner.permissionDenied("", "")
            else -> owner.checkLocationPermission()
        }
    }
}
