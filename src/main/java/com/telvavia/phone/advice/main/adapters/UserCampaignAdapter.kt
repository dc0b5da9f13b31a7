/*
 * Fills astrologer cards in a RecyclerView from a nullable list of Mainlist entries.
 * onCreateViewHolder inflates one card binding per holder, and onBindViewHolder passes the entry
 * at each position, which may be null, to the holder's binding method. That method sets the status
 * dot, the exclusive and offer banners, the call icon, the charge text, the experience, the rating
 * or category, and the profile photo. Taps go through the companion's onAstrologerClick, which
 * gives the listener the card's current position, one filter object shared by the whole adapter,
 * and a fixed source label.
 */
package com.telvavia.phone.advice.main.adapters

import cache.CacheStrategy
import app.binding.CampaignAstrologerCardBinding as ShimmerCardBinding
import app.listeners4.HomeRecommendationListener
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import reporting.CrashReporter

/**
 * If the list itself is null, the adapter shows no cards. A null entry at a position makes the
 * bind step change no views at all.
 */
class UserCampaignAdapter(
    private val listener: HomeRecommendationListener,
    private var mListOfExpo: ArrayList<Mainlist?>?
) : RecyclerView.Adapter<UserCampaignAdapter.AstroLogerViewHolder>() {

    /**
     * The filter object is created on the first tap, and that same instance goes with every later
     * tap from this adapter.
     */
    private val mFilterFields by lazy { FilterFieldsForAstroList() }

    inner class AstroLogerViewHolder(private val mBinding: ShimmerCardBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Because holders are recycled, each view that a branch below leaves untouched keeps
         * whatever an earlier bind put there. Examples are tvWorkplace when languageDltd is null
         * and tvExperience when no experience value is positive.
         */
        fun binding(mAstrologerBriefSummaryResult: Mainlist?) {
            mAstrologerBriefSummaryResult?.let {
                // For every non-null entry, the cardON view is hidden and the cardOf view is
                // shown, before either branch runs.
                mBinding.cardON.visibility = View.GONE
                mBinding.cardOf.visibility = View.VISIBLE
                // A null astrologerLoginId goes to the else branch. Only an id of exactly 0 takes
                // this path, which sets just the profile image, clears the card's click listener
                // and leaves the other views as they were.
                if (it.astrologerLoginId != null && it.astrologerLoginId == 0) {
                    mBinding.cardOf.setOnClickListener(null)
                    mBinding.imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            mBinding.root.context,
                            R.drawable.profileimage
                        )
                    )
                } else {
                    mBinding.tvEducation.text =
                        it.firstName + " " + it.lastName
                    // Branch order decides mixed states, because Online on either channel is
                    // checked first. With phone "Busy" and chat "Online" the dot is green. With
                    // phone "Offline" and chat "Busy" the both-Offline test fails, so the dot is
                    // blue. Matching ignores case.
                    when {
                        it.phoneStatus.equals(
                            "Online",
                            true
                        ) || it.chatStatus.equals("Online", true) -> {
                            mBinding.tvAstroName.setImageResource(R.drawable.green_indicator)
                        }

                        it.phoneStatus.equals(
                            "Offline",
                            true
                        ) && it.chatStatus.equals(
                            "Offline",
                            true
                        ) -> {
                            mBinding.tvAstroName.setImageResource(R.drawable.round_grey)
                        }

                        it.phoneStatus.equals(
                            "Busy",
                            true
                        ) || it.chatStatus.equals("Busy", true) -> {
                            mBinding.tvAstroName.setImageResource(R.drawable.round_blue)
                        }

                        it.phoneStatus.equals(
                            "Join Queue",
                            true
                        ) || it.chatStatus.equals("Join Queue", true) -> {
                            mBinding.tvAstroName.setImageResource(R.drawable.round_green)
                        }

                        else -> {
                            mBinding.tvAstroName.setImageResource(R.drawable.round_grey)
                        }
                    }
                    // The offer block further down runs after this one. When no offer is applied
                    // it hides shimmerOffer again, and when an offer is applied it can replace the
                    // "Exclusive" label with the offer name.
                    if (it.isExclusive) {
                        if (it.tileImage != null && it.tileImage!!.isNotEmpty()) {
                            Glide.with(mBinding.root.context).load(it.tileImage)
                                .diskCacheStrategy(CacheStrategy.AUTOMATIC).error(
                                    R.drawable.brass
                                ).into(mBinding.ivLOgo)
                        } else {
                            Glide.with(mBinding.root.context).load(R.drawable.brass)
                                .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                                .into(mBinding.ivLOgo)
                        }
                        mBinding.shimmerOffer.visibility = View.VISIBLE
                        mBinding.tvLocation.text = "Exclusive"
                    } else {
                        mBinding.shimmerOffer.visibility = View.GONE
                    }
                    // A null phoneCharge or currency makes this test false, so the card gets
                    // ic_call.
                    if (it.phoneCharge?.currency.equals("INR", true)) {
                        mBinding.imgGender.setImageResource(R.drawable.ic_call_n)
                    } else {
                        mBinding.imgGender.setImageResource(R.drawable.ic_call)
                    }
                    if (it.languageDltd != null) {
                        mBinding.tvWorkplace.text = it.languageDltd

                    }
                    // Years take priority over months. An entry with 0 years and 3 months shows
                    // "Exp: 3 Months", and an entry with 1 year shows "Exp: 1 Year". Any exception
                    // thrown while converting is reported and leaves tvExperience unchanged.
                    try {
                        if (it.experienceYear != null && it.experienceYear!!.toInt() > 0) {

                            if ((it.experienceYear!!.toInt() == 1)) {
                                mBinding.tvExperience.text =
                                    "Exp: " + it.experienceYear + " Year"
                            } else {
                                mBinding.tvExperience.text =
                                    "Exp: " + it.experienceYear + " Years"
                            }
                        } else if (it.experienceMonth != null && it.experienceMonth!!.toInt() > 0) {
                            if ((it.experienceMonth!!.toInt() == 1)) {
                                mBinding.tvExperience.text =
                                    "Exp: " + it.experienceMonth + " Month"
                            } else {
                                mBinding.tvExperience.text =
                                    "Exp: " + it.experienceMonth + " Months"
                            }
                        }
                    } catch (e: Exception) {
                        CrashReporter.getInstance().logException(e)
                    }
                    // Charges keep their decimals only when they have a fractional part
                    if (it.isOfferApplied) {

                        if (it.offerPhoneCharge != null) {
                            mBinding.strike.visibility = View.VISIBLE
                            // The whole part is split off to decide how the charge is printed. For
                            // a value of 12.5, the integer is 12 and the remainder is 0.5, so the
                            // text is "12.5/Min". For 15.0, the remainder is 0, so the text is
                            // "15/Min".
                            val phoneChargeInteger: Int? = it.phoneCharge?.value?.toInt()
                            val doubleVal1 = it.phoneCharge?.value
                            val phoneChargeDouble: Double =
                                if (doubleVal1 != null) doubleVal1 - phoneChargeInteger!! else 0.0
                            val offerPhoneChargeInteger: Int? =
                                it.offerPhoneCharge?.value?.toInt()
                            val doubleVal2 = it.offerPhoneCharge?.value
                            val offerPhoneChargeDouble: Double =
                                if (doubleVal2 != null) doubleVal2 - offerPhoneChargeInteger!! else 0.0
                            // tvTime holds the regular charge struck through, and strike holds the
                            // offer charge. The strike-through is added to the view's other paint
                            // flags.
                            mBinding.tvTime.paintFlags =
                                mBinding.tvTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            if (phoneChargeDouble > 0) {
                                mBinding.tvTime.text = "$doubleVal1/Min"
                            } else {
                                mBinding.tvTime.text = "$phoneChargeInteger/Min"
                            }
                            if (offerPhoneChargeDouble > 0) {
                                mBinding.strike.text = "$doubleVal2/Min"
                            } else {
                                mBinding.strike.text = "$offerPhoneChargeInteger/Min"
                            }
                        } else {
                            // The strike-through flag is cleared here because a recycled card may
                            // still carry it from a bind that had an offer charge.
                            mBinding.tvTime.paintFlags = mBinding.tvTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            mBinding.strike.visibility = View.GONE
                            if (it.phoneCharge?.value != null) {
                                val phoneChargeInteger: Int? = it.phoneCharge?.value?.toInt()
                                val doubleVal = it.phoneCharge?.value
                                val phoneChargeDouble: Double =
                                    if (doubleVal != null) doubleVal - phoneChargeInteger!! else 0.0

                                if (phoneChargeDouble > 0) {
                                    mBinding.tvTime.text = "$doubleVal/Min"
                                } else {
                                    mBinding.tvTime.text = "$phoneChargeInteger/Min"
                                }
                            }
                        }
                    } else {
                        // The same reset and charge formatting as the no-offer-charge branch
                        // above, used here when no offer is applied at all.
                        mBinding.tvTime.paintFlags = mBinding.tvTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        mBinding.strike.visibility = View.GONE
                        if (it.phoneCharge?.value != null) {
                            val phoneChargeInteger: Int? = it.phoneCharge?.value?.toInt()
                            val doubleVal = it.phoneCharge?.value
                            val phoneChargeDouble: Double =
                                if (doubleVal != null) doubleVal - phoneChargeInteger!! else 0.0
                            if (phoneChargeDouble > 0) {
                                mBinding.tvTime.text = "$doubleVal/Min"
                            } else {
                                mBinding.tvTime.text = "$phoneChargeInteger/Min"
                            }
                        }
                    }
                    // This is the same image logic as the exclusive block. It also colours the
                    // banner and starts its shimmer animation. The else branch stops the
                    // animation, so a recycled card does not keep shimmering.
                    if (it.isOfferApplied) {
                        if (it.tileImage != null && it.tileImage!!.isNotEmpty()) {
                            Glide.with(mBinding.root.context).load(it.tileImage)
                                .diskCacheStrategy(CacheStrategy.AUTOMATIC).error(
                                    R.drawable.brass
                                ).into(mBinding.ivLOgo)
                        } else {
                            Glide.with(mBinding.root.context).load(R.drawable.brass)
                                .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                                .into(mBinding.ivLOgo)
                        }
                        mBinding.shimmerOffer.visibility = View.VISIBLE
                        mBinding.shimmerOffer.setBackgroundColor(
                            ContextCompat.getColor(
                                mBinding.root.context,
                                R.color.gradStart
                            )
                        )
                        mBinding.shimmerOffer.startShimmer()

                        // Example: an offer with first name "Flat" and last name "50%" gives "Flat
                        // \n50%", split over two lines. If both names are null, the text is empty,
                        // and tvLocation keeps "Exclusive" or an earlier bind's text.
                        val offerName = java.lang.StringBuilder()
                        if (it.offerFirstName != null) {
                            offerName.append(it.offerFirstName).append(" ")
                        }
                        if (it.offerLastName != null) {
                            offerName.append("\n" + it.offerLastName)
                        }
                        if (offerName.toString().isNotEmpty()) {
                            mBinding.tvLocation.text = offerName.toString()
                        }
                    } else {
                        mBinding.shimmerOffer.visibility = View.GONE
                        mBinding.shimmerOffer.stopShimmer()
                    }
                    // This overwrites the name set near the top. Here a null last name shows only
                    // the first name, where the earlier line would have appended "null".
                    if (it.lastName != null) {
                        mBinding.tvEducation.text = it.firstName + " " + it.lastName
                    } else {
                        mBinding.tvEducation.text = it.firstName
                    }
                    try {
                        // When a category exists, it replaces the rating view. Otherwise the
                        // rating is shown, and its text changes only when valueDecimal is present.
                        val getCategory: String? = it.astrologerType
                        if (getCategory != null) {
                            mBinding.tvRating.visibility = View.GONE
                            mBinding.tvAst.visibility = View.VISIBLE
                            mBinding.tvAst.text = getCategory.toString().trim()
                        } else {
                            if (it.astrologerAverageRating != null && it.astrologerAverageRating?.valueDecimal != null) {
                                mBinding.tvRating.text =
                                    it.astrologerAverageRating?.valueDecimal.toString()
                            }
                            mBinding.tvRating.visibility = View.VISIBLE
                            mBinding.tvAst.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        CrashReporter.getInstance().logException(e)
                    }
                    try {
                        // The photo URL is the AddProfileURL string resource followed by
                        // profileImage. The placeholder is shown while loading, and the same
                        // drawable is used when loading fails.
                        Glide.with(mBinding.root.context)
                            .load(
                                mBinding.root.context.resources?.getString(R.string.AddProfileURL)
                                    .toString() + it.profileImage
                            )
                            .centerCrop().placeholder(
                                R.drawable.profileimage
                            )
                            .diskCacheStrategy(CacheStrategy.AUTOMATIC).error(
                                R.drawable.profileimage
                            ).into(mBinding.imageView)
                    } catch (e: Exception) {
                        CrashReporter.getInstance().logException(e)
                    }

                    // The lambda captures the entry bound now. The companion reads the position
                    // only when the tap happens.
                    mBinding.cardOf.setOnClickListener { view -> onAstrologerClick(this@UserCampaignAdapter, this@AstroLogerViewHolder, it, view) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AstroLogerViewHolder {
        // The binding is inflated against the parent so that the card's layout parameters are
        // resolved from the RecyclerView.
        val mLayoutInflater: LayoutInflater? = LayoutInflater.from(parent.context)
        val binding = ShimmerCardBinding.inflate(mLayoutInflater!!, parent)
        return AstroLogerViewHolder(binding)
    }


    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return mListOfExpo?.size ?: 0
    }

    override fun onBindViewHolder(holder: AstroLogerViewHolder, position: Int) {
        // The element is passed on even when it is null. The holder's binding method then leaves
        // the card's views as they were.
        holder.binding(mListOfExpo?.get(position))
    }

    companion object {
        /** A card's tap, also reached through the shared click dispatcher. */
        fun onAstrologerClick(adapter: UserCampaignAdapter, holder: AstroLogerViewHolder, mainlist: Mainlist, view: View) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION when the holder is no longer
            // bound to an item. The label "Astrologer Offers" is sent with every tap from this
            // adapter.
            adapter.listener.onHomeRecommendationClick(
                holder.bindingAdapterPosition,
                adapter.mFilterFields,
                mainlist, "Astrologer Offers"
            )
        }
    }
}
