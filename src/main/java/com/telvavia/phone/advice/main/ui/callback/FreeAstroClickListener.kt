/*
 * Callback receiving a list position plus a FilterFieldsForAstroList and a Mainlist, either of
 * which may be null, when onFreeClick fires.
 */
package com.telvavia.phone.advice.main.ui.callback

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList

interface FreeAstroClickListener {
    fun onFreeClick(pos: Int, filterFields: FilterFieldsForAstroList?, mMainlist: Mainlist?)
}
