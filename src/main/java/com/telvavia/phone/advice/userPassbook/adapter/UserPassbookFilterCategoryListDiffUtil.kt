/*
 * Compares filter category items by hashCode in both checks, so two items count as the same item
 * exactly when they also count as having unchanged contents.
 */
package com.telvavia.phone.advice.userPassbook.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telvavia.phone.advice.userPassbook.response.UserTransactionsCategoryListResponse

class UserPassbookFilterCategoryListDiffUtil : DiffUtil.ItemCallback<UserTransactionsCategoryListResponse.Datas>() {
    override fun areItemsTheSame(oldItem: UserTransactionsCategoryListResponse.Datas, newItem: UserTransactionsCategoryListResponse.Datas): Boolean {
        return oldItem.hashCode() == newItem.hashCode()

    }

    override fun areContentsTheSame(oldItem: UserTransactionsCategoryListResponse.Datas, newItem: UserTransactionsCategoryListResponse.Datas): Boolean {
        return  oldItem.hashCode() == newItem.hashCode()
    }

}
