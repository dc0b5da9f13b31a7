/*
 * Two position callbacks, one for FAQ items, one for top categories.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface FAQListener {
    fun onFaqItemClick(pos:Int)
    fun onTopCategoryClick(pos:Int)
}
