/*
 * Shows a list of ListAstro entries as astrologer cards in a RecyclerView, using ListAdapter with
 * DiffCallBack to work out which rows change. Each bind fills in the name, languages, experience,
 * status dot, regular and offer prices, currency icon, type or rating, profile photo and offer
 * banner. Every view is given a value in each branch, so a recycled holder never keeps the
 * previous row's text, strike-through, visibility or shimmer. A tap goes through the companion
 * onAstroClick to the listener, together with the row position and the adapter's single
 * mFilterFields instance.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters

import cache.CacheStrategy

import app.binding.PopularAstroItemBinding

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.interfaces.PopularAstroListClick
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.ListAstro
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList

import crash.CrashReporter

class PopularAstroAdapters(
    private val listener: PopularAstroListClick
) : ListAdapter<ListAstro, PopularAstroAdapters.PopularAstroViewHolder>(DiffCallBack()) {
    /**
     * Created on first use and then reused, so every click passes the listener the same
     * FilterFieldsForAstroList object.
     */
    private val mFilterFields by lazy { FilterFieldsForAstroList() }
    override fun onBindViewHolder(holder: PopularAstroViewHolder, position: Int) {
        getItem(position)?.let { holder.binding(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularAstroViewHolder {
        return PopularAstroViewHolder(
            PopularAstroItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class DiffCallBack : DiffUtil.ItemCallback<ListAstro>() {
        override fun areItemsTheSame(oldItem: ListAstro, newItem: ListAstro): Boolean {
            // Rows are matched only by astrologerLoginId. An entry whose other fields changed
            // keeps its row and is rebound rather than removed and inserted again.
            return oldItem.astrologerLoginId == newItem.astrologerLoginId
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ListAstro, newItem: ListAstro): Boolean {
            // Relies on ListAstro's equals. Any difference it reports makes DiffUtil call
            // onBindViewHolder again for that row.
            return oldItem == newItem
        }
    }

    inner class PopularAstroViewHolder(
        var mBinding: PopularAstroItemBinding
    ) : RecyclerView.ViewHolder(mBinding.root) {
        fun binding(mListAstro: ListAstro) {
            // A null lastName shows the first name alone, without a trailing space.
            if (mListAstro.lastName != null) {
                mBinding.nameText.setText(mListAstro.firstName + " " + mListAstro.lastName)
            } else {
                mBinding.nameText.setText(mListAstro.firstName)
            }

            // A null language list clears the text so that a recycled card does not show another
            // astrologer's languages.
            mListAstro.languageDltd?.let {
                mBinding.languageText.setText(it)
            } ?: mBinding.languageText.setText("")
            // The whole years come first, and ".month" is added only when the month is above zero.
            // Year 3 with month 6 gives "Exp: 3.6 Years". Year 1 with month 0 gives "Exp: 1 Year".
            // The singular only checks the year, so year 1 with month 2 gives "Exp: 1.2 Year".
            if (mListAstro.experienceYear != null) {
                val experience = java.lang.StringBuilder()
                experience.append(mListAstro.experienceYear?.toInt())

                if (mListAstro.experienceMonth != null) {
                    if (mListAstro.experienceMonth!! > 0) {
                        experience.append(".")
                        experience.append(mListAstro.experienceMonth?.toInt())
                    }
                }
                if (mListAstro.experienceYear == 1) {
                    mBinding.experienceText.setText("Exp: " + experience + " Year")

                } else {
                    mBinding.experienceText.setText("Exp: " + experience + " Years")
                }


            } else {
                mBinding.experienceText.setText("")
            }

            // The checks run in a fixed order and look at phone and chat status together, ignoring
            // case. Phone "Busy" with chat "Online" shows the online dot. Phone "Offline" with
            // chat "Busy" shows the offline dot, because Offline is tested before Busy. A null or
            // unknown status falls through to the outline dot.
            if (mListAstro.phoneStatus.equals("Online", true) || mListAstro.chatStatus.equals(
                    "Online",
                    true
                )
            ) {
                mBinding.statusDot.setImageResource(R.drawable.oval_online)
            } else if (mListAstro.phoneStatus.equals("Offline", true) || mListAstro.chatStatus.equals(
                    "Offline",
                    true
                )
            ) {
                mBinding.statusDot.setImageResource(R.drawable.dot_default_out_line)
            } else if (mListAstro.phoneStatus.equals("Busy", true) || mListAstro.chatStatus.equals(
                    "Busy",
                    true
                )
            ) {
                mBinding.statusDot.setImageResource(R.drawable.dot_busy)
            } else if (mListAstro.phoneStatus.equals("Join Queue", true)
                || mListAstro.chatStatus.equals("Join Queue", true)
            ) {
                mBinding.statusDot.setImageResource(R.drawable.dot_joinque)
            } else {
                mBinding.statusDot.setImageResource(R.drawable.dot_default_out_line)
            }

            // The struck-through price with an offer price beside it appears only when the offer
            // flag is set and an offer charge exists.
            if (mListAstro.isOfferApplied) {
                if (mListAstro.offerPhoneCharge != null) {
                    mBinding.offerPriceText.visibility =
                        View.VISIBLE
                    // firstValue is the whole-number part and firstfinal is the fractional part
                    // that remains. Together they decide whether the decimal is printed.
                    var firstValue =
                        mListAstro.phoneCharge?.value?.toInt()
                    var secondValue = mListAstro.phoneCharge?.value
                    var firstfinal = 0.0
                    if (secondValue != null) {
                        firstfinal = secondValue - firstValue!!

                    }
                    var firstValue2 = mListAstro.offerPhoneCharge!!.value?.toInt()
                    var secondValue2 = mListAstro.offerPhoneCharge!!.value
                    var final2 = 0.0
                    if (secondValue2 != null) {
                        final2 = secondValue2 - firstValue2!!

                    }
                    // Regular price is struck through while the offer price is shown
                    mBinding.priceText.setPaintFlags(mBinding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)

                    // A fractional price is shown as it is, and a whole one loses its ".0". For
                    // example, 12.5 gives "12.5/Min" and 12.0 gives "12/Min".
                    if (firstfinal > 0) {
                        mBinding.priceText.setText("$secondValue/Min")
                    } else {
                        mBinding.priceText.setText("$firstValue/Min")
                    }

                    // The offer price uses the same formatting, so an offer of 5.0 shows "5/Min".
                    if (final2 > 0) {
                        mBinding.offerPriceText.setText("$secondValue2/Min")
                    } else {
                        mBinding.offerPriceText.setText("$firstValue2/Min")
                    }


                } else {
                    // The strike-through flag is cleared here because this holder may last have
                    // shown an offer row.
                    mBinding.priceText.setPaintFlags(mBinding.priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                    mBinding.offerPriceText.visibility =
                        View.GONE
                    if (mListAstro.phoneCharge != null) {
                        var firstValue =
                            mListAstro.phoneCharge?.value?.toInt()
                        var secondValue = mListAstro.phoneCharge?.value
                        // Same formatting as the offer branch: the decimal is printed only when
                        // there is a fraction after truncation.
                        if (secondValue!! - firstValue!! > 0) {
                            mBinding.priceText.setText("${secondValue}/Min")
                        } else {
                            mBinding.priceText.setText("${firstValue}/Min")
                        }

                    }

                }
            } else {
                // The strike-through is cleared and the offer price hidden, for the same recycling
                // reason as the branch above.
                mBinding.priceText.setPaintFlags(mBinding.priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                mBinding.offerPriceText.visibility =
                    View.GONE
                if (mListAstro.phoneCharge != null) {

                    var firstValue =
                        mListAstro.phoneCharge?.value?.toInt()
                    var secondValue = mListAstro.phoneCharge?.value
                    if (secondValue!! - firstValue!! > 0) {
                        mBinding.priceText.setText("${secondValue}/Min")
                    } else {
                        mBinding.priceText.setText("${firstValue}/Min")
                    }

                }

            }
            // The check ignores case. Any currency other than INR, including a null charge, gets
            // the dollar icon.
            if (mListAstro.phoneCharge?.currency.equals("INR", true)) {
                mBinding.currencyIcon.setImageResource(R.drawable.currency)
            } else {
                mBinding.currencyIcon.setImageResource(R.drawable.dollor)
            }

            try {
                // A non-empty astrologerType takes the place of the rating, trimmed of spaces.
                // Otherwise the rating string, or an empty text, is shown. Any exception is sent
                // to CrashReporter so that the rest of the card still binds.
                if (!mListAstro.astrologerType.isNullOrEmpty()) {
                    mBinding.ratingText.visibility =
                        View.GONE
                    mBinding.astrologerTypeText.visibility =
                        View.VISIBLE
                    mBinding.astrologerTypeText.setText(mListAstro.astrologerType?.trim())
                } else {
                    mListAstro.astrologerAverageRating?.valueStr?.let {
                        mBinding.ratingText.setText(it)
                    } ?: mBinding.ratingText.setText("")
                    mBinding.ratingText.visibility =
                        View.VISIBLE
                    mBinding.astrologerTypeText.visibility =
                        View.GONE
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)

            }




            try {
                // The URL is the image_url string resource followed by profileImage. The
                // placeholder shows both while loading and on error, and a thrown exception is
                // recorded without stopping the bind.
                Glide
                    .with(mBinding.root.context)
                    .load(
                        mBinding.root.context.resources.getString(R.string.image_url) + mListAstro.profileImage
                    )
                    .circleCrop()
                    .placeholder(R.drawable.place_holder_img)
                    .diskCacheStrategy(CacheStrategy.DATA)
                    .error(R.drawable.place_holder_img)
                    .into(mBinding.profileImage)

            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }

            // The shimmer starts only when the banner becomes visible. It is stopped when hidden
            // so that recycled non-offer rows do not keep animating.
            if (mListAstro.isOfferApplied) {
                mBinding.offerShimmer.visibility =
                    View.VISIBLE
                val colorResId: Int = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.colorLightBlack
                )
                mBinding.offerShimmer.setBackgroundColor(colorResId)
                mBinding.offerShimmer.startShimmer()

                val builder = StringBuilder()
                // Each "&"-separated part goes on its own line. "A&B" becomes "A\nB\n". A null
                // offerName leaves the builder empty, so the text is cleared.
                mListAstro.offerName?.split("&")?.forEach {
                    builder.append(it)
                    builder.append("\n")
                }

                // The text always ends with a newline when offerName is set.
                mBinding.offerText.text = builder.toString()
            } else {
                mBinding.offerShimmer.visibility =
                    View.GONE
                mBinding.offerShimmer.stopShimmer()
            }
            // The listener is set again on every bind, so it captures this bind's entry rather
            // than one from an earlier use of the holder.
            mBinding.astroCard.setOnClickListener { onAstroClick(this@PopularAstroAdapters, this@PopularAstroViewHolder, mListAstro, it) }
        }
    }

    companion object {
        /** A card's tap, also reached through the shared click dispatcher. */
        fun onAstroClick(adapter: PopularAstroAdapters, holder: PopularAstroViewHolder, mListAstro: ListAstro, view: View) {
            // bindingAdapterPosition is read at tap time, not at bind time. It can be
            // RecyclerView.NO_POSITION while the row is being removed or before a pending update
            // is laid out.
            adapter.listener.onClickAstro(
                holder.bindingAdapterPosition,
                adapter.mFilterFields,
                mListAstro
            )
        }
    }
}
