/*
 * Callbacks keyed by list position for detail toggling, image, size, removal, gift wrap and
 * break-up clicks; quantity changes also carry the current count and a plus flag.
 */
package com.telvavia.phone.advice.productSelling.interfaces

interface RemedyProductInterface {
    fun onProductDetailClick(position: Int, isFillContentVisible: Boolean)
    fun onProductImageClick(position: Int)
    fun updateItemSize(position: Int)
    fun doNotKnowItemSize(position: Int)
    fun addItemSize(position: Int)

    fun onProductItemRemove(position: Int)
    fun onGiftWrapped(position: Int)
    fun onClickBreakUp(position: Int)
    fun updateQuantity(position: Int, currentQuantity: Int, isPlus: Boolean)
}
