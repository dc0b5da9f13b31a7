/*
 * Shows each string of the list as a tappable chip and reports taps to a PanchangItemClick
 * listener. Binding gives every row its default look. A tap switches the chip to a highlighted
 * look, disables it, calls the listener with the text and position, and then posts a restore on
 * the main looper that runs 100 ms later. The companion method repeats that restore step for a
 * given holder and adapter.
 */
package com.telvavia.phone.advice.panchang.adapter

import binding.PanchangItemBinding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper

import java.util.ArrayList

class PanchangItemAdapter(private val context: Context, private val mList: ArrayList<String>, private var listener: PanchangItemClick) : RecyclerView.Adapter<PanchangItemAdapter.ViewHolder>() {

    /**
     * The binding is inflated against the parent so it gets layout params, but it is not attached,
     * since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) = ViewHolder(PanchangItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The default background, font and color are set on every bind so a recycled holder never
     * keeps the highlighted look of an earlier row. Any exception while binding is printed, and
     * the row is left as it was.
     */
    override fun onBindViewHolder(holder : ViewHolder, position : Int) {
        try {
            val string = mList[position]
            holder.viewBinding.textView.text = string

            holder.viewBinding.textView.background = ContextCompat.getDrawable(context, R.drawable.panchang_item_bg)
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular,holder.viewBinding.textView)
            holder.viewBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.viewBinding.textView.setOnClickListener {
                holder. viewBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.viewBinding.textView.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_orange_circle)
                TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, holder.viewBinding.textView)
                // A disabled view delivers no clicks, so repeated taps within the 100 ms window do
                // not call the listener again.
                holder.viewBinding.textView.isEnabled = false
                listener.onItemClick(string, position)
                // restore the default style shortly after the click
                Handler(Looper.getMainLooper()).postDelayed({
                    holder.viewBinding.textView.background = ContextCompat.getDrawable(context, R.drawable.panchang_item_bg)
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular,holder.viewBinding.textView)
                    holder.viewBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.black))
                    holder.viewBinding.textView.isEnabled = true
                }, 100)

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount() = mList.size

    class ViewHolder(var viewBinding : PanchangItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        /** The delayed step of a tap: gives the chip its default look back and enables it again. */
        @JvmStatic
        fun runItemAction(holder: ViewHolder, adapter: PanchangItemAdapter) {
            holder.viewBinding.textView.background = ContextCompat.getDrawable(adapter.context, R.drawable.panchang_item_bg)
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, holder.viewBinding.textView)
            holder.viewBinding.textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.black))
            holder.viewBinding.textView.isEnabled = true
        }
    }
}
