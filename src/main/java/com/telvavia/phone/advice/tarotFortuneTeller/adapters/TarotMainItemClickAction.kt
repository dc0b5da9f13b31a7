package com.telvavia.phone.advice.tarotFortuneTeller.adapters

/**
 * The delayed step of a tap on the tarot menu: the list takes taps again.
 */
object TarotMainItemClickAction {
    @JvmStatic
    fun resetItemClick(adapter: TarotMainAdapter) {
        adapter.itemClick = true
    }
}
