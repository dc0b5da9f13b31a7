/*
 * Shows one row per ChartDetail with its name, its prediction and an underlined call-to-action
 * text. Taps on a row's details button go to the OnClickVedicInterface passed in. The companion
 * functions repeat the two click bodies in static form, taking the adapter and position as
 * arguments.
 */
package com.telvavia.phone.advice.vedicLuck.adapters

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.vedicLuck.OnClickVedicInterface
import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights.ChartDetail
import app.binding.TodayTransitItemBinding

class TodayTransitAdapter(
    private val context: Context?,
    private val summaryList: List<ChartDetail>,
    private val onClickInterfaceone: OnClickVedicInterface?
) : RecyclerView.Adapter<TodayTransitAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewBinding = TodayTransitItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Regular Open Sans is applied to the whole row first, then semi-bold overrides it on the
        // button and the name, so this order decides which font each view ends with.
        TarotFontsHelper.setFont(holder.binding.root, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(
            TarotFontsHelper.opensans_semiBold,
            holder.binding.viewDetails,
            holder.binding.name
        )
        holder.binding.name.text = summaryList[position]?.name
        holder.binding.prediction.text = summaryList[position]?.prediction
        // The underline spans the full text, from 0 to its length. The view is then hidden, so the
        // text is set but never shown.
        val content = SpannableString(summaryList[position]?.clickToActionText)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        holder.binding.clickToAction.text = content
        holder.binding.clickToAction.visibility = View.GONE
        holder.binding.clickToAction.setOnClickListener() {

        }

        holder.binding.viewDetails.setOnClickListener() {
            // The position is captured at bind time, so the callback receives the item that was at
            // that index when the row was bound.
            onClickInterfaceone?.onButtoneditClick(summaryList[position])
        }
    }

    /**
     * Returning the position gives every row its own view type, so a pooled holder is reused only
     * for the same index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return summaryList.size
    }

    companion object {
        // The hidden call-to-action's listener body (empty), as the shared click dispatcher runs it.
        @JvmStatic
        fun onEmptyClick(view: View) {
        }

        // The view-details tap's body, as the shared adapter click dispatcher runs it.
        @JvmStatic
        fun onEditClick(adapter: TodayTransitAdapter, position: Int, view: View) {
            // This reads the same private fields that the instance listener in onBindViewHolder
            // uses.
            adapter.onClickInterfaceone?.onButtoneditClick(adapter.summaryList[position])
        }
    }

    class MyViewHolder(binding: TodayTransitItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: TodayTransitItemBinding

        init {
            this.binding = binding
        }
    }
}
