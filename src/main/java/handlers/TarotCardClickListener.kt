package handlers

import android.view.View
import com.telvavia.phone.advice.adapters.MessageWrapper
import com.telvavia.phone.advice.adapters.TitleViewHolder
import com.telvavia.phone.advice.tarotSelection.TarotImageRequest

/**
 * A tap on a chat row's picked tarot cards: the chat screen shows the cards' combined image full
 * size. The wrapper is the row's message; kind names the row (2: the user's picked cards).
 */
class TarotCardClickListener(
    private val holder: TitleViewHolder,
    private val wrapper: MessageWrapper,
    private val request: TarotImageRequest,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.chatListener?.tapToView(request.imagePath)
    }
}
