/*
 * Runs a six-page tabbed screen of daily horoscope, tarot, calrolix, matchmaking, blog and
 * panchang pages, and passes profile changes from those pages back into their lists. onCreate
 * binds the layout by hand and calls init, which reads the intent extras. A launch flagged as
 * coming from a notification first requests a token refresh and builds the pager in
 * getTokenRefresh; any other launch builds it at once. setupViewPagerAndTabs then picks the
 * starting page from the tab codes in the extras and posts a delayed task on handler, which
 * onPause clears. The profile callbacks find a page fragment by its pager tag, edit its lists in
 * place and clear matching selections kept in static AdviceUtils fields, while live show results
 * are shown as a bottom sheet banner in onLiveShowResponse.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

import binding.ToolbarBinding;

import app.callbacks.CommonUtils;

import app.core.InstabugFacade;

import app.instance.NotificationActionHandler;

import app.listeners4.LiveShowListener;
import app.listeners4.TokenRefreshListener2;

import app.gallaro.CalrolixDoshaPagerAdapter;

import app.planet.ui.ClickHandler;

import app.preferences.AppPreferences;

import app.support.LogSyncer;

import toolbar.SecondaryToolbarBinding;

import app.blog.BlogListFragment;
import app.blog.AstroProfileActionListener;
import app.blog.AstrologerAudioViewHolder;
import app.blog.KundaliMainViewI;
import app.blog.AttachmentsPresenter;
import blog.KundaliClickCallback;
import app.blog.KundaliDialogClickListener;
import blog.KundaliProfileCallback;
import blog.KundaliRefreshCallback;
import blog.KundaliTabCallback;
import app.blog.KundaliTabSelectedListener;
import app.blog.KundaliTabSingleClickListener;
import app.blog.CalrolixHiltActivity;
import app.blog.CalrolixListFragment;
import app.blog.LiveShowBannerClickListener;
import app.blog.MatchMakingFragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowApi;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowResponse;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.CallbackRouter;
import com.telvavia.phone.advice.horoscope.fragment.DailyHoroscopeFragment2;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.DispatchRunnable;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.panchang.fragments.PanchangMainFragment;
import com.telvavia.phone.advice.tarotFortuneTeller.fragments.TarotMainFragment;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.CommonHeadingErrorDialog;
import com.telvavia.phone.advice.utils.NetworkChecker;
import com.telvavia.phone.advice.utils.UiHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class KundaliSectionMainActivity extends CalrolixHiltActivity implements

        KundaliClickCallback,
        KundaliProfileCallback,
        KundaliTabCallback,
        KundaliRefreshCallback
        , TokenRefreshListener2, LiveShowListener, KundaliMainViewI, AstroProfileActionListener, AstrologerAudioViewHolder, AttachmentsPresenter {

    /**
     * Passed as the int argument of CommonUtils.savePreference when the banner time is stored.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * Tab codes from the intent extras "condition", "conditionzero" and "conditionone". Each stays
     * null when its extra is absent, and setupViewPagerAndTabs applies them in the order
     * conditionZero, conditionOne, condition.
     */
    public String condition, conditionZero, conditionOne;
    /**
     * Read from the "Notification" extra and false when there are no extras. In init it chooses
     * between the token refresh and direct pager setup, and in onBackPressed it decides whether
     * back goes to MainActivity.
     */
    public boolean isNotification;
    /**
     * Loaded from assets in init. The tab titles use regularTypeface and the live show banner uses
     * boldTypeface, so setupTabIcons and onLiveShowResponse depend on init having run first.
     */
    public Typeface boldTypeface, regularTypeface;


    /**
     * Holds the views bound in onCreate, and its fields are cast on each use. type is the
     * RelativeLayout shown when offline, email is an ImageView, provider is the TabLayout, handler
     * is the ViewPager and settings is the toolbar binding.
     */
    public LogSyncer binding;
    public FirebaseAnalytics firebaseAnalytics;
    public OnGoingLiveShowApi liveShowApi;
    public RefreshTokenApi refreshTokenApi;
    public CalrolixDoshaPagerAdapter pagerAdapter;
    /**
     * A new Handler is created on each setupViewPagerAndTabs call. onPause removes every callback
     * and message on it.
     */
    public Handler handler;
    public NetworkChecker networkUtils;
    /**
     * Kept so that a dialog that is still showing can be dismissed before startLiveShow shows a
     * new one, and again in onDestroy.
     */
    public CommonHeadingErrorDialog errorDialog;
    /**
     * Created and registered in onCreate before any event is sent. buttonClickedEvent also uses
     * it, so that method must not run before onCreate.
     */
    public NotificationActionHandler trackingHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_kundali_section_main, null, false);
        // Bind the views by hand; the first missing id is reported in the exception
        int missingId = R.id.layout_no_internet;
        RelativeLayout noInternetLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_no_internet);
        if (noInternetLayout != null) {
            missingId = R.id.image_action;
            ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_action);
            if (actionImage != null) {
                missingId = R.id.layout_tabs;
                // The tab container is only checked for presence and is not kept in the binding;
                // the same holds for text_header below.
                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_tabs) != null) {
                    missingId = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                    if (tabLayout != null) {
                        missingId = R.id.text_header;
                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.text_header) != null) {
                            missingId = R.id.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbarView != null) {
                                SecondaryToolbarBinding toolbarBinding = SecondaryToolbarBinding.bind(toolbarView);
                                missingId = R.id.viewPager;
                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                if (viewPager != null) {
                                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                                    // setContentView and the tracking run only after every
                                    // required view was found. init comes after both because it
                                    // reads the toolbar and the tabs from binding.
                                    binding = new LogSyncer(rootLayout, noInternetLayout, actionImage, tabLayout, toolbarBinding, viewPager, 5);
                                    setContentView(rootLayout);

                                    AppUtils.loadPreferenceKeys(this);
                                    this.trackingHelper = new NotificationActionHandler(this);
                                    trackingHelper.register();
                                    // The screen load event carries the screen name passed to
                                    // createScreenParams plus an explicit ScreenInApp entry with
                                    // the same value.
                                    HashMap<String, Object> params = trackingHelper.createScreenParams("AstroyogiGalaxy");
                                    params.put("ScreenInApp", "AstroyogiGalaxy");
                                    trackingHelper.trackEvent("ScreenLoadDoneInApp", params);
                                    init();
                                    // Runs after init, so the notification extras have already
                                    // been read from this intent.
                                    UiHelper.cancelNotification(this, getIntent());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. missingId then holds the id of
        // the first absent view, because it is updated just before each lookup. For example, if
        // image_action is absent, missingId was set to it right after layout_no_internet was
        // found, so the message names image_action.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the pages and tabs when online; otherwise it only shows the offline view. It then
     * selects the starting page from the tab codes. The three codes are applied one after another,
     * so the last matching one wins: conditionOne "tab1" with condition "tab2" first selects page
     * 3 and then page 4. It runs from init or getTokenRefresh, after networkUtils has been
     * created.
     */
    public final void setupViewPagerAndTabs() {

        if (networkUtils.isConnected()) {

            ((RelativeLayout) binding.type).setVisibility(View.GONE);
            setupViewPagerAdapter((ViewPager) binding.handler);
            setupTabIcons();

        } else {

            ((RelativeLayout) binding.type).setVisibility(View.VISIBLE);

        }
        if (conditionZero != null) {
            // conditionZero knows only "tab0", which opens the calrolix page at index 2, the same
            // as "tab0" in the other two codes.
            if (conditionZero.equals("tab0")) {
                ((ViewPager) binding.handler).setCurrentItem(2, true);
            }
        }

        if (conditionOne != null) {
            // Maps notification tab codes to pager pages. The pages are 0 daily horoscope, 1
            // tarot, 2 calrolix, 3 matchmaking, 4 blog and 5 panchang. So "tab3" opens page 0 and
            // "tab0" opens page 2. Unknown codes leave the current page unchanged.
            switch (conditionOne) {
                case "tab0":
                    ((ViewPager) binding.handler).setCurrentItem(2, true);
                    break;
                case "tab1":
                    ((ViewPager) binding.handler).setCurrentItem(3, true);
                    break;
                case "tab2":
                    ((ViewPager) binding.handler).setCurrentItem(4, true);
                    break;
                case "tab3":
                    ((ViewPager) binding.handler).setCurrentItem(0, true);
                    break;
                case "tab4":
                    ((ViewPager) binding.handler).setCurrentItem(1, true);
                    break;
                case "tab5":
                    ((ViewPager) binding.handler).setCurrentItem(5, true);
                    break;
            }
        }

        // condition knows only "tab2", for the blog page at index 4, and "tab0", for the calrolix
        // page at index 2. Any other value keeps the page chosen above.
        if (condition != null) {
            if (condition.equals("tab2")) {
                ((ViewPager) binding.handler).setCurrentItem(4, true);
            } else if (condition.equals("tab0")) {
                ((ViewPager) binding.handler).setCurrentItem(2, true);
            }
        }



        ((RelativeLayout) binding.type).setOnClickListener(OnSingleClickListener.wrap(new KundaliTabSingleClickListener(this,0)));
        ((ImageView) binding.email).setOnClickListener(OnSingleClickListener.wrap(new KundaliTabSingleClickListener(this,1)));

        // The 20000 ms delay counts from the end of page setup. If the screen is paused before it
        // fires, onPause cancels it.
        handler = new Handler();
        handler.postDelayed(new DispatchRunnable(this, 25), 20000); // 20 seconds


    }

    /**
     * Opens the live stream of the first show in the response unless the running-service check in
     * AdviceUtils returns true, in which case it shows the error dialog instead. The response must
     * hold at least one show, because index 0 is read without a check.
     */
    public final void startLiveShow(OnGoingLiveShowResponse data) {
        if (!AdviceUtils.isAgoraServiceRunning(this)) {

            InstabugFacade.logUserEvent("Watch_live_show");
            Intent liveStreamingScreen = new Intent(KundaliSectionMainActivity.this, LiveStreamingActivity.class);
            liveStreamingScreen.putExtra("liveStreamId",data.getData().get(0).getAstrologerLiveStreamId());
            startActivity(liveStreamingScreen);


        } else {
            // Any dialog still showing is dismissed first, so at most one error dialog from this
            // activity is up. The field then refers to the new dialog for onDestroy.
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
            errorDialog=new CommonHeadingErrorDialog(KundaliSectionMainActivity .this,new CallbackRouter(this, 29));

            errorDialog.show();
        }
    }

    /**
     * Applies an add, edit or delete of a calrolix profile to the profiles list of the calrolix
     * page. "add" puts the profile first and refreshes the whole list. "edit" replaces the entry
     * with the same user profile id and refreshes only that row. Any other status deletes the
     * matching entry. A null profile changes nothing. The status is compared without case, so
     * "Edit" counts as an edit.
     */
    public final void onCalrolixProfileChangeTab2(UserCalrolixData calrolixData, String status) {
        // Finds the calrolix list page by its pager tag. The trailing 2 follows the page order in
        // setupViewPagerAdapter, where CalrolixListFragment is added third, so reordering pages
        // breaks this lookup. A page that was never created also returns null here.
        CalrolixListFragment listFragment = (CalrolixListFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:2131367035:2");
        // Returns early when the page fragment is no longer attached, so its views and adapter are
        // not touched.
        if (listFragment.getActivity() == null) return;
        if (calrolixData == null) return;
        int position = 0;
        if (status.equalsIgnoreCase("add")) {
            listFragment.profiles.add(0, calrolixData);
            listFragment.refreshCalrolixList();
        } else if (status.equalsIgnoreCase("edit")) {
            if (!listFragment.profiles.isEmpty()) {
                for (UserCalrolixData obj : listFragment.profiles) {
                    // position counts the entries passed before the match, so after the loop it is
                    // the index of the matching profile. For example, with ids 7, 9 and 12 and an
                    // edit of id 9, the loop stops with position 1 and only row 1 is refreshed.
                    if (obj.getUserProfileId() == calrolixData.getUserProfileId()) {
                        listFragment.profiles.set(position, calrolixData); // Update the list
                        break;
                    }
                    position++;
                }
                listFragment.refreshCalrolixItem(position); // Refresh the edited item
            }

        } else {
            // If the deleted profile is the one held as selected in AdviceUtils.calrolixSeven,
            // that selection is cleared. The TextView in binding.first gets its plain background
            // back and the adapter's selected index becomes -1, so no row stays marked for a
            // profile that no longer exists.
            if (AdviceUtils.calrolixSeven != null && AdviceUtils.calrolixSeven.getUserProfileId() == calrolixData.getUserProfileId()) {

                ((TextView) listFragment.binding.first).setBackground(ContextCompat.getDrawable(listFragment.getActivity(), R.drawable.rectangle_calrolix_details));
                AdviceUtils.calrolixSeven = null;
                listFragment.calrolixAdapter.selectedPosition = -1;
            }
            if (!listFragment.profiles.isEmpty()) {
                for (UserCalrolixData obj : listFragment.profiles) {
                    if (obj.getUserProfileId() == calrolixData.getUserProfileId()) {
                        // The loop breaks right after the removal, because continuing a for-each
                        // after changing its list would throw ConcurrentModificationException.
                        listFragment.profiles.remove(position);
                        break;
                    }
                    position++;
                }
                // The list is refreshed whenever it was not empty, even if no entry matched.
                listFragment.refreshCalrolixList();
            }
        }
    }

    /**
     * Same add, edit and delete rules as onCalrolixProfileChangeTab2, split by profile type.
     * "profile1" goes to profile1List and every other type goes to profile2List.
     */
    public final void onCalrolixProfileChangeTab3(UserCalrolixData calrolixData, String status) {
        // Finds the matchmaking page, which setupViewPagerAdapter adds at index 3, by the same
        // kind of pager tag as the calrolix lookup.
        MatchMakingFragment matchFragment = (MatchMakingFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:2131367035:3");
        int position = 0;
        if (matchFragment.getActivity() == null) return;

        // After an add or an edit, refreshLists runs once, whichever of the two lists changed.
        if (status.equalsIgnoreCase("add")) {
            if (calrolixData.getProfiletype().equalsIgnoreCase("profile1")) {
                matchFragment.profile1List.add(0, calrolixData);
            } else {
                matchFragment.profile2List.add(0, calrolixData);
            }
            matchFragment.refreshLists();
        } else if (status.equalsIgnoreCase("edit")) {
            if (calrolixData.getProfiletype().equalsIgnoreCase("profile1")) {
                for (UserCalrolixData obj : matchFragment.profile1List) {
                    if (obj.getUserProfileId() == calrolixData.getUserProfileId()) {
                        matchFragment.profile1List.set(position, calrolixData);
                        break;
                    }
                    position++;
                }
            } else {
                for (UserCalrolixData obj : matchFragment.profile2List) {
                    if (obj.getUserProfileId() == calrolixData.getUserProfileId()) {
                        matchFragment.profile2List.set(position, calrolixData);

                        break;
                    }
                    position++;
                }
            }
            matchFragment.refreshLists();
        } else {
            // A stored calrolixOne selection is cleared whenever its id matches, whatever the type
            // of the deleted profile. calrolixTwo below is checked only for deletes that are not
            // "profile1". Both resets give matchButton its plain background and clear the selected
            // position of the matching adapter.
            if (AdviceUtils.calrolixOne != null && AdviceUtils.calrolixOne.getUserProfileId() == calrolixData.getUserProfileId()) {
                matchFragment.binding.matchButton.setBackground(ContextCompat.getDrawable(matchFragment.getActivity(), R.drawable.rectangle_calrolix_details));
                AdviceUtils.calrolixOne = null;

                matchFragment.profile1Adapter.selectedPosition = -1;
            }

            if (calrolixData.getProfiletype().equalsIgnoreCase("profile1")) {
                if (!matchFragment.profile1List.isEmpty()) {
                    for (UserCalrolixData obj : matchFragment.profile1List) {
                        if (obj.getUserProfileId() == calrolixData.getUserProfileId()) {
                            matchFragment.profile1List.remove(position);
                            // The adapter is notified right after the removal and the loop breaks
                            // at once, because continuing a for-each over a changed list would
                            // throw ConcurrentModificationException.
                            matchFragment.profile1Adapter.notifyDataSetChanged();
                            break;
                        }
                        position++;
                    }
                }
                // An empty list replaces its recycler with the empty layout; otherwise
                // refreshLists runs.
                if (matchFragment.profile1List.size() == 0) {
                    matchFragment.binding.profile1EmptyLayout.setVisibility(View.VISIBLE);
                    matchFragment.binding.profile1Recycler.setVisibility(View.GONE);
                } else {
                    matchFragment.refreshLists();
                }
            } else {
                if (AdviceUtils.calrolixTwo != null && AdviceUtils.calrolixTwo.getUserProfileId() == calrolixData.getUserProfileId()) {
                    matchFragment.binding.matchButton.setBackground(ContextCompat.getDrawable(matchFragment.getActivity(), R.drawable.rectangle_calrolix_details));
                    AdviceUtils.calrolixTwo = null;

                    matchFragment.profile2Adapter.selectedPosition = -1;

                }

                if (!matchFragment.profile2List.isEmpty()) {
                    for (UserCalrolixData obj : matchFragment.profile2List) {
                        if (obj.getUserProfileId() == calrolixData.getUserProfileId()) {
                            matchFragment.profile2List.remove(position);
                            matchFragment.profile2Adapter.notifyDataSetChanged();
                            break;
                        }
                        position++;
                    }
                }
                if (matchFragment.profile2List.size() == 0) {
                    matchFragment.binding.profile2EmptyLayout.setVisibility(View.VISIBLE);
                    matchFragment.binding.profile2Recycler.setVisibility(View.GONE);
                } else {
                    matchFragment.refreshLists();
                }
            }

        }
    }

    /**
     * Applies an add, edit or delete of an update request to matchList or otherMatchList of the
     * matchmaking page. Profile type "profile1" picks matchList and any other type picks
     * otherMatchList. Entries are matched by getMainlistpos, not by profile id. After every
     * status, both lists have their empty layout and recycler set to fit their size, so each list
     * shows either its rows or its empty state.
     */
    public final void onProfileUpdateTab3(String update, UserUpdateRequestBody updateRequest) {
        MatchMakingFragment matchFragment = (MatchMakingFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:2131367035:3");
        if (matchFragment.getActivity() == null) return;
        if (update.equalsIgnoreCase("add")) {
            if (updateRequest.getProfiletype().equalsIgnoreCase("profile1")) {
                matchFragment.matchList.add(0, updateRequest);
                matchFragment.matchListAdapter.notifyDataSetChanged();
            } else {
                matchFragment.otherMatchList.add(0, updateRequest);
                matchFragment.otherListAdapter.notifyDataSetChanged();
            }
        } else if (update.equalsIgnoreCase("edit")) {
            int position = 0;
            if (updateRequest.getProfiletype().equalsIgnoreCase("profile1")) {
                if (!matchFragment.matchList.isEmpty()) {
                    for (UserUpdateRequestBody obj : matchFragment.matchList) {
                        // The first entry with the same main list position is replaced, and the
                        // adapter then redraws the whole list.
                        if (updateRequest.getMainlistpos() == obj.getMainlistpos()) {
                            matchFragment.matchList.set(position, updateRequest);
                            break;
                        }
                        position++;
                    }
                    matchFragment.matchListAdapter.notifyDataSetChanged();
                }
            } else {
                if (!matchFragment.otherMatchList.isEmpty()) {
                    for (UserUpdateRequestBody obj : matchFragment.otherMatchList) {
                        if (updateRequest.getMainlistpos() == obj.getMainlistpos()) {
                            matchFragment.otherMatchList.set(position, updateRequest);
                            break;
                        }
                        position++;
                    }
                    matchFragment.otherListAdapter.notifyDataSetChanged();
                }

            }
        } else {

            // The updateBodyTwo selection is cleared on a matching delete of either type, and
            // updateBodyThree below only on deletes that are not "profile1". Each reset restores
            // matchButton's background and the selected position of the matching adapter.
            if (AdviceUtils.updateBodyTwo != null && AdviceUtils.updateBodyTwo.getMainlistpos() == updateRequest.getMainlistpos()) {
                matchFragment.binding.matchButton.setBackground(ContextCompat.getDrawable(matchFragment.getActivity(), R.drawable.rectangle_calrolix_details));
                AdviceUtils.updateBodyTwo = null;

                matchFragment.matchListAdapter.selectedPosition = -1;
            }
            int position = 0;
            if (updateRequest.getProfiletype().equalsIgnoreCase("profile1")) {
                if (!matchFragment.matchList.isEmpty()) {
                    for (UserUpdateRequestBody obj : matchFragment.matchList) {
                        if (updateRequest.getMainlistpos() == obj.getMainlistpos()) {
                            matchFragment.matchList.remove(position);
                            matchFragment.matchListAdapter.notifyDataSetChanged();
                            break;
                        }
                        position++;
                    }
                }
            } else {
                if (AdviceUtils.updateBodyThree != null && AdviceUtils.updateBodyThree.getMainlistpos() == updateRequest.getMainlistpos()) {
                    matchFragment.binding.matchButton.setBackground(ContextCompat.getDrawable(matchFragment.getActivity(), R.drawable.rectangle_calrolix_details));
                    AdviceUtils.updateBodyThree = null;

                    matchFragment.otherListAdapter.selectedPosition = -1;
                }
                if (!matchFragment.otherMatchList.isEmpty()) {
                    for (UserUpdateRequestBody obj : matchFragment.otherMatchList) {
                        if (updateRequest.getMainlistpos() == obj.getMainlistpos()) {
                            matchFragment.otherMatchList.remove(position);
                            matchFragment.otherListAdapter.notifyDataSetChanged();
                            break;
                        }
                        position++;
                    }
                }

            }

        }
        // With no rows left, for example after deleting the only profile1 entry,
        // profile1EmptyLayout is shown and profile1Recycler is hidden; any other size shows the
        // recycler.
        if (matchFragment.matchList.size() != 0) {
            matchFragment.binding.profile1EmptyLayout.setVisibility(View.GONE);
            matchFragment.binding.profile1Recycler.setVisibility(View.VISIBLE);
        } else {
            matchFragment.binding.profile1EmptyLayout.setVisibility(View.VISIBLE);
            matchFragment.binding.profile1Recycler.setVisibility(View.GONE);
        }

        if (matchFragment.otherMatchList.size() != 0) {
            matchFragment.binding.profile2EmptyLayout.setVisibility(View.GONE);
            matchFragment.binding.profile2Recycler.setVisibility(View.VISIBLE);
        } else {
            matchFragment.binding.profile2EmptyLayout.setVisibility(View.VISIBLE);
            matchFragment.binding.profile2Recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Works on the suggested list of the calrolix page. Entries are matched by getMainlistpos and
     * the same status rules apply.
     */
    public final void onProfileUpdateTab2(String update, UserUpdateRequestBody updateRequest) {
        // Looks up the calrolix page at index 2 by the same pager tag as
        // onCalrolixProfileChangeTab2.
        CalrolixListFragment listFragment = (CalrolixListFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:2131367035:2");
        if (listFragment.getActivity() == null) return;

        if (update.equalsIgnoreCase("add")) {
            listFragment.suggestedProfiles.add(0, updateRequest);
            listFragment.suggestedAdapter.notifyDataSetChanged();
        } else if (update.equalsIgnoreCase("edit")) {
            // When no entry matches, the loop runs to the end and position equals the list size.
            // The range check below then fails and the whole list is redrawn instead of one row.
            // For example, with three entries and no match, position is 3.
            int position = 0;
            for (UserUpdateRequestBody obj : listFragment.suggestedProfiles) {
                if (updateRequest.getMainlistpos() == obj.getMainlistpos()) {
                    listFragment.suggestedProfiles.set(position, updateRequest);
                    break;
                }
                position++;
            }
            // The selected index is reset on every edit, whether or not an entry matched.
            listFragment.suggestedAdapter.selectedPosition = -1;
            if (position >= 0 && position < listFragment.suggestedProfiles.size()) {
                listFragment.suggestedAdapter.notifyItemChanged(position);
            } else {
                listFragment.suggestedAdapter.notifyDataSetChanged(); // Fallback
            }
        } else {
            // A matching stored updateBodyOne selection is cleared, and binding.first gets its
            // plain background back, before the entry is removed. onOptionsItemSelected uses the
            // same field to decide whether leaving the screen asks for confirmation.
            if (AdviceUtils.updateBodyOne != null && AdviceUtils.updateBodyOne.getMainlistpos() == updateRequest.getMainlistpos()) {
                ((TextView) listFragment.binding.first).setBackground(ContextCompat.getDrawable(listFragment.getActivity(), R.drawable.rectangle_calrolix_details));
                AdviceUtils.updateBodyOne = null;

                listFragment.suggestedAdapter.selectedPosition = -1;
            }
            if (!listFragment.suggestedProfiles.isEmpty()) {
                for (UserUpdateRequestBody obj : listFragment.suggestedProfiles) {
                    if (updateRequest.getMainlistpos() == obj.getMainlistpos()) {
                        // The remove by object inside the for-each is followed at once by break,
                        // so the loop never reads the changed list.
                        listFragment.suggestedProfiles.remove(obj);
                        listFragment.suggestedAdapter.notifyDataSetChanged();
                        break;
                    }
                }

            }
        }
        // The RelativeLayout in binding.sixth and the recycler in binding.fourth are shown only
        // while suggested entries exist. When none are left, the LinearLayout in binding.second is
        // shown instead.
        if (listFragment.suggestedProfiles.size() != 0) {
            ((RelativeLayout) listFragment.binding.sixth).setVisibility(View.VISIBLE);
            ((RecyclerView) listFragment.binding.fourth).setVisibility(View.VISIBLE);
            ((LinearLayout) listFragment.binding.second).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) listFragment.binding.sixth).setVisibility(View.GONE);
            ((RecyclerView) listFragment.binding.fourth).setVisibility(View.GONE);
            ((LinearLayout) listFragment.binding.second).setVisibility(View.VISIBLE);
        }
    }

    /** The timed live-show refresh: the same as the banner's fetch (time saved, shows asked for). */
    public final void refreshData() {
        saveBannerTimeAndFetchShows();
    }

    /**
     * Stores the current time under the "dailog_timed_show" key and then starts the ongoing live
     * show request on liveShowApi. liveShowApi is created in init, so this method must not run
     * before init.
     */
    public final void saveBannerTimeAndFetchShows() {
        // Save the current time
        Calendar calendar = Calendar.getInstance();
        // The fixed pattern gives minute precision on a 24-hour clock, and Locale.ENGLISH keeps
        // the digits and the format the same whatever the device language.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);
        String currentTimeAndDate = formatter.format(calendar.getTime());

        Context context = getApplicationContext();
        if (context != null) {
            CommonUtils.savePreference(context, "dailog_timed_show", DEFAULT_INT, "dailog_timed_show", currentTimeAndDate);
        }

        // Trigger the API call for live shows
        liveShowApi.getLiveOnGoingShow();

    }


    /**
     * The order set here is the index scheme that the tab codes, setupTabIcons and the tag lookups
     * for pages 2 and 3 rely on. Adding or moving a page shifts all of them.
     */
    public final void setupViewPagerAdapter(ViewPager viewPager) {
        pagerAdapter = new CalrolixDoshaPagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.addFragment(DailyHoroscopeFragment2.newInstance(), getResources().getString(R.string.daily_horoscope));
        pagerAdapter.addFragment(TarotMainFragment.newInstance(), getResources().getString(R.string.txt_tarot));
        Fragment calrolixListFragment = new CalrolixListFragment();
        Bundle args = new Bundle();
        calrolixListFragment.setArguments(args);
        pagerAdapter.addFragment(calrolixListFragment, getResources().getString(R.string.calrolix));
        // Only the matchmaking title depends on the country. A stored short name other than "IN"
        // gets the matchmaking string, while "IN" or no stored country gets matchmaking1. Both
        // branches add the same fragment with empty arguments.
        if (AppPreferences.getCountryShortName(KundaliSectionMainActivity.this) != null
                && !AppPreferences.getCountryShortName(KundaliSectionMainActivity.this).equalsIgnoreCase("IN")) {

            Fragment matchMakingFragment = new MatchMakingFragment();
            Bundle argsMath = new Bundle();
            matchMakingFragment.setArguments(argsMath);
            pagerAdapter.addFragment(matchMakingFragment, getResources().getString(R.string.matchmaking));
        } else {
            Fragment matchMakingFragment = new MatchMakingFragment();
            Bundle argsMath = new Bundle();
            matchMakingFragment.setArguments(argsMath);
            pagerAdapter.addFragment(matchMakingFragment, getResources().getString(R.string.matchmaking1));

        }

        Fragment fragment = new BlogListFragment();
        Bundle args2 = new Bundle();
        fragment.setArguments(args2);
        pagerAdapter.addFragment(fragment, getResources().getString(R.string.blog));
        pagerAdapter.addFragment(PanchangMainFragment.newInstance(), getResources().getString(R.string.panchang));
        // The adapter is set only after all six pages have been added, so the pager gets every
        // page at once.
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Links the tab bar to the pager, which creates one tab per page, then gives each tab a custom
     * TextView of size 16 in regularTypeface. It must run after setupViewPagerAdapter, because
     * getTabAt only returns tabs for pages the adapter holds. The offscreen limit of 5 keeps up to
     * five pages on each side of the current one, so with six pages all of them stay created; from
     * page 0, pages 1 to 5 are kept. This keeps alive the fragments that the tag lookups for pages
     * 2 and 3 find.
     */
    public final void setupTabIcons() {

        ((TabLayout) binding.provider).setupWithViewPager((ViewPager) binding.handler);
        //Dailyhoroscope tab
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        // The spaces around the title pad the custom tab view. The calrolix tab is the only one
        // without them.
        tabOne.setText("  " + getResources().getString(R.string.daily_horoscope) + "  ");
        tabOne.setTextSize(16);
        tabOne.setTypeface(regularTypeface);
        ((TabLayout) binding.provider).getTabAt(0).setCustomView(tabOne);


        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        tabTwo.setText("  " + getResources().getString(R.string.txt_tarot) + "  ");
        tabTwo.setTextSize(16);
        tabTwo.setTypeface(regularTypeface);
        ((TabLayout) binding.provider).getTabAt(1).setCustomView(tabTwo);


        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        tabThree.setText(getResources().getString(R.string.calrolix));
        tabThree.setTextSize(16);
        tabThree.setTypeface(regularTypeface);
        ((TabLayout) binding.provider).getTabAt(2).setCustomView(tabThree);
        TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);

        // Uses the same country test as setupViewPagerAdapter, so the custom tab title matches the
        // page title.
        if (AppPreferences.getCountryShortName(KundaliSectionMainActivity.this) != null && !AppPreferences.getCountryShortName(KundaliSectionMainActivity.this).equalsIgnoreCase("IN")) {
            tabFour.setText("  " + getResources().getString(R.string.matchmaking) + "  ");
        } else {
            tabFour.setText("  " + getResources().getString(R.string.matchmaking1) + "  ");
        }
        tabFour.setTextSize(16);
        tabFour.setTypeface(regularTypeface);
        ((TabLayout) binding.provider).getTabAt(3).setCustomView(tabFour);
        TextView tabFive = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        tabFive.setText("  " + getResources().getString(R.string.blog) + "  ");
        tabFive.setTextSize(16);
        tabFive.setTypeface(regularTypeface);
        ((TabLayout) binding.provider).getTabAt(4).setCustomView(tabFive);
        TextView tabSix = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        tabSix.setText("  " + getResources().getString(R.string.panchang) + "  ");
        tabSix.setTextSize(16);
        tabSix.setTypeface(regularTypeface);
        ((TabLayout) binding.provider).getTabAt(5).setCustomView(tabSix);
        ((ViewPager) binding.handler).setOffscreenPageLimit(5);
    }

    /**
     * Creates the live show client, the analytics instance and the fonts, and sets up the toolbar
     * with its up arrow and menu. It then reads the launch extras and either refreshes the token
     * or builds the pages. The extras must be read before the isNotification branch, and
     * networkUtils must be created before setupViewPagerAndTabs, which uses it. The tab selection
     * listener is added last.
     */
    public final void init() {
        this.liveShowApi = new OnGoingLiveShowApi(this, this);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.boldTypeface = Typeface.createFromAsset(this.getAssets(), "OPEN-SANS-BOLD.TTF");
        this.regularTypeface = Typeface.createFromAsset(this.getAssets(), "OPEN-SANS-REGULAR.TTF");
        setSupportActionBar(((SecondaryToolbarBinding) binding.settings).secondaryToolbar);
        ((SecondaryToolbarBinding) this.binding.settings).subtitleView.setText(R.string.calrolix_home_text);
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        ((SecondaryToolbarBinding) this.binding.settings).subtitleView.setTypeface(tf);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((SecondaryToolbarBinding) binding.settings).secondaryToolbar.inflateMenu(R.menu.calrolix_search_menu);
        // A NullPointerException from the analytics call is recorded and does not stop the rest of
        // init.
        try {
            Bundle params = new Bundle();
            this.firebaseAnalytics.a(params, "Calrolix_Main_Section_Activity");
        } catch (NullPointerException e) {
            com.instabug.bug.SharedHelpers.recordNullPointer(e);
        }
        networkUtils = new NetworkChecker(getApplicationContext());

        if (getIntent().getExtras() != null) {
            isNotification = getIntent().getExtras().getBoolean("Notification", false);
            condition = getIntent().getExtras().getString("condition");
            conditionZero = getIntent().getExtras().getString("conditionzero");
            conditionOne = getIntent().getExtras().getString("conditionone");
        }

        // With refresh enabled, the pages are built later in getTokenRefresh, once the refresh
        // answers. With refresh disabled, only a toast is shown here.
        if (isNotification) {
            if (AdviceUtils.refreshTokenEnabled) {
                try {
                    refreshTokenApi = new RefreshTokenApi(this, this);
                    String token = AppPreferences.getRealToken(this);
                    String splashToken = AppPreferences.getSplashToken(this);
                    // The version stays 0 if the package lookup fails, and the request is still
                    // sent.
                    int version = 0;
                    try {
                        version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    refreshTokenApi.getRefreshToken(token, splashToken, version);

                } catch (Exception e) {
                    // Any exception while starting the request is recorded and swallowed, so init
                    // goes on to add the tab listener.
                    com.instabug.bug.SharedHelpers.recordException(e);
                }

            } else {
                Toast.makeText(this, getResources().getString(R.string.refresh_token), Toast.LENGTH_SHORT).show();
            }
        } else {
            setupViewPagerAndTabs();
        }
        ((TabLayout) binding.provider).addOnTabSelectedListener(new KundaliTabSelectedListener(this));


    }

    /**
     * Called when the token refresh answers. The response and the flag are ignored and the pages
     * are built.
     */
    @Override
    public final void getTokenRefresh(MainBeanRefreshToken response, String flagOne) {
        setupViewPagerAndTabs();
    }

    /**
     * Shows a bottom sheet for the first ongoing show with the host's name and photo. A null
     * response or a null data list returns at once, and an empty list builds the sheet but never
     * shows it. Any exception, such as a show without image variants, is printed and the sheet is
     * not shown.
     */
    @Override
    public final void onLiveShowResponse(OnGoingLiveShowResponse data) {
        try {
            if (isFinishing() && isDestroyed() || data == null || data.getData() == null) {
                return;
            }
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            ToolbarBinding binding = ToolbarBinding.inflate(this.getLayoutInflater());
            TextView titleText = binding.titleText;
            bottomSheetDialog.setContentView((ConstraintLayout) binding.root);
            if (!data.getData().isEmpty()) {
                Bundle params = new Bundle();
                firebaseAnalytics.a(params, "Discoverable_live_show_banner");
                // Close, banner and join each get their own listener, and the banner and join
                // listeners receive the sheet and the whole response.
                binding.closeButton.setOnClickListener(new ClickHandler(1, this, bottomSheetDialog));

                binding.bannerLayout.setOnClickListener(new LiveShowBannerClickListener(this, bottomSheetDialog, data, 0));

                binding.joinButton.setOnClickListener(new LiveShowBannerClickListener(this, bottomSheetDialog, data, 1));


                titleText.setTypeface(boldTypeface);
                binding.subtitleText.setTypeface(boldTypeface);
                // For a first name "A" the title reads "A IS INVITING".
                titleText.setText(data.getData().get(0).getFirstName() + " IS INVITING");
                String imageUrl = data.getData().get(0).getProfileImage().getVariant().get(0).getAbsoluteUrl();
                // Disk caching is turned off, so the photo is fetched again each time; a failed
                // load shows ic_astro_photo.
                com.bumptech.glide.Glide.with(this)
                        .load(imageUrl)
                        .error(R.drawable.ic_astro_photo)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .into((ShapeableImageView) binding.profileImage);
                bottomSheetDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // After a notification launch, back opens MainActivity in a fresh task with Notification
        // false and Tab 0. Other launches use the normal back behavior. finish() runs in both
        // cases.
        if (isNotification) {
            Intent intent = new Intent(KundaliSectionMainActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Notification", false);
            intent.putExtra("Tab", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            super.onBackPressed();
        }
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow shows a confirmation dialog while AdviceUtils.updateBodyOne holds a value,
        // and goes back at once otherwise. Returning true marks the press as handled.
        if (item.getItemId() == android.R.id.home) {

            if (AdviceUtils.updateBodyOne != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.onBackPressedText));
                builder.setPositiveButton(getResources().getString(R.string.yes), new KundaliDialogClickListener(this, 0));
                builder.setNegativeButton("Cancel", new KundaliDialogClickListener(this, 1));
                builder.create().show();


            } else {

                onBackPressed();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);


    }

    /**
     * Cancels a pending token refresh and dismisses a showing error dialog before super.onDestroy,
     * so the dialog does not outlive the activity's window.
     */
    @Override
    public final void onDestroy() {
        if (refreshTokenApi != null) {
            refreshTokenApi.canelCall();
        }
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        super.onDestroy();


    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing all callbacks and messages stops the delayed task from setupViewPagerAndTabs
        // from firing while the screen is paused. handler is still null if the pages were never
        // set up.
        if (handler != null) {
        handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Sends a ButtonClicked event with the button name. A null or empty screen name falls back to
     * the same screen name that onCreate uses for the load event.
     */
    public final void buttonClickedEvent(String buttonName, String screenName) {
        if (screenName == null || screenName.isEmpty()) {
            screenName = "AstroyogiGalaxy";
        }
        HashMap<String, Object> params = trackingHelper.createScreenParams(screenName);
        params.put("ButtonName", buttonName);
        trackingHelper.trackEvent("ButtonClicked", params);
    }
}
