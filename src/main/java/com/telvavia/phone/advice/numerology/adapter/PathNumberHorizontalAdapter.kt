/*
 * Shows PathList entries as rows with an icon and a name, and hands each tap to the listener with
 * the item and its position. The image field goes to setImageResource, so it must be a valid
 * drawable resource id. Binding and clicks index the same list reference, so a click passes
 * whatever item sits at the holder's current position at that moment.
 */
package com.telvavia.phone.advice.numerology.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPathNumberBinding
import java.util.ArrayList

class PathNumberHorizontalAdapter(private val heroList: ArrayList<PathList>, private val listener: (PathList, Int) -> Unit) : RecyclerView.Adapter<PathNumberHorizontalAdapter.ViewHolder>() {

    class ViewHolder(var itemBinding: ItemPathNumberBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindItem(hero: PathList) {
            itemBinding.ivIcon.setImageResource(hero.image)
            itemBinding.tvName.text = hero.name


        }
    }

    override fun getItemCount(): Int {
        return heroList.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent supplies
        // only layout params.
        return ViewHolder(
            ItemPathNumberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(heroList[position])
        // The click reports the holder's current position and the item at that index when tapped.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            // adapterPosition is -1 while the row is being removed or a change is pending layout;
            // such a tap is dropped.
            if (pos != RecyclerView.NO_POSITION) listener(heroList[pos], pos)
        }

    }

    companion object {
        // The row's click body, as the shared adapter click dispatcher runs it.
        @JvmStatic
        fun dispatchItemClick(adapter: PathNumberHorizontalAdapter, position: Int, view: android.view.View) {
            // No position check here: -1 or an index past the end of heroList throws
            // IndexOutOfBoundsException, so the caller must pass a valid index.
            adapter.listener(adapter.heroList[position], position)
        }
    }

}
