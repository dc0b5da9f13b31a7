/*
 * Shows the tarot menu rows in a RecyclerView and runs a timed select-then-notify sequence when
 * one is tapped. A tap clears the shared itemClick flag and restyles four views: the clickView
 * ring, the frame, the title colour and font, and the icon background, tint and filter. After 500
 * ms every one of those is set to its unselected look and listener.onItemClick receives the bean
 * and image view. After 700 ms taps are accepted again. The companion notifyItemSelected applies
 * the same restore-and-notify step to a given holder.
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
import app.binding.TarotMainBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.tarotFortuneTeller.beans.TarotMainBean
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.TarotItemClickListener
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper

class TarotMainAdapter(
                       val context: Context,
                       private val mList: List<TarotMainBean>,
                       var listener: TarotItemClickListener
) :
    RecyclerView.Adapter<TarotMainAdapter.ViewHolder>() {
    /**
     * Adapter-wide tap lock; while false, taps on every row are ignored until the 700 ms task
     * resets it.
     */
    var itemClick=true

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=TarotMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Exceptions during binding are printed and swallowed, leaving the row partly bound rather
        // than stopping the list.
        try {

            val ItemsViewModel = mList[position]
            // Sets the regular font on bind so a holder recycled mid-highlight does not show a
            // semibold title.
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, holder.viewBinding.title)
            // image is a drawable resource id resolved through the adapter's context.
            holder.viewBinding.imageView.setImageDrawable(ContextCompat.getDrawable(context, ItemsViewModel.image))
            holder.viewBinding.title.text = ItemsViewModel.text
            holder.viewBinding.clickView.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener(){
                override fun onSingleClick(v: View?) {
                    // First tap wins; later taps within 700 ms of it fall through without effect.
                    if(itemClick) {
                        itemClick=false
                        holder.viewBinding.clickView.setBackgroundResource(R.drawable.ic_oval_golden_stroke)
                        holder.viewBinding.frame.setBackgroundResource(R.drawable.rectangle_curve_gold)
                        holder.viewBinding.title.setTextColor(ContextCompat.getColor(context,R.color.DAB256))
                        // selected icon background drawable
                        holder.viewBinding.icon.setBackgroundResource(2131233633)
                        // The icon gets a blue_green background tint and a white SRC_IN filter, so
                        // the glyph shows in white over the tinted background while selected.
                        holder.viewBinding.icon.backgroundTintList=ContextCompat.getColorStateList(context,R.color.blue_green)
                        holder.viewBinding.icon.setColorFilter(
                            ContextCompat.getColor(context, R.color.white),

                            android.graphics.PorterDuff.Mode.SRC_IN
                        )
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, holder.viewBinding.title)
                        val handler = Handler(Looper.getMainLooper())
                        // Undoes each selected-state change; the lambda holds this holder and
                        // bean, so a holder rebound before 500 ms is restyled while the old bean
                        // is still reported.
                        handler.postDelayed({
                            holder.viewBinding.clickView.setBackgroundResource(R.drawable.ic_woman_tarot_unselected)
                            holder.viewBinding.frame.setBackgroundResource(R.drawable.rectangle_curve_white)
                            holder.viewBinding.title.setTextColor(ContextCompat.getColor(context,R.color.textColor))
                            holder.viewBinding.icon.setBackgroundResource(R.drawable.rectangle_curve_white)
                            holder.viewBinding.icon.setColorFilter(
                                ContextCompat.getColor(context, R.color.main_icon_color),

                                android.graphics.PorterDuff.Mode.SRC_IN
                            )
                            // Clearing the tint list is needed because the white background alone
                            // would otherwise stay tinted blue_green from the selected state.
                            holder.viewBinding.icon.backgroundTintList=null
                            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, holder.viewBinding.title)
                            // Called after the row is restyled, so the listener sees the
                            // unselected look.
                            listener.onItemClick(ItemsViewModel,holder.viewBinding.imageView)
                        }, 500)
                        val handler1 = Handler(Looper.getMainLooper())
                        // 700 ms is 200 ms past the callback, keeping a second tap from firing
                        // while the listener's work begins.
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
     * Wraps the generated binding so handlers reach clickView, frame, title, icon and imageView
     * directly.
     */
    class ViewHolder(var viewBinding: TarotMainBinding):
        RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        /** The end of a row's tap highlight: the row looks unselected again and the listener hears of the pick. */
        @JvmStatic
        fun notifyItemSelected(holder: ViewHolder, adapter: TarotMainAdapter, item: TarotMainBean) {
            // Uses the holder's own context since this static method has no access to the
            // adapter's context field.
            val context = holder.itemView.context
            holder.viewBinding.clickView.setBackgroundResource(R.drawable.ic_woman_tarot_unselected)
            holder.viewBinding.frame.setBackgroundResource(R.drawable.rectangle_curve_white)
            holder.viewBinding.title.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            holder.viewBinding.icon.setBackgroundResource(R.drawable.rectangle_curve_white)
            holder.viewBinding.icon.setColorFilter(
                ContextCompat.getColor(context, R.color.main_icon_color),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
            // Also drops the blue_green background tint, matching the 500 ms restore step;
            // itemClick is left unchanged here.
            holder.viewBinding.icon.backgroundTintList = null
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, holder.viewBinding.title)
            adapter.listener.onItemClick(item, holder.viewBinding.imageView)
        }
    }
}
