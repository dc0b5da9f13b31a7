/*
 * Row click callbacks; the plain click also passes the row's view type.
 */
package com.telvavia.phone.advice.productSelling.interfaces

interface ProductOrderHistoryInterface {
    fun itemClick(position: Int,viewType:Int)
    fun itemClickDetails(position: Int)
}
