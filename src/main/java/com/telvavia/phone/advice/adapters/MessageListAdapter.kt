/*
 * Feeds a RecyclerView with a chat channel's messages and turns each wrapped message into a row
 * kind: plain text, tarot prompts and picks, images, audio clips, and recharge or talk-time
 * extension offers with their success notices. getItemViewType picks the kind from the message
 * class, the sender and customType, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder fills it in. The messages list sets every row position, and addMessage,
 * replaceMessage, removeMessage and removeRechargeMessages edit it and send the matching notify
 * call. Audio rows share MediaPlayer objects through maps keyed by file URL. Recharge and
 * extension rows record their positions so that later success rows can look them up.
 */
package com.telvavia.phone.advice.adapters

import com.bumptech.glide.request.RequestOptions
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.CountDownTimer
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import animators.ProgressUpdateListener
import bindings.DataModel
import binding.STextViewTypeBinding2
import listeners.ListResultCallback as MessageListLoadResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.model.RechargePackDetails
import com.telvavia.phone.advice.tarotSelection.ChatScreenTarotClickListener
import com.telvavia.phone.advice.tarotSelection.TarotAstroMessage
import com.telvavia.phone.advice.tarotSelection.TarotImageRequest
import com.telvavia.phone.advice.utils.AppUtils
import sendbird.chat.ChatInitializer
import chat.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import app.message.AdminMessage
import app.message.BaseMessage
import app.message.FileMessage
import com.sendbird.android.message.ReplyType
import app.message.UserMessage
import com.sendbird.android.params.MessageListParams
import app.participant.User
import handlers.TarotCardClickListener
import app.listeners.ClickDispatcher
import app.gallaro.DispatchRunnable
import java.lang.reflect.Type
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The context supplies inflation, Glide requests, drawables and strings. Every call on
 * chatListener is guarded, so a null listener only turns off the recharge and extension prompts
 * and their countdown animations. cardSelectionIds is kept as given, so changes the caller makes
 * to that list show up in later binds.
 */
class ChatMessageAdapter(
    @JvmField val context: Context,
    cardSelectionIds: ArrayList<Int>,
    @JvmField val chatListener: ChatScreenTarotClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Guards against overlapping history loads in loadMessages. Both this public field and the
     * synchronized setLoading write it.
     */
    @JvmField
    var isLoading = false

    /**
     * Until this is set, loadMessages and markAsRead return without doing anything, and rows skip
     * the double-tick read check.
     */
    var channel: GroupChannel? = null

    /**
     * Backing list for the adapter, where a list index is the adapter position. Each mutation in
     * this class is paired with the notify call for the same index, and the position maps below
     * hold indices into this list.
     */
    val messages = ArrayList<MessageWrapper>()
    /**
     * Holds requestIds, not messageIds. isSelected consults it only for messages that are still
     * unsent.
     */
    val selectedKeys = ArrayList<String>()
    /**
     * Selection ids compared against each tarot prompt's tarotCardSelectionID. A prompt whose id
     * is listed is drawn in the Done state.
     */
    val cardSelectionIds: ArrayList<Int>

    /**
     * One MediaPlayer per audio URL, created on first bind and then reused, so a row that is
     * recycled and bound again finds the same player in the same state.
     */
    val mediaPlayers = HashMap<String, MediaPlayer?>()
    /**
     * Only read in this class: an audio holder takes over the timer already stored for its URL, if
     * there is one.
     */
    val progressTimers = HashMap<String, CountDownTimer?>()
    /**
     * Maps each audio URL to the holder that most recently bound it. A rebind overwrites the
     * entry, so it always names the latest holder for that URL.
     */
    val audioHolders = HashMap<String, RecyclerView.ViewHolder?>()
    /**
     * Maps the messageId of a recharge offer to the position where it was last bound. Recharge
     * success rows read it to see whether an offer sits above them.
     */
    @JvmField val rechargePositions = HashMap<Long, Int?>()
    /**
     * Same as rechargePositions for talk-time extension offers, read by the extension success
     * rows.
     */
    @JvmField val extensionPositions = HashMap<Long, Int?>()

    /**
     * messageIds of user tarot picks that are drawn with the revealed label instead of the
     * unrevealed one.
     */
    val revealedIds = ArrayList<Long?>()

    init {
        this.cardSelectionIds = cardSelectionIds
        rechargePositions.clear()
    }


    /**
     * Appends at the end and notifies only that new index, so existing rows are not redrawn. For a
     * list of 10, the message lands at index 10 and notifyItemInserted(10) is sent.
     */
    fun addMessage(customMessage: MessageWrapper) {
        messages.add(messages.size, customMessage)
        notifyItemInserted(messages.size - 1)
    }

    /**
     * Positions are removed from highest to lowest so each removal leaves the remaining, smaller
     * indices valid: for positions 3 and 7, removing 7 first keeps 3 pointing at the same row.
     * rechargeSuccess fires once per removed row. A null or out-of-range position is skipped, and
     * the map is cleared once the loop completes.
     */
    fun removeRechargeMessages(rechargeStatus: String, mPostRechargePosition: HashMap<Long, Int?>) {
        // Any exception inside the block, including one thrown by the listener, ends the pass
        // without a trace. Rows already removed stay removed and the map is left uncleared.
        try {
            synchronized(this) {
                // Works on a copy of the values so that sorting never touches the caller's map and
                // the map can be cleared after the loop.
                val integers: List<Int?> = ArrayList<Int?>(mPostRechargePosition.values)
                if (!integers.isEmpty()) {
                    Collections.sort(integers, Collections.reverseOrder())
                    for (position in integers) {
                        if (position == null || position >= messages.size) {
                            continue
                        }
                        // The position is non-null here because of the check above.
                        messages.removeAt(position!!)
                        notifyItemRemoved(position)
                        if (chatListener != null) {
                            chatListener.rechargeSuccess(rechargeStatus)
                        }
                    }
                    mPostRechargePosition.clear()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Only an unsent message (messageId 0) can count as selected. Its requestId must appear in
     * selectedKeys. Any message class other than UserMessage or FileMessage is never selected.
     */
    fun isSelected(message: MessageWrapper): Boolean {
        if (!isUnsent(message)) {
            return false
        }

        val baseMessage = message.item

        if (baseMessage is UserMessage) {
            val position = selectedKeys.indexOf(baseMessage.requestId)

            return (position >= 0)
        } else if (baseMessage is FileMessage) {
            val position = selectedKeys.indexOf(baseMessage.requestId)

            return (position >= 0)
        }

        return false
    }

    /**
     * Synchronized on the adapter, the same lock that loadMessages uses to read the flag.
     */
    @Synchronized
    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * The id is just the row index, so it changes whenever rows are inserted or removed above a
     * row.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Resolution order matters. A customType of SendBirdAstroTarot or SendBirdUserTarot (any case)
     * wins for every message class. Then the class decides: a UserMessage is a user or astrologer
     * row by sender, an AdminMessage is mapped by customType, and a FileMessage is mapped by its
     * file customType. For example, an AdminMessage with customType "rotg" gives the recharge
     * offer row, and a FileMessage with customType "AstrologerAudioFile" gives the astrologer
     * audio row.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages.get(position).item
        if (message != null) {
            // This check runs before the class checks, so it also catches admin and file messages
            // that carry these tarot types.
            if (message.customType != null) {
                if (message.customType
                        .equals("SendBirdAstroTarot", ignoreCase = true)
                ) {
                    return VIEW_TYPE_TAROT_ASTRO
                } else if (message.customType
                        .equals("SendBirdUserTarot", ignoreCase = true)
                ) {
                    return VIEW_TYPE_TAROT_USER
                }
            }
        }

        if (message is UserMessage) {
            // Message sent by a user

            if (message.sender == null || message.sender?.userId == null || ChatInitializer.getCurrentUser()?.userId == null) {
                // A sender id or a current-user id that is missing gives -1, which
                // onCreateViewHolder draws as an empty placeholder row.
                return -1
            }

            // A message sent by the logged-in user is drawn on the user side. Any other sender's
            // message falls to the astrologer side.
            if (message.sender?.userId == ChatInitializer.getCurrentUser()?.userId) {
                if (message.customType.equals("SendBirdUserTarot")) {
                    return VIEW_TYPE_TAROT_USER
                } else if (message.customType
                        .equals("SendBirdAstroTarot", ignoreCase = true)
                ) {
                    return VIEW_TYPE_TAROT_ASTRO
                } else {
                    return VIEW_TYPE_USER_MESSAGE
                }
            } else {
                if (message.customType.equals("SendBirdUserTarot")) {
                    return VIEW_TYPE_TAROT_USER
                } else if (message.customType
                        .equals("SendBirdAstroTarot", ignoreCase = true)
                ) {
                    return VIEW_TYPE_TAROT_ASTRO
                } else {
                    return VIEW_TYPE_ASTROLOGER_MESSAGE
                }
            }
        } else if (message is AdminMessage) {
            // Message sent by admin

            if (message.customType != null) {
                // These customType values are compared without regard to case. An admin message
                // with no customType, or with one not listed here, becomes a plain admin text row.
                if (message.customType.equals("User", ignoreCase = true)) {
                    return VIEW_TYPE_USER_MESSAGE
                } else if (message.customType
                        .equals("SendBirdAstroTarot", ignoreCase = true)
                ) {
                    return VIEW_TYPE_TAROT_ASTRO
                } else if (message.customType.equals("ROTG", ignoreCase = true)) {
                    return VIEW_TYPE_RECHARGE_RADIO_LAYOUT
                } else if (message.customType.equals("ROTG_Success", ignoreCase = true)) {
                    return VIEW_TYPE_RECHARGE_SUCCESS
                } else if (message.customType.equals("Extension", ignoreCase = true)) {
                    return VIEW_TYPE_EXTENDED_TALK_LAYOUT
                } else if (message.customType.equals("Extension_Success", ignoreCase = true)) {
                    return VIEW_TYPE_EXTENDED_TALK_SUCCESS_LAYOUT
                }
            }
            return VIEW_TYPE_ADMIN_MESSAGE
        } else if (message is FileMessage) {
            // A file with any other customType, such as an empty one, falls through to -1 and
            // becomes a placeholder.
            if (message.customType.equals("UserImageFile", ignoreCase = true)) {
                return VIEW_TYPE_USER_IMAGE
            } else if (message.customType
                    .equals("AstrologerImageFile", ignoreCase = true)
            ) {
                return VIEW_TYPE_ASTROLOGER_IMAGE
            } else if (message.customType.equals("UserAudioFile", ignoreCase = true)) {
                return VIEW_TYPE_USER_AUDIO
            } else if (message.customType
                    .equals("AstrologerAudioFile", ignoreCase = true)
            ) {
                return VIEW_TYPE_ASTROLOGER_AUDIO
            } else if (message.customType.equals("UserDocFile", ignoreCase = true)) {
                // A document reads as the user's text row holding its file name.
                return VIEW_TYPE_USER_MESSAGE
            }
        }

        // A null message also ends here, as does any message class not handled above.
        return -1
    }

    fun getMessageListSize(): Int {
        return messages.size
    }

    /**
     * Returns at once when no channel is set or a load is already in progress. Otherwise it sets
     * the loading flag and never clears it itself, so a later load waits until something calls
     * setLoading(false).
     */
    fun loadMessages(callback: MessageListLoadResult?) {
        if (channel == null) {
            return
        }

        val isLoading: Boolean = synchronized(this) {
            this.isLoading
        }
        if (isLoading) {
            return
        }

        this.setLoading(true)

        // Requests up to 30 messages older than the anchor and none newer, covering every message
        // type and leaving replies out.
        val params = MessageListParams()
        params.previousResultSize = 30
        params.nextResultSize = 0
        params.messageTypeFilter = MessageTypeFilter.ALL
        params.replyType = ReplyType.NONE

        // Anchoring at Long.MAX_VALUE asks for the newest messages in the channel. The handler
        // receives both this adapter and the caller's callback.
        channel!!.getMessagesByTimestamp(Long.MAX_VALUE, params, MessageListLoadHandler(this, callback))
    }

    /**
     * Each view type gets its own holder class. Some types share a layout: astrologer and admin
     * text both use remote_message_item2, both tarot types use one tarot layout, and both success
     * notices use one message layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            VIEW_TYPE_USER_MESSAGE -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.message_item2,
                    parent,
                    false
                )
                // The binding is attached to the holder here, once per holder, so onBindViewHolder
                // only fills in views that already exist.
                viewHolder = DataBindingViewHolder(itemView)
                viewHolder.data = DataModel.bind(itemView)
            }

            VIEW_TYPE_ASTROLOGER_MESSAGE -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.remote_message_item2,
                    parent,
                    false
                )
                viewHolder = SimpleViewHolder(itemView)
                viewHolder.data = STextViewTypeBinding2.bind(itemView)
            }

            VIEW_TYPE_ADMIN_MESSAGE -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.remote_message_item2,
                    parent,
                    false
                )
                viewHolder = ItemViewHolderWithModel(itemView)
                viewHolder.item = STextViewTypeBinding2.bind(itemView)
            }

            VIEW_TYPE_TAROT_ASTRO -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.app_item_chat_tarot_astrologer_layout,
                    parent,
                    false
                )
                // Astrologer tarot prompts and user tarot picks inflate the same layout. Binding
                // decides which of its two cards is visible.
                viewHolder = SecondaryViewHolder(this, itemView)
            }

            VIEW_TYPE_TAROT_USER -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.app_item_chat_tarot_astrologer_layout,
                    parent,
                    false
                )
                // Same layout as the astrologer tarot prompt. The bind for this type shows the
                // user card and hides the other.
                viewHolder = TitleViewHolder(this, itemView)
            }

            VIEW_TYPE_USER_IMAGE -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.remote_image_item2,
                    parent,
                    false
                )
                viewHolder = IconViewHolder(this, itemView)
            }

            VIEW_TYPE_ASTROLOGER_IMAGE -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.remote_user_image_item2,
                    parent,
                    false
                )
                viewHolder = FeatureRequestViewHolder(this, itemView)
            }

            VIEW_TYPE_USER_AUDIO -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.event_message_item2,
                    parent,
                    false
                )
                viewHolder = PlayerViewHolder(this, itemView)
            }

            VIEW_TYPE_ASTROLOGER_AUDIO -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.remote_audio_event_item2,
                    parent,
                    false
                )
                viewHolder = AudioViewHolder(this, itemView)
            }

            VIEW_TYPE_RECHARGE_RADIO_LAYOUT -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_recharge_radio_layout2,
                    parent,
                    false
                )
                viewHolder = RadioGroupViewHolder(this, itemView)
            }

            VIEW_TYPE_RECHARGE_SUCCESS -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.app_adapter_item_message_item,
                    parent,
                    false
                )
                viewHolder = BindingViewHolder(this, itemView)
            }

            VIEW_TYPE_EXTENDED_TALK_LAYOUT -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_extended_talk_layout2,
                    parent,
                    false
                )
                viewHolder = ProgressViewHolder(this, itemView)
            }

            VIEW_TYPE_EXTENDED_TALK_SUCCESS_LAYOUT -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.app_adapter_item_message_item,
                    parent,
                    false
                )
                viewHolder = ItemBindingViewHolder(this, itemView)
            }

            else -> {
                // The -1 type and any unknown type get a bare TextView, so a row is always created
                // even when getItemViewType cannot classify a message.
                itemView = TextView(parent.context)
                viewHolder = PlaceholderViewHolder(itemView)
            }
        }

        // The viewHolder is assigned in every branch, including the else branch.
        return viewHolder!!
    }

    /**
     * Reads the message at this position, then dispatches on the holder's view type. Rows with
     * unsent status, selection state or read receipts use the flags worked out just below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages.get(position).item
        if (position < messages.size - 1) {
            val nextMessage = messages.get(position + 1).item
            if (nextMessage != null) {
                val curCal = message!!.createdAt
                val nextCal: Long = nextMessage.createdAt
                val startTime: Format = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                if (startTime.format(curCal) == startTime.format(nextCal)
                    && !(message is AdminMessage
                            && nextMessage is AdminMessage)
                ) {
                    var currentUser: User? = null
                    if (message is UserMessage) {
                        currentUser = message.sender
                    } else if (message is FileMessage) {
                        currentUser = message.sender
                    }

                    var nextUser: User? = null
                    if (nextMessage is UserMessage) {
                        nextUser = nextMessage.sender
                    } else if (nextMessage is FileMessage) {
                        nextUser = nextMessage.sender
                    }

                    if ((currentUser != null) && (nextUser != null)) {
                        val setPadding = currentUser.userId.equals(nextUser.userId)
                    }
                }
            }
        } else {
            messages.size
        }

        // The message is wrapped again only to reuse the wrapper-based checks isUnsent and
        // isSelected on the bare item.
        val wrapper = MessageWrapper()
        wrapper.item = message
        val unsent: Boolean = isUnsent(wrapper)
        val selected: Boolean = isSelected(wrapper)

        val viewType: Int = holder.itemViewType
        val channel = channel

        val context = context
        // Each branch casts the holder to the class that onCreateViewHolder made for that type, so
        // the casts hold as long as the two methods stay in step.
        when (viewType) {
            VIEW_TYPE_USER_MESSAGE -> {
                val itemHolder: DataBindingViewHolder = holder as DataBindingViewHolder
                val data = itemHolder.data
                // A FileMessage shown here, such as a UserDocFile, displays its file name. Any
                // other message shows its text.
                data.messageText.text = message!!.let { (it as? FileMessage)?.fileName ?: it.message }

                val timeStr = AppUtils.formatTimeMillis(message.createdAt)
                data.timeText.text = timeStr

                val ivStatus = data.statusIcon
                ivStatus.visibility = View.VISIBLE

                // Selected and unsent rows both show the single tick. A sent message that every
                // member has read (unread member count 0) shows the double tick. Otherwise the
                // icon is not set in this bind.
                if (selected) {
                    ivStatus.setImageResource(R.drawable.tick_check2)
                } else if (unsent) {
                    ivStatus.setImageResource(R.drawable.tick_check2)
                } else if (channel != null && channel.getUnreadMemberCount(message) == 0) {
                    // Read
                    ivStatus.setImageResource(R.drawable.double_tick_read2)
                }
            }

            VIEW_TYPE_ASTROLOGER_MESSAGE -> {
                val itemHolderAstro: SimpleViewHolder = holder as SimpleViewHolder
                // Only UserMessage items map to this view type, so the nullable cast succeeds for
                // non-null messages.
                val message1: UserMessage? = message as UserMessage?
                if (message1 != null) {
                    val data = itemHolderAstro.data
                    data.messageText.text = message1.message

                    val timeStr = AppUtils.formatTimeMillis(message1.createdAt)
                    data.timeText.text = timeStr
                }
            }

            VIEW_TYPE_ADMIN_MESSAGE -> {
                val itemHolderAdmin: ItemViewHolderWithModel = holder as ItemViewHolderWithModel
                // Only AdminMessage items reach this view type, so the cast holds.
                val adminMessage: AdminMessage = message as AdminMessage
                val item = itemHolderAdmin.item
                item.messageText.text = adminMessage.message

                val timeStr = AppUtils.formatTimeMillis(adminMessage.createdAt)
                item.timeText.text = timeStr
            }

            VIEW_TYPE_TAROT_ASTRO -> {
                val secondaryViewHolder: SecondaryViewHolder = holder as SecondaryViewHolder
                val secondaryBinding = secondaryViewHolder.binding

                (secondaryBinding.secondaryCard as CardView).visibility = View.VISIBLE
                (secondaryBinding.rootView as CardView).visibility = View.GONE

                // The message body is JSON for a TarotAstroMessage. Gson throws if the body is not
                // valid JSON, and nothing here catches it.
                val chatTarotAstrologerModel: TarotAstroMessage = Gson().fromJson(
                    wrapper.item!!.message,
                    TarotAstroMessage::class.java
                )
                val selectionId = "" + chatTarotAstrologerModel.totalCards
                val cardCountText = secondaryBinding.detailText as TextView
                cardCountText.setText(selectionId)

                val instructionText: TextView = secondaryBinding.subtitle
                val cardText: String
                // A count of 0 or 1 uses "card" and any higher count uses "cards". For example, 3
                // gives "Please Select 3 cards from the deck to get your reading".
                if (chatTarotAstrologerModel.totalCards <= 1) {
                    cardText = ("Please Select "
                            + chatTarotAstrologerModel.totalCards
                            + " card from the deck to get your reading")
                    instructionText.setText(cardText)
                } else {
                    cardText = ("Please Select "
                            + chatTarotAstrologerModel.totalCards
                            + " cards from the deck to get your reading")
                    instructionText.setText(cardText)
                }

                val actionButton = secondaryBinding.labelThree as TextView
                // Both ids are compared as strings, ignoring case. For example, a stored 17
                // matches a prompt whose tarotCardSelectionID is 17.
                for (i in 0..<secondaryViewHolder.adapter.cardSelectionIds.size) {
                    val tarotCardSelectionID = ("" + secondaryViewHolder.adapter.cardSelectionIds.get(i))
                    if (tarotCardSelectionID.equals(
                            "" + chatTarotAstrologerModel.tarotCardSelectionID,
                            ignoreCase = true
                        )
                    ) {
                        actionButton.setText("Done")
                        actionButton.setBackground(
                            ContextCompat.getDrawable(
                                secondaryViewHolder.adapter.context,
                                R.drawable.done_bg
                            )
                        )
                        actionButton.setTextColor(
                            Color.parseColor("#bcbcbc")
                        )
                        instructionText.setAlpha(0.7f)
                        cardCountText.setAlpha(0.7f)
                        // Returns from the whole bind once a match is found, so a prompt in the
                        // Done state gets no click listener in this pass.
                        return
                    }
                }
                actionButton.setText("Show Cards")
                actionButton.setBackground(
                    ContextCompat.getDrawable(
                        secondaryViewHolder.adapter.context,
                        R.drawable.pay_btn_bg
                    )
                )
                actionButton.setTextColor(Color.parseColor("#333333"))


                instructionText.setAlpha(1f)
                cardCountText.setAlpha(1f)


                // Reached only when no stored selection id matched, so only prompts that are still
                // open get a click handler.
                actionButton.setOnClickListener(ClickDispatcher(25, secondaryViewHolder, chatTarotAstrologerModel))
            }

            VIEW_TYPE_TAROT_USER -> {
                val titleViewHolder: TitleViewHolder = holder as TitleViewHolder
                val titleBinding = titleViewHolder.binding

                (titleBinding.secondaryCard as CardView).visibility = View.GONE
                // The user-pick card is shown here and the prompt card hidden, the opposite of the
                // astrologer tarot branch.
                val userCard: View = titleBinding.rootView as CardView
                userCard.visibility = View.VISIBLE

                if (wrapper.item != null) {
                    // The body is JSON for a TarotImageRequest, which carries the image path and
                    // the card count shown below.
                    val request: TarotImageRequest = Gson().fromJson(
                        wrapper.item!!.message,
                        TarotImageRequest::class.java
                    )
                    val revealedIds = titleViewHolder.adapter.revealedIds
                    val unrevealedText: View = titleBinding.listView as TextView
                    val revealedText: View = titleBinding.labelFour as TextView
                    // The revealed label appears only when this messageId is in revealedIds. An
                    // empty list always gives the unrevealed label.
                    if (revealedIds != null && !revealedIds.isEmpty()
                        && titleViewHolder.adapter.revealedIds.contains(wrapper.item!!.messageId)
                    ) {
                        revealedText.visibility = View.VISIBLE
                        unrevealedText.visibility = View.GONE
                    } else {
                        revealedText.visibility = View.GONE
                        unrevealedText.visibility = View.VISIBLE
                    }

                    // With DiskCacheStrategy.NONE, Glide neither writes this image to its disk
                    // cache nor reads it from there.
                    Glide.with(context).load(request.imagePath)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .into(titleBinding.iconOne as ImageView)

                    val selectedCountText = titleBinding.inputField as TextView
                    // As with the prompt, 0 or 1 reads "Card" and larger counts read "Cards".
                    if (request.totalCards <= 1) {
                        selectedCountText.setText("You have Selected " + request.totalCards + " Card")
                    } else {
                        selectedCountText.setText("You have Selected " + request.totalCards + " Cards")
                    }

                    // The listener gets the holder, the wrapper and the parsed request, so a click
                    // can act on this exact pick.
                    userCard.setOnClickListener(TarotCardClickListener(titleViewHolder, wrapper, request, 2))

                    val timeStr = AppUtils.formatTimeMillis(wrapper.item!!.createdAt)
                    titleBinding.title.setText(timeStr)

                    val ivStatus = titleBinding.statusIcon as ImageView
                    ivStatus.visibility = View.VISIBLE

                    // Same tick rules as the user text row, checked against the wrapped item.
                    if (selected) {
                        ivStatus.setImageResource(R.drawable.tick_check2)
                    } else if (unsent) {
                        ivStatus.setImageResource(R.drawable.tick_check2)
                    } else if (channel != null && channel.getUnreadMemberCount(wrapper.item!!) == 0) {
                        // Read
                        ivStatus.setImageResource(R.drawable.double_tick_read2)
                    }
                }
            }

            VIEW_TYPE_USER_IMAGE -> {
                val itemImageHolder: IconViewHolder = holder as IconViewHolder
                val imageBinding = itemImageHolder.binding

                try {
                    // The image is decoded in ARGB_8888, limited to 1280 by 720 and fitted inside
                    // with centerInside. An exception while setting up the request shows the
                    // placeholder image instead of crashing the bind.
                    Glide.with(context).load((message as FileMessage).url)
                        .apply(
                            RequestOptions().centerInside().format(
                                DecodeFormat.PREFER_ARGB_8888
                            ).override(1280, 720)
                        )
                        .listener(ImageLoadListener(itemImageHolder, 3))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .into(imageBinding.imageView as ShapeableImageView)
                } catch (e: Exception) {
                    (imageBinding.imageView as ShapeableImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemImageHolder.adapter.context,
                            R.drawable.placeholder_image2
                        )
                    )
                }

                (imageBinding.imageView as ShapeableImageView).setOnClickListener(ClickDispatcher(27, itemImageHolder, message))

                // message is non-null here because the cast in the load above already required a
                // FileMessage.
                val timeStr = AppUtils.formatTimeMillis(message!!.createdAt)
                (imageBinding.timeText as TextView).setText(timeStr)

                val ivStatus = imageBinding.statusIcon as ImageView
                ivStatus.visibility = View.VISIBLE

                if (selected) {
                    ivStatus.setImageResource(R.drawable.tick_check2)
                } else if (unsent) {
                    ivStatus.setImageResource(R.drawable.tick_check2)
                } else if (channel != null && channel.getUnreadMemberCount(message) == 0) {
                    // Read
                    ivStatus.setImageResource(R.drawable.double_tick_read2)
                }
            }

            VIEW_TYPE_ASTROLOGER_IMAGE -> {
                val fileHolder: FeatureRequestViewHolder = holder as FeatureRequestViewHolder

                try {
                    // Same load settings as the user image, but the result goes into the holder's
                    // c view.
                    Glide.with(context).load((message as FileMessage).url)
                        .apply(
                            RequestOptions().centerInside().format(
                                DecodeFormat.PREFER_ARGB_8888
                            ).override(1280, 720)
                        )
                        .listener(ImageLoadListener(fileHolder, 2))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .into(fileHolder.view.c as ShapeableImageView)
                } catch (e: Exception) {
                    (fileHolder.view.c as ShapeableImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            fileHolder.adapter.context,
                            R.drawable.placeholder_image2
                        )
                    )
                }

                (fileHolder.view.c as ShapeableImageView).setOnClickListener(ClickDispatcher(24, fileHolder, message))

                // The timestamp goes into the holder's e view.
                val timeStr = AppUtils.formatTimeMillis(message!!.createdAt)
                (fileHolder.view.e as TextView).setText(timeStr)
            }

            VIEW_TYPE_USER_AUDIO -> {
                val playerHolder: PlayerViewHolder = holder as PlayerViewHolder
                val playerBinding = playerHolder.binding
                // playing is cleared on every bind and set again only when the shared player
                // reports a duration. When progress is still 0 from an earlier bind, the time text
                // is emptied and the indicator hidden.
                playerHolder.playing = false
                if (playerHolder.progress == 0) {
                    (playerBinding.infoText as TextView).setText("")
                    (playerBinding.indicatorView as TextView).setVisibility(View.GONE)
                }

                if (message is FileMessage) {
                    val eventMessage: FileMessage = message
                    if (!TextUtils.isEmpty(eventMessage.url)) {
                        val url = eventMessage.url
                        playerHolder.url = url

                        // Reuses the player already stored for this URL. Only the first bind of a
                        // URL creates one, sets the music stream and stores it.
                        if (playerHolder.adapter.mediaPlayers
                                .containsKey(url)
                        ) {
                            playerHolder.mediaPlayer = playerHolder.adapter.mediaPlayers
                                .get(url)
                        } else {
                            playerHolder.mediaPlayer = MediaPlayer()
                            playerHolder.mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)

                            playerHolder.adapter.mediaPlayers[url] = playerHolder.mediaPlayer
                        }

                        // Takes over any timer already stored for this URL. With no entry, the
                        // holder keeps whatever timer it already had.
                        if (playerHolder.adapter.progressTimers
                                .containsKey(url)
                        ) {
                            playerHolder.countDownTimer = playerHolder.adapter.progressTimers
                                .get(url)
                        }

                        // Records this holder as the current one for the URL, replacing any holder
                        // that bound it before.
                        playerHolder.adapter.audioHolders[url] = playerHolder
                        if (playerHolder.mediaPlayer != null) {
                            // A positive duration means the player has media loaded, so the row
                            // shows the current position and sizes the seek bar to the duration.
                            // Zero or less resets the text, seek bar and indicator.
                            playerHolder.progress = playerHolder.mediaPlayer!!.getDuration()
                            if (playerHolder.progress > 0) {
                                playerHolder.playing = true
                                // Prints minutes, then the seconds left over. For a position of
                                // 125000 ms: toMinutes gives 2, toSeconds gives 125, and 125 minus
                                // 120 gives 5, so the text reads "02:05".
                                val hms = String.format(
                                    Locale.getDefault(), "%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        (playerHolder.mediaPlayer!!
                                            .getCurrentPosition()).toLong()
                                    ),
                                    TimeUnit.MILLISECONDS.toSeconds(
                                        (playerHolder.mediaPlayer!!
                                            .getCurrentPosition()).toLong()
                                    ) - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            (playerHolder.mediaPlayer!!
                                                .getCurrentPosition()).toLong()
                                        )
                                    )
                                )

                                (playerBinding.infoText as TextView).setText(hms)
                                // The indicator is visible only on Android 6.0 (API 23,
                                // Build.VERSION_CODES.M) and above.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    (playerBinding.indicatorView as TextView).setVisibility(
                                        View.VISIBLE
                                    )
                                } else {
                                    (playerBinding.indicatorView as TextView).setVisibility(
                                        View.GONE
                                    )
                                }
                                (playerBinding.selectorView as SeekBar).setMax(
                                    playerHolder.progress
                                )
                                (playerBinding.selectorView as SeekBar).setProgress(
                                    playerHolder.mediaPlayer!!
                                        .getCurrentPosition()
                                )
                            } else {
                                (playerBinding.infoText as TextView).setText("")
                                (playerBinding.selectorView as SeekBar).setProgress(0)
                                (playerBinding.indicatorView as TextView).setVisibility(View.GONE)
                            }
                            if (playerHolder.mediaPlayer!!.isPlaying()) {
                                (playerBinding.actionButton as ImageView).setImageDrawable(playerHolder.playDrawable)
                            } else {
                                (playerBinding.actionButton as ImageView).setImageDrawable(playerHolder.pauseDrawable)
                            }

                            // Replacing the completion listener on every bind leaves the shared
                            // player reporting to the most recently bound holder.
                            playerHolder.mediaPlayer!!.setOnCompletionListener(PlayerCompletionListener(playerHolder, 3))

                            // On devices older than API 23 the indicator gets no click handler and
                            // stays hidden.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                (playerBinding.indicatorView as TextView).setOnClickListener(com.telvavia.phone.advice.adapters.ClickDispatcher(playerHolder, 3))
                            } else {
                                (playerBinding.indicatorView as TextView).setVisibility(View.GONE)
                            }
                            (playerBinding.actionButton as ImageView).setOnClickListener(ClickDispatcher(26, playerHolder, message))
                        }
                    }
                }

                (playerBinding.selectorView as SeekBar).setOnTouchListener(FocusTouchListener(3))

                // This and the tick below run even when the message has no URL, so the time and
                // status still show for a clip that cannot play.
                val timeStr = AppUtils.formatTimeMillis(message!!.createdAt)
                (playerBinding.headerText as TextView).setText(timeStr)

                val ivStatus = playerBinding.badgeView as ImageView
                ivStatus.visibility = View.VISIBLE

                if (selected) {
                    ivStatus.setImageResource(R.drawable.tick_check2)
                } else if (unsent) {
                    ivStatus.setImageResource(R.drawable.tick_check2)
                } else if (channel != null && channel.getUnreadMemberCount(message) == 0) {
                    // Read
                    ivStatus.setImageResource(R.drawable.double_tick_read2)
                }
            }

            VIEW_TYPE_ASTROLOGER_AUDIO -> {
                val eventHolder: AudioViewHolder = holder as AudioViewHolder
                val eventBinding = eventHolder.binding
                // Same player sharing as the user audio row, using this holder's durationText,
                // speedText, seekBar and playButton views.
                eventHolder.playing = false
                if (eventHolder.progress == 0) {
                    (eventBinding.durationText as TextView).setText("")
                    (eventBinding.speedText as TextView).setVisibility(View.GONE)
                }

                if (message is FileMessage) {
                    val eventMessage1: FileMessage = message
                    if (!TextUtils.isEmpty(eventMessage1.url)) {
                        val url = eventMessage1.url
                        eventHolder.url = url

                        if (eventHolder.adapter.mediaPlayers
                                .containsKey(url)
                        ) {
                            eventHolder.mediaPlayer = eventHolder.adapter.mediaPlayers
                                .get(url)
                        } else {
                            eventHolder.mediaPlayer = MediaPlayer()
                            eventHolder.mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)

                            eventHolder.adapter.mediaPlayers[url] = eventHolder.mediaPlayer
                        }

                        if (eventHolder.adapter.progressTimers
                                .containsKey(url)
                        ) {
                            eventHolder.countDownTimer = eventHolder.adapter.progressTimers
                                .get(url)
                        }

                        eventHolder.adapter.audioHolders[url] = eventHolder
                        if (eventHolder.mediaPlayer != null) {
                            // Same duration check and mm:ss formatting as the user audio row. For
                            // example, a position of 61000 ms reads "01:01".
                            eventHolder.progress = eventHolder.mediaPlayer!!.getDuration()
                            if (eventHolder.progress > 0) {
                                eventHolder.playing = true
                                val hms = String.format(
                                    Locale.getDefault(), "%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        (eventHolder.mediaPlayer!!
                                            .getCurrentPosition()).toLong()
                                    ),
                                    TimeUnit.MILLISECONDS.toSeconds(
                                        (eventHolder.mediaPlayer!!
                                            .getCurrentPosition()).toLong()
                                    ) - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            (eventHolder.mediaPlayer!!
                                                .getCurrentPosition()).toLong()
                                        )
                                    )
                                )

                                (eventBinding.durationText as TextView).setText(hms)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    (eventBinding.speedText as TextView).setVisibility(
                                        View.VISIBLE
                                    )
                                } else {
                                    (eventBinding.speedText as TextView).setVisibility(
                                        View.GONE
                                    )
                                }
                                (eventBinding.seekBar as SeekBar).setMax(
                                    eventHolder.progress
                                )
                                (eventBinding.seekBar as SeekBar).setProgress(
                                    eventHolder.mediaPlayer!!
                                        .getCurrentPosition()
                                )
                            } else {
                                (eventBinding.durationText as TextView).setText("")
                                (eventBinding.seekBar as SeekBar).setProgress(0)
                                (eventBinding.speedText as TextView).setVisibility(View.GONE)
                            }
                            if (eventHolder.mediaPlayer!!.isPlaying()) {
                                (eventBinding.playButton as ImageView).setImageDrawable(eventHolder.playDrawable)
                            } else {
                                (eventBinding.playButton as ImageView).setImageDrawable(eventHolder.pauseDrawable)
                            }

                            // As in the user audio row, the latest bind takes over the shared
                            // player's completion callback.
                            eventHolder.mediaPlayer!!.setOnCompletionListener(PlayerCompletionListener(eventHolder, 2))

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                (eventBinding.speedText as TextView).setOnClickListener(com.telvavia.phone.advice.adapters.ClickDispatcher(eventHolder, 1))
                            } else {
                                (eventBinding.speedText as TextView).setVisibility(View.GONE)
                            }
                            (eventBinding.playButton as ImageView).setOnClickListener(ClickDispatcher(23, eventHolder, message))
                        }
                    }
                }

                (eventBinding.seekBar as SeekBar).setOnTouchListener(FocusTouchListener(2))

                // Astrologer audio rows show no tick status, only the timestamp.
                val timeStr = AppUtils.formatTimeMillis(message!!.createdAt)
                (eventBinding.timeText as TextView).setText(timeStr)
            }

            VIEW_TYPE_RECHARGE_RADIO_LAYOUT -> {
                val rechargeRadioGroupHolder: RadioGroupViewHolder =
                    holder as RadioGroupViewHolder
                // An offer whose data field is empty draws nothing beyond the layout.
                if (!TextUtils.isEmpty(message!!.data)) {
                    val adapter = rechargeRadioGroupHolder.adapter
                    // The messageId is saved with this position on every bind, so a later rebind
                    // at a new index replaces the old one.
                    adapter.rechargePositions
                        .put(message.messageId, position)
                    val radioBinding = rechargeRadioGroupHolder.binding
                    val childCount = (radioBinding.selectorView as RadioGroup).childCount
                    val rechargeClickListener = rechargeRadioGroupHolder.rechargeClickListener
                    val rechargePacks = rechargeRadioGroupHolder.rechargePacks
                    val listener = adapter.chatListener
                    val radioGroup = radioBinding.selectorView as RadioGroup
                    // Starts as "$" and changes to the INR symbol below only when the checked
                    // pack's currency is empty or INR.
                    var currencySymbol = "$"
                    // The buttons are rebuilt when the group is empty, or when its tag holds a
                    // different position, which happens when the holder was last bound to another
                    // row. A rebind of the same row keeps the existing buttons and the user's
                    // choice.
                    if (childCount == 0 || radioGroup.tag != null && radioGroup.tag is Int
                        && (radioGroup.tag as Int) != position
                    ) {
                        if (radioGroup.childCount > 0) {
                            radioGroup.removeAllViews()
                        }
                        radioGroup.tag = position
                        (radioBinding.actionButton as Button).setOnClickListener(rechargeClickListener)
                        // The type token supplies the generic collection type that Gson needs to
                        // build RechargePackDetails items from the JSON array in data.
                        val type: Type = RechargePackListTypeToken().type
                        rechargePacks.clear()
                        rechargePacks.addAll(Gson().fromJson<Collection<RechargePackDetails>>(message.data, type))
                        rechargeRadioGroupHolder.packsById = HashMap()
                        val resources: Resources = context.resources
                        for (i in 0 until rechargePacks.size) {
                            val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.recharge_radio_selector)
                            val button = RadioButton(context)
                            button.gravity = Gravity.CENTER
                            button.setTypeface(button.typeface, Typeface.BOLD)
                            // The first pack starts checked, so the details below show a pack
                            // before the user taps anything.
                            if (i == 0) {
                                button.isChecked = true
                            }
                            // The label pairs a currency sign with the rounded amount. Currency
                            // "USD" and amount 499.4 give "$ 499". An empty currency or "INR"
                            // (ignoring case and surrounding spaces) gives the INR symbol.
                            button.text = String.format(
                                "%s %d",
                                if (!TextUtils.isEmpty(rechargePacks[i].currency)
                                    && !rechargePacks[i].currency.trim().equals("INR", ignoreCase = true)
                                ) "$" else "\u20b9",
                                Math.round(rechargePacks[i].amount)
                            )
                            button.setButtonDrawable(null)
                            button.background = drawable
                            // A generated id keeps the button ids unique, and packsById uses that
                            // id to turn the checked button back into its pack.
                            val generateViewId = View.generateViewId()
                            button.id = generateViewId
                            // Converts dp to pixels. On a display with density 2.0, 72 dp gives a
                            // button 144 px wide, and the 16 dp left margin below gives 32 px.
                            val width = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 72.0f,
                                resources.displayMetrics
                            ).toInt()
                            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                                width,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            params.setMargins(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 16.0f,
                                    resources.displayMetrics
                                ).toInt(), 0, 0, 0
                            )
                            button.layoutParams = params
                            rechargeRadioGroupHolder.packsById.put(generateViewId, rechargePacks[i])
                            radioGroup.addView(button)
                        }
                        if (listener != null) {
                            // Runs the progress bar from 0 to its max over the listener's
                            // remaining time. With 90 seconds left, the duration is 90000 ms. This
                            // runs only when the buttons were rebuilt, so a rebind of the same row
                            // starts no second animation.
                            val animator = ValueAnimator.ofInt(
                                0,
                                (radioBinding.indicatorView as ProgressBar).max
                            )
                            animator.duration = listener.remainingTimeInSeconds * 1000L
                            animator.addUpdateListener(ProgressUpdateListener(rechargeRadioGroupHolder, 3))
                            animator.addListener(ProgressAnimatorListener())
                            animator.start()
                        }
                    }
                    // Reads the pack behind the checked button. When no checked id is in
                    // packsById, the title, description, talk time and cashback are left as they
                    // are.
                    if (rechargePacks != null && !rechargePacks.isEmpty()
                        && rechargeRadioGroupHolder.packsById.containsKey(radioGroup.checkedRadioButtonId)
                    ) {
                        val details: RechargePackDetails? =
                            rechargeRadioGroupHolder.packsById.get(radioGroup.checkedRadioButtonId)
                        if (details != null) {
                            val title: Spanned = HtmlCompat.fromHtml(
                                details.rechargeTitle,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                            (radioBinding.headerText as TextView).text = title
                            val description: Spanned = HtmlCompat.fromHtml(
                                details.rechargeDescription,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                            (radioBinding.descriptionText as TextView).text = description
                            // Uses the same currency test as the button labels, so the cashback
                            // sign matches the checked pack.
                            if (TextUtils.isEmpty(details.currency)
                                || details.currency.trim().equals("INR", ignoreCase = true)
                            ) {
                                currencySymbol = "\u20b9"
                            }
                            val talkTime: Spanned = HtmlCompat.fromHtml(
                                String.format(
                                    context.getString(R.string.recharge_talk_time),
                                    Math.round(details.talkTimeMinutes)
                                ),
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                            (radioBinding.infoText as TextView).text = talkTime
                            // Cashback is rounded before display. 49.6 becomes 50 and is shown,
                            // while 0.4 becomes 0 and hides the badge, as a missing value does.
                            val cashbackAmount: Double? = details.cashbackAmount
                            val cashbackText = radioBinding.badgeView as TextView
                            if (cashbackAmount != null) {
                                val round = Math.round(details.cashbackAmount!!.toDouble())
                                if (round > 0L) {
                                    cashbackText.visibility = View.VISIBLE
                                    cashbackText.text = String.format(
                                        adapter.context.getString(R.string.recharge_cashback),
                                        currencySymbol,
                                        round
                                    )
                                } else {
                                    cashbackText.visibility = View.GONE
                                }
                            } else {
                                cashbackText.visibility = View.GONE
                            }
                            // The prompt is shown only when a chatListener is set.
                            listener?.showRechargeForRecharge(false, details.topLineMessage, rechargeClickListener)
                        }
                    }
                }
            }

            VIEW_TYPE_RECHARGE_SUCCESS -> {
                val rechargeSuccessHolder: BindingViewHolder = holder as BindingViewHolder
                // A notice with an empty message draws nothing and posts nothing.
                if (!TextUtils.isEmpty(message!!.message)) {
                    val successBinding = rechargeSuccessHolder.binding
                    (successBinding.messageText as TextView).text =
                        HtmlCompat.fromHtml(message.message, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // Posts one runnable for each recorded recharge offer that sits above this
                    // notice. With offers recorded at 4 and 9 and the notice at 12, two runnables
                    // are posted. View.post runs each on the main thread after the current bind
                    // returns.
                    for (value in rechargeSuccessHolder.adapter.rechargePositions
                        .values) {
                        if (value != null && value < position) {
                            (successBinding.card as CardView)
                                .post(DispatchRunnable(12, rechargeSuccessHolder, message))
                        }
                    }
                }
            }

            VIEW_TYPE_EXTENDED_TALK_LAYOUT -> {
                val extendViewHolder: ProgressViewHolder = holder as ProgressViewHolder
                // An extension offer with empty data draws nothing and starts no animation.
                if (!TextUtils.isEmpty(message!!.data)) {
                    val adapter = extendViewHolder.adapter
                    // Saves the position of this offer for the extension success rows, as the
                    // recharge branch does.
                    adapter.extensionPositions
                        .put(message.messageId, position)
                    val extensionBinding = extendViewHolder.binding
                    (extensionBinding.messageText as TextView).text =
                        HtmlCompat.fromHtml(message.data, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    val listener = adapter.chatListener
                    if (listener != null) {
                        listener.showRechargeForRecharge(true, message.data, extendViewHolder.clickListener)
                        // The bar runs from the holder's startValue to its max over the listener's
                        // remaining seconds times 1000. This runs on every bind of the row, unlike
                        // the recharge offer.
                        val animator = ValueAnimator.ofInt(
                            extendViewHolder.startValue,
                            (extensionBinding.progressBar as ProgressBar).max
                        )
                        animator.duration = listener.remainingTimeInSeconds * 1000L
                        animator.addUpdateListener(SizeAnimationListener(extendViewHolder, 0))
                        animator.addListener(ProgressAnimatorListener())
                        animator.start()
                    }
                }
            }

            VIEW_TYPE_EXTENDED_TALK_SUCCESS_LAYOUT -> {
                val extendSuccessHolder: ItemBindingViewHolder =
                    holder as ItemBindingViewHolder
                // The success text is HTML. An empty message skips both the text and the posted
                // runnables.
                if (!TextUtils.isEmpty(message!!.message)) {
                    val successBinding = extendSuccessHolder.binding
                    (successBinding.messageText as TextView).text =
                        HtmlCompat.fromHtml(message.message, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // Posts one runnable for each recorded extension offer above this notice, in
                    // the same way as the recharge success row.
                    for (value in extendSuccessHolder.adapter.extensionPositions
                        .values) {
                        if (value != null && value < position) {
                            (successBinding.card as CardView).post(
                                DispatchRunnable(11, extendSuccessHolder, message)
                            )
                        }
                    }
                }
            }

            VIEW_TYPE_PLACEHOLDER -> {}
            else -> {}
        }
    }

    /**
     * Scans from the newest row and swaps in the first row whose requestId matches, then redraws
     * only that index. The new item's messageId decides whether the row still counts as unsent.
     * With no match, nothing changes.
     */
    fun replaceMessage(message: app.message.BaseMessage2) {
        for (i in messages.size - 1 downTo 0) {
            val temp = messages.get(i)
            if (temp.item!!.requestId == message.requestId) {
                val msg = MessageWrapper()
                msg.item = message

                messages[i] = msg
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Drops the pending row whose requestId matches (its send failed), scanning from the newest
     * row; with no match nothing changes.
     */
    fun removeMessage(requestId: String) {
        for (i in messages.size - 1 downTo 0) {
            if (messages[i].item?.requestId == requestId) {
                messages.removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
    }

    /**
     * Any row's tick can change when a key is added, so every row is redrawn. Duplicate keys are
     * added again, which isSelected tolerates.
     */
    fun addSelectedKey(selectedKey: String) {
        selectedKeys.add(selectedKey)

        notifyItemRangeChanged(0, messages.size)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * After marking read, refreshes the rows that were unread. With 50 rows and 5 unread, start is
     * 45 and rows 45 to 49 are redrawn; a negative start refreshes nothing.
     */
    fun markAsRead() {
        if (channel != null) {
            val handler = MarkAsReadHandler()
            channel!!.markAsRead(handler)
            // Refresh the rows of the previously unread messages so their read state is redrawn.
            val unreadCount = channel!!.unreadMessageCount
            if (unreadCount > 0) {
                val start = messages.size - unreadCount
                if (start >= 0 && messages.size >= unreadCount) {
                    notifyItemRangeChanged(start, unreadCount)
                }
            }
        }
    }

    /**
     * View type ids only need to be distinct from one another, since getItemViewType and both
     * binding methods compare them against each other.
     */
    companion object {
        private const val VIEW_TYPE_USER_MESSAGE = 10
        private const val VIEW_TYPE_ASTROLOGER_MESSAGE = 11
        private const val VIEW_TYPE_ADMIN_MESSAGE = 30

        private const val VIEW_TYPE_TAROT_ASTRO = 40
        private const val VIEW_TYPE_TAROT_USER = 50

        private const val VIEW_TYPE_USER_IMAGE = 60
        private const val VIEW_TYPE_ASTROLOGER_IMAGE = 61

        private const val VIEW_TYPE_USER_AUDIO = 62
        private const val VIEW_TYPE_ASTROLOGER_AUDIO = 63

        /**
         * getItemViewType returns -1 for unclassified messages. onCreateViewHolder sends it to the
         * placeholder row and onBindViewHolder does nothing for it.
         */
        private const val VIEW_TYPE_PLACEHOLDER = -1

        private const val VIEW_TYPE_RECHARGE_RADIO_LAYOUT = 64

        private const val VIEW_TYPE_RECHARGE_SUCCESS = 65

        private const val VIEW_TYPE_EXTENDED_TALK_LAYOUT = 66

        private const val VIEW_TYPE_EXTENDED_TALK_SUCCESS_LAYOUT = 67

        // A message without a server-assigned id has not been sent yet.
        @JvmStatic
        fun isUnsent(message: MessageWrapper?): Boolean {
            // A null wrapper or a null item counts as sent, so callers never treat a missing
            // message as pending.
            if ((message != null) && (message.item != null)) {
                return message.item?.messageId == 0L
            } else {
                return false
            }
        }
    }
}
