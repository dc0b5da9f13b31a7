/*
 * Gson model pairing the List array of ListAstro entries with nullable Pagination details.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("List")
    val list: List<ListAstro>,
    @SerializedName("Pagination")
    val pagination: Pagination?
)
