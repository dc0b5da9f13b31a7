/*
 * Callback that passes an offer banner's PageSectionStripDetail, which may be null, to its
 * handler.
 */
package com.telvavia.phone.advice.main.ui.callback

import com.telvavia.phone.advice.main.model.homeExpo2.PageSectionStripDetail

interface OfferBannerClickInterface {
    fun onOfferBannerClick(pageSectionStripDetail: PageSectionStripDetail?)
}
