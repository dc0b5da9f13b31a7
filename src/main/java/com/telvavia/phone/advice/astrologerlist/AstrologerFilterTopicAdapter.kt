/*
 * Shows topic options as checkbox rows whose image reflects each topic's selection flag. The list
 * is read only. Tapping a row passes its position to the listener, and the image updates only once
 * the flag is changed and the row is bound again.
 */
package com.telvavia.phone.advice.astrologerlist

import app.binding.ConstraintItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroTopic
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import java.util.ArrayList

class AstrologerFilterTopicAdapter(
    private val topicArrayList: ArrayList<AstroTopic>,
    var listener: FilterOptionClickInterface
) : RecyclerView.Adapter<AstrologerFilterTopicAdapter.AstrologerFilterMainViewHolder>() {
    override fun getItemCount(): Int {
        return topicArrayList.size
    }

    override fun onBindViewHolder(holder: AstrologerFilterMainViewHolder, position: Int) {
        // The topic is fetched by bindingAdapterPosition instead of the position parameter.
        holder.filterItemBinding.filterNameText.text =
            topicArrayList[holder.bindingAdapterPosition].name
        topicArrayList[holder.bindingAdapterPosition].isSelected.let {
            // Both branches assign a checkbox image, so recycled rows never show a stale check.
            if (it) {
                holder.filterItemBinding.filterCheckImage.setImageResource(
                    com.telvavia.phone.advice.R.drawable.red_rectangle_checkbox
                )
            } else {
                holder.filterItemBinding.filterCheckImage.setImageResource(
                    com.telvavia.phone.advice.R.drawable.red_rectangle_checkbox_off
                )
            }
        }

        // It is set fresh on each bind and reads the position when clicked, so a reused holder
        // reports the topic it currently shows.
        holder.filterItemBinding.filterItemLayout.setOnClickListener(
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

    inner class AstrologerFilterMainViewHolder(var filterItemBinding: ConstraintItemBinding) :
        RecyclerView.ViewHolder(filterItemBinding.root)
}
