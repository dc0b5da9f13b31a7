package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import com.google.android.play.core.appupdate.AppUpdateInfo

private class UpdateCheckHandler(
    private val updateType: String?,
    private val home: FragmentHome4
) : (AppUpdateInfo) -> Unit {

    override fun invoke(p1: AppUpdateInfo) {
        // 2 marks an available update
        if (p1.updateAvailability() == 2)
            // "Normal" also shows the footer; any other type, including null, gets the optional
            // prompt.
            when (updateType) {
                "Normal" -> {
                    home.mBinding.footerRoot.visibility = View.VISIBLE
                    home.callUpdateAutoDialog()
                }
                else -> home.showUpdateOptional()
            }
    }
}
