/*
 * One horoscope row's display name and the drawable resource id of its icon.
 */
package com.telvavia.phone.advice.horoscope.bean

data class HoroscopeResponse(val mName: String, val mIcon: Int)
