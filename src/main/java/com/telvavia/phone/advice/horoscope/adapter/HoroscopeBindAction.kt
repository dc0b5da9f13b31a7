package com.telvavia.phone.advice.horoscope.adapter

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.telvavia.phone.advice.horoscope.bean.HoroscopeResponse
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper

/**
 * The delayed step of a horoscope row tap: the row goes back to its unselected look, then the
 * adapter's listener is told which horoscope was picked.
 */
object HoroscopeBindAction {
    @JvmStatic
    fun showSelectedState(holder: HoroscopeAdapter.HoroscopeViewHolder, adapter: HoroscopeAdapter, response: HoroscopeResponse) {
        val mBinding = holder.mBinding
        val context = holder.itemView.context
        mBinding.itemLayout.setBackgroundResource(2131233652)
        mBinding.iconContainer.setBackgroundResource(2131233632)
        mBinding.nameText.setTextColor(ContextCompat.getColor(context, 2131101362))
        mBinding.indicatorImage.setBackgroundResource(2131233632)
        mBinding.indicatorImage.setColorFilter(ContextCompat.getColor(context, 2131101361), PorterDuff.Mode.SRC_IN)
        mBinding.indicatorImage.backgroundTintList = null
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.nameText)
        adapter.mListener.onItemClick(response, mBinding.imageView, holder.bindingAdapterPosition)
    }
}
