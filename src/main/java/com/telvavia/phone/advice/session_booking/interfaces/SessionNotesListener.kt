/*
 * Single callback taking notes text; UpcomingChildAdapter calls it only with non-null notes.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface SessionNotesListener {
    fun openNotes(notes:String)
}
