/*
 * Fixed integer ids for the card reading types. Declaration order does not follow id order.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.handlers

enum class CardReadingEnum(val id: Int) {
    THREECARD(id = 1),
    SINGLECARD(id = 6),
    LOVECARD(id = 2),
    WELLNESSCARD(id = 3),
    STATEOFMINDCARD(id = 5)
}
