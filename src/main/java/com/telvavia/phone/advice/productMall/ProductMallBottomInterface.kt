/*
 * Callbacks for tapping a product item by position, or closing the panel.
 */
package com.telvavia.phone.advice.productMall

interface ProductMallBottomInterface {
    fun onProductItemClick(itemPosition: Int)
    fun onProductBottomClose()
}
