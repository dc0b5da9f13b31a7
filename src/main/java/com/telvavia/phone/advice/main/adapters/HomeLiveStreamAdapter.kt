/*
 * Binds a list of live-stream summaries into home-screen cards and sends taps to four callback
 * interfaces supplied by the caller. Each bind first chooses between a default placeholder layout
 * and the stream layout. It then styles the stream layout by its status string: "Go Live",
 * "Scheduled" (split by whether the user is already notified), or anything else. The list is read
 * on every bind, so changes to a summary's isNotify or isPlayAnimation flags appear only when that
 * item is bound again. Click handlers read the holder's position when tapped, not the position it
 * had when bound.
 */
package com.telvavia.phone.advice.main.adapters

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.LiveStreamItemBinding
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean.LiveStreamSummary
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean.Variant

/**
 * Keeps the ArrayList passed in by reference, so getItemCount and every bind see later changes
 * made to that same list.
 */
class HomeLiveStreamAdapter(
    var mWatchLiveStreamInterface: WatchLiveStreamInterface,
    var mNotifyMeLiveStreamInterface: NotifyMeLiveStreamInterface,
    var mLiveStreamAstroInfoInterface: LiveStreamAstroInfoInterface,
    private val mScheduledLiveStreamInterface: ScheduledLiveStreamInterface,
    private val mLiveStreamList:ArrayList<LiveStreamSummary>,
) : RecyclerView.Adapter<HomeLiveStreamAdapter.HomeLiveStreamViewHolder>() {

    /**
     * Visibility flags are set again in each branch because a reused holder keeps the views' state
     * from whatever it showed before.
     */
    override fun onBindViewHolder(holder: HomeLiveStreamViewHolder, position: Int) {

        // Item bound at this position; the click listeners below act on this item
        val liveStreamSummary = mLiveStreamList[position]

        /*If Default List will show, it will hit this if*/
        if (liveStreamSummary.isDefaultData) {

            // Default entries show only the placeholder layout; no image, status or click listener
            // is set for them.
            holder.mBinding.liveStreamLayout.visibility = View.GONE
            holder.mBinding.defaultLayout.visibility = View.VISIBLE

        } else {

            holder.mBinding.liveStreamLayout.visibility = View.VISIBLE
            holder.mBinding.defaultLayout.visibility = View.GONE

            // Only the first variant is shown; with no variants the placeholder stays.
            val imageUrl: Variant? = liveStreamSummary.profileImage.variant.firstOrNull()

            Glide.with(holder.mBinding.root.context)
                .load(imageUrl?.absoluteUrl)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .placeholder(R.drawable.pandit1_ji)
                .into(holder.mBinding.astrologerImage)

            // Case-insensitive match, like the Scheduled check and all the click handlers below.
            if (liveStreamSummary.status.equals("Go Live", true)) {

                // Live streams show the live badge and play icon and hide all three notify views.
                holder.mBinding.liveIndicator.visibility = View.VISIBLE
                holder.mBinding.notifyLayout.visibility = View.GONE
                holder.mBinding.notifyAnimation.visibility = View.GONE
                holder.mBinding.notifiedIcon.visibility = View.GONE
                holder.mBinding.playIcon.visibility = View.VISIBLE
                holder.mBinding.playIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.mBinding.root.context,
                        R.drawable.ic_play
                    )
                )

                holder.mBinding.statusText.text =
                    holder.mBinding.root.context.resources.getString(R.string.watch_now)
                holder.mBinding.astrologerImage.background =
                    ContextCompat.getDrawable(
                        holder.mBinding.root.context,
                        R.drawable.live_stroke_color
                    )
                holder.mBinding.statusLayout.background =
                    ContextCompat.getDrawable(
                        holder.mBinding.root.context,
                        R.drawable.live_show_rounded
                    )


            } else if (liveStreamSummary.status.equals(
                    "Scheduled",
                    true
                )
            ) {

                // Scheduled streams never show the live badge; the rest depends on whether the
                // user has already asked to be notified.
                holder.mBinding.liveIndicator.visibility = View.GONE

                if (liveStreamSummary.isNotify.not()) {

                    // Not yet notified: the notify animation view stays visible as the tap target
                    // (see its click listener below), and the notified icon is hidden.
                    holder.mBinding.notifyLayout.visibility = View.VISIBLE
                    holder.mBinding.notifyAnimation.visibility = View.VISIBLE
                    holder.mBinding.notifiedIcon.visibility = View.GONE

                    // The resource text gets one space added on each side.
                    holder.mBinding.statusText.text =
                        " " + holder.mBinding.root.context.resources.getString(R.string.scheduled) + " "
                    holder.mBinding.playIcon.visibility = View.GONE
                    // Clearing the drawable, not just hiding the view, drops any play icon left
                    // over from an earlier Go Live bind.
                    holder.mBinding.playIcon.setImageDrawable(null)
                    holder.mBinding.astrologerImage.background =
                        ContextCompat.getDrawable(
                            holder.mBinding.root.context,
                            R.drawable.notify_stroke_color
                        )
                    holder.mBinding.statusLayout.background =
                        ContextCompat.getDrawable(
                            holder.mBinding.root.context,
                            R.drawable.notify_show_rounded
                        )

                } else {

                    // Notified with isPlayAnimation set: the animation plays once, then the
                    // listener swaps it for the notified icon.
                    if (liveStreamSummary.isPlayAnimation) {

                        holder.mBinding.notifyLayout.visibility = View.VISIBLE
                        holder.mBinding.notifyAnimation.visibility = View.VISIBLE
                        holder.mBinding.notifiedIcon.visibility = View.GONE

                        holder.mBinding.notifyAnimation.playAnimation()
                        // The flag is reset right away so the next bind of this item takes the
                        // else path and shows the notified icon without replaying.
                        liveStreamSummary.isPlayAnimation = false

                        val binding = holder.mBinding
                        holder.mBinding.notifyAnimation.addAnimatorListener(object : Animator.AnimatorListener {

                            override fun onAnimationStart(animation: Animator) {}
                            // Runs after playback ends and leaves the same end state as the else
                            // branch below: notify views gone, notified icon shown.
                            override fun onAnimationEnd(animation: Animator) {
                                binding.notifyLayout.visibility = View.GONE
                                binding.notifyAnimation.visibility = View.GONE
                                binding.notifiedIcon.visibility = View.VISIBLE
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}

                        })

                    } else {
                        // Already notified and the animation already played: show only the static
                        // notified icon.
                        holder.mBinding.notifyLayout.visibility = View.GONE
                        holder.mBinding.notifyAnimation.visibility = View.GONE
                        holder.mBinding.notifiedIcon.visibility = View.VISIBLE
                    }

                    holder.mBinding.statusText.text =
                        " " + holder.mBinding.root.context.resources.getString(R.string.scheduled) + " "
                    holder.mBinding.playIcon.visibility = View.GONE
                    holder.mBinding.playIcon.setImageDrawable(null)
                    holder.mBinding.statusText.setTextColor(
                        ContextCompat.getColor(
                            holder.mBinding.root.context,
                            R.color.white
                        )
                    )
                    holder.mBinding.astrologerImage.background =
                        ContextCompat.getDrawable(
                            holder.mBinding.root.context,
                            R.drawable.notify_stroke_color
                        )
                    holder.mBinding.statusLayout.background =
                        ContextCompat.getDrawable(
                            holder.mBinding.root.context,
                            R.drawable.notify_show_rounded
                        )
                }

            } else {

                // Any other status shows the watch-now label with the badge, play icon and notify
                // views hidden; the click handlers below match neither status, so taps on this
                // card do nothing.
                holder.mBinding.statusLayout.setOnClickListener(null)
                holder.mBinding.statusText.text =
                    holder.mBinding.root.context.resources.getString(R.string.watch_now)
                holder.mBinding.liveIndicator.visibility = View.GONE
                holder.mBinding.notifyLayout.visibility = View.GONE
                holder.mBinding.notifyAnimation.visibility = View.GONE
                holder.mBinding.notifiedIcon.visibility = View.GONE
                holder.mBinding.playIcon.visibility = View.GONE
            }

            // Card and status taps compare the captured summary's status again at tap time:
            // Scheduled goes to the scheduled callback and Go Live goes to the watch callback.
            holder.mBinding.liveStreamLayout.setOnClickListener {
                if (liveStreamSummary.status.equals("Scheduled", true)) {
                    mScheduledLiveStreamInterface.onScheduledLiveStreamClick()
                } else if (liveStreamSummary.status.equals(
                        "Go Live",
                        true
                    )
                ) {
                    // bindingAdapterPosition is read when tapped, so it reflects the item's
                    // current place even if items moved after binding; it is
                    // RecyclerView.NO_POSITION (-1) while the adapter is mid-update.
                    mWatchLiveStreamInterface.onWatchLiveStreamClick(holder.bindingAdapterPosition)
                }
            }

            holder.mBinding.statusLayout.setOnClickListener {
                if (liveStreamSummary.status.equals("Scheduled", true)) {
                    mScheduledLiveStreamInterface.onScheduledLiveStreamClick()
                } else if (liveStreamSummary.status.equals(
                        "Go Live",
                        true
                    )
                ) {
                    mWatchLiveStreamInterface.onWatchLiveStreamClick(holder.bindingAdapterPosition)
                }
            }

            // For Scheduled, the image opens astrologer info using the login id instead of the
            // scheduled callback; for Go Live it behaves like the card.
            holder.mBinding.astrologerImage.setOnClickListener {

                if (liveStreamSummary.status.equals("Scheduled", true)) {
                    mLiveStreamAstroInfoInterface.onLiveStreamAstroInfoClick(liveStreamSummary.astrologerLoginId.toInt())
                } else if (liveStreamSummary.status.equals(
                        "Go Live",
                        true
                    )
                ) {
                    mWatchLiveStreamInterface.onWatchLiveStreamClick(holder.bindingAdapterPosition)
                }
            }

            // The notified icon is visible only for scheduled streams that are already notified,
            // so this tap just shows a toast.
            holder.mBinding.notifiedIcon.setOnClickListener {
                Toast.makeText(
                    holder.mBinding.root.context,
                    "Already Notified!",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // The notify callback fires only while isNotify is false, so taps after that flag is
            // set send nothing; it receives the stream id and the holder's current position.
            holder.mBinding.notifyAnimation.setOnClickListener {
                if (liveStreamSummary.isNotify.not()) {
                    mNotifyMeLiveStreamInterface.onNotifyMeClick(
                        liveStreamSummary.astrologerLiveStreamId.toInt(),
                        holder.bindingAdapterPosition
                    )
                }
            }
        }
    }

    /**
     * Default entries are counted too, since they share the same list.
     */
    override fun getItemCount(): Int = mLiveStreamList.size

    /**
     * Inflated without attaching to the parent, because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeLiveStreamViewHolder {
        val binding: LiveStreamItemBinding =
            LiveStreamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeLiveStreamViewHolder(binding)
    }

    /**
     * The id is simply the position, e.g. item 3 gets id 3, so it follows the slot rather than the
     * stream in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is recycled only for the same position and
     * onCreateViewHolder runs once for each distinct position shown.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * As an inner class, each holder keeps a reference to the adapter instance that created it.
     */
    inner class HomeLiveStreamViewHolder(var mBinding: LiveStreamItemBinding) :
        RecyclerView.ViewHolder(mBinding.root)

}
