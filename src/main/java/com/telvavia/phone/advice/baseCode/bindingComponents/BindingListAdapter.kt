package com.telvavia.phone.advice.baseCode.bindingComponents

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A [ListAdapter] that tracks whether a non-empty list has been submitted
 * and refreshes all items when that state changes.
 * It provides two generic parameters to bind data and viewHolder:
 * [VH] and [T]
 */
@Suppress("LeakingThis")
abstract class BindingListAdapter<T, VH : RecyclerView.ViewHolder>(val callback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(callback) {

    /**
     * Changes only when the list goes between empty and non-empty, so a full refresh happens on
     * that switch and not on every submit.
     */
    var isSubmitted: Boolean = false
        private set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }


    override fun submitList(list: MutableList<T>?) {
        super.submitList(list)
        // A null list and an empty list both count as not submitted.
        isSubmitted = !(list.isNullOrEmpty())
    }

    override fun submitList(list: MutableList<T>?, commitCallback: Runnable?) {
        super.submitList(list, commitCallback)
        isSubmitted = !(list.isNullOrEmpty())
    }

}
