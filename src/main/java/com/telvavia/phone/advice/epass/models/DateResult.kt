/*
 * Pairs a within-five-days flag with the count of days left.
 */
package com.telvavia.phone.advice.epass.models

data class DateResult(
    val isWithinFiveDays: Boolean,
    val daysLeft: Long
)
