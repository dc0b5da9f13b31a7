/*
 * Shows category options as rows with a checkbox image taken from each item's selection flag. The
 * adapter only reads the list it is given. A tap passes the row's position to the listener, and
 * the image changes only after the flag is updated and the row is bound again.
 */
package com.telvavia.phone.advice.astrologerlist

import app.binding.ConstraintItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroCategory
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import java.util.ArrayList

class AstrologerFilterCategoryAdapter(
    private val categoryArrayList: ArrayList<AstroCategory>,
    var listener: FilterOptionClickInterface
) : RecyclerView.Adapter<AstrologerFilterCategoryAdapter.AstrologerFilterMainViewHolder>() {
    override fun getItemCount(): Int {
        return categoryArrayList.size
    }

    override fun onBindViewHolder(holder: AstrologerFilterMainViewHolder, position: Int) {
        // Items are looked up by bindingAdapterPosition rather than by the position argument.
        holder.rowFilterItemBinding.filterNameText.text =
            categoryArrayList[holder.bindingAdapterPosition].name
        // The flag picks between the on and off checkbox drawables. Both branches set an image, so
        // a recycled row never keeps the previous item's state.
        categoryArrayList[holder.bindingAdapterPosition].isSelected.let {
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

        // The click listener is set anew on each bind and reads the position only when clicked, so
        // a recycled holder reports the row it currently shows.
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
