/*
 * Declares one no-argument callback, onShowCardClick, carrying no position or card data.
 */
package com.telvavia.phone.advice.tarotSelection

interface TarotCardSelectionInterface {
    fun onShowCardClick()
}
