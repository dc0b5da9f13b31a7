/*
 * Click callback for one list entry, passing its position plus optional filter fields and
 * ListAstro item, either of which may be null.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.interfaces

import com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.ListAstro
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList

interface PopularAstroListClick {
    fun onClickAstro(pos : Int, filterFields : FilterFieldsForAstroList?, mListAstro: ListAstro?)
}
