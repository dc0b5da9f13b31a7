/*
 * Tells the paging diff which rows of a mixed list are the same row and whether they changed.
 * Astrologer entries are matched by login id, header strings by value, and any other object by
 * identity for sameness or by equality for contents. The change payload hands back the new item
 * only when the compared keys differ; otherwise it defers to the base class.
 */
package com.telvavia.phone.advice.newProfile.adapters

import androidx.recyclerview.widget.DiffUtil

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist

class AstrologerListDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Mainlist && newItem is Mainlist) {
            oldItem.astrologerLoginId == newItem.astrologerLoginId
        } else if (oldItem is String && newItem is String) {
            oldItem == newItem
        } else {
            oldItem === newItem
        }
    }

    /**
     * Astrologer contents compare only the login id, so a row whose other fields change is not
     * redrawn by diffing alone.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Mainlist && newItem is Mainlist) {
            oldItem.astrologerLoginId == newItem.astrologerLoginId
        } else if (oldItem is String && newItem is String) {
            oldItem == newItem
        }else {
            oldItem == newItem
        }
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return if (oldItem is Mainlist && newItem is Mainlist) {
            if (oldItem.astrologerLoginId != newItem.astrologerLoginId) {
                newItem
            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }else if (oldItem is String && newItem is String) {
            if (oldItem != newItem) {
                newItem
            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }
        else {
            super.getChangePayload(oldItem, newItem)
        }

    }
}
