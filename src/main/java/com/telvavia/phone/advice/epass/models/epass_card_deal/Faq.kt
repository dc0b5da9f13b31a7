/*
 * Holds one question-answer pair, which Gson fills from the Question and Answer JSON keys.
 */
package com.telvavia.phone.advice.epass.models.epass_card_deal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Faq(
    @SerializedName("Answer")
    val answer: String?,
    @SerializedName("Question")
    val question: String?
): Serializable
