/*
 * Pairs a list of SessionsList items with its Pagination; Gson leaves either null when its key is
 * absent.
 */
package com.telvavia.phone.advice.session_booking.model.mysessions

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("List")
    val list: List<SessionsList>?,
    @SerializedName("Pagination")
    val pagination: Pagination?
)
