/*
 * Header row: bind puts the toString() text of any item into subtitleText, so a String shows as
 * itself.
 */
package com.telvavia.phone.advice.newProfile.viewHolder

import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoTextBinding

class HeaderViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Any) {
        binding.subtitleText.text = item.toString()
    }
}
