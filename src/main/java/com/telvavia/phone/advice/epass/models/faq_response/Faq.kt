/*
 * Holds one question and answer read from JSON, plus a mutable isCollapsed flag that starts false.
 */
package com.telvavia.phone.advice.epass.models.faq_response

import com.google.gson.annotations.SerializedName

data class Faq(
    @SerializedName("Answer")
    val answer: String?,
    @SerializedName("Question")
    val question: String?,
    var isCollapsed : Boolean = false
)
