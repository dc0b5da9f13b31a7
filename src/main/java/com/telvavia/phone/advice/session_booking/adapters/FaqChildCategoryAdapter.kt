/*
 * Shows FAQ question rows whose answers expand when the pair's isSelected flag is set, and reports
 * row taps to an FAQListener by position. filterList swaps in a new list and redraws every row, so
 * positions reported after a filter index the filtered list. The click handler in the companion
 * object reads the listener from the adapter passed to it.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemFaqChildCategoryBinding
import com.telvavia.phone.advice.session_booking.interfaces.FAQListener
import com.telvavia.phone.advice.session_booking.model.session_faq.QuestionAnswerPair

/** Session FAQ Child Adapter.... */
class FaqChildCategoryAdapter(
    private var mList: ArrayList<QuestionAnswerPair>,
    private val mListener: FAQListener
) :
    RecyclerView.Adapter<FaqChildCategoryAdapter.FaqChildCategoryViewHolder>() {

    /**
     * The given list replaces the current reference. notifyDataSetChanged then rebinds every
     * visible row against it.
     */
    fun filterList(mFilteredList: ArrayList<QuestionAnswerPair>) {
        mList = mFilteredList
        notifyDataSetChanged()
    }

    companion object {
        /** The question row's tap, also reached through the shared click dispatcher. */
        @JvmStatic
        fun onFaqItemClick(adapter: FaqChildCategoryAdapter, holder: FaqChildCategoryViewHolder, view: View) {
            // bindingAdapterPosition is read at tap time, so it matches the list currently held in
            // mList.
            adapter.mListener.onFaqItemClick(holder.bindingAdapterPosition)
        }
    }

    inner class FaqChildCategoryViewHolder(private val mBinding: ItemFaqChildCategoryBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun binding(mQuestionAnswerPair: QuestionAnswerPair) {
            mBinding.apply {
                // A selected pair shows its answer and animates the arrow to -180 degrees, while
                // an unselected pair hides the answer and turns the arrow back to 0. The animation
                // runs again on every bind.
                if (mQuestionAnswerPair.isSelected) {
                    answerText.visibility = VISIBLE
                    arrowIcon.animate().rotation(-180f).start()
                    // Answer text is set only while the pair is selected.
                    answerText.text = mQuestionAnswerPair.answer
                } else {
                    answerText.visibility = GONE
                    arrowIcon.animate().rotation(0f).start()
                }
                questionText.text = mQuestionAnswerPair.question
                // The tap only reports the position; nothing in this adapter changes isSelected.
                questionLayout.setOnClickListener { onFaqItemClick(this@FaqChildCategoryAdapter, this@FaqChildCategoryViewHolder, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqChildCategoryViewHolder {
        return FaqChildCategoryViewHolder(
            ItemFaqChildCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: FaqChildCategoryViewHolder, position: Int) {
        val mQuestionAnswerPair = mList[position]
        holder.binding(mQuestionAnswerPair)
    }
}
