/*
 * Image tap callback with a URL and an optional index that defaults to null.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface OnImageClickListener {
    fun onImageClick(url: String,imgIndex: Int? = null)
}
