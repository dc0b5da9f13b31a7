/*
 * Holds a row's binding, together with the adapter and screen callbacks that listener classes call
 * through it. The audio listener can be attached once here because it looks up its row at tap
 * time.
 */
package com.telvavia.phone.advice.adapters

import binding.ConsultationItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List

class ConsultationViewHolder(
    val adapter: ConsultationAdapter,
    val binding: ConsultationItemBinding,
    val onRatingChange: (Boolean, Float, List, Int) -> Unit,
    val onChatDelete: (Int, List?) -> Unit,
    val onChatCallAgain: (String?) -> Unit,
    val onViewChat: (List) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.audioButton.setOnClickListener(ViewHolderClickListener(this, adapter, 0))
    }
}
