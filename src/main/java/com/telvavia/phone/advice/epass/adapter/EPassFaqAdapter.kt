/*
 * Shows FAQ entries as an accordion in which at most one answer is open. expandedPosition is the
 * shared state: each bind compares its row position with it to set answer visibility, card colour
 * and arrow rotation. A click on a row writes that state and calls notifyDataSetChanged, so every
 * visible row rebinds against the new value. onCreateViewHolder inflates item_epass_faq, whose
 * root is the card itself, and checks the required children before building the binding.
 */
package com.telvavia.phone.advice.epass.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemEpassFaqBinding
import app.datetime.MiscUtils
import com.google.android.material.card.MaterialCardView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.models.faq_response.Faq
import java.util.ArrayList

class EPassFaqAdapter(private val mFaqList: ArrayList<Faq>) :
    RecyclerView.Adapter<EPassFaqAdapter.EPassFaqViewHolder>() {

    /**
     * -1 means no row is open; any other value is the adapter position of the single open row.
     */
    private var expandedPosition = -1

    inner class EPassFaqViewHolder(private val mBinding: ItemEpassFaqBinding) :
        RecyclerView.ViewHolder(mBinding.rootLayout) {

        fun bind(mFaq: Faq, position: Int) {
            mBinding.apply {
                // Calling toString on a null question or answer gives the text "null", which is
                // then shown as it is.
                questionText.text = HtmlCompat.fromHtml(mFaq.question.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

                val answerText = HtmlCompat.fromHtml(mFaq.answer.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

                mBinding.answerText.text = answerText

                val isExpanded = position == expandedPosition
                answerContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
                val backgroundColor = ContextCompat.getColor(
                    rootLayout.context,
                    if (isExpanded) R.color.blue_e9 else R.color.epass_faq_bg
                )
                cardView.setCardBackgroundColor(backgroundColor)
                val rotation = if (isExpanded) 180f else 0f
                // The rotation is animated on every bind; a row already at its target angle shows
                // no movement, while a row that changes state turns over 300 ms.
                arrowImage.animate().rotation(rotation).setDuration(300)

                // The listener captures this bind's position and isExpanded, and each click
                // rebinds all rows, so the captured values are fresh before the next click.
                // Tapping the open row sets -1 and closes it; tapping another row moves the
                // expansion there and closes the old one.
                itemView.setOnClickListener {
                    expandedPosition = if (isExpanded) -1 else position
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int = mFaqList.size

    override fun onBindViewHolder(holder: EPassFaqViewHolder, position: Int) {
        val mFaq = mFaqList[position]
        holder.bind(mFaq, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EPassFaqViewHolder {
        val view = MiscUtils.inflateLayout(parent, R.layout.item_epass_faq, parent, false)
        // Every required child view must be present; id holds the one being checked for the error message
        var id = 2131362088
        val arrowImage = ViewBindings.findChildViewById<ImageView>(view, id)
        if (arrowImage != null) {
            // The root view is both rootLayout and cardView in the binding, so it is passed twice.
            val cardView = view as MaterialCardView
            id = 2131364453
            val answerContainer = ViewBindings.findChildViewById<ScrollView>(view, id)
            if (answerContainer != null) {
                id = 2131365750
                val answerText = ViewBindings.findChildViewById<TextView>(view, id)
                if (answerText != null) {
                    id = 2131366284
                    val questionText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (questionText != null) {
                        id = 2131366969
                        // This child is checked for presence only and is not kept in the binding.
                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                            return EPassFaqViewHolder(ItemEpassFaqBinding(cardView, arrowImage, cardView, answerContainer, answerText, questionText))
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
