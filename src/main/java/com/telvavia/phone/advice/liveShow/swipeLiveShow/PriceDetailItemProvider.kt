/*
 * A no-argument function object that returns a new PriceDetailItem each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.PriceDetailItem

internal object PriceDetailItemProvider : () -> PriceDetailItem {
    override fun invoke() = PriceDetailItem()
}
