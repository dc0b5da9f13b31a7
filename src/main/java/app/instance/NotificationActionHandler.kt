/*
 * Reads a map of string keys and values, picks out the keys it knows, and starts one app screen
 * chosen by the ClickAction value. Users with no stored token are sent to the sign-up screen
 * wherever a branch requires it. handleNotificationData works in two stages: a loop copies
 * recognised keys into locals, then a when over the click action builds an Intent and calls
 * startActivity on the constructor's Context. The class also builds analytics property maps tagged
 * with platform and app version, and forwards events to the analytics object taken at
 * construction. register must run for that object to be initialised and to receive this instance
 * as its handler.
 */
package app.instance

import app.datetime.ChatNowDialog
import app.datetime.CleverTapApi
import app.preferences.AppPreferences
import app.strings.StringUtils
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity
import com.telvavia.phone.advice.astrologerlist.GetOfferAstrologerActivity
import com.telvavia.phone.advice.astrologerlist.RecommendAstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignActivity
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.javaclass.BlogDescription
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity
import com.telvavia.phone.advice.productMall.ui.WishListActivity
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity
import com.telvavia.phone.advice.productMall.ui.YogiMallListActivity
import com.telvavia.phone.advice.productSelling.ui.MyProductOrdersActivity
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity
import com.telvavia.phone.advice.videoSection.VideoList
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

/**
 * Implements ChatNowDialog so this object can be passed to the analytics instance in register.
 * Every screen it opens is started from the single Context given here, which the version lookup in
 * createScreenParams also uses.
 */
class NotificationActionHandler(val context: Context) : ChatNowDialog {

    /**
     * Fetched once when the handler is built and shared by trackEvent and register. Both check it
     * for null before use, so a missing instance turns those calls into no-ops rather than
     * failures.
     */
    val analytics = CleverTapApi.getInstance(context)

    /**
     * Does nothing for a null or empty map. Otherwise it makes one pass over the entries to fill
     * the locals below, then routes on the ClickAction value. Each stage has its own catch: a
     * failure while reading keys ends the call quietly, and a failure while building or starting
     * an Intent (for example a non-numeric id) is printed and leaves the user where they were.
     */
    override fun handleNotificationData(screenDataHashMap: HashMap<String?, String?>?) {
        if (screenDataHashMap != null && !screenDataHashMap.isEmpty()) {

            // Most locals start as empty strings, not null, so an absent key reaches the branches
            // as "". from, webPageUrl, isSignUp and isSignUpRequired start as null, which the
            // WebView and Webview branches test for directly.
            var astrologerLoginId : String? = ""
            var screenType : String? = ""
            var webUrl : String? = ""
            var webPageUrl : String? = null
            var webTitle : String? = ""
            var from : String? = null
            var astrologerName : String? = ""
            var astroTopicId : String? = ""
            var astroCampaignName : String? = ""
            var storyJsonId : String? = ""
            var articleId : String? = ""
            var astroCategoryId : String? = ""
            var screenParams : String? = ""
            var isSignUp : String? = null
            var isSignUpRequired : String? = null

            try {

                // Every entry is tested against every key name, and a later match overwrites an
                // earlier one. If two entries both match one name, the value that wins depends on
                // HashMap iteration order.
                for ((key, value) in screenDataHashMap) {

                    // ClickAction selects the when branch below. There it is compared with exact,
                    // case-sensitive string matches, so "WebView" and "Webview" are separate
                    // routes.
                    if(StringUtils.equalsIgnoreCase(key, "ClickAction", true)){
                        screenType = value
                    }
                    // Heading and ClickUrl feed only the Webview branch, while headingName and
                    // webUrl further down feed only the WebView branch. The two pairs are never
                    // mixed.
                    if(StringUtils.equalsIgnoreCase(key, "Heading", true)){
                        webTitle = value
                    }
                    if(StringUtils.equalsIgnoreCase(key, "ClickUrl", true)){
                        webUrl = value
                    }
                    // IsSignUp gates the Webview branch, while signUpRequired, read below, gates
                    // the WebView branch.
                    if(StringUtils.equalsIgnoreCase(key, "IsSignUp", true)){
                        isSignUp = value
                    }
                    // AstroCategoryId becomes both the keyword and the single member of the
                    // languages set in the category filter.
                    if(StringUtils.equalsIgnoreCase(key, "AstroCategoryId", true)){
                        astroCategoryId = value
                    }
                    // GroupName serves as the display name and screen tag in the UserCampaign,
                    // TrialOffer and AstrologerAstroCategory branches.
                    if(StringUtils.equalsIgnoreCase(key, "GroupName", true)){
                        astroCampaignName = value
                    }
                    if(StringUtils.equalsIgnoreCase(key, "AstroTopicId", true)){
                        astroTopicId = value
                    }
                    // Name supplies the category name in the AstrologerCampaign, Recommended and
                    // AstrologerAstroTopic branches.
                    if(StringUtils.equalsIgnoreCase(key, "Name", true)){
                        astrologerName = value
                    }
                    if(StringUtils.equalsIgnoreCase(key, "AstrologerLoginId", true)){
                        astrologerLoginId = value
                    }
                    // BlogArticle converts this with toInt. "42" becomes the Int 42. An absent key
                    // leaves "", which fails conversion, as does text such as "abc"; the outer
                    // catch then prints the error and no screen opens.
                    if(StringUtils.equalsIgnoreCase(key, "ArticleId", true)){
                        articleId = value
                    }
                    // AstroCampaignId is held under a different local name and ends up, as an Int,
                    // in AdviceUtils.boxedCountTwo in the AstrologerCampaign branch.
                    if(StringUtils.equalsIgnoreCase(key, "AstroCampaignId", true)){
                        storyJsonId = value
                    }
                    // ProductTypeId is the one numeric id shared by all four YogiiMall branches
                    // that take a parameter. Each converts it with toInt and stores it under its
                    // own extra key.
                    if(StringUtils.equalsIgnoreCase(key, "ProductTypeId", true)){
                        screenParams = value
                    }
                    if(StringUtils.equalsIgnoreCase(key, "headingName", true)){
                        from = value
                    }
                    if(StringUtils.equalsIgnoreCase(key, "webUrl", true)){
                        webPageUrl = value
                    }
                    if(StringUtils.equalsIgnoreCase(key, "signUpRequired", true)){
                        isSignUpRequired = value
                    }
                }

                // Only a ClickAction key present with a null value stops here. With no ClickAction
                // key at all, screenType stays "" and falls through to the empty else branch, so
                // either way no screen opens.
                if(screenType == null){
                    return
                }
            }catch (e: Exception){
                e.printStackTrace()
                return
            }

            try {
                // Branches that test AppPreferences.getRealToken treat a non-null token as a
                // signed-in user. When it is null, many of them open the sign-up screen through
                // openLoginScreen, though some open a public screen instead or do nothing.
                when (screenType) {
                    "UserDailyHoroscope" -> {
                        val title =
                            context!!.resources.getString(R.string.select_your_zodiac_sign)
                        openPickSignScreen("daily", title)
                    }
                    "DailyHoroscopeWeekly" -> {
                        val title =
                            context!!.resources.getString(R.string.select_your_zodiac_sign)
                        openPickSignScreen("weekly", title)
                    }
                    "DailyHoroscopeMonthly" -> {
                        val title = context!!.resources.getString(
                            R.string.select_your_zodiac_sign
                        )
                        openPickSignScreen("monthly", title)
                    }
                    "DailyHoroscopeYearly" -> {
                        val title = context!!.resources.getString(
                            R.string.select_your_zodiac_sign
                        )
                        openPickSignScreen("yearly", title)
                    }
                    "Numerology" -> {
                        // Opens the numerology splash screen with no extras and no sign-in check.
                        val splash = Intent(context, NumerologySplash::class.java)
                        context!!.startActivity(splash)
                    }
                    "Matchmaking" -> {
                        // KundaliSectionMainActivity gets its starting tab through the
                        // "conditionone" extra: tab1 here, tab5 for PanchangScreen, tab3 for
                        // DailyHoroscope and tab4 for tarot. Only Calrolix uses "conditionzero"
                        // instead.
                        val intent = Intent(context, KundaliSectionMainActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("conditionone", "tab1")
                        intent.putExtras(bundle)
                        context!!.startActivity(intent)
                    }
                    "Wallet" -> {
                        // When AdviceUtils.showMyWallet is true, signed-in users get MyWallet
                        // whatever their country. Otherwise a stored country short name equal to
                        // "IN" gives NewWalletActivity, and any other or missing country gives
                        // MyWallet.
                        if (AppPreferences.getRealToken(context) != null) {
                            if (AdviceUtils.showMyWallet) {
                                context!!.startActivity(
                                    Intent(
                                        context, MyWallet::class.java
                                    )
                                )
                            } else {
                                if(AppPreferences.getCountryShortName(context) != null && StringUtils.equalsIgnoreCase(AppPreferences.getCountryShortName(context), "IN", true)) {
                                    context!!.startActivity(
                                        Intent(
                                            context,
                                            NewWalletActivity::class.java
                                        )
                                    )
                                }else{
                                    context!!.startActivity(
                                        Intent(
                                            context, MyWallet::class.java
                                        )
                                    )
                                }
                            }
                        } else {
                            openLoginScreen()
                        }
                    }

                    "NewWallet" ->{
                        // NewWallet ignores the showMyWallet flag and decides on country alone:
                        // "IN" opens MyWalletRechargeDeals and everything else opens
                        // NewWalletNriActivity. Both carry "from" = "FreeBannerWallet".
                        if (AppPreferences.getRealToken(context) != null) {
                            var intent : Intent? = null
                            if(AppPreferences.getCountryShortName(context) != null && StringUtils.equalsIgnoreCase(AppPreferences.getCountryShortName(context), "IN", true)){
                                intent = Intent(context,
                                    MyWalletRechargeDeals::class.java).putExtra("from", "FreeBannerWallet")
                            }else{
                                intent = Intent(context,
                                    NewWalletNriActivity::class.java).putExtra("from", "FreeBannerWallet")
                            }
                            // Both arms above assign an Intent, so the nullable variable is never
                            // null by the time it reaches startActivity.
                            context!!.startActivity(intent)
                        } else {
                            openLoginScreen()
                        }
                    }
                    "LoyaltyWallet", "UserLoyalty", "UserLoyality" -> {
                        // The token test here runs the other way from the sign-up-gated branches:
                        // no token opens the public loyalty screen, while a token opens the user's
                        // loyalty status.
                        if (AppPreferences.getRealToken(context) == null) {
                            // Do not trigger signup flow
                            val intent = Intent(
                                context,
                                LoyaltyScreenActivity::class.java
                            )
                            context!!.startActivity(intent)
                        } else {
                            context!!.startActivity(
                                Intent(
                                    context, UserLoyaltyStatusActivity::class.java
                                )
                            )
                        }
                    }
                    "CompletedSession" -> {
                        // The three session branches open the same MySessionsActivity and differ
                        // only in the Int under "from": 4 for completed, 1 for upcoming and 6 for
                        // cancelled. The value is stored as an Int, so it has to be read back with
                        // an Int getter.
                        if (AppPreferences.getRealToken(context) != null) {
                            val myChatsIntent = Intent(
                                context, MySessionsActivity::class.java
                            )
                            myChatsIntent.putExtra(
                                "from",
                                4
                            )
                            context!!.startActivity(myChatsIntent)
                        } else {
                            openLoginScreen()
                        }
                    }
                    "UpcomingSession" -> {
                        if (AppPreferences.getRealToken(context) != null) {
                            val myChatsIntent = Intent(
                                context, MySessionsActivity::class.java
                            )
                            myChatsIntent.putExtra(
                                "from",
                                1
                            )
                            context!!.startActivity(myChatsIntent)
                        } else {
                            openLoginScreen()
                        }
                    }
                    "CancelledSession" -> {
                        if (AppPreferences.getRealToken(context) != null) {
                            val myChatsIntent = Intent(
                                context, MySessionsActivity::class.java
                            )
                            myChatsIntent.putExtra(
                                "from",
                                6
                            )
                            context!!.startActivity(myChatsIntent)
                        } else {
                            openLoginScreen()
                        }
                    }
                    "PanchangScreen" -> {
                        val intent = Intent(
                            context, KundaliSectionMainActivity::class.java
                        )
                        intent.putExtra("conditionone", "tab5")
                        context!!.startActivity(intent)
                    }
                    "DailyHoroscope" -> {
                        val intent = Intent(
                            context, KundaliSectionMainActivity::class.java
                        )
                        intent.putExtra("conditionone", "tab3")
                        context!!.startActivity(intent)
                    }
                    "Calrolix" -> {
                        // Sets "conditionzero" to tab0 and "Notification" to false through a
                        // Bundle, which putExtras merges into the Intent's extras.
                        val intent = Intent(context, KundaliSectionMainActivity::class.java)
                        val extrasCalrolix = Bundle()
                        extrasCalrolix.putString("conditionzero", "tab0")
                        extrasCalrolix.putBoolean("Notification", false)
                        intent.putExtras(extrasCalrolix)
                        context!!.startActivity(intent)
                    }
                    "TarotReading", "Tarot" -> {
                        // Both tarot action names land on tab4 with "Notification" false.
                        val intent = Intent(context, KundaliSectionMainActivity::class.java)
                        intent.putExtra("Notification", false)
                        intent.putExtra("conditionone", "tab4")
                        context!!.startActivity(intent)
                    }
                    "ZodiacSign" -> {
                        val zodicSignIntent = Intent(
                            context, ZodiacSignActivity::class.java
                        )
                        context!!.startActivity(zodicSignIntent)
                    }

                    "ChineseHoroscope" -> {
                        val chineseIntent = Intent(
                            context,
                            ChineseHoroscopeActivity::class.java
                        )
                        context!!.startActivity(chineseIntent)
                    }

                    "LoveCompatibilty", "LoveCompatibility" -> {
                        // Either spelling of the action opens the same compatibility screen.
                        val lovecompatIntent = Intent(
                            context,
                            LoveCompatibilityActivity::class.java
                        )
                        context!!.startActivity(lovecompatIntent)
                    }
                    "TarotMonthly" -> {
                        // Unlike openPickSignScreen, these two tarot branches give
                        // PickSignActivity only a title, with no period flag.
                        val title = context!!.resources.getString(R.string.sign_monthly)
                        if (context != null) {
                            val intent = Intent(context, PickSignActivity::class.java)
                            intent.putExtra("title", title)
                            context.startActivity(intent)
                        }
                    }
                    "TarotYearly" -> {
                        val yearlyTitle = context!!.resources.getString(R.string.sign_yearly)
                        if (context != null) {
                            val intent = Intent(context, PickSignActivity::class.java)
                            intent.putExtra("title", yearlyTitle)
                            context.startActivity(intent)
                        }
                    }
                    "LoveTarotReading", "LoveCardReading" -> {
                        // Four actions reuse the three-card reading screen. Only the "title"
                        // string resource tells the love, career, state-of-mind and wellness
                        // readings apart.
                        val intent = Intent(
                            context, ThreeCardReadingActivity::class.java
                        )
                        intent.putExtra(
                            "title",
                            context!!.getString(R.string.love_tarot)
                        )
                        context!!.startActivity(intent)
                    }
                    "OneCardReading" -> {
                        val intent = Intent(
                            context, SingleCardReadingActivity::class.java
                        )
                        intent.putExtra("title", context!!.getString(R.string.single_tarot))
                        context!!.startActivity(intent)
                    }
                    "ThreeCardReading" -> {
                        val intent = Intent(
                            context, ThreeCardReadingActivity::class.java
                        )
                        intent.putExtra(
                            "title",
                            context!!.getString(R.string.career_tarot)
                        )
                        context!!.startActivity(intent)
                    }
                    "StateOfMindReading" -> {
                        val intent = Intent(
                            context, ThreeCardReadingActivity::class.java
                        )
                        intent.putExtra(
                            "title",
                            context!!.getString(R.string.state_of_mind_tarot)
                        )
                        context!!.startActivity(intent)
                    }
                    "WellnessTarotReading", "WellnessCardReading" -> {
                        val intent = Intent(
                            context, ThreeCardReadingActivity::class.java
                        )
                        intent.putExtra(
                            "title",
                            context!!.getString(R.string.wellness_tarot)
                        )
                        context!!.startActivity(intent)
                    }
                    "UserCampaign" -> {
                        if (AppPreferences.getRealToken(context) != null) {
                            // The inner catch covers only a NullPointerException from building or
                            // starting this Intent. Any other exception reaches the outer catch.
                            try {
                                context!!.startActivity(
                                    Intent(
                                        context,
                                        GetOfferAstrologerActivity::class.java
                                    ).putExtra("CategoryName", astroCampaignName)
                                        .putExtra("screenTagCameFrom", astroCampaignName)
                                )
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        } else {
                            // login to avail this offer
                            openLoginScreen()
                        }
                    }
                    "AstrologerProfile" -> {
                    }
                    "Youniverse" -> context!!.startActivity(
                        Intent(context, VedicHomeActivity::class.java)
                    )
                    "BlogArticle" -> context!!.startActivity(
                        Intent(
                            context, BlogDescription::class.java
                        ).putExtra("ArticleId", articleId!!.toInt())
                            .putExtra("Notification", false)
                    )
                    "AstrologerCampaign" -> {
                        // Name becomes the category name and the screen tag. When Name is null or
                        // empty, the trial_offer string is used for both.
                        val astroCampaign =
                            Intent(
                                context, AstroListMainViewAll::class.java
                            )
                        var catName = astrologerName
                        if (astrologerName.isNullOrEmpty()) {
                            catName = context!!.resources.getString(R.string.trial_offer)
                        }
                        // Writes shared static state before the launch. Because toInt runs first,
                        // an empty or non-numeric AstroCampaignId throws before the assignment,
                        // leaving boxedCountTwo unchanged and starting no screen. A value of "7"
                        // sets it to 7.
                        AdviceUtils.boxedCountTwo = storyJsonId!!.toInt()
                        astroCampaign.putExtra("CategoryName", catName)
                        astroCampaign.putExtra("Notification", false)
                        astroCampaign.putExtra("UseAPI", "OneRupeeConsult")
                        astroCampaign.putExtra("screenTagCameFrom", catName)
                        context!!.startActivity(astroCampaign)
                    }
                    "TrialOffer" -> {
                        // Signed-in users get the free list in try-and-buy mode with filters
                        // hidden. A non-empty GroupName is both the category name and the screen
                        // tag; otherwise the trial_offer string and the tag "InAppTryBuy" are
                        // used.
                        if (AppPreferences.getRealToken(context) != null) {
                            val astroCampaign =
                                Intent(
                                    context,
                                    FreeAstroListMainViewAllActivity::class.java
                                )
                            // TextUtils.isEmpty is true for both null and "", so a missing
                            // GroupName key and an empty value take the same fallback.
                            var catName = astroCampaignName
                            if (TextUtils.isEmpty(astroCampaignName)) {
                                catName = context!!.getString(R.string.trial_offer)
                                astroCampaign.putExtra("CategoryName", catName)
                                astroCampaign.putExtra(
                                    "screenTagCameFrom",
                                    "InAppTryBuy"
                                )
                            } else {
                                astroCampaign.putExtra("CategoryName", astroCampaignName)
                                astroCampaign.putExtra("screenTagCameFrom", astroCampaignName ?: "InAppTryBuy")
                            }
                            astroCampaign.putExtra("tryAndBuy", true)
                            astroCampaign.putExtra("showFilter", false)
                            context!!.startActivity(astroCampaign)
                        } else {
                            // Signed-out users get the general list with only a screen tag. The
                            // fallback below fires only for a GroupName key present with a null
                            // value; with no GroupName key, the initial "" is passed as the tag.
                            val astroCampaign =
                                Intent(
                                    context, AstroListMainViewAll::class.java
                                )
                            if (astroCampaignName == null) {
                                astroCampaignName = context!!.getString(R.string.trial_offer)
                            }
                            astroCampaign.putExtra("screenTagCameFrom", astroCampaignName)
                            context!!.startActivity(astroCampaign)
                        }
                    }
                    "OneRupeeNoConsultation" -> {
                        // Forwards the raw action name as the screen tag; no sign-in is checked.
                        val freeConsultation = Intent(
                            context, FreeConsultationActivity::class.java
                        )
                        freeConsultation.putExtra("screenTagCameFrom", screenType)
                        context!!.startActivity(freeConsultation)
                    }
                    "Recommended" -> {
                        // Passes Name as the category name and the action name as the screen tag.
                        if (AppPreferences.getRealToken(context) != null) {
                            context!!.startActivity(
                                Intent(
                                    context, RecommendAstroListMainViewAll::class.java
                                ).putExtra("CategoryName", astrologerName).putExtra(
                                    "screenTagCameFrom",
                                    screenType
                                )
                            )
                        } else {
                            openLoginScreen()
                        }
                    }
                    "MyConsultation" -> {
                        if (AppPreferences.getRealToken(context) != null) {
                            context!!.startActivity(
                                Intent(
                                    context, ActivityMyConsultationNew::class.java
                                )
                            )
                        } else {
                            openLoginScreen()
                        }
                    }
                    "astrologerLive" -> {
                        context!!.startActivity(
                            Intent(
                                context, LiveStreamAstrologerListActivity::class.java
                            )
                        )
                    }
                    "AstrologerAstroCategory" -> {
                        // The category filter puts the id into keyword and makes it the only
                        // member of languages. Passing the filter object through putExtra works
                        // because FilterFieldsForAstroList is Serializable or Parcelable, the
                        // types that overload accepts.
                        try {
                            val astrologyCategoryFilter1 =
                                FilterFieldsForAstroList()
                            astrologyCategoryFilter1.keyword = astroCategoryId
                            var filter = HashSet<String?>()
                            filter.add(astroCategoryId)
                            astrologyCategoryFilter1.languages = filter
                            context!!.startActivity(
                                Intent(
                                    context, AstroListMainViewAll::class.java
                                ).putExtra(
                                    "filterFields",
                                    astrologyCategoryFilter1
                                ).putExtra("CategoryName", astroCampaignName)
                                    .putExtra(
                                        "screenTagCameFrom",
                                        astroCampaignName
                                    )
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                    "AstrologerAstroTopic" -> {
                        // The topic variant uses searchText and countries instead, and takes its
                        // category name and tag from Name rather than GroupName.
                        try {
                            val astrologyCategoryFilter1 =
                                FilterFieldsForAstroList()
                            astrologyCategoryFilter1.searchText = astroTopicId
                            var filter = HashSet<String?>()
                            filter.add(astroTopicId)
                            astrologyCategoryFilter1.countries = filter
                            context!!.startActivity(
                                Intent(
                                    context, AstroListMainViewAll::class.java
                                ).putExtra(
                                    "filterFields",
                                    astrologyCategoryFilter1
                                ).putExtra("CategoryName", astrologerName)
                                    .putExtra(
                                        "screenTagCameFrom",
                                        astrologerName
                                    )
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                    "FreeAstrologyCategory", "FreeAstrologyConsultation" -> {
                        // Free consultation lists open with tryAndBuy false, the reverse of
                        // TrialOffer, and tag the screen with the action name.
                        if (AppPreferences.getRealToken(context) == null) {
                            openLoginScreen()
                        } else {
                            val freeAstroList =
                                Intent(
                                    context,
                                    FreeAstroListMainViewAllActivity::class.java
                                )
                            freeAstroList.putExtra("tryAndBuy", false)
                            freeAstroList.putExtra("screenTagCameFrom", screenType)
                            context!!.startActivity(freeAstroList)
                        }
                    }
                    "EPassPurchase" -> {
                        // Uses the same country split as NewWallet, but tags the Intent with
                        // "from" = "InAppNotification" and "callClass" = "ExPressPay".
                        if (AppPreferences.getRealToken(context) != null) {
                            var intent : Intent? = null
                            if(AppPreferences.getCountryShortName(context) != null && StringUtils.equalsIgnoreCase(AppPreferences.getCountryShortName(context), "IN", true)){
                                intent = Intent(
                                    context, MyWalletRechargeDeals::class.java
                                )
                            }else{
                                intent = Intent(
                                    context, NewWalletNriActivity::class.java
                                )
                            }
                            // Both arms above assign intent, so this non-null assertion cannot
                            // fail.
                            intent!!.putExtra(
                                "from",
                                "InAppNotification"
                            )
                            intent.putExtra(
                                "callClass",
                                "ExPressPay"
                            )
                            context!!.startActivity(intent)
                        } else {
                            openLoginScreen()
                        }
                    }
                    "GiftExpressPass" -> {
                        // Opens the express pass list with no sign-in check.
                        val epass = Intent(
                            context, EPassListActivity::class.java
                        )
                        context!!.startActivity(epass)
                    }
                    "OrderHistory" -> {
                        // Order history, wish list and cart all send signed-out users to the
                        // YogiMallActivity store screen instead of the sign-up screen.
                        if (AppPreferences.getRealToken(context) != null) {
                            context!!.startActivity(
                                Intent(
                                    context,
                                    MyProductOrdersActivity::class.java
                                )
                            )
                        } else {
                            context!!.startActivity(
                                Intent(
                                    context, YogiMallActivity::class.java
                                )
                            )
                        }
                    }
                    "RechargeHistory", "Rechargehistory" -> if (AppPreferences.getRealToken(context) != null) {
                        // Signed-in users see the passbook. With no token this if has no else, so
                        // nothing opens.
                        context!!.startActivity(
                            Intent(
                                context, UserPassbookActivity::class.java
                            )
                        )
                    }
                    "YogiiMall" -> {
                        context!!.startActivity(
                            Intent(
                                context, YogiMallActivity::class.java
                            )
                        )
                    }
                    "YogiiMallCategory" -> {
                        // The category and campaign actions share YogiMallListActivity. The parsed
                        // ProductTypeId goes under "productCategory" here and "productCampaign" in
                        // the next branch, so the two are told apart by key.
                        val categoryIntent = Intent(
                            context, YogiMallListActivity::class.java
                        )
                        categoryIntent.putExtra(
                            "productCategory",
                            screenParams!!.toInt()
                        )
                        context!!.startActivity(categoryIntent)
                    }
                    "YogiiMallCampaign" -> {
                        val campaignIntent = Intent(
                            context, YogiMallListActivity::class.java
                        )
                        campaignIntent.putExtra(
                            "productCampaign",
                            screenParams!!.toInt()
                        )
                        context!!.startActivity(campaignIntent)
                    }
                    "YogiiMallWishList" -> {
                        if (AppPreferences.getRealToken(context) != null) {
                            context!!.startActivity(
                                Intent(
                                    context, WishListActivity::class.java
                                )
                            )
                        } else {
                            context!!.startActivity(
                                Intent(
                                    context, YogiMallActivity::class.java
                                )
                            )
                        }
                    }
                    "YogiiMallCart" -> {
                        if (AppPreferences.getRealToken(context) != null) {
                            context!!.startActivity(
                                Intent(
                                    context,
                                    ProductMallCartActivity::class.java
                                )
                            )
                        } else {
                            context!!.startActivity(
                                Intent(
                                    context, YogiMallActivity::class.java
                                )
                            )
                        }
                    }
                    "YogiiMallProduct" -> {
                        // ProductMallDetailsActivity gets either "productItemId" here or
                        // "productItemUnitMappingId" in the next branch, both from the same
                        // ProductTypeId. "15" becomes the Int 15.
                        val productIntent = Intent(
                            context, ProductMallDetailsActivity::class.java
                        )
                        productIntent.putExtra(
                            "productItemId",
                            screenParams!!.toInt()
                        )
                        context!!.startActivity(productIntent)
                    }
                    "YogiiMallProductItem" -> {
                        val productItemIntent = Intent(
                            context, ProductMallDetailsActivity::class.java
                        )
                        productItemIntent.putExtra(
                            "productItemUnitMappingId",
                            screenParams!!.toInt()
                        )
                        context!!.startActivity(productItemIntent)
                    }
                    "WebView" -> {
                        // Reads headingName, webUrl and signUpRequired. Signed-in users always get
                        // the page. Signed-out users are sent to sign-up only when signUpRequired
                        // equals "true"; otherwise they see the page too.
                        if (AppPreferences.getRealToken(context) != null) {
                            // from keeps the payload's headingName when present. Only a missing or
                            // null headingName takes the advice string.
                            from = if (from != null) from else context!!.resources.getString(
                                R.string.advice
                            )
                            val docIntent = Intent(
                                context, IPLWebViewActivity::class.java
                            )
                            docIntent.putExtra("headingName", from)
                            docIntent.putExtra("webUrl", webPageUrl)
                            // signUpRequired is forwarded as the raw string, possibly null, not as
                            // a boolean.
                            docIntent.putExtra("signUpRequired", isSignUpRequired)
                            docIntent.putExtra("from", "InAppNotification")
                            context!!.startActivity(docIntent)
                        } else {
                            // The comparison is with the literal "true". A missing signUpRequired,
                            // or any other value, lets a signed-out user through to the page.
                            if(StringUtils.equalsIgnoreCase(isSignUpRequired, "true", true) ){
                                openLoginScreen()
                            }else{
                                from = if (from != null) from else context!!.resources.getString(
                                    R.string.advice
                                )
                                val docIntent = Intent(
                                    context, IPLWebViewActivity::class.java
                                )
                                docIntent.putExtra("headingName", from)
                                docIntent.putExtra("webUrl", webPageUrl)
                                docIntent.putExtra("signUpRequired", isSignUpRequired)
                                docIntent.putExtra("from", "InAppNotification")
                                context!!.startActivity(docIntent)
                            }
                        }
                    }
                    "Webview" -> {
                        // Reads Heading, ClickUrl and IsSignUp, and uses the extra keys "Heading"
                        // and "Url" rather than the WebView branch's keys. Only IsSignUp equal to
                        // "true" changes the outcome: without a token it opens sign-up, and with
                        // one it builds the URL through AppUtils.buildEntryTokenUrl. Every other
                        // combination opens ClickUrl unchanged.
                        if (isSignUp != null) {
                            if (StringUtils.equalsIgnoreCase(isSignUp, "true", true)) {
                                if (AppPreferences.getRealToken(context) == null) {
                                    openLoginScreen()
                                } else {
                                    val browser = Intent(
                                        context, IPLWebViewActivity::class.java
                                    )
                                    browser.putExtra("Heading", webTitle)
                                    // A null ClickUrl becomes "" before the token URL is built.
                                    // toString is applied to a token already checked to be
                                    // non-null on this path.
                                    browser.putExtra(
                                        "Url",
                                        AppUtils.buildEntryTokenUrl(
                                            webUrl ?: "",
                                            AppPreferences.getRealToken(context).toString()
                                        )
                                    )
                                    context!!.startActivity(browser)
                                }
                            } else {
                                if (AppPreferences.getRealToken(context) != null) {
                                    val browser = Intent(
                                        context, IPLWebViewActivity::class.java
                                    )
                                    browser.putExtra("Heading", webTitle)
                                    browser.putExtra("Url", webUrl)
                                    context!!.startActivity(browser)
                                } else {
                                    val browser = Intent(
                                        context, IPLWebViewActivity::class.java
                                    )
                                    browser.putExtra("Heading", webTitle)
                                    browser.putExtra("Url", webUrl)
                                    context!!.startActivity(browser)
                                }
                            }
                        } else {
                            if (AppPreferences.getRealToken(context) != null) {
                                val browser = Intent(
                                    context, IPLWebViewActivity::class.java
                                )
                                browser.putExtra("Heading", webTitle)
                                browser.putExtra("Url", webUrl)
                                context!!.startActivity(browser)
                            } else {
                                val browser = Intent(
                                    context, IPLWebViewActivity::class.java
                                )
                                browser.putExtra("Heading", webTitle)
                                browser.putExtra("Url", webUrl)
                                context!!.startActivity(browser)
                            }
                        }
                    }
                    "Video" -> {
                        // Opens the video list with no extras and no sign-in check.
                        val videoLibraryIntent = Intent(
                            context, VideoList::class.java
                        )
                        context!!.startActivity(videoLibraryIntent)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Catches any failure while building or starting an Intent, including
                // NumberFormatException from the toInt conversions and NullPointerException from
                // !! on a null payload value. The call then returns with no further screen opened.
                e.printStackTrace()
            }
        }
    }

    fun createScreenParams(screenType: String): HashMap<String, Any?> {
        val dataHashMap = HashMap<String, Any?>()
        dataHashMap["Platform"] = "Android"
        try {
            dataHashMap["AppVersion"] = context!!.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionName.toString().toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dataHashMap["screen"] = screenType
        return dataHashMap
    }

    /**
     * Adds the same Platform and AppVersion entries to the caller's map in place, replacing any
     * existing values for those keys and leaving "screen" untouched. The !! runs outside the try,
     * so a null map throws to the caller instead of being printed.
     */
    fun addPlatformInfo(dataHashMap: HashMap<String, Any?>?) {
        dataHashMap!!["Platform"] = "Android"
        try {
            dataHashMap["AppVersion"] = context!!.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionName.toString().toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // sign up flow trigger

    fun openLoginScreen() {
        // context is a non-null val, so this check always passes. The method opens the sign-up
        // screen with no extras and is the sign-in fallback used throughout the routing branches.
        if (context != null) {
            context.startActivity(
                Intent(
                    context, LoginSignUpActivity::class.java
                )
            )
        }
    }

    /**
     * Adds a boolean extra whose key is pickPage itself, set to true, plus the title. The
     * horoscope branches pass "daily", "weekly", "monthly" or "yearly", so each launch carries
     * exactly one of those keys.
     */
    fun openPickSignScreen(pickPage: String?, title: String?) {
        if (context != null) {
            val docIntent = Intent(context, PickSignActivity::class.java)
            docIntent.putExtra(pickPage, true)
            docIntent.putExtra("title", title)
            context.startActivity(docIntent)
        }
    }

    /**
     * Forwards the event name and properties unchanged to the analytics object, and drops the
     * event silently when no instance was obtained at construction.
     */
    fun trackEvent(eventName: String, eventProperties: Map<String, Any?>?) {
        if (analytics != null) {
            analytics!!.pushEvent(eventName, eventProperties)
        }
    }

    // The screen parameters and event logging as the screens' click handlers name them.
    fun buildEventParams(screenType: String): HashMap<String, Any?> = createScreenParams(screenType)

    fun logEvent(eventName: String, eventProperties: Map<String, Any?>?) = trackEvent(eventName, eventProperties)

    /**
     * Each of these aliases returns a new map from createScreenParams, so a caller can change its
     * copy without affecting others.
     */
    fun getBaseProperties(screenType: String): HashMap<String, Any?> = createScreenParams(screenType)

    fun buildEventProperties(screenType: String): HashMap<String, Any?> = createScreenParams(screenType)

    /**
     * Initialises the analytics object first, then registers this instance with setHandler;
     * nothing happens when no instance exists. The constructor does neither step, so this must be
     * called for the analytics object to hold this handler.
     */
    fun register() {
        if (analytics != null) {
            analytics.initialize()
            analytics!!.setHandler(this)
        }
    }
}
