/*
 * Shows FAQ categories as a row of cards, one selected at a time, and reports each tap to an
 * FAQListener with the tapped position. The selected index lives in mCheckedPosition, which every
 * holder reads. A tap highlights its card at once, stores its position and rebinds all rows. Each
 * rebind gives the chosen card the selected stroke and gives the others the default background and
 * stroke. Binding the chosen card also performs a click on its tap area.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.FaqCategoryItemBinding
import com.telvavia.phone.advice.session_booking.interfaces.FAQListener
import com.telvavia.phone.advice.session_booking.model.session_faq.FAQCategory
import java.util.ArrayList

class FaqTopCategoryAdapter(private val mList : ArrayList<FAQCategory> , private val mListener : FAQListener) : RecyclerView.Adapter<FaqTopCategoryAdapter.FaqTopCategoryAdapterViewHolder>() {

    /**
     * Index of the selected category. Starting at 0 makes the first row selected before any tap,
     * and -1 draws every row as unselected.
     */
    private var mCheckedPosition = 0

    inner class FaqTopCategoryAdapterViewHolder(val mBinding: FaqCategoryItemBinding) : RecyclerView.ViewHolder(mBinding.root){
        /**
         * Captured when the holder is created, before any highlight is applied, so unselected rows
         * can be put back to the layout's own background.
         */
        private val mDefaultBackground = mBinding.cardView.background

        @SuppressLint("NotifyDataSetChanged")
        fun binding(data: FAQCategory) {
            with(mBinding){

            questionText.text = data.questionCat

            if (mCheckedPosition == -1){
                cardView.background = mDefaultBackground
                cardView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#737373")))
            }else{
                if (mCheckedPosition == bindingAdapterPosition) {
                    cardView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#FFCE00")))
                        // Performing the click runs whatever listener clickArea holds at that
                        // moment, since the listener for this data is attached at the end of this
                        // method. Any exception it throws is dropped.
                        try {
                            clickArea.isClickable = true
                            clickArea.performClick()
                        }catch (e : Exception){
                            
                        }

                }else {
                    cardView.background = mDefaultBackground
                    cardView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#737373")))
                }
            }

            clickArea.setOnClickListener { onCategoryClick(this@FaqTopCategoryAdapter, this@FaqTopCategoryAdapterViewHolder, data, it) }

            }
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: FaqTopCategoryAdapterViewHolder, position: Int) {
        holder.binding(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqTopCategoryAdapterViewHolder {
        val mBinding = FaqCategoryItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return FaqTopCategoryAdapterViewHolder(mBinding)
    }

    companion object {
        /** A category's tap, also reached through the shared click dispatcher. */
        @SuppressLint("NotifyDataSetChanged")
        fun onCategoryClick(adapter: FaqTopCategoryAdapter, holder: FaqTopCategoryAdapterViewHolder, data: FAQCategory, view: View) {
            val cardView = holder.mBinding.cardView
            adapter.mListener.onTopCategoryClick(holder.bindingAdapterPosition)

            cardView.setBackgroundColor(Color.parseColor("#F2FFF5"))
            cardView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#FFCE00")))
            // If the holder has lost its place, bindingAdapterPosition is RecyclerView.NO_POSITION
            // (-1), and storing it makes the next rebind draw every row unselected.
            if (adapter.mCheckedPosition != holder.bindingAdapterPosition) {
                adapter.mCheckedPosition = holder.bindingAdapterPosition
            }
            // Rebinding every row clears the highlight from the previously selected card. The new
            // card keeps the background set above, because the selected branch of binding does not
            // reset it.
            adapter.notifyDataSetChanged()
        }
    }
}
