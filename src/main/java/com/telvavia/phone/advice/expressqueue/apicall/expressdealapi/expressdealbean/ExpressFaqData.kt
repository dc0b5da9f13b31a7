package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean

/**
 * One question and answer pair, shown as one expandable FAQ row.
 */
data class ExpressFaqData(
    val Question: String,
    val Answer: String
)
