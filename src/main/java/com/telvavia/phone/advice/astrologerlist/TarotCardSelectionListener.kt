package com.telvavia.phone.advice.astrologerlist

import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionInterface

/**
 * The list's tarot request dialog callback: "show cards" hands the astrologer and the two card
 * values the dialog was opened with back to the list, which opens the card picker.
 */
class TarotCardSelectionListener(
    private val fragment: Astrologerslist,
    private val astrologerName: String?,
    private val cardToBeSelect: Int,
    private val fromCard: Int
) : TarotCardSelectionInterface {

    override fun onShowCardClick() {
        fragment.onTarotRequestConfirmed(astrologerName, cardToBeSelect, fromCard)
    }
}
