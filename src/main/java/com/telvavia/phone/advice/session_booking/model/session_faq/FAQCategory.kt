/*
 * Groups a list of question-answer pairs under a category name, read by Gson from
 * "QuestionAnswerPair" and "QuestionCat".
 */
package com.telvavia.phone.advice.session_booking.model.session_faq

import com.google.gson.annotations.SerializedName

data class FAQCategory(
    @SerializedName("QuestionAnswerPair")
    val questionAnswerPair: List<QuestionAnswerPair>,
    @SerializedName("QuestionCat")
    val questionCat: String?
)
