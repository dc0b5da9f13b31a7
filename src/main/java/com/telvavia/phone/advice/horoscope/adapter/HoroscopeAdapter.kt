/*
 * Shows a list of horoscope entries as rows with an icon and a name, and turns a tap on a row into
 * a short highlight followed by a callback. onCreateViewHolder inflates one ItemHoroscopeBinding
 * per row, onBindViewHolder hands the item at that position to the holder, and bind fills in the
 * content and installs the click handler. On a tap the row switches to a selected style, returns
 * to the plain style after 500 ms and then calls the listener, and clicks are accepted again after
 * 700 ms. The itemClick flag belongs to the adapter, so one tap blocks taps on every row until it
 * is reset.
 */
package com.telvavia.phone.advice.horoscope.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.ItemHoroscopeBinding
import com.telvavia.phone.advice.horoscope.bean.HoroscopeResponse
import com.telvavia.phone.advice.horoscope.interfaces.HoroscopeClickListener
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper

/**
 * The list is kept as passed in and is never edited here, so changes the caller makes appear in
 * getItemCount and bind once the adapter is notified.
 */
class HoroscopeAdapter(private val mContext: Context, private val mListOfHoroscope: ArrayList<HoroscopeResponse>, val mListener:
HoroscopeClickListener) :
    RecyclerView.Adapter<HoroscopeAdapter.HoroscopeViewHolder>(){

    /**
     * True means a tap is accepted. A tap sets it to false, and it becomes true again 700 ms
     * later, so any second tap within that window does nothing.
     */
    var itemClick = true
    override fun getItemCount(): Int {
        return mListOfHoroscope.size
    }

    override fun onBindViewHolder(holder: HoroscopeViewHolder, position: Int) {
        val mData = mListOfHoroscope[position]
        holder.bind(mData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoroscopeViewHolder {
        val mBinding = ItemHoroscopeBinding.inflate(LayoutInflater.from(mContext),parent,false)
        return HoroscopeViewHolder(mBinding)
    }

    inner class HoroscopeViewHolder(var mBinding:ItemHoroscopeBinding):RecyclerView.ViewHolder(mBinding.root){
        fun bind(mData: HoroscopeResponse) {

            // mIcon is passed to getDrawable as a resource id, so it must name a drawable
            // resource.
            mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(mContext,mData.mIcon))
            mBinding.nameText.text = mData.mName
            // This is set on every bind, so a recycled view starts in the regular weight that a
            // tap later swaps to semi-bold and back.
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular,mBinding.nameText)

            mBinding.itemLayout.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener(){
                override fun onSingleClick(view: View?) {
                        if (itemClick){
                            itemClick = false
                            // selected look
                            mBinding.itemLayout.setBackgroundResource(2131233661)
                            mBinding.iconContainer.setBackgroundResource(2131233634)
                            mBinding.nameText.setTextColor(ContextCompat.getColor(mContext, 2131101364))
                            mBinding.indicatorImage.setBackgroundResource(2131233633)
                            mBinding.indicatorImage.backgroundTintList = ContextCompat.getColorStateList(mContext, 2131100896)
                            mBinding.indicatorImage.setColorFilter(ContextCompat.getColor(mContext, 2131101507), PorterDuff.Mode.SRC_IN)
                            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, mBinding.nameText)
                            // The runnable is posted to the main looper so the view changes happen
                            // on the UI thread. After 500 ms it undoes the selected styling above,
                            // and it also clears the indicator's background tint.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // back to the unselected look, then report the click
                                mBinding.itemLayout.setBackgroundResource(2131233652)
                                mBinding.iconContainer.setBackgroundResource(2131233632)
                                mBinding.nameText.setTextColor(ContextCompat.getColor(mContext, 2131101362))
                                mBinding.indicatorImage.setBackgroundResource(2131233632)
                                mBinding.indicatorImage.setColorFilter(ContextCompat.getColor(mContext, 2131101361), PorterDuff.Mode.SRC_IN)
                                mBinding.indicatorImage.backgroundTintList = null
                                TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.nameText)
                                // bindingAdapterPosition is read when the delay ends, not at the
                                // tap. If the row was removed in the meantime it can be
                                // RecyclerView.NO_POSITION.
                                mListener.onItemClick(mData, mBinding.imageView,bindingAdapterPosition)

                            }, 500)
                            // Both delays count from the tap, so this fires 200 ms after the
                            // listener call at 500 ms. The listener therefore always runs while
                            // taps are still blocked.
                            Handler(Looper.getMainLooper()).postDelayed({
                                itemClick = true
                            }, 700)
                        }
                }
            }))
        }
    }
}
