/*
 * Single callback that reports a click on the item at a position.
 */
package com.telvavia.phone.advice.productSelling.interfaces

interface ProductImageClickInterface {
    fun itemClick(position: Int)
}
