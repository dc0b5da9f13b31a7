/*
 * Single callback passing the position of a gallery item to delete.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface OnGalleryItemDeleteListener {
    fun onItemDelete(position: Int)
}
