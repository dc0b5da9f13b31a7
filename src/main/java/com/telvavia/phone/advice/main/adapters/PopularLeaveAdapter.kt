/*
 * Backs a RecyclerView list of astrologer rows, turning each Mainlist entry into one row with
 * name, status icon, call and chat buttons, prices, offer banner, experience, rating and profile
 * image. onCreateViewHolder inflates a PopularLeaveItemBinding for each new holder, and
 * onBindViewHolder passes the item at a position to that holder's binding method, which rewrites
 * the row's views from the item. Holders are recycled, so any view a branch does not set keeps the
 * value it had for an earlier item. Taps on the row and on the call and chat buttons go to the
 * companion handlers. Those handlers turn the item's live flag and status text into a label and
 * pass it, with the holder's current adapter position, to the AstrologerActionListener.
 */
package com.telvavia.phone.advice.main.adapters

import cache.CacheStrategy
import app.binding.PopularLeaveItemBinding
import app.strings.StringSplitter
import app.strings.StringUtils
import app.listeners4.AstrologerActionListener
import com.bumptech.glide.Glide
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import crash.CrashReporter
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter only reads the list it was given and has no method here to replace it. The listener
 * receives every click, and the companion handlers reach it through the adapter's private field.
 */
class PopularLeaveAdapter(
    private val listener: AstrologerActionListener,
    private var mListOfExpo: List<Mainlist>?,
    var isFromHome: Boolean
) :
    RecyclerView.Adapter<PopularLeaveAdapter.AstroLogerViewHolder>() {

    /**
     * A null list counts as empty, so the RecyclerView shows no rows instead of failing.
     */
    override fun getItemCount(): Int {
        return mListOfExpo?.size ?: 0
    }


    override fun onBindViewHolder(holder: AstroLogerViewHolder, position: Int) {
        // Guards against a position beyond the current list size. In that case the holder is left
        // showing whatever it was last bound to.
        if (position < (mListOfExpo?.size ?: 0)) {
            holder.binding(mListOfExpo?.get(position))
        }
    }

    /**
     * The third argument false lets the RecyclerView attach the inflated row itself, as its
     * adapter contract requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AstroLogerViewHolder {
        val binding =
            PopularLeaveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AstroLogerViewHolder(binding)
    }

    /**
     * Declared inner so its click lambdas can pass the enclosing adapter to the companion
     * handlers.
     */
    inner class AstroLogerViewHolder(private var mBinding: PopularLeaveItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Binding runs from top to bottom, and some later steps overwrite earlier ones: the tile
         * image, the shimmer visibility and the name are each set twice. A null item skips the
         * whole body, which leaves the recycled row untouched.
         */
        fun binding(mAstrologerBriefSummaryResult: Mainlist?) {

            mAstrologerBriefSummaryResult?.let {
                // A login id of exactly 0 only sets the default profile image. Nothing else in the
                // row is set, and the click listeners of a recycled row are cleared. A null id
                // takes the full path below.
                if (it.astrologerLoginId != null && it.astrologerLoginId == 0) {
                    mBinding.cardAstrologer.setOnClickListener(null)
                    mBinding.tvCall.setOnClickListener(null)
                    mBinding.tvChat.setOnClickListener(null)
                    mBinding.ivProfile.setImageDrawable(
                        ContextCompat.getDrawable(
                            mBinding.root.context,
                            R.drawable.ic_default_astrolger_circle
                        )
                    )
                } else {
                    // The call and chat buttons are styled only when the strip is visible. Home
                    // rows skip this block entirely, so their hidden buttons keep older styling.
                    if (isFromHome) {
                        mBinding.llCallChat.visibility = View.GONE
                    } else {
                        mBinding.llCallChat.visibility = View.VISIBLE
                        // isLiveCall decides whether the phone status counts at all. When it is
                        // false, the call button is shown as offline whatever phoneStatus says.
                        // When it is true and phoneStatus matches none of the four texts, none of
                        // the branches runs, so the call button keeps its last state.
                        if (it.isLiveCall) {
                            if (StringUtils.equals(
                                    it.phoneStatus,
                                    "Online",
                                    true
                                )
                            ) {

                                // Each status branch sets the same four things: the label, the
                                // icon, the background of llCall and the text colour parsed from a
                                // hex literal. All four are reset on each bind because the row may
                                // be recycled.
                                mBinding.tvCall.text = mBinding.root.context.resources.getString(
                                    R.string.common_call
                                )
                                mBinding.ivCall.setImageResource(
                                    R.drawable.ic_call
                                )
                                mBinding.llCall.background =
                                    ContextCompat.getDrawable(
                                        mBinding.root.context,
                                        R.drawable.button_action_green_border_popular
                                    )

                                mBinding.tvCall.setTextColor(Color.parseColor("#009053"))
                            } else if (StringUtils.equals(
                                    it.phoneStatus,
                                    "Offline",
                                    true
                                )
                            ) {

                                mBinding.tvCall.text = mBinding.root.context.resources.getString(
                                    R.string.offline
                                )
                                mBinding.ivCall.setImageResource(
                                    R.drawable.ic_call_off
                                )
                                mBinding.llCall.background =
                                    ContextCompat.getDrawable(
                                        mBinding.root.context,
                                        R.drawable.button_disable_popular
                                    )
                                mBinding.tvCall.setTextColor(Color.parseColor("#BCC6DF"))
                            } else if (StringUtils.equals(
                                    it.phoneStatus,
                                    "Busy",
                                    true
                                )
                            ) {
                                mBinding.tvCall.text = mBinding.root.context.resources.getString(
                                    R.string.busy_call
                                )
                                mBinding.ivCall.setImageResource(
                                    R.drawable.ic_call_busy
                                )
                                mBinding.llCall.background =
                                    ContextCompat.getDrawable(
                                        mBinding.root.context,
                                        R.drawable.button_busy_border
                                    )
                                mBinding.tvCall.setTextColor(Color.parseColor("#E93B3A"))

                            } else if (StringUtils.equals(
                                    it.phoneStatus,
                                    "Join Queue",
                                    true
                                )
                            ) {
                                mBinding.tvCall.text = mBinding.root.context.resources.getString(
                                    R.string.queue_call
                                )
                                mBinding.ivCall.setImageResource(
                                    R.drawable.ic_call
                                )
                                mBinding.llCall.background =
                                    ContextCompat.getDrawable(
                                        mBinding.root.context,
                                        R.drawable.button_action_green_border_popular
                                    )
                                mBinding.tvCall.setTextColor(Color.parseColor("#009053"))
                            }
                        } else {
                            // Same styling as the "Offline" status branch above, used when the
                            // live-call flag is off.
                            mBinding.tvCall.text = mBinding.root.context.resources.getString(
                                R.string.offline
                            )
                            mBinding.ivCall.setImageResource(
                                R.drawable.ic_call_off
                            )
                            mBinding.llCall.background =
                                ContextCompat.getDrawable(
                                    mBinding.root.context,
                                    R.drawable.button_disable_popular
                                )
                            mBinding.tvCall.setTextColor(Color.parseColor("#BCC6DF"))

                        }

                        // Mirrors the call block for chat, using isLiveChat and chatStatus. The
                        // labels, icons, backgrounds and colours are chosen branch by branch, and
                        // they are not the same as the call ones. For example, "Busy" reuses the
                        // busy_call string, and an unmatched chatStatus leaves the chat button
                        // unchanged.
                        if (it.isLiveChat) {
                            if (StringUtils.equals(
                                    it.chatStatus,
                                    "Online",
                                    true
                                )
                            ) {
                                mBinding.tvChat.text = mBinding.root.context.resources.getString(
                                    R.string.common_chat
                                )
                                mBinding.ivChat.setImageResource(
                                    R.drawable.ic_chat
                                )

                                mBinding.llChat.background =
                                    ContextCompat.getDrawable(
                                        mBinding.root.context,
                                        R.drawable.button_disable_popular
                                    )
                                mBinding.tvChat.setTextColor(Color.parseColor("#EDBE00"))
                            } else if (StringUtils.equals(
                                    it.chatStatus,
                                    "Offline",
                                    true
                                )
                            ) {
                                mBinding.tvChat.text = mBinding.root.context.resources.getString(
                                    R.string.offline
                                )
                                mBinding.ivChat.setImageResource(
                                    R.drawable.ic_chat_off
                                )
                                mBinding.llChat.background =
                                    ContextCompat.getDrawable(
                                        mBinding.root.context,
                                        R.drawable.button_disable_popular
                                    )
                                mBinding.tvChat.setTextColor(Color.parseColor("#BCC6DF"))
                            } else if (StringUtils.equals(
                                    it.chatStatus,
                                    "Busy",
                                    true
                                )
                            ) {
                                mBinding.tvChat.text = mBinding.root.context.resources.getString(
                                    R.string.busy_call
                                )
                                mBinding.ivChat.setImageResource(
                                    R.drawable.ic_chat_busy
                                )
                                mBinding.llChat.background =
                                    ContextCompat.getDrawable(
                                        mBinding.root.context,
                                        R.drawable.button_busy_border
                                    )
                                mBinding.tvChat.setTextColor(Color.parseColor("#E93B3A"))

                            } else if (StringUtils.equals(
                                    it.chatStatus,
                                    "Join Queue",
                                    true
                                )
                            ) {
                                mBinding.tvChat.text = mBinding.root.context.resources.getString(
                                    R.string.queue_call
                                )
                                mBinding.ivChat.setImageResource(
                                    R.drawable.ic_chat
                                )
                                mBinding.llChat.background =
                                    ContextCompat.getDrawable(
                                        mBinding.root.context,
                                        R.drawable.button_action_yellow_border_popular
                                    )
                                mBinding.tvChat.setTextColor(Color.parseColor("#EDBE00"))
                            }
                        } else {
                            // Fallback when the live-chat flag is off. It matches the "Offline"
                            // chat branch exactly.
                            mBinding.tvChat.text = mBinding.root.context.resources.getString(R.string.offline)
                            mBinding.ivChat.setImageResource(R.drawable.ic_chat_off)
                            mBinding.llChat.background =
                                ContextCompat.getDrawable(mBinding.root.context, R.drawable.button_disable_popular)
                            mBinding.tvChat.setTextColor(Color.parseColor("#BCC6DF"))
                        }
                    }
                    // A first value for the name. The "Set name" step further down overwrites it
                    // on every full bind.
                    mBinding.tvName.text = it.firstName + " " + it.lastName// Astrologer name

                    // Set icons based on availability
                    if (StringUtils.equals(it.phoneStatus, "Online", true) ||
                        StringUtils.equals(it.chatStatus, "Online", true)
                    ) {
                        // The icon is picked from both statuses in a fixed order of priority:
                        // Online on either side, then both Offline, then Busy on either side, then
                        // Join Queue on either side, and otherwise the call-off icon. For example,
                        // phone "Busy" with chat "Online" shows the Online icon, while phone
                        // "Offline" with chat "Busy" shows the busy icon because only one side is
                        // Offline.
                        mBinding.ivStatus.setImageResource(R.drawable.dark_ial)
                    } else if (StringUtils.equals(it.phoneStatus, "Offline", true) &&
                        StringUtils.equals(it.chatStatus, "Offline", true)
                    ) {
                        mBinding.ivStatus.setImageResource(R.drawable.dark_call_off)
                    } else if (StringUtils.equals(it.phoneStatus, "Busy", true) ||
                        StringUtils.equals(it.chatStatus, "Busy", true)
                    ) {
                        mBinding.ivStatus.setImageResource(R.drawable.ic_busy_arrow)
                    } else if (StringUtils.equals(it.phoneStatus, "Join Queue", true) ||
                        StringUtils.equals(it.chatStatus, "Join Queue", true)
                    ) {
                        mBinding.ivStatus.setImageResource(R.drawable.dark_chat_yellow_dot)
                    } else {
                        mBinding.ivStatus.setImageResource(R.drawable.dark_call_off)
                    }

                    // Set tile image based on exclusive status
                    if (it.isExclusive) {
                        // The tile image is copied to a local val so that the null-or-empty check
                        // can smart-cast it. An empty or missing URL loads the placeholder
                        // drawable directly. A failed URL load falls back to the same drawable
                        // through error().
                        val tileImage = it.tileImage
                        if (!tileImage.isNullOrEmpty()) {
                            Glide.with(mBinding.root.context)
                                .load(it.tileImage)
                                .diskCacheStrategy(CacheStrategy.ALL)
                                .error(R.drawable.place_expert)
                                .into(mBinding.ivTile)
                        } else {
                            Glide.with(mBinding.root.context)
                                .load(R.drawable.place_expert)
                                .diskCacheStrategy(CacheStrategy.ALL)
                                .into(mBinding.ivTile)
                        }

                        // This visibility is provisional. The offer section below runs later and
                        // sets shimmerOffer again, so the final visibility follows isOfferApplied.
                        mBinding.shimmerOffer.visibility = View.VISIBLE
                        mBinding.tvOffer.text = "Exclusive"
                    } else {
                        mBinding.shimmerOffer.setVisibility(View.GONE)
                    }


                    // Set currency icon
                    if (StringUtils.equals(
                            it.phoneCharge?.currency,
                            "INR",
                            true
                        )
                    ) {
                        // Only a currency equal to "INR" picks the rupee icon. Any other value
                        // picks the dollar icon, and so does a null phoneCharge or currency.
                        mBinding.ivCurrency.setImageResource(
                            R.drawable.ruppess
                        )
                    } else {
                        mBinding.ivCurrency.setImageResource(
                            R.drawable.ic_dollar_black
                        )
                    }

                    // Set languages
                    if (it.languageDltd != null) {
                        // A null value leaves the previous row's language text in place.
                        mBinding.tvLanguage.text = it.languageDltd
                    }

                    // Set experience
                    try {
                        // Years take priority over months, and only a value above zero is shown,
                        // with the singular unit for exactly 1. For example, year 0 and month 6
                        // gives "Exp: 6 Months". When both are zero or null, nothing is written
                        // and the recycled text stays.
                        if (it.experienceYear != null && it.experienceYear!!.toInt() > 0) {
                            if (it.experienceYear != null && it.experienceYear!!.toInt() == 1) {
                                mBinding.tvExperience.text =
                                    "Exp: " + it.experienceYear + " Year"
                            } else {
                                mBinding.tvExperience.text =
                                    "Exp: " + it.experienceYear + " Years"
                            }
                        } else if (it.experienceMonth != null && it.experienceMonth!!.toInt() > 0) {
                            if (it.experienceMonth != null && it.experienceMonth!!
                                    .toInt() == 1
                            ) {
                                mBinding.tvExperience.text =
                                    "Exp: " + it.experienceMonth + " Month"
                            } else {
                                mBinding.tvExperience.text =
                                    "Exp: " + it.experienceMonth + " Months"
                            }
                        }
                    } catch (ex: Exception) {
                        // Any exception thrown while converting the experience values is reported
                        // and the rest of the bind continues, with the experience text left as it
                        // was.
                        CrashReporter.getInstance().recordException(ex)
                    }


                    // Set prices
                    if (it.isOfferApplied) {
                        // With an offer charge present, the regular price is struck through and
                        // the offer price is shown next to it. Without one, the row falls back to
                        // the plain single-price layout.
                        if (it.offerPhoneCharge != null) {
                            mBinding.tvOfferPrice.visibility = View.VISIBLE
                            // The "Divide" values are the fractional part, the value minus its
                            // truncated Int. For example, 12.5 gives 12 and 0.5, so the decimal
                            // form is shown. 12.0 gives 12 and 0.0, so the whole number is shown.
                            // If phoneCharge or its value is null, the safe call never runs minus,
                            // so the !! is not evaluated and the result is 0.0.
                            val actualPrice =
                                it.phoneCharge?.value?.toInt()
                            val actualPriceValue = it.phoneCharge?.value
                            val actualPriceDivide =
                                actualPriceValue?.minus(actualPrice!!) ?: 0.0
                            val discountPrices =
                                it.offerPhoneCharge?.value?.toInt()
                            val discountPriceValue = it.offerPhoneCharge?.value
                            val discountPriceDivide =
                                discountPriceValue?.minus(discountPrices!!) ?: 0.0
                            // The strike-through is OR-ed into the other paint flags. The other
                            // price branches clear only the strike, so a recycled row does not
                            // keep it.
                            mBinding.tvPrice.paintFlags = mBinding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            // A charge with a fraction is shown through the helper that takes the
                            // full decimal value. A whole-number charge is shown through the
                            // helper that takes the truncated Int. Both add the "/Min" unit.
                            if (actualPriceDivide > 0.0) {
                                SharedHelpers.setChargeWithUnit(
                                    actualPriceValue,
                                    "/Min",
                                    mBinding.tvPrice
                                )
                            } else {
                                SharedHelpers.setValueWithUnit(
                                    actualPrice,
                                    "/Min",
                                    mBinding.tvPrice
                                )
                            }
                            // The offer price uses the same fraction test as the regular price,
                            // applied to offerPhoneCharge.
                            if (discountPriceDivide > 0.0) {
                                SharedHelpers.setChargeWithUnit(
                                    discountPriceValue,
                                    "/Min",
                                    mBinding.tvOfferPrice
                                )
                            } else {
                                SharedHelpers.setValueWithUnit(
                                    discountPrices,
                                    "/Min",
                                    mBinding.tvOfferPrice
                                )
                            }
                        } else {
                            // Clearing only the strike bit leaves any other paint flags on tvPrice
                            // as they were.
                            mBinding.tvPrice.paintFlags = mBinding.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            mBinding.tvOfferPrice.visibility = View.GONE
                            // Without a phoneCharge, the price text is not written and keeps the
                            // recycled value.
                            if (it.phoneCharge != null) {
                                val actualPrice =
                                    it.phoneCharge?.value?.toInt()
                                val actualPriceValue = it.phoneCharge?.value
                                val actualPriceDivide =
                                    actualPriceValue?.minus(actualPrice!!) ?: 0.0
                                if (actualPriceDivide > 0.0) {
                                    SharedHelpers.setChargeWithUnit(
                                        actualPriceValue,
                                        "/Min",
                                        mBinding.tvPrice
                                    )
                                } else {
                                    SharedHelpers.setValueWithUnit(
                                        actualPrice,
                                        "/Min",
                                        mBinding.tvPrice
                                    )
                                }
                            }
                        }
                    } else {
                        // The path for rows with no offer. It is the same as the no-offer-charge
                        // path above: no strike-through, no offer price, and the price text is
                        // written only when phoneCharge exists.
                        mBinding.tvPrice.paintFlags = mBinding.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        mBinding.tvOfferPrice.visibility = View.GONE
                        if (it.phoneCharge != null) {
                            val actualPrice =
                                it.phoneCharge?.value?.toInt()
                            val actualPriceValue = it.phoneCharge?.value
                            val actualPriceDivide =
                                actualPriceValue?.minus(actualPrice!!) ?: 0.0
                            if (actualPriceDivide > 0.0) {
                                SharedHelpers.setChargeWithUnit(
                                    actualPriceValue,
                                    "/Min",
                                    mBinding.tvPrice
                                )
                            } else {
                                SharedHelpers.setValueWithUnit(
                                    actualPrice,
                                    "/Min",
                                    mBinding.tvPrice
                                )
                            }
                        }
                    }

                    // Set offer section
                    if (it.isOfferApplied) {
                        // Loads the tile again with the same rules as the exclusive section. For a
                        // row that is both exclusive and has an offer, this second load is the one
                        // that finally applies to ivTile.
                        val tileImage = it.tileImage
                        if (!tileImage.isNullOrEmpty()) {
                            Glide.with(mBinding.root.context)
                                .load(it.tileImage)
                                .diskCacheStrategy(CacheStrategy.ALL)
                                .error(R.drawable.place_expert)
                                .into(mBinding.ivTile)
                        } else {
                            Glide.with(mBinding.root.context)
                                .load(R.drawable.place_expert)
                                .diskCacheStrategy(CacheStrategy.ALL)
                                .into(mBinding.ivTile)
                        }

                        // The shimmer gets the home background colour and starts animating. In the
                        // else branch below it is stopped, so a recycled row does not keep
                        // animating while hidden.
                        mBinding.shimmerOffer.visibility = View.VISIBLE
                        val getColor = ContextCompat.getColor(mBinding.root.context, R.color.home_background)
                        mBinding.shimmerOffer.setBackgroundColor(getColor)
                        mBinding.shimmerOffer.startShimmer()
                        var test = StringBuilder()
                        // Each "&"-separated part of offerName goes on its own line, and a newline
                        // follows even the last part. For example, "A&B" becomes "A\nB\n". A null
                        // offerName gives a null list and the loop runs zero times.
                        var customOfferList = it.offerName?.split("&")
                        for (i in 0 until (customOfferList?.size ?: 0)) {
                            test = test.append(customOfferList!![i]).append("\n")
                        }
                        // An empty builder, which only a null offerName produces here, leaves
                        // tvOffer as it was. That may be the "Exclusive" text set above or a
                        // recycled offer text. An empty offerName still splits into one empty part
                        // and yields a single newline.
                        if (test.toString().isNotEmpty()) {
                            mBinding.tvOffer.setText(test.toString())
                        }
                    } else {
                        // Hides the banner and stops the shimmer, even for exclusive rows shown
                        // above.
                        mBinding.shimmerOffer.visibility = View.GONE
                        mBinding.shimmerOffer.stopShimmer()
                    }

                    // Set name
                    if (it.lastName != null) {
                        // This final name write overwrites the concatenation above. When lastName
                        // is null only firstName is shown, so the text never ends in a literal
                        // "null" from that field.
                        SharedHelpers.setJoinedText(it.firstName, " ", it.lastName, mBinding.tvName)
                    } else {
                        mBinding.tvName.setText(it.firstName)
                    }

                    // Set rating and specialization
                    try {
                        // An empty or null astrologerType shows the rating and hides the type
                        // label. If averageRating is also null, the rating view is made visible
                        // with whatever text it held before. Otherwise the rating is hidden and
                        // the type label shows the trimmed type.
                        if (it.astrologerType.isNullOrEmpty()) {
                            if (it.averageRating != null) {
                                mBinding.tvRating.text = "" + it.averageRating
                            }
                            mBinding.tvRating.visibility = View.VISIBLE
                            mBinding.tvAstrologerType.visibility = View.GONE
                        } else {
                            mBinding.tvRating.visibility = View.GONE
                            mBinding.tvAstrologerType.visibility = View.VISIBLE
                            mBinding.tvAstrologerType.text = StringSplitter.trim(it.astrologerType.toString()).toString()
                        }
                    } catch (ex: Exception) {
                        CrashReporter.getInstance().recordException(ex)
                    }

                    // Load profile image
                    try {
                        // The profile URL is a base string from resources followed by
                        // profileImage. The default circle is shown while loading and also if the
                        // load fails. Exceptions thrown while building the request are reported
                        // instead of breaking the bind.
                        Glide.with(mBinding.root.context)
                            .load(mBinding.root.context.resources.getString(R.string.getProfileImage) + it.profileImage)
                            .centerCrop()
                            .placeholder(R.drawable.ic_default_astrolger_circle)
                            .diskCacheStrategy(CacheStrategy.ALL)
                            .error(R.drawable.ic_default_astrolger_circle)
                            .into(mBinding.ivProfile)
                    } catch (ex: Exception) {
                        CrashReporter.getInstance().recordException(ex)
                    }

                    // Set click listeners
                    mBinding.cardAstrologer.setOnClickListener { view ->
                        handlePopularClick(this@PopularLeaveAdapter, this, it, view)
                    }
                    // Every lambda captures the item bound now, while the position is read only at
                    // tap time. If rows have shifted since binding, the listener gets the current
                    // position together with the item from this bind.
                    mBinding.tvCall.setOnClickListener { view ->
                        handleCallClick(it, this@PopularLeaveAdapter, this, view)
                    }
                    mBinding.tvChat.setOnClickListener { view ->
                        handleChatClick(it, this@PopularLeaveAdapter, this, view)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Forwards a tap on the row card. The listener parameter is the adapter itself, and its
         * private listener field is reachable here because the companion belongs to the same
         * class.
         */
        @JvmStatic fun handlePopularClick(
            listener: PopularLeaveAdapter,
            mholder: AstroLogerViewHolder,
            mAstrologerBriefSummaryResult: Mainlist,
            c: View
        ) {
            mAstrologerBriefSummaryResult.let {
                // bindingAdapterPosition can be RecyclerView.NO_POSITION when the holder is no
                // longer bound, and it is passed on unchanged.
                listener.listener.onClickPopularAstrologer(mholder.bindingAdapterPosition, it)
            }
        }

        //-------------------Call-------------------
        @JvmStatic fun handleCallClick(
            astrologerDetailsExpo: Mainlist,
            listener: PopularLeaveAdapter,
            mholder: AstroLogerViewHolder,
            c: View
        ) {
            // Turns the call state into the label sent to clickOnCallChat. Online gives "Call",
            // Busy gives "Busy" and Join Queue gives "Join Call Queue". Any other status,
            // including null, gives "Offline", and so does isLiveCall being false.
            astrologerDetailsExpo.let {
                if (it.isLiveCall) {
                    if (StringUtils.equals(
                            it.phoneStatus,
                            "Online",
                            true
                        )
                    ) {
                        listener.listener.clickOnCallChat(
                            mholder.bindingAdapterPosition,
                            it,
                            "Call"
                        )
                    } else if (StringUtils.equals(
                            it.phoneStatus,
                            "Busy",
                            true
                        )
                    ) {
                        listener.listener.clickOnCallChat(
                            mholder.bindingAdapterPosition,
                            it,
                            "Busy"
                        )
                    } else if (StringUtils.equals(
                            it.phoneStatus,
                            "Join Queue",
                            true
                        )
                    ) {
                        listener.listener.clickOnCallChat(
                            mholder.bindingAdapterPosition,
                            it,
                            "Join Call Queue",
                        )
                    } else {
                        // This catch-all means a status that the bind left unstyled still sends
                        // "Offline" when tapped.
                        listener.listener.clickOnCallChat(
                            mholder.bindingAdapterPosition,
                            it,
                            "Offline",
                        )
                    }
                } else {
                    listener.listener.clickOnCallChat(
                        mholder.bindingAdapterPosition,
                        it,
                        "Offline",
                    )
                }
            }
        }

        //--------------Chat----------------------
        @JvmStatic fun handleChatClick(
            astrologerDetailsExpo: Mainlist,
            listener: PopularLeaveAdapter,
            mholder: AstroLogerViewHolder,
            c: View
        ) {
            // The same mapping for chat, using isLiveChat and chatStatus. Online gives "Chat" and
            // Join Queue gives "Join Chat Queue", while Busy and the fallbacks give the same
            // labels as for calls.
            astrologerDetailsExpo.let {
                // With isLiveChat false, chatStatus is not read and the label is "Offline".
                if (it.isLiveChat) {
                    if (StringUtils.equals(
                            it.chatStatus,
                            "Online",
                            true
                        )
                    ) {
                        listener.listener.clickOnCallChat(
                            mholder.bindingAdapterPosition,
                            it,
                            "Chat"
                        )
                    } else if (StringUtils.equals(
                            it.chatStatus,
                            "Busy",
                            true
                        )
                    ) {
                        listener.listener.clickOnCallChat(
                            mholder.bindingAdapterPosition,
                            it,
                            "Busy"
                        )
                    } else if (StringUtils.equals(
                            it.chatStatus,
                            "Join Queue",
                            true
                        )
                    ) {
                        listener.listener.clickOnCallChat(
                            mholder.bindingAdapterPosition,
                            it,
                            "Join Chat Queue",
                        )
                    } else {
                        listener.listener.clickOnCallChat(
                            mholder.bindingAdapterPosition,
                            it,
                            "Offline",
                        )
                    }
                } else {
                    listener.listener.clickOnCallChat(
                        mholder.bindingAdapterPosition,
                        it,
                        "Offline",
                    )
                }
            }
        }
    }
}
