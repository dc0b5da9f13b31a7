/*
 * Pairs an Int image and an Int bg_color with a text string.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.beans

data class TarotMainBean(
    val image:Int,
    val text:String,
    val bg_color: Int
)
