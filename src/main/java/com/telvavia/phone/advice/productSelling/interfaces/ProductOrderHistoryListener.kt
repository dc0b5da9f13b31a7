/*
 * One callback that reports a notes click at a list position.
 */
package com.telvavia.phone.advice.productSelling.interfaces

interface ProductOrderHistoryListener {
    fun onNotesClick(position: Int)
}
