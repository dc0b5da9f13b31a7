/*
 * Shows completed sessions, binding each SessionsList to a card with its name, category, net
 * amount, profile image, rating and an optional nested list of up-sell items. The up-sell items
 * are handled by a CompletedChildAdapter that gets the rating listener, the parent row's position
 * and the currency. Taps on the rating row and on the gallery icon go to the companion functions.
 * These forward to RatingBarListener or GalleryListener only when the fields they need are
 * non-null. The rating callback also requires that the session is unrated and has a profile image.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.interfaces.GalleryListener
import com.telvavia.phone.advice.session_booking.interfaces.RatingBarListener
import com.telvavia.phone.advice.session_booking.model.mysessions.SessionsList
import app.binding.CompletedBinding

class CompletedAdapter(
    private var mCompletedList: ArrayList<SessionsList>,
    private var mRatingBarListener: RatingBarListener,
    private var mGalleryListener: GalleryListener,
) : RecyclerView.Adapter<CompletedAdapter.CompletedViewHolder>() {

    override fun getItemCount(): Int {
        return mCompletedList.size
    }

    /**
     * Ids follow the position, so an item's id changes whenever items ahead of it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so holders are not shared between different rows
     * through the recycled view pool.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: CompletedViewHolder, position: Int) {
        holder.binding(mCompletedList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedViewHolder {
        val binding = CompletedBinding.bind(LayoutInflater.from(parent.context).inflate(
            R.layout.completed,parent,false))
        return CompletedViewHolder(binding)
    }

    inner class CompletedViewHolder(var mBinding: CompletedBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        fun binding(mSessionDetails: SessionsList) {
            mBinding.run {
                mSessionDetails.run {
                    // A null field skips its assignment, leaving whatever text the view already
                    // held.
                    if (astrologerName != null) {
                        tvAstrologerName.text = mSessionDetails.astrologerName
                    }

                    if (astroSessionCategoryName != null) {
                        tvCategory.text = mSessionDetails.astroSessionCategoryName
                    }

                    if (netAmount != null) {
                        // The currency symbol is drawn as a start drawable, a dollar for "USD" and
                        // a rupee otherwise, so the text holds only the number.
                        if (mSessionDetails.currency.equals("USD", false)) {
                            tvNetAmount.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_dollor,
                                0,
                                0,
                                0
                            )
                            tvNetAmount.text = netAmount.toString()
                        } else {
                            tvNetAmount.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_rupee_black,
                                0,
                                0,
                                0
                            )
                            tvNetAmount.text = netAmount.toString()
                        }
                    }

                    if (profileImage != null) {
                        Glide.with(mBinding.root.context)
                            .load(mSessionDetails.profileImage)
                            .placeholder(R.drawable.ic_user_placeholder)
                            .into(ivProfile)
                    }

                    // Ratings above zero are labelled "Your Rating"; zero or below invites the
                    // user to rate. The bar then shows the value, e.g. 4 as 4.0 stars.
                    if (mSessionDetails.rating > 0)
                    {
                        tvRating.text = "Your Rating"
                    }
                    else
                    {
                        tvRating.text = "Share Experience"
                    }
                    ratingBar.rating = mSessionDetails.rating.toFloat()
                    // A non-empty list gets a fresh child adapter on each bind, and a null list
                    // hides the view. An empty list leaves the visibility unchanged.
                    if (mSessionDetails.upSellList != null) {
                        if (mSessionDetails.upSellList?.isNotEmpty() == true) {
                            rvUpSell.layoutManager = LinearLayoutManager(root.context)
                            rvUpSell.adapter =
                                mSessionDetails.upSellList?.let {
                                    CompletedChildAdapter(
                                        it,
                                        mRatingBarListener,
                                        bindingAdapterPosition, mSessionDetails.currency
                                    )
                                }
                            rvUpSell.visibility = View.VISIBLE
                        }
                    } else {
                        rvUpSell.visibility = View.GONE
                    }


                    layoutRating.setOnClickListener { onSessionClick(mSessionDetails, this@CompletedAdapter, this@CompletedViewHolder, it) }
                    val imageUploadView = mSessionDetails.imageUploadView
                    // A null imageUploadView leaves the gallery icon's visibility as it was.
                    imageUploadView?.let {
                        if (imageUploadView)
                            ivGallery.visibility = View.VISIBLE
                        else
                            ivGallery.visibility = View.GONE
                    }


                    ivGallery.setOnClickListener { onGalleryClicked(mSessionDetails, this@CompletedAdapter, it) }
                }
            }
        }
    }

    companion object {
        /** The gallery icon's tap, also reached through the shared click dispatcher. */
        @JvmStatic
        fun onGalleryClicked(mSessionDetails: SessionsList, adapter: CompletedAdapter, view: View) {
            mSessionDetails.run {
                astrologerUpSellSessionDetailId?.let { upSellId ->
                    astrologerName?.let { name ->
                        sessionId?.let { id ->
                            adapter.mGalleryListener.openGallery(
                                upSellId.toInt(),
                                name,
                                id.toInt()
                            )
                        }
                    }
                }
            }
        }

        /** The rating row's tap, also reached through the shared click dispatcher. */
        fun onSessionClick(mSessionDetails: SessionsList, adapter: CompletedAdapter, holder: CompletedViewHolder, view: View) {
            // Only unrated sessions with a profile image react, and callSessionId and
            // astrologerName must both be present. The holder's position is read at tap time, not
            // at bind time.
            mSessionDetails.run {
                if (rating == 0 && profileImage != null) {
                    callSessionId?.let { callId ->
                        astrologerName?.let {
                            adapter.mRatingBarListener.onRatingBarItemClicked(
                                holder.bindingAdapterPosition,
                                profileImage,
                                callId.toInt(),
                                it
                            )
                        }
                    }
                }
            }
        }
    }
}
