/*
 * Tells DiffUtil how to match passbook transaction rows between list updates, using hashCode for
 * both checks.
 */
package com.telvavia.phone.advice.userPassbook.adapter

import androidx.recyclerview.widget.DiffUtil

import com.telvavia.phone.advice.userPassbook.response.UserTransactionsListResponse

class UserPassbookListDiffUtil : DiffUtil.ItemCallback<UserTransactionsListResponse.Datas.Data>() {
    override fun areItemsTheSame(
        oldItem: UserTransactionsListResponse.Datas.Data,
        newItem: UserTransactionsListResponse.Datas.Data
    ): Boolean {
        // Since identity uses the same hash as content, a changed row counts as a new item: a
        // removal plus an insertion.
        return oldItem.hashCode() ==newItem.hashCode()
    }

    override fun areContentsTheSame(
        oldItem: UserTransactionsListResponse.Datas.Data,
        newItem: UserTransactionsListResponse.Datas.Data
    ): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

}
