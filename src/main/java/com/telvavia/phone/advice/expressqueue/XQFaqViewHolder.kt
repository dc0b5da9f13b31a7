/*
 * Shows one FAQ question with an answer that expands and collapses when the question area is
 * tapped, swapping the arrow between down and up chevrons.
 */
package com.telvavia.phone.advice.expressqueue

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean.ExpressFaqData

import databinding.XQFaqBinding

class XQFaqViewHolder(viewBinding:XQFaqBinding) : RecyclerView.ViewHolder(viewBinding.root)
{
    var binding : XQFaqBinding = viewBinding
    fun bind(expressFaqData: ExpressFaqData)
    {
      // Each bind starts the row collapsed, because a recycled holder may still be showing an
      // earlier entry's answer. As a result, an expanded answer is not remembered once its row
      // scrolls away and is rebound.
      binding.ivArrow.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_chevron_down_black_48dp
        )
        binding.tvAnswer.visibility = View.GONE
        binding.layoutQuestion.setOnClickListener {
            // The toggle decides from the answer's current visibility, so any state other than
            // VISIBLE counts as collapsed and opens on tap.
            if (binding.tvAnswer.visibility != View.VISIBLE) {
                binding.tvAnswer.visibility = View.VISIBLE
                binding.ivArrow.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_chevron_up_black_48dp
                )
            } else {
                binding.tvAnswer.visibility = View.GONE
                binding.ivArrow.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_chevron_down_black_48dp
                )
            }
        }
        binding.tvQuestion.text = expressFaqData.question
        binding.tvAnswer.text = expressFaqData.answer
   }
}
