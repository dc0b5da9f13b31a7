/*
 * Callback for an app update check that acts only when an update is available. For the Normal type
 * it shows the footer and the update dialog; for any other type it shows the optional update
 * prompt.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

private class UpdateCheckHandler(
    private val updateType: String?,
    private val home: FragmentHome4
) : (AppUpdateInfo) -> Unit {

    override fun invoke(p1: AppUpdateInfo) {
        if (p1.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
            // A null type falls through to the optional prompt.
            when (updateType) {
                "Normal" -> {
                    home.mBinding.footerRoot.visibility = View.VISIBLE
                    home.callUpdateAutoDialog()
                }
                else -> home.showUpdateOptional()
            }
    }
}
