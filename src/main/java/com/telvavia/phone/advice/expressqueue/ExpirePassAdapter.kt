/*
 * Binds a list of expired or redeemed pass records into a RecyclerView, inflating an item binding
 * per row and passing each position's record to an ExpirePassViewHolder.
 */
package com.telvavia.phone.advice.expressqueue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ListN
import databinding.ExpirePassItemBinding

/**
 * Holds the caller's list by reference, so appended items appear after a notify call.
 */
class ExpirePassAdapter(
    val passList: List<ListN>
) : RecyclerView.Adapter<ExpirePassViewHolder>() {

    override fun getItemCount(): Int {
        return passList.size
    }

    override fun onBindViewHolder(holder: ExpirePassViewHolder, position: Int) {
        holder.bind(passList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpirePassViewHolder {
        return ExpirePassViewHolder(
            ExpirePassItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
    }

}
