/*
 * Callback that passes a tapped tarot item and its image view. TarotMainFragment uses the image
 * view for the shared-element transition.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.handlers

import android.widget.ImageView
import com.telvavia.phone.advice.tarotFortuneTeller.beans.TarotMainBean

interface TarotItemClickListener {
    fun onItemClick(tarotBean: TarotMainBean, imageView: ImageView)
}
