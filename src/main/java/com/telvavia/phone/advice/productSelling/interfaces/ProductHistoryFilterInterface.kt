/*
 * Callbacks that apply a filter by item id or clear it.
 */
package com.telvavia.phone.advice.productSelling.interfaces

interface ProductHistoryFilterInterface {
    fun onApplyFilterClick(itemId: Int)
    fun onClearFilterClick()
}
