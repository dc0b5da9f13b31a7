/*
 * Receives the adapter's row taps, by position: card image, or button.
 */
package com.telvavia.phone.advice.tarotSelection

interface CallTarotClickListener {
    fun onCardItemClick(position: Int)
    fun onCardImageShowClick(position: Int)
}
