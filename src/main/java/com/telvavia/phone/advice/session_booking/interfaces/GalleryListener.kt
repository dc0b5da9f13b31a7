/*
 * Callback that opens a gallery for a session detail id, a name and a session id.
 */
package com.telvavia.phone.advice.session_booking.interfaces

interface GalleryListener {
    fun openGallery(mAstrologerUpSellSessionDetailId: Int, astroName: String,sessionID:Int)
}
