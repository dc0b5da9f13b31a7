/*
 * Pay and dismiss callbacks by upsell id; dismiss also passes the position.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface OnSessionItemListener {
    fun onPayClick(mAstrologerUpSellId: Int?)
    fun onPayDismissClick(mAstrologerUpSellId: Int?,position:Int)
}
