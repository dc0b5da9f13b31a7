/*
 * Wraps one page of ListAstro entries together with its Pagination block, read by Gson from the
 * "List" and "Pagination" keys.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.popularAstro

import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.ListAstro

data class Data(
    @SerializedName("List")
    val list: List<ListAstro>,
    @SerializedName("Pagination")
    val pagination: Pagination?
)
