package com.telvavia.phone.advice.astrologerlist

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList

/**
 * Callbacks a filter dialog uses to report apply, clear and close actions.
 */
interface AddClearFilterListener {
    fun onApplyFilter(
        filterFields: FilterFieldsForAstroList?
    )


    fun onClearFilter()

    fun onCrossClick()
}
