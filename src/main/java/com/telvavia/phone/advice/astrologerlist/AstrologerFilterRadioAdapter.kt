/*
 * Shows rating options as rows with a radio-button image chosen from each FilterRatingModel's
 * selection flag. The adapter only draws the flags. Which option is selected is decided by the
 * listener, which receives the tapped row's position, and the rows change once the flags are
 * updated and rebound.
 */
package com.telvavia.phone.advice.astrologerlist

import app.binding.RadioFilterItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import java.util.ArrayList

class AstrologerFilterRadioAdapter(
    private var ratingArray: ArrayList<FilterRatingModel>,
    var listener: FilterOptionClickInterface
) : RecyclerView.Adapter<AstrologerFilterRadioAdapter.AstrologerFilterMainViewHolder>() {
    override fun getItemCount(): Int {
        return ratingArray.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AstrologerFilterMainViewHolder {

        // The inflated root is cast to ConstraintLayout. If the layout root is another type, this
        // throws ClassCastException before the binding is made.
        val view: ConstraintLayout =
            LayoutInflater.from(parent.context)
                .inflate(com.telvavia.phone.advice.R.layout.radio_filter_item, parent, false) as ConstraintLayout
        return AstrologerFilterMainViewHolder(RadioFilterItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: AstrologerFilterMainViewHolder, position: Int) {
        // Unlike the other filter adapters, the item is read by the position argument passed to
        // this call.
        holder.binding.filterNameText.text = ratingArray[position].filterName
        // Both branches set a drawable so a reused holder never keeps another row's radio state.
        if (ratingArray[position].isSelected) {
            holder.binding.filterCheckImage.setImageResource(
                com.telvavia.phone.advice.R.drawable.radio_button_selected_fullblack
            )
        } else {
            holder.binding.filterCheckImage.setImageResource(
                com.telvavia.phone.advice.R.drawable.radio_button_notselected_fullblack
            )
        }
        // The listener is set on every bind and reports bindingAdapterPosition at click time, not
        // the position used above.
        holder.binding.filterItemLayout.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener.filterItemClick(holder.bindingAdapterPosition)
                }
            })
        )
    }

    inner class AstrologerFilterMainViewHolder(var binding: RadioFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
