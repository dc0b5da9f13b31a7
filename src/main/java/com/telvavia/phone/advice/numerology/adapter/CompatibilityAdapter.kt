/*
 * Lists NumberList items by name in a RecyclerView and reports each tap as the item plus its
 * position. The adapter keeps the list reference it was given and indexes into it both on bind and
 * on each click. The list must therefore still hold an item at a position when that position is
 * bound or clicked.
 */
package com.telvavia.phone.advice.numerology.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCompatibilityBinding
import java.util.ArrayList

class CompatibilityAdapter(private val heroList :  ArrayList<NumberList>, private val listener: (NumberList, Int) -> Unit) : RecyclerView.Adapter<CompatibilityAdapter.ViewHolder>() {

    class ViewHolder(private var itemBinding: ItemCompatibilityBinding) :RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItem(hero: NumberList){
            itemBinding.tvName.text=hero.name
        }

    }

    override fun getItemCount(): Int {
        return heroList.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only for layout params.
        return ViewHolder(
            ItemCompatibilityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(heroList[position])
        // The position is read from the holder when clicked, and the item is looked up by that
        // position.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            // NO_POSITION is -1, returned while the row is being removed or before layout catches
            // up; the tap is then dropped rather than indexing -1.
            if (pos != RecyclerView.NO_POSITION) {
                listener(heroList[pos], pos)
            }
        }

    }

    companion object {
        // The row's click body, as the shared adapter click dispatcher runs it.
        @JvmStatic
        fun dispatchItemClick(adapter: CompatibilityAdapter, position: Int, view: android.view.View) {
            // The position must be a valid index into heroList; -1 or an index past the end throws
            // IndexOutOfBoundsException.
            adapter.listener(adapter.heroList[position], position)
        }
    }


}
