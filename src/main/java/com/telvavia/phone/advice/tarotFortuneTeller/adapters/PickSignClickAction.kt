package com.telvavia.phone.advice.tarotFortuneTeller.adapters

/**
 * The delayed step of a sign tap: the grid takes taps again.
 */
object PickSignClickAction {
    @JvmStatic
    fun resetItemClick(adapter: PickSignAdapter) {
        adapter.itemClick = true
    }
}
