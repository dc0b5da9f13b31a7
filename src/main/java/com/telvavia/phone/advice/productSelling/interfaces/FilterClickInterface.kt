/*
 * Callback contract reporting a filter click by its list position.
 */
package com.telvavia.phone.advice.productSelling.interfaces

interface FilterClickInterface {
    fun onFilterClick(position: Int)
}
