/*
 * Callback for a tap on a filter option, identified only by its position.
 */
package com.telvavia.phone.advice.astrologerlist

interface FilterOptionClickInterface {
    fun filterItemClick(position: Int)
}
