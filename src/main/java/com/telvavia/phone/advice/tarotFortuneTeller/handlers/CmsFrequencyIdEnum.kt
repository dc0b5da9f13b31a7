/*
 * Integer ids for reading periods, numbered 1 to 6 in declaration order.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.handlers

enum class CmsFrequencyIdEnum(val id : Int) {
    TODAY(1),
    WEEKLY(2),
    MONTHLY(3),
    YEARLY(4),
    YESTERDAY(5),
    TOMORROW(6)

}
