/*
 * Shows up to five queue entries as colour-tinted initial badges in a RecyclerView, and hands the
 * whole backing list to the click callback when any badge is tapped. addAll replaces the list
 * contents and sends a full removal notice followed by an insertion notice, while getItemCount
 * caps what is shown at LIMIT_DATA. Entries whose queueNumber is 0 get view type -1, which
 * onCreateViewHolder turns into a blank EmptyViewHolder that onBindViewHolder leaves unbound.
 */
package com.telvavia.phone.advice.liveShow.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.QueueItemBinding
import com.telvavia.phone.advice.liveShow.model.MainQueueListData
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener

class QueueAdapter(
    private val queueList: ArrayList<MainQueueListData> = arrayListOf<MainQueueListData>(),
    private val clickListener: (ArrayList<MainQueueListData>) -> Unit,
) : RecyclerView.Adapter<ViewHolder>() {
    // Tint colours, picked by the item's adapter position
    private val colors = arrayListOf(
        "#5B986D",
        "#1EA1AB",
        "#D7825D",
        "#547571",
        "#D97195"
    )

    /**
     * Caps the visible rows at five, which also keeps bindingAdapterPosition within the five
     * colour indices 0 to 4.
     */
    private val LIMIT_DATA = 5


    inner class QueueViewHolder(private val binding: QueueItemBinding) : ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // Passes the full list, not the tapped entry, so the callback gets no
                    // indication of which row was pressed.
                    clickListener.invoke(queueList)
                }

            })
        }

        fun bind(data: MainQueueListData) {

            ImageViewCompat.setImageTintList(
                binding.imageView,
                ColorStateList.valueOf(Color.parseColor(colors[bindingAdapterPosition]))
            )
            ImageViewCompat.setImageTintMode(binding.imageView, PorterDuff.Mode.SRC_IN)


            // A null or empty name shows "A"; otherwise the first character is shown, e.g. "guest"
            // shows "g".
            if (data.userName.isNullOrEmpty() || android.text.TextUtils.isEmpty(data.userName)) {
                binding.textView.text = "A"
            } else
                binding.textView.text = data.userName?.substring(0, 1)
        }
    }

    class EmptyViewHolder(view: View) : ViewHolder(view)

    fun addAll(newQueueList: List<MainQueueListData>) {
        /**
         * The count is read before clearing, because afterwards itemCount is 0 and the removal
         * notice would cover nothing; with 7 old entries this is the capped 5.
         */
        val size = itemCount
        this.queueList.clear()
        notifyItemRangeRemoved(0, size)
        this.queueList.addAll(newQueueList)
        /**
         * itemCount is already capped here, so adding 9 entries notifies an insertion of 5.
         */
        notifyItemRangeInserted(0, itemCount)
    }

    fun getItem(position: Int): MainQueueListData? {
        // Checks the real list size rather than the capped count, so positions past five still
        // return entries.
        if (position >= queueList.size)
            return null
        return queueList[position]
    }

    override fun getItemCount(): Int {
        if (queueList.size <= LIMIT_DATA)
            return queueList.size
        return LIMIT_DATA
    }

    override fun getItemViewType(position: Int): Int {
        try {
            // The lookup can throw for a position outside the list, and the catch then falls back
            // to the default view type.
            return if (queueList[position].queueNumber != 0)
                super.getItemViewType(position)
            else -1
        } catch (e: Exception) {
            return super.getItemViewType(position)
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is QueueViewHolder)
            holder.bind(queueList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == -1)
            EmptyViewHolder(View(parent.context))
        else
            QueueViewHolder(
                QueueItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

}
