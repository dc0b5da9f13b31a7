/*
 * Renders one row per CallDetailsSummary, showing a charge message, a user message, a consultation
 * icon and the action buttons that match the row's error code. Clicks go back through the
 * callbacks given to the constructor. onCreateViewHolder binds the item layout by hand, and
 * onBindViewHolder delegates to the holder's bind. bind sets the state of every view it touches,
 * so a recycled holder shows nothing from its previous row. addAll replaces the whole list and
 * notifies removal, then insertion. The companion functions let outside click handlers reach the
 * same callbacks as the row buttons.
 */
package com.telvavia.phone.advice.liveShow.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.model.joinQueueValidate.CallDetailsSummary
import app.binding.CallSummaryItemBinding
import app.datetime.MiscUtils
import java.util.ArrayList

class CallSummaryAdapter(
    private val list: ArrayList<CallDetailsSummary>,
    private val rechargeListener: (CallDetailsSummary) -> Unit,
    private val callNowListener: (CallDetailsSummary) -> Unit,
    private val joinQListener: (CallDetailsSummary) -> Unit,
    private val waitTimeListener: (waitTime: String?) -> Unit
) : RecyclerView.Adapter<CallSummaryAdapter.CallSummaryViewHolder>() {
    companion object {
        /**
         * Values of consultationType that bind maps to the audio and video icons.
         */
        const val AUDIO_CONSULTATION_TYPE = 1
        const val VIDEO_CONSULTATION_TYPE = 2
        /**
         * Error codes that bind switches on. ALREADY_BUSY_WITH_ANOTHER_ASTROLOGER (123) is not
         * matched there and falls into the branch that hides every button.
         */
        const val ASTROLOGER_BUSY = 102
        const val INSUFFICIENT_WALLET_BALANCE = 105
        const val ALREADY_BUSY_WITH_ANOTHER_ASTROLOGER = 123

        // the rows' call-now, join-queue, recharge and error-branch call-now clicks (the shared click listener's entry points)
        @JvmStatic
        fun onCallNowClick(adapter: CallSummaryAdapter, data: CallDetailsSummary, view: View) = adapter.callNowListener(data)

        @JvmStatic
        fun onJoinQueueClick(adapter: CallSummaryAdapter, data: CallDetailsSummary, view: View) = adapter.joinQListener(data)

        @JvmStatic
        fun onRechargeClick(adapter: CallSummaryAdapter, data: CallDetailsSummary, view: View) = adapter.rechargeListener(data)

        /**
         * Routes to callNowListener, the same callback as onCallNowClick.
         */
        @JvmStatic
        fun onErrorCallNowClick(adapter: CallSummaryAdapter, data: CallDetailsSummary, view: View) = adapter.callNowListener(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallSummaryViewHolder {
        val view = MiscUtils.inflateLayout(parent, R.layout.call_summary_item, parent, false)
        // Bind the item views by hand; a missing one fails with its resource name
        var missingId = 2131362022
        // The barrier and both guidelines are only checked for presence. The binding keeps the
        // icon, the three buttons and the two message views.
        if (ViewBindings.findChildViewById<Barrier>(view, 2131362022) != null) {
            missingId = 2131362057
            if (ViewBindings.findChildViewById<Guideline>(view, 2131362057) != null) {
                missingId = 2131363787
                val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131363787)
                if (iconView != null) {
                    missingId = 2131363883
                    val secondaryButton = ViewBindings.findChildViewById<TextView>(view, 2131363883)
                    if (secondaryButton != null) {
                        missingId = 2131365509
                        if (ViewBindings.findChildViewById<Guideline>(view, 2131365509) != null) {
                            missingId = 2131366424
                            val primaryButton = ViewBindings.findChildViewById<TextView>(view, 2131366424)
                            if (primaryButton != null) {
                                missingId = 2131366452
                                val userCallMessageView = ViewBindings.findChildViewById<TextView>(view, 2131366452)
                                if (userCallMessageView != null) {
                                    missingId = 2131366629
                                    val rechargeButton = ViewBindings.findChildViewById<TextView>(view, 2131366629)
                                    if (rechargeButton != null) {
                                        missingId = 2131366677
                                        val callChargeMessageView = ViewBindings.findChildViewById<TextView>(view, 2131366677)
                                        if (callChargeMessageView != null) {
                                            // The cast requires the item layout's root to be a
                                            // ConstraintLayout.
                                            return CallSummaryViewHolder(
                                                CallSummaryItemBinding(
                                                    view as ConstraintLayout,
                                                    iconView,
                                                    secondaryButton,
                                                    primaryButton,
                                                    userCallMessageView,
                                                    rechargeButton,
                                                    callChargeMessageView
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null, and missingId then names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: CallSummaryViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * The old size is captured before clearing, so the removal notice covers every old row. For
     * example, with 3 old rows and 5 new ones this notifies removal of 0..2, then insertion at
     * 0..4. An empty newList leaves the list empty and inserts nothing.
     */
    fun addAll(newList: ArrayList<CallDetailsSummary>) {
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
        list.addAll(newList)
        notifyItemRangeInserted(0, newList.size)
    }

    inner class CallSummaryViewHolder(private val binding: CallSummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CallDetailsSummary) {
            with(data) {
                // TextUtils.isEmpty is true for both null and "", and either one hides the view.
                if (TextUtils.isEmpty(callChargeMessage)) {
                    binding.callChargeMessageView.visibility = View.GONE
                } else {
                    // The charge message is parsed as HTML in compact mode, so markup such as bold
                    // tags renders as styled text.
                    binding.callChargeMessageView.setText(
                        HtmlCompat.fromHtml(
                            callChargeMessage ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT
                        ),
                        TextView.BufferType.SPANNABLE
                    )
                    binding.callChargeMessageView.visibility = View.VISIBLE
                }

                // Unlike the charge message, the user message is shown as plain text without HTML
                // parsing.
                if (TextUtils.isEmpty(userCallMessage)) {
                    binding.userCallMessageView.visibility = View.GONE
                } else {
                    binding.userCallMessageView.text = userCallMessage
                    binding.userCallMessageView.visibility = View.VISIBLE
                }
                // Type 1 picks the audio icon and type 2 the video icon. Any other value, or a
                // null type, hides the icon so a recycled row does not keep the old image.
                consultationType?.let {
                    when (consultationType.toInt()) {
                        AUDIO_CONSULTATION_TYPE -> {
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.call_summary_audio_call_icon
                            )
                        }

                        VIDEO_CONSULTATION_TYPE -> {
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.call_summary_video_call_icon
                            )
                        }

                        else -> null
                    }?.let {
                        binding.iconView.visibility = View.VISIBLE
                        binding.iconView.setImageDrawable(it)
                    } ?: kotlin.run {
                        binding.iconView.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    binding.iconView.visibility = View.GONE
                }

                // Each branch sets visibility and click listeners explicitly, because holders are
                // recycled and keep the previous row's state. Codes other than 0, 102 and 105
                // hide the buttons and offer no action.
                errorCode?.let {
                    // errorCode is switched on as an Int. A null code takes the block at the end,
                    // which matches code 0.
                    when (errorCode.toInt()) {
                        0 -> {
                            binding.rechargeButton.visibility = View.GONE
                            binding.secondaryButton.visibility = View.GONE
                            binding.rechargeButton.setOnClickListener(null)
                            binding.primaryButton.setOnClickListener {
                                callNowListener(data)
                            }
                            // The text is set on every bind because the busy branch changes it to
                            // join queue on a holder that may be reused.
                            binding.primaryButton.text = ContextCompat.getString(binding.root.context,R.string.call_now)
                            binding.primaryButton.visibility = View.VISIBLE
                        }

                        ASTROLOGER_BUSY->{
                            // This fires during binding, not on a click, so waitTimeListener runs
                            // each time a busy row is bound or rebound.
                            waitTimeListener(data.waitTime)
                            binding.rechargeButton.visibility = View.GONE
                            binding.secondaryButton.visibility = View.GONE
                            binding.rechargeButton.setOnClickListener(null)
                            binding.primaryButton.setOnClickListener {
                                // For a busy row, the primary button joins the queue instead of
                                // calling.
                                joinQListener(data)
                            }
                            binding.primaryButton.text = ContextCompat.getString(binding.root.context,R.string.join_question)
                            binding.primaryButton.visibility = View.VISIBLE
                        }
                        INSUFFICIENT_WALLET_BALANCE->{
                            // For a low balance, the primary button is hidden and its listener
                            // cleared, so only the recharge and secondary buttons show. This
                            // branch attaches no listener to secondaryButton.
                            binding.primaryButton.visibility = View.GONE
                            binding.primaryButton.setOnClickListener(null)
                            binding.rechargeButton.setOnClickListener {
                                rechargeListener(data)
                            }
                            binding.rechargeButton.visibility = View.VISIBLE
                            binding.secondaryButton.visibility = View.VISIBLE
                        }
                        else -> {
                            // For any other code, all three buttons are hidden and both listeners
                            // cleared, leaving the row without an action.
                            binding.primaryButton.visibility = View.GONE
                            binding.rechargeButton.visibility = View.GONE
                            binding.secondaryButton.visibility = View.GONE
                            binding.primaryButton.setOnClickListener(null)
                            binding.rechargeButton.setOnClickListener(null)
                        }
                    }

                } ?: kotlin.run {
                    // A missing error code gets the same layout as code 0: only the call-now
                    // button is shown.
                    binding.rechargeButton.visibility = View.GONE
                    binding.secondaryButton.visibility = View.GONE
                    binding.rechargeButton.setOnClickListener(null)
                    binding.primaryButton.setOnClickListener {
                        callNowListener(data)
                    }
                    binding.primaryButton.text = ContextCompat.getString(binding.root.context,R.string.call_now)
                    binding.primaryButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
