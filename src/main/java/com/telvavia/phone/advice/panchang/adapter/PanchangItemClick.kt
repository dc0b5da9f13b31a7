/*
 * Callback that an adapter calls with a tapped item's text and its adapter position.
 */
package com.telvavia.phone.advice.panchang.adapter

interface PanchangItemClick {
    fun onItemClick(string: String?, position: Int)
}
