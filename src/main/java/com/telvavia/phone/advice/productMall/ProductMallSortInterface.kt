/*
 * Callback reporting which sort option was tapped and whether it is now selected.
 */
package com.telvavia.phone.advice.productMall

interface ProductMallSortInterface {
    fun onSortItemClick(itemClick:Int,selected:Boolean)
}
