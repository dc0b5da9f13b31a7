/*
 * Binds each consultation record to a row of the consultation item layout. It turns the record's
 * fields into formatted texts, icons and visibilities, and passes user actions back to the screen
 * through the constructor's lambdas. onCreateViewHolder builds a ConsultationViewHolder that
 * carries those callbacks and this adapter. onBindViewHolder fills the row and attaches listener
 * objects that reach the callbacks through the holder. Clicks that resolve their row at tap time
 * read consultations directly, so any edit the screen makes to that list is what they see. A
 * second view type inflates a footer layout for positions at or beyond the list size.
 */
package com.telvavia.phone.advice.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ConsultationItemBinding
import cache.CacheStrategy
import app.ui.callbacks.ConsultationClickListener2
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropTransform
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * onRatingChange receives (false, rating, item, position) from RatingChangeListener. onChatDelete
 * receives (position, item) from the delete button. onChatCallAgain receives the astrologer login
 * id as a string, onViewChat the bound item, and onItemClick the row whose audio button was
 * tapped.
 */
class ConsultationAdapter(
    val consultations: MutableList<List>,
    private val onRatingChange: (Boolean, Float, List, Int) -> Unit,
    private val onChatDelete: (Int, List?) -> Unit,
    private val onChatCallAgain: (String?) -> Unit,
    private val onViewChat: (List) -> Unit,
    val onListEmpty: () -> Unit,
    val onItemClick: (List) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row views use type 0; this value marks the footer in both getItemViewType and
     * onCreateViewHolder.
     */
    private val FOOTER_TYPE = 1

    /** The rows shown, as the owning screen edits them. */
    val mData: MutableList<List> get() = consultations

    /**
     * Only the list entries are counted.
     */
    override fun getItemCount(): Int {
        return consultations.size
    }

    /**
     * Every index below the list size is a consultation row (type 0).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < consultations.size) 0 else FOOTER_TYPE
    }

    /**
     * Only consultation rows are filled; footer holders keep their inflated layout unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConsultationViewHolder) {
            val item = consultations[position]

            holder.binding.apply {
                astroName.setText(item.astroName)
                // Empty or null parts are skipped. For example, callType "Call", symbol "$" and
                // charge 10 give "Call $10/min", and with no callType the text is "$10/min".
                val chargeBuilder = StringBuilder()
                if (!TextUtils.isEmpty(item.callType)) {
                    chargeBuilder.append(item.callType).append(" ")
                }
                if (!TextUtils.isEmpty(item.currencySymbol)) {
                    chargeBuilder.append(item.currencySymbol)
                }
                chargeBuilder.append(item.astroPerMinCharge).append("/min")
                perMinChargeText.setText(chargeBuilder)

                 logIdText.setText(item.consultationLogId.toString())
                 durationText.setText("${item.duration} mins")

                 // Parse date
                 val inputFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ENGLISH)
                 val outputFormat = java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH)
                 // Any parse failure, including a null date, leaves the date text empty instead of
                 // throwing.
                 val date = try { inputFormat.parse(item.consultationDate) } catch (e: Exception) { null }
                 dateText.setText(date?.let { outputFormat.format(it) } ?: "")

                 val amount = "${item.currencySymbol}${item.amount}"
                 amountText.setText(amount)

                 val cashback = "+${item.currencySymbol}${item.cashbackAmount}"
                 cashbackAmount.setText(cashback)

                 // A TextView runs a marquee ellipsis only while it is selected, so this keeps a
                 // long name scrolling if the layout uses one.
                 astroName.setSelected(true)
 
                 val userRating = item.userRating
                 val rateReviewBtn = rateReviewButton
                 val userRatingTextView = userRatingText
                 val ratingBarView = ratingBar
                 val placeholderRating = ratingPlaceholder
 
                 // A positive rating shows "You Rated 4" (for a rating of 4) and the review
                 // button. Zero or less shows the editable bar set to that value, with its
                 // placeholder.
                 if (userRating > 0) {
                     userRatingTextView.visibility = View.VISIBLE
                     rateReviewBtn.visibility = View.VISIBLE
                     ratingBarView.visibility = View.GONE
                     placeholderRating.visibility = View.GONE
                     userRatingTextView.text = "You Rated " + item.userRating
                 } else {
                     userRatingTextView.visibility = View.GONE
                     rateReviewBtn.visibility = View.GONE
                     ratingBarView.visibility = View.VISIBLE
                     placeholderRating.visibility = View.VISIBLE
                     ratingBarView.rating = item.userRating.toFloat()
                 }
 
                 // Kinds 0 to 2 (icon, name, photo) call again, and kind 3 opens the chat. Each
                 // listener holds this bind's item.
                 typeIcon.setOnClickListener(ConsultationClickListener(holder, item, 0))
                 astroName.setOnClickListener(ConsultationClickListener(holder, item, 1))
                 profileImage.setOnClickListener(ConsultationClickListener(holder, item, 2))
                 viewChatButton.setOnClickListener(ConsultationClickListener(holder, item, 3))
                 // Any failure here is swallowed, and in that case timeText is not set.
                 try {
                     val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                     // The time is parsed in US locale and printed in the device locale. For
                     // example, 14:30:00 prints "02:30 PM" in an English locale.
                     val outFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                     val dt = inFormat.parse(item.consultationDate ?: "")
                     dt?.let{
                         timeText.setText(outFormat.format(it))
                     }
                 } catch (e: Exception) { }
             // Inside this apply, this and context refer to typeIcon, so setImageDrawable changes
             // the type icon.
             typeIcon.apply {
                 val type = item.consultationType
                 // The match is an exact string comparison, so any other spelling or case falls to
                 // the else branch.
                 when (type) {
                     "Chat" -> {
                         logIdLabel.setText("Chat Log ID")
                         deleteButton.visibility = View.VISIBLE
                         viewChatButton.visibility = View.VISIBLE
                         audioButton.visibility = View.GONE
                         this.setImageDrawable(context.getDrawable(R.drawable.balloon))
                         chatTypeIcon.setImageDrawable(chatTypeIcon.context.getDrawable(R.drawable.chat_icon__2_))
                         detailsLayout.visibility = View.VISIBLE
                         actionsLayout.visibility = View.VISIBLE
                     }

                     "Call" -> {
                         logIdLabel.setText("Call Log ID")
                         deleteButton.visibility = View.VISIBLE
                         viewChatButton.visibility = View.GONE
                         this.setImageDrawable(this.context.getDrawable(R.drawable.phone))
                         chatTypeIcon.setImageDrawable(chatTypeIcon.context.getDrawable(R.drawable.chat_icon__1_))

                         // The audio button appears only for calls that have an audio file.
                         if (!TextUtils.isEmpty(item.audioFile)) {
                             audioButton.visibility = View.VISIBLE
                         } else {
                             audioButton.visibility = View.GONE
                         }
                         detailsLayout.visibility = View.VISIBLE
                         actionsLayout.visibility = View.VISIBLE
                     }
                     "Yogi Live" -> {
                         // Live sessions hide the details and actions areas entirely.
                         logIdLabel.setText("Call Log ID")
                         viewChatButton.visibility = View.GONE
                         audioButton.visibility = View.GONE
                         this.setImageDrawable(this.context.getDrawable(R.drawable.consulation_iocn))
                        chatTypeIcon.setImageDrawable(chatTypeIcon.context.getDrawable(R.drawable.chat_icon__5_))
                        detailsLayout.visibility = View.GONE
                        actionsLayout.visibility = View.GONE
                    }
                    else -> {
                        // For an unknown type, a chat room id makes the row look like a chat.
                        // Without one, it shows as a call with no delete, chat or audio buttons.
                        if (!TextUtils.isEmpty(item.chatRoomId)) {
                            logIdLabel.setText("Chat Log ID")
                            this.setImageDrawable(this.context.getDrawable(R.drawable.balloon))
                            chatTypeIcon.setImageDrawable(chatTypeIcon.context.getDrawable(R.drawable.chat_icon__2_))
                            deleteButton.visibility = View.VISIBLE
                            viewChatButton.visibility = View.VISIBLE
                            audioButton.visibility = View.GONE
                        } else {
                            this.setImageDrawable(this.context.getDrawable(R.drawable.phone))
                            chatTypeIcon.setImageDrawable(chatTypeIcon.context.getDrawable(R.drawable.chat_icon__1_))
                            logIdLabel.setText("Call Log ID")
                            deleteButton.visibility = View.GONE
                            viewChatButton.visibility = View.GONE
                            audioButton.visibility = View.GONE
                        }
                        detailsLayout.visibility = View.VISIBLE
                        actionsLayout.visibility = View.VISIBLE
                    }
                }
            }

            // Status handling
            if (TextUtils.isEmpty(item.status)) {
                    // TextUtils.isEmpty treats null as empty. No status shows the status container
                    // and cashback, while any status text replaces both with that text.
                    statusContainer.visibility = View.VISIBLE
                    statusText.visibility = View.GONE
                    cashbackAmount.visibility = View.VISIBLE
                } else {
                    statusContainer.visibility = View.GONE
                    cashbackAmount.visibility = View.GONE
                    statusText.setText(item.status)
                    statusText.visibility = View.VISIBLE
                }

                // The listeners are rebuilt on every bind, so each one refers to the item
                // currently shown. Delete uses kind 1.
                ratingBar.setOnRatingBarChangeListener(RatingChangeListener(holder, holder.adapter, item))
                deleteButton.setOnClickListener(ViewHolderClickListener(holder, holder.adapter, 1))

                // The image URL is the base_url string resource followed by the item's
                // profileImage path. It is cropped to a circle, with a default avatar as the
                // placeholder.
                Glide.with(root.context)
                    .load(
                        root.context.resources.getString(R.string.base_url) + item.profileImage
                    )
                    .diskCacheStrategy(CacheStrategy.STANDARD)
                    .transform(CircleCropTransform())
                    .placeholder(profileImage.context.getDrawable(R.drawable.astroicon_male))
                    .into(profileImage)

                // This passes kind 1 and the bound item to ConsultationClickListener2.
                rateReviewButton.setOnClickListener(ConsultationClickListener2(holder, holder.adapter, item, 1))

                // This must run after the type block because it reads the viewChatButton
                // visibility set there. With rating hidden, the actions area stays visible only if
                // the chat button does.
                if (!item.showRateReview) {
                    ratingBar.visibility = View.GONE
                    ratingPlaceholder.visibility = View.GONE
                    if (viewChatButton.visibility == View.VISIBLE) {
                        actionsLayout.visibility = View.VISIBLE
                    } else {
                        actionsLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Type 0 inflates the item binding; any other type inflates the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ConsultationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder stores the callbacks so that listener objects can reach them through it.
            ConsultationViewHolder(this, binding, onRatingChange, onChatDelete, onChatCallAgain, onViewChat)

        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.footer_layout, parent, false)
            GenericViewHolder(view)
        }
    }
}
