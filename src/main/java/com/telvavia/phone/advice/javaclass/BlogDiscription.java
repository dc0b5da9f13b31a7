/*
 * Shows one article and fetches it by id or slug when the launching intent does not carry it
 * whole. If either cached token is missing or empty, a token refresh runs first, and its callback
 * starts the load whatever the refresh returned. The article's HTML body is rendered with its
 * images, and taps on links inside it go to other screens, to a new copy of this screen, or to a
 * browser. Twenty seconds after creation it may look up an ongoing live show, limited by a stored
 * last-sync time, and offer it in a bottom sheet that opens the stream. A remote-config value can
 * reveal a talk button, and a connectivity receiver keeps a shared flag that the network calls
 * check first.
 */
package com.telvavia.phone.advice.javaclass;

import config.RemoteConfigSettings;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import databinding.BlogDiscriptionBinding;
import databinding.BottomSheetLiveBinding;
import databinding.PopupMenuBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.instabug.bug.BugReporting;
import app.core.InstabugFacade;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.blogdiscriptionapicall.BlogDiscriptionAPICall;
import com.telvavia.phone.advice.apicall.blogdiscriptionapicall.MainBlogDiscriptionData;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.Data;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowApi;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowResponse;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.VariantXX;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.beans.IndexingAppDeta;
import com.telvavia.phone.advice.liveShow.model.LoginDetails;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.services.AppIndexingUpdateService;
import com.telvavia.phone.advice.utils.NetworkChecker;
import com.telvavia.phone.advice.utils.DateUtils;
import com.telvavia.phone.advice.services.AuthUtils;

import listeners.TokenRefreshListener;
import listeners.OnLiveShowListener;
import listeners.BlogListListener;

import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import common.AppInitializer;
import common.AppState;
import com.telvavia.phone.advice.utils.PicassoImageGetter;

import linkify.TextLinkifier;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

/**
 * Receives three asynchronous results through its listener interfaces: the live show lookup, the
 * token refresh and the article fetch. Each callback starts the next step of the screen.
 */
public class BlogDiscription extends BaseActivityMain implements OnLiveShowListener , TokenRefreshListener, BlogListListener {
    // Views bound by the view binding.
    @BindView(R.id.article_heading_dis)
    TextView article_heading_dis;
    @BindView(R.id.article_discription_dis)
    TextView article_discription_dis;
    @BindView(R.id.image_article_dis)
    ImageView image_article_dis;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tvHtmUrl)
    TextView tvHtmUrl;
    @BindView(R.id.share_new)
    ImageView share_new;
    @BindView(R.id.instant_call_text)
    TextView instant_call;

    /**
     * Inflated first in onCreate, and almost every view access below goes through it, including
     * the cleanup in onDestroy.
     */
    private BlogDiscriptionBinding binding;
    private BlogDiscriptionAPICall blogApi;
    /**
     * Null until the intent supplies a parcelled article or onBlogDataLoaded takes the first item
     * of the fetched list. bindBlogContent reads it without a null check, so it must be set before
     * that call.
     */
    private NewBlogData blogData;
    /**
     * Starts as the intent's slug. routeLink overwrites it with the last path segment of a tapped
     * link, so handleDeepLink and shareBlog use whichever value was set last.
     */
    private String slug;
    /**
     * An absent extra gives 0, and 0 makes callSetData fetch only when a slug is present.
     */
    private int articleId;
    /**
     * Filled with the fetched article's meta title, keywords and source URL, then handed to the
     * indexing service.
     */
    private IndexingAppDeta indexingData;
    private Typeface boldTypeface;
    private Typeface lightTypeface;

    private OnGoingLiveShowApi liveShowApi;
    private RefreshTokenApi refreshTokenApi;

    URL shareUrl;
    String linkType;
    /**
     * Holds the last tapped link; only the "Other" route reads it, to open it in a browser.
     */
    private String linkUrl;
    private FirebaseAnalytics analytics;
    private LoginDetails loginDetails;
    /**
     * These five texts are written by showLiveShowBanner and read by openLiveShow, so a join tap
     * uses whatever the last banner parsed. They keep their previous values (empty at first) when
     * parsing fails.
     */
    private String dayText = "";
    private String monthText = "";
    private String timeText = "";
    private String dateText = "";
    private String topicText = "";
    /**
     * Created by scheduleLiveShowPopup; onDestroy clears its queue so the delayed live-show check
     * cannot run after the screen is gone.
     */
    private Handler handler;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Rewrites the app-wide AppState.isConnected flag on every connectivity broadcast.
     * loadRefreshUpdateAPI and callSetData read that flag before any network call.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppState.isConnected = NetworkChecker.isNetworkAvailable(BlogDiscription.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else here touches a view.
        binding = BlogDiscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-BOLD.TTF");
        lightTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-LIGHT.TTF");

        // Created before the delayed check is scheduled, because fetchOngoingLiveShow calls it;
        // this activity is also its result listener.
        liveShowApi = new OnGoingLiveShowApi(this, this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        fetchRemoteConfig();
        scheduleLiveShowPopup();


        analytics = FirebaseAnalytics.getInstance(this);
        indexingData = new IndexingAppDeta();

        //Receiver on Connectivity state
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Stays registered for the activity's whole life and is unregistered in onDestroy.
        registerReceiver(connectivityReceiver, intentFilter);

        binding.btnTalkToAstrologer.setOnClickListener(createTalkClickListener());

        // Runs before the token check below, which reads static token fields of AppInitializer.
        AppInitializer.initialize(this);

        try {
            // Three extras choose the source: a parcelled article, a nonzero ArticleId, or a slug.
            blogData = getIntent().getParcelableExtra("BlogListData");

            slug = getIntent().getStringExtra("slug");
            articleId = getIntent().getIntExtra("ArticleId", 0);

            // Bundle is used to send additional information to firebase
            Bundle params = new Bundle();

            // Item name precedence: parcelled article id, then a nonzero intent id, then the slug.
            // With id 0 and slug "moon-signs" the name is "moon-signs". With neither, the event is
            // logged with an empty bundle.
            if (blogData == null) {
                if (articleId != 0) {
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, articleId + "");
                } else {
                    if (slug != null) {

                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, slug + "");
                    }
                }
            } else {
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, blogData.getArticleId() + "");
            }

            analytics.logEvent("Article_Description_Screen", params);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.blog_discription_menu);

        if (getSupportActionBar() != null) {
            // The title is hidden because the custom toolbar text view shows the article name
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Typeface semiBoldTypeface=Typeface.createFromAsset(getAssets(),"OPEN-SANS-SEMI-BOLD.TTF");
        binding.toolbarLayout.tvToolbarTitle.setTypeface(semiBoldTypeface);

        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_main);

        binding.tvBlogTitle.setTypeface(boldTypeface);
        binding.tvBlogContent.setTypeface(lightTypeface);

        // Refresh the token first when none is cached
        if (AppInitializer.accessToken != null && AppInitializer.refreshToken != null) {
            if (!AppInitializer.accessToken.isEmpty() && !AppInitializer.refreshToken.isEmpty()) {
                callSetData();
            } else {
                loadRefreshUpdateAPI();
            }
        } else {
            loadRefreshUpdateAPI();
        }
    }
    /**
     * Posts one check, 20000 ms (twenty seconds) after creation, to the handler of the creating
     * thread. It does not repeat.
     */
    private void scheduleLiveShowPopup() {
        handler = new Handler();
        handler.postDelayed(this::checkLiveShowBanner, 20000);
    }
    // Fetches the ongoing live show at most once every 30 minutes
    private void checkLiveShowBanner() {

        // With no stored sync time, no lookup has been recorded yet, so it fetches at once.
        if (AuthUtils.getLastSyncTime(getApplicationContext()) != null) {
            Calendar calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm aa", Locale.ENGLISH);
            Date dt = null;

            // String Last Sync Time
            try {
                // A parse failure leaves dt null, and then no fetch happens at all on this visit.
                dt = sdf.parse(AuthUtils.getLastSyncTime(getApplicationContext()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dt != null) {
                calendar.setTime(dt);
                // Example: a last sync at 10:00 gives a threshold of 10:30. A check at 10:31
                // fetches; a check at exactly 10:30 does not, because after() is strict.
                calendar.add(Calendar.MINUTE, 30);
                String curretntTimeBefore20;
                curretntTimeBefore20 = sdf.format(calendar.getTime());

                //current time
                Calendar calendarcurrent = Calendar.getInstance();
                // Formatting and re-parsing now with the same pattern drops the seconds, so both
                // sides are compared to the minute.
                String currentTime = sdf.format(calendarcurrent.getTime());
                Date date1 = new Date();
                Date date2 = new Date();

                try {
                    date1 = sdf.parse(curretntTimeBefore20);
                    date2 = sdf.parse(currentTime);
                    if (date1 != null && date2 != null) {
                        if (date2.after(date1)) {
                            fetchOngoingLiveShow();
                            //Today Current date is higher then previous date.
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            fetchOngoingLiveShow();
        }
    }

    private void fetchRemoteConfig(){
        // One hour is set as the minimum fetch interval. The fetch below passes twelve hours in
        // seconds (43200) as its own cache expiration.
        remoteConfig.setConfigSettingsAsync(
                new RemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600L)
                        .build()
        );
        remoteConfig.fetch(TimeUnit.HOURS.toSeconds(12))
                .addOnSuccessListener(this, this::onRemoteConfigFetched);
    }
    private void onRemoteConfigFetched(Void unused) {
        remoteConfig.activate();

        String live_banner_visibility = remoteConfig.getString(AppState.remoteVisibilityKey);

        // Only a case-insensitive "Visible" shows the talk button; any other value leaves the
        // button as the layout set it.
        if (live_banner_visibility.equalsIgnoreCase("Visible")) {
            binding.btnTalkToAstrologer.setVisibility(View.VISIBLE);
        }
    }

    private void loadRefreshUpdateAPI() {
        // Offline, only a toast is shown. callSetData is then never reached from this path, so the
        // article does not load on this visit.
        if (AppState.isConnected) {

            try {
                refreshTokenApi = new RefreshTokenApi(this, this);
                // Sends the stored access token, the device id and the installed version code.
                refreshTokenApi.getRefreshToken(AuthUtils.getAccessToken(this),AuthUtils.getDeviceId(this), updateAvailableCheck());
            } catch (Exception e) {

                FirebaseCrashlytics.getInstance().recordException(e);

                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns this package's versionCode, or 0 when the package lookup fails.
     */
    private int updateAvailableCheck() {
        int versionCode = 0;
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The talk button takes the same route as a tapped "talk-to-astrologers" link.
     */
    private void onTalkClick(View view){
        handleDeepLink("talk-to-astrologers");
    }

    private View.OnClickListener createTalkClickListener() {
        return this::onTalkClick;
    }
    private void onPopupItemClick(PopupWindow window, View v) {
        // Dismisses the popup before the bug-reporting UI opens over the screen.
        window.dismiss();
        InstabugFacade.setPrimaryColor(ContextCompat.getColor(BlogDiscription.this, R.color.orange));
        BugReporting.setReportTypes(0, 1);
        BugReporting.show(0);
    }

    /**
     * With asDropAnchor true, the top and bottom options are hidden and the feedback option is
     * left. Any failure while building or showing the popup is only printed.
     */
    private void showMenu(final View anchor, final boolean asDropAnchor) {
        @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})


        PopupWindow popup;
        try {

            PopupMenuBinding popupMenuBinding = PopupMenuBinding.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View rootView = popupMenuBinding.getRoot();
            if (asDropAnchor) {
                popupMenuBinding.menuOptionTop.setVisibility(View.GONE);
                popupMenuBinding.menuOptionBottom.setVisibility(View.GONE);
            }
            // Measuring with zero specs (unspecified) gives the content its natural size before
            // the wrap-content window is shown.
            rootView.measure(0, 0);
            popup = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popup.showAsDropDown(anchor, 0, 0, 0);
            // The listener is set after showing; it needs the popup reference so it can dismiss
            // it.
            popupMenuBinding.menuOptionFeedback.setOnClickListener(v -> onPopupItemClick(popup, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the current time as the last sync before the request is sent. The thirty-minute window
     * therefore starts at the request, and a failed request still counts as a sync.
     */
    private void fetchOngoingLiveShow() {
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm aa", Locale.ENGLISH);
        String currenttTimeSync = sdf.format(calendar.getTime());
        AuthUtils.saveLastSyncTime(getApplicationContext(), currenttTimeSync);
        liveShowApi.getLiveOnGoingShow();
    }

    private void bindBlogContent() {
        try {
            if (blogData.getCoustumThumbnailImage() != null) {
                // Clears any earlier image first so a stale one is not shown while Glide loads.
                binding.ivBlogImage.setImageDrawable(null);
                try {
                    if (blogData.getCoustumThumbnailImage() != null) {
                        // Disk caching is off. The default drawable serves as both the placeholder
                        // and the image shown on error.
                        Glide.with(this).load(blogData.getCoustumThumbnailImage().getAbsoluteUrl())
                                .placeholder(R.drawable.bloglistdefault)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                .error(R.drawable.bloglistdefault)
                                .into(binding.ivBlogImage);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }

        if (blogData.getPageName() != null) {
            binding.tvBlogTitle.setText(Html.fromHtml(blogData.getPageName()));
        }
        // The toolbar gets the title as decoded plain text, and only when it is non-empty; an
        // empty result keeps the previous toolbar text.
        if (blogData.getPageName() != null) {
            String title = Html.fromHtml(blogData.getPageName()).toString();
            if (!title.isEmpty())
                binding.toolbarLayout.tvToolbarTitle.setText(title);
        }

        if (blogData.getPageData() != null && !blogData.getPageData().isEmpty()) {


            // Serves as the image getter, so img tags in the HTML are loaded into this text view.
            PicassoImageGetter htmlTagHandler = new PicassoImageGetter(binding.tvBlogContent);
            Spannable html;
            // From API 24 the legacy HTML mode is passed explicitly; older versions use the
            // overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                html = (Spannable) Html.fromHtml(blogData.getPageData(), Html.FROM_HTML_MODE_LEGACY, htmlTagHandler, null);
            } else {
                html = (Spannable) Html.fromHtml(blogData.getPageData(), htmlTagHandler, null);
            }
            binding.tvBlogContent.setText(html);
            // LinkMovementMethod makes the link spans respond to taps before TextLinkifier
            // attaches its own listener.
            binding.tvBlogContent.setMovementMethod(LinkMovementMethod.getInstance());

            // Link taps inside the article are routed through the app
            TextLinkifier.with(binding.tvBlogContent)
                    .useDefaults()
                    .setOnLinkClickListener((textView, url) -> onLinkClicked(textView, url))
                    .apply();
        }
    }
    private boolean onLinkClicked(View textView, String url) {
        // Kept in a field because handleDeepLink gets only the route name, and the "Other" route
        // needs the URL.
        linkUrl = url;

        // Returning true below reports the tap as handled.
        routeLink(linkUrl);
        return true;
    }
    /**
     * Checks substrings in order, so the first match wins. Any link containing "expert" takes the
     * first branch. A celebrityastrologer link is excluded from the astrologer branch and reaches
     * the third. A null link does nothing.
     */
    private void routeLink(String link) {
        String trimString;
        if (link != null) {
            if (link.contains("expert")) {
                linkType = "expert";
                // Keeps the text after the last slash, cut at the first dot. For example
                // ".../expert/ravi-k.aspx" gives "ravi-k". A segment without a dot is kept whole.
                trimString = link.substring(link.lastIndexOf("/") + 1);
                int ltrimString = trimString.indexOf(".");
                if (ltrimString != -1) {
                    trimString = trimString.substring(0, ltrimString);
                }
                slug = trimString;
                handleDeepLink("expert");
            } else if (link.contains("astrologer") && !link.contains("celebrityastrologer")) {
                linkType = "astrologer";
                handleDeepLink("astrologer");
            } else if (link.contains("celebrityastrologer")) {
                linkType = "celebrityastrologer";
                trimString = link.substring(link.lastIndexOf("/") + 1);
                int ltrimString = trimString.indexOf(".");
                if (ltrimString != -1) {
                    trimString = trimString.substring(0, ltrimString);
                }
                slug = trimString;
                handleDeepLink("celebrityastrologer");
            } else if (link.contains("astrologyarticles") || link.contains("articles")) {
                linkType = "astrologyarticles";
                trimString = link.substring(link.lastIndexOf("/") + 1);
                int ltrimString = trimString.indexOf(".");
                if (ltrimString != -1) {
                    trimString = trimString.substring(0, ltrimString);
                }
                slug = trimString;

                // ".../articles.aspx" yields the slug "articles", and a trailing slash yields an
                // empty slug. Both go back to the list instead of opening an article.
                if (slug != null && !slug.isEmpty() && !slug.equalsIgnoreCase("articles")) {
                    handleDeepLink("astrologyarticles");
                } else {
                    linkType = "articles";
                    handleDeepLink("articles");
                }
            } else if (link.contains("talk-to-astrologers")) {
                linkType = "talk-to-astrologers";
                handleDeepLink("talk-to-astrologers");
            } else if (link.contains("callingpack.aspx")) {
                linkType = "callingpack.aspx";
                handleDeepLink("callingpack.aspx");
            } else if (link.contains("registration.aspx")) {
                linkType = "registration.aspx";
                handleDeepLink("registration.aspx");
            } else {
                linkType = "Other";
                handleDeepLink("Other");
            }
        }
    }

    /**
     * A route without a case, such as "callingpack.aspx" or "registration.aspx", falls through to
     * default and does nothing.
     */
    private void handleDeepLink(String route) {
        switch (route) {

            case "articles":
                // Goes through this class's onBackPressed, which also finishes the activity.
                BlogDiscription.this.onBackPressed();
                break;
            case "astrologer":
            case "talk-to-astrologers":
                Intent talkToAstroIntent = new Intent(BlogDiscription.this,
                        AstroListMainViewAll.class);
                // The Deeplink flag marks these screens as opened from a link.
                talkToAstroIntent.putExtra("Deeplink", true);
                startActivity(talkToAstroIntent);
                break;
            case "expert":
            case "celebrityastrologer":
                Intent intent=new Intent(BlogDiscription.this, AstroProfile.class);
                // Passes the slug that routeLink just extracted.
                intent.putExtra("slug", slug);
                intent.putExtra("Deeplink", true);
                startActivity(intent);
                break;
            case "astrologyarticles":
                // Opens the linked article in a fresh instance of this screen with id 0, so the
                // new screen looks it up by slug. finish keeps the old article off the back stack.
                Intent articleIntent=new Intent(BlogDiscription.this, BlogDiscription.class);
                articleIntent.putExtra("slug", slug);
                articleIntent.putExtra("ArticleId", 0);
                startActivity(articleIntent);
                finish();
                break;
            case "Other":
                try {
                    // Redirect to Browser
                    Uri uri = Uri.parse(linkUrl);
                    Intent browsereIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(browsereIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BlogDiscription.this, getApplicationContext().getResources().getString(R.string.please_install_web_browser), Toast.LENGTH_LONG).show();

                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void showLiveShowBanner(OnGoingLiveShowResponse onGoingLiveShowResponse) {
        try {
            // Skipped while the activity is finishing, so the dialog is not attached to a dying
            // window.
            if (!isFinishing()) {
                if (onGoingLiveShowResponse != null && onGoingLiveShowResponse.getData() != null) {

                    BottomSheetDialog dialog = new BottomSheetDialog(BlogDiscription.this);
                    BottomSheetLiveBinding bottomSheetLiveBinding = BottomSheetLiveBinding.inflate(getLayoutInflater());
                    dialog.setContentView(bottomSheetLiveBinding.getRoot());

                    DateFormat dateGiven = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    DateFormat parsDayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
                    DateFormat parsMonthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
                    DateFormat dateTimeReturn = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                    DateFormat fomattedTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    DateFormat requiredFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date date = null;
                    Date dateTimeNew = null;

                    // Only the first show in the list is used, and an empty list shows nothing.
                    // The analytics event fires once per banner shown.
                    if (onGoingLiveShowResponse.getData().size() > 0) {
                        analytics.logEvent("Discoverable_live_show_banner", new Bundle());

                        try {
                            // The schedule date yields three texts: dd-MM-yyyy, the day number and
                            // the short month name. The from-time becomes a 12-hour time, e.g.
                            // "18:30:00" gives "06:30 PM". A date parse failure skips all four
                            // texts. A time parse failure updates only the date texts.
                            date = dateGiven.parse(onGoingLiveShowResponse.getData().get(0).getScheduleDate());
                            dateText = requiredFormat.format(date);
                            dayText = parsDayFormat.format(date);
                            monthText = parsMonthFormat.format(date);
                            dateTimeNew = dateTimeReturn.parse(onGoingLiveShowResponse.getData().get(0).getFromTime().getValue());
                            String dateTimeString = fomattedTime.format(dateTimeNew);
                            timeText = dateTimeString;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (onGoingLiveShowResponse.getData().get(0).getTopicSecondLine() != null) {
                            // Joins the two topic lines with a space when the second is non-null;
                            // otherwise the first line is used alone.
                            topicText = onGoingLiveShowResponse.getData().get(0).getTopicFirstLine() + " " + onGoingLiveShowResponse.getData().get(0).getTopicSecondLine();
                        } else {
                            topicText = onGoingLiveShowResponse.getData().get(0).getTopicFirstLine();
                        }
                        bottomSheetLiveBinding.ivClose.setOnClickListener(v -> onLiveBannerClose(dialog,v));
                        bottomSheetLiveBinding.layoutBanner.setOnClickListener(v -> onBannerJoin(dialog, onGoingLiveShowResponse, v));
                        bottomSheetLiveBinding.btnJoinLive.setOnClickListener(v -> onBannerJoinButton(dialog, onGoingLiveShowResponse, v));
                        bottomSheetLiveBinding.tvInvitingTitle.setTypeface(boldTypeface);
                        bottomSheetLiveBinding.tvLiveText.setTypeface(boldTypeface);
                        bottomSheetLiveBinding.tvInvitingTitle.setText(onGoingLiveShowResponse.getData().get(0).getFirstName() + " IS INVITING");
                        // Loads the first variant of the profile image. Any exception in this
                        // block reaches the outer catch before dialog.show, so the sheet does not
                        // appear.
                        Glide.with(this)
                                .load(onGoingLiveShowResponse.getData().get(0).getProfileImage().getVariant().get(0).getAbsoluteUrl())
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                .into(bottomSheetLiveBinding.ivAstrologerImage);
                        dialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close only dismisses the sheet and logs the event.
     */
    private void onLiveBannerClose(BottomSheetDialog dialog, View v){
        dialog.dismiss();
        analytics.logEvent("Discoverable_live_banner_close", new Bundle());
    }

    /**
     * The banner area and the join button (below) act the same: dismiss, open the stream, and log
     * the same event.
     */
    private void onBannerJoin(BottomSheetDialog dialog, OnGoingLiveShowResponse onGoingLiveShowResponse, View v){
        dialog.dismiss();
        openLiveShow(onGoingLiveShowResponse);
        analytics.logEvent("Discoverable_banner_to_live_show", new Bundle());
    }

    private void onBannerJoinButton(BottomSheetDialog dialog, OnGoingLiveShowResponse onGoingLiveShowResponse, View v){
        dialog.dismiss();
        openLiveShow(onGoingLiveShowResponse);
        analytics.logEvent("Discoverable_banner_to_live_show", new Bundle());
    }


    /**
     * Builds LoginDetails from the first show in the response. A stored access token selects the
     * user's email and name (a fixed default name when the stored one is null or empty). Without a
     * token, the email is empty and the name is "Guest". The result stays in the loginDetails
     * field; the intent below carries only the stream id.
     */
    private void openLiveShow(OnGoingLiveShowResponse onGoingLiveShowResponse) {
        if (AuthUtils.getAccessToken(this) != null) {
            String nameGet = "StarGuideUser";
            if (AuthUtils.getUserName(this) != null && !AuthUtils.getUserName(this).isEmpty()) {
                nameGet = AuthUtils.getUserName(this);
            }
            loginDetails = new LoginDetails(onGoingLiveShowResponse.getData().get(0).getChanneld(), onGoingLiveShowResponse.getData().get(0).getChanneld(), onGoingLiveShowResponse.getData().get(0).getAccessToken(),
                    onGoingLiveShowResponse.getData().get(0).getAstrologerLoginId(), onGoingLiveShowResponse.getData().get(0).getFirstName() + " "
                    + onGoingLiveShowResponse.getData().get(0).getLastName(), onGoingLiveShowResponse.getData().get(0).getAstrologerLiveStreamId(),
                    AuthUtils.getUserEmail(this), nameGet, onGoingLiveShowResponse.getData().get(0).getProfileImage().getVariant().get(0).getAbsoluteUrl(),
                    onGoingLiveShowResponse.getData().get(0).getAstroRating()
                    , onGoingLiveShowResponse.getData().get(0).getExperienceYear(),
                    DateUtils.dayWithSuffix(dayText) + " " + monthText, timeText, onGoingLiveShowResponse.getData().get(0).getAstroCategoryNameDltd(), topicText,
                    onGoingLiveShowResponse.getData().get(0).getViewsCount(), onGoingLiveShowResponse.getData().get(0).getIsLiveShowConsultation(), dateText,
                    true, AuthUtils.getUserId(this), AppState.appName);
        } else {
            loginDetails = new LoginDetails(onGoingLiveShowResponse.getData().get(0).getChanneld(), onGoingLiveShowResponse.getData().get(0).getChanneld(), onGoingLiveShowResponse.getData().get(0).getAccessToken(),
                    onGoingLiveShowResponse.getData().get(0).getAstrologerLoginId(), onGoingLiveShowResponse.getData().get(0).getFirstName() + " "
                    + onGoingLiveShowResponse.getData().get(0).getLastName(), onGoingLiveShowResponse.getData().get(0).getAstrologerLiveStreamId(),
                    "", "Guest", onGoingLiveShowResponse.getData().get(0).getProfileImage().getVariant().get(0).getAbsoluteUrl(),
                    onGoingLiveShowResponse.getData().get(0).getAstroRating()
                    , onGoingLiveShowResponse.getData().get(0).getExperienceYear(),
                    DateUtils.dayWithSuffix(dayText) + " " + monthText, timeText, onGoingLiveShowResponse.getData().get(0).getAstroCategoryNameDltd(), topicText,
                    onGoingLiveShowResponse.getData().get(0).getViewsCount(), onGoingLiveShowResponse.getData().get(0).getIsLiveShowConsultation(), dateText,
                    true, AuthUtils.getUserId(this), AppState.appName);
        }
        InstabugFacade.logUserEvent("Watch_live_show");
        Intent streamintent = new Intent(this, LiveStreamingActivity.class);
        streamintent.putExtra("liveStreamId", onGoingLiveShowResponse.getData().get(0).getAstrologerLiveStreamId());
        startActivity(streamintent);
    }

    /**
     * Enqueues the indexing data with job id 42. JobIntentService requires every enqueue for the
     * same service class to use the same id.
     */
    private void updateAppIndexing() {
        if (indexingData != null) {
            try {
                Intent msgIntent = new Intent();
                msgIntent.putExtra("indexingAppDeta", indexingData);
                JobIntentService.enqueueWork(this, AppIndexingUpdateService.class, 42, msgIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Called from onCreate or after the token refresh. A parcelled article is bound at once.
     * Otherwise the article is fetched by a nonzero id, or by a non-null slug. With neither,
     * nothing loads. Offline, only a toast is shown.
     */
    private void callSetData() {
        if (blogData == null) {
            if (articleId != 0) {
                if (AppState.isConnected) {
                    blogApi = new BlogDiscriptionAPICall(this, this);
                    blogApi.BlogListGetDataPazeVise(articleId, slug);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }

            } else {
                if (slug != null) {
                    if (AppState.isConnected) {
                        blogApi = new BlogDiscriptionAPICall(this, this);
                        blogApi.BlogListGetDataPazeVise(articleId, slug);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        } else {
            bindBlogContent();
        }
        // The share listener is attached in every branch, even when nothing was loaded; shareBlog
        // then does nothing because blogData is null.
        binding.ivShare.setOnClickListener(v -> onShareClick(v));

    }

    private void onShareClick(View v){
        shareBlog();
    }

    /**
     * A non-null response with null data, a null list or an empty list leaves the screen unchanged
     * and shows no message.
     */
    @Override
    public void onBlogDataLoaded(MainBlogDiscriptionData response, String error) {
        if (response != null) {
            if (response.getData() != null) {
                if (response.getData().getList() != null) {
                    if (!response.getData().getList().isEmpty()) {
                        blogData = response.getData().getList().get(0);
                        // The indexing fields are copied before binding, so updateAppIndexing
                        // sends them for the article just shown.
                        indexingData.setMetaTitle(blogData.getMetaTitle());
                        indexingData.setMetaKeyword(blogData.getMetaKeyword());
                        indexingData.setSourceUrl(blogData.getSourceUrl());
                        bindBlogContent();
                        updateAppIndexing();
                    }
                }

            }
        } else {
            if (error != null) {
                // A null error and the literal "fail" both show the generic message; any other
                // error text is shown as it is.
                if (error.equalsIgnoreCase("fail")) {
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Shares only when the article, its title and its source URL are all non-null; otherwise the
     * tap does nothing.
     */
    public void shareBlog() {

        // Bundle is used to send additional information to firebase
        Bundle params = new Bundle();

        if (blogData != null && blogData.getPageName() != null && blogData.getSourceUrl() != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey, I saw this on StarGuide and think it's great.");

            try {
                // A non-null slug is trimmed and used as the article path, as in
                // "articles/<slug>.aspx". Without a slug, the link points to the article list
                // page. If building the URL throws, the exception is recorded and shareUrl keeps
                // its earlier value.
                if (slug != null) {
                    shareUrl = new URL("https://links.starguide.example/?link=https://www.starguide.example/articles/" + slug.trim() + ".aspx");

                } else {
                    shareUrl = new URL("https://links.starguide.example/?link=https://www.starguide.example/articles.aspx");
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            try {
                analytics.logEvent("Share_Blog", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            shareIntent.putExtra(Intent.EXTRA_TEXT, blogData.getPageName() + "\n " + shareUrl + "\n Copyright StarGuide");
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, "Share via"));


        }
    }
    @Override
    public void getTokenRefresh(MainBeanRefreshToken responseBean, String error) {
        // Loads the article whatever the refresh returned, so a failed refresh still leads to an
        // attempt with the current tokens.
        callSetData();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish after super makes the screen close even if the base class would not.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blog_discription_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling pending calls keeps late callbacks from touching views after destruction.
        if (blogApi != null) {
            blogApi.canelCall();
        }
        if (liveShowApi != null) {
            liveShowApi.cancelCall();
        }
        if (refreshTokenApi != null) {
            refreshTokenApi.canelCall();
        }
        binding.ivBlogImage.setImageDrawable(null);
        // handler is always set in onCreate, so clearing its queue here stops the pending
        // live-show check.
        handler.removeCallbacksAndMessages(null);
        // Matches the registration in onCreate; leaving it out would leak the receiver.
        unregisterReceiver(connectivityReceiver);

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case R.id.ivMenu:
                // The popup is anchored to the menu item's view; if that view is not found, the
                // tap does nothing here.
                final View menuItemView = findViewById(R.id.ivMenu);
                if (menuItemView != null) {
                    showMenu(menuItemView, true);
                }
                // After break, control reaches the superclass call; only the home case returns
                // true directly.
                break;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the shared flag on each resume instead of waiting for the next broadcast.
        AppState.isConnected = NetworkChecker.isNetworkAvailable(this);
    }

    @Override
    public void onLiveShowResponse(@Nullable OnGoingLiveShowResponse response, @Nullable String error) {
        // The error is ignored; a null response makes showLiveShowBanner show nothing.
        showLiveShowBanner(response);
    }

    // Click handlers the view binding attaches.
    void shareAstroProfile() {
        // Shares the current article the same way the share icon does.
        shareBlog();
    }
}
