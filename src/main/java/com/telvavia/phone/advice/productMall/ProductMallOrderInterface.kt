/*
 * Position-based callbacks for an order list: detail toggle, removal, onClickBreakUp, and image
 * taps.
 */
package com.telvavia.phone.advice.productMall

interface ProductMallOrderInterface {
    fun onProductDetailClick(position: Int, isFillContentVisible: Boolean)
    fun onProductItemRemove(position: Int)
    fun onClickBreakUp(position: Int)
    fun onProductImageClick(position: Int)
}
