/*
 * Callback interface for price-detail clicks, passing a click-type string and an astroAmount
 * value.
 */
package com.telvavia.phone.advice.liveShow.interfaces

interface PriceDetailBottomInterface {
    fun onPriceDetailsItemClick(clickType:String, astroAmount:Double)
}
