/*
 * Shows a list of DataItem rows in a RecyclerView and sends taps on each row to one of three
 * listener objects. onCreateViewHolder inflates live_stream_item and checks that each needed child
 * view exists before wrapping them in a LiveStreamItemBinding. onBindViewHolder either shows a
 * placeholder panel or a live card whose profile image, badge, icon, label and backgrounds depend
 * on the row's status string. Taps on three views of the card go through the companion functions,
 * which use the same status strings to pick the listener and its argument.
 */
package com.telvavia.phone.advice.main.adapters

import cache.CacheStrategy
import app.binding.LiveStreamItemBinding
import app.strings.StringUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.DataItem
import com.telvavia.phone.advice.utils.CircleImageView
import views.inflateLayout
import listener.ConsultationListener
import listener.DidUserListener
import listener.HomeTabListener

/**
 * The list is held by reference and read on every count and bind, so adapter positions are indexes
 * into it; a caller that changes it must notify the adapter before the rows reflect the change.
 */
class NewHomeLiveStreamAdapter ( var mWatchLiveStreamInterface: ConsultationListener,
                                 var mLiveStreamAstroInfoInterface: DidUserListener,
                                 private val mScheduledLiveStreamInterface: HomeTabListener,
                                 private val mLiveStreamList: ArrayList<DataItem>) : RecyclerView.Adapter<NewHomeLiveStreamAdapter.HomeLiveStreamViewHolder>() {


    /**
     * An empty list shows no rows; no placeholder row is added for that case.
     */
    override fun getItemCount(): Int {
        return mLiveStreamList.size
    }

    override fun onBindViewHolder(holder: HomeLiveStreamViewHolder, position: Int) {

        // The row is read through the position argument passed to this bind.
        val liveStreamSummary = mLiveStreamList[position]

        // Placeholder rows only swap which panel is visible; no image, text or click listener is
        // set for them.
        if (liveStreamSummary.isDefaultData) {
            holder.mBinding.clLiveVideo.visibility = View.GONE
            holder.mBinding.clDefaultData.visibility = View.VISIBLE
        } else {
            holder.mBinding.clLiveVideo.visibility = View.VISIBLE
            holder.mBinding.clDefaultData.visibility = View.GONE

            // The URL is the base_url string joined directly to profileImage with no separator
            // added, so one of the two must carry the slash; if loading fails,
            // shape_round_circle_bg is shown instead.
            Glide.with(holder.mBinding.root.context).load((holder.mBinding.root.context.resources.getString(R.string.base_url) + liveStreamSummary.profileImage)).centerCrop().diskCacheStrategy(CacheStrategy.DEFAULT)
                .error(R.drawable.shape_round_circle_bg).into(holder.mBinding.likSteamAstroInfoIV)

            // The same three-argument comparison against "Go Live" and "Scheduled" is used in the
            // companion functions, so a status styled here as live or scheduled also routes clicks
            // there.
            if (StringUtils.equals(liveStreamSummary.status, "Go Live", true)) {
                holder.mBinding.ivLiveBadge.visibility = View.VISIBLE
                holder.mBinding.ivLiveIcon.visibility = View.VISIBLE
                holder.mBinding.ivLiveIcon
                    .setImageDrawable(ContextCompat.getDrawable(holder.mBinding.root.context, R.drawable.bg_live_text))
                holder.mBinding.tvLiveStatus.text = holder.mBinding.root.context.resources.getString(R.string.watch_live)
                holder.mBinding.likSteamAstroInfoIV.background = ContextCompat.getDrawable(holder.mBinding.root.context, R.drawable.bg_live_star)
                holder.mBinding.liveStreamStatusView.background = ContextCompat.getDrawable(holder.mBinding.root.context, R.drawable.bg_live_btn)
            } else if (StringUtils.equals(liveStreamSummary.status, "Scheduled", true)) {
                holder.mBinding.ivLiveBadge.visibility = View.GONE
                // Both branches show the notify label padded with a space on each side and hide
                // the icon; any non-zero isNotify, for example 1, also sets the live_notify text
                // color.
                if (liveStreamSummary.isNotify == 0) {
                    holder.mBinding.tvLiveStatus.text = " ${holder.mBinding.root.context.resources.getString(R.string.notify)} "
                    holder.mBinding.ivLiveIcon.visibility = View.GONE
                    holder.mBinding.ivLiveIcon.setImageDrawable(null)
                    holder.mBinding.likSteamAstroInfoIV.background = ContextCompat.getDrawable(holder.mBinding.root.context, R.drawable.shape_round_circle_stroke)
                    holder.mBinding.liveStreamStatusView.background = ContextCompat.getDrawable(holder.mBinding.root.context, R.drawable.shape_round_transparent)
                } else {
                    // This writes back to the DataItem in the list, so the flag stays false on
                    // later binds of the same row.
                    if (liveStreamSummary.isPlayAnimation) liveStreamSummary.isPlayAnimation = false
                    holder.mBinding.tvLiveStatus.text = " ${holder.mBinding.root.context.resources.getString(R.string.notify)} "
                    holder.mBinding.ivLiveIcon.visibility = View.GONE
                    holder.mBinding.ivLiveIcon.setImageDrawable(null)
                    holder.mBinding.tvLiveStatus.setTextColor((ContextCompat.getColor(holder.mBinding.root.context, R.color.live_notify)))
                    holder.mBinding.likSteamAstroInfoIV.background = ContextCompat.getDrawable(holder.mBinding.root.context, R.drawable.shape_round_circle_stroke)
                    holder.mBinding.liveStreamStatusView.background = ContextCompat.getDrawable(holder.mBinding.root.context, R.drawable.shape_round_transparent)
                }

            } else {
                // For any other status the listener is cleared here but set again a few lines
                // below; a tap then matches neither status in the companion functions and does
                // nothing.
                holder.mBinding.liveStreamStatusView.setOnClickListener(null)
                holder.mBinding.tvLiveStatus.text = holder.mBinding.root.context.resources.getString(R.string.watch_live)
            }

            // Each lambda captures the DataItem of this bind, while the position passed on watch
            // clicks is read at tap time from bindingAdapterPosition, which is NO_POSITION (-1) if
            // the holder is no longer bound to an item.
            holder.mBinding.clLiveVideo.setOnClickListener { view ->
                onStatusClickFallback(liveStreamSummary, this@NewHomeLiveStreamAdapter, holder, view)
            }
            holder.mBinding.liveStreamStatusView.setOnClickListener { view ->
                onStatusClick(liveStreamSummary, this@NewHomeLiveStreamAdapter, holder, view)
            }
            holder.mBinding.likSteamAstroInfoIV.setOnClickListener { view ->
                onAstroInfoClick(liveStreamSummary, this@NewHomeLiveStreamAdapter, holder, view)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeLiveStreamViewHolder {
        // Inflated with attachToRoot false, since RecyclerView adds the row view itself.
        val view = parent.inflateLayout(R.layout.live_stream_item, parent, false)
        // Looks up every child view of the row; the first missing one is reported by its resource name.
        var id = R.id.likSteamAstroInfoIV
        val likSteamAstroInfoIV = ViewBindings.findChildViewById<CircleImageView>(view, R.id.likSteamAstroInfoIV)
        if (likSteamAstroInfoIV != null) {
            id = R.id.live_stream_status_view
            val liveStreamStatusView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.live_stream_status_view)
            if (liveStreamStatusView != null) {
                id = R.id.ivLiveIcon
                val ivLiveIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLiveIcon)
                if (ivLiveIcon != null) {
                    id = R.id.clDefaultData
                    val clDefaultData = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clDefaultData)
                    if (clDefaultData != null) {
                        id = R.id.ivDefaultData
                        // ivDefaultData and tvDefaultData are only checked for presence; neither
                        // is passed to the binding.
                        if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivDefaultData) != null) {
                            id = R.id.tvDefaultData
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvDefaultData) != null) {
                                id = R.id.clLiveVideo
                                val clLiveVideo = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clLiveVideo)
                                if (clLiveVideo != null) {
                                    id = R.id.ivLiveBadge
                                    val ivLiveBadge = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLiveBadge)
                                    if (ivLiveBadge != null) {
                                        id = R.id.tvLiveStatus
                                        val tvLiveStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tvLiveStatus)
                                        if (tvLiveStatus != null) {
                                            // The inflated root must itself be a ConstraintLayout,
                                            // or this cast throws a ClassCastException instead of
                                            // the exception below.
                                            val binding = LiveStreamItemBinding(view as ConstraintLayout, likSteamAstroInfoIV, liveStreamStatusView,
                                                ivLiveIcon, clDefaultData, clLiveVideo, ivLiveBadge, tvLiveStatus)
                                            return HomeLiveStreamViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the resource being looked up,
        // so for example a missing tvLiveStatus is named in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Declared inner so the holder belongs to an adapter instance; the binding is its only state.
     */
    inner class HomeLiveStreamViewHolder(var mBinding: LiveStreamItemBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * The id is the slot index, not anything from the DataItem, so after an insert or removal the
     * same id refers to a different item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every position is its own view type, so holders are only reused for the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Each function takes the adapter as owner and runs inside with(owner), which lets it reach
     * the adapter's listener fields, including the private scheduled-stream one.
     */
    companion object {
        // The row's three click steps (also the click dispatcher's entry points)
        @JvmStatic
        fun onStatusClick(liveStreamSummary: DataItem, owner: NewHomeLiveStreamAdapter, holder: HomeLiveStreamViewHolder, view: View?): Unit = with(owner) {
            // A scheduled row reports the click with no argument, while a live row passes the
            // adapter position so the listener can find the item itself.
            if (StringUtils.equals(liveStreamSummary.status, "Scheduled", true)) {
                mScheduledLiveStreamInterface.onNewScheduledLiveStreamClick()
            } else if (StringUtils.equals(liveStreamSummary.status, "Go Live", true)) {
                mWatchLiveStreamInterface.onNewWatchLiveStreamClick(holder.bindingAdapterPosition)
            }
        }

        /**
         * Bound to the whole clLiveVideo card; its status checks and listener calls match
         * onStatusClick's, so a tap anywhere on the card acts like a tap on the status button.
         */
        @JvmStatic
        fun onStatusClickFallback(liveStreamSummary: DataItem, owner: NewHomeLiveStreamAdapter, holder: HomeLiveStreamViewHolder, view: View?): Unit = with(owner) {
            if (StringUtils.equals(liveStreamSummary.status, "Scheduled", true)) {
                mScheduledLiveStreamInterface.onNewScheduledLiveStreamClick()
            } else if (StringUtils.equals(liveStreamSummary.status, "Go Live", true)) {
                mWatchLiveStreamInterface.onNewWatchLiveStreamClick(holder.bindingAdapterPosition)
            }
        }

        /**
         * Bound to the profile image; for a live row it behaves like the status button, and the
         * view argument is not read by this function or by the other two.
         */
        @JvmStatic
        fun onAstroInfoClick(liveStreamSummary: DataItem, owner: NewHomeLiveStreamAdapter, holder: HomeLiveStreamViewHolder, view: View?): Unit = with(owner) {
            if (StringUtils.equals(liveStreamSummary.status, "Scheduled", true)) {
                // Only scheduled rows reach this listener, with astrologerLoginId converted by
                // toInt before it is passed.
                mLiveStreamAstroInfoInterface.onNewLiveStreamAstroInfoClick(liveStreamSummary.astrologerLoginId.toInt())
            } else if (StringUtils.equals(liveStreamSummary.status, "Go Live", true)) {
                mWatchLiveStreamInterface.onNewWatchLiveStreamClick(holder.bindingAdapterPosition)
            }
        }
    }
}
