/*
 * Handles taps whose row must be looked up when the tap happens rather than at bind time. The
 * handler reads the holder's bindingAdapterPosition and does nothing when it falls outside
 * consultations, such as NO_POSITION (-1) while the row is being removed.
 */
package com.telvavia.phone.advice.adapters

import android.view.View

// kind 0 opens the clicked consultation, any other kind asks to delete it
class ViewHolderClickListener(
    private val holder: ConsultationViewHolder,
    private val adapter: ConsultationAdapter,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val pos = holder.bindingAdapterPosition
                if (pos >= 0 && pos < adapter.consultations.size) {
                    adapter.onItemClick(adapter.consultations[holder.bindingAdapterPosition])
                }
            }
            else -> {
                val pos = holder.bindingAdapterPosition
                if (pos >= 0 && pos < adapter.consultations.size) {
                    val item = adapter.consultations[holder.bindingAdapterPosition]
                    // The delete callback receives both the current position and the item found
                    // there.
                    holder.onChatDelete(holder.bindingAdapterPosition, item)
                }
            }
        }
    }
}
