/*
 * Binds each UpSell entry to a row that shows its time slot, status and date, plus join, copy-link
 * and notes controls. Taps on those controls copy the link to the clipboard, open the link through
 * a view intent, or hand the notes to the SessionNotesListener. onCreateViewHolder inflates the
 * row binding, and onBindViewHolder passes the item to the inner holder's binding method, which
 * sets text, tints, visibility and click listeners. The adapter's FirebaseAnalytics field is
 * assigned on every bind and read by the holder when it logs copy and join events.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.interfaces.SessionNotesListener
import com.telvavia.phone.advice.session_booking.model.mysessions.UpSell
import com.telvavia.phone.advice.utils.AppUtils
import databinding.ItemUpcomingChildBinding

/**
 * mUpsellList is only read by index here, so changes made to it by the owner show up only after
 * the owner calls a RecyclerView notify method.
 */
class UpcomingChildAdapter(private val mUpsellList: List<UpSell?>, private var listener: SessionNotesListener) :
    RecyclerView.Adapter<UpcomingChildAdapter.UpcomingChildViewHolder>() {
    /**
     * Assigned in onBindViewHolder from the row's context; reading it before any bind throws,
     * because it is lateinit. Click listeners are attached only during a bind, so logging from a
     * tap always finds it set.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    override fun getItemCount(): Int {
        return mUpsellList.size
    }

    /**
     * A null entry is passed through as is, and binding then skips all work, so the row keeps its
     * inflated state or whatever it last showed.
     */
    override fun onBindViewHolder(holder: UpcomingChildViewHolder, position: Int) {
        val upSell = mUpsellList[position]
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(holder.mBinding.root.context)
        holder.binding(upSell)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingChildViewHolder {
        return UpcomingChildViewHolder(
            ItemUpcomingChildBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    /**
     * Ids equal positions, so an item's id changes whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position. A row therefore never carries over listeners or tints that were
     * bound for a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Static entry points run the same join and notes actions as the row listeners, but
     * onNotesClick throws if notes is null.
     */
    companion object {
        /** The join button's tap, also reached through the shared click dispatcher. */
        @JvmStatic
        fun onJoinClick(mUpsell: UpSell, holder: UpcomingChildViewHolder, view: View) = holder.joinMeeting(mUpsell, holder, view)

        /** The notes link's tap, also reached through the shared click dispatcher. */
        @JvmStatic
        fun onNotesClick(adapter: UpcomingChildAdapter, mUpsell: UpSell, view: View) = adapter.listener.openNotes(mUpsell.notes!!)
    }

    /**
     * Being inner, the holder reads the adapter's listener and mFirebaseAnalytics directly, and
     * mBinding is its only view reference.
     */
    inner class UpcomingChildViewHolder
    constructor(var mBinding: ItemUpcomingChildBinding) : RecyclerView.ViewHolder(mBinding.root) {

        // Each field is written only when its value is present, so a missing time slot, status or
        // date leaves the text the layout or an earlier bind put there. The order of the checks
        // matters: with meetingLinkActivate = false and an empty meetingLink, the activation block
        // first shows joinTimer and joinMsg, and the later link check then hides them along with
        // the join and copy controls.
        @SuppressLint("SetTextI18n")
        fun binding(mUpsell: UpSell?) {
            mUpsell?.apply {
                if (mUpsell.timeSlot != null) {
                    mBinding.startTimeIV.text = mUpsell.timeSlot
                }
                if (mUpsell.astroStatus != null) {
                    SharedHelpers.setJoinedValueText("(", mUpsell.astroStatus, ")", mBinding.slotStatus)
                }
                mUpsell.sessionDate?.value?.let {
                    mBinding.consultationDate.text = AppUtils.formatDateSlash(it)
                }
                mBinding.copyLinkTV.setOnClickListener { copyMeetingLink(mUpsell, this@UpcomingChildAdapter, this@UpcomingChildViewHolder, it) }
                // When meetingLinkActivate is null neither branch runs, so the join button keeps
                // its inflated tint and gets no listener. The inactive branch dims the button but
                // sets no listener either.
                if (mUpsell.meetingLinkActivate != null){
                    if (mUpsell.meetingLinkActivate){
                        mBinding.joinBtn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mBinding.root.context, R.color.primary_new_color)))
                        mBinding.joinBtn.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.white_new))
                        mBinding.joinBtn.setOnClickListener { joinMeeting(mUpsell, this@UpcomingChildViewHolder, it) }
                        mBinding.joinTimer.visibility = View.GONE
                        mBinding.joinMsg.visibility = View.GONE
                    } else{
                        mBinding.joinBtn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mBinding.root.context, R.color.primary_new_color_8_p)))
                        mBinding.joinBtn.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.primary_new_color_50_p))
                        mBinding.joinTimer.visibility=View.VISIBLE
                        mBinding.joinMsg.visibility=View.VISIBLE
                        // Legacy HTML mode renders the bold tag, so the fifteen-minute duration
                        // shows in bold.
                        mBinding.joinMsg.setText(HtmlCompat.fromHtml("Join button activates <b>15 minutes</b> before session.",HtmlCompat.FROM_HTML_MODE_LEGACY))
                    }
                }

                if (mUpsell.meetingLink.isNullOrEmpty()) {
                    mBinding.joinBtn.visibility = View.GONE
                    mBinding.copyLinkTV.visibility = View.GONE
                    mBinding.joinMsg.visibility=View.GONE
                    mBinding.joinTimer.visibility=View.GONE
                }else{
                    mBinding.joinBtn.visibility = View.VISIBLE
                    mBinding.copyLinkTV.visibility = View.VISIBLE
                }
                // The notes listener is attached only for non-empty notes, which is why showNotes
                // can use the non-null assertion.
                if (mUpsell.notes.isNullOrEmpty()) {
                    mBinding.notesTV.visibility = View.GONE
                } else {
                    mBinding.notesTV.visibility = View.VISIBLE
                    mBinding.notesTV.setOnClickListener { showNotes(this@UpcomingChildAdapter, mUpsell, it) }
                }
            }
        }

        //Copy meeting link
        fun copyMeetingLink(mUpsell: UpSell,mAdapter: UpcomingChildAdapter,mHolder: UpcomingChildViewHolder,mView: View) {
            // With a null link nothing is copied and no toast appears, yet the copy event is still
            // logged below.
            mUpsell.meetingLink?.let{
                val clipboardManager = mBinding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", it)
                clipboardManager.setPrimaryClip(clip)
                Toast.makeText(mBinding.root.context, "Link copied", Toast.LENGTH_SHORT).show()
            }
           SharedHelpers.logEvent(mAdapter.mFirebaseAnalytics,"session_zoom_link_copy")
        }

        // Does nothing when meetingLink is null; otherwise it passes the raw string to
        // openZoomLink.
        fun joinMeeting(mUpsell: UpSell,mHolder: UpcomingChildViewHolder,mView: View){
            mUpsell.meetingLink?.let {
                openZoomLink(it)
            }
        }

        private fun showNotes(mAdapter: UpcomingChildAdapter, mAstrologerUpSell: UpSell, mView: View) {
            mAdapter.listener.openNotes(mAstrologerUpSell.notes!!)
        }

        private fun openZoomLink(zoomLink: String) {
            // If no installed app can handle the view intent, startActivity throws
            // ActivityNotFoundException and the join event below is not logged.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(zoomLink))
            mBinding.root.context.startActivity(intent)
            SharedHelpers.logEvent(mFirebaseAnalytics,"session_join_click")
        }


    }

}
