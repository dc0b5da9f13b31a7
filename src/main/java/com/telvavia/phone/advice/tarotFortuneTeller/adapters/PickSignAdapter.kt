/*
 * Binds a list of TarotMainBean rows (text, image, tint colour) into a RecyclerView and turns a
 * tap into a short highlight followed by a callback. A tap clears the shared itemClick flag,
 * switches the row to the blurred option background and a semibold title, then posts two
 * main-looper tasks. After 500 ms the row is restored and listener.onItemClick gets the bean and
 * its image view. After 700 ms the flag is set again. Because the flag belongs to the adapter, one
 * tap blocks taps on every row until that second task runs.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PickSignBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.tarotFortuneTeller.beans.TarotMainBean
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.TarotItemClickListener
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper

class PickSignAdapter (
    private val context: Context,
    private val mList: List<TarotMainBean>,
    var listener: TarotItemClickListener
) :
    RecyclerView.Adapter<PickSignAdapter.ViewHolder>() {
    /**
     * True while taps are accepted; it is shared by all rows, and between 500 and 700 ms after a
     * tap the listener has already been called but new taps are still ignored.
     */
    var itemClick=true

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=PickSignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding is printed and swallowed, so a bad bean leaves that row
        // partly bound instead of crashing the list.
        try {

            val ItemsViewModel = mList[position]
            // Resets the title to the regular font on every bind, so a recycled holder does not
            // keep the semibold face from an earlier tap.
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, holder.viewBinding.title)
            holder.viewBinding.title.text = ItemsViewModel.text

            holder.viewBinding.imageView.setImageResource(ItemsViewModel.image)
            // bg_color is a colour resource id, turned into a ColorStateList that tints tintView's
            // background.
            holder.viewBinding.tintView.backgroundTintList= ContextCompat.getColorStateList(context, ItemsViewModel.bg_color)
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, holder.viewBinding.title)
            holder.viewBinding.clickView.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener(){
                override fun onSingleClick(v: View) {
                    // Taps arriving while the flag is false are ignored.
                    if(itemClick) {
                        itemClick=false
                        holder.viewBinding.background.setBackgroundResource(R.drawable.ic_other_option_blur)
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, holder.viewBinding.title)
                        val handler = Handler(Looper.getMainLooper())
                        // The lambda captures this holder and bean as they were at tap time; if
                        // the holder is rebound within 500 ms, it restores the rebound row but
                        // still reports the originally tapped bean.
                        handler.postDelayed({
                            holder.viewBinding.background.setBackgroundResource(R.drawable.ic_other_option)
                            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, holder.viewBinding.title)

                            listener.onItemClick(ItemsViewModel,holder.viewBinding.imageView)
                        }, 500)
                        val handler1 = Handler(Looper.getMainLooper())
                        // Runs 200 ms after the listener call, so taps are unlocked only after the
                        // listener has run.
                        handler1.postDelayed({
                            itemClick=true
                        }, 700)
                    }
                }

            }))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Keeps the generated binding so binds and click handlers reach child views without lookups.
     */
    class ViewHolder(var viewBinding: PickSignBinding):
        RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        /** The end of a row's tap highlight: the row looks normal again and the listener hears of the pick. */
        @JvmStatic
        fun notifyItemSelected(holder: ViewHolder, adapter: PickSignAdapter, item: TarotMainBean) {
            // Unlike the tap path, this does not touch itemClick; the flag is only set again by
            // the 700 ms task.
            holder.viewBinding.background.setBackgroundResource(R.drawable.ic_other_option)
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, holder.viewBinding.title)
            adapter.listener.onItemClick(item, holder.viewBinding.imageView)
        }
    }
}
