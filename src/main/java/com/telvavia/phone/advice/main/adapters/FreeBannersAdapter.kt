/*
 * Binds a list of promotional banners to image rows in a RecyclerView and turns a tap on a banner
 * into navigation to another screen. onCreateViewHolder inflates each row and sets up the shared
 * FirebaseAnalytics field. onBindViewHolder loads the banner image with Glide and attaches a click
 * listener. The listener passes the banner to onBannerClick, which switches on the banner's
 * clickAction string to choose the target activity and its extras. Several branches also branch on
 * whether AppPreferences holds a token or whether the stored country short name is "IN". Two
 * helpers build the intents that open PickSignActivity.
 */
package com.telvavia.phone.advice.main.adapters

import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.ImageRowBinding
import app.preferences.AppPreferences
import reporting.CrashReporter
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity
import com.telvavia.phone.advice.astrologerlist.RecommendAstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.TopBanner
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity
import com.telvavia.phone.advice.videoSection.VideoList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a fixed list of TopBanner items, one image row per banner. Rows are not typed, so
 * onCreateViewHolder ignores viewType, and getItemCount reads straight from topList. Because
 * topList is a public var, a caller that swaps it must notify the adapter for the row count to
 * match.
 */
class FreeBannersAdapter(var topList: List<TopBanner>) :
    RecyclerView.Adapter<FreeBannersAdapter.SlidePageViewHolder>() {
    /**
     * Assigned in onCreateViewHolder and read from click handlers. A click can only reach a holder
     * after that holder was created, so the field is set by the time onBannerClick runs.
     * FirebaseAnalytics.getInstance returns the same instance for the app, so reassigning it for
     * each new holder does not change which object is used.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Runs when a bound banner image is tapped. The context for every startActivity call is taken
     * from the row's root view. Nothing happens when clickAction is null or empty. An action
     * string that matches no branch gets only the position-based call at the top and opens
     * nothing.
     */
    private fun onBannerClick(banner: TopBanner, adapter: FreeBannersAdapter, position: Int, holder: SlidePageViewHolder, view: View) {

        // This guard covers the whole method, so a banner with no action also skips the
        // position-based analytics call.
        if (banner.clickAction != null && banner.clickAction!!.isNotEmpty()) {
            try {
                // The name carries the adapter position captured at bind time, so a tap on the
                // third banner produces "FreeSection_Banner_2". Any exception from this call is
                // sent to CrashReporter and routing still goes ahead.
                mFirebaseAnalytics.a(Bundle(), "FreeSection_Banner_$position")
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
            // The match is case-sensitive and has no else branch. For example, "wallet" in
            // lowercase opens nothing, while "Wallet" opens the wallet flow.
            when (banner.clickAction) {
                "AstrologerProfile" -> {
                    // The outer try catches only NullPointerException, so a null astroCategoryId
                    // hit by the !! below is printed and the tap does nothing. The inner try sends
                    // analytics failures to CrashReporter instead.
                    try {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Free_Section_AstroProfile_Banner")
                        } catch (e: Exception) {
                            CrashReporter.getInstance().recordException(e)
                        }

                        // When the banner has no astroCategory, this branch starts no activity.
                        // The analytics call above has still been made.
                        if (banner.astroCategory != null) {
                            holder.mBinding.rootLayout.context.startActivity(
                                Intent(
                                    holder.mBinding.rootLayout.context,
                                    AstroProfile::class.java
                                )
                                    .putExtra(
                                        "AstrologerLoginId",
                                        banner.astroCategory!!.astroCategoryId!!.toInt()
                                    )
                                    .putExtra("Notification", false)
                                    .putExtra("screenTagCameFrom", banner.clickAction)
                            )
                        }
                    } catch (jsonIOException: NullPointerException) {
                        jsonIOException.printStackTrace()
                    }
                }
                "AstrologerAstroCategory" -> {
                    // Opens the astrologer list filtered by the banner's category. It shares the
                    // static AdviceUtils.filterFields object with other code, so this branch
                    // replaces that object before it fills it in.
                    try {
                        if (banner.astroCategory != null) {
                            mFirebaseAnalytics.a(Bundle(), "Free_Section_Astro_Banner")
                            // A fresh FilterFieldsForAstroList is created so that no earlier
                            // keyword or set carries over. The same object is then stored
                            // statically and passed as the "filterFields" extra.
                            AdviceUtils.filterFields = FilterFieldsForAstroList()
                            AdviceUtils.filterFields.keyword =
                                banner.astroCategory!!.astroCategoryId.toString()
                            // A one-element set holding the id as text. For example, id 12 gives
                            // {"12"}.
                            val listArray = HashSet<String>()
                            listArray.add(banner.astroCategory!!.astroCategoryId.toString())
                            AdviceUtils.filterFields.languages = listArray
                            // The category's groupName is used for both the displayed CategoryName
                            // and the screenTagCameFrom tag.
                            holder.mBinding.rootLayout.context.startActivity(
                                Intent(
                                    holder.mBinding.rootLayout.context,
                                    AstroListMainViewAll::class.java
                                )
                                    .putExtra("filterFields", AdviceUtils.filterFields)
                                    .putExtra("CategoryName", banner.astroCategory!!.groupName)
                                    .putExtra("screenTagCameFrom", banner.astroCategory!!.groupName)
                            )
                        }
                    } catch (jsonIOException: NullPointerException) {
                        jsonIOException.printStackTrace()
                    }
                }
                "AstrologerAstroTopic" -> {
                    // The null check comes before the try, so a banner without astroTopic makes no
                    // topic-specific analytics call and starts nothing. The catch below then
                    // covers only a null inside astroTopic.
                    if (banner.astroTopic != null) {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Free_Section_AstroTopic_Banner")

                            // As in the category branch, the static filter object is replaced, not
                            // edited, before it is filled and passed on.
                            AdviceUtils.filterFields = FilterFieldsForAstroList()
                            AdviceUtils.filterFields.searchText =
                                banner.astroTopic!!.astroTopicId.toString()
                            val listArray = HashSet<String>()
                            listArray.add(banner.astroTopic!!.astroTopicId.toString())
                            AdviceUtils.filterFields.countries = listArray
                            // The topic's name is sent as both CategoryName and screenTagCameFrom.
                            holder.mBinding.rootLayout.context.startActivity(
                                Intent(
                                    holder.mBinding.rootLayout.context,
                                    AstroListMainViewAll::class.java
                                )
                                    .putExtra("filterFields", AdviceUtils.filterFields)
                                    .putExtra("CategoryName", banner.astroTopic!!.name)
                                    .putExtra("screenTagCameFrom", banner.astroTopic!!.name)
                            )
                        } catch (jsonIOException: NullPointerException) {
                            jsonIOException.printStackTrace()
                        }
                    }
                }
                "DailyHoroscope" -> {
                    // Opens the Kundali section on "tab3" under the "conditionone" key, with
                    // Notification set to false.
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_DH_Banner")
                    val intent =
                        Intent(holder.mBinding.rootLayout.context, KundaliSectionMainActivity::class.java)
                    intent.putExtra("Notification", false)
                    intent.putExtra("conditionone", "tab3")
                    holder.mBinding.rootLayout.context.startActivity(intent)
                }
                "UserDailyHoroscope" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_User_Daily_Banner")
                    // The four horoscope periods differ only in the flag key ("daily", "weekly",
                    // "monthly", "yearly") and the analytics name. All of them use the
                    // R.string.book_nc title.
                    startDailyHoroscopeActivity(holder.mBinding.rootLayout.context, "daily", holder.mBinding.rootLayout.context.resources.getString(R.string.book_nc))

                }
                "DailyHoroscopeWeekly" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_DH_Weekly_Banner")
                    startDailyHoroscopeActivity(holder.mBinding.rootLayout.context, "weekly", holder.mBinding.rootLayout.context.resources.getString(R.string.book_nc))
                }
                "DailyHoroscopeMonthly" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_DH_Monthly_Banner")
                    startDailyHoroscopeActivity(holder.mBinding.rootLayout.context, "monthly", holder.mBinding.rootLayout.context.resources.getString(R.string.book_nc))
                }
                "DailyHoroscopeYearly" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_DH_Yearly_Banner")
                    startDailyHoroscopeActivity(holder.mBinding.rootLayout.context, "yearly", holder.mBinding.rootLayout.context.resources.getString(R.string.book_nc))
                }
                "TarotReading", "Tarot" -> {
                    // Both "TarotReading" and "Tarot" open the Kundali section on "tab4".
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_Tarot_Banner")
                    val intent =
                        Intent(holder.mBinding.rootLayout.context, KundaliSectionMainActivity::class.java)
                    intent.putExtra("Notification", false)
                    intent.putExtra("conditionone", "tab4")
                    holder.mBinding.rootLayout.context.startActivity(intent)
                }
                "TarotMonthly" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_Tarot_Monthly_Banner")
                    // The monthly and yearly tarot actions open the same PickSignActivity. The
                    // only difference is the title string, since startTarotHoroscopeActivity sets
                    // no type flag.
                    startTarotHoroscopeActivity(holder.mBinding.rootLayout.context, holder.mBinding.rootLayout.context.resources.getString(R.string.tarot_horoscope_monthly))
                }
                "TarotYearly" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_Tarot_Yearly_Banner")
                    startTarotHoroscopeActivity(holder.mBinding.rootLayout.context, holder.mBinding.rootLayout.context.resources.getString(R.string.tarot_horoscope_yearly))
                }
                "Wallet" -> {
                    // This analytics call is wrapped, so a failure is sent to CrashReporter and
                    // the wallet routing still runs.
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Free_Section_Wallet_Banner")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }

                    // A user with no stored token is sent to LoginSignUpActivity. An empty but
                    // non-null token passes this check.
                    if (AppPreferences.getRealToken(holder.mBinding.rootLayout.context)!= null) {
                        // When the AdviceUtils.isMyWalletEnabled switch is on, every logged-in
                        // user gets MyWallet, whatever the country.
                        if (AdviceUtils.isMyWalletEnabled) {
                            holder.mBinding.rootLayout.context.startActivity(
                                Intent(
                                    holder.mBinding.rootLayout.context,
                                    MyWallet::class.java
                                )
                            )
                        } else {
                            // The country comparison ignores case, so both "IN" and "in" open
                            // NewWalletActivity. Any other country, or no stored country, falls
                            // back to MyWallet.
                            if (AppPreferences.getCountryShortName(holder.mBinding.rootLayout.context)!= null &&
                                AppPreferences.getCountryShortName(holder.mBinding.rootLayout.context).equals(
                                    "IN",
                                    true
                                )
                            ) {
                                val newWalletIntent = Intent(
                                    holder.mBinding.rootLayout.context,
                                    NewWalletActivity::class.java
                                )
                                holder.mBinding.rootLayout.context.startActivity(newWalletIntent)
                            } else {
                                holder.mBinding.rootLayout.context.startActivity(
                                    Intent(
                                        holder.mBinding.rootLayout.context,
                                        MyWallet::class.java
                                    )
                                )
                            }
                        }
                    } else {
                        holder.mBinding.rootLayout.context.startActivity(
                            Intent(
                                holder.mBinding.rootLayout.context,
                                LoginSignUpActivity::class.java
                            )
                        )
                    }
                }
                "FreeAstrologyConsultation" -> {
                    val intent: Intent
                    // This branch uses isNullOrEmpty, so an empty token is treated as logged out
                    // and goes to login, unlike the plain null checks used in other branches.
                    if (!AppPreferences.getRealToken(holder.mBinding.rootLayout.context)
                            .isNullOrEmpty()
                    ) {
                        intent = Intent(
                            holder.mBinding.rootLayout.context,
                            (FreeAstroListMainViewAllActivity::class.java)
                        )
                        // The free list is opened with tryAndBuy set to false, and the action name
                        // is passed as the source tag.
                        intent.putExtra("tryAndBuy", false)
                        intent.putExtra("screenTagCameFrom", banner.clickAction)
                    } else {
                        intent = Intent(
                            holder.mBinding.rootLayout.context,
                            LoginSignUpActivity::class.java
                        )
                    }

                    holder.mBinding.rootLayout.context.startActivity(intent)
                }
                "Webview" -> {
                    // A banner has three Webview cases. When isSignUp is "true", login is
                    // required. When it is any other value or null, the URL opens for everyone,
                    // with the token added only if one is stored.
                    if (banner.isSignUp != null) {
                        // Comparison ignores case, so "TRUE" and "True" also require login.
                        if (banner.isSignUp.equals("true", true)) {
                            // With no token, the user is sent to login. The banner URL is not
                            // opened afterwards by this code.
                            if (AppPreferences.getRealToken(holder.mBinding.rootLayout.context) == null) {
                                mFirebaseAnalytics.a(Bundle(), "Free_Section_webview_login")
                                holder.mBinding.rootLayout.context.startActivity(
                                    Intent(
                                        holder.mBinding.rootLayout.context,
                                        LoginSignUpActivity::class.java
                                    )
                                )
                            } else {
                                mFirebaseAnalytics.a(Bundle(), "Free_Section_webview_web")
                                val intent = Intent(
                                    holder.mBinding.rootLayout.context,
                                    IPLWebViewActivity::class.java
                                )
                                intent.putExtra("Heading", banner.heading)
                                // AppUtils.buildEntryTokenUrl receives the banner's clickUrl and
                                // the stored token, and its result is passed to IPLWebViewActivity
                                // as "Url".
                                intent.putExtra(
                                    "Url",
                                    AppUtils.buildEntryTokenUrl(
                                        banner.clickUrl,
                                        AppPreferences.getRealToken(holder.mBinding.rootLayout.context).toString()
                                    )
                                )
                                holder.mBinding.rootLayout.context.startActivity(intent)
                            }
                        } else {
                            // A non-"true" isSignUp makes this analytics call before the token
                            // check, so it fires for both logged-in and logged-out users.
                            mFirebaseAnalytics.a(Bundle(), "Free_Section_webview_web")
                            if (AppPreferences.getRealToken(holder.mBinding.rootLayout.context)!= null) {
                                val intent = Intent(
                                    holder.mBinding.rootLayout.context,
                                    IPLWebViewActivity::class.java
                                )
                                intent.putExtra("Heading", banner.heading)
                                intent.putExtra(
                                    "Url",
                                    AppUtils.buildEntryTokenUrl(
                                        banner.clickUrl,
                                        AppPreferences.getRealToken(holder.mBinding.rootLayout.context).toString()
                                    )
                                )
                                holder.mBinding.rootLayout.context.startActivity(intent)
                            } else {
                                val intent = Intent(
                                    holder.mBinding.rootLayout.context,
                                    IPLWebViewActivity::class.java
                                )
                                intent.putExtra("Heading", banner.heading)
                                // Without a token, the raw clickUrl is passed unchanged.
                                intent.putExtra("Url", banner.clickUrl)
                                holder.mBinding.rootLayout.context.startActivity(intent)
                            }
                        }
                    } else {
                        // When isSignUp is null, routing matches the non-"true" case, but no
                        // analytics call is made.
                        if (AppPreferences.getRealToken(holder.mBinding.rootLayout.context)!= null) {
                            val intent = Intent(
                                holder.mBinding.rootLayout.context,
                                IPLWebViewActivity::class.java
                            )
                            intent.putExtra("Heading", banner.heading)
                            // The !! is reached only after the token was read as non-null just
                            // above.
                            intent.putExtra(
                                "Url",
                                AppUtils.buildEntryTokenUrl(
                                    banner.clickUrl,
                                    AppPreferences.getRealToken(holder.mBinding.rootLayout.context)!!
                                )
                            )
                            holder.mBinding.rootLayout.context.startActivity(intent)
                        } else {
                            val intent = Intent(
                                holder.mBinding.rootLayout.context,
                                IPLWebViewActivity::class.java
                            )
                            intent.putExtra("Heading", banner.heading)
                            intent.putExtra("Url", banner.clickUrl)
                            holder.mBinding.rootLayout.context.startActivity(intent)
                        }
                    }
                }

                "NewWallet" -> {
                    // No login check here. Users whose country is "IN" (in any case) go to
                    // MyWalletRechargeDeals, and everyone else goes to NewWalletNriActivity.
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_NewWallet_Banner")
                    val intent: Intent
                    if (AppPreferences.getCountryShortName(holder.mBinding.rootLayout.context) != null && AppPreferences.getCountryShortName(holder.mBinding.rootLayout.context).equals(
                            "IN",
                            true
                        )
                    ) {
                        intent = Intent(
                            holder.mBinding.rootLayout.context,
                            MyWalletRechargeDeals::class.java
                        )

                        // Both targets get the same "from" value, so the receiving screen can tell
                        // that it was opened from this banner.
                        intent.putExtra("from", "FreeBannerWallet")

                    } else {
                        intent = Intent(
                            holder.mBinding.rootLayout.context,
                            NewWalletNriActivity::class.java
                        )
                        intent.putExtra("from", "FreeBannerWallet")

                    }

                    holder.mBinding.rootLayout.context.startActivity(intent)
                }

                "EPassPurchase" -> {
                    // Uses the same country split as NewWallet. Here the extras are added after
                    // the target is chosen, so both targets receive "from"="FreeBanner" and
                    // "callClass"="ExPressPay".
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_EPass_Banner")
                    val intent: Intent
                    if (AppPreferences.getCountryShortName(holder.mBinding.rootLayout.context)!= null && AppPreferences.getCountryShortName(holder.mBinding.rootLayout.context).equals(
                            "IN",
                            true
                        )
                    ) {
                        intent = Intent(
                            holder.mBinding.rootLayout.context,
                            MyWalletRechargeDeals::class.java
                        )
                    } else {
                        intent = Intent(
                            holder.mBinding.rootLayout.context,
                            NewWalletNriActivity::class.java
                        )
                    }
                    intent.putExtra("from", "FreeBanner")
                    intent.putExtra("callClass", "ExPressPay")

                    holder.mBinding.rootLayout.context.startActivity(intent)
                }
                "Recommended" -> {
                    // Opens the recommended astrologer list, with the action name as the source
                    // tag.
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_Recommended_Banner")
                    val intent = Intent(
                        holder.mBinding.rootLayout.context,
                        (RecommendAstroListMainViewAll::class.java)
                    )
                    intent.putExtra("screenTagCameFrom", banner.clickAction)
                    holder.mBinding.rootLayout.context.startActivity(intent)
                }
                "OneRupeeNoConsultation" -> {
                    // Opens FreeConsultationActivity, with the action name as the source tag.
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_free_Banner")
                    val freeIntent = Intent(
                        holder.mBinding.rootLayout.context,
                        (FreeConsultationActivity::class.java)
                    )
                    freeIntent.putExtra("screenTagCameFrom", banner.clickAction)
                    holder.mBinding.rootLayout.context.startActivity(freeIntent)
                }
                "articles" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_Tarot_Banner")
                    val intent =
                        Intent(holder.mBinding.rootLayout.context, KundaliSectionMainActivity::class.java)
                    intent.putExtra("condition", "tab2")
                    holder.mBinding.rootLayout.context.startActivity(intent)
                }
                "Youniverse" -> {
                    // Opens VedicHomeActivity without extras.
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_Youniverse_Banner")
                    val freeIntent = Intent(
                        holder.mBinding.rootLayout.context,
                        (VedicHomeActivity::class.java)
                    )
                    holder.mBinding.rootLayout.context.startActivity(freeIntent)
                }
                "Video" -> {
                    val freeIntent = Intent(
                        holder.mBinding.rootLayout.context,
                        (VideoList::class.java)
                    )
                    holder.mBinding.rootLayout.context.startActivity(freeIntent)
                }
                "Calrolix" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_calrolix_Banner")
                    val freeIntent = Intent(
                        holder.mBinding.rootLayout.context,
                        (KundaliSectionMainActivity::class.java)
                    )
                    // Extras are gathered in a Bundle and merged into the intent with putExtras.
                    // This has the same effect as calling putExtra for each key.
                    val freeBundle = Bundle()
                    freeBundle.putBoolean("Notification", false)
                    // Calrolix sends its tab under "conditionzero". DailyHoroscope, Tarot,
                    // Matchmaking and PanchangScreen use "conditionone", and articles uses
                    // "condition". Keep each key and value paired when changing a tab.
                    freeBundle.putString("conditionzero", "tab0")
                    freeIntent.putExtras(freeBundle)
                    holder.mBinding.rootLayout.context.startActivity(freeIntent)
                }
                "GiftExpressPass" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_Gift_Banner")
                    val freeIntent = Intent(
                        holder.mBinding.rootLayout.context,
                        (EPassListActivity::class.java)
                    )
                    holder.mBinding.rootLayout.context.startActivity(freeIntent)
                }
                "Matchmaking" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_Match_Making_Banner")
                    val matchmakingIntent = Intent(
                        holder.mBinding.rootLayout.context,
                        (KundaliSectionMainActivity::class.java)
                    )
                    // Built the same way as Calrolix: Notification false plus "tab1" under
                    // "conditionone".
                    val matchBundle = Bundle()
                    matchBundle.putBoolean("Notification", false)
                    matchBundle.putString("conditionone", "tab1")
                    matchmakingIntent.putExtras(matchBundle)
                    holder.mBinding.rootLayout.context.startActivity(matchmakingIntent)
                }
                "PanchangScreen" -> {
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_Panchang_Banner")
                    val matchmakingIntent = Intent(
                        holder.mBinding.rootLayout.context,
                        (KundaliSectionMainActivity::class.java)
                    )
                    // Panchang sets only the tab key, "tab5", and puts no Notification extra on
                    // the intent.
                    matchmakingIntent.putExtra("conditionone", "tab5")
                    holder.mBinding.rootLayout.context.startActivity(matchmakingIntent)
                }

                 "LoyaltyWallet", "UserLoyality" -> {
                    // Both action names lead here. Users without a token see
                    // LoyaltyScreenActivity, and users with a token see UserLoyaltyStatusActivity.
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_LoyaltyWallet_Banner")
                    if (AppPreferences.getRealToken(holder.mBinding.rootLayout.context) == null) {
                        holder.mBinding.rootLayout.context.startActivity(
                            Intent(
                                holder.mBinding.rootLayout.context,
                                LoyaltyScreenActivity::class.java
                            )
                        )
                    } else {
                        holder.mBinding.rootLayout.context.startActivity(
                            Intent(
                                holder.mBinding.rootLayout.context,
                                UserLoyaltyStatusActivity::class.java
                            )
                        )
                    }
                }
                "astrologerLive" -> {
                    // Opens the live-stream astrologer list without extras.
                    mFirebaseAnalytics.a(Bundle(), "Free_Section_yogiLive_Banner")

                    val liveStreamActivity = Intent(
                        holder.mBinding.rootLayout.context,
                        LiveStreamAstrologerListActivity::class.java
                    )
                    holder.mBinding.rootLayout.context.startActivity(liveStreamActivity)
                }
            }
        }
    }

    /**
     * Opens PickSignActivity with a boolean extra whose key is the period name, plus a display
     * title. For example, typeKey "weekly" puts weekly=true.
     */
    private fun startDailyHoroscopeActivity(
        context: Context,
        typeKey: String,
        title: String
    ) {
        val intent = Intent(context, PickSignActivity::class.java)
        // The period is encoded as the key itself, not as a value. A caller therefore has to pass
        // one of the keys that PickSignActivity reads.
        intent.putExtra(typeKey, true)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    /**
     * Opens PickSignActivity with only a title and no period flag. Callers tell monthly and yearly
     * apart by the title string alone.
     */
    private fun startTarotHoroscopeActivity(
        context: Context,
        title: String
    ) {
        val intent = Intent(context, PickSignActivity::class.java)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }


    /**
     * The count comes straight from topList, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return topList.size
    }

    /**
     * Loads the banner image into the row and wires up the tap. Rows are reused, so both the image
     * and the listener are set on every bind.
     */
    override fun onBindViewHolder(holder: SlidePageViewHolder, position: Int) {
        val banner = topList[position]
        // An empty image URL shows the local placeholder drawable directly and skips Glide.
        if (banner.getImageUrl().isEmpty()) {
            holder.mBinding.iconImage.setImageResource(R.drawable.icon_padequest)
        } else {
            try {
                // The image is requested at 300×300, with no disk cache, so it is fetched again
                // once it leaves memory. The same placeholder drawable is shown while loading and
                // when loading fails.
                Glide.with(holder.mBinding.iconImage)
                    .load(banner.getImageUrl())
                    .placeholder(R.drawable.icon_padequest)
                    .override(300, 300)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.icon_padequest)
                    .into(holder.mBinding.iconImage)
            } catch (e: Exception) {
                // Exceptions thrown while setting up the Glide request are sent to CrashReporter,
                // and the row keeps whatever image it had.
                CrashReporter.getInstance().recordException(e)
            }

        }
        // setOnClickListener replaces the listener left over from the row's previous binding. The
        // lambda captures this banner and this bind-time position.
        holder.mBinding.iconImage.setOnClickListener {
            onBannerClick(banner, this, position, holder, it)
        }

    }

    /**
     * Besides creating the row, this call sets the shared analytics field that onBannerClick
     * depends on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlidePageViewHolder {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(parent.context)
        return SlidePageViewHolder(ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    /**
     * Holds the row's view binding. The click code uses its rootLayout context for every
     * startActivity call.
     */
    inner class SlidePageViewHolder(var mBinding: ImageRowBinding) : RecyclerView.ViewHolder(mBinding.rootLayout) {

    }
}
