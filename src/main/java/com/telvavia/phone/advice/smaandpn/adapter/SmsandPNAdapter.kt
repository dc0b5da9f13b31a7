/*
 * Binds ListItem messages into swipeable RecyclerView rows, styling each row by its frequency and
 * type strings. Message taps and swipe-revealed delete taps are forwarded to a DeletePNitem
 * listener, which decides what happens next. After each bind, a posted check measures the
 * message's line count and switches between a collapsed text with read-more and an expanded text
 * with read-less. The adapter mutates the list passed to its constructor in place, so the caller's
 * list changes with it.
 */
package com.telvavia.phone.advice.smaandpn.adapter

import app.binding.SmsPnItemBinding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.smaandpn.DeletePNitem
import com.telvavia.phone.advice.smaandpn.model.ListItem
import com.zerobranch.layout.SwipeLayout

class SmsandPNAdapter(
    private val mList: ArrayList<ListItem>,
    val mDeletePNitem: DeletePNitem
) : RecyclerView.Adapter<SmsandPNAdapter.ViewHolder>() {
    class ViewHolder(var viewBinding: SmsPnItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Replaces the whole list: with 5 old and 3 new items, it reports 5 rows removed from position
     * 0 and then 3 inserted at position 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(newList: ArrayList<ListItem>) {
        val previousSize = mList.size
        mList.clear()
        mList.addAll(newList)
        notifyItemRangeRemoved(0, previousSize)
        notifyItemRangeInserted(0, mList.size)
    }

    /**
     * Appends without touching existing rows: with 10 items and 4 added, it reports 4 insertions
     * starting at position 10.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(newList: ArrayList<ListItem>) {
        val previousSize = mList.size
        mList.addAll(newList)
        notifyItemRangeInserted(previousSize, newList.size)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Returns the item at the adapter position and throws IndexOutOfBoundsException for a position
     * outside the list.
     */
    fun getList(position: Int): ListItem {
        return mList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            SmsPnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    /**
     * Ids equal positions, so a given message gets a different id once rows above it are removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var lineCount = 0
        // Reads the holder's current binding position rather than the position argument. The click
        // handlers below likewise read it at click time, so they report where the row is then,
        // which can be RecyclerView.NO_POSITION (-1) for a detached row.
        val item = mList[holder.bindingAdapterPosition]
        item?.let {
            if (it.showHeading) {
                holder.viewBinding.headingText.visibility=View.VISIBLE
            } else {
                holder.viewBinding.headingText.visibility=View.GONE
            }
            // Matching is case-sensitive. Today and Yesterday are shown literally, an empty
            // frequency shows the created date reformatted by formatDate, and any other value
            // leaves whatever text the heading already had.
            if (it.frequency.equals("Today", false)) {
                holder.viewBinding.headingText.text=it.frequency
            } else  if (it.frequency.equals("Yesterday", false)) {
                holder.viewBinding.headingText.text=it.frequency
            } else if (it.frequency.equals("", false)) {
                holder.viewBinding.headingText.text = it?.createdDate?.dateStr?.formatDate()
            }

            // Exact-case type names pick the indicator drawable; any other type falls through to
            // general_bg.
            if (it.type.equals("Promotional", false)) {
                holder.viewBinding.typeIndicator.setBackgroundResource(R.drawable.promotional_bg)
            } else if (it.type.equals("Transactional", false)) {
                holder.viewBinding.typeIndicator.setBackgroundResource(R.drawable.transactional)
            } else if (it.type.equals("Content", false)) {
                holder.viewBinding.typeIndicator.setBackgroundResource(R.drawable.content_bg)
            } else {
                holder.viewBinding.typeIndicator.setBackgroundResource(R.drawable.general_bg)
            }
            // Only Today rows get the white background; all others, including Yesterday, get the
            // gray one.
            if (it.frequency.equals("Today", false)) {
                holder.viewBinding.itemContainer.setBackgroundResource(R.drawable.whitebgmask)
            } else {
                holder.viewBinding.itemContainer.setBackgroundResource(R.drawable.graybg)
            }

            // Promotional rows never show the delete icon, neither here nor when swiped open.
            if (it.type.equals("Promotional", false)) {
                holder.viewBinding.deleteIcon.visibility = View.GONE
            } else {
                holder.viewBinding.deleteIcon.visibility = View.VISIBLE
            }
            // A tap on an item with a click payload goes to onNotificationItemClick, otherwise to
            // onclickactionItemClick; a null clickAction reaches the listener as the string
            // "null".
            holder.viewBinding.messageText.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (it.cLickActionPayload != null) {
                        it.cLickActionPayload?.let { it1 ->
                            mDeletePNitem.onNotificationItemClick(
                                it.clickAction.toString(),
                                holder.bindingAdapterPosition,
                                it1
                            )
                        }
                    } else {
                        mDeletePNitem.onclickactionItemClick(
                            it.clickAction.toString(),
                            holder.bindingAdapterPosition
                        )
                    }
                }
            }))
            // The expanded text dispatches exactly like the collapsed one, so a tap behaves the
            // same in either state.
            holder.viewBinding.expandedMessageText.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (it.cLickActionPayload != null) {
                        it.cLickActionPayload?.let { it1 ->
                            mDeletePNitem.onNotificationItemClick(
                                it.clickAction.toString(),
                                holder.bindingAdapterPosition,
                                it1
                            )
                        }
                    } else {
                        mDeletePNitem.onclickactionItemClick(
                            it.clickAction.toString(),
                            holder.bindingAdapterPosition
                        )
                    }
                }
            }))
            // Offer expand/collapse only once the laid-out message is longer than three lines
            holder.viewBinding.messageText.post(Runnable { checkLineCount(intArrayOf(lineCount), holder) })
            // The posted line-count check runs only after this bind returns, so it measures the
            // text assigned here. A null message is shown as the literal text "null".
            if (it.message != null) {
                holder.viewBinding.messageText.text =
                    HtmlCompat.fromHtml(it.message.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                holder.viewBinding.messageText.text = "" + it.message
            }
            if (it.message != null) {
                holder.viewBinding.expandedMessageText.text =
                    HtmlCompat.fromHtml(it.message.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                holder.viewBinding.expandedMessageText.text = "" + it.message
            }
            // A null title likewise displays as "null"; otherwise title and message are parsed as
            // HTML in legacy mode.
            if (it.title != null) {

                holder.viewBinding.titleText.text = HtmlCompat.fromHtml(
                    it.title.toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                holder.viewBinding.titleText.text = "" + it.title
            }
            // Shows "null" when either createdDate or its timeStr is null.
            holder.viewBinding.timeText.text = "" + it.createdDate?.timeStr
            // The delete tap listener is attached only when the row is swiped open in direction 1,
            // not during bind, and onClose leaves it in place.
            holder.viewBinding.swipeLayout.setOnActionsListener(object : SwipeLayout.SwipeActionsListener {
                override fun onOpen(direction: Int, isContinuous: Boolean) {
                    if (direction == 1) {
                        if (it.type.equals("Promotional", false)) {
                            holder.viewBinding.deleteIcon.visibility = View.GONE
                        } else {
                            holder.viewBinding.deleteIcon.visibility = View.VISIBLE
                            holder.viewBinding.deleteIcon.setOnClickListener { v -> deleteItem(this@SmsandPNAdapter, it, v) }
                        }
                    }
                }
                override fun onClose() {

                }
            })
        }
    }

    /**
     * Giving each position its own view type means holders are pooled per position, so a recycled
     * holder is reused only for the same position; onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    companion object {
        /** The swiped row's delete tap: removes the message by its log id, not by position. */
        @JvmStatic
        fun deleteItem(adapter: SmsandPNAdapter, item: ListItem, view: View) {
            // Passes the item's messageTemplateLogId, which the listener accepts as nullable.
            adapter.mDeletePNitem.DeletePNitem(
                item.messageTemplateLogId
            )
        }

        /** Offers expand/collapse once the laid-out message is longer than three lines; [lineCount] holds the measured count. */
        @JvmStatic
        fun checkLineCount(lineCount: IntArray, holder: ViewHolder) {
            // Before layout, TextView.lineCount is 0, which is why this check is posted rather
            // than called directly during bind.
            lineCount[0] = holder.viewBinding.messageText.lineCount
            // With 4 or more lines, the collapsed text and the read-more link show and both links
            // get listeners; with 3 or fewer, all expand controls are hidden.
            if (lineCount[0] > 3) {
                holder.viewBinding.expandedMessageText.visibility = View.GONE
                holder.viewBinding.readLessText.visibility = View.GONE
                holder.viewBinding.messageText.visibility = View.VISIBLE
                holder.viewBinding.readMoreText.visibility = View.VISIBLE
                holder.viewBinding.readMoreText.setOnClickListener { view ->
                    expandMessage(holder, view)
                }
                holder.viewBinding.readLessText.setOnClickListener { view ->
                    collapseMessage(holder, view)
                }
            } else {
                // Removes any read-more listener set by an earlier bind of this holder, so a short
                // message has no expand action.
                holder.viewBinding.readMoreText.setOnClickListener(null)
                holder.viewBinding.readMoreText.visibility = View.GONE
                holder.viewBinding.expandedMessageText.visibility = View.GONE
                holder.viewBinding.readLessText.visibility = View.GONE
                holder.viewBinding.messageText.visibility = View.VISIBLE
            }
        }

        // The read-more and read-less taps (also the click dispatcher's entry points)
        @JvmStatic
        fun expandMessage(holder: ViewHolder, view: View?) {
            // Swaps the collapsed text and read-more link for the expanded text and read-less
            // link, toggling clickability together with visibility.
            holder.viewBinding.expandedMessageText.visibility = View.VISIBLE
            holder.viewBinding.readLessText.visibility = View.VISIBLE
            holder.viewBinding.messageText.visibility = View.GONE
            holder.viewBinding.readLessText.isClickable = true
            holder.viewBinding.readMoreText.isClickable = false
            holder.viewBinding.readMoreText.visibility = View.GONE
        }

        @JvmStatic
        fun collapseMessage(holder: ViewHolder, view: View?) {
            // Reverses expandMessage without re-measuring the text, so read-more reappears
            // whenever this runs.
            holder.viewBinding.expandedMessageText.visibility = View.GONE
            holder.viewBinding.readLessText.visibility = View.GONE
            holder.viewBinding.messageText.visibility = View.VISIBLE
            holder.viewBinding.readLessText.isClickable = false
            holder.viewBinding.readMoreText.isClickable = true
            holder.viewBinding.readMoreText.visibility = View.VISIBLE
        }
    }
}
