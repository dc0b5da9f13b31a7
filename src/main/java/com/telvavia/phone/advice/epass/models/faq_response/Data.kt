/*
 * Wraps the FAQ list that Gson reads from the Faq JSON key.
 */
package com.telvavia.phone.advice.epass.models.faq_response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Data(
    @SerializedName("Faq")
    val faq: ArrayList<Faq>
)
