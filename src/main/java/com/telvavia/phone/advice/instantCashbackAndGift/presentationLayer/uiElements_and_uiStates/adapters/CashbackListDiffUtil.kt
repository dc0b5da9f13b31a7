/*
 * Both differ checks compare hashCode alone. An entry counts as the same item, with the same
 * contents, only while its hash is unchanged, so any change that alters the hash makes the item
 * count as a different entry.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.adapters

import androidx.recyclerview.widget.DiffUtil

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.responses.CashbackListResponse.CashbackData.CashbackDetails

class CashbackListDiffUtil:DiffUtil.ItemCallback<CashbackDetails>() {

    override fun areContentsTheSame(oldItem: CashbackDetails, newItem:CashbackDetails): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun areItemsTheSame(oldItem: CashbackDetails, newItem:CashbackDetails): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

}
