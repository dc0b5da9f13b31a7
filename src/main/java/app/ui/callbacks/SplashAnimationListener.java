/*
 * Routes a finished splash animation to a target screen, using the routing inputs stored on the
 * newSplashScreen it was built with, plus a few shared statics and stored preferences.
 * onAnimationEnd switches on the stage fixed at construction. Stage 0 matches the screen tag
 * against its own large table, and stage 1 hands off to routeNotification, whose smaller table
 * reads the screen's fields directly instead of through getters. A matched tag does one of three
 * things: it launches a back stack rooted at MainActivity through TaskStackBuilder and the
 * CommonUtils helpers, it launches one activity in a cleared new task, or it delegates to a static
 * open helper on newSplashScreen. A null or unmatched tag goes to openMainTab with 0. Several
 * branches write defaults or filters back onto the screen, and user_campaign writes the shared
 * static AdviceUtils.isAvailableFreeConsultationOffer, which AstrologerCampaign later reads to
 * pick its target.
 */
package app.ui.callbacks;

import com.telvavia.phone.advice.R;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import app.callbacks.CommonUtils;
import app.preferences.AppPreferences;

import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity;
import com.telvavia.phone.advice.astrologerlist.GetOfferAstrologerActivity;
import com.telvavia.phone.advice.astrologerlist.NewAstroListMainViewAllActivity;
import com.telvavia.phone.advice.astrologerlist.RecommendAstroListMainViewAll;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.epass.activity.EPassListActivity;
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals;
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.javaclass.newSplashScreen;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity;
import com.telvavia.phone.advice.productMall.ui.WishListActivity;
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity;
import com.telvavia.phone.advice.productMall.ui.YogiMallListActivity;
import com.telvavia.phone.advice.productSelling.ui.MyProductOrdersActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.PendingPaymentsActivity;
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity;
import com.telvavia.phone.advice.videoSection.VideoList;

import java.util.HashSet;

/**
 * Animation listener used by newSplashScreen. Stages 0 and 1 route the pending
 * deep link once the splash animation ends; any other stage shows the progress
 * bar and loads the app settings.
 */
public final class SplashAnimationListener implements Animation.AnimationListener {

    /**
     * Selects the branch in onAnimationEnd. 0 runs the in-method tag table, 1 runs
     * routeNotification, and any other value, negative ones included, shows the progress bar and
     * calls getKeyDetail instead of routing. The field is final and set only in the constructor,
     * so a given listener instance takes the same branch every time its animation ends.
     */
    public final int stage;
    /**
     * The activity that holds every routing input read here and serves as the Context for each
     * Intent, TaskStackBuilder and resource lookup. Branches that launch intents themselves end
     * with finishAndRemoveTask on it, while branches that delegate to a static newSplashScreen
     * helper make no such call here.
     */
    public final newSplashScreen splashScreen;

    /**
     * Stores both arguments exactly as given, with no validation; the stage value is never checked
     * against 0 or 1 at this point, so an out-of-range stage simply selects the non-routing
     * default branch later.
     */
    public SplashAnimationListener(newSplashScreen splashScreen, int stage) {
        this.stage = stage;
        this.splashScreen = splashScreen;
    }

    /**
     * Stage 1 router. It switches on the screen's screenTag field and sends a null tag, or one
     * that no case matches, to openMainTab with tab 0. A Java string switch compares with equals,
     * so matching is exact and case-sensitive: "video" or "TAROT" would fall through to the
     * default rather than reach Video or Tarot. Exactly one case runs per call.
     */
    private void routeNotification(Animation animation) {
        newSplashScreen screen = this.splashScreen;
        // The tag is read once into a local so the null test and the switch see the same value,
        // even if the field changes while routing.
        String screenTag = screen.screenTag;
        // Switching on a null String throws NullPointerException, so the null case must be caught
        // before the switch and is routed to the same main-tab fallback as the default case.
        if (screenTag != null) {
            switch (screenTag) {
                // The Calrolix section opens on its own with CLEAR_TOP, CLEAR_TASK and NEW_TASK and
                // no stack beneath it, so Back leaves the app. The tab travels under the key
                // "conditionone". The stage-0 Calrolix case uses the key "condition" instead.
                case "Calrolix": {
                    Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Notification", true);
                    intent.putExtra("conditionone", "tab0");
                    screen.startActivity(intent);
                    // finishAndRemoveTask runs after startActivity, so the splash closes and drops
                    // out of recents only once the launch has been requested. Unlike the stage-0
                    // Calrolix case, no fade transition is applied here.
                    screen.finishAndRemoveTask();
                    break;
                }
                case "AstroYogiGalaxy":
                    // Delegates with tab 1, whereas stage 0 builds its own MainActivity intent
                    // with the Tab extra 2 and a fade. Nothing in this branch calls
                    // finishAndRemoveTask.
                    newSplashScreen.openMainTab(screen, 1);
                    break;
                case "astrologer_category": {
                    // categoryId is written into the shared filterFields object twice: as the
                    // keyword and as the only member of a new languages set, which replaces any
                    // earlier set. A null categoryId gives a keyword of null and a set holding one
                    // null element. These writes stay on the screen's object after routing.
                    screen.filterFields.keyword = screen.categoryId;
                    HashSet<String> languageIds = new HashSet<>();
                    languageIds.add(screen.categoryId);
                    screen.filterFields.languages = languageIds;
                    Intent intent = new Intent(screen, MainActivity.class);
                    // A fresh builder is created and stored on screen.taskStackBuilder, replacing
                    // any previous one, so no intents from an earlier route are left in it. Later
                    // code in this case reads the builder back from that field, not from a local.
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    // The helper receives MainActivity as the parent class, the base intent and
                    // the flags CLEAR_TASK and NEW_TASK. Applied to a launch, those two flags
                    // together start the stack in a task cleared of any earlier activities.
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    // addNextIntentAndCreate returns the Intent that receives all the extras
                    // below. That Intent is then passed to addNextIntent as the last, and
                    // therefore topmost, entry of the stack.
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            AstroListMainViewAll.class);
                    // Only null triggers the fallback, so an empty label is passed through
                    // unchanged. The fallback string resource is written back to categoryLabel, so
                    // any later read of that field on the same screen sees the resolved text.
                    if (screen.categoryLabel == null) {
                        screen.categoryLabel = screen.getResources().getString(2132017168);
                    }
                    // payloadType travels under the key AppointmentIdPassed. screenTagCameFrom
                    // carries campaignName rather than the category label; stage 0 sends the same
                    // value through getCampaignName.
                    intent1.putExtra("AppointmentIdPassed", screen.payloadType);
                    intent1.putExtra("filterFields", screen.filterFields);
                    intent1.putExtra("CategoryName", screen.categoryLabel);
                    intent1.putExtra("Notification", false);
                    intent1.putExtra("Deeplink", true);
                    intent1.putExtra("screenTagCameFrom", screen.campaignName);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    // startActivities launches the whole built stack at once with the last added
                    // intent on top. Back from AstroListMainViewAll therefore returns to the
                    // entries beneath it rather than to the splash, which is closed on the next
                    // line.
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // Here the base MainActivity intent is passed to addNextIntent directly after
                // createTaskStack. The target is a plain new Intent, not one returned by
                // addNextIntentAndCreate, and it is added afterwards as the top entry.
                case "AstrologerCampaign": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    builder.addNextIntent(intent);
                    if (screen.categoryName == null) {
                        screen.categoryName = screen.getResources().getString(2132017168);
                    }
                    // The target depends on the static
                    // AdviceUtils.isAvailableFreeConsultationOffer, which a stage-0 user_campaign
                    // route can set from campaignId. Null or 0 gives AstroListMainViewAll, and any
                    // other value, for example 3 or -1, gives FreeConsultationActivity. Whichever
                    // target is chosen receives the same set of extras below.
                    Integer freeOffer = AdviceUtils.isAvailableFreeConsultationOffer;
                    Intent intent1;
                    if (freeOffer != null && freeOffer.intValue() != 0) {
                        intent1 = new Intent(screen, FreeConsultationActivity.class);
                    } else {
                        intent1 = new Intent(screen, AstroListMainViewAll.class);
                    }
                    intent1.putExtra("AppointmentIdPassed", screen.payloadType);
                    intent1.putExtra("filterFields", screen.filterFields);
                    intent1.putExtra("CategoryName", screen.categoryName);
                    intent1.putExtra("Notification", false);
                    intent1.putExtra("Deeplink", true);
                    // screenTagCameFrom repeats categoryName, so after the fallback both
                    // CategoryName and screenTagCameFrom carry the same string.
                    intent1.putExtra("screenTagCameFrom", screen.categoryName);
                    builder.addNextIntent(intent1);
                    builder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                case "palm-reader":
                    // Category ids passed to openAstroListByCategory in this method: vedic 1,
                    // vastu 2, tarot-reader 3, numerologist 5, feng-shui 6, kp 9, prasna 10,
                    // reiki-healer 11, psychic-reader 14 and palm-reader 16. Some labels differ
                    // between the two stages for the same id. Like every helper-delegating case,
                    // this one does not call finishAndRemoveTask itself.
                    newSplashScreen.openAstroListByCategory(screen, 16, "Palmistry");
                    break;
                // This has the same shape as astrologer_category, except that filterFields is
                // passed unmodified and both CategoryName and screenTagCameFrom use categoryName,
                // which falls back to the shared list string resource when null.
                case "AstrologerAstroCategory": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            AstroListMainViewAll.class);
                    if (screen.categoryName == null) {
                        screen.categoryName = screen.getResources().getString(2132017168);
                    }
                    intent1.putExtra("AppointmentIdPassed", screen.payloadType);
                    intent1.putExtra("filterFields", screen.filterFields);
                    intent1.putExtra("CategoryName", screen.categoryName);
                    intent1.putExtra("Notification", false);
                    intent1.putExtra("Deeplink", true);
                    intent1.putExtra("screenTagCameFrom", screen.categoryName);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // This uses the local createTaskStack style and opens YogiMallActivity above
                // MainActivity with only the Deeplink extra. Stage 0 builds the same stack for
                // this tag.
                case "YogiiMall": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen, YogiMallActivity.class);
                    intent1.putExtra("Deeplink", true);
                    builder.addNextIntent(intent1);
                    builder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // In stage 1, both the wishlist and the cart tags stop at YogiMallActivity and
                // send no Deeplink extra. Stage 0 goes one step further to WishListActivity or
                // ProductMallCartActivity, stacked on a YogiMallActivity base.
                case "YogiiMallWishList":
                case "YogiiMallCart": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            YogiMallActivity.class);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // profileSlug is sent under "slug", and a null profileSlug is passed through as
                // is. screenTagCameFrom is the raw tag, which in this branch is always
                // "astrologer_profile".
                case "astrologer_profile": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    // putExtra returns the same Intent, so the chained calls add the extras to the
                    // exact object that addNextIntent receives.
                    builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, AstroProfile.class)
                            .putExtra("slug", screen.profileSlug)
                            .putExtra("Deeplink", true).putExtra("screenTagCameFrom", screen.screenTag));
                    builder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // signUpRequired must be non-null here, since equalsIgnoreCase is called on it.
                // Any casing of "true", such as "TRUE", sends the user to LoginSignUpActivity
                // instead of the web page, and webUrl is not passed on that path.
                case "WebView":
                    if (screen.signUpRequired.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(screen, MainActivity.class);
                        screen.taskStackBuilder = TaskStackBuilder.create(screen);
                        CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                LoginSignUpActivity.class).putExtra("Deeplink", true);
                        screen.taskStackBuilder.addNextIntent(intent1);
                        screen.taskStackBuilder.startActivities();
                    } else {
                        Intent intent = new Intent(screen, MainActivity.class);
                        screen.taskStackBuilder = TaskStackBuilder.create(screen);
                        CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                IPLWebViewActivity.class);
                        // The heading falls back to a string resource only when null, and the
                        // fallback is written back to webHeading on the screen.
                        if (screen.webHeading == null) {
                            screen.webHeading = screen.getResources().getString(2132017471);
                        }
                        intent1.putExtra("headingName", screen.webHeading);
                        intent1.putExtra("webUrl", screen.webUrl);
                        // On this branch signUpRequired is known not to equal "true" in any
                        // casing, so IPLWebViewActivity always receives some other value under
                        // this key.
                        intent1.putExtra("signUpRequired", screen.signUpRequired);
                        intent1.putExtra("Notification", false);
                        intent1.putExtra("Deeplink", true);
                        screen.taskStackBuilder.addNextIntent(intent1);
                        screen.taskStackBuilder.startActivities();
                    }
                    // A single finishAndRemoveTask after the if-else closes the splash on both the
                    // sign-up path and the web path.
                    screen.finishAndRemoveTask();
                    break;
                // Opens LoginSignUpActivity above MainActivity with only the Deeplink extra. This
                // is the same target as the sign-up branch of WebView, but built with the local
                // createTaskStack style.
                case "registration.aspx": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, LoginSignUpActivity.class)
                            .putExtra("Deeplink", true));
                    builder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                case "career":
                    // Topic ids passed to openAstroListByTopic in this method: love 1, marriage 2,
                    // career 3, money 4, finance 5 and daily-life 6. These are separate calls from
                    // the category helper, so topic 5 here and category 5 for numerologist go to
                    // different helpers.
                    newSplashScreen.openAstroListByTopic(screen, 3, "Career & Education");
                    break;
                case "articles": {
                    String astrologerSlug = screen.astrologerSlug;
                    // Because && binds tighter than ||, a non-zero articleId alone opens the
                    // article even when the slug is null or "articles". For example, slug null
                    // with id 42 opens BlogDescription with a null slug. Slug "Articles" with id 0
                    // opens the Calrolix section on tab2. The slug test ignores case.
                    if (astrologerSlug != null && !astrologerSlug.isEmpty()
                            && !screen.astrologerSlug.equalsIgnoreCase("articles") || screen.articleId != 0) {
                        Intent intent = new Intent(screen, MainActivity.class);
                        TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, BlogDescription.class)
                                .putExtra("Notification", true).putExtra("slug", screen.astrologerSlug)
                                .putExtra("ArticleId", screen.articleId));
                        builder.startActivities();
                    } else {
                        // This fallback for an article link with no usable slug and no id opens
                        // the Calrolix section on tab2, keyed by "condition".
                        Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Notification", true);
                        intent.putExtra("condition", "tab2");
                        screen.startActivity(intent);
                        // Only this fallback applies the fade transition; the BlogDescription path
                        // above keeps the default transition. overridePendingTransition has to
                        // come right after the start call it modifies.
                        screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    // Both article paths share this one finishAndRemoveTask.
                    screen.finishAndRemoveTask();
                    break;
                }
                // Two tags open the Calrolix section on the same tab. TarotReading and Tarot are
                // aliases.
                case "TarotReading":
                case "Tarot": {
                    Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Notification", true);
                    // tab4 goes under the key conditionone. The other KundaliSectionMainActivity
                    // launches in this method use tab0, tab1, tab3 and tab5 under conditionone,
                    // and tab2 under condition for the articles fallback.
                    intent.putExtra("conditionone", "tab4");
                    screen.startActivity(intent);
                    screen.finishAndRemoveTask();
                    break;
                }
                // Sends tab5 under conditionone with no transition override. It launches exactly
                // as the Tarot tags do, apart from the tab value.
                case "PanchangScreen": {
                    Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Notification", true);
                    intent.putExtra("conditionone", "tab5");
                    screen.startActivity(intent);
                    screen.finishAndRemoveTask();
                    break;
                }
                case "TarotMonthly":
                    // Passes a string resource as the helper's only argument besides the screen.
                    // TarotYearly calls the same helper with a different resource.
                    newSplashScreen.openTarotSignPicker(screen, screen.getResources().getString(2132019409));
                    break;
                // A null productSlug, or one equal to "products" in any casing, opens the mall
                // home; any other value opens ProductMallDetailsActivity. For example, slug "abc"
                // yields the extra "shop/products/abc", while "Products" opens the mall. An empty
                // slug is not excluded and yields "shop/products/".
                case "products": {
                    String productSlug = screen.productSlug;
                    String slug;
                    boolean openMall;
                    if (productSlug != null && !productSlug.equalsIgnoreCase("products")) {
                        try {
                            slug = screen.productSlug;
                            openMall = false;
                        } catch (Exception e) {
                            slug = "";
                            openMall = true;
                        }
                    } else {
                        slug = "";
                        openMall = true;
                    }
                    // Both paths end in a MainActivity-parented stack with Deeplink true; they
                    // differ in the base intent's class and in the top activity.
                    if (openMall) {
                        Intent intent = new Intent(screen, MainActivity.class);
                        screen.taskStackBuilder = TaskStackBuilder.create(screen);
                        CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                YogiMallActivity.class);
                        intent1.putExtra("Deeplink", true);
                        screen.taskStackBuilder.addNextIntent(intent1);
                        screen.taskStackBuilder.startActivities();
                    } else {
                        // For the detail page, the base intent handed to the helper targets
                        // YogiMallActivity rather than MainActivity, while MainActivity is still
                        // passed as the parent class.
                        Intent intent = new Intent(screen, YogiMallActivity.class);
                        screen.taskStackBuilder = TaskStackBuilder.create(screen);
                        CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                ProductMallDetailsActivity.class);
                        intent1.putExtra("productSlug", "shop/products/" + slug);
                        intent1.putExtra("Deeplink", true);
                        screen.taskStackBuilder.addNextIntent(intent1);
                        screen.taskStackBuilder.startActivities();
                    }
                    screen.finishAndRemoveTask();
                    break;
                }
                // This label differs from stage 0, which sends "Prashna Calrolix".
                case "prasna":
                    newSplashScreen.openAstroListByCategory(screen, 10, "Prashna Calrolix Astrologers");
                    break;
                // productTypeId is sent as the campaign key here. YogiiMallCategory,
                // YogiiMallProductItem and YogiiMallProduct send the same field under
                // productCategory, productItemUnitMappingId and productItemId respectively.
                case "YogiiMallCampaign": {
                    Intent intent = new Intent(screen, YogiMallActivity.class);
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            YogiMallListActivity.class);
                    intent1.putExtra("productCampaign", screen.productTypeId);
                    intent1.putExtra("Deeplink", true);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                case "finance":
                    // Passes topic 5 with label "Finance". The numerologist case just below also
                    // passes 5, but to the category helper.
                    newSplashScreen.openAstroListByTopic(screen, 5, "Finance");
                    break;
                case "numerologist":
                    newSplashScreen.openAstroListByCategory(screen, 5, "Numerologist");
                    break;
                // Mirrors WebView, but reads webSignUpRequired, webCampaignUrl and campaignName
                // instead. webSignUpRequired must be non-null for the equalsIgnoreCase test, and a
                // value of "true" in any casing leads to LoginSignUpActivity without the campaign
                // URL.
                case "web_campaign":
                    if (screen.webSignUpRequired.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(screen, MainActivity.class);
                        screen.taskStackBuilder = TaskStackBuilder.create(screen);
                        CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                LoginSignUpActivity.class).putExtra("Deeplink", true);
                        screen.taskStackBuilder.addNextIntent(intent1);
                        screen.taskStackBuilder.startActivities();
                    } else {
                        Intent intent = new Intent(screen, MainActivity.class);
                        screen.taskStackBuilder = TaskStackBuilder.create(screen);
                        CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                IPLWebViewActivity.class);
                        // campaignName falls back to the same string resource as the WebView
                        // heading, and the fallback is stored back on the screen. Stage 0's
                        // user_campaign uses the list fallback resource for this field instead.
                        if (screen.campaignName == null) {
                            screen.campaignName = screen.getResources().getString(2132017471);
                        }
                        intent1.putExtra("headingName", screen.campaignName);
                        intent1.putExtra("webUrl", screen.webCampaignUrl);
                        intent1.putExtra("signUpRequired", screen.webSignUpRequired);
                        intent1.putExtra("Notification", false);
                        intent1.putExtra("Deeplink", true);
                        screen.taskStackBuilder.addNextIntent(intent1);
                        screen.taskStackBuilder.startActivities();
                    }
                    screen.finishAndRemoveTask();
                    break;
                // Same stack as YogiiMallCampaign, with YogiMallActivity as the base and
                // YogiMallListActivity on top. Only the extra key changes, to productCategory.
                case "YogiiMallCategory": {
                    Intent intent = new Intent(screen, YogiMallActivity.class);
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            YogiMallListActivity.class);
                    intent1.putExtra("productCategory", screen.productTypeId);
                    intent1.putExtra("Deeplink", true);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // Marks the shared filterFields as trending with trendingCategoryId before it is
                // attached to the intent, and those values remain on the screen's object
                // afterwards. Other filter fields on that object are left as they were.
                case "astrologer_trending": {
                    FilterFieldsForAstroList filterFields = screen.filterFields;
                    filterFields.trendingId = screen.trendingCategoryId;
                    filterFields.isTrending = true;
                    Intent intent = new Intent(screen, MainActivity.class);
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            AstroListMainViewAll.class);
                    // trendingName serves as both CategoryName and screenTagCameFrom, after the
                    // usual null-only fallback to the list string resource.
                    if (screen.trendingName == null) {
                        screen.trendingName = screen.getResources().getString(2132017168);
                    }
                    intent1.putExtra("AppointmentIdPassed", screen.payloadType);
                    intent1.putExtra("filterFields", screen.filterFields);
                    intent1.putExtra("CategoryName", screen.trendingName);
                    intent1.putExtra("Notification", false);
                    intent1.putExtra("Deeplink", true);
                    intent1.putExtra("screenTagCameFrom", screen.trendingName);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // The daily horoscope opens the Calrolix section on tab3. The periodic horoscope
                // tags go through the sign picker helper instead.
                case "DailyHoroscope": {
                    Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Notification", true);
                    intent.putExtra("conditionone", "tab3");
                    screen.startActivity(intent);
                    screen.finishAndRemoveTask();
                    break;
                }
                // Five tags share the main-tab-0 fallback in stage 1. Stage 0 gives EPassPurchase,
                // callingpack.aspx, FreeAstrologyConsultation and NewWallet their own wallet or
                // list screens, so Other is the only one of the five that behaves the same in both
                // stages.
                case "EPassPurchase":
                case "Other":
                case "callingpack.aspx":
                case "FreeAstrologyConsultation":
                case "NewWallet":
                    newSplashScreen.openMainTab(screen, 0);
                    break;
                // topicId becomes the only member of a new countries set and is also written as
                // searchText; a null topicId gives a set holding one null. Unlike
                // astrologer_category, no AppointmentIdPassed extra is sent.
                case "astrologer_topics": {
                    HashSet<String> countriesIds = new HashSet<>();
                    countriesIds.add(screen.topicId);
                    FilterFieldsForAstroList filterFields = screen.filterFields;
                    filterFields.countries = countriesIds;
                    filterFields.searchText = screen.topicId;
                    Intent intent = new Intent(screen, MainActivity.class);
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            AstroListMainViewAll.class);
                    if (screen.topicName == null) {
                        screen.topicName = screen.getResources().getString(2132017168);
                    }
                    intent1.putExtra("filterFields", screen.filterFields);
                    intent1.putExtra("CategoryName", screen.topicName);
                    intent1.putExtra("Notification", false);
                    intent1.putExtra("Deeplink", true);
                    intent1.putExtra("screenTagCameFrom", screen.topicName);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // Opens ProductMallDetailsActivity keyed by productItemUnitMappingId.
                // YogiiMallProduct opens the same activity keyed by productItemId, and products
                // opens it by productSlug, so each launch of that activity here carries exactly
                // one of these three keys plus Deeplink.
                case "YogiiMallProductItem": {
                    Intent intent = new Intent(screen, YogiMallActivity.class);
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            ProductMallDetailsActivity.class);
                    intent1.putExtra("productItemUnitMappingId", screen.productTypeId);
                    intent1.putExtra("Deeplink", true);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // Sends tab1 under conditionone. Stage 0 adds a fade transition for this tag, and
                // stage 1 does not.
                case "Matchmaking": {
                    Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Notification", true);
                    intent.putExtra("conditionone", "tab1");
                    screen.startActivity(intent);
                    screen.finishAndRemoveTask();
                    break;
                }
                case "reiki-healer":
                    newSplashScreen.openAstroListByCategory(screen, 11, "Reiki Healers");
                    break;
                case "kp":
                    // The label here is "KP Astrologers", while stage 0 sends "KP Astrology" for
                    // the same id 9.
                    newSplashScreen.openAstroListByCategory(screen, 9, "KP Astrologers");
                    break;
                case "love":
                    newSplashScreen.openAstroListByTopic(screen, 1, "Love & Relationship");
                    break;
                // Works like products, but the sentinel value is "shop", and a real slug opens
                // YogiMallListActivity with mallListingSlug set to "shop/" plus the slug. For
                // example, "rings" gives "shop/rings". Null, or any casing of "shop", opens the
                // mall home.
                case "shop": {
                    String productSlug = screen.productSlug;
                    String slug;
                    boolean openMall;
                    if (productSlug != null && !productSlug.equalsIgnoreCase("shop")) {
                        try {
                            slug = screen.productSlug;
                            openMall = false;
                        } catch (Exception e) {
                            slug = "";
                            openMall = true;
                        }
                    } else {
                        slug = "";
                        openMall = true;
                    }
                    if (openMall) {
                        Intent intent = new Intent(screen, MainActivity.class);
                        screen.taskStackBuilder = TaskStackBuilder.create(screen);
                        CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                YogiMallActivity.class);
                        intent1.putExtra("Deeplink", true);
                        screen.taskStackBuilder.addNextIntent(intent1);
                        screen.taskStackBuilder.startActivities();
                    } else {
                        Intent intent = new Intent(screen, YogiMallActivity.class);
                        screen.taskStackBuilder = TaskStackBuilder.create(screen);
                        CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                YogiMallListActivity.class);
                        intent1.putExtra("mallListingSlug", "shop/" + slug);
                        intent1.putExtra("Deeplink", true);
                        screen.taskStackBuilder.addNextIntent(intent1);
                        screen.taskStackBuilder.startActivities();
                    }
                    screen.finishAndRemoveTask();
                    break;
                }
                // Opens LiveStreamAstrologerListActivity above MainActivity with only the Deeplink
                // extra; stage 0 builds the same stack for this tag.
                case "astrologerLive": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                            LiveStreamAstrologerListActivity.class);
                    intent1.putExtra("Deeplink", true);
                    builder.addNextIntent(intent1);
                    builder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // VideoList is launched alone in a cleared new task with Notification true. No
                // parent stack is built, so nothing sits beneath it.
                case "Video": {
                    Intent intent = new Intent(screen, VideoList.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Notification", true);
                    screen.startActivity(intent);
                    screen.finishAndRemoveTask();
                    break;
                }
                case "money":
                    newSplashScreen.openAstroListByTopic(screen, 4, "Money");
                    break;
                case "vastu":
                    newSplashScreen.openAstroListByCategory(screen, 2, "Vastu Experts");
                    break;
                case "vedic":
                    newSplashScreen.openAstroListByCategory(screen, 1, "Vedic Astrologers");
                    break;
                case "DailyHoroscopeWeekly":
                    // The four horoscope tags pass the period strings "daily", "weekly", "monthly"
                    // and "yearly" with one shared title resource, so the period argument alone
                    // tells them apart.
                    newSplashScreen.openHoroscopeSignPicker(screen, "weekly", screen.getResources().getString(2132018166));
                    break;
                case "DailyHoroscopeYearly":
                    newSplashScreen.openHoroscopeSignPicker(screen, "yearly", screen.getResources().getString(2132018166));
                    break;
                case "marriage":
                    newSplashScreen.openAstroListByTopic(screen, 2, "Marriage & Calrolix");
                    break;
                case "TarotYearly":
                    newSplashScreen.openTarotSignPicker(screen, screen.getResources().getString(2132019423));
                    break;
                case "tarot-reader":
                    newSplashScreen.openAstroListByCategory(screen, 3, "Tarot Readers");
                    break;
                // VedicHomeActivity is launched alone in a cleared new task with Notification
                // true, in the same way as Video.
                case "Youniverse": {
                    Intent intent = new Intent(screen, VedicHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Notification", true);
                    screen.startActivity(intent);
                    screen.finishAndRemoveTask();
                    break;
                }
                // Identical to AstrologerAstroCategory, except that it sends no
                // AppointmentIdPassed extra. Both read categoryName, not topicName.
                case "AstrologerAstroTopic": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            AstroListMainViewAll.class);
                    if (screen.categoryName == null) {
                        screen.categoryName = screen.getResources().getString(2132017168);
                    }
                    intent1.putExtra("filterFields", screen.filterFields);
                    intent1.putExtra("CategoryName", screen.categoryName);
                    intent1.putExtra("Notification", false);
                    intent1.putExtra("Deeplink", true);
                    intent1.putExtra("screenTagCameFrom", screen.categoryName);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // Opens the list without filterFields, CategoryName or Notification extras,
                // sending only Deeplink and the tag itself, which is always "talk-to-astrologers"
                // in this branch.
                case "talk-to-astrologers": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, AstroListMainViewAll.class)
                            .putExtra("Deeplink", true).putExtra("screenTagCameFrom", screen.screenTag));
                    builder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                case "YogiiMallProduct": {
                    Intent intent = new Intent(screen, YogiMallActivity.class);
                    screen.taskStackBuilder = TaskStackBuilder.create(screen);
                    CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                            ProductMallDetailsActivity.class);
                    intent1.putExtra("productItemId", screen.productTypeId);
                    intent1.putExtra("Deeplink", true);
                    screen.taskStackBuilder.addNextIntent(intent1);
                    screen.taskStackBuilder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                // This stack is built by hand rather than through CommonUtils: the parent stack of
                // MainActivity, then a MainActivity intent that gets only CLEAR_TASK added, then
                // AstroProfile. Stage 0 builds this tag through createTaskStack with both
                // CLEAR_TASK and NEW_TASK.
                case "celebrityastrologer": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    TaskStackBuilder builder = TaskStackBuilder.create(screen);
                    builder.addParentStack(MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    builder.addNextIntent(intent);
                    // AstroProfile receives both astrologerSlug and astrologerLoginId, whereas
                    // astrologer_profile sends profileSlug alone under the same "slug" key.
                    builder.addNextIntent(new Intent(screen, AstroProfile.class).putExtra("Deeplink", true)
                            .putExtra("slug", screen.astrologerSlug)
                            .putExtra("AstrologerLoginId", screen.astrologerLoginId)
                            .putExtra("screenTagCameFrom", screen.screenTag));
                    builder.startActivities();
                    screen.finishAndRemoveTask();
                    break;
                }
                case "daily-life":
                    newSplashScreen.openAstroListByTopic(screen, 6, "Women Only");
                    break;
                case "UserDailyHoroscope":
                    newSplashScreen.openHoroscopeSignPicker(screen, "daily", screen.getResources().getString(2132018166));
                    break;
                case "DailyHoroscopeMonthly":
                    newSplashScreen.openHoroscopeSignPicker(screen, "monthly", screen.getResources().getString(2132018166));
                    break;
                // Targets NewAstroListMainViewAllActivity and falls back to a different string
                // resource than the other list cases. It sends the raw tag, always
                // "newSupplyAstrologer" here, as screenTagCameFrom.
                case "newSupplyAstrologer": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                            NewAstroListMainViewAllActivity.class);
                    if (screen.categoryName == null) {
                        screen.categoryName = screen.getResources().getString(2132018763);
                    }
                    intent1.putExtra("AppointmentIdPassed", screen.payloadType);
                    intent1.putExtra("filterFields", screen.filterFields);
                    intent1.putExtra("CategoryName", screen.categoryName);
                    intent1.putExtra("Notification", false);
                    intent1.putExtra("Deeplink", true);
                    intent1.putExtra("screenTagCameFrom", screen.screenTag);
                    builder.addNextIntent(intent1);
                    builder.startActivities();
                    // overridePendingTransition must follow the start call it modifies, which is
                    // why it sits between startActivities and finishAndRemoveTask.
                    screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    screen.finishAndRemoveTask();
                    break;
                }
                // Adds the base intent and then LoyaltyScreenActivity, with no extras at all.
                // Stage 0 opens UserLoyaltyStatusActivity for the same tag.
                case "UserLoyality": {
                    Intent intent = new Intent(screen, MainActivity.class);
                    TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    builder.addNextIntent(intent);
                    builder.addNextIntent(new Intent(screen, LoyaltyScreenActivity.class));
                    builder.startActivities();
                    screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    screen.finishAndRemoveTask();
                    break;
                }
                case "psychic-reader":
                    newSplashScreen.openAstroListByCategory(screen, 14, "Psychic Readers");
                    break;
                case "feng-shui":
                    newSplashScreen.openAstroListByCategory(screen, 6, "Fangshui");
                    break;
                // Only a null slug combined with articleId 0 opens MainActivity at Tab 2. Anything
                // else opens BlogDescription with those values, even an empty slug with id 0 or a
                // slug of "astrologyarticles", since this test, unlike articles, treats neither
                // one specially.
                case "astrologyarticles":
                    if (screen.astrologerSlug == null && screen.articleId == 0) {
                        Intent intent = new Intent(screen, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Notification", false);
                        intent.putExtra("Tab", 2);
                        screen.startActivity(intent);
                        screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        Intent intent = new Intent(screen, MainActivity.class);
                        TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, BlogDescription.class)
                                .putExtra("slug", screen.astrologerSlug)
                                .putExtra("ArticleId", screen.articleId).putExtra("Notification", true));
                        builder.startActivities();
                    }
                    screen.finishAndRemoveTask();
                    break;
                // Any unmatched tag shares the null-tag fallback of openMainTab with 0.
                default:
                    newSplashScreen.openMainTab(screen, 0);
                    break;
            }
        } else {
            newSplashScreen.openMainTab(screen, 0);
        }
    }

    /**
     * Runs when the splash animation ends and dispatches on stage. Each case ends with return, so
     * no branch falls into another. Stage 0 reads the screen mostly through newSplashScreen's
     * static getters and setters, where stage 1 reads the fields directly.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        newSplashScreen screen = this.splashScreen;
        switch (stage) {
            case 0:
                // getScreenTag is called twice: once for the null guard and once for the switch.
                // Switching on null would throw, so the guard must come first.
                if (newSplashScreen.getScreenTag(screen) != null) {
                    String screenTag = newSplashScreen.getScreenTag(screen);
                    switch (screenTag) {
                        // Stage-0-only tag. It opens EPassListActivity above MainActivity with
                        // only the Deeplink extra.
                        case "GiftExpressPass": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    EPassListActivity.class);
                            intent1.putExtra("Deeplink", true);
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Adds a fade transition that the stage-1 Calrolix case leaves out.
                        case "Calrolix": {
                            Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", true);
                            intent.putExtra("condition", "tab0");
                            screen.startActivity(intent);
                            screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Builds the MainActivity intent directly, with Notification false and Tab
                        // 2, in a cleared new task followed by a fade; stage 1 delegates this tag
                        // to openMainTab with 1.
                        case "AstroYogiGalaxy": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", false);
                            intent.putExtra("Tab", 2);
                            screen.startActivity(intent);
                            screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Makes the same filter writes as stage 1, but through setKeyword and
                        // setLanguages on the object that getFilterFields returns. The filter
                        // attached below is fetched again through the getter.
                        case "astrologer_category": {
                            newSplashScreen.getFilterFields(screen).setKeyword(screen.categoryId);
                            HashSet<String> languageIds = new HashSet<>();
                            languageIds.add(screen.categoryId);
                            newSplashScreen.getFilterFields(screen).setLanguages(languageIds);
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    AstroListMainViewAll.class);
                            if (screen.categoryLabel == null) {
                                screen.categoryLabel = screen.getResources().getString(2132017168);
                            }
                            intent1.putExtra("AppointmentIdPassed", newSplashScreen.getPayloadType(screen));
                            intent1.putExtra("filterFields", newSplashScreen.getFilterFields(screen));
                            intent1.putExtra("CategoryName", screen.categoryLabel);
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getCampaignName(screen));
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Chooses the target before applying the categoryName fallback, the
                        // reverse of stage 1. The order makes no difference, because neither step
                        // reads the other's result.
                        case "AstrologerCampaign": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            builder.addNextIntent(intent);
                            // This is the same static that user_campaign writes, so an earlier
                            // user_campaign route in the same process can change which activity
                            // this case opens.
                            Integer freeOffer = AdviceUtils.isAvailableFreeConsultationOffer;
                            Intent intent1;
                            if (freeOffer != null && freeOffer.intValue() != 0) {
                                intent1 = new Intent(screen, FreeConsultationActivity.class);
                            } else {
                                intent1 = new Intent(screen, AstroListMainViewAll.class);
                            }
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("AppointmentIdPassed", newSplashScreen.getPayloadType(screen));
                            intent1.putExtra("filterFields", newSplashScreen.getFilterFields(screen));
                            intent1.putExtra("CategoryName", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getCategoryName(screen));
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "palm-reader":
                            newSplashScreen.openAstroListByCategory(screen, 16, "Palmistry");
                            break;
                        // Stage-0-only tag. It opens FreeAstroListMainViewAllActivity with
                        // tryAndBuy true and showFilter false. deepFreeAstrologyConsultation and
                        // FreeAstrologyConsultation open the same activity with tryAndBuy false
                        // and no showFilter extra.
                        case "TrialOffer": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    FreeAstroListMainViewAllActivity.class);
                            intent1.putExtra("Deeplink", true);
                            // The fallback goes through setCategoryName and is read back through
                            // getCategoryName for both CategoryName and screenTagCameFrom.
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("CategoryName", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("tryAndBuy", true);
                            intent1.putExtra("showFilter", false);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "AstrologerAstroCategory": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    AstroListMainViewAll.class);
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("AppointmentIdPassed", newSplashScreen.getPayloadType(screen));
                            intent1.putExtra("filterFields", newSplashScreen.getFilterFields(screen));
                            intent1.putExtra("CategoryName", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getCategoryName(screen));
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "YogiiMall": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    YogiMallActivity.class);
                            intent1.putExtra("Deeplink", true);
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // The base intent targets YogiMallActivity and the top entry is
                        // WishListActivity, so stage 0 lands on the wishlist itself, unlike stage
                        // 1.
                        case "YogiiMallWishList": {
                            Intent intent = new Intent(screen, YogiMallActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    WishListActivity.class);
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "astrologer_profile": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Chained putExtra calls return the same Intent, so profileSlug,
                            // Deeplink and the tag all reach the AstroProfile entry.
                            builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, AstroProfile.class)
                                    .putExtra("slug", screen.profileSlug).putExtra("Deeplink", true)
                                    .putExtra("screenTagCameFrom", newSplashScreen.getScreenTag(screen)));
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Stage 0 has no sign-up branch: it always opens IPLWebViewActivity. Since
                        // equalsIgnoreCase is never called on signUpRequired here, a null value
                        // does not throw and is forwarded unchanged.
                        case "WebView": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    IPLWebViewActivity.class);
                            if (screen.webHeading == null) {
                                screen.webHeading = screen.getResources().getString(2132017471);
                            }
                            intent1.putExtra("headingName", screen.webHeading);
                            intent1.putExtra("webUrl", screen.webUrl);
                            intent1.putExtra("signUpRequired", screen.signUpRequired);
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "registration.aspx": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, LoginSignUpActivity.class)
                                    .putExtra("Deeplink", true));
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "career":
                            newSplashScreen.openAstroListByTopic(screen, 3, "Career & Education");
                            break;
                        // Stage-0-only tag. It applies the categoryName fallback, then sends the
                        // payload type, Notification false, Deeplink, the tag and tryAndBuy false,
                        // with no CategoryName extra. FreeAstrologyConsultation further down
                        // builds the same stack and extras, differing only in the tag value it
                        // sends.
                        case "deepFreeAstrologyConsultation": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    FreeAstroListMainViewAllActivity.class);
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("AppointmentIdPassed", newSplashScreen.getPayloadType(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getScreenTag(screen));
                            intent1.putExtra("tryAndBuy", false);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "articles":
                            // The operator precedence is the same as in the stage-1 articles case.
                            // Either a usable slug (non-null, non-empty, not "articles" in any
                            // case) or a non-zero articleId opens BlogDescription. Only when both
                            // are absent does the Calrolix section open on tab2.
                            if (newSplashScreen.getAstrologerSlug(screen) != null
                                    && !newSplashScreen.getAstrologerSlug(screen).isEmpty()
                                    && !newSplashScreen.getAstrologerSlug(screen).equalsIgnoreCase("articles")
                                    || newSplashScreen.getArticleId(screen) != 0) {
                                Intent intent = new Intent(screen, MainActivity.class);
                                TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                                builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, BlogDescription.class)
                                        .putExtra("Notification", true)
                                        .putExtra("slug", newSplashScreen.getAstrologerSlug(screen))
                                        .putExtra("ArticleId", newSplashScreen.getArticleId(screen)));
                                builder.startActivities();
                            } else {
                                Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("Notification", true);
                                intent.putExtra("condition", "tab2");
                                screen.startActivity(intent);
                                screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                            screen.finishAndRemoveTask();
                            break;
                        case "TarotReading":
                        case "Tarot": {
                            Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", true);
                            intent.putExtra("conditionone", "tab4");
                            screen.startActivity(intent);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Stage-0-only tag. It opens RecommendAstroListMainViewAll with
                        // categoryName as both CategoryName and screenTagCameFrom, and sends no
                        // filterFields or payload extras.
                        case "Recommended": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    RecommendAstroListMainViewAll.class);
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("CategoryName", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getCategoryName(screen));
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Always opens FreeConsultationActivity, without checking
                        // isAvailableFreeConsultationOffer as AstrologerCampaign does.
                        case "OneRupeeNoConsultation": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    FreeConsultationActivity.class);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getScreenTag(screen));
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "PanchangScreen": {
                            Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", true);
                            intent.putExtra("conditionone", "tab5");
                            screen.startActivity(intent);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "TarotMonthly":
                            newSplashScreen.openTarotSignPicker(screen, screen.getResources().getString(2132019409));
                            break;
                        // Uses the same slug rules as stage 1, with the value read through
                        // getProductSlug up to three times. For example, a slug of "PRODUCTS"
                        // opens the mall home, and "xyz" opens the detail page with
                        // "shop/products/xyz".
                        case "products": {
                            String slug;
                            boolean openMall;
                            if (newSplashScreen.getProductSlug(screen) != null
                                    && !newSplashScreen.getProductSlug(screen).equalsIgnoreCase("products")) {
                                try {
                                    slug = newSplashScreen.getProductSlug(screen);
                                    openMall = false;
                                } catch (Exception e) {
                                    slug = "";
                                    openMall = true;
                                }
                            } else {
                                slug = "";
                                openMall = true;
                            }
                            if (openMall) {
                                Intent intent = new Intent(screen, MainActivity.class);
                                screen.taskStackBuilder = TaskStackBuilder.create(screen);
                                CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                        YogiMallActivity.class);
                                intent1.putExtra("Deeplink", true);
                                screen.taskStackBuilder.addNextIntent(intent1);
                                screen.taskStackBuilder.startActivities();
                            } else {
                                Intent intent = new Intent(screen, YogiMallActivity.class);
                                screen.taskStackBuilder = TaskStackBuilder.create(screen);
                                CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                        ProductMallDetailsActivity.class);
                                intent1.putExtra("productSlug", "shop/products/" + slug);
                                intent1.putExtra("Deeplink", true);
                                screen.taskStackBuilder.addNextIntent(intent1);
                                screen.taskStackBuilder.startActivities();
                            }
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "prasna":
                            // The category ids in this table match stage 1, but this label reads
                            // "Prashna Calrolix" while stage 1 sends "Prashna Calrolix Astrologers".
                            newSplashScreen.openAstroListByCategory(screen, 10, "Prashna Calrolix");
                            break;
                        case "YogiiMallCampaign": {
                            Intent intent = new Intent(screen, YogiMallActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    YogiMallListActivity.class);
                            intent1.putExtra("productCampaign", newSplashScreen.getProductTypeId(screen));
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "finance":
                            newSplashScreen.openAstroListByTopic(screen, 5, "Finance");
                            break;
                        case "numerologist":
                            newSplashScreen.openAstroListByCategory(screen, 5, "Numerologist");
                            break;
                        // Stage 0 has no sign-up branch and always opens the web page. The null
                        // check goes through getCampaignName, but the fallback is written straight
                        // to the campaignName field and then read back through the getter.
                        case "web_campaign": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    IPLWebViewActivity.class);
                            if (newSplashScreen.getCampaignName(screen) == null) {
                                screen.campaignName = screen.getResources().getString(2132017471);
                            }
                            intent1.putExtra("headingName", newSplashScreen.getCampaignName(screen));
                            intent1.putExtra("webUrl", screen.webCampaignUrl);
                            intent1.putExtra("signUpRequired", screen.webSignUpRequired);
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Opens GetOfferAstrologerActivity labelled with categoryName. The
                        // separate tag user_campaign, which differs in case and underscore, opens
                        // the same activity labelled with campaignName and may also update
                        // isAvailableFreeConsultationOffer.
                        case "UserCampaign": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    GetOfferAstrologerActivity.class);
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("CategoryName", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getCategoryName(screen));
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "YogiiMallCategory": {
                            Intent intent = new Intent(screen, YogiMallActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    YogiMallListActivity.class);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("productCategory", newSplashScreen.getProductTypeId(screen));
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Writes trendingId and isTrending straight onto the object that
                        // getFilterFields returns. trendingName is then read through the getter,
                        // after the fallback has assigned the field directly.
                        case "astrologer_trending": {
                            newSplashScreen.getFilterFields(screen).trendingId = screen.trendingCategoryId;
                            newSplashScreen.getFilterFields(screen).isTrending = true;
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    AstroListMainViewAll.class);
                            if (newSplashScreen.getTrendingName(screen) == null) {
                                screen.trendingName = screen.getResources().getString(2132017168);
                            }
                            intent1.putExtra("AppointmentIdPassed", newSplashScreen.getPayloadType(screen));
                            intent1.putExtra("filterFields", newSplashScreen.getFilterFields(screen));
                            intent1.putExtra("CategoryName", newSplashScreen.getTrendingName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getTrendingName(screen));
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "DailyHoroscope": {
                            Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", true);
                            intent.putExtra("conditionone", "tab3");
                            screen.startActivity(intent);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // A country code of "IN" in any casing picks MyWalletRechargeDeals; null
                        // or any other code, such as "US", picks NewWalletNriActivity. The chosen
                        // wallet is launched alone in a cleared new task with callClass
                        // "ExPressPay", an extra that NewWallet leaves out.
                        case "EPassPurchase": {
                            Intent intent;
                            // The stored country value is fetched twice, and the null check guards
                            // the equalsIgnoreCase call on the second read.
                            if (AppPreferences.getCountryShortName(screen) != null
                                    && AppPreferences.getCountryShortName(screen).equalsIgnoreCase("IN")) {
                                intent = new Intent(screen, MyWalletRechargeDeals.class).putExtra("from", "SplashScreen");
                            } else {
                                intent = new Intent(screen, NewWalletNriActivity.class).putExtra("from", "SplashScreen");
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", true);
                            intent.putExtra("callClass", "ExPressPay");
                            screen.startActivity(intent);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "astrologer_topics": {
                            HashSet<String> countriesIds = new HashSet<>();
                            countriesIds.add(screen.topicId);
                            // Makes the same writes as stage 1, through setCountries and
                            // setSearchText, so topicId ends up in both the countries set and the
                            // search text.
                            newSplashScreen.getFilterFields(screen).setCountries(countriesIds);
                            newSplashScreen.getFilterFields(screen).setSearchText(screen.topicId);
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    AstroListMainViewAll.class);
                            if (newSplashScreen.getTopicName(screen) == null) {
                                screen.topicName = screen.getResources().getString(2132017168);
                            }
                            intent1.putExtra("filterFields", newSplashScreen.getFilterFields(screen));
                            intent1.putExtra("CategoryName", newSplashScreen.getTopicName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getTopicName(screen));
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "YogiiMallProductItem": {
                            Intent intent = new Intent(screen, YogiMallActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    ProductMallDetailsActivity.class);
                            intent1.putExtra("productItemUnitMappingId", newSplashScreen.getProductTypeId(screen));
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "Matchmaking": {
                            Intent intent = new Intent(screen, KundaliSectionMainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", true);
                            intent.putExtra("conditionone", "tab1");
                            screen.startActivity(intent);
                            screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "reiki-healer":
                            newSplashScreen.openAstroListByCategory(screen, 11, "Reiki Healers");
                            break;
                        // Parses campaignId into the static
                        // AdviceUtils.isAvailableFreeConsultationOffer, which later
                        // AstrologerCampaign routes read. "7" stores 7 and "0" stores 0, while a
                        // null, empty or non-numeric id such as "7a" leaves the previous value in
                        // place.
                        case "user_campaign": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    GetOfferAstrologerActivity.class);
                            // campaignName falls back to the list string resource here, not the
                            // web-heading resource that web_campaign uses.
                            if (newSplashScreen.getCampaignName(screen) == null) {
                                screen.campaignName = screen.getResources().getString(2132017168);
                            }
                            String campaignId = screen.campaignId;
                            if (campaignId != null && !campaignId.isEmpty()) {
                                try {
                                    // Integer.parseInt accepts an optional sign and values within
                                    // int range. So "-1" stores -1, which AstrologerCampaign
                                    // treats as non-zero, while "99999999999" throws
                                    // NumberFormatException and is ignored.
                                    AdviceUtils.isAvailableFreeConsultationOffer = Integer.parseInt(screen.campaignId);
                                } catch (NumberFormatException e) {
                                }
                            }
                            intent1.putExtra("CategoryName", newSplashScreen.getCampaignName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getCampaignName(screen));
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "kp":
                            // Same id 9 as stage 1, but with the label "KP Astrology".
                            newSplashScreen.openAstroListByCategory(screen, 9, "KP Astrology");
                            break;
                        case "love":
                            newSplashScreen.openAstroListByTopic(screen, 1, "Love & Relationship");
                            break;
                        case "shop": {
                            String slug;
                            boolean openMall;
                            if (newSplashScreen.getProductSlug(screen) != null
                                    && !newSplashScreen.getProductSlug(screen).equalsIgnoreCase("shop")) {
                                try {
                                    slug = newSplashScreen.getProductSlug(screen);
                                    openMall = false;
                                } catch (Exception e) {
                                    slug = "";
                                    openMall = true;
                                }
                            } else {
                                slug = "";
                                openMall = true;
                            }
                            if (openMall) {
                                Intent intent = new Intent(screen, MainActivity.class);
                                screen.taskStackBuilder = TaskStackBuilder.create(screen);
                                CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                        YogiMallActivity.class);
                                intent1.putExtra("Deeplink", true);
                                screen.taskStackBuilder.addNextIntent(intent1);
                                screen.taskStackBuilder.startActivities();
                            } else {
                                Intent intent = new Intent(screen, YogiMallActivity.class);
                                screen.taskStackBuilder = TaskStackBuilder.create(screen);
                                CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                        YogiMallListActivity.class);
                                // mallListingSlug is "shop/" plus the raw slug; for example,
                                // "gems" becomes "shop/gems".
                                intent1.putExtra("mallListingSlug", "shop/" + slug);
                                intent1.putExtra("Deeplink", true);
                                screen.taskStackBuilder.addNextIntent(intent1);
                                screen.taskStackBuilder.startActivities();
                            }
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "astrologerLive": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    LiveStreamAstrologerListActivity.class);
                            intent1.putExtra("Deeplink", true);
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "Other":
                            newSplashScreen.openMainTab(screen, 0);
                            break;
                        // Picks NewWalletActivity for the country "IN" in any casing and forwards
                        // ccode under cCode; other or missing countries get MyWallet without it.
                        // Unlike EPassPurchase and NewWallet, this wallet sits above MainActivity
                        // in a built stack and sends from as "splash PN".
                        case "callingpack.aspx": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            builder.addNextIntent(intent);
                            Intent intent1;
                            if (AppPreferences.getCountryShortName(screen) != null
                                    && AppPreferences.getCountryShortName(screen).equalsIgnoreCase("IN")) {
                                intent1 = new Intent(screen, NewWalletActivity.class);
                                intent1.putExtra("cCode", screen.ccode);
                            } else {
                                intent1 = new Intent(screen, MyWallet.class);
                            }
                            intent1.putExtra("from", "splash PN");
                            intent1.putExtra("Deeplink", true);
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "Video": {
                            Intent intent = new Intent(screen, VideoList.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", true);
                            screen.startActivity(intent);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "money":
                            newSplashScreen.openAstroListByTopic(screen, 4, "Money");
                            break;
                        case "vastu":
                            newSplashScreen.openAstroListByCategory(screen, 2, "Vastu Experts");
                            break;
                        case "vedic":
                            newSplashScreen.openAstroListByCategory(screen, 1, "Vedic Astrologers");
                            break;
                        case "DailyHoroscopeWeekly":
                            newSplashScreen.openHoroscopeSignPicker(screen, "weekly",
                                    screen.getResources().getString(2132018166));
                            break;
                        // Stage-0-only tag. It opens PendingPaymentsActivity above MainActivity
                        // with only the Deeplink extra.
                        case "PendingPayment": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    PendingPaymentsActivity.class);
                            intent1.putExtra("Deeplink", true);
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "DailyHoroscopeYearly":
                            newSplashScreen.openHoroscopeSignPicker(screen, "yearly",
                                    screen.getResources().getString(2132018166));
                            break;
                        case "marriage":
                            newSplashScreen.openAstroListByTopic(screen, 2, "Marriage & Calrolix");
                            break;
                        case "TarotYearly":
                            newSplashScreen.openTarotSignPicker(screen, screen.getResources().getString(2132019423));
                            break;
                        // MySessionsActivity receives from 4 here, 1 for UpcomingSession and 6 for
                        // CancelledSession. Apart from that value, the three session stacks and
                        // their extras are identical.
                        case "CompletedSession": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    MySessionsActivity.class);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("from", 4);
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "tarot-reader":
                            newSplashScreen.openAstroListByCategory(screen, 3, "Tarot Readers");
                            break;
                        // Stage 1 sends this tag to openMainTab with 0 instead of this list.
                        case "FreeAstrologyConsultation": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    FreeAstroListMainViewAllActivity.class);
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("AppointmentIdPassed", newSplashScreen.getPayloadType(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getScreenTag(screen));
                            intent1.putExtra("tryAndBuy", false);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Stage-0-only tag. It opens UserPassbookActivity with CategoryName after
                        // the list fallback, Notification false and Deeplink. OrderHistory follows
                        // the same pattern with MyProductOrdersActivity.
                        case "UserPassbook": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    UserPassbookActivity.class);
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("CategoryName", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "Youniverse": {
                            Intent intent = new Intent(screen, VedicHomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", true);
                            screen.startActivity(intent);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "AstrologerAstroTopic": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    AstroListMainViewAll.class);
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("filterFields", newSplashScreen.getFilterFields(screen));
                            intent1.putExtra("CategoryName", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getCategoryName(screen));
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "UpcomingSession": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    MySessionsActivity.class);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("from", 1);
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "talk-to-astrologers": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    AstroListMainViewAll.class);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getScreenTag(screen));
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Puts ProductMallCartActivity on top of a YogiMallActivity base; stage 1
                        // stops at YogiMallActivity for this tag.
                        case "YogiiMallCart": {
                            Intent intent = new Intent(screen, YogiMallActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    ProductMallCartActivity.class);
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "CancelledSession": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    MySessionsActivity.class);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("from", 6);
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "YogiiMallProduct": {
                            Intent intent = new Intent(screen, YogiMallActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    ProductMallDetailsActivity.class);
                            intent1.putExtra("productItemId", newSplashScreen.getProductTypeId(screen));
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Uses createTaskStack with CLEAR_TASK and NEW_TASK, where stage 1
                        // assembles this stack by hand, and sends the slug through
                        // getAstrologerSlug.
                        case "celebrityastrologer": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, AstroProfile.class)
                                    .putExtra("slug", newSplashScreen.getAstrologerSlug(screen))
                                    .putExtra("AstrologerLoginId", screen.astrologerLoginId)
                                    .putExtra("Deeplink", true)
                                    .putExtra("screenTagCameFrom", newSplashScreen.getScreenTag(screen)));
                            builder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "daily-life":
                            newSplashScreen.openAstroListByTopic(screen, 6, "Women Only");
                            break;
                        // Uses the same country choice and single-activity cleared-task launch as
                        // EPassPurchase, but without the callClass extra.
                        case "NewWallet": {
                            Intent intent;
                            if (AppPreferences.getCountryShortName(screen) != null
                                    && AppPreferences.getCountryShortName(screen).equalsIgnoreCase("IN")) {
                                intent = new Intent(screen, MyWalletRechargeDeals.class).putExtra("from", "SplashScreen");
                            } else {
                                intent = new Intent(screen, NewWalletNriActivity.class).putExtra("from", "SplashScreen");
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Notification", true);
                            screen.startActivity(intent);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "UserDailyHoroscope":
                            newSplashScreen.openHoroscopeSignPicker(screen, "daily",
                                    screen.getResources().getString(2132018166));
                            break;
                        // Stage-0-only tag. It opens ActivityMyConsultationNew above MainActivity
                        // with only the Deeplink extra.
                        case "MyConsultation": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    ActivityMyConsultationNew.class);
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "DailyHoroscopeMonthly":
                            newSplashScreen.openHoroscopeSignPicker(screen, "monthly",
                                    screen.getResources().getString(2132018166));
                            break;
                        case "newSupplyAstrologer": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(builder, intent, screen,
                                    NewAstroListMainViewAllActivity.class);
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                // The fallback here is the same string resource that the stage-1
                                // newSupplyAstrologer case uses, not the usual list resource.
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132018763));
                            }
                            intent1.putExtra("AppointmentIdPassed", newSplashScreen.getPayloadType(screen));
                            intent1.putExtra("filterFields", newSplashScreen.getFilterFields(screen));
                            intent1.putExtra("CategoryName", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            intent1.putExtra("screenTagCameFrom", newSplashScreen.getScreenTag(screen));
                            builder.addNextIntent(intent1);
                            builder.startActivities();
                            screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        // Opens UserLoyaltyStatusActivity, where stage 1 opens
                        // LoyaltyScreenActivity. Both stages add the base MainActivity intent
                        // explicitly and finish with a fade.
                        case "UserLoyality": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            builder.addNextIntent(intent);
                            builder.addNextIntent(new Intent(screen, UserLoyaltyStatusActivity.class));
                            builder.startActivities();
                            screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "OrderHistory": {
                            Intent intent = new Intent(screen, MainActivity.class);
                            screen.taskStackBuilder = TaskStackBuilder.create(screen);
                            CommonUtils.addParentStackWithFlags(screen.taskStackBuilder, MainActivity.class, intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent1 = CommonUtils.addNextIntentAndCreate(screen.taskStackBuilder, intent, screen,
                                    MyProductOrdersActivity.class);
                            if (newSplashScreen.getCategoryName(screen) == null) {
                                newSplashScreen.setCategoryName(screen, screen.getResources().getString(2132017168));
                            }
                            intent1.putExtra("CategoryName", newSplashScreen.getCategoryName(screen));
                            intent1.putExtra("Notification", false);
                            intent1.putExtra("Deeplink", true);
                            screen.taskStackBuilder.addNextIntent(intent1);
                            screen.taskStackBuilder.startActivities();
                            screen.finishAndRemoveTask();
                            break;
                        }
                        case "psychic-reader":
                            newSplashScreen.openAstroListByCategory(screen, 14, "Psychic Readers");
                            break;
                        case "feng-shui":
                            // The label is "Feng-shui" here and "Fangshui" in stage 1, both with
                            // category 6.
                            newSplashScreen.openAstroListByCategory(screen, 6, "Feng-shui");
                            break;
                        // Follows the same rule as stage 1: MainActivity at Tab 2 only for a null
                        // slug with articleId 0, and BlogDescription otherwise.
                        case "astrologyarticles":
                            if (newSplashScreen.getAstrologerSlug(screen) == null
                                    && newSplashScreen.getArticleId(screen) == 0) {
                                Intent intent = new Intent(screen, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("Notification", false);
                                intent.putExtra("Tab", 2);
                                screen.startActivity(intent);
                                screen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                Intent intent = new Intent(screen, MainActivity.class);
                                TaskStackBuilder builder = CommonUtils.createTaskStack(screen, MainActivity.class, intent,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                                builder.addNextIntent(CommonUtils.addNextIntentAndCreate(builder, intent, screen, BlogDescription.class)
                                        .putExtra("slug", newSplashScreen.getAstrologerSlug(screen))
                                        .putExtra("ArticleId", newSplashScreen.getArticleId(screen))
                                        .putExtra("Notification", true));
                                builder.startActivities();
                            }
                            screen.finishAndRemoveTask();
                            break;
                        default:
                            newSplashScreen.openMainTab(screen, 0);
                            break;
                    }
                } else {
                    newSplashScreen.openMainTab(screen, 0);
                }
                // Using return rather than break ends onAnimationEnd right after stage-0 routing.
                return;
            case 1:
                // Stage 1 leaves the whole routing decision to routeNotification.
                routeNotification(animation);
                return;
            // Any stage other than 0 or 1 does no routing and does not finish the splash. It only
            // reveals the progress bar and starts the key-detail call.
            default:
                ((ProgressBar) screen.viewBinding.progressBar).setVisibility(View.VISIBLE);
                // The progress bar is made visible first, so it is already showing while
                // getKeyDetail runs.
                screen.appSettingApiCall.getKeyDetail();
                return;
        }
    }

    /**
     * Nothing happens when the animation starts; all work waits for onAnimationEnd.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Repeats are ignored, so a repeating animation does nothing here and routes only when
     * onAnimationEnd fires.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
