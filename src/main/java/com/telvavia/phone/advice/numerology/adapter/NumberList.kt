package com.telvavia.phone.advice.numerology.adapter

/**
 * Row data for the compatibility number grid. name is the number as shown and as sent to the
 * compatibility call.
 */
class NumberList(
    var name: String,
)
