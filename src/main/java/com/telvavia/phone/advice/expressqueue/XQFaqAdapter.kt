/*
 * Supplies FAQ rows to a RecyclerView from a fixed list. The row count is the list size, each new
 * row inflates an XQFaqBinding without attaching it to the parent, and each bind hands the entry
 * at that position to XQFaqViewHolder.bind.
 */
package com.telvavia.phone.advice.expressqueue

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean.ExpressFaqData

import databinding.XQFaqBinding

class XQFaqAdapter(
       private val faqList :List<ExpressFaqData>
) : RecyclerView.Adapter<XQFaqViewHolder>() {

    override fun getItemCount(): Int {
        return faqList.size
    }

    override fun onBindViewHolder(holder: XQFaqViewHolder, position: Int) {
        val faqInfo:ExpressFaqData = faqList.get(position)
        holder.bind(faqInfo)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XQFaqViewHolder {
        val view:XQFaqBinding = XQFaqBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return XQFaqViewHolder(view)
    }
}
