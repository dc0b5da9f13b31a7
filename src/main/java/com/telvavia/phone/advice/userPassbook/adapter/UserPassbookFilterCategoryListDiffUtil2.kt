package com.telvavia.phone.advice.userPassbook.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Compares string items by hashCode for both identity and contents.
 */
class UserPassbookFilterCategoryListDiffUtil2 : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    /**
     * Silences the lint check about how contents are compared in DiffUtil callbacks.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

}
