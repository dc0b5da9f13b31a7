/*
 * Binds a list of astrologer summaries (Mainlist) into RecyclerView rows showing name, language,
 * experience, per-minute price with an optional struck-through offer price, offer art and text,
 * online status, a profile image, and a type or rating label. RecyclerView calls
 * onCreateViewHolder to inflate a row binding, then onBindViewHolder to fill it from the item at
 * that position. A row click goes through a guard, shared with the companion's
 * dispatchAstrologerClick, that checks the position is still in range and that
 * AdviceUtils.isClickEnabled is set before calling the optional listener. Otherwise it shows a
 * wait toast.
 */
package com.telvavia.phone.advice.panchang.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.AstroCategoryListItemBinding
import app.listeners4.AstrologerClickListener
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import crashreport.CrashReporter

/**
 * The adapter keeps a reference to the caller's list rather than a copy, so the item count and the
 * click bounds check both read its current size. The listener is optional; with none, clicks that
 * pass the guard do nothing.
 */
@Suppress("LocalVariableName")
class AstroCategoryListAdapter(
    private val context: Context,
    private val array: ArrayList<Mainlist>,
    private val lisner: AstrologerClickListener? = null
) : RecyclerView.Adapter<AstroCategoryListAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return array.size
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AstroCategoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The whole bind runs inside one try, so an exception part way through leaves the later views
     * of that row unset and only prints the stack trace. The experience and profile-image steps
     * have their own try, report to CrashReporter, and let binding continue.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            TarotFontsHelper.setFont(holder.viewBinding.root, TarotFontsHelper.opensans_regular)

            // The semibold call comes after the root-wide regular font, so it is the later one
            // applied to the name and offer-name views.
            TarotFontsHelper.setCustomFont(
                TarotFontsHelper.opensans_semiBold,
                holder.viewBinding.nameText,
                holder.viewBinding.offerName
            )

            val astroData = array[position]
            // With a non-empty last name both parts are trimmed and joined by one space, e.g. "X "
            // and " Y" give "X Y". Otherwise the first name is shown as stored, untrimmed.
            if (astroData.lastName != null && astroData.lastName.isNotEmpty()) {
                holder.viewBinding.nameText.text =
                    "${astroData.firstName.trim()} ${astroData.lastName.trim()}"
            } else {
                holder.viewBinding.nameText.text = astroData.firstName

            }
            // A null language leaves whatever text the view already holds.
            if (astroData.languageDltd != null) {
                holder.viewBinding.languageText.text = astroData.languageDltd
            }

            //  experience logic start
            try {

                // Years take precedence over months, and only counts above zero are shown. For
                // example, year 1 gives "Exp: 1 Year", year 3 gives "Exp: 3 Years", and year 0
                // with month 5 gives "Exp: 5 Months". With neither, the text is not touched.
                if (astroData.experienceYear != null && astroData.experienceYear.toInt() > 0) {
                    if (astroData.experienceYear == 1) {
                        holder.viewBinding.experienceText.text =
                            "Exp: " + astroData.experienceYear + " Year"
                    } else {
                        holder.viewBinding.experienceText.text =
                            "Exp: " + astroData.experienceYear + " Years"
                    }

                } else if (astroData.experienceMonth != null && astroData.experienceMonth.toInt() > 0) {


                    if (astroData.experienceMonth == 1) {
                        holder.viewBinding.experienceText.text =
                            "Exp: " + astroData.experienceMonth + " Month"
                    } else {
                        holder.viewBinding.experienceText.text =
                            "Exp: " + astroData.experienceMonth + " Months"
                    }
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }

            // rate icon as per the astrologer's currency
            if (astroData.phoneCharge.currency.equals("USD", true)) {

                // A currency of "USD", in any letter case, picks the dollar icon. Every other
                // currency picks the rupee icon.
                holder.viewBinding.chargeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.dollar_ic
                    )
                )
            } else {
                holder.viewBinding.chargeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.rupee_change_ic
                    )
                )
            }
            // The shimmer layout is visible only on this branch. Both no-offer paths hide it.
            if (astroData.isOfferApplied) {

                holder.viewBinding.shimmerLayout.visibility = View.VISIBLE
                // A null or empty tile image loads the local no-offer drawable. A URL instead
                // keeps that drawable as its placeholder while loading.
                if (astroData.tileImage == null || astroData.tileImage.length == 0) {
                    Glide.with(holder.viewBinding.offerImage)
                        .load(R.drawable.no_offer_ic)
                        .into(holder.viewBinding.offerImage)
                } else {
                    Glide.with(holder.viewBinding.offerImage).load(astroData.tileImage)
                        .placeholder(R.drawable.no_offer_ic)
                        .into(holder.viewBinding.offerImage)
                }

                if (astroData.offerPhoneCharge != null) {
                    holder.viewBinding.offerPrice.visibility = View.VISIBLE
                    // Each price is split into whole part and fraction. For example, 12.5 gives 12
                    // and 0.5, so the text is the value's own string "12.5/Min". For 15.0 the
                    // fraction is 0, so the truncated "15/Min" is shown.
                    val price = astroData.phoneCharge?.value?.toInt()
                    // The ?: 0.0 applies only when the charge or its value is null. A zero
                    // fraction also falls to the whole-number text.
                    val mainDecimals = astroData.phoneCharge?.value?.toDouble()?.minus(price!!) ?: 0.0
                    val offerPrice = astroData.offerPhoneCharge?.value?.toInt()
                    val negotiatePhoneDecimal =
                        astroData.offerPhoneCharge?.value?.toDouble()?.minus(offerPrice!!) ?: 0.0

                    // The strike-through is OR-ed into strikePrice's other paint flags. The
                    // no-offer branches clear only the strike on reused rows.
                    holder.viewBinding.strikePrice.paintFlags = holder.viewBinding.strikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    if (mainDecimals > 0.0) {
                        holder.viewBinding.strikePrice.text =
                            astroData.phoneCharge?.value.toString() + "/Min"
                    } else {
                        holder.viewBinding.strikePrice.text = price.toString() + "/Min"
                    }
                    // The offer price is formatted by the same whole-or-fraction rule as the
                    // regular price.
                    if (negotiatePhoneDecimal > 0.0) {
                        holder.viewBinding.offerPrice.text =
                            astroData.offerPhoneCharge?.value.toString() + "/Min"
                    } else {
                        holder.viewBinding.offerPrice.text = offerPrice.toString() + "/Min"
                    }

                } else {
                    // An offer flag with no offer charge is shown like a non-offer row: no
                    // shimmer, no strike, no offer price, and the regular price in strikePrice.
                    holder.viewBinding.shimmerLayout.visibility = View.GONE
                    holder.viewBinding.strikePrice.paintFlags = holder.viewBinding.strikePrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    holder.viewBinding.offerPrice.visibility = View.GONE
                    // With no price value, strikePrice keeps its previous text.
                    if (astroData.phoneCharge?.value != null) {

                        val price = astroData.phoneCharge?.value?.toInt()
                        val decimals = astroData.phoneCharge?.value?.toDouble()?.minus(price!!) ?: 0.0

                        if (decimals > 0.0) {
                            holder.viewBinding.strikePrice.text =
                                astroData.phoneCharge?.value.toString() + "/Min"
                        } else {
                            holder.viewBinding.strikePrice.text = price.toString() + "/Min"
                        }
                    }
                }


            } else {
                // Resets the offer-specific state a reused row may carry from an earlier offer
                // item before writing the plain price.
                holder.viewBinding.shimmerLayout.visibility = View.GONE
                holder.viewBinding.strikePrice.paintFlags = holder.viewBinding.strikePrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                holder.viewBinding.offerPrice.visibility = View.GONE
                if (astroData.phoneCharge?.value != null) {
                    val price = astroData.phoneCharge?.value?.toInt()
                    val decimals = astroData.phoneCharge?.value?.toDouble()?.minus(price!!) ?: 0.0

                    if (decimals > 0.0) {
                        holder.viewBinding.strikePrice.text =
                            astroData.phoneCharge?.value.toString() + "/Min"
                    } else {
                        holder.viewBinding.strikePrice.text = price.toString() + "/Min"
                    }
                }
            }
            try {
                // The URL is the advice_image_url string resource with the profile image path
                // appended. The default logo shows while loading and on error, and
                // DiskCacheStrategy.NONE keeps these images out of Glide's disk cache.
                Glide.with(holder.viewBinding.profileImage)
                    .load(
                        context.resources.getString(R.string.advice_image_url) + astroData.profileImage
                    )
                    .centerCrop().error(R.drawable.default_astrologer_logo)
                    .diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    ).placeholder(R.drawable.default_astrologer_logo)
                    .into(holder.viewBinding.profileImage)
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                e.printStackTrace()
            }

            // Status checks run in order Online, Busy, Join Queue, ignoring case, and either the
            // phone or the chat status can match. So phone "Busy" with chat "online" shows the
            // online icon. Anything else falls to the offline icon.
            if (astroData.phoneStatus.equals("Online", true) ||
                astroData.chatStatus.equals("Online", true)
            ) {
                holder.viewBinding.statusIcon.visibility = View.VISIBLE
                holder.viewBinding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.online_status_ic
                    )
                )
            } else if (astroData.phoneStatus.equals("Busy", true) ||
                astroData.chatStatus.equals("Busy", true)
            ) {
                holder.viewBinding.statusIcon.visibility = View.VISIBLE
                holder.viewBinding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.busy_status_ic
                    )
                )
            } else if (astroData.phoneStatus.equals("Join Queue", true) ||
                astroData.chatStatus.equals("Join Queue", true)
            ) {
                holder.viewBinding.statusIcon.visibility = View.VISIBLE
                holder.viewBinding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.quequed_status_ic
                    )
                )
            } else {
                holder.viewBinding.statusIcon.visibility = View.VISIBLE
                holder.viewBinding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.offline_status_ic
                    )
                )
            }

            // The offer name is split on "&" and each part is put on its own line, e.g. "A&B"
            // becomes "A\nB\n".
            if (astroData.isOfferApplied) {
                val stringBuilder = StringBuilder()
                // A null offer name yields no parts, so the builder stays empty and the view is
                // neither shown nor given text here.
                val split = astroData.offerName?.split("&")
                for (i in 0 until (split?.size ?: 0)) {
                    stringBuilder.append(split!![i]).append("\n")
                }
                if (stringBuilder.toString().isNotEmpty()) {
                    holder.viewBinding.offerName.visibility = View.VISIBLE
                    holder.viewBinding.offerName.text = stringBuilder.toString()
                }
            } else {
                holder.viewBinding.offerName.visibility = View.GONE
            }
            // A non-null astrologer type replaces the rating. Only a null type shows the average
            // rating's valueStr.
            if (astroData.astrologerType != null) {
                holder.viewBinding.astrologerType.visibility = View.VISIBLE
                holder.viewBinding.ratingText.visibility = View.GONE
                holder.viewBinding.astrologerType.text = astroData.astrologerType
            } else {
                holder.viewBinding.astrologerType.visibility = View.GONE
                holder.viewBinding.ratingText.visibility = View.VISIBLE
                holder.viewBinding.ratingText.text = astroData.astrologerAverageRating.valueStr
            }


            // The lambda captures this bind's position and item. The bounds check runs at click
            // time against the list's size then.
            holder.viewBinding.clickArea.setOnClickListener {
                if ((position >= 0) && (position < array.size)) {
                    if (AdviceUtils.isClickEnabled) {
                        lisner?.onClickAstrologer(position, astroData)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.waitinng_with_str),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        } catch (e: Exception) {
            // Exceptions are only printed here, not sent to CrashReporter as in the inner blocks.
            e.printStackTrace()
        }
    }

    /**
     * Holds the row's view binding, so bind code reaches child views through it.
     */
    class ViewHolder(var viewBinding: AstroCategoryListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Reads the adapter's private list, context and listener, which is allowed because the
     * companion sits inside the class.
     */
    companion object {
        /** A row's click the click dispatcher forwards: the same steps as the row's own listener. */
        @JvmStatic
        fun dispatchAstrologerClick(position: Int, adapter: AstroCategoryListAdapter, astroData: Mainlist, view: View) {
            if ((position >= 0) && (position < adapter.array.size)) {
                if (AdviceUtils.isClickEnabled) {
                    adapter.lisner?.onClickAstrologer(position, astroData)
                } else {
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.waitinng_with_str), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
