/*
 * Holds one FAQ question and its answer, plus a mutable selection flag.
 */
package com.telvavia.phone.advice.session_booking.model.session_faq

import com.google.gson.annotations.SerializedName

data class QuestionAnswerPair(
    @SerializedName("Answer")
    val answer: String?,
    @SerializedName("Question")
    val question: String?
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and it
     * starts false.
     */
    var  isSelected : Boolean = false
}
