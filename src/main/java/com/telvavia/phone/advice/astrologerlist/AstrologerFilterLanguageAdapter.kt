/*
 * Lists language options as checkbox rows whose image follows each language's selection flag. The
 * list is only read here. Clicks hand the row position to the listener, and the checkbox only
 * changes once the flag has been updated and the row is rebound.
 */
package com.telvavia.phone.advice.astrologerlist

import app.binding.ConstraintItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.Language
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import java.util.ArrayList

class AstrologerFilterLanguageAdapter(
    private val languageArrayList: ArrayList<Language>,
    var listener: FilterOptionClickInterface
) : RecyclerView.Adapter<AstrologerFilterLanguageAdapter.AstrologerFilterMainViewHolder>() {

    override fun getItemCount(): Int {
        return languageArrayList.size
    }

    override fun onBindViewHolder(holder: AstrologerFilterMainViewHolder, position: Int) {
        // The row's item is found through bindingAdapterPosition, not the position parameter.
        holder.rowFilterItemBinding.filterNameText.text =
            languageArrayList[holder.bindingAdapterPosition].name
        // Setting an image in both branches matters because holders are reused, so an unchecked
        // row must overwrite a checked image left by an earlier item.
        languageArrayList[holder.bindingAdapterPosition].isSelected.let {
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

        // This is re-registered on every bind. Because it reads bindingAdapterPosition at click
        // time, the reported index matches the row on screen, not the one first bound.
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
