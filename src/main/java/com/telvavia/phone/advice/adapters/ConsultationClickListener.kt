/*
 * Sends a tap on a row's type icon, name, photo or view-chat button to the holder's callbacks,
 * using the item captured at bind time.
 */
package com.telvavia.phone.advice.adapters

import android.view.View
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List

class ConsultationClickListener(
    private val holder: ConsultationViewHolder,
    private val consultation: List,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The login id is passed as a string, or null when absent.
            0, 1, 2 -> holder.onChatCallAgain(consultation.astrologerLoginId?.toString())
            else -> holder.onViewChat(consultation)
        }
    }
}
