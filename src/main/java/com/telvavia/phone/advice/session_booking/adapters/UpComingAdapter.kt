/*
 * Lists the user's upcoming sessions, one card per entry, filling in text, price, photo and a
 * nested list of upsell sessions from each SessionsList. Each card builds its own
 * UpcomingChildAdapter and hands it the same SessionNotesListener. The upload icon sends taps
 * through onGalleryClicked to the GalleryListener.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.UpComingItemBinding
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.interfaces.GalleryListener
import com.telvavia.phone.advice.session_booking.interfaces.SessionNotesListener
import com.telvavia.phone.advice.session_booking.model.mysessions.SessionsList
import java.util.ArrayList

class UpComingAdapter(
    private var mSessionsList: ArrayList<SessionsList>,
    private var mListener: SessionNotesListener,
    private var mGalleryListener: GalleryListener
) : RecyclerView.Adapter<UpComingAdapter.UpComingViewHolder>() {

    override fun getItemCount(): Int {
        return mSessionsList.size
    }

    override fun onBindViewHolder(holder: UpComingViewHolder, position: Int) {
        holder.binding(mSessionsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpComingViewHolder {
        // Inflated with attachToParent false because RecyclerView adds the row itself.
        return UpComingViewHolder(
            UpComingItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Ids equal the position, so they follow the row slot rather than the session it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position has its own view type, so a holder is only ever rebound to the position it was
     * made for. A null field therefore never shows another session's text.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class UpComingViewHolder(var mBinding: UpComingItemBinding) :
        RecyclerView.ViewHolder(
            mBinding.rootLayout
        ) {
        @SuppressLint("SetTextI18n")
        fun binding(mSessionDetails: SessionsList) {
            with(mBinding) {
                // A null name, category or amount leaves that view as inflated.
                mSessionDetails.astrologerName?.let { astrologerName ->
                    astrologerNameText.text = astrologerName
                }
                mSessionDetails.astroSessionCategoryName?.let { categoryName ->
                    categoryText.text = categoryName
                }
                mSessionDetails.netAmount?.let { netAmount ->
                    if (mSessionDetails.currency.equals("USD", false)) {
                        amountText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_dollar_symbol,
                            0,
                            0,
                            0
                        )
                        amountText.text = netAmount.toString()
                    } else {
                        amountText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_euro_icon,
                            0,
                            0,
                            0
                        )
                        amountText.text = netAmount.toString()
                    }
                }
                // Loaded only when an image value is present; the placeholder shows while it
                // loads.
                mSessionDetails.profileImage?.let { profileImage ->
                    Glide.with(mBinding.rootLayout.context).load(profileImage)
                        .placeholder(R.drawable.ic_astrologer)
                        .into(astrologerImage)
                }
                // The count shows only for two or more entries, e.g. three entries give the string
                // resource followed by " 3". A single entry leaves the text as inflated.
                mSessionDetails.upSellList?.let { upSellList ->
                    if (upSellList.size > 1) {
                        upSellCountText.text =
                            mBinding.rootLayout.context.getString(R.string.upcoming_sessions_text) + " ${upSellList.size}"
                    }
                }
                // A null list hides the section and an empty one leaves its visibility as
                // inflated. A non-empty list gets a new vertical layout manager and child adapter
                // on every bind.
                if (mSessionDetails.upSellList == null) {
                    upSellContainer.visibility = View.GONE
                } else {
                    val mUpcomingList = mSessionDetails.upSellList
                    if (mUpcomingList != null && mUpcomingList.isNotEmpty()) {
                        upSellRecycler.layoutManager =
                            LinearLayoutManager(rootLayout.context, RecyclerView.VERTICAL, false)
                        upSellRecycler.adapter = UpcomingChildAdapter(mUpcomingList, mListener)
                        upSellContainer.visibility = View.VISIBLE;
                    }
                }
                // A null flag leaves the icon's visibility as inflated.
                mSessionDetails.imageUploadView?.let { imageUploadView ->
                    if (imageUploadView) {
                        uploadIcon.visibility = View.VISIBLE
                    } else {
                        uploadIcon.visibility = View.GONE
                    }
                }
                // The listener is set even when the icon is hidden.
                uploadIcon.setOnClickListener { view ->
                    onGalleryClicked(mSessionDetails, this@UpComingAdapter, view)
                }
            }
        }
    }

    companion object {
        // Opens the gallery only when the detail id, astrologer name and session id are all present.
        @JvmStatic
        fun onGalleryClicked(
            mSessionDetails: SessionsList, adapter: UpComingAdapter,
            view: View
        ) {
            // Both ids go through toInt() before being passed on. The adapter argument only
            // supplies its GalleryListener, and view is not read.
            mSessionDetails.astrologerUpSellSessionDetailId?.toInt()?.let { astrologerUpSellSessionDetailId ->
                mSessionDetails.astrologerName?.let { tittle ->
                    mSessionDetails.sessionId?.toInt()?.let { sessionId ->
                        adapter.mGalleryListener.openGallery(
                            astrologerUpSellSessionDetailId, tittle,
                            sessionId
                        )
                    }
                }
            }

        }
    }
}
