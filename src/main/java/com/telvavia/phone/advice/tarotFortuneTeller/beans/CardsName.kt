/*
 * Maps a card key string such as "card7" to that card's display name. The name is read from the
 * app's string resources through the given Context, so the text follows the current locale and
 * configuration.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.beans

import android.content.Context
import com.telvavia.phone.advice.R

/**
 * Holds no state; the lookup sits in the companion object, so callers use CardsName.getCardName
 * without creating an instance.
 */
class CardsName {
    companion object {
        /**
         * Returns the string resource for keys card1 through card44 (44 keys in all), or null for
         * any other input. The match is exact and case-sensitive, so "card45", "card0", "Card3",
         * "card07" or an empty string all give null, and each caller must handle the null result
         * before showing it.
         */
        fun getCardName(number: String, context : Context): String? {
            // Each branch compares the whole string, so listing card10 to card44 before card1 to
            // card9 changes nothing: "card12" matches only its own branch and yields
            // R.string.card12, never R.string.card1. Adding a card needs both a new string
            // resource and a new branch here, or its key falls through to the null case.
            when (number) {
                "card10" -> return context.resources.getString(R.string.card10)
                "card11" -> return context.resources.getString(R.string.card11)
                "card12" -> return context.resources.getString(R.string.card12)
                "card13" -> return context.resources.getString(R.string.card13)
                "card14" -> return context.resources.getString(R.string.card14)
                "card15" -> return context.resources.getString(R.string.card15)
                "card16" -> return context.resources.getString(R.string.card16)
                "card17" -> return context.resources.getString(R.string.card17)
                "card18" -> return context.resources.getString(R.string.card18)
                "card19" -> return context.resources.getString(R.string.card19)
                "card20" -> return context.resources.getString(R.string.card20)
                "card21" -> return context.resources.getString(R.string.card21)
                "card22" -> return context.resources.getString(R.string.card22)
                "card23" -> return context.resources.getString(R.string.card23)
                "card24" -> return context.resources.getString(R.string.card24)
                "card25" -> return context.resources.getString(R.string.card25)
                "card26" -> return context.resources.getString(R.string.card26)
                "card27" -> return context.resources.getString(R.string.card27)
                "card28" -> return context.resources.getString(R.string.card28)
                "card29" -> return context.resources.getString(R.string.card29)
                "card30" -> return context.resources.getString(R.string.card30)
                "card31" -> return context.resources.getString(R.string.card31)
                "card32" -> return context.resources.getString(R.string.card32)
                "card33" -> return context.resources.getString(R.string.card33)
                "card34" -> return context.resources.getString(R.string.card34)
                "card35" -> return context.resources.getString(R.string.card35)
                "card36" -> return context.resources.getString(R.string.card36)
                "card37" -> return context.resources.getString(R.string.card37)
                "card38" -> return context.resources.getString(R.string.card38)
                "card39" -> return context.resources.getString(R.string.card39)
                "card40" -> return context.resources.getString(R.string.card40)
                "card41" -> return context.resources.getString(R.string.card41)
                "card42" -> return context.resources.getString(R.string.card42)
                "card43" -> return context.resources.getString(R.string.card43)
                "card44" -> return context.resources.getString(R.string.card44)

                "card1" -> return context.resources.getString(R.string.card1)
                "card2" -> return context.resources.getString(R.string.card2)
                "card3" -> return context.resources.getString(R.string.card3)
                "card4" -> return context.resources.getString(R.string.card4)
                "card5" -> return context.resources.getString(R.string.card5)
                "card6" -> return context.resources.getString(R.string.card6)
                "card7" -> return context.resources.getString(R.string.card7)
                "card8" -> return context.resources.getString(R.string.card8)
                "card9" -> return context.resources.getString(R.string.card9)
                else -> return null
            }
        }
    }
}
