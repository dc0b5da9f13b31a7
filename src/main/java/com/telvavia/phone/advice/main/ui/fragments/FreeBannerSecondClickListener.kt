/*
 * On a banner tap, reports tile "2" with the fragment's screen name when the host is MainActivity,
 * then forwards the banner's click action, if any, to the fragment.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.model.freeSection.BannerListDetailsItem
import com.telvavia.phone.advice.main.ui.activity.MainActivity

class FreeBannerSecondClickListener(
    val activityRequire: FragmentActivity, val fragment: FreeFragment,
    val banner: BannerListDetailsItem
) : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        // The type check smart-casts for tileClickEvent; other hosts skip reporting but still run
        // the action.
        if (activityRequire is MainActivity) {
            activityRequire.tileClickEvent("2", fragment.SCREEN_NAME)
        }
        banner.clickAction?.let {
            fragment.clickAction(it)
        }
    }
}
