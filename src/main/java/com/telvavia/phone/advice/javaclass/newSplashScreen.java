/*
 * Launch activity that prepares app-wide state and works out where the user came from before
 * handing off to another screen. onCreate inflates and checks the layout, sets up analytics,
 * push-token and session globals, then reads the launch intent. A referral extra becomes a
 * screen-view hit, ClickAction and Payload extras fill routing fields through mapNotificationType
 * and JSON parsing, a data URI is classified by handleDeepLink, and a dynamic-link task is
 * resolved before a delayed TaskRunnable is posted on the main looper. startSplashAnimation picks
 * a screen tag from those fields and runs the fade with a listener chosen by login state, while
 * the static open helpers launch a destination and remove this task; all of them share the
 * instance fields, so onCreate must run first.
 */
package com.telvavia.phone.advice.javaclass;

import app.callbacks.CommonUtils;

import executors.AnalyticsHitBuilder;
import app.tasks2.PhoneAuthExecutor;

import tasks.SuccessDispatcher;
import tasks.BugReportScreen;
import tasks.Task2;
import tasks.TaskExecutorPool;

import app.di2.CleverTapSetter;

import app.update.DispatchReceiver;

import settings.UserSetting;
import app.collections.FeatureFlags;
import app.collections.AppContextHolder;

import tracking.AnalyticsTracker;
import tracking.ScreenViewHitBuilder;

import app.eventlog.ReportHelper;
import app.eventlog.FacebookEventLogger;
import eventlog.AppActivationTracker;

import app.ui.callbacks.SplashCallbacks;
import app.ui.callbacks.SplashAnimationListener;
import app.ui.callbacks.FillAfterAnimationListener;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.internal.gtm.zzff;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.bug.SharedHelpers;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.apicall.appsettings.appsettingapicall.AppSettingApiCall;
import com.telvavia.phone.advice.apicall.createttaappuser.apicall.CreateTtaAppUser;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.services.NewMyApplication;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.truecaller.android.sdk.common.models.TrueProfile;
import com.truecaller.android.sdk.legacy.ITrueCallback;
import com.truecaller.android.sdk.legacy.TrueError;

import app.preferences.AppPreferences;


import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import app.crash7.IgnoredCrashSources;



import app.tasks3.TaskRunnable;

import work.DispatchTask;

import taskutil.TaskResults;

import links.LinkService;
import links.PendingLinkData;

import linksimpl.FetchLinkCall;
import linksimpl.LinkServiceImpl;

import measurement.MeasurementBridge;

import reporting.CrashReporter;

/**
 * Routing state lives in public instance fields that onCreate fills and that the static helpers
 * read and write through an explicit screen argument rather than through this.
 */
public class newSplashScreen
  extends Activity
  implements ITrueCallback
{
  public static final int defaultValue = 0;
  /**
   * Created in onCreate with a SplashCallbacks listener; onDestroy cancels its call only when it
   * is non-null, which is the case once onCreate has passed that point.
   */
  public CreateTtaAppUser createTtaAppUser;
  public AppSettingApiCall appSettingApiCall;
  public FilterFieldsForAstroList filterFields;
  /**
   * Set only in startSplashAnimation, from deepLinkType, clickAction, the pending static click
   * action or "Other", in that order of priority.
   */
  public String screenTag;
  /**
   * Stays 0 until an AstrologerProfile payload supplies AstrologerLoginId; articleId likewise
   * stays 0 without a BlogArticle payload.
   */
  public int astrologerLoginId = 0;
  public int articleId = 0;
  /**
   * Null unless handleDeepLink matched the data URI path; it then holds the route key that
   * startSplashAnimation prefers over any notification action.
   */
  public String deepLinkType = null;
  public FirebaseAnalytics firebaseAnalytics;
  /**
   * Mapped form of the intent's ClickAction extra, while payloadType keeps the raw value: raw
   * "Wallet" gives "callingpack.aspx", the same key a callingpack.aspx web link produces.
   */
  public String clickAction = null;
  /**
   * Rebuilt by each list helper call, so only the stack from the most recent call is kept here.
   */
  public TaskStackBuilder taskStackBuilder;
  public Intent launchIntent;
  /**
   * Raw notification type taken from ClickAction or from the pending static action; it chooses
   * which JSON shape the Payload extra is parsed as.
   */
  public String payloadType;
  public String payload;
  public String astrologerSlug;
  public String storedToken;
  /**
   * Coupon from a Wallet payload only; a ccode query on the data URI goes to
   * AdviceUtils.couponCode instead.
   */
  public String ccode = null;
  public String topicId = null;
  public String categoryId = null;
  public String trendingCategoryId = null;
  /**
   * Kept as decimal strings of the JSON ints so they can go straight into the string sets of
   * filterFields.
   */
  public String astroCategoryId;
  public String astroTopicId;
  /**
   * Written by several payload cases and by the list helpers; each write replaces the last, and
   * the helpers fall back to a resource string when it ends up null.
   */
  public String categoryName;
  public String topicName = null;
  public String categoryLabel = null;
  public String trendingName = null;
  public String campaignId = null;
  public String campaignName = null;
  /**
   * Filled from a web_campaign deep link, whereas webHeading, webUrl and signUpRequired come from
   * a WebView payload; the two sources use separate fields.
   */
  public String webCampaignUrl = null;
  public String webHeading;
  public String webUrl;
  public String signUpRequired;
  public String webSignUpRequired = null;
  public String profileSlug = null;
  /**
   * -1 means no mall product type was supplied; both the AyMall payload and the YogiiMall deep
   * links overwrite it with a parsed int.
   */
  public int productTypeId = -1;
  public String productSlug;
  /**
   * Read once per launch in onCreate from Settings.Secure under the android_id key.
   */
  public String androidId;
  public CleverTapAPI cleverTapManager;

  /**
   * Holds the root, content layout, logo and progress bar found in onCreate; startSplashAnimation
   * reads contentLayout and logoView from it, so it must be set before that runs.
   */
  public SharedViewBinding viewBinding;

  /**
   * The static accessors return the field exactly as stored, with no default applied; a null or
   * initial value means the matching intent source never set it.
   */
  public static int getArticleId(newSplashScreen screen)
  {
    return screen.articleId;
  }

  public static String getCategoryName(newSplashScreen screen)
  {
    return screen.categoryName;
  }

  public static String getPayloadType(newSplashScreen screen)
  {
    return screen.payloadType;
  }

  public static String getCampaignName(newSplashScreen screen)
  {
    return screen.campaignName;
  }

  public static String getTopicName(newSplashScreen screen)
  {
    return screen.topicName;
  }

  public static String getTrendingName(newSplashScreen screen)
  {
    return screen.trendingName;
  }

  public static String getScreenTag(newSplashScreen screen)
  {
    return screen.screenTag;
  }

  public static FilterFieldsForAstroList getFilterFields(newSplashScreen screen)
  {
    return screen.filterFields;
  }

  public static int getProductTypeId(newSplashScreen screen)
  {
    return screen.productTypeId;
  }

  public static String getAstrologerSlug(newSplashScreen screen)
  {
    return screen.astrologerSlug;
  }

  public static String getProductSlug(newSplashScreen screen)
  {
    return screen.productSlug;
  }

  /**
   * Replaces the name outright; a later list helper call overwrites it again with its own
   * argument.
   */
  public static void setCategoryName(newSplashScreen screen, String categoryName)
  {
    screen.categoryName = categoryName;
  }

  /**
   * Starts MainActivity as the root of a new, cleared task with the requested tab in the "Tab"
   * extra. The fade transition is applied right after startActivity so it replaces the default
   * animation, and finishAndRemoveTask then drops the splash and its task from recents so Back
   * cannot return here.
   */
  public static void openMainTab(newSplashScreen screen, int tab)
  {
    Intent intent = new Intent(screen, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("Notification", false);
    intent.putExtra("Tab", tab);
    screen.startActivity(intent);
    screen.overridePendingTransition(com.telvavia.phone.advice.R.anim.fade_in, com.telvavia.phone.advice.R.anim.fade_out);
    screen.finishAndRemoveTask();
  }

  /**
   * Opens AstroListMainViewAll on top of MainActivity through a TaskStackBuilder, so Back from the
   * list lands on MainActivity instead of leaving the app. The category id goes into the shared
   * filterFields as keyword, built by CommonUtils.appendIntToString, and as the only member of
   * languages: id 12 gives {"12"}. filterFields must already exist, and since the object is
   * reused, values set earlier, such as countries from a topic payload, stay in place.
   */
  public static void openAstroListByCategory(newSplashScreen screen, int categoryId, String categoryName)
  {
    screen.categoryName = categoryName;
    screen.filterFields.keyword = CommonUtils.appendIntToString(categoryId, "");
    HashSet languages = new HashSet<>();
    languages.add("" + categoryId);
    screen.filterFields.languages = languages;
    Intent mainIntent = new Intent(screen, MainActivity.class);
    screen.taskStackBuilder = TaskStackBuilder.create(screen);
    CommonUtils.addParentAndFlags(screen.taskStackBuilder, MainActivity.class, mainIntent, 32768, 268435456);
    Intent listIntent = CommonUtils.createNextIntent(screen.taskStackBuilder, mainIntent, screen, AstroListMainViewAll.class);
    // The check runs after the argument has overwritten categoryName, so only a null argument
    // triggers the resource fallback, not an earlier payload name.
    if (screen.categoryName == null)
    {
      screen.categoryName = screen.getResources().getString(2132017168);
    }
    // Only the category variant sends the raw payloadType under "AppointmentIdPassed"; it is null
    // when neither a ClickAction extra nor a pending click action set it.
    listIntent.putExtra("AppointmentIdPassed", screen.payloadType);
    listIntent.putExtra("filterFields", screen.filterFields);
    listIntent.putExtra("CategoryName", screen.categoryName);
    listIntent.putExtra("Notification", false);
    listIntent.putExtra("Deeplink", true);
    // The same resolved name is sent both as CategoryName and as screenTagCameFrom.
    listIntent.putExtra("screenTagCameFrom", screen.categoryName);
    screen.taskStackBuilder.addNextIntent(listIntent);
    // startActivities launches the whole built stack at once with the list on top; the splash then
    // removes itself and its task.
    screen.taskStackBuilder.startActivities();
    screen.finishAndRemoveTask();
  }

  /**
   * Mirrors the category variant but puts the topic id into countries and searchText, leaving
   * keyword and languages as they were, and sends no AppointmentIdPassed extra; topic 5 gives
   * countries {"5"}.
   */
  public static void openAstroListByTopic(newSplashScreen screen, int topicId, String categoryName)
  {
    screen.categoryName = categoryName;
    HashSet countries = new HashSet<>();
    countries.add("" + topicId);
    screen.filterFields.countries = countries;
    screen.filterFields.searchText = CommonUtils.appendIntToString(topicId, "");
    Intent mainIntent = new Intent(screen, MainActivity.class);
    screen.taskStackBuilder = TaskStackBuilder.create(screen);
    CommonUtils.addParentAndFlags(screen.taskStackBuilder, MainActivity.class, mainIntent, 32768, 268435456);
    Intent listIntent = CommonUtils.createNextIntent(screen.taskStackBuilder, mainIntent, screen, AstroListMainViewAll.class);
    if (screen.categoryName == null)
    {
      screen.categoryName = screen.getResources().getString(2132017168);
    }
    listIntent.putExtra("filterFields", screen.filterFields);
    listIntent.putExtra("CategoryName", screen.categoryName);
    listIntent.putExtra("Notification", false);
    listIntent.putExtra("Deeplink", true);
    listIntent.putExtra("screenTagCameFrom", screen.categoryName);
    screen.taskStackBuilder.addNextIntent(listIntent);
    screen.taskStackBuilder.startActivities();
    screen.finishAndRemoveTask();
  }

  /**
   * Launches PickSignActivity in a fresh cleared task with the caller's boolean flag stored under
   * extraKey as true plus a title; unlike openMainTab it sets Notification to true and applies no
   * custom transition.
   */
  public static void openHoroscopeSignPicker(newSplashScreen screen, String extraKey, String title)
  {
    Intent intent = new Intent(screen, PickSignActivity.class);
    intent.putExtra(extraKey, true);
    intent.putExtra("title", title);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("Notification", true);
    screen.startActivity(intent);
    screen.finishAndRemoveTask();
  }

  /**
   * Same launch as the horoscope variant but with no flag extra, so PickSignActivity receives only
   * the title and Notification.
   */
  public static void openTarotSignPicker(newSplashScreen screen, String title)
  {
    Intent intent = new Intent(screen, PickSignActivity.class);
    intent.putExtra("title", title);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("Notification", true);
    screen.startActivity(intent);
    screen.finishAndRemoveTask();
  }

  /**
   * Back finishes the splash and removes its task instead of the default finish, so no trace of
   * the splash remains in recents.
   */
  @Override
  public final void onBackPressed()
  {
    finishAndRemoveTask();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = getLayoutInflater();
    View view = layoutInflater.inflate(2131559268, null, false);
    // Required children are looked up in nesting order and missingId tracks the one being tried,
    // so the exception names the first absent view; the second id is only checked for presence and
    // never kept.
    int missingId = 2131362008;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, 2131362008);
    AppCompatImageView logoView = null;
    ProgressBar progressBar = null;
    if (contentLayout != null)
    {
      missingId = 2131362999;
      if (ViewBindings.findChildViewById(view, 2131362999) != null)
      {
        missingId = 2131364168;
        logoView = ViewBindings.findChildViewById(view, 2131364168);
        if (logoView != null)
        {
          missingId = 2131364679;
          progressBar = ViewBindings.findChildViewById(view, 2131364679);
        }
      }
    }
    // A null progressBar covers every failure, because each lookup only runs when the one before
    // it succeeded.
    if (progressBar == null)
    {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    // The inflated root is itself the ConstraintLayout; inflating with a null parent and false
    // means it is attached to the window only by setContentView.
    ConstraintLayout rootLayout = (ConstraintLayout) view;
    this.viewBinding = new SharedViewBinding(rootLayout, contentLayout, logoView, progressBar, 14);
    setContentView(rootLayout);
    this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

    this.androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
    this.cleverTapManager = CleverTapAPI.getDefaultInstance(this);
    // Written unconditionally on every launch, so the flag reads true after the first splash has
    // run.
    SharedPreferences.Editor permissionEditor = getSharedPreferences("FIRST_TIME_PERMISSION_DIALOG_OPEN", 0).edit();
    permissionEditor.putBoolean("FIRST_TIME_PERMISSION_DIALOG_OPEN", true);
    permissionEditor.apply();
    SplashCallbacks callback = new SplashCallbacks(this);
    // Both API helpers are created with their callbacks before anything can call them; onDestroy
    // depends on createTtaAppUser being set here to cancel its call.
    this.createTtaAppUser = new CreateTtaAppUser(this, callback);
    CallbackAdapter callback1 = new CallbackAdapter(this, 14);
    this.appSettingApiCall = new AppSettingApiCall(this, callback1);
    IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    // connectivityReceiver is a field initializer, so it already exists here even though it is
    // declared further down; this registration must stay paired with the unregister in onDestroy.
    registerReceiver(this.connectivityReceiver, intentFilter);
    // The identifier is copied into the static only for a logged-in user; otherwise the static
    // keeps whatever value it already held in this process.
    if (AppPreferences.getLoggedInUser(this) != null)
    {
      AdviceUtils.userIdentifier = AppPreferences.getUserIdentifier(this);
    }
    SharedPreferences sharedpreferences = getSharedPreferences("SET_PN_COUNT", 0);
    // A missing count reads as 0.
    AdviceUtils.pushNotificationCount = sharedpreferences.getInt("SET_PN_COUNT", 0);
    // filterFields must exist before the payload parsing below and before any list helper, since
    // they all write into it.
    this.filterFields = new FilterFieldsForAstroList();
    AppPreferences.setAppOpened(this, true);
    this.storedToken = AppPreferences.getFcmToken(this);
    AppUtils.loadPreferenceKeys(this);
    AdviceUtils.mqToolTipShown = getSharedPreferences("com.telvavia.phone.advice_MQ_TOOL_TIP", 0).getBoolean("com.telvavia.phone.advice_MQ_TOOL_TIP", false);
    // Fetch the CleverTap id on the CleverTap I/O executor
    CleverTapAPI cleverTapClient = this.cleverTapManager;
    CleverTapSetter cleverTapIdListener = new CleverTapSetter(this, 1);
    cleverTapClient.getCleverTapID(cleverTapIdListener);
    // A new FCM token is requested when none is stored or a refresh is due; the result goes to a
    // separate SplashCallbacks listener.
    if ((this.storedToken == null) || (AppPreferences.isTokenRefreshNeeded(this)))
    {
      FirebaseMessaging messaging = FirebaseMessaging.getInstance();
      messaging.getToken().addOnCompleteListener(new SplashCallbacks(this));
    }
    AdviceUtils.loadUserSession(this);
    AdviceUtils.loadAppConfig(this);
    SharedHelpers.logEvent(this.firebaseAnalytics, "Splash_Screen");
    // isNetworkAvailable is read as it stands right now; when offline, activation logging is
    // skipped and a toast from a string resource is shown instead.
    if (AdviceUtils.isNetworkAvailable)
    {
      try
      {
        AppActivationTracker.activateApp(getApplication());
        FacebookEventLogger appEventsLogger = new FacebookEventLogger(this, null);
        // IgnoredCrashSources gates the logger call and absorbs its own failures, while the outer
        // catch reports anything thrown by activateApp or the logger constructor.
        if (!IgnoredCrashSources.isIgnored(appEventsLogger))
        {
          try
          {
            appEventsLogger.logEvent(null, "fb_mobile_activate_app");
          }
          catch (Throwable e)
          {
            IgnoredCrashSources.handle(appEventsLogger, e);
          }
        }
      }
      catch (Exception e)
      {
        CrashReporter.getInstance().report(e);
      }
    }
    else
    {
      Toast.makeText(this, getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
    }
    this.launchIntent = getIntent();
    // Written unconditionally on every launch, like the permission-dialog flag above.
    SharedPreferences.Editor updateCheckEditor = getSharedPreferences("com.telvavia.phone.advice_ForUpdateCheck", 0).edit();
    updateCheckEditor.putBoolean("com.telvavia.phone.advice_ForUpdateCheck", true);
    updateCheckEditor.apply();
    // A pending click action left in the static is mapped now: the raw value becomes payloadType
    // so payload parsing below can use it, and the static keeps the mapped key for
    // startSplashAnimation to consume. Null and empty values are skipped, which also keeps a null
    // away from the switch in mapNotificationType.
    if ((AdviceUtils.pendingClickAction != null) && (!AdviceUtils.pendingClickAction.isEmpty()))
    {
      this.payloadType = AdviceUtils.pendingClickAction;
      AdviceUtils.pendingClickAction = mapNotificationType(this.payloadType);
    }
    if (this.launchIntent.getExtras() != null)
    {
      // Only an intent that carries a referral extra sends the screen-view hit, and the hit is
      // sent even when no campaign values survive the filtering.
      if ((getIntent().getExtras() != null) && (this.launchIntent.getExtras().getString("referral") != null))
      {
        NewMyApplication application = NewMyApplication.instance;
        NewMyApplication app;
        // The application singleton is read again under the NewMyApplication class lock, and only
        // that locked read supplies the tracker.
        synchronized (NewMyApplication.class)
        {
          app = NewMyApplication.instance;
        }
        String source = this.launchIntent.getExtras().getString("referral");
        AnalyticsTracker tracker = app.getAppComponent();
        AnalyticsHitBuilder builder = new ScreenViewHitBuilder(0);
        builder.set("&t", "screenview");
        // Reduce the referral string to the known campaign parameters
        String referrer = null;
        if (!TextUtils.isEmpty(source))
        {
          // Everything up to the first '?' is dropped: "abc?utm_source=x&foo=y" leaves
          // "utm_source=x&foo=y". With nothing after the '?', split returns a single part and the
          // string is kept whole.
          if (source.contains("?"))
          {
            String[] parts = source.split("[\\?]");
            if (parts.length > 1)
            {
              source = parts[1];
            }
          }
          // A string with an encoded '=' (%3D) is URL-decoded as a whole, so "utm_source%3Dx"
          // becomes "utm_source=x", and a malformed escape yields null and no campaign values. A
          // plain '=' is used as is, and a string with neither gives no referrer.
          if (source.contains("%3D"))
          {
            try
            {
              referrer = URLDecoder.decode(source, "UTF-8");
            }
            catch (UnsupportedEncodingException | IllegalArgumentException e2)
            {
              referrer = null;
            }
          }
          else if (source.contains("="))
          {
            referrer = source;
          }
        }
        // Keeps only the eleven listed keys that have non-empty values and rejoins them with '&'
        // in the array's order, not the input's: "utm_medium=m&foo=y&utm_source=s" becomes
        // "utm_source=s&utm_medium=m". The loop bound 11 must match the array length.
        if (!TextUtils.isEmpty(referrer))
        {
          Map referrerParams = zzff.zzf(referrer);
          String[] campaignKeys = {"dclid", "utm_source", "gclid", "aclid", "utm_campaign", "utm_medium", "utm_term", "utm_content", "utm_id", "anid", "gmob_t"};
          StringBuilder builder3 = new StringBuilder();
          for (int i = 0; i < 11; i += 1)
          {
            if (!TextUtils.isEmpty((CharSequence)referrerParams.get(campaignKeys[i])))
            {
              if (builder3.length() > 0)
              {
                builder3.append("&");
              }
              builder3.append(campaignKeys[i]);
              builder3.append("=");
              builder3.append((String)referrerParams.get(campaignKeys[i]));
            }
          }
          referrer = builder3.toString();
        }
        // The filtered string is parsed again and each campaign value is copied to its hit field;
        // keys missing from it look up as null.
        if (!TextUtils.isEmpty(referrer))
        {
          Map parameters = zzff.zzf(referrer);
          builder.setNonNull("&cc", (String)parameters.get("utm_content"));
          builder.setNonNull("&cm", (String)parameters.get("utm_medium"));
          builder.setNonNull("&cn", (String)parameters.get("utm_campaign"));
          builder.setNonNull("&cs", (String)parameters.get("utm_source"));
          builder.setNonNull("&ck", (String)parameters.get("utm_term"));
          builder.setNonNull("&ci", (String)parameters.get("utm_id"));
          builder.setNonNull("&anid", (String)parameters.get("anid"));
          builder.setNonNull("&gclid", (String)parameters.get("gclid"));
          builder.setNonNull("&dclid", (String)parameters.get("dclid"));
          builder.setNonNull("&aclid", (String)parameters.get("aclid"));
          builder.setNonNull("&gmob_t", (String)parameters.get("gmob_t"));
        }
        tracker.send(builder.build());
      }
      // Extras are scanned key by key, matching ClickAction and Payload case-insensitively. A
      // Payload is parsed only if payloadType is already set when its key is reached, either from
      // the pending click action above or from a ClickAction key met earlier in the loop, so the
      // result depends on the order in which the Bundle yields its keys.
      if (getIntent().getExtras().keySet() != null)
      {
        if (!getIntent().getExtras().keySet().isEmpty())
        {
          for (String key : getIntent().getExtras().keySet())
          {
            Object value = getIntent().getExtras().get(key);
            if (key.equalsIgnoreCase("ClickAction"))
            {
              if (value != null)
              {
                this.payloadType = value.toString();
                // clickAction keeps the mapped key for routing, while payloadType keeps the raw
                // type that picks the JSON shape below.
                this.clickAction = mapNotificationType(this.payloadType);
              }
            }
            if (key.equalsIgnoreCase("Payload"))
            {
              if (value != null)
              {
                this.payload = value.toString();
                if (this.payloadType != null)
                {
                  // Any exception from these cases, such as a missing required key, ends up in
                  // CrashReporter; fields assigned before the failure keep their new values.
                  try
                  {
                    String payloadValue = this.payload;
                    switch (this.payloadType)
                    {
                      // getInt throws when AstrologerLoginId is missing or not numeric, which
                      // leaves astrologerLoginId at 0.
                      case "AstrologerProfile":
                      {
                        JSONObject profileJson = new JSONObject(payloadValue);
                        this.astrologerLoginId = profileJson.getInt("AstrologerLoginId");
                        break;
                      }
                      case "BlogArticle":
                      {
                        JSONObject articleJson = new JSONObject(payloadValue);
                        this.articleId = articleJson.getInt("ArticleId");
                        break;
                      }
                      // The inner AstroCategory value is parsed again as its own object. For
                      // AstroCategoryId 7 and GroupName X, astroCategoryId and keyword become "7",
                      // languages becomes {"7"} and categoryName becomes X. A JSONException in
                      // this case is only printed, not reported.
                      case "AstrologerAstroCategory":
                        try
                        {
                          if (this.payload != null)
                          {
                            JSONObject payloadJson = new JSONObject(this.payload);
                            if (payloadJson.has("AstroCategory"))
                            {
                              JSONObject categoryJson = new JSONObject(payloadJson.getString("AstroCategory"));
                              this.astroCategoryId = String.valueOf(categoryJson.getInt("AstroCategoryId"));
                              this.categoryName = categoryJson.getString("GroupName");
                              this.filterFields.keyword = this.astroCategoryId;
                              HashSet language = new HashSet();
                              language.add(this.astroCategoryId);
                              this.filterFields.languages = language;
                            }
                          }
                        }
                        catch (JSONException e)
                        {
                          e.printStackTrace();
                        }
                        break;
                      // Topic ids go into countries and searchText, the same slots
                      // openAstroListByTopic uses; a payload without an AstroTopic key changes
                      // nothing.
                      case "AstrologerAstroTopic":
                        if (this.payload != null)
                        {
                          JSONObject payloadJson = new JSONObject(this.payload);
                          if (payloadJson.has("AstroTopic"))
                          {
                            JSONObject topicJson = new JSONObject(payloadJson.getString("AstroTopic"));

                            this.astroTopicId = String.valueOf(topicJson.getInt("AstroTopicId"));
                            this.categoryName = topicJson.getString("Name");
                            HashSet countries = new HashSet();
                            countries.add(this.astroTopicId);
                            this.filterFields.countries = countries;
                            this.filterFields.searchText = this.astroTopicId;
                          }
                        }
                        break;
                      // AstroCampaignId is read from the outer payload, next to AstroCampaign, and
                      // written to the static AdviceUtils.campaignId only when present.
                      case "AstrologerCampaign":
                        if (this.payload != null)
                        {
                          JSONObject payloadJson = new JSONObject(this.payload);
                          if (payloadJson.has("AstroCampaign"))
                          {
                            JSONObject campaignJson = new JSONObject(payloadJson.getString("AstroCampaign"));

                            this.categoryName = campaignJson.getString("Name");
                            if (payloadJson.has("AstroCampaignId"))
                            {
                              AdviceUtils.campaignId = payloadJson.getInt("AstroCampaignId");
                            }
                          }
                        }
                        break;
                      case "Wallet":
                        if (this.payload != null)
                        {
                          JSONObject walletJson = new JSONObject(this.payload);
                          if (walletJson.has("ccode"))
                          {
                            this.ccode = walletJson.getString("ccode");
                          }
                        }
                        break;
                      // Uses the same AstroCampaign wrapper as AstrologerCampaign, but
                      // UserCampaignId is read from inside the campaign object rather than from
                      // the outer payload.
                      case "UserCampaign":
                        if (this.payload != null)
                        {
                          JSONObject payloadJson = new JSONObject(this.payload);
                          if (payloadJson.has("AstroCampaign"))
                          {
                            JSONObject campaignJson = new JSONObject(payloadJson.getString("AstroCampaign"));

                            this.categoryName = campaignJson.getString("Name");
                            if (campaignJson.has("UserCampaignId"))
                            {
                              AdviceUtils.campaignId = campaignJson.getInt("UserCampaignId");
                            }
                          }
                        }
                        break;
                      // All four mall payload types share one shape, and only ProductTypeId from
                      // the AyMall object is kept.
                      case "YogiiMallCategory":
                      case "YogiiMallCampaign":
                      case "YogiiMallProduct":
                      case "YogiiMallProductItem":
                        if (this.payload != null)
                        {
                          JSONObject payloadJson = new JSONObject(this.payload);
                          if (payloadJson.has("AyMall"))
                          {
                            JSONObject mallJson = new JSONObject(payloadJson.getString("AyMall"));

                            this.productTypeId = mallJson.getInt("ProductTypeId");
                          }
                        }
                        break;
                      // All three web fields come from webData in order, and getString throws on
                      // the first missing one, so a missing webUrl leaves webHeading set but
                      // webUrl and signUpRequired untouched.
                      case "WebView":
                        if (this.payload != null)
                        {
                          JSONObject payloadJson = new JSONObject(this.payload);
                          if (payloadJson.has("webData"))
                          {
                            JSONObject webJson = new JSONObject(payloadJson.getString("webData"));

                            this.webHeading = webJson.getString("headingName");
                            this.webUrl = webJson.getString("webUrl");
                            this.signUpRequired = webJson.getString("signUpRequired");
                          }
                        }
                        break;
                      case "TrialOffer":
                        if (this.payload != null)
                        {
                          JSONObject payloadJson = new JSONObject(this.payload);
                          if (payloadJson.has("TryBuyOffer"))
                          {
                            JSONObject offerJson = new JSONObject(payloadJson.getString("TryBuyOffer"));

                            this.categoryName = offerJson.getString("Name");
                          }
                        }
                        break;
                      // Reuses the AstroCategory wrapper but keeps only GroupName, without the id
                      // or any filter change.
                      case "Recommended":
                        try
                        {
                          if (this.payload != null)
                          {
                            JSONObject payloadJson = new JSONObject(this.payload);
                            if (payloadJson.has("AstroCategory"))
                            {
                              JSONObject categoryJson = new JSONObject(payloadJson.getString("AstroCategory"));

                              this.categoryName = categoryJson.getString("GroupName");
                            }
                          }
                        }
                        catch (JSONException e)
                        {
                          e.printStackTrace();
                        }
                        break;
                    }
                  }
                  catch (Exception e)
                  {
                    CrashReporter.getInstance().report(e);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Uri.parse does not throw, but getQueryParameter throws on a non-hierarchical URI, and
    // handleDeepLink throws on a missing or non-numeric ProductTypeId; all of these are only
    // printed. The coupon is read first, so it is kept even when classification fails.
    if (this.launchIntent.getDataString() != null)
    {
      String dataString = this.launchIntent.getDataString();
      if (dataString != null)
      {
        try
        {
          Uri parsedUri = Uri.parse(dataString);
          AdviceUtils.couponCode = parsedUri.getQueryParameter("ccode");
          handleDeepLink(parsedUri);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    AppContextHolder b1 = AppContextHolder.instance;
    FeatureFlags featureFlags = FeatureFlags.instance;
    // Enable automatic app event logging
    if (!IgnoredCrashSources.isIgnored(FeatureFlags.class))
    {
      try
      {
        UserSetting autoLogSetting = FeatureFlags.autoLogSetting;
        autoLogSetting.value = Boolean.TRUE;
        autoLogSetting.settingsUpdatedAt = System.currentTimeMillis();

        // When the flags are already initialized the changed setting is stored directly; otherwise
        // initialize runs, with the new value already written into the shared setting object.
        if (FeatureFlags.initialized.get())
        {

          featureFlags.storeSetting(autoLogSetting);
        }
        else
        {
          featureFlags.initialize();
        }
      }
      catch (Throwable ignored)
      {
        IgnoredCrashSources.handle(FeatureFlags.class, ignored);
      }
    }
    AppContextHolder.autoInitEnabled = true;
    AppContextHolder.autoInitEnabled = true;
    SplashCallbacks callback2 = new SplashCallbacks(this);
    String storedAuthToken = AppContextHolder.getApplicationId();
    Context Context = getApplicationContext();
    // DispatchTask runs on the holder's executor with the application context and application id,
    // and reports to its own SplashCallbacks instance.
    AppContextHolder.getExecutor().execute(new DispatchTask(Context, storedAuthToken, callback2, 26));
    // Resolve a pending dynamic link, preferring link data carried in the intent
    LinkService linkHandler = LinkService.getInstance();
    Intent intent = getIntent();
    LinkServiceImpl linkServiceImpl = (LinkServiceImpl) linkHandler;
    String dynamicLinkUrl;
    if (intent != null)
    {
      dynamicLinkUrl = intent.getDataString();
    }
    else
    {
      dynamicLinkUrl = null;
    }
    // The fetch is always issued with the intent's data string, which may be null; link data
    // carried in the intent only replaces the task that the listener is attached to.
    MeasurementBridge measurementBridge = linkServiceImpl.measurementBridge;
    FetchLinkCall fetchLinkCall = new FetchLinkCall(measurementBridge, dynamicLinkUrl);
    Task2 pendingDynamicLink = linkServiceImpl.api.doCall(1, fetchLinkCall);
    if (intent != null)
    {
      PendingLinkData pendingLinkData = null;
      Parcelable.Creator<DynamicLinkData> creator = DynamicLinkData.CREATOR;
      byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");

      // The extra holds a parcel as bytes, which ReportHelper.parseParcelable turns back into
      // DynamicLinkData through its CREATOR; a missing extra or a null result keeps the fetched
      // task.
      DynamicLinkData data = (DynamicLinkData) (byteArrayExtra == null ? null : ReportHelper.parseParcelable(byteArrayExtra, creator));
      if (data != null)
      {
        pendingLinkData = new PendingLinkData(data);
      }
      if (pendingLinkData != null)
      {
        pendingDynamicLink = TaskResults.forValue(pendingLinkData);
      }
    }
    SplashCallbacks callback3 = new SplashCallbacks(this);
    PhoneAuthExecutor mainExecutor = TaskExecutorPool.mainThread;
    SuccessDispatcher dispatcher = new SuccessDispatcher(mainExecutor, callback3);
    // The dispatcher delivers to SplashCallbacks on the main-thread executor; it is added to the
    // chosen task's listeners and registered with the object BugReportScreen.forActivity returns
    // for this activity, and flush runs only after both steps.
    pendingDynamicLink.listeners.add(dispatcher);
    BugReportScreen.forActivity(this).register(dispatcher);
    pendingDynamicLink.flush();
    // From API 33 the delay depends on the notification state: 600 ms when notifications are
    // enabled, 2000 ms when they are not, and 600 ms if the check itself throws. Earlier versions
    // always wait 600 ms.
    if (Build.VERSION.SDK_INT >= 33)
    {
      try
      {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager.areNotificationsEnabled())
        {
          new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 23), 600L);
        }
        else
        {
          new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 23), 2000L);
        }
      }
      catch (Exception e)
      {
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 23), 600L);
      }
    }
    else
    {
      // The no-argument Handler binds to the calling thread's looper, which is the main looper
      // because onCreate runs on it.
      new Handler().postDelayed(new TaskRunnable(this, 23), 600L);
    }
    // Screen height is stored after the delayed task is posted, but that task cannot run until
    // onCreate returns because both share the main looper, so the value is set by then.
    final DisplayMetrics displaymetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    AdviceUtils.screenHeight = displaymetrics.heightPixels;
  }

  @Override
  public final void onFailureProfileShared(TrueError typeQuery)
  {

  }

  @Override
  public final void onSuccessProfileShared(TrueProfile trueProfile)
  {

  }

  @Override
  public final void onVerificationRequired(TrueError trueError)
  {

  }

  /**
   * Fades the anchor out with fade_out_hide and keeps its final state because fillAfter is set;
   * the view to hide and the follow-up listener are handed to FillAfterAnimationListener. The
   * listener is attached right after startAnimation, and the animation itself only begins on a
   * later frame.
   */
  public static void animateThenRun(final View anchor, final View toHide, final Animation.AnimationListener afterHide)
  {
    final Animation animation = AnimationUtils.loadAnimation(anchor.getContext(), com.telvavia.phone.advice.R.anim.fade_out_hide);
    animation.setFillAfter(true);
    anchor.startAnimation(animation);
    animation.setAnimationListener(new FillAfterAnimationListener(toHide, afterHide));
  }

  /**
   * Initialized along with the instance, ahead of onCreate, so registerReceiver there always gets
   * a non-null receiver.
   */
  public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 18);

  /**
   * The unregister must match the registration in onCreate. createTtaAppUser's pending call is
   * cancelled only when the helper was created.
   */
  @Override
  public final void onDestroy()
  {
    unregisterReceiver(this.connectivityReceiver);
    if (this.createTtaAppUser != null)
    {
      this.createTtaAppUser.canelCall();
    }
    super.onDestroy();
  }

  /**
   * Classifies the URI by substring tests on its path, where the first match wins, and fills
   * deepLinkType plus any slug or query fields the route needs. Order matters because some keys
   * contain others: astrologyarticles before articles, YogiiMallProductItem before
   * YogiiMallProduct, the specific YogiiMall pages before YogiiMall, user-e-pass.aspx before
   * user-e-pass, and /astrologer/tarot-reader before tarot. A null URI or path, or a path with no
   * match, leaves deepLinkType as it was.
   */
  public final void handleDeepLink(Uri uri)
  {
    if ((uri != null) && (uri.getPath() != null))
    {
      // For "/astrologer/expert/some-name.aspx" the slug is the last segment cut at its first dot,
      // giving "some-name"; a segment without a dot is kept whole.
      if (uri.getPath().contains("astrologer/expert"))
      {
        this.deepLinkType = "celebrityastrologer";
        this.astrologerSlug = uri.getLastPathSegment();
        int dotIndex = this.astrologerSlug.indexOf(".");
        if (dotIndex != -1)
        {
          this.astrologerSlug = this.astrologerSlug.substring(0, dotIndex);
        }
      }
      else if (uri.getPath().contains("celebrityastrologer"))
      {
        this.deepLinkType = "celebrityastrologer";
        this.astrologerSlug = uri.getLastPathSegment();
        int dotIndex = this.astrologerSlug.indexOf(".");
        if (dotIndex != -1)
        {
          this.astrologerSlug = this.astrologerSlug.substring(0, dotIndex);
        }
      }
      else if (uri.getPath().contains("astrologyarticles"))
      {
        this.deepLinkType = "astrologyarticles";
        this.astrologerSlug = uri.getLastPathSegment();
        int dotIndex = this.astrologerSlug.indexOf(".");
        if (dotIndex != -1)
        {
          this.astrologerSlug = this.astrologerSlug.substring(0, dotIndex);
        }
      }
      else if ((!uri.getPath().contains("articles")) && (!uri.getPath().contains("blog")))
      {
        if (uri.getPath().contains("callingpack.aspx"))
        {
          this.deepLinkType = "callingpack.aspx";
        }
        else if ((!uri.getPath().contains("registration.aspx")) && (!uri.getPath().contains("login.aspx")))
        {
          if (uri.getPath().contains("talk-to-astrologers"))
          {
            this.deepLinkType = "talk-to-astrologers";
          }
          else if (uri.getPath().contains("products"))
          {
            // products is tested before shop, so a path containing both counts as a product;
            // either way the raw last segment becomes productSlug, with no dot trimming.
            this.deepLinkType = "products";
            this.productSlug = uri.getLastPathSegment();
          }
          else if (uri.getPath().contains("shop"))
          {
            this.deepLinkType = "shop";
            this.productSlug = uri.getLastPathSegment();
          }
          else if (uri.getPath().contains("UserLoyality"))
          {
            this.deepLinkType = "UserLoyality";
          }
          else if ((!uri.getPath().contains("astrologer-live")) && (!uri.getPath().contains("astrologerLive")))
          {
            if (uri.getPath().contains("customer-loyalty-reward"))
            {
              this.deepLinkType = "UserLoyality";
            }
            else if (uri.getPath().contains("/astrologer/tarot-reader"))
            {
              this.deepLinkType = "tarot-reader";
            }
            else if (uri.getPath().contains("tarot"))
            {
              this.deepLinkType = "Tarot";
            }
            else if (uri.getPath().contains("monthly"))
            {
              this.deepLinkType = "DailyHoroscopeMonthly";
            }
            else if (uri.getPath().contains("horoscopes"))
            {
              this.deepLinkType = "DailyHoroscope";
            }
            else if (uri.getPath().contains("panchang"))
            {
              this.deepLinkType = "PanchangScreen";
            }
            else if (uri.getPath().contains("user-e-pass.aspx"))
            {
              this.deepLinkType = "EPassPurchase";
            }
            else if (uri.getPath().contains("user-e-pass"))
            {
              this.deepLinkType = "GiftExpressPass";
            }
            else if (uri.getPath().contains("free-astrology-consultation"))
            {
              this.deepLinkType = "deepFreeAstrologyConsultation";
            }
            else if (uri.getPath().contains("astrologer_topics"))
            {
              // Underscores in the name parameter become spaces, so "love_life" gives "love life";
              // the id stays a raw string and is null when absent.
              this.deepLinkType = "astrologer_topics";
              String topicNameParam = uri.getQueryParameter("topicName");
              if (topicNameParam != null)
              {
                this.topicName = topicNameParam.replace("_", " ");
              }
              this.topicId = uri.getQueryParameter("topicId");
            }
            else if (uri.getPath().contains("astrologer_category"))
            {
              this.deepLinkType = "astrologer_category";
              String categoryNameParam = uri.getQueryParameter("categoryName");
              if (categoryNameParam != null)
              {
                this.categoryLabel = categoryNameParam.replace("_", " ");
              }
              this.categoryId = uri.getQueryParameter("categoryId");
            }
            else if (uri.getPath().contains("astrologer_trending"))
            {
              // Reads the same categoryName and categoryId parameters as astrologer_category but
              // into separate fields, so the two routes never overwrite each other.
              this.deepLinkType = "astrologer_trending";
              String trendingNameParam = uri.getQueryParameter("categoryName");
              if (trendingNameParam != null)
              {
                this.trendingName = trendingNameParam.replace("_", " ");
              }
              this.trendingCategoryId = uri.getQueryParameter("categoryId");
            }
            else if (uri.getPath().contains("user_campaign"))
            {
              this.deepLinkType = "user_campaign";
              String campaignNameParam = uri.getQueryParameter("campaignName");
              if (campaignNameParam != null)
              {
                this.campaignName = campaignNameParam.replace("_", " ");
              }
              this.campaignId = uri.getQueryParameter("campaignId");
            }
            else if (uri.getPath().contains("web_campaign"))
            {
              // The heading goes into campaignName, which user_campaign also uses; web_url and
              // signUpRequired are kept raw and may be null.
              this.deepLinkType = "web_campaign";
              String headingNameParam = uri.getQueryParameter("headingName");
              this.webCampaignUrl = uri.getQueryParameter("web_url");
              this.webSignUpRequired = uri.getQueryParameter("signUpRequired");
              if (headingNameParam != null)
              {
                this.campaignName = headingNameParam.replace("_", " ");
              }
            }
            else if (uri.getPath().contains("YogiiMallCategory"))
            {
              // ProductTypeId is required: requireNonNull throws NullPointerException when it is
              // absent and parseInt throws NumberFormatException on non-digits. Both are caught by
              // the caller in onCreate, with deepLinkType already set.
              this.deepLinkType = "YogiiMallCategory";
              String productTypeIdParam = uri.getQueryParameter("ProductTypeId");
              Objects.requireNonNull(productTypeIdParam);
              this.productTypeId = Integer.parseInt(productTypeIdParam);
            }
            else if (uri.getPath().contains("YogiiMallCampaign"))
            {
              this.deepLinkType = "YogiiMallCampaign";
              String productTypeIdParam = uri.getQueryParameter("ProductTypeId");
              Objects.requireNonNull(productTypeIdParam);
              this.productTypeId = Integer.parseInt(productTypeIdParam);
            }
            else if (uri.getPath().contains("YogiiMallProductItem"))
            {
              this.deepLinkType = "YogiiMallProductItem";
              String productTypeIdParam = uri.getQueryParameter("ProductTypeId");
              Objects.requireNonNull(productTypeIdParam);
              this.productTypeId = Integer.parseInt(productTypeIdParam);
            }
            else if (uri.getPath().contains("YogiiMallProduct"))
            {
              this.deepLinkType = "YogiiMallProduct";
              String productTypeIdParam = uri.getQueryParameter("ProductTypeId");
              Objects.requireNonNull(productTypeIdParam);
              this.productTypeId = Integer.parseInt(productTypeIdParam);
            }
            else if (uri.getPath().contains("YogiiMallCart"))
            {
              this.deepLinkType = "YogiiMallCart";
            }
            else if (uri.getPath().contains("astrologer_profile"))
            {
              this.deepLinkType = "astrologer_profile";
              this.profileSlug = uri.getQueryParameter("slug");
            }
            else if (uri.getPath().contains("YogiiMallWishList"))
            {
              this.deepLinkType = "YogiiMallWishList";
            }
            else if (uri.getPath().contains("YogiiMall"))
            {
              this.deepLinkType = "YogiiMall";
            }
            else if (uri.getPath().contains("redeem-code"))
            {
              AdviceUtils.deepLinkAction = "redeem-code";
            }
            else if (uri.getPath().contains("/astrologer/palm-reader"))
            {
              this.deepLinkType = "palm-reader";
            }
            else if (uri.getPath().contains("/astrologer/numerologist"))
            {
              this.deepLinkType = "numerologist";
            }
            else if (uri.getPath().contains("/astrologer/vastu"))
            {
              this.deepLinkType = "vastu";
            }
            else if (uri.getPath().contains("/astrologer/feng-shui"))
            {
              this.deepLinkType = "feng-shui";
            }
            else if (uri.getPath().contains("/astrologer/career"))
            {
              this.deepLinkType = "career";
            }
            else if (uri.getPath().contains("/astrologer/love"))
            {
              this.deepLinkType = "love";
            }
            else if (uri.getPath().contains("/astrologer/finance"))
            {
              this.deepLinkType = "finance";
            }
            else if (uri.getPath().contains("/astrologer/marriage"))
            {
              this.deepLinkType = "marriage";
            }
            else if (uri.getPath().contains("/astrologer/money"))
            {
              this.deepLinkType = "money";
            }
            else if (uri.getPath().contains("/astrologer/daily-life"))
            {
              this.deepLinkType = "daily-life";
            }
            else if (uri.getPath().contains("/astrologer/kp"))
            {
              this.deepLinkType = "kp";
            }
            else if (uri.getPath().contains("/astrologer/nadi"))
            {
              this.deepLinkType = "nadi";
            }
            else if (uri.getPath().contains("/astrologer/vedic"))
            {
              this.deepLinkType = "vedic";
            }
            else if (uri.getPath().contains("/astrologer/prasna"))
            {
              this.deepLinkType = "prasna";
            }
            else if (uri.getPath().contains("/astrologer/psychic-reader"))
            {
              this.deepLinkType = "psychic-reader";
            }
            else if (uri.getPath().contains("/astrologer/reiki-healer"))
            {
              this.deepLinkType = "reiki-healer";
            }
            else if (uri.getPath().contains("/astrologer/aura-reader"))
            {
              this.deepLinkType = "aura-reader";
            }
            else if (uri.getPath().contains("/astrologer/crystal-ball-reader"))
            {
              this.deepLinkType = "crystal-ball-reader";
            }

          }
          else
          {
            // Any path containing astrologer-live or astrologerLive lands here, ahead of every
            // check in the branch above.
            this.deepLinkType = "astrologerLive";
          }
        }
        else
        {
          // registration.aspx and login.aspx paths both map to "registration.aspx".
          this.deepLinkType = "registration.aspx";
        }
      }
      else
      {
        // Plain article and blog paths take their slug by the same dot rule as the astrologer
        // routes, and any failure is only printed.
        this.deepLinkType = "articles";
        try
        {
          this.astrologerSlug = uri.getLastPathSegment();
          int dotIndex = this.astrologerSlug.indexOf(".");
          if (dotIndex != -1)
          {
            this.astrologerSlug = this.astrologerSlug.substring(0, dotIndex);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Maps a raw notification type to the route key used for the screen tag, logging a Firebase
   * event for most types. Aliases collapse: "Article" and "blog" give "articles",
   * "astrologer-live" gives "astrologerLive", and "Wallet" gives "callingpack.aspx". Unknown types
   * come back unchanged with no event, as do the session and mall types. The argument must be
   * non-null because switching on a null String throws; both callers check for this first.
   */
  public final String mapNotificationType(String payloadType)
  {
    String mappedType;
    switch (payloadType)
    {
      case "Article":
      case "blog":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_article");
        mappedType = "articles";
        break;
      case "BlogArticle":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_blog");
        mappedType = "astrologyarticles";
        break;
      case "AstrologerProfile":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_astro_profile");
        mappedType = "celebrityastrologer";
        break;
      case "astrologer-live":
      case "astrologerLive":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_yogi_live");
        mappedType = "astrologerLive";
        break;
      case "Youniverse":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_youniverse");
        mappedType = "Youniverse";
        break;
      case "AstrologerCampaign":
        SharedHelpers.logEvent(this.firebaseAnalytics, "Astrology_Campaign");
        mappedType = "AstrologerCampaign";
        break;
      case "AstroYogiGalaxy":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_galaxy_page");
        mappedType = "AstroYogiGalaxy";
        break;
      case "newSupplyAstrologer":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_new_astrologer");
        mappedType = "newSupplyAstrologer";
        break;
      case "Calrolix":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_calrolix");
        mappedType = "Calrolix";
        break;
      case "Video":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_video");
        mappedType = "Video";
        break;
      case "FreeAstrologyConsultation":
        SharedHelpers.logEvent(this.firebaseAnalytics, "Free_Astrology_Consultation");
        mappedType = "FreeAstrologyConsultation";
        break;
      case "CompletedSession":
        mappedType = "CompletedSession";
        break;
      case "PendingPayment":
        mappedType = "PendingPayment";
        break;
      case "UpcomingSession":
        mappedType = "UpcomingSession";
        break;
      case "CancelledSession":
        mappedType = "CancelledSession";
        break;
      case "EPassPurchase":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_EPass_Purchage");
        mappedType = "EPassPurchase";
        break;
      case "TarotReading":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_tarot_reading");
        mappedType = "TarotReading";
        break;
      case "TarotMonthly":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_tarot_monthly");
        mappedType = "TarotMonthly";
        break;
      case "TarotYearly":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_tarot_yearly");
        mappedType = "TarotYearly";
        break;
      case "Matchmaking":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_matchmaking");
        mappedType = "Matchmaking";
        break;
      case "OneRupeeNoConsultation":
        mappedType = "OneRupeeNoConsultation";
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_one_rupee_consultation");
        break;
      case "DailyHoroscopeYearly":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_Horoscope_yearly");
        mappedType = "DailyHoroscopeYearly";
        break;
      case "DailyHoroscopeWeekly":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_Horoscope_weekly");
        mappedType = "DailyHoroscopeWeekly";
        break;
      case "DailyHoroscopeMonthly":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_Horoscope_monthly");
        mappedType = "DailyHoroscopeMonthly";
        break;
      case "GiftExpressPass":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_gift_ePass");
        mappedType = "GiftExpressPass";
        break;
      case "Wallet":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_wallet_offer");
        mappedType = "callingpack.aspx";
        break;
      case "NewWallet":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_New_Wallet");
        mappedType = "NewWallet";
        break;
      case "UserLoyality":
      case "customer-loyalty-reward":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_user_loyalty");
        mappedType = "UserLoyality";
        break;
      case "DailyHoroscope":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_daily_horoscope");
        mappedType = "DailyHoroscope";
        break;
      case "UserDailyHoroscope":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_Horoscope_today");
        mappedType = "UserDailyHoroscope";
        break;
      case "YogiiMallProductItem":
        mappedType = "YogiiMallProductItem";
        break;
      case "YogiiMallProduct":
        mappedType = "YogiiMallProduct";
        break;
      case "YogiiMallCategory":
        mappedType = "YogiiMallCategory";
        break;
      case "YogiiMallCampaign":
        mappedType = "YogiiMallCampaign";
        break;
      case "YogiiMallWishList":
        mappedType = "YogiiMallWishList";
        break;
      case "YogiiMall":
        mappedType = "YogiiMall";
        break;
      case "YogiiMallCart":
        mappedType = "YogiiMallCart";
        break;
      case "PanchangScreen":
        SharedHelpers.logEvent(this.firebaseAnalytics, "notification_panchang");
        mappedType = "PanchangScreen";
        break;
      default:
        mappedType = payloadType;
        break;
    }
    return mappedType;
  }

  /**
   * Picks the screen tag, then starts the logo fade with a SplashAnimationListener built with 0
   * for a logged-in user, 1 for a guest and 2 for neither. Guests lose the MyWallet dynamic
   * shortcut, and users who are neither lose AstroProfile, AstrologerList and MyWallet. It needs
   * viewBinding and the routing fields that onCreate sets.
   */
  public static void startSplashAnimation(newSplashScreen screen)
  {
    String notificationSource = AdviceUtils.notificationSource;

    // A web deep link wins over a notification ClickAction, which wins over the pending static
    // action; the first two branches leave that static action in place.
    if (screen.deepLinkType != null)
    {
      screen.screenTag = screen.deepLinkType;
    }
    else if (screen.clickAction != null)
    {
      screen.screenTag = screen.clickAction;
    }
    else if (AdviceUtils.pendingClickAction != null)
    {
      // The pending action is consumed only on this branch, and its analytics event name is built
      // from it: "PN_action_id_Calrolix" for "Calrolix".
      screen.screenTag = AdviceUtils.pendingClickAction;
      SharedHelpers.logEvent(screen.firebaseAnalytics, "PN_action_id_" + screen.screenTag);
      AdviceUtils.pendingClickAction = null;
    }
    else
    {
      screen.screenTag = "Other";
    }
    if (AppPreferences.getLoggedInUser(screen) != null)
    {
      SharedViewBinding binding = screen.viewBinding;
      animateThenRun((ConstraintLayout) binding.contentLayout, (AppCompatImageView) binding.logoView, new SplashAnimationListener(screen, 0));
    }
    else if (AppPreferences.getGuestUser(screen) != null)
    {
      // ShortcutManager exists from API 25, so older devices skip the shortcut removal and only
      // run the animation.
      if ((Build.VERSION.SDK_INT >= 25) && (Build.VERSION.SDK_INT >= 25))
      {
        ShortcutManager shortcutManager = (ShortcutManager) screen.getSystemService("shortcut");
        ArrayList<String> shortcutIds = new ArrayList<>();
        shortcutIds.add("MyWallet");
        shortcutManager.removeDynamicShortcuts(shortcutIds);
      }
      SharedViewBinding binding = screen.viewBinding;
      animateThenRun((ConstraintLayout) binding.contentLayout, (AppCompatImageView) binding.logoView, new SplashAnimationListener(screen, 1));
    }
    else
    {
      if ((Build.VERSION.SDK_INT >= 25) && (Build.VERSION.SDK_INT >= 25))
      {
        ShortcutManager shortcutManager = (ShortcutManager) screen.getSystemService("shortcut");
        ArrayList<String> shortcutIds = new ArrayList<>();
        shortcutIds.add("AstroProfile");
        shortcutIds.add("AstrologerList");
        shortcutIds.add("MyWallet");
        shortcutManager.removeDynamicShortcuts(shortcutIds);
      }
      SharedViewBinding binding = screen.viewBinding;
      animateThenRun((ConstraintLayout) binding.contentLayout, (AppCompatImageView) binding.logoView, new SplashAnimationListener(screen, 2));
    }
  }
}
