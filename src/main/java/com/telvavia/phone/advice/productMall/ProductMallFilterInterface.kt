/*
 * Callbacks for closing, clearing, or applying filters, given as integer-keyed selection sets plus
 * optional price bounds.
 */
package com.telvavia.phone.advice.productMall

interface ProductMallFilterInterface {
    fun onCloseClick()
    fun onClearFilterClick()
    fun onApplyFilterClick(
        filterSelection: HashMap<Int, MutableSet<Int>>,
        minPrice: Double?,
        maxPrice: Double?
    )
}
