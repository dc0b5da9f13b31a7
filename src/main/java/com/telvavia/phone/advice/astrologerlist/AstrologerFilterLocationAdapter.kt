/*
 * Presents city options as checkbox rows, drawing the checked or unchecked image from each city's
 * selection flag. The adapter never writes to the list. A click sends the row index to the
 * listener, and a new image appears only after the flag changes and the row is bound again.
 */
package com.telvavia.phone.advice.astrologerlist

import app.binding.ConstraintItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.City
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import java.util.ArrayList

class AstrologerFilterLocationAdapter(
    private val cityArrayList: ArrayList<City>,
    var listener: FilterOptionClickInterface
) : RecyclerView.Adapter<AstrologerFilterLocationAdapter.AstrologerFilterMainViewHolder>() {
    override fun getItemCount(): Int {
        return cityArrayList.size
    }

    override fun onBindViewHolder(holder: AstrologerFilterMainViewHolder, position: Int) {
        // The name is read by absoluteAdapterPosition while the flag and click use
        // bindingAdapterPosition. These give the same index when this adapter is not nested inside
        // another adapter.
        holder.rowFilterItemBinding.filterNameText.text =
            cityArrayList[holder.absoluteAdapterPosition].name
        cityArrayList[holder.bindingAdapterPosition].isSelected.let {
            // Each branch sets a drawable, so reused holders always show the current city's state.
            if (it) {
                holder.rowFilterItemBinding.filterCheckImage.setImageResource(
                    com.telvavia.phone.advice.R.drawable.red_rectangle_checkbox
                )
            } else {
                holder.rowFilterItemBinding.filterCheckImage.setImageResource(
                    com.telvavia.phone.advice.R.drawable.red_rectangle_checkbox_off
                )
            }


        }

        // The click is registered again on each bind and reads the position when tapped, so it
        // follows the row the holder now displays.
        holder.rowFilterItemBinding.filterItemLayout.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener.filterItemClick(holder.bindingAdapterPosition)
                }
            })
        )
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AstrologerFilterMainViewHolder {
        val rowFilterItemBinding = ConstraintItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return AstrologerFilterMainViewHolder(rowFilterItemBinding)
    }

    inner class AstrologerFilterMainViewHolder(var rowFilterItemBinding: ConstraintItemBinding) :
        RecyclerView.ViewHolder(rowFilterItemBinding.root)
}
