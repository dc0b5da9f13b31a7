/*
 * Shows one blog article, either from a parcel handed over in the launching intent or by fetching
 * it by article id or slug. The screen is built in onCreate, which binds views, starts a
 * remote-config fetch, schedules a delayed task and reads the intent. It then loads the article at
 * once, or first refreshes a token when the stored pusher or cluster key is missing, with
 * getTokenRefresh continuing into loadBlog. A fetched article comes back through
 * handleBlogResponse, which stores it, queues an indexing job and calls bindBlogContent to fill
 * the title, toolbar subtitle, thumbnail and HTML body. A second path, recordTimedDialog, stores a
 * timestamp and asks for ongoing live shows, and onLiveShowResponse offers the first one in a
 * bottom sheet.
 */
package com.telvavia.phone.advice.javaclass;

import app.callbacks.CommonUtils;

import app.listeners.ClickDispatcher;

import app.callback.dispatch.HtmlTextUtils;

import app.tasks2.PhoneAuthExecutor;

import layouts.LayoutBinding;

import cache.CacheStrategy;

import binding.ToolbarBinding;

import tasks.DefaultExecutors;
import tasks.ExecutorListener;
import tasks.ListenerRegistry;
import tasks.Task2;

import app.update.DispatchReceiver;

import helpers.TaskUtils;

import analytics.EventLogger;

import callbacks.BlogDataListener;
import app.listeners4.LiveShowListener;
import app.listeners4.TokenRefreshListener2;

import app.ui.callbacks.BlogLoadCallback;
import app.ui.callbacks.BlogShareClickListener;
import app.ui.callbacks.LinkClickHandler;
import app.ui.callbacks.LiveShowBannerClickListener;

import app.tasks3.TaskRunnable;

import app.capture.CaptureUtils;

import com.telvavia.phone.advice.utils.NetworkChecker;

import app.preferences.AppPreferences;

import locator.ServiceLocator;

import app.timing.TimeStamp;

import app.background.tasks.CallableTask;

import config.Provider;
import config.ProviderRegistry;

import runners.SharedExecutor;

import crash.CrashReporter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.JobIntentService;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bumptech.glide.Glide;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.blogdiscriptionapicall.BlogDiscriptionAPICall;
import com.telvavia.phone.advice.apicall.blogdiscriptionapicall.MainBlogDiscriptionData;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowApi;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowResponse;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.beans.IndexingAppDeta;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.services.AppIndexingUpdateService;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.CommonHeadingErrorDialog;
import com.telvavia.phone.advice.utils.PicassoImageGetter;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Screen for one article; blogData, slug and articleId come from the intent, and
 * AdviceUtils.isOnline gates every network request made here.
 */
public class BlogDescription extends BaseActivityMain implements BlogDataListener, LiveShowListener, TokenRefreshListener2 {

    public static final int DEFAULT_VALUE = 0;

    public LayoutBinding binding;
    /**
     * Null until it arrives as the "BlogListData" parcel or is taken from the first list entry of
     * a fetch response; bindBlogContent dereferences it without a null check.
     */
    public NewBlogData blogData;
    public BlogDiscriptionAPICall blogApi;
    public String slug;
    public OnGoingLiveShowApi liveShowApi;
    /**
     * Read from the "ArticleId" extra with 0 as default; 0 makes loadBlog fall back to the slug.
     */
    public int articleId;
    public Typeface boldTypeface, lightTypeface;
    public FirebaseAnalytics analytics;
    public Handler handler;
    public Provider remoteConfig;
    public CommonHeadingErrorDialog errorDialog;
    public URL blogUrl;
    public IndexingAppDeta indexingData;
    public String linkUrl;
    /**
     * Set from the "Notification" extra; onBackPressed uses it to decide whether to rebuild the
     * main screen.
     */
    public boolean fromNotification;
    public RefreshTokenApi refreshTokenApi;

    /**
     * With no article in hand, requests it by id or, failing that, by slug; both branches make the
     * same call with both values. Example: articleId 0 and slug "x" takes the slug branch;
     * articleId 0 and slug null requests nothing and leaves the page empty. When blogData is
     * already set, it binds at once.
     */
    public final void loadBlog() {
        if (blogData == null) {
            if (articleId != 0) {
                // isOnline is refreshed only in onResume, which runs after onCreate, so a first
                // load sees whatever value an earlier screen left.
                if (AdviceUtils.isOnline) {
                    blogApi = new BlogDiscriptionAPICall(this,this);
                    blogApi.BlogListGetDataPazeVise(articleId,slug);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.error_msg_noElse) , Toast.LENGTH_SHORT).show();

                }
            } else if (slug != null) {
                if (AdviceUtils.isOnline) {
                    blogApi = new BlogDiscriptionAPICall(this,this);
                    blogApi.BlogListGetDataPazeVise(articleId,slug);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.error_msg_noElse) , Toast.LENGTH_SHORT).show();

                }
            }
        } else {
            bindBlogContent();
        }

        ((ImageView) binding.closeView).setOnClickListener(new BlogShareClickListener(this, 1));


    }

    /**
     * Takes only the first entry of the returned list. A non-null result whose data or list is
     * null or empty does nothing and shows no message.
     */
    public final void handleBlogResponse(MainBlogDiscriptionData result, String status) {
        if (result != null) {
            if (result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                blogData = result.getData().getList().get(0);
                // indexingData is created in onCreate before any load starts, so it is non-null by
                // the time a response arrives.
                indexingData.metaTitle = blogData.getMetaTitle();
                indexingData.metaKeyword = blogData.getMetaKeyword();
                indexingData.sourceUrl = blogData.getSourceUrl();
                // Bound before the indexing job is queued, so a failure to queue does not stop the
                // page from showing.
                bindBlogContent();

                if (indexingData != null) {
                    try {
                        Intent msgIntent = new Intent();
                        msgIntent.putExtra("indexingAppDeta", indexingData);
                        // Hands the filled indexing data to AppIndexingUpdateService in the
                        // background; 42 is the job id given to JobIntentService, and any
                        // exception is only printed.
                        JobIntentService.enqueueWork(
                                this,
                                AppIndexingUpdateService.class,
                                42,
                                msgIntent
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (status != null) {
                // Compared ignoring case, so "fail" or "FAIL" shows the generic message, while any
                // other status text is shown to the user as it is.
                if (status.equalsIgnoreCase("fail")) {
                    Toast.makeText(this, getResources().getString(R.string.something_went_wrong) , Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(this, status, Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.something_went_wrong) , Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Routes a deep-link type string to a screen; a type not listed here falls through the switch
     * and does nothing.
     */
    public final void handleDeeplink(String deepLinkMainType) {
        switch (deepLinkMainType) {
            case "astrologer":
            case "talk-to-astrologers":
                Intent intentService = new Intent(this, AstroListMainViewAll.class);
                intentService.putExtra("Deeplink", true);
                intentService.putExtra("screenTagCameFrom", deepLinkMainType);
                startActivity(intentService);
                break;
            case "celebrityastrologer":
            case "expert":
                // Passes this screen's own slug field as the profile slug.
                startActivity(new Intent(this, AstroProfile.class)
                        .putExtra("slug", slug)
                        .putExtra("Deeplink", true)
                        .putExtra("screenTagCameFrom", deepLinkMainType));
                break;
            case "articles":
                // Goes back through onBackPressed, which also finishes this screen.
                onBackPressed();
                break;
            case "astrologyarticles":
                // Restarts this screen with the current slug and ArticleId 0, so the new
                // instance's loadBlog takes the slug branch, and this one finishes.
                Intent refresh = new Intent(this, BlogDescription.class);
                refresh.putExtra("slug", slug);
                refresh.putExtra("ArticleId", 0);
                startActivity(refresh);
                finish();
                break;
            case "Other":
                try {
                    // Opens linkUrl with any app able to view it; when none is installed a long
                    // toast is shown instead of a crash.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getApplicationContext().getResources().getString(R.string.no_related_apps_found), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * When the user is not restricted, logs the event and opens streaming for the first show's
     * stream id; otherwise it replaces any open error dialog with a new one so two never stack.
     */
    public final void openLiveShow(OnGoingLiveShowResponse liveShowResponse) {
        if (!AdviceUtils.isRestricted(this)) {
            EventLogger.logEvent("Watch_live_show");
            Intent intent = new Intent(this, LiveStreamingActivity.class);
            // Assumes the data list has at least one entry; onLiveShowResponse only wires this
            // path when the list is non-empty.
            intent.putExtra("liveStreamId", liveShowResponse.getData().get(0).getAstrologerLiveStreamId());
            startActivity(intent);
        } else {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
            errorDialog = new CommonHeadingErrorDialog(this, new BlogLoadCallback(this));
            errorDialog.show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Opened from a notification, there may be no screen beneath, so the main screen is
        // launched on tab 0 in a fresh task; finish then runs on both paths.
        if (fromNotification) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Notification", false);
            intent.putExtra("Tab", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.activityzoomin, R.anim.activityslideout);
        } else {
            super.onBackPressed();
        }
        finish();
    }


    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or the
     * receiver leaks or unregistering throws.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be complete before anything else touches views, so inflation and lookup
        // come first.
        View view = getLayoutInflater().inflate(2131558600, null, false);

        // Binds the layout's child views; the first one missing is reported by its resource name
        RelativeLayout root = null;
        // missingId is set before each lookup, so when one returns null the exception names
        // exactly that view; the deepest lookup is only checked for presence and not kept.
        int missingId = 2131361966;
        TextView contentText = ViewBindings.findChildViewById(view, 2131361966);
        if (contentText != null) {
            missingId = 2131361968;
            TextView titleText = ViewBindings.findChildViewById(view, 2131361968);
            if (titleText != null) {
                missingId = 2131363230;
                ImageView thumbnailImage = ViewBindings.findChildViewById(view, 2131363230);
                if (thumbnailImage != null) {
                    missingId = 2131363611;
                    TextView actionText = ViewBindings.findChildViewById(view, 2131363611);
                    if (actionText != null) {
                        missingId = 2131365140;
                        ImageView closeImage = ViewBindings.findChildViewById(view, 2131365140);
                        if (closeImage != null) {
                            missingId = 2131365498;
                            View headerRoot = ViewBindings.findChildViewById(view, 2131365498);
                            if (headerRoot != null) {
                                ToolbarBinding header = ToolbarBinding.bind(headerRoot);
                                missingId = 2131365889;
                                if (ViewBindings.findChildViewById(view, 2131365889) != null) {
                                    root = (RelativeLayout) view;
                                    binding = new LayoutBinding(root, contentText, titleText, thumbnailImage, actionText, closeImage, header, 7);
                                }
                            }
                        }
                    }
                }
            }
        }
        // root stays null unless every lookup succeeded, so any missing view ends creation with an
        // exception naming that view.
        if (root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(root);
        // Loaded before any binding because bindBlogContent and the live-show sheet set these
        // typefaces on their text.
        boldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-BOLD.TTF");
        lightTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-LIGHT.TTF");
        liveShowApi = new OnGoingLiveShowApi(this, this);
        ProviderRegistry registry = ServiceLocator.getInstance().getService(ProviderRegistry.class);
        // The remote-config provider is looked up by name through the service locator and reused
        // for the settings task and the fetch below.
        remoteConfig = registry.getProvider("firebase");

        // Apply the config settings, then fetch with a 12-hour cache and report completion to this screen
        TimeStamp settingsBuilder = new TimeStamp(2);
        // Builds settings with an interval of 3600 seconds and registers a task that applies them
        // to the provider.
        settingsBuilder.setInterval(3600L);
        TimeStamp settings = new TimeStamp(settingsBuilder);
        TaskUtils.register(remoteConfig.source, new CallableTask(1, remoteConfig, settings));

        // 12 hours gives a cache window of 43200 seconds for the fetch.
        long cacheExpiration = TimeUnit.HOURS.toSeconds(12);
        Task2 fetchTask = remoteConfig.fetcher.fetchWithin(cacheExpiration)
                .onSuccess(SharedExecutor.INSTANCE, new androidx.work.impl.model.a(28));
        BlogLoadCallback completeCallback = new BlogLoadCallback(this);
        PhoneAuthExecutor mainExecutor = DefaultExecutors.mainExecutor;
        ExecutorListener completeListener = new ExecutorListener(mainExecutor, completeCallback);
        // The completion listener runs on the main executor and is tied to this activity's
        // registry; dispatchIfComplete then asks the task to notify it if the fetch has already
        // finished.
        fetchTask.listenerQueue.enqueue(completeListener);
        ListenerRegistry.forActivity(this).register(completeListener);
        fetchTask.dispatchIfComplete();
        handler = new Handler();
        // Runs a TaskRunnable 20000 ms, that is 20 seconds, after creation; onDestroy removes it
        // if the screen closes first.
        handler.postDelayed(new TaskRunnable(this,15), 20000);
        analytics = FirebaseAnalytics.getInstance(this);
        // Must exist before loadBlog can lead to handleBlogResponse, which writes into it.
        indexingData = new IndexingAppDeta();
        IntentFilter receiverFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, receiverFilter);
        ((TextView) binding.actionView).setOnClickListener(new BlogShareClickListener(this, 0));
        // Loads the stored keys that the pusher and cluster check below reads.
        AppUtils.loadPreferenceKeys(this);
        // Intent reading and analytics sit inside a catch for NullPointerException, so a missing
        // extra is reported to the crash reporter and creation goes on.
        try {
            if (getIntent().getParcelableExtra("BlogListData") != null) {
                blogData = getIntent().getParcelableExtra("BlogListData");

            }
            slug = getIntent().getStringExtra("slug");
            articleId = getIntent().getIntExtra("ArticleId", 0);
            fromNotification = getIntent().getBooleanExtra("Notification", false);

            Bundle bundle = new Bundle();
            // The analytics item name prefers the passed article's id, then a non-zero articleId,
            // then the slug. Example: no parcel, ArticleId 0 and slug "x" logs "x"; with neither
            // set, the bundle goes out with no item name.
            if(blogData == null) {
                if (articleId != 0) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ""+articleId);
                } else if (slug != null) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ""+slug);
                }
            } else {
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ""+blogData.getArticleId());
            }

            analytics.a(bundle, "Article_Description_Screen");

        } catch (NullPointerException ex) {
            CrashReporter.getInstance().recordException(ex);
        }
        // The toolbar becomes the action bar with its title hidden and an up button shown; two
        // menus are inflated into it directly and a third comes from onCreateOptionsMenu.
        setSupportActionBar(((ToolbarBinding) binding.headerView).secondaryToolbar);
        ((ToolbarBinding) binding.headerView).secondaryToolbar.inflateMenu(R.menu.menu_hoome_share);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Typeface semiBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        ((ToolbarBinding) binding.headerView).subtitleView.setTypeface(semiBold);
        ((ToolbarBinding) binding.headerView).secondaryToolbar.inflateMenu(R.menu.blog_menu);


        ((TextView) binding.titleView).setTypeface(boldTypeface);
        ((TextView) binding.contentView).setTypeface(lightTypeface);

        // A null or empty pusher or cluster key means a token refresh must finish first;
        // getTokenRefresh then calls loadBlog whatever the refresh result.
        if (AppUtils.pusherKey == null
                || AppUtils.clusterKey == null
                || AppUtils.pusherKey.isEmpty()
                || AppUtils.clusterKey.isEmpty()) {


            if (AdviceUtils.isOnline) {
                try {

                    refreshTokenApi = new RefreshTokenApi(this, this);
                    String realToken = AppPreferences.getRealToken(this);
                    String splashToken = AppPreferences.getSplashToken(this);
                    // versionCode stays 0 if the package lookup fails, and the refresh is still
                    // sent.
                    int versionCode = 0;
                    try {
                        versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    refreshTokenApi.getRefreshToken(realToken, splashToken, versionCode);

                } catch (Exception ex) {
                    CrashReporter.getInstance().recordException(ex);
                }
            } else {
                // Offline with missing keys, nothing is loaded; only a toast is shown.
                Toast.makeText(this, getResources().getString(R.string.error_msg_noElse) , Toast.LENGTH_SHORT).show();

            }

        } else {
            loadBlog();

        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the home-share menu to the options menu and returns true so it is displayed.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_hoome_share, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
            // Pending calls are cancelled so their callbacks cannot reach a destroyed screen.
            if (blogApi != null) {
                blogApi.canelCall();
            }
        if (liveShowApi != null) {
            liveShowApi.cancelCall();
        }

        if (refreshTokenApi != null) {
            refreshTokenApi.canelCall();
        }
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        ((ImageView) binding.imageView).setImageDrawable(null);
        // Passing null removes every pending callback and message, including the delayed
        // TaskRunnable from onCreate.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // This id routes to onBackPressed so the up button follows the same notification-aware
        // path as the back key.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        // Shows a drop-down popup anchored to the menu item's view, with two of its views hidden;
        // the result of super is returned even when the popup was shown.
        if (item.getItemId() == R.id.action_menu) {
            View menuItemView = findViewById(R.id.action_menu);
            if (menuItemView != null) {
                try {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    SharedViewBinding binding = SharedViewBinding.inflatePopupOptions(inflater);
                    View popupView = (LinearLayout) binding.b;

                    ((TextView) binding.c).setVisibility(View.GONE);
                    binding.e.setVisibility(View.GONE);
                    // Measured before the PopupWindow is built so its wrap-content size is known
                    // when shown.
                    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                    PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.showAsDropDown(menuItemView, 0, 0, 0);

                    ((TextView) binding.d).setOnClickListener(new ClickDispatcher(14,this,popupWindow));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves early when the screen is finishing or the response or its data is null. An empty list
     * builds the sheet but never shows it; any exception, such as a missing image variant, is only
     * printed.
     */
    @Override
    public final void onLiveShowResponse(OnGoingLiveShowResponse liveShowResponse) {
        try {
            if (isFinishing() || liveShowResponse == null || liveShowResponse.getData() == null) {
                return;
            }
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            LayoutBinding dialogBinding = LayoutBinding.inflate(getLayoutInflater());
            dialog.setContentView((ConstraintLayout) dialogBinding.root);
            if (!liveShowResponse.getData().isEmpty()) {
                // Logged only when at least one show exists, just before the sheet is wired and
                // shown.
                analytics.a(new Bundle(), "Discoverable_live_show_banner");
                ((ImageView) dialogBinding.contentView).setOnClickListener(new ClickDispatcher(13,this,dialog));

                ((ConstraintLayout) dialogBinding.imageView).setOnClickListener(new LiveShowBannerClickListener(this,dialog,liveShowResponse,0));

                ((TextView) dialogBinding.titleView).setOnClickListener(new LiveShowBannerClickListener(this,dialog,liveShowResponse,1));

                ((TextView) dialogBinding.headerView).setTypeface(boldTypeface);
                ((TextView) dialogBinding.closeView).setTypeface(boldTypeface);
                ((TextView) dialogBinding.headerView).setText(liveShowResponse.getData().get(0).getFirstName() + " IS INVITING");
                // Loads the first image variant of the first show's profile into the sheet's image
                // view.
                Glide.with(this).load(liveShowResponse.getData().get(0).getProfileImage().getVariant().get(0).getAbsoluteUrl()).diskCacheStrategy(CacheStrategy.DEFAULT).into((ShapeableImageView) dialogBinding.actionView);
                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Saves the current time as "MM/dd/yyyy HH:mm aa" under "dailog_timed_show", then asks for
     * ongoing live shows, whose answer comes back in onLiveShowResponse.
     */
    public final void recordTimedDialog() {
        Calendar cal = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits and AM/PM marker the same whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm aa", Locale.ENGLISH);
        String timeDailogAppeared = sdf.format(cal.getTime());
        Context context = getApplicationContext();

        if (context != null) {
            CommonUtils.savePreference(context, "dailog_timed_show", Context.MODE_PRIVATE, "dailog_timed_show", timeDailogAppeared);
        }

        liveShowApi.getLiveOnGoingShow();
    }

    /**
     * Fills the page from blogData, which must be non-null; loadBlog and handleBlogResponse call
     * it only once it is set.
     */
    public final void bindBlogContent() {
        try {
            // Clears the old picture first so a previous article's thumbnail never shows while
            // Glide loads; the placeholder is used both while loading and on error.
            if (blogData.getCoustumThumbnailImage() != null) {
                ((ImageView) binding.imageView).setImageDrawable(null);
                try {
                    if (blogData.getCoustumThumbnailImage() != null) {

                        Glide.with(this)
                                .load(blogData.getCoustumThumbnailImage().getAbsoluteUrl())
                                .placeholder(R.drawable.placeholder_three_by_two_list)
                                .diskCacheStrategy(CacheStrategy.DEFAULT)
                                .error(R.drawable.placeholder_three_by_two_list)
                                .into((ImageView) binding.imageView);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } catch (Exception ex) {
            com.instabug.bug.SharedHelpers.recordException(ex);
        }

        // The page name is HTML, so markup is rendered for the title and stripped to plain text
        // for the toolbar subtitle.
        if (blogData.getPageName() != null) {
            ((TextView) binding.titleView).setText(Html.fromHtml(blogData.getPageName()));
        }


        if (blogData.getPageName() != null) {
            String title = Html.fromHtml(blogData.getPageName()).toString();
            // Only non-empty text replaces the subtitle, so a page name of pure markup leaves the
            // earlier subtitle in place.
            if (!title.isEmpty()) {

                ((ToolbarBinding) binding.headerView).subtitleView.setText(title);
            }
        }

        // An empty or null body leaves the content view untouched.
        if (blogData.getPageData() != null && !blogData.getPageData().isEmpty()) {
            TextView target = (TextView) binding.contentView;
            // The image getter is bound to the target view so inline images can be set into it.
            PicassoImageGetter imageHtmlGetter = new PicassoImageGetter();
            imageHtmlGetter.textView = target;

            Spannable withImages;
            String result = blogData.getPageData();
            // From API level N the parser from HtmlTextUtils is used; older devices use the
            // platform Html.fromHtml with the same image getter and no tag handler. Both results
            // are cast to Spannable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                withImages = (Spannable) HtmlTextUtils.parseHtml(result, imageHtmlGetter);
            } else {
                withImages = (Spannable) Html.fromHtml(result, imageHtmlGetter, null);
            }

            ((TextView) binding.contentView).setText(withImages);
            ((TextView) binding.contentView).setMovementMethod(LinkMovementMethod.getInstance());
            CaptureUtils.mergeFlags(TaskUtils.wrap((TextView) binding.contentView), 1)
                    .setListener(new LinkClickHandler(this, 0))
                    .start();

        }
    }


    /**
     * Called when the token refresh started in onCreate ends; the article loads whatever the
     * result or status.
     */
    @Override
    public final void getTokenRefresh(MainBeanRefreshToken result, String status) {
        loadBlog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the shared online flag that loadBlog and onCreate read before any network
        // request.
        AdviceUtils.isOnline = NetworkChecker.isConnected(this);
    }
}
