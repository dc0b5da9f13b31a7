/*
 * One FAQ entry, read by Gson from the capitalised Question and Answer keys.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean

import com.google.gson.annotations.SerializedName

data class ExpressFaqData(
    @SerializedName("Question")
    val question: String,
    @SerializedName("Answer")
    val answer: String
)
