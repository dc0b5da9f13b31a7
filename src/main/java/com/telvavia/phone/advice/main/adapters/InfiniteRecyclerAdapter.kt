/*
 * Shows a list of top offer banners as image rows and turns a tap on a banner into navigation to
 * another screen. onCreateViewHolder inflates each row and stores the parent context and a
 * FirebaseAnalytics instance in lateinit fields, and the click code later reads them. RecyclerView
 * always creates a holder before it binds one, so those fields are set before any listener can
 * run. Each bind either shows the default image or loads the banner's image and attaches a click
 * listener. That listener reports the click, logs two analytics events, then picks a destination
 * by matching the banner's clickAction string. Two private helpers open the sign-picking screen
 * for the horoscope and tarot actions.
 */
package com.telvavia.phone.advice.main.adapters

import app.binding.ShapeImagePairBinding
import cache.CacheStrategy
import app.datetime.MiscUtils
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity
import com.telvavia.phone.advice.astrologerlist.NewAstroListMainViewAllActivity
import com.telvavia.phone.advice.astrologerlist.RecommendAstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignActivity
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.model.topbanners.TopOffer
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.ui.callback.HomeBannerClickListener
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity
import com.telvavia.phone.advice.productMall.ui.YogiMallListActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity
import com.telvavia.phone.advice.videoSection.VideoList
import crash.CrashReporter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.HashSet

/**
 * Rows map one-to-one onto originalList: the item count is exactly its size, so an empty list
 * shows no rows. The constructor's homeBannerClickListener is called only for the
 * "AstroYogiGalaxy" action. Every other action starts an activity directly from the click handler.
 */
class InfiniteRecyclerAdapter(
    private var originalList: List<TopOffer>,
    var homeBannerClickListener: HomeBannerClickListener
) :
    RecyclerView.Adapter<InfiniteRecyclerAdapter.InfiniteRecyclerViewHolder>() {
    /**
     * Replaced with a fresh instance on each "AstrologerAstroTopic" or "AstrologerAstroCategory"
     * click, then filled and passed as the "filterFields" extra. It is never read before one of
     * those branches assigns it.
     */
    private lateinit var mFilterFields: FilterFieldsForAstroList
    /**
     * Set from the parent in onCreateViewHolder, so it holds the context of the parent that
     * created the most recent holder. The click handler reads it only to check whether that
     * context is a MainActivity.
     */
    private lateinit var context: Context
    /**
     * Wraps the row binding and uses its rootLayout as the item view. firstImage shows a remote or
     * fallback banner; secondImage is shown alone for default data.
     */
    inner class InfiniteRecyclerViewHolder(var mBinding: ShapeImagePairBinding) :RecyclerView.ViewHolder(mBinding.rootLayout)
    /**
     * Created in onCreateViewHolder. Every click logs at least two events through the method a,
     * and topic and category clicks log a third.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    override fun getItemCount(): Int {
        return  originalList.size
    }

    /**
     * Runs for each visible position. It sets image visibility and content, and it attaches the
     * click listener only for non-default banners.
     */
    override fun onBindViewHolder(holder: InfiniteRecyclerViewHolder, position: Int) {
        // RecyclerView only passes positions in 0 until itemCount, so this lookup stays within
        // originalList.
        val banner = originalList.get(position)
        // Default data shows only secondImage and attaches no listener. A recycled holder may
        // still carry a listener from an earlier binding on firstImage, but firstImage is GONE
        // here, so that listener cannot receive taps.
        if(banner.isDefaultData){
            holder.mBinding.firstImage.visibility=View.GONE
            holder.mBinding.secondImage.visibility=View.VISIBLE
        }else {
            // Visibility is set explicitly in both branches because recycled holders keep whatever
            // state their previous banner left on the views.
            holder.mBinding.firstImage.visibility=View.VISIBLE
            holder.mBinding.secondImage.visibility=View.GONE
            // An empty URL skips the network and shows the bundled wellness_banner drawable
            // directly.
            if (banner.imageUrl.isEmpty()) {
                holder.mBinding.firstImage.setImageResource(R.drawable.wellness_banner)
            } else {
                // Glide shows wellness_banner while loading and again if the load fails, and it
                // requests the image at 400 by 400 pixels. An exception thrown while building the
                // request is sent to CrashReporter, and the view keeps its previous drawable.
                try {
                    com.bumptech.glide.Glide.with(holder.mBinding.firstImage)
                        .load(banner.imageUrl)
                        .placeholder(R.drawable.wellness_banner)
                        .override(400, 400)
                        .diskCacheStrategy(CacheStrategy.BANNER)
                        .error(R.drawable.wellness_banner)
                        .into(holder.mBinding.firstImage)
                } catch (ex: Exception) {
                    // A failure here only affects the image. The click listener below is still
                    // attached.
                    CrashReporter.getInstance().recordException(ex)
                }
            }
            // Setting the listener on each bind replaces the previous one. The lambda captures
            // this bind's banner and position, so the logged position is the one at bind time.
            holder.mBinding.firstImage.setOnClickListener {
                // A null clickAction, or one whose text is empty, makes the tap do nothing at all:
                // no MainActivity callback, no analytics and no navigation.
                if (banner.clickAction != null && banner.clickAction.toString().length > 0) {
                    // The MainActivity callback runs before the analytics calls and before
                    // navigation. It receives the position, the heading and the clickUrl.
                    if(context is MainActivity){
                        (context as MainActivity).bannerClickedEvent(
                            position,
                            banner.heading,
                            banner.clickUrl
                        )
                    }
                    // Both events sit in one try, so if logging throws, the failure goes to
                    // CrashReporter and navigation still runs. For example, position 2 gives
                    // "MainScreen_Top_Banner_click_2".
                    try {
                        this.mFirebaseAnalytics.a(
                            Bundle(),
                            "MainScreen_Top_Banner_click_${position}"
                        )
                        // For example, clickAction "Wallet" gives the event name
                        // "Main_Wallet_Banner".
                        this.mFirebaseAnalytics.a(
                            Bundle(),
                            "Main_" + banner.clickAction + "_Banner"
                        )
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    // Matching is exact and case-sensitive, so "webview" would fall to else and do
                    // nothing. The return@setOnClickListener lines end only this lambda, and the
                    // when is its last statement. Branches with and without that return therefore
                    // behave the same.
                    when (banner.clickAction) {
                        "TarotReading" -> {
                            // Opens the calrolix section at tab4
                            val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), KundaliSectionMainActivity::class.java)
                            // "TarotReading" and "Tarot" put the same extras on this intent. Both
                            // open KundaliSectionMainActivity with conditionone set to tab4.
                            intent.putExtra("Notification", false)
                            intent.putExtra("conditionone", "tab4")
                            // The intent is built with the context from
                            // SharedHelpers.contextOf(holder), but it is started from the row's
                            // own view context.
                            holder.mBinding.root.context.startActivity(intent)
                        }
                        "WellnessTarotReading" -> {
                        //        // 3-card spread Wellness Tarot Reading
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), ThreeCardReadingActivity::class.java)
                                .putExtra("title", holder.mBinding.root.context.getString(R.string.Wellness_tarotreading_title))
                            )
                        }
                        "LoveTarotReading" -> {
                        //        // 3-card spread Love Tarot Reading
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), ThreeCardReadingActivity::class.java)
                                    .putExtra("title", holder.mBinding.root.context.getString(R.string.love_tarotreading_title))
                            )
                        }
                        "WellnessCardReading" -> {
                        //        // 3-card spread Wellness Reading
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), ThreeCardReadingActivity::class.java)
                                    .putExtra("title", holder.mBinding.root.context.getString(R.string.Wellness_tarotreading_title))
                            )
                        }
                        "LoveCardReading" -> {
                        //        // 3-card spread Love Reading
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), ThreeCardReadingActivity::class.java)
                                    .putExtra("title", holder.mBinding.root.context.getString(R.string.love_tarotreading_title))
                            )
                        }
                        "YogiiMallProductItem" -> {
                        // This branch and "YogiiMallProduct" open the same details screen with the
                        // same clickActionId. Only the extra key differs: here it is
                        // "productItemUnitMappingId", there it is "productItemId".
                        com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                            Intent(
                                com.instabug.bug.SharedHelpers.contextOf(holder),
                                ProductMallDetailsActivity::class.java
                            ).putExtra(
                                "productItemUnitMappingId",
                                banner.clickActionId
                            )
                        )
                        return@setOnClickListener
                    }
                    "YogiiMallCategory" -> {
                        // "YogiiMallCategory" and "YogiiMallCampaign" both open
                        // YogiMallListActivity with clickActionId. The extra key
                        // ("productCategory" or "productCampaign") decides which kind of id the
                        // list receives.
                        com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                            Intent(
                                com.instabug.bug.SharedHelpers.contextOf(holder),
                                YogiMallListActivity::class.java
                            ).putExtra(
                                "productCategory",
                                banner.clickActionId
                            )
                        )
                        return@setOnClickListener
                    }

                    "YogiiMallProduct" -> {
                        com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                            Intent(
                                com.instabug.bug.SharedHelpers.contextOf(holder),
                                ProductMallDetailsActivity::class.java
                            ).putExtra(
                                "productItemId",
                                banner.clickActionId
                            )
                        )
                        return@setOnClickListener
                    }
                    "YogiiMallCampaign" -> {
                        com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                            Intent(
                                com.instabug.bug.SharedHelpers.contextOf(holder),
                                YogiMallListActivity::class.java
                            ).putExtra(
                                "productCampaign",
                                banner.clickActionId
                            )
                        )
                        return@setOnClickListener
                    }

                    "YogiiMall" -> {
                        // The mall landing screen gets no extras, so clickActionId is ignored for
                        // this action.
                        com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                            Intent(
                                com.instabug.bug.SharedHelpers.contextOf(holder),
                                YogiMallActivity::class.java
                            )
                        )
                        return@setOnClickListener
                    }
                    "AstroYogiGalaxy" -> {
//                        home banner callback
                        homeBannerClickListener.onBannerItemClick()
                        return@setOnClickListener

                    }

                    "Webview" -> {
                        // Inside apply, heading, clickUrl and isSignUp refer to the banner. Only a
                        // case-insensitive "true" for isSignUp changes the flow: it requires a
                        // login and adds the token to the URL. Every other case opens the web view
                        // with the raw clickUrl.
                        banner.apply {
                            if (isSignUp != null) {
                                // Because the comparison ignores case, "TRUE" and "True" also take
                                // the sign-up path. Any other non-null text, such as "false" or
                                // "yes", takes the else path.
                                if (this.isSignUp.equals("true", true)) {
                                    // With sign-up required and no stored token, only the login
                                    // screen opens. The web view is not opened afterwards by this
                                    // code.
                                    if (AppPreferences.getRealToken(holder.mBinding.root.context)==null) {
                                        com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                            Intent(
                                                com.instabug.bug.SharedHelpers.contextOf(holder),
                                                LoginSignUpActivity::class.java
                                            )
                                        )
                                    } else {
                                        var intent = Intent(
                                            com.instabug.bug.SharedHelpers.contextOf(holder),
                                            IPLWebViewActivity::class.java
                                        )
                                        intent.putExtra(
                                            "Heading", this.heading
                                        )
                                        // With a token, the URL is whatever
                                        // AppUtils.buildEntryTokenUrl returns for the clickUrl and
                                        // the token's string form. This is the only branch that
                                        // passes the token to the web page.
                                        intent.putExtra(
                                            "Url",
                                            AppUtils.buildEntryTokenUrl(
                                                this.clickUrl,
                                                AppPreferences.getRealToken(holder.mBinding.root.context).toString()
                                            )
                                        )
                                        holder.mBinding.root.context.startActivity(intent)
                                    }

                                } else {
                                    // Whether or not a token exists, this path and the one below
                                    // put the same "Heading" and raw "Url" extras on the same
                                    // activity.
                                    if (AppPreferences.getRealToken(holder.mBinding.root.context)!=null) {
                                        var intent = Intent(
                                            com.instabug.bug.SharedHelpers.contextOf(holder),
                                            IPLWebViewActivity::class.java
                                        )
                                        intent.putExtra(
                                            "Heading", this.heading
                                        )
                                        intent.putExtra(
                                            "Url",
                                            this.clickUrl
                                        )
                                        holder.mBinding.root.context.startActivity(intent)
                                    } else {

                                        var intent = Intent(
                                            com.instabug.bug.SharedHelpers.contextOf(holder),
                                            IPLWebViewActivity::class.java
                                        )
                                        intent.putExtra(
                                            "Heading", this.heading
                                        )
                                        intent.putExtra(
                                            "Url",
                                            this.clickUrl
                                        )
                                        holder.mBinding.root.context.startActivity(intent)
                                    }
                                }
                            } else {
                                // A null isSignUp is treated like a non-"true" value: the web view
                                // opens with the raw clickUrl whether or not a token exists.
                                if (AppPreferences.getRealToken(holder.mBinding.root.context)!=null) {
                                    var intent = Intent(
                                        com.instabug.bug.SharedHelpers.contextOf(holder),
                                        IPLWebViewActivity::class.java
                                    )
                                    intent.putExtra(
                                        "Heading", this.heading
                                    )
                                    intent.putExtra(
                                        "Url",
                                        this.clickUrl
                                    )
                                    holder.mBinding.root.context.startActivity(intent)
                                } else {

                                    var intent = Intent(
                                        com.instabug.bug.SharedHelpers.contextOf(holder),
                                        IPLWebViewActivity::class.java
                                    )
                                    intent.putExtra(
                                        "Heading", this.heading
                                    )
                                    intent.putExtra(
                                        "Url",
                                        this.clickUrl
                                    )
                                    holder.mBinding.root.context.startActivity(intent)
                                }
                            }
                        }
                    }
                    "Video" -> {
                        // The video list opens with no extras, so nothing from the banner reaches
                        // it.
                        var intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), VideoList::class.java)
                        holder.mBinding.root.context.startActivity(intent)
                        return@setOnClickListener
                    }
                    "newSupplyAstrologer" ->{
                        // The clickAction text itself, "newSupplyAstrologer", is sent as
                        // "screenTagCameFrom".
                        var intent = Intent(
                            com.instabug.bug.SharedHelpers.contextOf(holder),
                            NewAstroListMainViewAllActivity::class.java

                        )
                        intent.putExtra(
                            "screenTagCameFrom", banner.clickAction
                        )
                        holder.mBinding.root.context.startActivity(intent)
                        return@setOnClickListener
                    }
                    "AstrologerAstroTopic" -> {
                        banner.apply {
                            // If astroTopic is null, the tap still logs the two earlier events but
                            // goes nowhere.
                            if (this.astroTopic != null) {
                                try {
                                    // The event name is the topic name plus "_Banner". Kotlin
                                    // concatenation turns a null name into the text "null_Banner"
                                    // rather than throwing.
                                    this@InfiniteRecyclerAdapter.mFirebaseAnalytics.a(
                                        Bundle(),
                                        this.astroTopic?.name + "_Banner"
                                    )
                                    mFilterFields = FilterFieldsForAstroList()
                                    // toString on a nullable id gives "null" instead of throwing.
                                    // The resulting text is used both as searchText and as the
                                    // only entry of the countries set.
                                    mFilterFields.searchText = this.astroTopic?.astroTopicId.toString()
                                    val set = HashSet<String>()
                                    set.add(this.astroTopic?.astroTopicId.toString())
                                    mFilterFields.countries=set
                                    holder.mBinding.root.context.startActivity(
                                        Intent(
                                            holder.mBinding.root.context,
                                            AstroListMainViewAll::class.java
                                        ).putExtra("filterFields", mFilterFields)
                                            .putExtra(
                                                "CategoryName",
                                                this.astroTopic?.name
                                            )
                                            .putExtra("screenTagCameFrom", this.astroTopic?.name)
                                    )
                                } catch (e: NullPointerException) {
                                    // Only a NullPointerException is caught, and it is only
                                    // printed, not sent to CrashReporter. Other exceptions from
                                    // this branch propagate out of the click handler.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    "AstrologerAstroCategory" -> {
                        banner.apply {
                            try {
                                // The null check sits inside the try here, while the topic branch
                                // has the try inside the check. Either way, a null category skips
                                // navigation.
                                if (this.astroCategory != null) {
                                    this@InfiniteRecyclerAdapter.mFirebaseAnalytics.a(
                                        Bundle(),
                                        this.astroCategory?.groupName + "_Banner"
                                    )
                                    mFilterFields = FilterFieldsForAstroList()
                                    // The category id becomes the keyword and the only entry of
                                    // the languages set. The group name becomes both
                                    // "CategoryName" and the screen tag.
                                    mFilterFields.keyword = this.astroCategory?.astroCategoryId.toString()
                                     val set= HashSet<String>()
                                    set.add(this.astroCategory?.astroCategoryId.toString())
                                    mFilterFields.languages=set
                                    holder.mBinding.root.context.startActivity(
                                        Intent(
                                            holder.mBinding.root.context,
                                            AstroListMainViewAll::class.java
                                        ).putExtra("filterFields", mFilterFields)
                                            .putExtra(
                                                "CategoryName",
                                                this.astroCategory?.groupName
                                            )
                                            .putExtra(
                                                "screenTagCameFrom",
                                                this.astroCategory?.groupName
                                            )
                                    )
                                }
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    "AstrologerProfile" -> {
                        try {
                            banner.apply {
                                // The profile screen gets astroCategoryId as "AstrologerLoginId",
                                // with the "Notification" flag set to false. A null astroCategory
                                // opens nothing.
                                if (this.astroCategory != null) {
                                    holder.mBinding.root.context.startActivity(
                                        Intent(
                                            holder.mBinding.root.context,
                                            AstroProfile::class.java
                                        ).putExtra(
                                            "AstrologerLoginId",
                                            this.astroCategory?.astroCategoryId
                                        )
                                            .putExtra("Notification", false)
                                            .putExtra(
                                                "screenTagCameFrom",
                                                this.clickAction
                                            )
                                    )
                                }
                            }
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                    "ChineseHoroscope" -> {
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), ChineseHoroscopeActivity::class.java)
                            )

                    }
                    "FreeAstrologyConsultation" -> {
                        // isNullOrEmpty sends an empty token to the login screen as well. Most
                        // other branches here only test the token against null.
                        if (!AppPreferences.getRealToken(holder.mBinding.root.context).isNullOrEmpty()) {// inserting an intent to open FreeAstroListMainViewAllActivity class
                            val intent = Intent(
                                com.instabug.bug.SharedHelpers.contextOf(holder),
                                FreeAstroListMainViewAllActivity::class.java
                            )
                            intent.putExtra("screenTagCameFrom", banner.clickAction)
                            // "tryAndBuy" is set to false explicitly, and the clickAction text is
                            // passed as the screen tag.
                            intent.putExtra(
                                "tryAndBuy", false
                            )
                            holder.mBinding.root.context.startActivity(intent)
                        } else {
                            val intent =
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), LoginSignUpActivity::class.java)
                            holder.mBinding.root.context.startActivity(intent)
                        }
                        return@setOnClickListener
                    }
                    "DailyHoroscopeWeekly" -> {
                        // The helper uses "weekly" as the key of a boolean extra set to true. The
                        // daily, monthly and yearly actions reuse the same title string and differ
                        // only in that key.
                        startDailyHoroscopeActivity(holder.mBinding.root.context, "weekly", holder.mBinding.root.context.resources.getString(R.string.daily_horoscope))
                    }
                    "DailyHoroscopeMonthly" -> {
                        startDailyHoroscopeActivity(holder.mBinding.root.context, "monthly", holder.mBinding.root.context.resources.getString(R.string.daily_horoscope))
                    }
                    "DailyHoroscopeYearly" -> {
                        startDailyHoroscopeActivity(holder.mBinding.root.context, "yearly", holder.mBinding.root.context.resources.getString(R.string.daily_horoscope))
                    }
                    "DailyHoroscope" -> {
                        // The plain "DailyHoroscope" action opens the section screen at tab3
                        // rather than the sign picker used by the weekly, monthly and yearly
                        // variants.
                        val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), KundaliSectionMainActivity::class.java)
                        intent.putExtra("Notification", false)
                        intent.putExtra("conditionone", "tab3")
                        holder.mBinding.root.context.startActivity(intent)
                    }

                    "UserDailyHoroscope" -> {
                        startDailyHoroscopeActivity(holder.mBinding.root.context, "daily", holder.mBinding.root.context.resources.getString(R.string.daily_horoscope))
                    }
                    "ZodiacSign" -> {
                        com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                            Intent(
                                com.instabug.bug.SharedHelpers.contextOf(holder),
                                ZodiacSignActivity::class.java
                            )
                        )
                        return@setOnClickListener
                    }

                    "TarotMonthly" -> {
                        // The tarot actions open the same sign picker as the horoscopes but set no
                        // type flag. Only the title string tells monthly from yearly.
                        startTarotHoroscopeActivity(holder.mBinding.root.context, holder.mBinding.root.context.resources.getString(R.string.tarot_monthly))
                    }
                    "TarotYearly" -> {
                        startTarotHoroscopeActivity(holder.mBinding.root.context, holder.mBinding.root.context.resources.getString(R.string.tarot_yearly))
                    }

                    "Tarot" -> {
                        // Opens the calrolix section at tab4
                            val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), KundaliSectionMainActivity::class.java)
                            intent.putExtra("Notification", false)
                            intent.putExtra("conditionone", "tab4")
                            holder.mBinding.root.context.startActivity(intent)
                        }

                        "OneCardReading" -> {
                        // 1-card Reading
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), SingleCardReadingActivity::class.java)
                                    .putExtra("title", holder.mBinding.root.context.getString(R.string.card_reading_one))
                            )
                        }

                        "ThreeCardReading" -> {
                        // 3-card Reading
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), ThreeCardReadingActivity::class.java)
                                    .putExtra("title", holder.mBinding.root.context.getString(R.string.card_reading_3))
                         )
                        }

                        "StateOfMindReading" -> {
                        // 3-card State Of Mind Reading
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), ThreeCardReadingActivity::class.java)
                                    .putExtra("title", holder.mBinding.root.context.getString(R.string.mind_state_reading_title))
                            )
                        }

                    "Numerology" -> {
                        // The numerology screen gets no extras from the banner.
                        com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                            Intent(
                                com.instabug.bug.SharedHelpers.contextOf(holder),
                                NumerologySplash::class.java
                            )
                        )
                        return@setOnClickListener
                    }
                    "Matchmaking" -> {
                        val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), KundaliSectionMainActivity::class.java)
                        // Extras go through a Bundle here, and putExtras copies its entries into
                        // the intent. The result is the same as calling putExtra for
                        // "Notification" and "conditionone".
                        val b = Bundle()
                        b.putBoolean("Notification", false)
                        b.putString("conditionone", "tab1")
                        intent.putExtras(b)
                        holder.mBinding.root.context.startActivity(intent)
                        return@setOnClickListener
                    }
                    "Calrolix" -> {
                        val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), KundaliSectionMainActivity::class.java)
                        val b = Bundle()
                        b.putBoolean("Notification", false)
                        // Calrolix uses the key "conditionzero" rather than "conditionone", with the
                        // value "tab0".
                        b.putString("conditionzero", "tab0")
                        intent.putExtras(b)
                        holder.mBinding.root.context.startActivity(intent)
                        return@setOnClickListener
                    }
                    "articles" -> {
                        val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), KundaliSectionMainActivity::class.java)
                        intent.putExtra("Notification", false)
                        // This action uses the key "condition" with tab2, unlike the
                        // "conditionone" key used by the tab1, tab3, tab4 and tab5 actions.
                        intent.putExtra("condition", "tab2")
                        holder.mBinding.root.context.startActivity(intent)
                    }
                    "LoveCompatibilty" -> {
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(
                                    com.instabug.bug.SharedHelpers.contextOf(holder),
                                    LoveCompatibilityActivity::class.java
                                )
                            )
                            return@setOnClickListener
                        }

                        "astrologerLive" -> {
                            // Opens the live stream list with no extras.
                            val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), LiveStreamAstrologerListActivity::class.java)
                            holder.mBinding.root.context.startActivity(intent)
                        }

                        "GiftExpressPass" -> {
                            // Opens the pass list with no extras, and no login is required.
                            val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), EPassListActivity::class.java)
                            holder.mBinding.root.context.startActivity(intent)
                        }

                        "EPassPurchase" -> {
                            var intent: Intent
                            // The null check keeps equals from comparing against null. Matching
                            // ignores case, so "in" or "IN" open MyWalletRechargeDeals, while null
                            // or "US" open NewWalletNriActivity.
                            if (AppPreferences.getCountryShortName(holder.mBinding.root.context)!=null &&
                                    AppPreferences.getCountryShortName(holder.mBinding.root.context).equals("IN", true)
                            ) {
                                intent = Intent(
                                    com.instabug.bug.SharedHelpers.contextOf(holder),
                                    MyWalletRechargeDeals::class.java
                                )

                            } else {
                                intent = Intent(
                                    com.instabug.bug.SharedHelpers.contextOf(holder),
                                    NewWalletNriActivity::class.java
                                )

                            }
                            // Both destinations get "from" set to "HomePageEPass" and "callClass"
                            // set to "ExPressPay". "NewWallet" below sends the same "from" but no
                            // "callClass".
                            intent.putExtra(
                                "from",
                                "HomePageEPass"
                            )
                            intent.putExtra(
                                "callClass",
                                "ExPressPay"
                            )
                            holder.mBinding.root.context.startActivity(intent)
                        }
                        "Wallet" -> {
                            // Without a token this action opens only the login screen. With a
                            // token, AdviceUtils.useMyWallet is checked before the country.
                            if (AppPreferences.getRealToken(holder.mBinding.root.context)!=null) {
                                var intent: Intent
                                // When useMyWallet is true, MyWallet opens whatever the country
                                // is. Otherwise "IN" gives NewWalletActivity and any other value,
                                // including null, gives MyWallet.
                                if (AdviceUtils.useMyWallet) {
                                    intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), MyWallet::class.java)
                                } else {
                                    if (AppPreferences.getCountryShortName(holder.mBinding.root.context)!=null &&
                                            AppPreferences.getCountryShortName(holder.mBinding.root.context).equals("IN", true)
                                    ) {
                                        intent = Intent(
                                            com.instabug.bug.SharedHelpers.contextOf(holder),
                                            NewWalletActivity::class.java
                                        )

                                    } else {
                                        intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), MyWallet::class.java)

                                    }
                                }
                                // Every logged-in destination gets "from" set to "Home Page
                                // Banner", a different value from the e-pass branches.
                                intent.putExtra(
                                    "from",
                                    "Home Page Banner"
                                )
                                holder.mBinding.root.context.startActivity(intent)
                            } else {
                                com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                    Intent(
                                        com.instabug.bug.SharedHelpers.contextOf(holder),
                                        LoginSignUpActivity::class.java
                                    )
                                )
                            }
                            return@setOnClickListener
                        }
                        "NewWallet" -> {
                            // Chooses the screen by country exactly as "EPassPurchase" does,
                            // without checking for a login.
                            var intent: Intent
                            if (AppPreferences.getCountryShortName(holder.mBinding.root.context)!=null &&
                                    AppPreferences.getCountryShortName(holder.mBinding.root.context).equals("IN", true)
                            ) {
                                intent = Intent(
                                    com.instabug.bug.SharedHelpers.contextOf(holder),
                                    MyWalletRechargeDeals::class.java
                                )

                            } else {
                                intent = Intent(
                                    com.instabug.bug.SharedHelpers.contextOf(holder),
                                    NewWalletNriActivity::class.java
                                )

                            }
                            intent.putExtra(
                                "from",
                                "HomePageEPass"
                            )
                            holder.mBinding.root.context.startActivity(intent)
                        }
                        "Rechargehistory" -> {
                            // Without a token this tap does nothing after the analytics events.
                            // There is no redirect to login.
                            if (AppPreferences.getRealToken(holder.mBinding.root.context)!=null) {
                                com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                    Intent(
                                        com.instabug.bug.SharedHelpers.contextOf(holder),
                                        UserPassbookActivity::class.java
                                    )
                                )
                            }
                        }

                        "LoyaltyWallet", "UserLoyality" -> {
                            // Both action names share this branch. No token opens
                            // LoyaltyScreenActivity; a token opens UserLoyaltyStatusActivity.
                            if (AppPreferences.getRealToken(holder.mBinding.root.context)==null) {
                                com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                    Intent(
                                        com.instabug.bug.SharedHelpers.contextOf(holder),
                                        LoyaltyScreenActivity::class.java
                                    )
                                )
                            } else {
                                com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                    Intent(
                                        com.instabug.bug.SharedHelpers.contextOf(holder),
                                        UserLoyaltyStatusActivity::class.java
                                    )
                                )
                            }
                        }
                        "Recommended" -> {
                            // The clickAction text, "Recommended", is sent as the screen tag.
                            com.instabug.bug.SharedHelpers.contextOf(holder).startActivity(
                                Intent(
                                    com.instabug.bug.SharedHelpers.contextOf(holder),
                                    RecommendAstroListMainViewAll::class.java
                                ).putExtra("screenTagCameFrom", banner.clickAction)
                            )
                            return@setOnClickListener
                        }

                        "OneRupeeNoConsultation" -> {
                            // Opens without any login check, passing the clickAction as the screen
                            // tag.
                            val intent =
                                Intent(com.instabug.bug.SharedHelpers.contextOf(holder), FreeConsultationActivity::class.java)
                            intent.putExtra("screenTagCameFrom", banner.clickAction)
                            holder.mBinding.root.context.startActivity(intent)
                        }

                        "FreeAstrologyCategory" -> {
                            // The token is read once into a local here. The empty-or-null test
                            // then decides between the free astrologer list and the login screen,
                            // as in "FreeAstrologyConsultation".
                            val realToken=AppPreferences.getRealToken(holder.mBinding.root.context)
                            if (!(realToken).isNullOrEmpty()) {// inserting an intent to open FreeAstroListMainViewAllActivity class
                                val intent = Intent(
                                    com.instabug.bug.SharedHelpers.contextOf(holder),
                                    FreeAstroListMainViewAllActivity::class.java
                                )
                                intent.putExtra("screenTagCameFrom", banner.clickAction)
                                intent.putExtra(
                                    "tryAndBuy", false
                                )
                                holder.mBinding.root.context.startActivity(intent)
                            } else {
                                val intent =
                                    Intent(com.instabug.bug.SharedHelpers.contextOf(holder), LoginSignUpActivity::class.java)
                                holder.mBinding.root.context.startActivity(intent)
                            }
                        }

                        "PanchangScreen" -> {  //tab5
                            // Opens the section screen at tab5 using the same extras pattern as
                            // the tab3 and tab4 actions.
                            val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), KundaliSectionMainActivity::class.java)
                            intent.putExtra("Notification", false)
                            intent.putExtra("conditionone", "tab5")
                            holder.mBinding.root.context.startActivity(intent)
                            return@setOnClickListener
                        }
                        "Youniverse" -> {
                            // Opens the vedic home screen with no extras.
                            val intent = Intent(com.instabug.bug.SharedHelpers.contextOf(holder), VedicHomeActivity::class.java)
                            holder.mBinding.root.context.startActivity(intent)
                            return@setOnClickListener
                        }
                        else ->
                        {
                            // Unknown actions do nothing here, but the MainActivity callback and
                            // both analytics events have already run for them.
                            return@setOnClickListener
                        }
                    }

                }
            }
        }
}


    /**
     * Every row uses the same layout, so viewType is ignored. The holder wraps a
     * ShapeImagePairBinding bound to the inflated shape_image_pair view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfiniteRecyclerViewHolder {
        // Overwritten on each holder creation, so it always holds the latest parent's context. All
        // holders of one RecyclerView share the same parent.
        this.context = parent.context
        // Set here rather than in the constructor because the adapter receives no context until a
        // parent is known.
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(parent.context)
        return InfiniteRecyclerViewHolder(ShapeImagePairBinding.bind(MiscUtils.inflateLayout(parent,R.layout.shape_image_pair,parent,false)))
    }

    /**
     * The type string becomes the key of a boolean extra. For example, type "monthly" yields extra
     * monthly=true and title as the "title" extra, and the intent is started on the given context.
     */
    private fun startDailyHoroscopeActivity(context: Context,type: String, title: String) {
        val mIntent = Intent(context, PickSignActivity::class.java)
        mIntent.putExtra(type, true)
        mIntent.putExtra("title", title)
        context.startActivity(mIntent) }
    /**
     * Sends only the title, so PickSignActivity receives no daily, weekly, monthly or yearly flag
     * from this path.
     */
    private fun startTarotHoroscopeActivity(context: Context,title: String) {
        val mIntent = Intent(context, PickSignActivity::class.java)
        mIntent.putExtra("title", title)
        context.startActivity(mIntent) }
    }
