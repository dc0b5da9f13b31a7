/*
 * One shared, reassignable GalleryData list that any caller may read or replace.
 */
package com.telvavia.phone.advice.session_booking.utils

import com.telvavia.phone.advice.session_booking.model.GalleryData

object ImagesData {
     var mPreViewImagesList: ArrayList<GalleryData> = ArrayList()
}
