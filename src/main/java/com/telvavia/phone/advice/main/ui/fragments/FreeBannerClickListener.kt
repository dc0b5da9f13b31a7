/*
 * Forwards a tap on a banner, delivered through onSingleClick, to the fragment's clickAction
 * handler; banners without a click action do nothing.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.model.freeSection.BannerListDetailsItem

class FreeBannerClickListener(private val banner: BannerListDetailsItem, val fragment: FreeFragment) :
    OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        banner.clickAction?.let {
            fragment.clickAction(it)
        }
    }
}
