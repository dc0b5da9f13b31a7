/*
 * Pay and dismiss callbacks that take a nullable id; dismiss also passes a position.
 */
package com.telvavia.phone.advice.productSelling.interfaces

interface OnProductItemListener {
    fun onProductPayClick(mAstrologerUpSellId:Int?)
    fun onProductPayDismissClick(mAstrologerUpSellId:Int?,position: Int)
}
