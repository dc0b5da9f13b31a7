/*
 * Single click callback that passes its Boolean isCross flag through to the implementing handler.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.interfaces

interface FreeFiveMinMainInterface {

    fun freeFiveMainClick(isCross :Boolean)
}
