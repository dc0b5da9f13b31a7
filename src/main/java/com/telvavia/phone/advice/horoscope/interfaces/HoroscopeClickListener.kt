/*
 * Callback contract that passes a tapped horoscope item, its view and its list position.
 */
package com.telvavia.phone.advice.horoscope.interfaces

import android.view.View

import com.telvavia.phone.advice.horoscope.bean.HoroscopeResponse

interface HoroscopeClickListener {
    fun onItemClick(item : HoroscopeResponse, view: View, position: Int)
}
