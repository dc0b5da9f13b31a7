/*
 * Shows a list of CardSelection requests in a RecyclerView, one compact_tarot_item row per
 * request. Each view holder looks up its views once, wraps them in a TarotItemBinding and sets
 * fonts. onBindViewHolder then fills the row from the CardSelection at that position. When a card
 * is selected and has an image, it shows the card names, image, count and time; otherwise it hides
 * those panels. The button's Done or Show Cards style depends on the item's selection and its
 * place in the list. Taps go out through CallTarotClickListener with the row position, and an
 * image tap also sets isImageSeen on the list item itself.
 */
package com.telvavia.phone.advice.tarotSelection

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TarotItemBinding
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.CardSelection
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.SelectedCardDetailItem
import com.telvavia.phone.advice.utils.AdviceUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * tarotRequestList is read on every bind, and its size decides the button style. Its items are
 * changed in place by the image click handler. mContext supplies the fonts, drawables, Glide
 * requests and inflation.
 */
class CallTarotRequestAdapter(
    val mContext: Context,
    private val tarotRequestList: ArrayList<CardSelection>,
    private val callTarotListener: CallTarotClickListener
) : RecyclerView.Adapter<CallTarotRequestAdapter.TarotViewHolder>() {

    /**
     * Inner so that init can reach the adapter's mContext for asset fonts.
     */
    inner class TarotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned in init, so it is set once construction finishes; the safe calls below never
         * skip in practice.
         */
        var binding: TarotItemBinding? = null

        /**
         * Each lookup throws NullPointerException with the resource name if the inflated row lacks
         * that id, so a layout mismatch fails at holder creation rather than at bind.
         */
        init {
            val selectionSummaryCard: CardView = requireView(itemView, 2131362228)
            val cardImageContainer: CardView = requireView(itemView, 2131362238)
            // Required by the layout but not kept in the binding
            requireView<CardView>(itemView, 2131362269)
            requireView<LinearLayout>(itemView, 2131362988)
            val cardImage: ImageView = requireView(itemView, 2131363747)
            // The row root must be a RelativeLayout, or this cast throws ClassCastException.
            val root = itemView as RelativeLayout
            val cardNamesText: TextView = requireView(itemView, 2131365419)
            val imageTimeText: TextView = requireView(itemView, 2131365333)
            val summaryTimeText: TextView = requireView(itemView, 2131365893)
            val selectCardsText: TextView = requireView(itemView, 2131366171)
            val totalCardsText: TextView = requireView(itemView, 2131366183)
            val selectedCountText: TextView = requireView(itemView, 2131366184)
            val showCardsButton: TextView = requireView(itemView, 2131366201)
            val imageSeenText: TextView = requireView(itemView, 2131366259)
            val imageNotSeenText: TextView = requireView(itemView, 2131366260)
            binding = TarotItemBinding(
                root, selectionSummaryCard, cardImageContainer, cardImage,
                cardNamesText, imageTimeText, summaryTimeText, selectCardsText, totalCardsText,
                selectedCountText, showCardsButton, imageSeenText, imageNotSeenText
            )
            // Fonts are loaded per holder, and with one view type per position (see
            // getItemViewType) that is once per position.
            val regular = Typeface.createFromAsset(mContext.assets, "OPEN-SANS-REGULAR.TTF")
            val bold = Typeface.createFromAsset(mContext.assets, "OPEN-SANS-SEMI-BOLD.TTF")
            binding?.totalCardsText?.typeface = bold
            binding?.selectCardsText?.typeface = regular
            binding?.showCardsButton?.typeface = bold
            binding?.selectedCountText?.typeface = regular
            binding?.imageSeenText?.typeface = regular
            binding?.imageNotSeenText?.typeface = bold
        }

        /**
         * findChildViewById searches itemView's descendants and returns null when no view has the
         * id.
         */
        private fun <T : View> requireView(itemView: View, id: Int): T {
            return ViewBindings.findChildViewById<T>(itemView, id)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
        }
    }

    override fun getItemCount(): Int {
        return tarotRequestList.size
    }

    override fun onBindViewHolder(holder: TarotViewHolder, position: Int) {
        val cardQuestions = tarotRequestList.get(position)

        // All three conditions must hold; an empty imagePath counts as nothing selected and falls
        // to the else branch.
        if(cardQuestions.isCardSelected && cardQuestions.imagePath != null && cardQuestions.imagePath!!.isNotEmpty()){
            holder.binding?.cardImageContainer?.visibility = View.VISIBLE
            holder.binding?.selectionSummaryCard?.visibility = View.VISIBLE

            // Numbered list of the selected card names
            val builder = StringBuilder()
            val selectedCardDetails = cardQuestions.selectedCardDetail
            for (i in 0 until selectedCardDetails.size) {
                val detail: SelectedCardDetailItem = selectedCardDetails[i]
                // The numeral for i + 1 comes from AdviceUtils.toRomanNumeral, so numbering starts
                // at 1, not 0.
                val roman = AdviceUtils.toRomanNumeral(i + 1)
                builder.append(roman).append(". ").append(detail.cardName)
                // A newline is added only between entries, so two names give one line break and no
                // trailing newline.
                if (i < selectedCardDetails.size - 1) {
                    builder.append("\n")
                }
            }
            holder.binding?.cardNamesText?.setText(builder)

            // The !! cannot throw here because init always sets binding.
            Glide.with(mContext)
                .load(cardQuestions.imagePath)
                .into(holder.binding?.cardImage!!)

            // The count comes from totalCards, not selectedCardDetail.size. 0 or 1 gives the
            // singular, for example "You have Selected 1 Card", and 3 gives "Cards".
            if (cardQuestions.totalCards <=1)
                holder.binding?.selectedCountText?.text = "You have Selected " + cardQuestions.totalCards + " Card"
            else
                holder.binding?.selectedCountText?.text = "You have Selected " + cardQuestions.totalCards + " Cards"

            // The pattern has no zone, so the time is read in the default time zone. parse stops
            // after the seconds and ignores any trailing text. A value at 14:05:00 displays as
            // 02:05 PM. On a parse failure the trace is printed and both time texts stay
            // unchanged.
            if (cardQuestions.cardSelectedAt != null && cardQuestions.cardSelectedAt!!.isNotEmpty()){
                try {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    val date = inputFormat.parse(cardQuestions.cardSelectedAt)
                    val formattedTime = DateFormat.format("hh:mm a", date) as String
                    holder.binding?.summaryTimeText?.text = formattedTime
                    holder.binding?.imageTimeText?.text = formattedTime
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            // Exactly one of the two seen labels is visible after this step.
            if(cardQuestions.isImageSeen){
                holder.binding?.imageNotSeenText?.visibility = View.GONE
                holder.binding?.imageSeenText?.visibility = View.VISIBLE
            }else{
                holder.binding?.imageNotSeenText?.visibility = View.VISIBLE
                holder.binding?.imageSeenText?.visibility = View.GONE
            }

        }else{
            // Only the panels are hidden; names, image and time texts keep their previous values.
            holder.binding?.cardImageContainer?.visibility = View.GONE
            holder.binding?.selectionSummaryCard?.visibility = View.GONE
        }

        // Concatenating with "" passes a String to setText, because an Int argument would be read
        // as a string resource id.
        holder.binding?.totalCardsText?.text = "" + cardQuestions.totalCards

        // The prompt uses the same singular rule as the count text, based on totalCards.
        if (cardQuestions.totalCards <=1)
            holder.binding?.selectCardsText?.text = "Please Select " + cardQuestions.totalCards + " card from the deck to get your reading"
         else
            holder.binding?.selectCardsText?.text = "Please Select " + cardQuestions.totalCards + " cards from the deck to get your reading"

        // With more than one row, every row except the last shows the dimmed Done style whether or
        // not it is selected. Only the last row follows isCardSelected. For example, with three
        // rows, rows 0 and 1 show Done, and row 2 shows Show Cards until it is selected.
        if (tarotRequestList.size > 1) {
            if (position == tarotRequestList.size - 1) {
                if(cardQuestions.isCardSelected){
                    holder.binding?.showCardsButton?.text = "Done"
                    holder.binding?.showCardsButton?.background = ContextCompat.getDrawable(mContext,
                        R.drawable.drawable_tarot_high_advice_not_view_done)
                    // Done is shown with grey text and alpha 0.7 on the prompt and count texts;
                    // Show Cards restores full opacity.
                    holder.binding?.showCardsButton?.setTextColor(Color.parseColor("#bcbcbc"))
                    holder.binding?.selectCardsText?.alpha = 0.7f
                    holder.binding?.totalCardsText?.alpha = 0.7f
                }else{
                    holder.binding?.showCardsButton?.text = "Show Cards"
                    holder.binding?.showCardsButton?.background = ContextCompat.getDrawable(mContext,
                        R.drawable.drawable_tarot_high_advice_not_view)
                    holder.binding?.showCardsButton?.setTextColor(Color.parseColor("#333333"))
                    holder.binding?.selectCardsText?.alpha = 1f
                    holder.binding?.totalCardsText?.alpha = 1f
                }
            }  else {
                // Every row except the last takes the Done style.
                holder.binding?.showCardsButton?.text = "Done"
                holder.binding?.showCardsButton?.background = ContextCompat.getDrawable(mContext,
                    R.drawable.drawable_tarot_high_advice_not_view_done)
                holder.binding?.showCardsButton?.setTextColor(Color.parseColor("#bcbcbc"))
                holder.binding?.selectCardsText?.alpha = 0.7f
                holder.binding?.totalCardsText?.alpha = 0.7f
            }
        } else {
            // In a single-row list, the button follows that row's selection state.
            if(cardQuestions.isCardSelected){
                holder.binding?.showCardsButton?.text = "Done"
                holder.binding?.showCardsButton?.background = ContextCompat.getDrawable(mContext,
                    R.drawable.drawable_tarot_high_advice_not_view_done)
                holder.binding?.showCardsButton?.setTextColor(Color.parseColor("#bcbcbc"))
                holder.binding?.selectCardsText?.alpha = 0.7f
                holder.binding?.totalCardsText?.alpha = 0.7f
            }else{
                holder.binding?.showCardsButton?.text = "Show Cards"
                holder.binding?.showCardsButton?.background = ContextCompat.getDrawable(mContext,
                    R.drawable.drawable_tarot_high_advice_not_view)
                holder.binding?.showCardsButton?.setTextColor(Color.parseColor("#333333"))
                holder.binding?.selectCardsText?.alpha = 1f
                holder.binding?.totalCardsText?.alpha = 1f
            }
        }

        // Marks the item as seen in the shared list but does not touch the labels, so the seen
        // state shows only after the row is rebound. position is the value captured at bind time.
        holder.binding?.cardImageContainer?.setOnClickListener {
            cardQuestions.isImageSeen=true
            callTarotListener.onCardItemClick(position)
        }

        holder.binding?.showCardsButton?.setOnClickListener {
            // The tap is forwarded only while isCardSelected is false, whatever label the button
            // shows.
            if (!cardQuestions.isCardSelected) {
                callTarotListener.onCardImageShowClick(position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TarotViewHolder {
        // With attachToRoot false, the inflated row takes layout params from parent and
        // RecyclerView attaches it itself.
        return TarotViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.compact_tarot_item, parent, false)
        )
    }

    override fun getItemId(position: Int): Long {
        // The id is simply the position, so it changes if items are inserted or removed.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, and RecyclerView reuses holders only within a type.
        // A holder built for one row is therefore never rebound to a different row, so leftover
        // texts from an earlier bind belong to the same row.
        return position
    }
}
