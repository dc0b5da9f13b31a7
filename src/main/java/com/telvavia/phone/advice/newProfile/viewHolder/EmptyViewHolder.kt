/*
 * Holds an ItemEmptyBinding row. It has no bind step, so the inflated layout shows as it is.
 */
package com.telvavia.phone.advice.newProfile.viewHolder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemEmptyBinding

class EmptyViewHolder(val binding: ItemEmptyBinding) : RecyclerView.ViewHolder(binding.root)
