/*
 * Per-row callbacks for item, plus, minus and add-to-cart clicks, keyed by position.
 */
package com.telvavia.phone.advice.productSelling.interfaces

interface ProductItemInterface {
    fun itemClick(position: Int)
    fun itemPlusClick(position: Int)
    fun itemMinusClick(position: Int)
    fun itemAddCartClick(position: Int)
}
