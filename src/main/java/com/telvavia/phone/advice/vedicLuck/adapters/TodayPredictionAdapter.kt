/*
 * Binds a list of HTML strings to one text label per row, each shown in the Open Sans asset font.
 * Items come only through the two-argument constructor; with the no-argument constructor both
 * fields stay null.
 */
package com.telvavia.phone.advice.vedicLuck.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelBinding

class TodayPredictionAdapter : RecyclerView.Adapter<TodayPredictionAdapter.ViewHolder> {

    private var mContext: Context? = null
    private var mValues: List<String>? = null

    constructor() {

    }

    constructor(context: Context?,
                items: List<String>?) {
        this.mContext = context
        this.mValues = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var otherBinding = LabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        var holder = ViewHolder(otherBinding);
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The font is loaded from assets on every bind. mContext must be non-null here, so binding
        // works only after the two-argument constructor.
        var font = Typeface.createFromAsset(mContext!!.assets, "OPEN-SANS-REGULAR.TTF")
        holder.binding.label.typeface = font
        // Legacy mode parses the item as HTML. A null item leaves the recycled label showing
        // whatever text it had before.
        mValues?.get(position)?.let {
            holder.binding.label.text =
                HtmlCompat.fromHtml(
                    it,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }
    }


    override fun getItemCount(): Int {
        return mValues!!.size

    }

    class ViewHolder(binding: LabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: LabelBinding

        init {
            this.binding = binding
        }
    }

}
