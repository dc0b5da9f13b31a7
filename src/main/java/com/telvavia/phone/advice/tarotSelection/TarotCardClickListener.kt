package com.telvavia.phone.advice.tarotSelection

/**
 * Told by TarotAdapter of each face-down card the user picks, with its adapter position, in the
 * order picked.
 */
interface TarotCardClickListener {
    fun setTarotClickPosition(position: Int)
}
