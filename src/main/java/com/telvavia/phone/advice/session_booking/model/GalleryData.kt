package com.telvavia.phone.advice.session_booking.model

/**
 * The session-booking screens name the gallery's picked item here: it is the astro gallery's
 * GalleryData (photo uri, crop state, selection).
 */
typealias GalleryData = com.telvavia.astro_gallery.model.GalleryData
