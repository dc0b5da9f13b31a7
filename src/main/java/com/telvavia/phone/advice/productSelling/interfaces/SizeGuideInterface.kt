/*
 * Two callbacks, for picking or measuring a ring size, that pass item and product ids plus
 * nullable detail and cart ids.
 */
package com.telvavia.phone.advice.productSelling.interfaces

interface SizeGuideInterface {
    fun onRingSizeClick(itemId: Int, productItemId: Int, astrologerUpSellProductDetailId: Int?, shoppingCartItemId: Int?)
    fun onMeasureRingSizeClick(itemId: Int, productItemId: Int, astrologerUpSellProductDetailId: Int?, shoppingCartItemId: Int?)
}
