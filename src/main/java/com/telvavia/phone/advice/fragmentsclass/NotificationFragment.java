/*
 * Shows a paged list of user notifications and sends a tap on one to the matching screen, app or
 * web page. onAttach builds the NotificationApiCall with this fragment as its listener,
 * onViewCreated sets up the list and asks for the first page, and the call reports back through
 * setNotificationList or setNotificationListError. notificationList, currentPage and hasReachedEnd
 * hold the paging state, and the scroll listener added in onViewCreated receives this fragment. A
 * tapped row with a URL is sorted by its text and handed to openDeeplink or openUrlOrApp; a row
 * without one opens a detail dialog.
 */
package com.telvavia.phone.advice.fragmentsclass;

import app.listeners4.NotificationActionListener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.NotificationAdapter;
import com.telvavia.phone.advice.apicall.notificationsummary.NotificationUpdateListener;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationList;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapicall.NotificationApiCall;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.dialoginterface.NotificationItemDataDialog;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.utils.AppUtils;

import app.preferences.AppPreferences;
import reporting.CrashReporter;

import java.util.ArrayList;

public class NotificationFragment extends Fragment implements NotificationUpdateListener, NotificationActionListener {
    /**
     * Created in onAttach and cancelled in onDestroy; loadNotifications does nothing while it is
     * null.
     */
    public NotificationApiCall apiCall;
    public NotificationAdapter adapter;
    /**
     * The adapter gets this same list in onViewCreated. Rows are only ever appended, so existing
     * positions stay fixed and each new page can be reported as one inserted range.
     */
    public ArrayList notificationList;

    public LinearLayoutManager layoutManager;
    public int firstVisibleItem, lastVisibleItem;
    /**
     * Becomes true once a page comes back with fewer than 10 rows.
     */
    public boolean hasReachedEnd = false;
    public int totalCount = 0;
    /**
     * One-based number of the next page to request; it goes up by one after each response that
     * carries data.
     */
    public int currentPage = 1;
    public NotificationItemDataDialog itemDialog = null;
    /**
     * Together with previousListSize, gives the count and start index passed to
     * notifyItemRangeInserted for the latest page.
     */
    public int lastBatchSize = 0;
    public int previousListSize = 0;
    /**
     * Written by onNotificationClicked before it calls openDeeplink with "celebrityastrologer",
     * and read there to open the profile.
     */
    public String slug;
    public Context context;
    public FirebaseAnalytics analytics;
    public SharedViewBinding binding;

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        // Building the call here means it already exists when onViewCreated requests the first
        // page.
        this.apiCall = new NotificationApiCall(context2, this);
        this.context = context2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created here so that the adapter built in onViewCreated and the page responses share one
        // list.
        this.notificationList = new ArrayList();
        if (getActivity() != null) {
            this.analytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                // Any exception from analytics.a is printed and ignored, so the screen still
                // opens.
                this.analytics.a(new Bundle(), "User_Notification_Screen");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = getLayoutInflater().inflate(2131558762, viewGroup, false);
        // i tracks the id of the view being looked up, so the exception below names the first
        // required child that is missing.
        int i = R.id.tv_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
        if (textView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView2 != null) {
                i = R.id.loader;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loader);
                if (progressBar != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    this.binding = new SharedViewBinding(relativeLayout, textView, recyclerView2, progressBar, 10);
                    return relativeLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        NotificationApiCall notificationApiCall = this.apiCall;
        if (notificationApiCall != null) {
            notificationApiCall.canelCall();
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Every step here needs the activity; if none is attached, the list is not set up and no
        // page is requested.
        if (getActivity() != null) {
            ((RecyclerView) this.binding.d).setHasFixedSize(true);
            this.layoutManager = new LinearLayoutManager(getActivity());
            ((RecyclerView) this.binding.d).setLayoutManager(this.layoutManager);
            String html = "<font color='#333333'>" + getActivity().getResources().getString(2132018826) + "</font><br>" + getActivity().getResources().getString(2132018783);
            ((TextView) this.binding.c).setText(Html.fromHtml(html));
            // The request goes out before the adapter exists; setNotificationList checks adapter
            // for null before notifying it.
            loadNotifications();
            this.adapter = new NotificationAdapter(getActivity(), this.notificationList, this);
            ((RecyclerView) this.binding.d).setAdapter(this.adapter);
            ((RecyclerView) this.binding.d).addOnScrollListener(new PaginationScrollListener(this));
        }
    }

    /**
     * Asks for page currentPage with a page size of 10 and shows the loader until one of the
     * callbacks hides it. Users who are not logged in send null as the login id; both calls also
     * pass the stored country short name and state name.
     */
    public final void loadNotifications() {
        if (this.apiCall != null && getActivity() != null) {
            if (AppPreferences.getUserLoginId(getActivity()) == null) {
                this.apiCall.getUserNotificationSummary("", this.currentPage, 10, true, null, AppPreferences.getCountryShortName(getActivity()), AppPreferences.getStateName(getActivity()));
            } else {
                this.apiCall.getUserNotificationSummary("", this.currentPage, 10, true, AppPreferences.getUserLoginId(getActivity()), AppPreferences.getCountryShortName(getActivity()), AppPreferences.getStateName(getActivity()));
            }
            ((ProgressBar) this.binding.e).setVisibility(View.VISIBLE);
        }
    }

    public final void onNotificationClicked(int i, String str) {
        if (getActivity() != null) {
            try {
                Bundle bundle = new Bundle();
                // The notification id is sent as "item_name"; the empty-string prefix turns it
                // into text whatever its type.
                bundle.putString("item_name", "" + ((NotificationList) this.notificationList.get(i)).getNotificationId());
                FirebaseAnalytics firebaseAnalytics = this.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a(bundle, "User_Click_Notification");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (str != null) {
                // URLs containing "astroyogi" go to the first substring test that matches, so the
                // order matters: "astrologyarticles" is tested before "articles", which it
                // contains. "celebrityastrologer" and "astrologer/expert/" both lead to the same
                // profile route.
                if (str.contains("astroyogi")) {
                    try {
                        FirebaseAnalytics firebaseAnalytics2 = this.analytics;
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.a(new Bundle(), "User_Notification_Astroyogi_Url");
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The slug is the last path segment without its extension
                    if (str.contains("celebrityastrologer")) {
                        // For a URL ending in /sun-sign.aspx, the segment after the last slash is
                        // sun-sign.aspx, and cutting at the first dot leaves sun-sign; a segment
                        // with no dot is kept whole.
                        this.slug = str.substring(str.lastIndexOf("/") + 1);
                        int indexOf = this.slug.indexOf(".");
                        if (indexOf != -1) {
                            this.slug = this.slug.substring(0, indexOf);
                        }
                        openDeeplink("celebrityastrologer", str);
                    } else if (str.contains("astrologer/expert/")) {
                        this.slug = str.substring(str.lastIndexOf("/") + 1);
                        int indexOf2 = this.slug.indexOf(".");
                        if (indexOf2 != -1) {
                            this.slug = this.slug.substring(0, indexOf2);
                        }
                        openDeeplink("celebrityastrologer", str);
                    } else if (str.contains("astrologyarticles")) {
                        this.slug = str.substring(str.lastIndexOf("/") + 1);
                        int indexOf3 = this.slug.indexOf(".");
                        if (indexOf3 != -1) {
                            this.slug = this.slug.substring(0, indexOf3);
                        }
                        openDeeplink("astrologyarticles", str);
                    } else if (str.contains("articles")) {
                        openDeeplink("articles", str);
                    } else if (str.contains("talk-to-astrologers")) {
                        openDeeplink("talk-to-astrologers", str);
                    } else if (str.contains("callingpack.aspx")) {
                        openDeeplink("callingpack.aspx", str);
                    } else if (str.contains("registration.aspx")) {
                        openDeeplink("registration.aspx", str);
                    } else if (str.contains("android-predict-win-contest")) {
                        // The URL is matched on "android-predict-win-contest" but handed to
                        // openDeeplink as the route "ipl-predict-win-contest".
                        openDeeplink("ipl-predict-win-contest", str);
                    } else if (str.contains("astrologer-live")) {
                        openDeeplink("astrologerLive", str);
                    } else {
                        openDeeplink("Other", str);
                    }
                } else if (str.equalsIgnoreCase("https://www.facebook.com/")) {
                    try {
                        FirebaseAnalytics firebaseAnalytics3 = this.analytics;
                        if (firebaseAnalytics3 != null) {
                            firebaseAnalytics3.a(new Bundle(), "User_Notification_Facebook_Url");
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    openUrlOrApp(str, "com.facebook.katana");
                } else if (str.equalsIgnoreCase("https://twitter.com/")) {
                    try {
                        FirebaseAnalytics firebaseAnalytics4 = this.analytics;
                        if (firebaseAnalytics4 != null) {
                            firebaseAnalytics4.a(new Bundle(), "User_Notification_Twitter_Url");
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    openUrlOrApp(str, "com.twitter.android");
                } else if (str.equalsIgnoreCase("https://instagram.com/")) {
                    try {
                        FirebaseAnalytics firebaseAnalytics5 = this.analytics;
                        if (firebaseAnalytics5 != null) {
                            firebaseAnalytics5.a(new Bundle(), "User_Notification_Instagram_Url");
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                    openUrlOrApp(str, "com.instagram.android");
                } else {
                    // An empty package name makes openUrlOrApp skip the app lookup and open the
                    // URL directly.
                    openUrlOrApp(str, "");
                    try {
                        FirebaseAnalytics firebaseAnalytics6 = this.analytics;
                        if (firebaseAnalytics6 != null) {
                            firebaseAnalytics6.a(new Bundle(), "User_Notification_Other_Url");
                        }
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                }
            } else {
                // A row with no URL opens a dialog built from the tapped row and its position.
                new NotificationItemDataDialog(getActivity(), (NotificationList) this.notificationList.get(i), this, i).show();
            }
        }
    }

    // Launches the given package when one is named, otherwise opens the URL
    public final void openUrlOrApp(String str, String str2) {
        try {
            if (getActivity() == null) {
                return;
            }
            PackageManager packageManager = getActivity().getPackageManager();
            // A package that is installed but disabled falls through to the URL. A package that is
            // not installed makes getApplicationInfo throw, which lands in the catch below.
            if (!str2.isEmpty()) {
                if (packageManager.getApplicationInfo(str2, 0).enabled) {
                    startActivity(packageManager.getLaunchIntentForPackage(str2));
                    return;
                }
            }
            // A null or empty URL stops here and nothing is opened.
            if (str == null || str.isEmpty()) {
                return;
            }
        } catch (Exception e) {
            // Every exception from the lookup is reported. Unless it is an
            // ActivityNotFoundException, the URL is then opened as a VIEW intent, outside the
            // protection of this try.
            CrashReporter.getInstance().recordException(e);
            if (!(e instanceof ActivityNotFoundException)) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            }
            return;
        }
        try {
            // A failure to start the VIEW intent here is ignored and no message is shown.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (Exception unused) {
        }
    }

    @Override
    public final void setNotificationList(NotificationUpdateMainResponse notificationUpdateMainResponse) {
        // The loader is hidden only when an activity is attached; a response with null data
        // changes nothing else.
        if (getActivity() != null) {
            ((ProgressBar) this.binding.e).setVisibility(View.GONE);
            // The empty state needs both an empty page and an empty list, so a short last page
            // that follows earlier rows keeps the list visible.
            if (notificationUpdateMainResponse.getData() != null && notificationUpdateMainResponse.getData().getList().size() == 0 && this.notificationList.size() == 0) {
                ((TextView) this.binding.c).setVisibility(View.VISIBLE);
                ((RecyclerView) this.binding.d).setVisibility(View.GONE);
            } else if (notificationUpdateMainResponse.getData() != null) {
                // Sizes are read before addAll. With 10 rows held and 7 arriving, rows 10 to 16
                // are reported as inserted, hasReachedEnd becomes true because 7 is below 10, and
                // currentPage goes from 2 to 3.
                this.lastBatchSize = notificationUpdateMainResponse.getData().getList().size();
                this.previousListSize = this.notificationList.size();
                this.notificationList.addAll(notificationUpdateMainResponse.getData().getList());
                if (this.adapter != null) {
                    // The Runnable reads previousListSize and lastBatchSize when it runs, not when
                    // it is posted.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            NotificationFragment.this.adapter.notifyItemRangeInserted(NotificationFragment.this.previousListSize, NotificationFragment.this.lastBatchSize);
                        }
                    });
                }
                this.totalCount = notificationUpdateMainResponse.getData().getPagination().getTotal();
                // A page shorter than the page size means there is nothing more to load
                this.hasReachedEnd = notificationUpdateMainResponse.getData().getList().size() < 10;
                this.currentPage++;
            }
        }
    }

    @Override
    public final void setNotificationListError(String str) {
        // The toast appears only when an activity is attached, but the loader is hidden in every
        // case, which needs binding to be set.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        }
        ((ProgressBar) this.binding.e).setVisibility(View.GONE);
    }

    /**
     * Maps a route name from onNotificationClicked to a screen and plays the fade transition after
     * each launch; an unknown name or a missing activity opens nothing. Routes that need an
     * account check getRealToken and send users without a token to LoginSignUpActivity.
     */
    public final void openDeeplink(String str, String str2) {
        Intent intent;
        if (getActivity() != null) {
            switch (str) {
                case "registration.aspx":
                    // If a token is already stored, registration only shows a toast and opens no
                    // screen.
                    if (AppPreferences.getRealToken(getActivity()) == null) {
                        Intent intent2 = new Intent(getActivity(), LoginSignUpActivity.class);
                        intent2.putExtra("Deeplink", false);
                        startActivity(intent2);
                        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    }
                    Toast.makeText(getActivity(), "Already registered with starguide", Toast.LENGTH_SHORT).show();
                    return;
                case "astrologerLive":
                    Intent intent3 = new Intent(this.context, LiveStreamAstrologerListActivity.class);
                    intent3.putExtra("Deeplink", true);
                    startActivity(intent3);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                case "ipl-predict-win-contest":
                    if (AppPreferences.getRealToken(this.context) == null) {
                        startActivity(new Intent(this.context, LoginSignUpActivity.class));
                    } else {
                        Intent intent4 = new Intent(this.context, IPLWebViewActivity.class);
                        intent4.putExtra("Heading", "APL predict & win");
                        // The web view gets a URL built by AppUtils.buildEntryTokenUrl from the
                        // notification URL and the stored token.
                        intent4.putExtra("Url", AppUtils.buildEntryTokenUrl(str2, AppPreferences.getRealToken(this.context)));
                        startActivity(intent4);
                    }
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                case "articles":
                // Both article routes open the section screen on "tab2"; neither the URL nor slug
                // is passed on.
                case "astrologyarticles":
                    Intent intent5 = new Intent(getActivity(), KundaliSectionMainActivity.class);
                    Bundle bundle = new Bundle();
                    intent5.putExtra("condition", "tab2");
                    intent5.putExtra("Notification", false);
                    intent5.putExtras(bundle);
                    startActivity(intent5);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                case "celebrityastrologer":
                    // The profile is opened by slug, with AstrologerLoginId 0 and the route name
                    // as screenTagCameFrom.
                    startActivity(new Intent(this.context, AstroProfile.class).putExtra("slug", this.slug).putExtra("AstrologerLoginId", 0).putExtra("Deeplink", true).putExtra("screenTagCameFrom", str));
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                case "callingpack.aspx":
                    if (AppPreferences.getRealToken(getActivity()) != null) {
                        // Users whose stored country is "IN", ignoring case, get
                        // NewWalletActivity; a null or any other country gets MyWallet.
                        if (AppPreferences.getCountryShortName(getActivity()) == null || !AppPreferences.getCountryShortName(getActivity()).equalsIgnoreCase("IN")) {
                            intent = new Intent(getActivity(), MyWallet.class);
                        } else {
                            intent = new Intent(getActivity(), NewWalletActivity.class);
                        }
                        intent.putExtra("from", "Notification Screen");
                        intent.putExtra("Deeplink", false);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    }
                    startActivity(new Intent(this.context, LoginSignUpActivity.class));
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                case "talk-to-astrologers":
                    Intent intent6 = new Intent(this.context, AstroListMainViewAll.class);
                    intent6.putExtra("Deeplink", true);
                    intent6.putExtra("screenTagCameFrom", str);
                    startActivity(intent6);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                case "Other":
                    try {
                        // Unlike in openUrlOrApp, a missing handler here is reported to the user
                        // with a long toast.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
                        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this.context, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
