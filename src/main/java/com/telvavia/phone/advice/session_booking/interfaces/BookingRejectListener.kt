/*
 * Callback taking a rejected booking's position and its nullable upsell id.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface BookingRejectListener {
    fun bookingRejectResult(position: Int, astroUpsellID:Int?)
}
